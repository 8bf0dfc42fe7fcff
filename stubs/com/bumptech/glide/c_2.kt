// Stand-in for an R8-merged Kotlin collections helper (listOf(element)) filed under Glide's package;
// no public library has this name.
package com.bumptech.glide

object c_2 {
    @JvmStatic
    fun t(element: Any?): List<Any?> = java.util.Collections.singletonList(element)
}
