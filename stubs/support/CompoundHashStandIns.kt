// Stand-ins for Firebase Realtime Database's snapshot and compound-hash internals as
// support/CompoundHash names them (Node, LeafNode, ChildrenNode, ChildKey, Path, HashVersion and
// CompoundHash's builder and child visitor): a tree of keyed children with leaf values, hashed in
// ranges; each closed range gives the SHA-1 of its text and the path it ends at.
package support

import java.security.MessageDigest
import java.util.SortedMap
import java.util.function.BiConsumer

enum class HashVersion { V1, V2 }

class ChildKey(val name: String) : Comparable<ChildKey> {
    /**
     * Plain string order here, unlike Firebase's ChildKey, which sorts integer-like keys
     * numerically and before other keys.
     */
    override fun compareTo(other: ChildKey): Int = name.compareTo(other.name)
    override fun equals(other: Any?): Boolean = other is ChildKey && other.name == name
    override fun hashCode(): Int = name.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmField
        val PRIORITY_KEY = ChildKey(".priority")
    }
}

class Path(private val keys: List<ChildKey>) {
    fun isEmpty(): Boolean = keys.isEmpty()
    fun last(): ChildKey? = keys.lastOrNull()
}

interface Node {
    fun isLeaf(): Boolean
    fun isEmpty(): Boolean
}

/** A leaf holding a string, number or boolean. */
class LeafNode(@JvmField val value: Any) : Node {
    override fun isLeaf(): Boolean = true
    override fun isEmpty(): Boolean = false

    fun hashRepresentation(version: HashVersion): String = when (value) {
        is Boolean -> "boolean:$value"
        is Number -> "number:" + java.lang.Long.toHexString(java.lang.Double.doubleToLongBits(value.toDouble()))
        else -> if (version == HashVersion.V1) "string:\"$value\"" else "string:$value"
    }
}

/** A node with children in key order. */
class ChildrenNode(@JvmField val children: SortedMap<ChildKey, Node>) : Node {
    override fun isLeaf(): Boolean = false
    override fun isEmpty(): Boolean = children.isEmpty()

    fun forEachChild(visitor: ChildHashVisitor, includePriority: Boolean) {
        for ((key, child) in children) {
            if (includePriority || key != ChildKey.PRIORITY_KEY) visitor.visitChild(key, child)
        }
    }
}

/** Hashes each visited child inside its own key in the builder. */
class ChildHashVisitor(@JvmField val writer: HashBuilder) {
    fun visitChild(key: ChildKey, child: Node) {
        writer.startChild(key)
        writer.processNode.accept(child, writer)
        writer.endChild()
    }
}

/** Builds the range hashes; processNode hashes one node into this builder. */
class HashBuilder(@JvmField val splitStrategy: SimpleSizeSplitStrategy, @JvmField val processNode: BiConsumer<Node, HashBuilder>) {
    @JvmField var currentHash: StringBuilder? = null
    @JvmField var lastLeafDepth = -1
    @JvmField var currentDepth = 0
    @JvmField var needsSeparator = true
    private val currentPath = ArrayList<ChildKey>()
    @JvmField val hashes: MutableList<String> = ArrayList()
    @JvmField val paths: MutableList<Path> = ArrayList()

    fun pathAt(depth: Int): Path = Path(ArrayList(currentPath.subList(0, depth)))

    fun ensureRange() {
        if (currentHash != null) return
        val text = StringBuilder("(")
        for (key in currentPath.subList(0, currentDepth)) text.append('"').append(key.name).append("\":(")
        currentHash = text
        needsSeparator = false
    }

    fun startChild(key: ChildKey) {
        ensureRange()
        val text = currentHash!!
        if (needsSeparator) text.append(',')
        text.append('"').append(key.name).append("\":(")
        if (currentDepth == currentPath.size) currentPath.add(key) else currentPath[currentDepth] = key
        currentDepth++
        needsSeparator = false
    }

    fun endChild() {
        currentDepth--
        currentHash?.append(')')
        needsSeparator = true
    }

    fun endRange() {
        val text = currentHash ?: return
        for (i in 0 until currentDepth) text.append(')')
        text.append(')')
        val digest = MessageDigest.getInstance("SHA-1").digest(text.toString().toByteArray(Charsets.UTF_8))
        hashes.add(digest.joinToString("") { "%02x".format(it) })
        paths.add(pathAt(lastLeafDepth))
        currentHash = null
    }
}
