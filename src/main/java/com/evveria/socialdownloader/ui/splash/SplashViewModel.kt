/*
 * Loads monetization data as soon as the view model is created, stores it in a static field on
 * SocialDownloaderApp and publishes it through a state flow. It also turns a premium flag into a
 * plan type and saves it through a use case. Both the load and the save run as coroutines in
 * viewModelScope, so neither call blocks the caller.
 */
package com.evveria.socialdownloader.ui.splash

import model.PlanType
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.GetMonetizationDataUseCase
import app.usecase.SetUserPlanUseCase
import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    private val getMonetizationDataUseCase: GetMonetizationDataUseCase,
    private val setUserPlanUseCase: SetUserPlanUseCase,
) : ViewModel() {

    companion object {
        private const val TAG = "SplashViewModel"
    }

    /**
     * Holds null until the load started in init finishes, so a null value means the data has not
     * arrived yet.
     */
    var monetizationFlow: MutableStateFlow<MonetizationDataFirebase?> = MutableStateFlow(null)

    init {
        getMonetizationData()
    }

    fun updateUserPlan(isPremiumPlan: Boolean) {
        Log.d(TAG, "updateUserPlan: isPremiumPlan:$isPremiumPlan")
        // True maps to PREMIUM_PLAN and false maps to NORMAL_PLAN.
        val userPlan = if (isPremiumPlan) {
            PlanType.PREMIUM_PLAN
        } else {
            PlanType.NORMAL_PLAN
        }
        // The save runs in viewModelScope and is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            setUserPlanUseCase(userPlan)
        }
    }

    private fun getMonetizationData() {
        viewModelScope.launch {
            val monetizationData: MonetizationDataFirebase =
                getMonetizationDataUseCase.repository.getMonetizationData()
            // The app-wide field is set before the emit, so code that reads SocialDownloaderApp
            // already sees the data when collectors receive it.
            SocialDownloaderApp.monetizationData = monetizationData
            monetizationFlow.emit(SocialDownloaderApp.monetizationData)
        }
    }
}
