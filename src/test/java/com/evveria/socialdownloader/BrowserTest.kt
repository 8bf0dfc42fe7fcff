/*
 * Robolectric tests of the in-app browser: opening a page in the overlay, recording its title in
 * history, refusing links to a blocked site, detecting media on a page, and the detected-media and
 * download-confirm sheets that lead to the download service. Helpers open MainActivity, wait until
 * the browser screen or a sheet has a view binding, and tap views after moving the main looper's
 * clock past their debounce window. Media tests serve a clip from a local server and stop it in
 * finally, so the port is freed even when an assertion fails. Download checks read the WebMedia
 * parcel from the next started service intent.
 */
package com.evveria.socialdownloader

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.repository.VisitedPageRepository
import app.usecase.GetAllVisitedPageUseCase
import com.evveria.socialdownloader.databinding.DetectedMediaBottomSheetBinding
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.ui.browser.BrowserFragment
import com.evveria.socialdownloader.ui.browser.BrowserFragmentDirections
import com.evveria.socialdownloader.ui.browser.DownloadConfirmBottomSheetFragment
import com.evveria.socialdownloader.ui.browser.detectmedia.DetectedMediaAdapter
import com.evveria.socialdownloader.ui.browser.detectmedia.DetectedMediaBottomSheetFragment
import com.evveria.socialdownloader.ui.home.HomeFragment
import com.evveria.socialdownloader.utils.web.mediadetection.MediaDetectionJavaScriptInterface
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import com.evveria.socialdownloader.services.MediaDownloaderService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import org.json.JSONObject
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BrowserTest {
    private val app = RuntimeEnvironment.getApplication() as SocialDownloaderApp
    /**
     * Set by openBrowser or by a test itself; helpers such as browserHost read it, so they work
     * only after one of these has run.
     */
    private lateinit var main: MainActivity

    /**
     * This nav host holds the browser screen and its sheets; its child fragment manager is where
     * the tests look them up.
     */
    private fun browserHost() =
        main.supportFragmentManager.findFragmentById(R.id.browser_nav_fragment) as NavHostFragment

    /** Opens [url] in the browser overlay as the home screen does; returns the browser screen. */
    private fun openBrowser(url: String): BrowserFragment {
        // Each call builds a fresh activity, so main points at the latest one; the short wait lets
        // startup work settle before the browser is requested.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil(500) { false }
        main.openBrowser(null, url)
        var browser: BrowserFragment? = null
        // The browser counts as open only once it is the host's primary navigation fragment and
        // has a binding, meaning its view exists.
        assertTrue(idleUntil {
            browser = browserHost().childFragmentManager.primaryNavigationFragment as? BrowserFragment
            browser?.binding != null
        })
        return browser!!
    }

    /**
     * Null until a detected-media sheet exists and has its binding; the first such fragment is
     * used.
     */
    private fun openedSheet(): DetectedMediaBottomSheetFragment? = browserHost().childFragmentManager.fragments
        .filterIsInstance<DetectedMediaBottomSheetFragment>().firstOrNull()?.takeIf { it.binding != null }

    /** The sheet's row [index], laid out in the sheet's dialog. */
    private fun sheetRow(sheet: DetectedMediaBottomSheetFragment, index: Int = 0): View {
        val list: RecyclerView = (sheet.binding as DetectedMediaBottomSheetBinding).recyclerViewDetectedMedia
        // Rows are laid out asynchronously, so this waits until the list has a child at index.
        assertTrue(idleUntil { list.childCount > index })
        return list.getChildAt(index)!!
    }

    /** Taps [view] once its debounce window (measured from the clock's start) has passed. */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick returns true only if a click listener ran, so a view with no listener fails
        // here.
        assertTrue(view.performClick())
        // The short wait lets whatever the click posted run before the caller asserts.
        idleUntil(300) { false }
    }

    /**
     * A main-frame GET with a user gesture and no headers; only the URL varies.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun instagramTileRunsTheRemoteScriptWhoseDownloadCallOpensTheConfirmSheet() {
        // The expected script is the instagram entry under MediaDetectionScripts in the JSON file
        // named by the firebase.database.file property.
        val script = JSONObject(File(System.getProperty("firebase.database.file")!!).readText())
            .getJSONObject("MediaDetectionScripts").getString("instagram")
        val server = serveClip(ByteArray(64_000))
        try {
            main = startMain()
            val home = main.shownScreen() as HomeFragment
            // Tapping the first website tile on the home screen is what opens the browser here.
            home.binding!!.recyclerWebsites.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            var browser: BrowserFragment? = null
            assertTrue(idleUntil {
                browser = browserHost().childFragmentManager.primaryNavigationFragment as? BrowserFragment
                browser?.binding != null
            })
            val webView = browser!!.binding!!.webView
            // Calling onPageFinished by hand makes the browser evaluate the script; the wait then
            // checks that it ran exactly the remote text.
            webView.webViewClient.onPageFinished(webView, webView.url)
            assertTrue(idleUntil { shadowOf(webView).lastEvaluatedJavascript == script })

            // What the script does on the page: hand the page's video to the app's interface.
            (shadowOf(webView).getJavascriptInterface("MediaDetection") as MediaDetectionJavaScriptInterface)
                .onDownloadClicked("${server.base}/clip", "Bread clip", null, "https://www.instagram.com/")
            var sheet: DownloadConfirmBottomSheetFragment? = null
            assertTrue(idleUntil {
                sheet = browserHost().childFragmentManager.fragments
                    .filterIsInstance<DownloadConfirmBottomSheetFragment>().firstOrNull()?.takeIf { it.binding != null }
                sheet != null
            })
            val binding = sheet!!.binding!!
            assertEquals("Bread clip", binding.textMediaName.text.toString())
            // The call passed no size, so the expected 64 000-byte size, formatted for this
            // context, shows that the sheet took the length from the served clip.
            assertEquals(android.text.format.Formatter.formatShortFileSize(app, 64_000), binding.textMediaSize.text.toString())
            tap(binding.btnDownload)
            // The download tap should start a service whose intent carries the media in a bundle
            // extra.
            val media = shadowOf(app).nextStartedService.getBundleExtra("bundle_extra_media_download_data")!!
                .getParcelable("bundle_extra_web_media", WebMedia::class.java)!!
            assertEquals("${server.base}/clip" to "Bread clip", media.url to media.name)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun pageLoadsInTheWebView() {
        val browser = openBrowser("https://example.com/page")
        // The browser overlay's nav fragment becomes visible once a page is opened.
        assertEquals(View.VISIBLE, main.binding.browserNavFragment.visibility)
        assertEquals("https://example.com/page", shadowOf(browser.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun receivedTitleIsRecordedInHistory() {
        val component = app.generatedComponent() as AppComponent
        val pages = GetAllVisitedPageUseCase(VisitedPageRepository(component.provideDatabase())).repository
        val browser = openBrowser("https://example.com/article")
        val webView = browser.binding!!.webView
        // Robolectric's WebView reports its URL as title; a loaded page reports the title it received.
        val loaded = object : WebView(main) {
            override fun getTitle() = "An article"
            override fun getUrl() = webView.url
        }
        // The title goes to the chrome client's callback, which is how a WebView reports it after
        // loading.
        webView.webChromeClient!!.onReceivedTitle(loaded, "An article")

        // Loads the first page of up to 20 rows straight from the paging source; this is polled
        // because the history write is asynchronous.
        fun rows() = (runBlocking { pages.queryPages().load(PagingSource.LoadParams.Refresh(null, 20, false)) }
            as PagingSource.LoadResult.Page).data
        assertTrue(idleUntil { rows().any { it.link == "https://example.com/article" } })
        // single also proves that one visit recorded only one row for that link.
        assertEquals("An article", rows().single { it.link == "https://example.com/article" }.title)
    }

    @Test
    fun linkToBlockedSiteIsRefused() {
        val browser = openBrowser("https://example.com/")
        val webView = browser.binding!!.webView
        val client = webView.webViewClient
        // false lets the WebView load the ordinary link itself; true means the app took over the
        // blocked link instead of loading it.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://example.org/next")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://www.youtube.com/watch?v=1")))
        idleUntil(200) { false }
        // The refused link raises an alert whose message is the unsupported-website string.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.msg_unsupported_website),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun mediaResourceShowsTheDownloadButtonThatListsIt() {
        val server = serveClip(ByteArray(64_000) { it.toByte() })
        try {
            val browser = openBrowser("${server.base}/page.html")
            val binding = browser.binding!!
            // The floating button stays hidden until a media resource is seen.
            assertEquals(View.GONE, binding.btnFloatingWeb.visibility)
            // Reporting the clip's URL as a loaded resource is what triggers media detection.
            binding.webView.webViewClient.onLoadResource(binding.webView, "${server.base}/clip")
            assertTrue(idleUntil { binding.btnFloatingWeb.visibility == View.VISIBLE })

            tap(binding.btnFloatingWeb)
            var sheet: DetectedMediaBottomSheetFragment? = null
            assertTrue(idleUntil { sheet = openedSheet(); sheet != null })
            // Exactly one detected media item, the clip, is expected in the adapter's list.
            val media = (sheet!!.binding!!.recyclerViewDetectedMedia.adapter as DetectedMediaAdapter).detectedMediaList.single()
            assertEquals("${server.base}/clip", media.url)
            // The download service names the file <name>.<type>.
            assertEquals("mp4", media.type)
            val row = sheetRow(sheet!!)
            assertEquals(media.name, row.findViewById<TextView>(R.id.textMediaName)!!.text.toString())
        } finally {
            server.stop(0)
        }
    }

    /**
     * Fixed media passed to the sheet; tests compare the started service's parcel against it.
     */
    private val listed = WebMedia("", "Clip", "https://media.example/clip.mp4", null, null,
        "https://media.example/", null, "2048", "mp4", "https://media.example/", "media.example")

    /** The detected-media sheet listing [listed], opened from the browser as its download button does. */
    private fun openSheetWithMedia(): DetectedMediaBottomSheetFragment {
        openBrowser("https://media.example/")
        // Goes straight to the sheet through the browser's nav action, skipping detection, with
        // listed as its only item.
        browserHost().navController.navigate(
            BrowserFragmentDirections.actionBrowserFragmentToDetectedMediaBottomSheet(arrayOf(listed)))
        var sheet: DetectedMediaBottomSheetFragment? = null
        assertTrue(idleUntil { sheet = openedSheet(); sheet != null })
        return sheet!!
    }

    @Test
    fun sheetDownloadStartsTheServiceWithTheMedia() {
        val sheet = openSheetWithMedia()
        tap(sheetRow(sheet).findViewById<View>(R.id.textDownload)!!)
        val started = shadowOf(app).nextStartedService
        // The started intent must target MediaDownloaderService, and its parcel must equal listed.
        assertEquals(MediaDownloaderService::class.java.name, started.component!!.className)
        val media = started.getBundleExtra("bundle_extra_media_download_data")!!
            .getParcelable("bundle_extra_web_media", WebMedia::class.java)
        assertEquals(listed, media)
    }

    @Test
    fun sheetRenameChangesTheRowName() {
        val sheet = openSheetWithMedia()
        tap(sheetRow(sheet).findViewById<View>(R.id.btnRename)!!)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The spaces around the typed name are expected to be trimmed before the row shows it.
        dialog.findViewById<TextView>(R.id.etInput)!!.text = "  Holiday clip "
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // The positive button dismisses the dialog; the row's text updates later, hence the wait.
        assertFalse(dialog.isShowing)
        assertTrue(idleUntil { sheetRow(sheet).findViewById<TextView>(R.id.textMediaName)!!.text.toString() == "Holiday clip" })
    }
}
