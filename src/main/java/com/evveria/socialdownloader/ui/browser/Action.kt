package com.evveria.socialdownloader.ui.browser

/**
 * What the browser screen asks its view model to do.
 */
sealed class Action {
    /** A page finished getting its title: saved in the visited pages history. */
    data class OnNewPageData(val title: String?, val link: String?) : Action()
}
