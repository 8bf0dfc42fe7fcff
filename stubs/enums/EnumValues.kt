// Stands for the values() of a minifier-unboxed enum: an unboxed enum's values are the ints
// 1..count, in declaration order.
package enums

object EnumValues {
    @JvmStatic
    fun of(count: Int): IntArray = IntArray(count) { it + 1 }
}
