// Stand-in for R8's copy of okio's internal checkOffsetAndCount: the range offset..offset+byteCount must
// lie inside size.
package v2

object a_2 {
    @JvmStatic
    fun f(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
