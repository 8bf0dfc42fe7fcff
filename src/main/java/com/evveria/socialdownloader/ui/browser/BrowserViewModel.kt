/*
 * Holds the browser screen's UI state and records visited pages. uiState wraps each value from
 * getAdsBlockUseCase in UiState and starts as UiState(false) until the first value arrives. It
 * keeps the upstream running for 5 seconds after the last collector stops, so a quick
 * configuration change does not restart it. processAction dispatches screen actions, and its
 * single branch saves a history entry.
 */
package com.evveria.socialdownloader.ui.browser

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.GetAdsBlockUseCase
import usecase.SaveNewVisitedPageUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import kotlinx.coroutines.Dispatchers

class  BrowserViewModel(
    private val saveNewVisitedPageUseCase: SaveNewVisitedPageUseCase,
    private val getAdsBlockUseCase: GetAdsBlockUseCase
) : ViewModel() {

    private val _uiState = getAdsBlockUseCase().map(::UiState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState(false))
    val uiState: StateFlow<UiState> get() = _uiState

    /**
     * Runs on the IO dispatcher and returns the Job, so callers may cancel or join it.
     */
    fun processAction(action: Action) = viewModelScope.launch(Dispatchers.IO) {
        when(action) {
            is Action.OnNewPageData -> insertNewVisitedPage(action.title, action.link)
        }
    }

    private fun insertNewVisitedPage(title: String?, link: String?) {
        // Null title or link values are replaced with fixed placeholder strings, so the save
        // always receives non-null values.
        val finalTitle = title ?: "title"
        val finalLink = link ?: "link"
        // The timestamp is taken before the inner launch, so the saved date is when the action was
        // handled.
        val now = LocalDateTime.now()
        // This nested launch uses viewModelScope's default Main dispatcher, not IO. It is
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val id = saveNewVisitedPageUseCase(
                pageTitle = finalTitle,
                pageLink = finalLink,
                date = now
            )
            Log.d("BrowserViewModel", "insertNewVisitedPage: ID:$id")
        }
    }
}
