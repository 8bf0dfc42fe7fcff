// Stands for the minified protobuf Utf8 helper in the Play Billing library: the state of a UTF-8
// sequence cut off at the end of the input (Utf8.incompleteStateFor). -1 means malformed; any
// other value is the packed bytes read so far (never 0, since the lead byte is negative).
package com.google.android.gms.internal.play_billing

object r1_2 {
    private const val MALFORMED = -1

    @JvmStatic
    fun a(bytes: ByteArray, index: Int, limit: Int): Int {
        val byte1 = bytes[index - 1].toInt()
        return when (limit - index) {
            0 -> if (byte1 > -12) MALFORMED else byte1
            1 -> {
                val byte2 = bytes[index].toInt()
                if (byte1 > -12 || byte2 > -65) MALFORMED else byte1 xor (byte2 shl 8)
            }
            2 -> {
                val byte2 = bytes[index].toInt()
                val byte3 = bytes[index + 1].toInt()
                if (byte1 > -12 || byte2 > -65 || byte3 > -65) MALFORMED else byte1 xor (byte2 shl 8) xor (byte3 shl 16)
            }
            else -> throw AssertionError()
        }
    }
}
