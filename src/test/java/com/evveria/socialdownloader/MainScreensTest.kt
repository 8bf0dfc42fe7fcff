/*
 * Exercises the main screen's tabs through their views under Robolectric. Each test starts
 * MainActivity with startMain or a controller, taps views, then polls with idleUntil until the
 * looper has run the effect. Results are read back from what the shadows recorded (started
 * activities, loaded URLs, toasts, dialogs, requested permissions, clipboard) and from stores
 * reached through the app's generated AppComponent, such as DataStore, the repository and the
 * visited-page database. Some tests seed data before the activity starts so the screens load it on
 * first show, and the settings test writes its switch back because DataStore keeps its values
 * between tests in the process.
 */
package com.evveria.socialdownloader

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datastore.userPlanDataStore
import app.datastore.userPlanKey
import app.di.AppComponent
import app.repository.VisitedPageRepository
import app.usecase.GetUnReadMediaDownloadsNumberUseCase
import app.usecase.SetUnReadMediaDownloadsNumberUseCase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.NativeBannerAd
import com.evveria.socialdownloader.ui.browser.BrowserFragment
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.ui.downloads.DownloadsFragment
import com.evveria.socialdownloader.ui.familyapps.FamilyAppsFragment
import com.evveria.socialdownloader.ui.history.HistoryFragment
import com.evveria.socialdownloader.ui.home.HomeFragment
import com.evveria.socialdownloader.ui.setttings.SettingsFragment
import com.evveria.socialdownloader.utils.web.mediadetection.HomeWebsitesData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDateTime
import usecase.GetSoundOnDownloadCompleteUseCase
import usecase.SaveNewVisitedPageUseCase
import usecase.SetSoundOnDownloadCompleteUseCase
import java.io.File

