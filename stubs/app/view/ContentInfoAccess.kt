// Stand-in for androidx.core's private ContentInfoCompat.Compat under the name app/compat/MultiHolder
// implements.
package app.view

import android.content.ClipData
import android.view.ContentInfo

interface ContentInfoAccess {
    fun getWrapped(): ContentInfo
    fun getClip(): ClipData
    fun getFlags(): Int
    fun getSource(): Int
}
