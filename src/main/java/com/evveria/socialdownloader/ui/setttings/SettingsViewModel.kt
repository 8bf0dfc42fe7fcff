/*
 * Exposes the sound, vibration and ad-block settings to the UI and writes user changes back. Reads
 * from the three get use cases merge into one uiState. Writes go through processAction to the
 * matching set use case, and reach uiState only when a read flow emits again.
 */
package com.evveria.socialdownloader.ui.setttings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import usecase.GetAdsBlockUseCase
import usecase.GetSoundOnDownloadCompleteUseCase
import usecase.GetVibrateOnDownloadCompleteUseCase
import usecase.SetAdsBlockUseCase
import usecase.SetSoundOnDownloadCompleteUseCase
import usecase.SetVibrateOnDownloadCompleteUseCase

class SettingsViewModel(
    private val getSoundOnDownloadCompleteUseCase: GetSoundOnDownloadCompleteUseCase,
    private val setSoundOnDownloadCompleteUseCase: SetSoundOnDownloadCompleteUseCase,
    private val getVibrateOnDownloadCompleteUseCase: GetVibrateOnDownloadCompleteUseCase,
    private val setVibrateOnDownloadCompleteUseCase: SetVibrateOnDownloadCompleteUseCase,
    private val getAdsBlockUseCase: GetAdsBlockUseCase,
    private val setAdsBlockUseCase: SetAdsBlockUseCase
) : ViewModel() {

    /**
     * combine waits until each of the three flows has emitted once, so collectors see the
     * all-false UiState() until then; the upstreams stop five seconds after the last collector
     * leaves and restart on the next.
     */
    val uiState: StateFlow<UiState> = combine(
        getSoundOnDownloadCompleteUseCase(),
        getVibrateOnDownloadCompleteUseCase(),
        getAdsBlockUseCase()
    ) { soundOnDownloadComplete, vibrateOnDownloadComplete, adsBlock ->
        UiState(soundOnDownloadComplete, vibrateOnDownloadComplete, adsBlock)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState())

    fun processAction(action: Action) {
        // Each action runs in its own coroutine on IO, so rapid actions may finish out of order;
        // pending work is cancelled when viewModelScope ends.
        viewModelScope.launch(Dispatchers.IO) {
            when (action) {
                is Action.SetVibrateOnDownloadComplete -> setVibrateOnDownloadCompleteUseCase(action.isEnabled)
                is Action.SetSoundOnDownloadComplete -> setSoundOnDownloadCompleteUseCase(action.isEnabled)
                is Action.SetAdsBlock -> setAdsBlockUseCase(action.isEnabled)
            }
        }
    }
}
