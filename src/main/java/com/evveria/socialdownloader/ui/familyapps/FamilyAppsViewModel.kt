/*
 * Loads the family apps list through GetAllFamilyAppsUseCase as soon as the view model is created.
 * It exposes the latest list as a state flow that starts empty.
 */
package com.evveria.socialdownloader.ui.familyapps

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.GetAllFamilyAppsUseCase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FamilyAppsViewModel @Inject constructor(
    private val getAllFamilyAppsUseCase: GetAllFamilyAppsUseCase,
) : ViewModel() {

    /**
     * StateFlow skips a value equal to the current one, so re-emitting an identical list does not
     * reach collectors.
     */
    var allFirebaseFamilyAppsList = MutableStateFlow<List<FamilyAppFirebase>>(listOf())

    init {
        getFamilyAppsData()
    }

    private fun getFamilyAppsData() {
        Log.d("FamilyAppsViewModel", "getFirebaseData: ")
        // Collection lives in viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            getAllFamilyAppsUseCase().collect {
                allFirebaseFamilyAppsList.emit(it)
            }
        }
    }

}
