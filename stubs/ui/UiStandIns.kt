// Stand-ins for minifier-merged types that datastore/LambdaDispatcher names: a dialog it
// dismisses, and a holder of one value built with its kind (sqlite's DBRefHolder is kind 8).
package ui

interface AppDialog {
    fun dismiss()
}

class ValueHolder(@JvmField var value: Any?, @JvmField val kind: Int)
