package com.evveria.socialdownloader.ui.browser

import app.di.GlobalActionToBrowserFragment
import androidx.navigation.NavDirections
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import com.google.android.gms.internal.measurement.m3_2

class DownloadConfirmBottomSheetFragmentDirections private constructor() {
    companion object {
        /**
         * Builds the global action to the browser screen; target and url are passed through
         * unchanged, nulls included.
         */
        fun globalActionToBrowserFragment(
            target: HomeWebsite?,
            url: String?
        ): NavDirections {
            // Static read kept for its class initialization side effect
            m3_2.o
            return GlobalActionToBrowserFragment(target, url)
        }
    }
}
