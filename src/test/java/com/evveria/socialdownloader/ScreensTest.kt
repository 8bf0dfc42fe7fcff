/*
 * Checks the app's start path and tab navigation under Robolectric. The splash must start
 * MainActivity and finish after loading monetization data and storing the plan, each bottom tab
 * must show its screen type, and tab taps that reach the configured click count must show a
 * loading dialog for the click interstitial. Tests set SocialDownloaderApp's shared fields
 * directly because they keep their values across tests in the process.
 */
package com.evveria.socialdownloader

import android.content.Intent
import app.datastore.userPlanDataStore
import app.datastore.userPlanKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.ui.downloads.DownloadsFragment
import com.evveria.socialdownloader.ui.home.HomeFragment
import com.evveria.socialdownloader.ui.inprogress.InProgressFragment
import com.evveria.socialdownloader.ui.setttings.SettingsFragment
import com.evveria.socialdownloader.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.InterstitialDataFirebase
import com.evveria.socialdownloader.data.datasource.remote.firebase.models.MonetizationDataFirebase

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun splashOpensTheMainScreenOnTheHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        // Up to 30 seconds is allowed for the splash's start work, and each poll takes the next
        // activity start the shadow recorded.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        assertTrue(idleUntil(30_000) { next = shadowOf(app).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // The splash loaded the monetization data and restored the plan from the owned purchases.
        assertNotNull(SocialDownloaderApp.monetizationData)
        assertEquals("NORMAL_PLAN", runBlocking { app.userPlanDataStore.data.first()[userPlanKey] })

        // MainActivity is built from the very intent the splash started, so any extras it carries
        // reach it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil(500) { false }
        val host = main.mainHost()
        // The main host must open on the Home destination and show a HomeFragment.
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
    }

    @Test
    fun eachBottomTabShowsItsScreen() {
        val main = startMain()
        // Home comes last, so the loop also checks returning to the tab the activity started on.
        val tabs = listOf(
            R.id.progressDownloadsFragment to InProgressFragment::class.java,
            R.id.downloadsFragment to DownloadsFragment::class.java,
            R.id.settingFragment to SettingsFragment::class.java,
            R.id.homeFragment to HomeFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            val shown = main.openTab(tab)
            assertEquals(tab, main.mainHost().navController.currentDestination?.id)
            assertNotNull(shown)
            assertEquals(screen, shown!!.javaClass)
            assertNotNull(shown.view)
        }
    }

    @Test
    fun tabTapsUpToTheClickLimitShowTheClickInterstitial() {
        // This sets a click limit of 3 with the second interstitial enabled; clickCount and
        // readyState are reset because they are shared fields.
        SocialDownloaderApp.monetizationData = MonetizationDataFirebase(
            clicksCount = 3,
            secondInterstitial = InterstitialDataFirebase(enabled = true, admob1 = "click-unit")
        )
        SocialDownloaderApp.clickCount = 0
        SocialDownloaderApp.readyState.value = false
        // Opening on Home counts the first click; two tab taps reach the limit of 3.
        val main = startMain()
        main.openTab(R.id.downloadsFragment)
        // After two counted clicks the ready state is still false.
        assertFalse(SocialDownloaderApp.readyState.value)
        // The dialog shown before the third click is kept, so only a newly shown one counts.
        val before = ShadowDialog.getLatestDialog()
        main.openTab(R.id.settingFragment)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } })
        val loading = ShadowDialog.getLatestDialog()
        // The ad loads behind the loading dialog, shows and closes; closing refreshes the data.
        assertTrue(idleUntil { !loading.isShowing && !SocialDownloaderApp.readyState.value })
        // Once the ad has closed, the click count is back at zero.
        assertEquals(0, SocialDownloaderApp.clickCount)
    }
}
