// Stand-ins for minified Google Analytics (measurement) internals: e7_2 supplies the current
// flag set, g7_2 is that set (L is the Long flag AppHelper reads, E and r those app/runtime reads), e0_2 and f1_2 are value
// types passed through AppHelper.
package com.google.android.gms.internal.measurement

import measurement.Registry

class e7_2(private val flags: g7_2) {
    fun zza(): g7_2 = flags

    companion object {
        @JvmField
        val b = e7_2(g7_2())
    }
}

class g7_2 {
    /** One flag: it holds its current value, starting at its default, and joins the registry. */
    class Flag<T>(defaultValue: T) {
        @Volatile
        var value: T = defaultValue

        init {
            Registry.items.add(this)
        }

        fun b(): T = value
    }

    companion object {
        @JvmField
        val L = Flag(0L)

        @JvmField
        val E = Flag(0L)

        @JvmField
        val r = Flag(0L)
    }
}

class e0_2

class f1_2
