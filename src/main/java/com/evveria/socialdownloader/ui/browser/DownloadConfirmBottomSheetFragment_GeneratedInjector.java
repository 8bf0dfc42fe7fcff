/*
 * Interface the fragment component is cast to when injecting DownloadConfirmBottomSheetFragment's
 * fields.
 */
package com.evveria.socialdownloader.ui.browser;

public interface DownloadConfirmBottomSheetFragment_GeneratedInjector {
    void injectDownloadConfirmBottomSheetFragment(DownloadConfirmBottomSheetFragment downloadConfirmBottomSheetFragment);
}
