package com.evveria.socialdownloader.ui.downloads

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.usecase.DeleteSavedVideoUseCase
import app.usecase.GetAllSavedVideosUseCase
import app.usecase.SetUnReadMediaDownloadsNumberUseCase

class DownloadsViewModel(
    private val getAllSavedVideosUseCase: GetAllSavedVideosUseCase,
    private val deleteSavedVideoUseCase: DeleteSavedVideoUseCase,
    private val setUnReadMediaDownloadsNumberUseCase: SetUnReadMediaDownloadsNumberUseCase,
) : ViewModel() {

    /**
     * Exposes the saved videos unchanged, cached in the view model so a restarted collection keeps
     * the loaded pages; the flow is collected by observers, not started here.
     */
    val allSavedVideos = getAllSavedVideosUseCase().map { it }.cachedIn(viewModelScope)

    fun processAction(action: Action) {
        // Deletion runs off the main thread on the default dispatcher and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.Default) {
            when (action) {
                is Action.OnDeleteVideoClicked -> deleteSavedVideoUseCase(action.savedVideo)
            }
        }
    }

    fun resetUnReadMediaNumber() {
        viewModelScope.launch {
            Log.d("DownloadsViewModel", "resetUnReadMediaNumber: ")
            // Zero marks every downloaded media item as read.
            setUnReadMediaDownloadsNumberUseCase(0)
        }
    }
}
