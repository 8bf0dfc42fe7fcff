/*
 * Robolectric tests of the data layer through the app's Hilt component: visited-page history,
 * saved videos with their files, the DataStore settings, the unread-downloads counter, remote data
 * read from the Firebase database file, and media downloads from a local HTTP server. Paged
 * results are observed through PagingTestAdapter and checked by polling with idleUntil, since they
 * arrive after their writes. Calls that wait on database callbacks run through awaitValue, which
 * keeps the main looper running while another thread blocks.
 */
package com.evveria.socialdownloader

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import app.di.AppComponent
import app.repository.SavedVideoRepository
import app.repository.VisitedPageRepository
import app.usecase.DeleteAllVisitedPagesUseCase
import app.usecase.DeleteSavedVideoUseCase
import app.usecase.DeleteVisitedPageUseCase
import app.usecase.GetAllAppsAdsUseCase
import app.usecase.GetAllFamilyAppsUseCase
import app.usecase.GetAllSavedVideosUseCase
import app.usecase.GetAllVisitedPageUseCase
import app.usecase.GetShouldShowFamilyAppsUseCase
import app.usecase.GetUnReadMediaDownloadsNumberUseCase
import app.usecase.IncreaseUnReadMediaDownloadsNumberUseCase
import app.usecase.SetUnReadMediaDownloadsNumberUseCase
import com.evveria.socialdownloader.data.downloader.DownloadState
import com.google.firebase.database.FirebaseDatabase
import com.sun.net.httpserver.HttpServer
import datasource.AppsAdsSource
import datasource.FamilyAppsSource
import datasource.MonetizationSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import model.SavedVideo
import model.VisitedPage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import remote.AdsRemoteDataSource
import remote.FamilyAppsRemoteDataSource
import remote.MonetizationRemoteDataSource
import repository.toVisitedPage
import usecase.GetAdsBlockUseCase
import usecase.GetMonetizationDataUseCase
import usecase.GetSoundOnDownloadCompleteUseCase
import usecase.GetVibrateOnDownloadCompleteUseCase
import usecase.SaveNewVisitedPageUseCase
import usecase.SetAdsBlockUseCase
import usecase.SetSoundOnDownloadCompleteUseCase
import usecase.SetVibrateOnDownloadCompleteUseCase
import java.io.File
import java.net.InetSocketAddress
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun visitedPagesAreRecordedListedAndDeleted() {
        val repository = VisitedPageRepository(component.provideDatabase())
        // Clears history first, since rows left by earlier tests would break the exact counts
        // below.
        runBlocking { DeleteAllVisitedPagesUseCase(repository)() }
        val save = SaveNewVisitedPageUseCase(repository)
        // A fixed date in whole seconds, so the row read back can be compared for equality; the
        // second page's date is never compared.
        val visitDate = LocalDateTime.of(2026, 12, 1, 10, 30, 15)
        val firstId = runBlocking { save("First", "https://first.example/", visitDate) }
        runBlocking { save("Second", "https://second.example/", LocalDateTime.now()) }

        val pages = PagingTestAdapter<VisitedPage>()
        val getAll = GetAllVisitedPageUseCase(repository)
        // The lambda gives the Pager a new source each time the old one is invalidated, which is
        // how the list follows the deletions below.
        pages.present(Pager(PagingConfig(pageSize = 20)) { getAll.repository.queryPages() }.flow
            .map { pagingData -> pagingData.map { page -> page.toVisitedPage() } })
        assertTrue(idleUntil { pages.itemCount == 2 })
        val first = pages.items().first { it?.id == firstId }!!
        // The id returned by the insert picks out the first page among all rows.
        assertEquals(VisitedPage(firstId, "First", "https://first.example/", visitDate), first)

        runBlocking { DeleteVisitedPageUseCase(repository)(firstId) }
        assertTrue(idleUntil { pages.itemCount == 1 })
        assertEquals("Second", pages.items().single()?.title)

        runBlocking { DeleteAllVisitedPagesUseCase(repository)() }
        assertTrue(idleUntil { pages.itemCount == 0 })
    }

    @Test
    fun savedVideosAreListedNewestFirstAndDeletedWithTheirFile() {
        val repository = AppComponent.provideRepository(component)
        val dir = File(app.filesDir, "videos").apply { mkdirs() }
        val older = File(dir, "older.mp4").apply { writeText("older") }
        val newer = File(dir, "newer.mp4").apply { writeText("newer") }
        // As the download service saves a finished download: name, url, local path.
        runBlocking {
            // Inserted oldest first, so the expected newest-first order is the reverse of
            // insertion.
            repository.insertVideo(0L, "older", "https://media.example/older.mp4", older.path)
            repository.insertVideo(0L, "newer", "https://media.example/newer.mp4", newer.path)
        }

        val videos = PagingTestAdapter<SavedVideo>()
        videos.present(GetAllSavedVideosUseCase(repository)())
        // Rows from other tests may be present, so only the first two items are checked.
        assertTrue(idleUntil { videos.itemCount >= 2 })
        val (first, second) = videos.items()
        assertEquals("newer", first?.name)
        assertEquals("https://media.example/newer.mp4", first?.url)
        assertEquals(newer.path, first?.path)
        assertEquals("older", second?.name)

        // Deleting the row must also remove the file at its path.
        runBlocking { DeleteSavedVideoUseCase(repository)(first!!) }
        // The file is already gone when the delete returns, before the list updates.
        assertFalse(newer.exists())
        // The database outlives a test in this process, so other tests' rows may follow these.
        assertTrue(idleUntil { videos.items().firstOrNull()?.name == "older" })
        assertTrue(videos.items().none { it?.path == newer.path })
    }

    @Test
    fun settingsReadTheirDefaultsAndKeepWhatIsSet() {
        val settings = AppComponent.provideSettingsStore(component)
        runBlocking {
            // Relies on the settings being unset at the start: sound and vibrate read true and ads
            // block reads false, the values that first returns before any write.
            assertTrue(GetSoundOnDownloadCompleteUseCase(settings)().first())
            assertTrue(GetVibrateOnDownloadCompleteUseCase(settings)().first())
            assertFalse(GetAdsBlockUseCase(settings)().first())

            SetSoundOnDownloadCompleteUseCase(settings)(false)
            SetVibrateOnDownloadCompleteUseCase(settings)(false)
            // Each write suspends until it is stored, so the reads below already see the new
            // values.
            SetAdsBlockUseCase(settings)(true)

            assertFalse(GetSoundOnDownloadCompleteUseCase(settings)().first())
            assertFalse(GetVibrateOnDownloadCompleteUseCase(settings)().first())
            assertTrue(GetAdsBlockUseCase(settings)().first())
        }
    }

    @Test
    fun unreadCountIncrementsAndResets() {
        val repository = AppComponent.provideRepository(component)
        runBlocking {
            // Resets to 0 first, so two increments give exactly 2 whatever earlier tests left.
            SetUnReadMediaDownloadsNumberUseCase(repository)(0)
            val increase = IncreaseUnReadMediaDownloadsNumberUseCase(repository)
            increase()
            increase()
            assertEquals(2, GetUnReadMediaDownloadsNumberUseCase(repository)().first())
            SetUnReadMediaDownloadsNumberUseCase(repository)(0)
            assertEquals(0, GetUnReadMediaDownloadsNumberUseCase(repository)().first())
        }
    }

    @Test
    fun remoteDataComesFromTheDatabaseFile() {
        val database = component.firebaseDatabaseProvider.get() as FirebaseDatabase
        // awaitFirst takes only the first emission, read off the main thread.
        val ads = awaitFirst(GetAllAppsAdsUseCase(AppsAdsSource(AdsRemoteDataSource(database)))())
        assertEquals(listOf("com.evveria.sample.one", "com.evveria.sample.two"), ads.map { it.appPackageName })

        val familyApps = FamilyAppsSource(FamilyAppsRemoteDataSource(database))
        val apps = awaitFirst(GetAllFamilyAppsUseCase(familyApps)())
        assertEquals(listOf("Sample One", "Sample Two"), apps.map { it.appName })
        assertEquals(true, awaitValue { GetShouldShowFamilyAppsUseCase(familyApps)() })

        val monetization = awaitValue {
            GetMonetizationDataUseCase(MonetizationSource(MonetizationRemoteDataSource(database)))
                .repository.getMonetizationData()
        }
        // The expected counts and ids are the values stored in the database file that the
        // component reads.
        assertEquals(3, monetization.clicksCount)
        assertEquals("ca-app-pub-3940256099942544/1033173712", monetization.firstInterstitial?.admob2)
        assertEquals(true, monetization.firstNative?.enabled)
    }

    @Test
    fun downloadWritesTheFileReportingProgressThenCompletion() {
        // A seeded generator gives the same 300 000 bytes on every run.
        val content = Random(7).nextBytes(300_000)
        // Port 0 lets the system pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/media.mp4") { exchange ->
            exchange.sendResponseHeaders(200, content.size.toLong())
            exchange.responseBody.use { it.write(content) }
        }
        server.start()
        try {
            val repository = AppComponent.provideRepository(component)
            val base = "http://127.0.0.1:${server.address.port}"
            val target = File(app.filesDir, "downloads/media.mp4")
            // toList collects every state until the flow completes.
            val states = runBlocking { repository.downloadMedia("$base/media.mp4", target.path, "a=b", base).toList() }
            assertTrue(states.first() is DownloadState.InProgress)
            // The state just before Completed is expected to report a length equal to the total,
            // meaning all bytes were received.
            val last = states[states.size - 2] as DownloadState.InProgress
            assertEquals(last.total, last.length, 0.0)
            assertEquals(DownloadState.Completed, states.last())
            assertArrayEquals(content, target.readBytes())

            // No context serves this path, so the server answers 404 and the flow is expected to
            // emit a single Failed state.
            val missing = runBlocking { repository.downloadMedia("$base/missing.mp4", File(app.filesDir, "m.mp4").path, null, null).toList() }
            assertTrue(missing.single() is DownloadState.Failed)
        } finally {
            server.stop(0)
        }
    }

    private fun <T> awaitFirst(flow: kotlinx.coroutines.flow.Flow<T>): T = awaitValue { flow.first() }

    /** Runs [block] off the main thread while the main looper delivers the database's callbacks. */
    private fun <T> awaitValue(block: suspend () -> T): T {
        // The reference publishes the result from the worker thread to the test thread.
        val result = java.util.concurrent.atomic.AtomicReference<Result<T>>()
        // runCatching stores a failure too, so getOrThrow rethrows the block's own exception
        // instead of the test timing out.
        Thread { result.set(runCatching { runBlocking { block() } }) }.start()
        assertTrue(idleUntil { result.get() != null })
        return result.get().getOrThrow()
    }
}
