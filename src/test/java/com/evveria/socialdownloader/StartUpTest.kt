/*
 * Starts the Robolectric app and checks its startup. The first value of the app-config flow has a
 * review delay of 3 minutes. adsEnabled turns true after PREMIUM_PLAN is stored and false after
 * NORMAL_PLAN. The DataStore then holds the normal plan's name.
 */
package com.evveria.socialdownloader

import app.datastore.userPlanDataStore
import app.datastore.userPlanKey
import app.di.AppComponent
import app.usecase.GetUserPlanUseCase
import app.usecase.SetUserPlanUseCase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.AppConfigFirebase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.PlanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun startUpLoadsAppConfigAndFollowsStoredPlan() {
        // Robolectric builds the application from the manifest before the test body runs, so this
        // cast fails unless that application is SocialDownloaderApp.
        val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp

        // The app-config flow carries the review delay of the data file.
        assertTrue(idleUntil { SocialDownloaderApp.appConfigFlow != null })
        // An AtomicReference carries the value from the coroutine in appScope to the test thread
        // that polls it.
        val config = AtomicReference<AppConfigFirebase>()
        SocialDownloaderApp.appScope.launch {
            @Suppress("UNCHECKED_CAST")
            config.set((SocialDownloaderApp.appConfigFlow as Flow<AppConfigFirebase>).first())
        }
        assertTrue(idleUntil { config.get() != null })
        // assertEquals on Float with no delta, so the config must hold exactly 3.
        assertEquals(3f, config.get().inAppReviewDelayInMinutes)

        // The premium flag follows the stored plan.
        assertEquals(false, SocialDownloaderApp.adsEnabled)
        // The use cases are built with the client from the app's own generated component, not a
        // new one.
        val component = app.generatedComponent() as AppComponent
        val setUserPlan = SetUserPlanUseCase(component.provideClient())
        // runBlocking waits only for the write itself, and the flag is then polled because it may
        // change later.
        runBlocking { setUserPlan(PlanType.PREMIUM_PLAN) }
        assertTrue(idleUntil { SocialDownloaderApp.adsEnabled })
        // Switching back to NORMAL_PLAN checks that the flag clears too, and it leaves that plan
        // stored for the read below.
        runBlocking { setUserPlan(PlanType.NORMAL_PLAN) }
        assertTrue(idleUntil { !SocialDownloaderApp.adsEnabled })
        // Read back as the home screen reads it.
        val context = GetUserPlanUseCase(component.provideClient()).context
        assertEquals(PlanType.NORMAL_PLAN.name, runBlocking { context.userPlanDataStore.data.first()[userPlanKey] })
    }
}
