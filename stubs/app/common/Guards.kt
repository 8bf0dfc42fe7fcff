// Stand-in for an R8-renamed null guard that app/config/OverridesProvider calls.
package app.common

object Guards {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException()
}
