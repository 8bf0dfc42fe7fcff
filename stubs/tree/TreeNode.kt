// Stand-ins for the immutable sorted-map tree of firebase-database-collection (LLRBNode, its
// Color, LLRBValueNode, LLRBRedValueNode), which is not served. insert/remove return new nodes;
// the tree is kept as a plain binary search tree (no rebalancing).
package tree

interface TreeNode {
    fun getLeft(): TreeNode
    fun getRight(): TreeNode
    fun getMin(): TreeNode
    fun getMax(): TreeNode
    fun getKey(): Any?
    fun getValue(): Any?
    fun insert(key: Any?, value: Any?, comparator: Comparator<*>?): TreeNode
    fun remove(key: Any?, comparator: Comparator<*>?): TreeNode
    fun copy(color: NodeColor?, left: ValueNode?, right: ValueNode?): TreeNode
    fun isEmpty(): Boolean
    fun isRed(): Boolean
    fun size(): Int
}

enum class NodeColor { RED, BLACK }

/** A node holding one key/value pair; a null argument of copy keeps the current value. */
open class ValueNode(
    private val key: Any?,
    private val value: Any?,
    private val color: NodeColor,
    private val left: TreeNode,
    private val right: TreeNode,
) : TreeNode {
    override fun getLeft(): TreeNode = left
    override fun getRight(): TreeNode = right
    override fun getMin(): TreeNode = if (left.isEmpty()) this else left.getMin()
    override fun getMax(): TreeNode = if (right.isEmpty()) this else right.getMax()
    override fun getKey(): Any? = key
    override fun getValue(): Any? = value
    override fun isEmpty(): Boolean = false
    override fun isRed(): Boolean = color == NodeColor.RED
    override fun size(): Int = left.size() + 1 + right.size()

    override fun copy(color: NodeColor?, left: ValueNode?, right: ValueNode?): TreeNode =
        ValueNode(key, value, color ?: this.color, left ?: this.left, right ?: this.right)

    /**
     * Insert keeps each node's colour and never rotates, unlike firebase-database-collection's
     * LLRBValueNode, which rebalances; keys added in order here build a chain as deep as their
     * count.
     */
    @Suppress("UNCHECKED_CAST")
    override fun insert(key: Any?, value: Any?, comparator: Comparator<*>?): TreeNode {
        val order = (comparator as Comparator<Any?>).compare(key, this.key)
        return when {
            order < 0 -> ValueNode(this.key, this.value, color, left.insert(key, value, comparator), right)
            order > 0 -> ValueNode(this.key, this.value, color, left, right.insert(key, value, comparator))
            else -> ValueNode(key, value, color, left, right)
        }
    }

    /**
     * Remove does no recolouring or rotation either, unlike the library; a node with two children
     * takes its successor's key and value and keeps its own colour.
     */
    @Suppress("UNCHECKED_CAST")
    override fun remove(key: Any?, comparator: Comparator<*>?): TreeNode {
        val order = (comparator as Comparator<Any?>).compare(key, this.key)
        return when {
            order < 0 -> ValueNode(this.key, value, color, left.remove(key, comparator), right)
            order > 0 -> ValueNode(this.key, value, color, left, right.remove(key, comparator))
            left.isEmpty() -> right
            right.isEmpty() -> left
            else -> {
                val next = right.getMin()
                ValueNode(next.getKey(), next.getValue(), color, left, right.remove(next.getKey(), comparator))
            }
        }
    }
}

/** A new (red) node; with no children given, both are empty. */
class RedValueNode(key: Any?, value: Any?, left: TreeNode = EmptyNode, right: TreeNode = EmptyNode) :
    ValueNode(key, value, NodeColor.RED, left, right)

/** The empty tree used for a leaf's missing children. */
internal object EmptyNode : TreeNode {
    override fun getLeft(): TreeNode = this
    override fun getRight(): TreeNode = this
    override fun getMin(): TreeNode = this
    override fun getMax(): TreeNode = this
    override fun getKey(): Any? = null
    override fun getValue(): Any? = null
    override fun insert(key: Any?, value: Any?, comparator: Comparator<*>?): TreeNode = RedValueNode(key, value)
    override fun remove(key: Any?, comparator: Comparator<*>?): TreeNode = this
    override fun copy(color: NodeColor?, left: ValueNode?, right: ValueNode?): TreeNode = this
    override fun isEmpty(): Boolean = true
    override fun isRed(): Boolean = false
    override fun size(): Int = 0
}
