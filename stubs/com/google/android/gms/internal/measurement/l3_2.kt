// Stand-in for an obfuscated Play services measurement internal: a wrapper around one instance.
package com.google.android.gms.internal.measurement

class l3_2(@JvmField val instance: Any?) {
    /** The wrapped instance, as datastore/LambdaDispatcher reads it. */
    val b: Any? get() = instance
}
