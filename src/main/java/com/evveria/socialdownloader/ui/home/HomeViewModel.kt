/*
 * Builds the home screen state from three streams: app ads, family apps and the user's plan read
 * from the data store. Loading starts as soon as the view model is created, and each combined
 * result is pushed into uiState. updateUserPlan saves the chosen plan through setUserPlanUseCase.
 */
package com.evveria.socialdownloader.ui.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.defaultPlan
import app.datastore.userPlanDataStore
import app.datastore.userPlanKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.PlanType
import app.usecase.GetAllAppsAdsUseCase
import app.usecase.GetAllFamilyAppsUseCase
import app.usecase.GetShouldShowFamilyAppsUseCase
import app.usecase.GetUserPlanUseCase
import app.usecase.SetUserPlanUseCase

class HomeViewModel(
    private val getAllAppsAdsUseCase: GetAllAppsAdsUseCase,
    private val getAllFamilyAppsUseCase: GetAllFamilyAppsUseCase,
    private val getUserPlanUseCase: GetUserPlanUseCase,
    val setUserPlanUseCase: SetUserPlanUseCase,
    val getShouldShowFamilyApps: GetShouldShowFamilyAppsUseCase
) : ViewModel() {

    var uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())


    init {
        loadUiState()
    }

    private fun loadUiState() {
        viewModelScope.launch {
            // A missing key falls back to defaultPlan. A stored name that matches no PlanType
            // makes valueOf throw.
            val existingPlan = getUserPlanUseCase.context.userPlanDataStore.data.map { pref ->
                pref[userPlanKey]?.let(PlanType::valueOf) ?: defaultPlan
            }
            val ads = getAllAppsAdsUseCase()
            val familyApps = getAllFamilyAppsUseCase()

            // Nothing is emitted until all three flows have produced a value, and after that any
            // change rebuilds the state. getShouldShowFamilyApps is called again on every rebuild.
            combine(
                ads,
                familyApps,
                existingPlan
            ) { allAds, allFamilyApps, planName ->

                UiState(
                    familyAppsList = allFamilyApps,
                    shouldShowFamilyApps = getShouldShowFamilyApps(),
                    appAdsList = allAds,
                    userPlan = planName
                )
            }.collect {
                Log.d("HomeViewModel", "loadUiState: $it")
                // The collection runs until viewModelScope is cancelled.
                uiState.emit(it)
            }
        }
    }

    fun updateUserPlan(isPremium: Boolean) {
        viewModelScope.launch {
            // For example, true stores PREMIUM_PLAN and false stores NORMAL_PLAN.
            if (isPremium) {
                setUserPlanUseCase(PlanType.PREMIUM_PLAN)
            } else {
                setUserPlanUseCase(PlanType.NORMAL_PLAN)
            }
        }
    }
}
