// Stand-ins for minified Phenotype flag-override internals of Google Analytics (measurement) that
// app/config/OverridesProvider names: w3_2 supplies the overrides source, u3_2 is an optional value
// (t3_2 absent, v3_2 present), k3_2 the parsed package -> (flag -> value) map, m3_2 the process-wide
// cache, h3_2 the cached UserManager, r3_2 the flag factory's shared state.
package com.google.android.gms.internal.measurement

import android.os.UserManager

interface w3_2 {
    fun zza(): Any?
}

/** An optional value: b() tells whether one is present, a() returns it. */
abstract class u3_2 {
    abstract fun b(): Boolean
    abstract fun a(): Any?
}

class t3_2 private constructor() : u3_2() {
    override fun b() = false
    override fun a(): Any? = null

    companion object {
        @JvmField
        val a = t3_2()
    }
}

class v3_2(private val value: Any) : u3_2() {
    override fun b() = true
    override fun a(): Any = value
}

/** Flag overrides by package, then by flag name. */
class k3_2(@JvmField val overrides: androidx.collection.SimpleArrayMap<*, *>)

class m3_2 {
    companion object {
        @JvmField
        @Volatile
        var a: u3_2? = null
    }
}

class h3_2 {
    companion object {
        @JvmField
        @Volatile
        var a: UserManager? = null
    }
}

class r3_2 {
    companion object {
        /** Lock shared by the flags built from this factory. */
        @JvmField
        val f = Any()
    }
}
