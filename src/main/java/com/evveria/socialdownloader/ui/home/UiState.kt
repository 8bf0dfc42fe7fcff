/*
 * Immutable state for the home screen: family apps with a visibility flag, app ads and the user's
 * plan.
 */
package com.evveria.socialdownloader.ui.home

import model.PlanType

import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppAdFirebase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.FamilyAppFirebase

/**
 * Defaults give empty lists, hidden family apps and the normal plan.
 */
data class UiState(
    val familyAppsList: List<FamilyAppFirebase> = emptyList(),
    val shouldShowFamilyApps: Boolean = false,

    val appAdsList: List<AppAdFirebase> = emptyList(),
    val userPlan: PlanType = PlanType.NORMAL_PLAN,
)
