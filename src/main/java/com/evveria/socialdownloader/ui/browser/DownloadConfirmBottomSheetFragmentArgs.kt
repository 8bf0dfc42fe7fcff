/*
 * Carries one nullable WebMedia navigation argument under the key "web_media" and converts it to
 * and from a Bundle or a SavedStateHandle. Every writer and reader first checks at runtime whether
 * WebMedia is Parcelable or Serializable, and throws UnsupportedOperationException if it is
 * neither. Readers also require the key to be present, even when its stored value is null. Writers
 * and readers match only through the shared key string, so renaming it in one place breaks the
 * others.
 */
package com.evveria.socialdownloader.ui.browser

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import java.io.Serializable

data class DownloadConfirmBottomSheetFragmentArgs(
    val webMedia: WebMedia?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(WebMedia::class.java)) {
            result.putParcelable("web_media", this.webMedia)
        } else if (Serializable::class.java.isAssignableFrom(WebMedia::class.java)) {
            result.putSerializable("web_media", this.webMedia as Serializable?)
        } else {
            // The check is on the class, not the value, so this throws even when webMedia is null.
            throw UnsupportedOperationException(
                WebMedia::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(WebMedia::class.java)) {
            // Both branches store the same value; they differ only in which interface check
            // passed.
            result["web_media"] = this.webMedia
        } else if (Serializable::class.java.isAssignableFrom(WebMedia::class.java)) {
            result["web_media"] = this.webMedia as java.io.Serializable?
        } else {
            throw UnsupportedOperationException(
                WebMedia::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadConfirmBottomSheetFragmentArgs {
            var __webMedia: WebMedia?
            bundle.setClassLoader(DownloadConfirmBottomSheetFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("web_media")) {
                if (!Parcelable::class.java.isAssignableFrom(WebMedia::class.java) && !Serializable::class.java.isAssignableFrom(
                        WebMedia::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        (WebMedia::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
                // A present key holding null yields args with a null webMedia. A non-null value of
                // another type makes the cast throw ClassCastException.
                __webMedia = bundle.get("web_media") as WebMedia?
            } else {
                // A missing key is an error, unlike a key that is present but null.
                throw IllegalArgumentException("Required argument \"web_media\" is missing and does not have an android:defaultValue")
            }
            return DownloadConfirmBottomSheetFragmentArgs(__webMedia)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DownloadConfirmBottomSheetFragmentArgs {
            var __webMedia: WebMedia?
            if (savedStateHandle.contains("web_media")) {
                if (!Parcelable::class.java.isAssignableFrom(WebMedia::class.java) && !Serializable::class.java.isAssignableFrom(
                        WebMedia::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        (WebMedia::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                    )
                }
                // Like fromBundle, this accepts a stored null, so callers must handle a null
                // webMedia.
                __webMedia = savedStateHandle.get<WebMedia?>("web_media")
            } else {
                throw IllegalArgumentException("Required argument \"web_media\" is missing and does not have an android:defaultValue")
            }
            return DownloadConfirmBottomSheetFragmentArgs(__webMedia)
        }
    }
}
