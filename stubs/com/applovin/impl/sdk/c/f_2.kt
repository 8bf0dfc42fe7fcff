// Stands for a class of the AppLovin SDK into which the minifier merged unrelated static helpers
// (com.applovin.impl.sdk.c.f_2); only the two AppHelper calls: the name of an unboxed Tink
// OutputPrefixType value, and a request that bundles a measurement value with its options.
package com.applovin.impl.sdk.c

import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.internal.measurement.f1_2

object f_2 {
    /** A value with its options, a start index and a timeout in milliseconds. */
    class Request(@JvmField val value: f1_2, @JvmField val options: e0_2, @JvmField val start: Int, @JvmField val timeoutMs: Long)

    /** Unboxed enum values are ordinal + 1; 0 stands for null. */
    @JvmStatic
    fun a(value: Int): String = when (value) {
        1 -> "UNKNOWN_PREFIX"
        2 -> "TINK"
        3 -> "LEGACY"
        4 -> "RAW"
        5 -> "CRUNCHY"
        6 -> "UNRECOGNIZED"
        else -> "null"
    }

    @JvmStatic
    fun s(value: f1_2, options: e0_2, start: Int, timeoutMs: Long): Request = Request(value, options, start, timeoutMs)
}
