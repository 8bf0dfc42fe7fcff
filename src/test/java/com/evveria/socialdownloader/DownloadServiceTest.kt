/*
 * Drives MediaDownloaderService end to end under Robolectric against a local server from
 * serveClip. Each test queues a WebMedia through start, builds the service from the intent that
 * start recorded, and runs the main looper with idleUntil until the watcher's lists show the queue
 * emptied. The watcher starts when the test instance is built and is cancelled in stopWatching; it
 * records every list that downloadStates emits, paired with each item's progress at that moment,
 * so assertions can see states that were later replaced. Results are then checked in the written
 * file, the saved-videos paging list, the unread-downloads count and, in the last test, the
 * in-progress fragment's views.
 */
package com.evveria.socialdownloader

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.di.AppComponent
import app.usecase.GetAllSavedVideosUseCase
import app.usecase.GetUnReadMediaDownloadsNumberUseCase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.ads.NativeBannerAd
import com.evveria.socialdownloader.data.downloader.DownloadState
import com.evveria.socialdownloader.services.MediaDownloaderService
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.ui.inprogress.InProgressFragment
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import download.MediaDownloadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.SavedVideo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {
    /**
     * The application Robolectric built from the manifest; its generated component supplies the
     * repository the service writes to.
     */
    private val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
    /**
     * Reads go through the app's own repository, so the saved videos and unread count seen here
     * are the ones the service updated.
     */
    private val repository = AppComponent.provideRepository(app.generatedComponent() as AppComponent)

    /**
     * Each list the service published, with the state of each item as it was then. Unconfined: the
     * watcher subscribes before any download starts and takes each list on the emitting thread, so
     * a busy machine cannot make it miss the short-lived ones.
     */
    private val published = CopyOnWriteArrayList<List<Pair<MediaDownloadState, DownloadState?>>>()
    private val watcher = CoroutineScope(Dispatchers.Unconfined).apply {
        // Progress is read at emission time because the item's progress can change afterwards: the
        // first test finds an InProgress in a pair's second value, while item.progress, read
        // later, is already Completed.
        launch { MediaDownloaderService.downloadStates.collect { list -> published += list.map { it to it.progress } } }
    }

    /**
     * Cancelling the scope ends the collection, so this instance's watcher stops appending once
     * its test is done.
     */
    @After
    fun stopWatching() = watcher.cancel()

    /**
     * Only the title, URL and the mp4 extension are set; the first test expects the written file
     * to be named from the title plus that extension, Holiday clip.mp4.
     */
    private fun media(url: String) =
        WebMedia("", "Holiday clip", url, null, null, null, null, null, "mp4", null, null)

    /** Queues [media] as the detected-media sheet does and runs the service that start asks for. */
    private fun download(media: WebMedia): MediaDownloaderService {
        // start does not run the service here; Robolectric records the intent it starts, and the
        // next line takes that intent back.
        MediaDownloaderService.start(app, bundleOf("bundle_extra_web_media" to media))
        val intent = shadowOf(app).nextStartedService
        // create then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1; after that the test only waits on published states.
        return Robolectric.buildService(MediaDownloaderService::class.java, intent).create().startCommand(0, 1).get()
    }

    /** Whether the service published a download and then an empty queue. */
    private fun queueRanEmpty() = published.any { it.isNotEmpty() } && published.last().isEmpty()

    /**
     * first() blocks the test thread until the unread-count flow emits once.
     */
    private fun unread() = runBlocking { GetUnReadMediaDownloadsNumberUseCase(repository)().first() }

    @Test
    fun downloadIsWrittenReportedSavedAndCounted() {
        // A fixed seed gives the same 200,000 bytes on every run, and the server sends them in two
        // halves of 100,000.
        val content = Random(3).nextBytes(200_000)
        val server = serveClip(content)
        val unreadBefore = unread()
        // The paging list subscribes before the download, so the saved video has to arrive as a
        // later emission.
        val videos = PagingTestAdapter<SavedVideo>().apply { present(GetAllSavedVideosUseCase(repository)()) }
        val url = "${server.base}/clip"
        // A collection after the first page: the list keeps its source, whose table observer Room
        // holds only weakly, so the saved video still reaches it.
        idleUntil(200) { false }
        System.gc()
        // The server is stopped in finally so that a failing assertion does not leave it serving.
        try {
            download(media(url))
            // Both conditions are needed because the queue can empty before the paging list
            // reloads with the new row.
            assertTrue(idleUntil { queueRanEmpty() && videos.items().any { it?.url == url } })
        } finally {
            server.stop(0)
        }
        // single() fails unless the first non-empty list held exactly one download; the item's
        // state is read now, after the queue emptied.
        val item = published.first { it.isNotEmpty() }.single().first
        assertTrue(published.any { states -> states.any { it.second is DownloadState.InProgress } })
        assertEquals(DownloadState.Completed, item.progress)
        // The !! fails the test if the service set no local path, and the file's bytes must match
        // what the server sent.
        val file = File(item.media.localPath!!)
        assertEquals("Holiday clip.mp4", file.name)
        assertArrayEquals(content, file.readBytes())
        val saved = videos.items().single { it?.url == url }!!
        assertEquals("Holiday clip" to file.path, saved.name to saved.path)
        // The count is polled because the unread increment can land after the video row does.
        assertTrue(idleUntil { unread() == unreadBefore + 1 })
    }

    @Test
    fun missingMediaReportsFailureAndSavesNothing() {
        // The server only has content at /clip, so the /missing request below gets a 404 and no
        // body.
        val server = serveClip(ByteArray(10))
        val unreadBefore = unread()
        val videos = PagingTestAdapter<SavedVideo>().apply { present(GetAllSavedVideosUseCase(repository)()) }
        val url = "${server.base}/missing"
        val service: MediaDownloaderService
        try {
            // service is assigned inside try so that its notificationId can still be read after
            // finally.
            service = download(media(url))
            assertTrue(idleUntil { queueRanEmpty() })
        } finally {
            server.stop(0)
        }
        val item = published.first { it.isNotEmpty() }.single().first
        assertTrue(item.progress is DownloadState.Failed)
        // The failure is also posted as a notification under the service's notificationId, and its
        // text must be the failed-download string.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(service.notificationId)
        assertEquals(app.getString(R.string.msg_failed_to_download),
            notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Half a second lets any late write run before checking that no file, saved row or unread
        // increment was left behind.
        idleUntil(500) { false }
        assertFalse(File(item.media.localPath!!).exists())
        assertTrue(videos.items().none { it?.url == url })
        assertEquals(unreadBefore, unread())
    }

    @Test
    fun inProgressScreenListsTheRunningDownload() {
        // MainActivity is built directly, without the splash; the half-second idle lets the Home
        // tab come up before switching tabs.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(500) { false }
        main.binding.bottomNavigation.selectedItemId = R.id.progressDownloadsFragment
        idleUntil(500) { false }
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val screen = (host.childFragmentManager.primaryNavigationFragment as InProgressFragment).binding!!
        // With no download running, the empty-state layout is shown.
        assertEquals(View.VISIBLE, screen.noData.noDataLayout.visibility)

        // The gate holds back the second half of the body, so the download stays running while the
        // screen is checked.
        val gate = CountDownLatch(1)
        val server = serveClip(ByteArray(200_000), gate)
        try {
            download(media("${server.base}/clip"))
            // childCount counts laid-out rows, so this waits until the download's row is actually
            // drawn.
            assertTrue(idleUntil { screen.recyclerViewInProgress.childCount > 0 })
            assertEquals(View.GONE, screen.noData.noDataLayout.visibility)
            val row = screen.recyclerViewInProgress.getChildAt(0)!!
            assertEquals("Holiday clip", row.findViewById<TextView>(R.id.video_name)!!.text.toString())
            // The ad row, redrawn with the list, holds one ad view however often an ad is handed in.
            val fragment = host.childFragmentManager.primaryNavigationFragment as InProgressFragment
            val maxView = MaxNativeAdView(MaxAd { "max" }, main)
            // Each ad is handed in twice, with a pause after each, to check that a repeated load
            // does not add a second ad view.
            repeat(2) { fragment.onAppLovinNativeAdLoaded(MaxAd { "max" }, maxView); idleUntil(300) { false } }
            assertTrue(idleUntil { maxView.isShown })
            repeat(2) { fragment.onFacebookNativeAdLoaded(NativeBannerAd(main, "banner")); idleUntil(300) { false } }
            // After two banner loads, the one ad container in the list holds exactly one child.
            assertEquals(1, screen.recyclerViewInProgress.findViewById<android.view.ViewGroup>(R.id.ad_container)!!.childCount)
            // Cut off mid-body: the service drops the download (and saves nothing for later tests).
            server.stop(0)
            assertTrue(idleUntil { screen.noData.noDataLayout.visibility == View.VISIBLE })
        } finally {
            // countDown releases the server thread blocked in await, and the stop here also runs
            // if the try failed before its own stop.
            gate.countDown()
            server.stop(0)
        }
    }
}
