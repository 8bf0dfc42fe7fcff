/*
 * User intents the history screen sends to its view model.
 */
package com.evveria.socialdownloader.ui.history

import model.VisitedPage

sealed interface Action {
    object OnDeleteAllVisitedPages: Action
    data class OnDeleteVisitedPage(val visitedPage: VisitedPage): Action
}
