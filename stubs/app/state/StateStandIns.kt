// Stand-ins for R8-renamed state-tree pieces that app/compat/MultiHolder kind 8 builds: a key for a tree
// node, and an entry of a scope whose state pairs that key with its value.
package app.state

import app.tree.TreeNode

interface StateScope

class StateKey(@JvmField val node: TreeNode?, @JvmField val parent: StateKey?)

class StateEntry(@JvmField val key: StateKey, @JvmField val value: Any?, @JvmField val scope: StateScope) {
    @JvmField val state: Pair<StateKey, Any?> = key to value
}
