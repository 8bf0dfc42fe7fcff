/*
 * Turns each unread media download count that the injected use case emits into a new MainUiState,
 * giving the main screen a cold stream to collect.
 */
package com.evveria.socialdownloader.ui

import androidx.lifecycle.ViewModel
import app.usecase.GetUnReadMediaDownloadsNumberUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class MainViewModel @Inject constructor(
    getUnReadMediaDownloadsNumberUseCase: GetUnReadMediaDownloadsNumberUseCase
) : ViewModel() {

    /**
     * One state per stored unread count; each collector reads the store afresh.
     */
    val uiState: Flow<MainUiState> =
        getUnReadMediaDownloadsNumberUseCase().map { MainUiState(unReadMediaDownloadsNumber = it) }
}

/**
 * As a data class, two states with the same count compare equal.
 */
data class MainUiState(val unReadMediaDownloadsNumber: Int = 0)
