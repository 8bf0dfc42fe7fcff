// Stand-in for an R8-merged okio helper filed under Glide's package (okio's private decodeHexDigit):
// the value of one hex digit; no public library has this name.
package com.bumptech.glide

object e_2 {
    @JvmStatic
    fun a(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
