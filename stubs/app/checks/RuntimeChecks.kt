// Stands for Kotlin's Intrinsics.sanitizeStackTrace (package-private in the stdlib) as
// app/util/common/AppUtils calls it: drops the frames up to the last one of the named class, so
// the trace starts at that class's caller.
package app.checks

object RuntimeChecks {
    @JvmStatic
    fun <T : Throwable> sanitizeStackTrace(classNameToDrop: String, throwable: T): T {
        val stackTrace = throwable.stackTrace
        val lastIndex = stackTrace.indexOfLast { it.className == classNameToDrop }
        throwable.stackTrace = stackTrace.copyOfRange(lastIndex + 1, stackTrace.size)
        return throwable
    }
}
