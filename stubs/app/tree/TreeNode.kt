// Stand-in for an R8-renamed tree node type that app/compat/MultiHolder kind 8 keys state by.
package app.tree

interface TreeNode
