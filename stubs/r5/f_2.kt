// Stand-in for R8's copy of the Kotlin stdlib's internal copyOfRangeToIndexCheck: the end index of a
// copied range may not pass the array size.
package r5

object f_2 {
    @JvmStatic
    fun e(toIndex: Int, size: Int) {
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
