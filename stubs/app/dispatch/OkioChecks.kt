// Stand-in for okio's internal checks that app/dispatch/TypeDispatcher calls (internal in the library):
// checkOffsetAndCount (the range offset..offset+byteCount must lie inside size) and decodeHexDigit (the
// value of one hex digit).
package app.dispatch

object OkioChecks {
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun decodeHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
