/*
 * Builds the navigation action that leads from the detected-media sheet to the browser screen,
 * wrapping the given website and URL in GlobalActionToBrowserFragment.
 */
package com.evveria.socialdownloader.ui.browser.detectmedia

import androidx.navigation.NavDirections
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import com.evveria.socialdownloader.ui.browser.BrowserFragmentDirections
import app.di.GlobalActionToBrowserFragment

/**
 * The private constructor leaves the companion function as the only entry point.
 */
class DetectedMediaBottomSheetFragmentDirections private constructor() {
  companion object {
    fun globalActionToBrowserFragment(website: HomeWebsite, url: String): NavDirections {
      BrowserFragmentDirections
      return GlobalActionToBrowserFragment(website, url)
    }
  }
}
