/*
 * Provides navigation directions for the download confirmation sheet through a companion factory.
 * The private constructor means no instances are ever created.
 */
package com.evveria.socialdownloader.ui.browser

import app.di.GlobalActionToBrowserFragment
import androidx.navigation.NavDirections
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite

class DownloadConfirmBottomSheetFragmentDirections private constructor() {
    companion object {
        /**
         * Passes website and url unchanged, and both may be null, into the returned NavDirections.
         */
        fun globalActionToBrowserFragment(
            website: HomeWebsite?,
            url: String?
        ): NavDirections {
            // Static read kept for its class initialization side effect
            BrowserFragmentDirections
            return GlobalActionToBrowserFragment(website, url)
        }
    }
}