/** The jobs of the main screen's tabs, driven through their views as a user does. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
    /**
     * The generated component gives the same database, repository and settings store the screens
     * use, so tests can seed and read them.
     */
    private val component = app.generatedComponent() as AppComponent

    /**
     * Collects the text of every TextView under view, depth first in child order and regardless of
     * visibility; rows are found by these labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the URL last loaded by the WebView of the browser screen in the separate browser nav
     * host, not the main one.
     */
    private fun browserUrl(main: com.evveria.socialdownloader.ui.MainActivity): String? {
        val host = main.supportFragmentManager.findFragmentById(R.id.browser_nav_fragment)!!
        val browser = host.childFragmentManager.primaryNavigationFragment as BrowserFragment
        return shadowOf(browser.binding!!.webView).lastLoadedUrl
    }

    @Test
    fun homeSearchAndWebsiteTilesOpenTheBrowser() {
        val main = startMain()
        val home = main.shownScreen() as HomeFragment
        (home.binding!!.toolbar.searchView as SearchView).setQuery("funny cats", true)
        idleUntil(500) { false }
        // A submitted query shows the browser host and loads a search URL with the space encoded
        // as %20.
        assertEquals(View.VISIBLE, main.binding.browserNavFragment.visibility)
        assertEquals("https://www.google.com/search?q=funny%20cats", browserUrl(main))

        // Back returns to Home so its website tiles can be tapped; 700 ms lets that finish.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil(700) { false }
        // Position 0 must already be bound for findViewHolderForAdapterPosition to return the
        // first tile, whose URL must match the first HomeWebsitesData entry.
        home.binding!!.recyclerWebsites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil(500) { false }
        assertEquals(HomeWebsitesData.websites[0].url, browserUrl(main))
    }

    @Test
    fun homeAsksForTheNotificationPermission() {
        val main = startMain()
        // Starting Home shows an explanatory dialog before the system permission request is made.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.title_notification_permission),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        confirmLatestDialog()
        // Confirming the dialog requests POST_NOTIFICATIONS, and the shadow keeps that last
        // request for checking.
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(android.Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun removeAdsPurchaseEndsUnpaidAndThePlanStaysNormal() {
        val main = startMain()
        val home = main.shownScreen() as HomeFragment
        // The remove-ads entry must be shown before it can be tapped.
        assertTrue(idleUntil { home.binding!!.textRemoveAd.isShown })
        // The product details come back from the billing connection first.
        idleUntil(500) { false }
        // In this environment the purchase flow ends as cancelled: a cancel toast appears, the
        // plan is not set to premium and the entry stays shown.
        home.binding!!.textRemoveAd.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(app.getString(R.string.msg_user_canceled_payment), ShadowToast.getTextOfLatestToast())
        // The plan is read straight from DataStore; a missing key also passes the not-premium
        // check.
        val plan = runBlocking { app.userPlanDataStore.data.first()[userPlanKey] }
        assertNotEquals("PREMIUM_PLAN", plan)
        assertTrue(home.binding!!.textRemoveAd.isShown)
    }

    @Test
    fun familyAppsEntryListsTheFamilyApps() {
        val main = startMain()
        val home = main.shownScreen() as HomeFragment
        assertTrue(idleUntil { home.binding!!.textFamilyApps.isShown })
        home.binding!!.textFamilyApps.performClick()
        idleUntil(500) { false }
        val family = main.shownScreen() as FamilyAppsFragment
        val list = family.requireView().findViewById<RecyclerView>(R.id.recycler_family_apps)!!
        // Family apps fill in asynchronously, so the first name is polled and the second is
        // checked once the list is filled.
        assertTrue(idleUntil { texts(list).contains("Sample One") })
        assertTrue(texts(list).contains("Sample Two"))
    }

    @Test
    fun settingsStoreTheSwitchesAndOpenStoreShareAndHistory() {
        val main = startMain()
        val settings = main.openTab(R.id.settingFragment) as SettingsFragment
        // Reads the same setting the switch writes, and its value starts out on.
        val sound = GetSoundOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(component))
        assertTrue(runBlocking { sound().first() })
        settings.binding!!.switchSoundOnComplete.performClick()
        // The click writes through to the store asynchronously, so the value is polled until it
        // reads off.
        assertTrue(idleUntil { !runBlocking { sound().first() } })
        // DataStore instances outlive a test in this process: put the default back.
        runBlocking { SetSoundOnDownloadCompleteUseCase(AppComponent.provideSettingsStore(component))(true) }

        // Rate must open the store page for this package as a market URI.
        settings.binding!!.textRateUs.performClick()
        val rate = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=${app.packageName}", rate.data.toString())
        // Share wraps a send intent in a chooser; only the end of the link is compared, so the
        // text before it may vary.
        settings.binding!!.textShareUs.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=${app.packageName}"))

        settings.binding!!.textHistory.performClick()
        idleUntil(500) { false }
        assertTrue(main.shownScreen() is HistoryFragment)
    }

    @Test
    fun historyListsVisitedPagesAndDeletesThemAll() {
        // Pages are saved before the activity is built so the History screen's first load already
        // contains them.
        val save = SaveNewVisitedPageUseCase(VisitedPageRepository(component.provideDatabase()))
        runBlocking {
            save("First page", "https://one.example/", LocalDateTime.now())
            save("Second page", "https://two.example/", LocalDateTime.now())
        }
        // The controller is kept so the activity can later be paused, stopped, started and
        // resumed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil(500) { false }
        // History is navigated to directly through the main host's navController.
        main.mainHost().navController.navigate(R.id.historyFragment)
        idleUntil(500) { false }
        val history = main.shownScreen() as HistoryFragment
        val list = history.binding!!.recyclerViewVisitedPages
        assertTrue(idleUntil { texts(list).containsAll(listOf("First page", "Second page")) })

        // A row's menu copies its URL and deletes it after confirmation.
        val first = (0 until list.childCount).map { list.getChildAt(it) }.first { "First page" in texts(it) }
        first.findViewById<View>(R.id.btnVideoOption)!!.performClick()
        tapLatestPopupItem(app.getString(R.string.action_copy_url))
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)!!
        // Copy must put the row's URL on the clipboard as the first clip item.
        assertEquals("https://one.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The pause lets the popup close before the same row's options are tapped again.
        idleUntil(700) { false }
        first.findViewById<View>(R.id.btnVideoOption)!!.performClick()
        tapLatestPopupItem(app.getString(R.string.action_delete))
        confirmLatestDialog()
        // Only the confirmed row is removed, and the second page must remain.
        assertTrue(idleUntil { !texts(list).contains("First page") && texts(list).contains("Second page") })

        // Pages loaded by scrolling stay, and so does the list's place, when the screen stops and
        // starts again.
        runBlocking { repeat(70) { save("Page $it", "https://page$it.example/", LocalDateTime.now()) } }
        // 70 new pages plus the one left make 71; scrolling to the last item on each poll makes
        // the pager load more pages until all of them are in the adapter.
        assertTrue(idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.adapter!!.itemCount == 71 })
        val manager = list.layoutManager as LinearLayoutManager
        // Index 70 is the last of 71 items, so the list ends up scrolled to the bottom.
        assertTrue(idleUntil { manager.findLastVisibleItemPosition() == 70 })
        // Stopping and starting the activity must keep both the loaded pages and the scroll place,
        // which is checked again as last visible position 70.
        controller.pause().stop()
        idleUntil(300) { false }
        controller.start().resume()
        idleUntil(1000) { false }
        assertEquals(70, manager.findLastVisibleItemPosition())

        // The toolbar's delete-all item is passed to the fragment's menu callback and then
        // confirmed, after which the adapter must be empty.
        history.onMenuItemSelected(history.binding!!.toolbar.menu.findItem(R.id.deleteAllHistory))
        confirmLatestDialog()
        assertTrue(idleUntil { list.adapter!!.itemCount == 0 })
    }

    @Test
    fun downloadsListPlaysAndDeletesSavedVideosAndClearTheUnreadBadge() {
        val repository = AppComponent.provideRepository(component)
        // Where the download service saves its files on SDK 30 and later.
        val dcim = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
        // A real file in DCIM/Social Downloader lets the delete action be checked by the file
        // disappearing.
        val file = File(File(dcim, "Social Downloader").apply { mkdirs() }, "clip.mp4").apply { writeText("video") }
        runBlocking {
            // The row points at that file's path, and the unread count of 2 must appear as the
            // badge on the downloads tab.
            repository.insertVideo(0L, "clip", "https://media.example/clip.mp4", file.path)
            SetUnReadMediaDownloadsNumberUseCase(repository)(2)
        }
        val main = startMain()
        assertTrue(idleUntil { main.binding.bottomNavigation.getBadge(R.id.downloadsFragment)?.number == 2 })

        val downloads = main.openTab(R.id.downloadsFragment) as DownloadsFragment
        // Opening the downloads tab resets the stored unread count to zero.
        assertTrue(idleUntil { runBlocking { GetUnReadMediaDownloadsNumberUseCase(repository)().first() } == 0 })
        val list = downloads.binding!!.recyclerViewDownloads
        assertTrue(idleUntil { texts(list).contains("clip") })

        // The ad row comes back after an empty ad, and an ad handed in again shows once.
        downloads.onAppLovinNativeAdLoaded(null, null)
        // A null ad is handed in first, then a real ad twice.
        idleUntil(300) { false }
        val maxView = MaxNativeAdView(MaxAd { "max" }, main)
        repeat(2) { downloads.onAppLovinNativeAdLoaded(MaxAd { "max" }, maxView); idleUntil(300) { false } }
        assertTrue(idleUntil { maxView.isShown })
        repeat(2) { downloads.onFacebookNativeAdLoaded(NativeBannerAd(main, "banner")); idleUntil(300) { false } }
        // After two banner loads, the shown ad container must hold just one text, the banner's
        // label.
        assertTrue(idleUntil {
            list.findViewById<android.view.ViewGroup>(R.id.ad_container)?.let { it.isShown && texts(it) == listOf("Ad banner") } == true
        })

        // Play starts a chooser wrapped around a view intent.
        list.findViewById<View>(R.id.btn_play)!!.performClick()
        val play = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, play.action)
        assertEquals(Intent.ACTION_VIEW, play.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        val options = list.findViewById<View>(R.id.btn_video_option)!!
        options.performClick()
        tapLatestPopupItem(app.getString(R.string.action_share))
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream is a content URI rather than a file path.
        assertEquals("content", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // The pause lets the share popup close before the options are tapped again.
        idleUntil(700) { false }
        options.performClick()
        tapLatestPopupItem(app.getString(R.string.action_delete))
        confirmLatestDialog()
        assertTrue(idleUntil { !texts(list).contains("clip") })
        // Deleting removes both the row and the file on disk.
        assertFalse(file.exists())
    }
}
