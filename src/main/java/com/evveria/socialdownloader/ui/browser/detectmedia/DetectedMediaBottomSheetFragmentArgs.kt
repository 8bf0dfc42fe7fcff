/*
 * Carries the required array of WebMedia as navigation arguments under the key "web_media_list",
 * converting it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * both throw IllegalArgumentException when the key is absent or holds null, and both cast each
 * stored element back to WebMedia to rebuild the typed array.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

data class DetectedMediaBottomSheetFragmentArgs(
    val webMediaList: Array<WebMedia>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The array is stored as a Parcelable array, so each WebMedia must be Parcelable for the
        // bundle to survive process death.
        result.putParcelableArray("web_media_list", this.webMediaList)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("web_media_list", this.webMediaList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetectedMediaBottomSheetFragmentArgs {
            // Without the app's class loader the bundle could not unmarshal the WebMedia elements
            // of the parcelable array.
            bundle.classLoader = DetectedMediaBottomSheetFragmentArgs::class.java.classLoader
            if (bundle.containsKey("web_media_list")) {
                val __webMediaList = bundle.getParcelableArray("web_media_list")
            // getParcelableArray returns Array<Parcelable>, which cannot be cast to
            // Array<WebMedia> as a whole, so each element is cast and a new typed array is built;
            // an element of another type throws ClassCastException.
            val __webMediaListCopy = __webMediaList?.map {
            it as WebMedia
            }?.toTypedArray()
                if (__webMediaListCopy != null) {
                    return DetectedMediaBottomSheetFragmentArgs(webMediaList = __webMediaListCopy)
                } else {
                    throw IllegalArgumentException("Argument \"web_media_list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"web_media_list\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DetectedMediaBottomSheetFragmentArgs {
            val __webMediaList : Array<WebMedia>?
            if (savedStateHandle.contains("web_media_list")) {
                // The handle may hold the array read back as Array<Parcelable>, so elements are
                // cast one by one as in fromBundle.
                __webMediaList = savedStateHandle.get<Array<Parcelable>>("web_media_list")?.map {
                    it as WebMedia
                }?.toTypedArray()
                if (__webMediaList == null) {
                    throw IllegalArgumentException("Argument \"web_media_list\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"web_media_list\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means the key existed and the value was non-null, so the smart cast to
            // a non-null array holds.
            return DetectedMediaBottomSheetFragmentArgs(webMediaList = __webMediaList)
        }
    }
}
