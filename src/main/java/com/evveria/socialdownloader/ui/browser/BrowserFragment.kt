/*
 * A WebView browser screen that finds playable media on the pages it shows and leads the user to
 * download it. onViewCreated picks a HomeWebsite from the navigation args, either given directly
 * or matched by host from the passed URL, and then bindContent sets up the toolbar, back handling
 * and the WebView in that order. On sites HomeWebsitesData does not support, every loaded resource
 * is checked on a VideoDetectingThread and hits are gathered in detectMediaList, which lights up
 * the floating button. On supported sites, the site's JavaScript is injected on a timer after each
 * page finishes, and its results reach onDownloadVideoClicked. currentUrl, currentCookies and
 * detectMediaList are shared between the WebView callbacks, the detection threads and the UI.
 */
package com.evveria.socialdownloader.ui.browser

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.databinding.FragmentBrowserBinding
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.utils.web.mediadetection.DownloadVideoListener
import com.evveria.socialdownloader.utils.web.mediadetection.HomeWebsitesData
import com.evveria.socialdownloader.utils.web.mediadetection.MediaDetectionJavaScriptInterface
import com.evveria.socialdownloader.utils.web.mediadetection.model.HomeWebsite
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import extensions.doOnDebouncedClick
import java.util.Collections
import javax.inject.Inject
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements DownloadVideoListener so that the media detection interface, built with this
 * fragment, can hand selected media back to onDownloadVideoClicked.
 */
