// Stand-ins for minified Google Analytics (measurement) flag sets that app/runtime's suppliers read:
// d8_2, m8_2 and y8_2 each hand out their current set (f8_2, o8_2, a9_2) whose fields are flags.
package com.google.android.gms.internal.measurement

/** Hands out one flag set. */
class FlagSetSource<T>(private val flags: T) {
    fun zza(): T = flags
}

interface e8_2

class f8_2 : e8_2 {
    companion object {
        @JvmField
        val a = g7_2.Flag(false)
    }
}

class d8_2(@JvmField val a: FlagSetSource<e8_2>) {
    companion object {
        @JvmField
        val b = d8_2(FlagSetSource(f8_2()))
    }
}

interface n8_2

class o8_2 : n8_2 {
    companion object {
        @JvmField
        val a = g7_2.Flag(false)

        @JvmField
        val b = g7_2.Flag(false)
    }
}

class m8_2(@JvmField val a: FlagSetSource<n8_2>) {
    companion object {
        @JvmField
        val b = m8_2(FlagSetSource(o8_2()))
    }
}

class a9_2 {
    companion object {
        @JvmField
        val a = g7_2.Flag(false)
    }
}

class y8_2(private val flags: a9_2) {
    fun zza(): a9_2 = flags

    companion object {
        @JvmField
        val b = y8_2(a9_2())
    }
}
