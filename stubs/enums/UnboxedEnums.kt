// Stands for the minifier's helpers for unboxed enums: an enum value is stored as ordinal + 1,
// with 0 standing for null.
package enums

object UnboxedEnums {
    @JvmStatic
    fun ordinal(value: Int): Int {
        if (value == 0) {
            throw NullPointerException("null enum value")
        }
        return value - 1
    }
}
