// Stands for the part of Glide's BitmapPool that AppHelper implements (put/get/getDirty and the
// memory callbacks), without the size members it does not define.
package pool

import android.graphics.Bitmap

interface BitmapPool {
    fun put(bitmap: Bitmap)
    fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap
    fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap
    fun clearMemory()
    fun trimMemory(level: Int)
}
