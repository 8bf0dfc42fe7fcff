/*
 * Builds the navigation requests that leave the browser screen, each pairing an action id with a
 * Bundle of arguments. Callers use the companion factory functions, which wrap their argument in a
 * small data class. Each class builds a fresh Bundle whenever its arguments property is read. The
 * class that holds an array overrides equality, hashing and toString so that two requests compare
 * by the array's elements.
 */
package com.evveria.socialdownloader.ui.browser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.di.GlobalActionToBrowserFragment
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, and callers reach the actions
 * only through the companion object.
 */
class BrowserFragmentDirections private constructor() {

  data class ActionBrowserFragmentToDetectedMediaBottomSheet(val webMediaList: Array<WebMedia>) :
    NavDirections {
    override val actionId: Int
      get() = R.id.action_browserFragment_to_detectedMediaBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "web_media_list" must match the argument name the receiving destination reads.
        // Otherwise the list arrives missing.
        result.putParcelableArray("web_media_list", this.webMediaList)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBrowserFragmentToDetectedMediaBottomSheet) return false

      // A data class on its own compares array properties by reference. contentEquals makes two
      // requests equal when their arrays hold equal elements in the same order, even if the arrays
      // are different objects.
      if (!webMediaList.contentEquals(other.webMediaList)) return false

      return true
    }

    override fun hashCode(): Int {
      return webMediaList.contentHashCode()
    }

    override fun toString(): String {
      return "ActionBrowserFragmentToDetectedMediaBottomSheet(webMediaList=${webMediaList.contentToString()})"
    }
  }

  data class ActionBrowserFragmentToDownloadConfirmBottomSheet(val webMedia: WebMedia?) :
    NavDirections {
    override val actionId: Int
      get() = R.id.action_browserFragment_to_downloadConfirmBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs each time arguments is read. Parcelable is tested first, so a type
        // that implements both interfaces is stored as Parcelable. A null webMedia is stored as
        // null under "web_media".
        if (Parcelable::class.java.isAssignableFrom(WebMedia::class.java)) {
          result.putParcelable("web_media", this.webMedia)
        } else if (Serializable::class.java.isAssignableFrom(WebMedia::class.java)) {
          result.putSerializable("web_media", this.webMedia as Serializable?)
        } else {
          // This is thrown only when arguments is read, not when the request is created.
          throw UnsupportedOperationException("${WebMedia::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionBrowserFragmentToDetectedMediaBottomSheet(webMediaList: Array<WebMedia>): NavDirections =
      ActionBrowserFragmentToDetectedMediaBottomSheet(webMediaList)

    fun actionBrowserFragmentToDownloadConfirmBottomSheet(webMedia: WebMedia?): NavDirections =
      ActionBrowserFragmentToDownloadConfirmBottomSheet(webMedia)

    fun globalActionToBrowserFragment(website: HomeWebsite?, url: String?): NavDirections =
      GlobalActionToBrowserFragment(website, url)
  }
}