class BrowserFragment :
        Hilt_BrowserFragment<FragmentBrowserBinding>(FragmentBrowserBinding::inflate),
        DownloadVideoListener {
    private val viewModel: BrowserViewModel by viewModels()
    private val args: BrowserFragmentArgs by navArgs()

    /**
     * Set only in onAttach, and only when the host activity is a MainActivity; otherwise it stays
     * null and the toolbar back button does nothing.
     */
    private var mainActivity: MainActivity? = null

    private var passedUrl: String? = null
    private var currentHomeWebsite: HomeWebsite? = null
    @Inject lateinit var handler: Handler
    /**
     * Changed only by a toolbar search submit and by setupWebView, not by links followed inside
     * the page; onLoadResource reads it to decide whether per-resource detection runs.
     */
    private var currentUrl: String? = null
    /**
     * Cookie string for the last finished page; detection threads and the WebMedia entries built
     * from their results reuse it.
     */
    private var currentCookies: String? = null

    /**
     * Lazy because resources can only be read once the fragment is attached to a context.
     */
    private val blockedSites by lazy { resources.getStringArray(R.array.blocked_sites).toList() }
    private val mediaDetectionJavaScriptInterface: MediaDetectionJavaScriptInterface =
            MediaDetectionJavaScriptInterface(this)
    private val sslDefaultFactory: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    /**
     * Synchronized because detection threads add to it in the background while the UI thread
     * clears it, counts it and copies it for navigation.
     */
    private val detectMediaList = Collections.synchronizedList(mutableListOf<WebMedia>())

    /**
     * Toolbar listeners and the back callback are registered before setupWebView, because
     * setupWebView ends by loading the first URL.
     */
    private fun bindContent(
            binding: FragmentBrowserBinding,
            uiState: Flow<UiState>,
            processAction: (Action) -> Unit
    ) {
        setupToolbar(binding)
        requireActivity()
                .onBackPressedDispatcher
                .addCallback(
                        viewLifecycleOwner,
                        object : OnBackPressedCallback(true) {
                            // Steps back through the WebView history first, and leaves the screen
                            // only when there is no page to return to.
                            override fun handleOnBackPressed() {
                                if (binding.webView.canGoBack()) {
                                    binding.webView.goBack()
                                } else {
                                    findNavController().popBackStack()
                                }
                            }
                        }
                )
        setupWebView(binding, uiState, processAction)
    }

    private fun setupToolbar(binding: FragmentBrowserBinding) {
        binding.toolbar.searchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // A valid URL is loaded as typed; anything else becomes a Google search, so
                    // "cute cats" loads the search URL with q=cute%20cats. isValidUrl is false for
                    // null, so the !! is reached only with a non-null query.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        currentUrl =
                                if (URLUtil.isValidUrl(query)) {
                                    query!!
                                } else {
                                    "https://www.google.com/search?q=${Uri.encode(query)}"
                                }
                        binding.webView.loadUrl(currentUrl!!)
                        return true
                    }

                    // Typing loads nothing; only a submit navigates.
                    override fun onQueryTextChange(newText: String?): Boolean {
                        return true
                    }
                }
        )

        // Goes through the fragment's own binding property rather than the parameter, so nothing
        // is wired if that property is null.
        this.binding?.toolbar?.backButton?.setOnClickListener { mainActivity?.closeBrowser() }
    }

    private fun setupWebView(
            binding: FragmentBrowserBinding,
            uiState: Flow<UiState>,
            processAction: (Action) -> Unit
    ) {
        Log.d(TAG, "setupWebView: ")
        with(binding.webView) {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                allowUniversalAccessFromFileURLs = false
                mediaPlaybackRequiresUserGesture = false
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                // The user agent is replaced only when the chosen home website defines one;
                // otherwise the WebView default stays.
                if (currentHomeWebsite?.userAgent != null) {
                    userAgentString = currentHomeWebsite?.userAgent
                }
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Exposes the detection interface to page JavaScript under its interfaceName, which
            // the injected site scripts call back into.
            addJavascriptInterface(
                    mediaDetectionJavaScriptInterface,
                    mediaDetectionJavaScriptInterface.interfaceName,
            )

            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

            // The WebViewClient gets only the ad-block flag mapped out of the UI state, while the
            // chrome client gets the action callback.
            handleWebClient(binding, uiState.map { it.adsBlockEnabled })
            handleWebChrome(binding, processAction)

            // A home website URL takes precedence. onViewCreated copies the passed URL into a
            // matched website, so both usually point at the same page.
            currentUrl = currentHomeWebsite?.url ?: passedUrl
            binding.toolbar.searchView.setQuery(currentUrl, false)

            // Supported sites rely on script-based detection, so the floating button used for
            // thread-detected media is hidden from the start.
            if (HomeWebsitesData.isSupportedUrl(currentUrl)) {
                this@BrowserFragment.binding?.btnFloatingWeb?.visibility = View.GONE
            }
            // With neither a home website nor a passed URL, nothing is loaded.
            currentUrl?.let(binding.webView::loadUrl)
        }
    }

    private fun handleWebClient(binding: FragmentBrowserBinding, adsBlockFlow: Flow<Boolean>) {
        lifecycleScope.launch {
            adsBlockFlow.collect {}
        }

        binding.webView.webViewClient =
                object : WebViewClient() {
                    // Cancels the navigation and shows a non-cancelable dialog when the URL's
                    // domain, as returned by getDomainName, equals any entry in blocked_sites.
                    // Returning from inside forEach leaves the whole method, so at most one dialog
                    // is shown per request; all other URLs get the default handling.
                    override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                    ): Boolean {
                        val url: String = request?.url.toString()
                        blockedSites.forEach { site ->
                            if (getDomainName(url) == site) {
                                MaterialAlertDialogBuilder(requireContext())
                                        .setCancelable(false)
                                        .setMessage(getString(R.string.msg_unsupported_website))
                                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        .show()
                                return true
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    // The list is cleared at each page start, so media found on an earlier page is
                    // not offered on the new one.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        Log.d(TAG, "onPageStarted: ")
                        showLoading()
                        detectMediaList.clear()
                    }

                    // Runs for every resource the page loads. Supported sites return early, while
                    // on other sites each resource starts its own VideoDetectingThread with the
                    // page URL, title and current cookies.
                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                        if (HomeWebsitesData.isSupportedUrl(currentUrl)) {
                            this@BrowserFragment.binding?.btnFloatingWeb?.visibility = View.GONE
                            return
                        }
                        object : VideoDetectingThread(
                                        context,
                                        url,
                                        view?.url,
                                        view?.title,
                                        currentCookies,
                                        null
                                ) {
                                    /**
                                     * Builds a WebMedia from the reported details plus the
                                     * fragment's current cookies; the arguments are positional, so
                                     * their order must match the WebMedia constructor.
                                     */
                                    override fun onVideoFound(
                                            size: String,
                                            type: String?,
                                            referer: String?,
                                            name: String?,
                                            page: String?,
                                            chunked: Boolean,
                                            website: String?,
                                            isAudio: Boolean,
                                            mediaUrl: String?
                                    ) {
                                        Log.d(TAG, "onVideoFound: ")
                                        val media =
                                                WebMedia(
                                                        "",
                                                        name,
                                                        mediaUrl,
                                                        null,
                                                        null,
                                                        referer,
                                                        currentCookies,
                                                        size,
                                                        type,
                                                        page,
                                                        website,
                                                        chunked
                                                )
                                        // Duplicates are decided by WebMedia equality, and only a
                                        // newly added entry re-animates the download button.
                                        if (!detectMediaList.contains(media)) {
                                            detectMediaList.add(media)
                                            this@BrowserFragment.binding?.animateDownloadButton()
                                        }
                                    }

                                    override fun onFinishedInspectingURL(found: Boolean) {}

                                    override fun onStartInspectingURL() {}
                                }
                                .start()
                    }

                    // Script detection is scheduled and the spinner hidden before the cookies are
                    // read, so currentCookies reflects cookies the finished page has set.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        Log.d(TAG, "onPageFinished: ")
                        startDetectingMedia()
                        hideLoading()
                        currentCookies = CookieManager.getInstance().getCookie(url)
                    }
                }
    }

    /**
     * Returns the Handler's result, which is false if the message could not be queued.
     */
    private fun startDetectingMedia(): Boolean {
        return handler.postDelayed(mediaDetectionRunnable, BrowserFragmentKt.DETECT_MEDIA_DELAY)
    }

    private fun stopDetectingMedia() {
        handler.removeCallbacks(mediaDetectionRunnable)
    }

    /**
     * The runnable re-posts itself only while the home website has a script, the interface is not
     * stopped and the fragment is visible. Once any of these fails, the chain ends until the next
     * onPageFinished schedules it again.
     */
    private val mediaDetectionRunnable: Runnable =
            object : Runnable {
                override fun run() {
                    if (currentHomeWebsite?.javaScript != null &&
                                    !mediaDetectionJavaScriptInterface.stopped &&
                                    isVisible
                    ) {
                        Log.d(TAG, "mediaDetectionRunnable:run media detection send ")
                        binding?.webView?.evaluateJavascript(
                                currentHomeWebsite?.javaScript!!,
                        ) {}
                        handler.postDelayed(this, BrowserFragmentKt.DETECT_MEDIA_DELAY)
                    }
                }
            }

    /**
     * The cast is guarded, so hosting this fragment in another activity leaves mainActivity null
     * instead of throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is MainActivity) {
            mainActivity = requireActivity() as MainActivity
        }
    }

    /**
     * Pausing the WebView together with the fragment suspends its page activity while the fragment
     * is not in the foreground.
     */
    override fun onPause() {
        Log.d(TAG, "onPause: ")
        binding?.webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        binding?.webView?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentHomeWebsite = args.homeWebsite
        passedUrl = args.url
        if (currentHomeWebsite == null && passedUrl.isNullOrEmpty().not()) {
            if (HomeWebsitesData.isSupportedUrl(passedUrl!!)) {
                Log.d("HomeWebsitesData", "getWebsite: url:" + passedUrl)
                var website: HomeWebsite? = null
                val hosts = HomeWebsitesData.hosts
                for (host in hosts) {
                    if (passedUrl?.contains(host) == true) {
                        Log.d("HomeWebsitesData", "getWebsite: host:" + host)
                        website =
                                HomeWebsitesData.websites.find { homeWebsite ->
                                    homeWebsite.url.contains(host)
                                }
                        if (website != null) {
                            Log.d("HomeWebsitesData", "getWebsite: website found " + website)
                            break
                        }
                    }
                }
                if (website != null) {
                    website = website.copy(url = passedUrl!!)
                }
                currentHomeWebsite = website
                Log.d(TAG, "onViewCreated: currentHomeWebsite:$currentHomeWebsite")
            }
        }
        // Setup runs only if the view binding exists at this point.
        binding?.let { bindContent(it, viewModel.uiState, viewModel::processAction) }
    }

    /**
     * Runs the selected media URL through one more VideoDetectingThread, with the page URL and the
     * media's referer, to complete the entry. It then mutates that same WebMedia before opening
     * the confirm sheet.
     */
    override fun onDownloadVideoClicked(media: WebMedia?) {
        Log.d(TAG, "onDownloadVideoClicked:Media: $media")
        object :
                VideoDetectingThread(
                        context,
                        media?.url,
                        currentHomeWebsite?.url ?: passedUrl,
                        "",
                        currentCookies,
                        media?.referer
                ) {
                    override fun onVideoFound(
                            size: String,
                            type: String?,
                            referer: String?,
                            name: String?,
                            page: String?,
                            chunked: Boolean,
                            website: String?,
                            isAudio: Boolean,
                            mediaUrl: String?,
                    ) {
                        Log.d(TAG, "onVideoFound: ")
                        // Type, page, website and cookies are filled only when still missing, and
                        // name only when a non-empty one is reported. chunked and size always take
                        // the newly reported values.
                        if (media?.type == null) {
                            media?.type = type
                        }
                        if (name.isNullOrEmpty().not()) {
                            media?.name = name
                        }
                        if (media?.page == null) {
                            media?.page = page
                        }
                        if (media?.website == null) {
                            media?.website = website
                        }
                        if (media?.cookies == null) {
                            media?.cookies = currentCookies
                        }
                        media?.chunked = chunked
                        media?.size = size

                        // Navigation is posted through the injected handler rather than done
                        // directly inside the detection callback.
                        handler.post {
                            val navDirections =
                                    BrowserFragmentDirections.actionBrowserFragmentToDownloadConfirmBottomSheet(
                                            media,
                                    )
                            findNavController().navigate(navDirections)
                        }
                    }

                    override fun onFinishedInspectingURL(found: Boolean) {}

                    override fun onStartInspectingURL() {}
                }
                .start()
    }

    private fun handleWebChrome(binding: FragmentBrowserBinding, processAction: (Action) -> Unit) {
        binding.webView.webChromeClient =
                object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        Log.d(
                                TAG,
                                "onConsoleMessage: " +
                                        consoleMessage.message() +
                                        " -- From line " +
                                        "${consoleMessage.lineNumber()} " +
                                        consoleMessage.sourceId()
                        )
                        return super.onConsoleMessage(consoleMessage)
                    }

                    // Each new title sends the WebView's current title and URL to the view model
                    // as OnNewPageData.
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        val viewTitle = view?.title
                        val viewUrl = view?.url
                        processAction(Action.OnNewPageData(viewTitle, viewUrl))
                    }
                }
    }

    /**
     * The isAdded guard stops callbacks from detection threads that arrive after the fragment has
     * left its activity, before requireActivity could throw. The UI work is moved onto the main
     * thread.
     */
    private fun FragmentBrowserBinding.animateDownloadButton() {
        if (!isAdded) {
            return
        }
        requireActivity().runOnUiThread {
            btnFloatingWeb.let { btn ->
                btn.visibility = View.VISIBLE

                // The click listener is replaced on every call. Because the list is copied inside
                // the lambda, the sheet receives the media known at the moment of the click.
                btn.doOnDebouncedClick {
                    findNavController()
                            .navigate(
                                    BrowserFragmentDirections
                                            .actionBrowserFragmentToDetectedMediaBottomSheet(
                                                    detectMediaList.toTypedArray()
                                            )
                            )
                }

                // A non-empty list tints the button opal_500 and plays the expand animation; an
                // empty list resets it to white.
                if (detectMediaList.size > 0) {
                    btn.backgroundTintList = resources.getColorStateList(R.color.opal_500, null)

                    val anim =
                            AnimationUtils.loadAnimation(
                                    requireActivity(),
                                    R.anim.expand_in,
                            )
                    btn.startAnimation(anim)
                } else {
                    btn.backgroundTintList = resources.getColorStateList(R.color.white, null)
                }
            }
        }
    }

    /**
     * Removes the pending detection runnable so that it cannot evaluate script on a WebView whose
     * view is being destroyed.
     */
    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        stopDetectingMedia()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "BrowserFragment"
    }
}
