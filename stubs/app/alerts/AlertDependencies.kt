// Stands for a minifier-merged holder of three dependencies and a kind that
// app/util/common/AppUtils builds once as a constant: it holds what it is built with.
package app.alerts

class AlertDependencies(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
)
