package com.evveria.socialdownloader.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.util.Log

import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

import app.usecase.DownloadRepository
import app.usecase.MediaRepository
import app.usecase.SettingsRepository

import app.download.BaseDownloadService
import app.download.DownloadBinder
import app.download.DownloadItem
import app.download.DownloadQueueFlusher
import app.download.DownloadVideoTask
import app.download.SoundSettingCollector
import app.download.VibrateSettingCollector

import d0.a0_2

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import k8.f_2

import kotlinx.coroutines.launch

import app.config.l0_2

import oc.g_2
import oc.h_2

import app.messaging.ObjectHolder

import ub.f0_2

import x5.y_2

/**
 * Runs queued downloads one at a time. The head of downloadQueue is the item in progress.
 */
class MediaDownloaderService : BaseDownloadService() {

    companion object {
        /**
         * Lives in the companion, so queued items outlast any one service instance.
         */
        @JvmField
        val downloadQueue = ArrayList<DownloadItem>()

        @JvmField
        val events = y_2.b(0, null, 7)
    }

    @Inject
    lateinit var downloadRepository: DownloadRepository

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var preferences: ObjectHolder

    private val binder: DownloadBinder = DownloadBinder()
    private val scope = com.bumptech.glide.d_2.a(l0_2.E(f0_2.b, f_2.a()))

    lateinit var handler: Handler

    var isCancelled = false
    var isPaused = false
    var currentDownload: DownloadItem? = null
    var notificationManager: NotificationManager? = null
    var notificationBuilder: a0_2? = null
    var notificationId = 0

    var downloadListener: DownloadRepository? = null

    /**
     * Removes the finished head, then starts the next item or stops the service.
     */
    fun onMediaDownloadFinished() {
        // The size check keeps removeAt(0) from throwing on an empty queue.
        if (downloadQueue.size > 0) {
            downloadQueue.removeAt(0)
        }
        // This must be cleared before startNextDownload, whose guard otherwise returns without
        // starting anything.
        currentDownload = null

        scope.launch { DownloadQueueFlusher() }

        // This path always shows the failure message.
        finishCurrentNotification(false)

        // if there is other video to be downloaded then continue downloading
        if (downloadQueue.size == 0) {
            Log.d("MediaDownloaderService", "onMediaDownloadFinished: We finished the download queue")
            // The service stops 3 seconds after the queue empties.
            handler.postDelayed({
                stopSelf()
            }, 3000)
        } else {
            startNextDownload()
        }

    }

    /**
     * The queue must not be empty here, since get(0) throws on an empty list. Only one download
     * runs at a time.
     */
    fun startNextDownload() {
        if (currentDownload != null) {
            Log.d("MediaDownloaderService", "pickMedia: there is running download ")
            return
        }

        // The head is read, not removed; onMediaDownloadFinished removes it.
        val item = downloadQueue.get(0)
        currentDownload = item

        // Prepare the name of video name
        var name = item.media?.name ?: ""

        // fall back to a dated name when the name is empty or holds characters not allowed in file names
        if (name.isEmpty() || name.any { it in "\\:/*?\"<>|\t\n" }) {
            val clock = oc.a_2(oc.m_2.B())
            val currentTimeMillis = System.currentTimeMillis()
            // The double modulo keeps the sub-second part in 0..999 even for a negative time, e.g.
            // -1 ms gives 999.
            val instant = oc.f_2.t(
                ((currentTimeMillis % 1000 + 1000) % 1000).toInt() * 1000000,
                f_2.x(currentTimeMillis, 1000L)
            )
            val offset = clock.a.x().a(instant)
            // Local epoch seconds divided by 86400 give a day number.
            name = "video_" + g_2.I(f_2.x(instant.a + offset.b, 86400L))
        }

        // Names are capped at 50 characters, e.g. an 80-character title keeps its first 50.
        if (name.length > 50) {
            name = name.substring(0, 50)
        }

        Log.d("MediaDownloaderService", "downloadMedia: name:$name")

        // get the directory that we will create the video file
        val dcimDir: Any? = if (Build.VERSION.SDK_INT >= 30) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path
        } else {
            getExternalFilesDir(Environment.DIRECTORY_DCIM)
        }
        val videosDir = File("$dcimDir/Social Downloader")
        Log.d("FilesUtils", "getDownloadedVideosDirectory: dir:$videosDir")
        var dir: File? = videosDir
        if (!videosDir.exists()) {
            val created = videosDir.mkdirs()
            Log.d("FilesUtils", "getDownloadedVideosDirectory: created:$created")
            if (!created) {
                dir = null
            }
        }
        val url = item.media?.url

        // create the file path that we will store the video
        val filePath = dir?.path + "/" + name + "." + item.media?.type

        // This must be set before notifyDownloadMedia, which reads the item's name and type.
        this.currentDownload?.media?.localPath = filePath
        this.currentDownload?.media?.name = name

        // A missing or empty URL skips the download and moves on to the next queued item.
        if (!url.isNullOrEmpty()) {
            notifyDownloadMedia()
            // start the video downloading process
            scope.launch {
                DownloadVideoTask().apply {
                    execute(url, filePath, item.media)
                }
            }
        } else {
            onMediaDownloadFinished()
        }
    }

    fun finishCurrentNotification(isSuccessful: Boolean) {
        Log.d("MediaDownloaderService", "finishCurrentNotification: success:$isSuccessful")
        if (isSuccessful) {
            notificationBuilder?.c(getString(R.string.msg_download_done))
        } else {
            notificationBuilder?.c(getText(R.string.msg_failed_to_download))
        }

        notificationBuilder?.f(2, false)
        notificationManager?.notify(
            notificationId,
            notificationBuilder?.a()
        )
    }

    @SuppressLint("MissingPermission")
    private fun notifyDownloadMedia() {
        Log.d("MediaDownloaderService", "notifyDownloadMedia: ")
        // intent that we are going to do when user click on download notification
        val mainIntent: Intent = Intent(this, MainActivity::class.java)

        // create a pending intent to call the intent above while the notification clicked
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 1234, mainIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationMessage =
            "${currentDownload?.media?.name}.${currentDownload?.media?.type}"

        val notificationBuilder = a0_2(this, "SocialDownloader_download_channel_id").apply {
            y.icon = R.mipmap.ic_launcher
            d(notificationMessage)
            f(2, true)
            f(8, true)
            g = pendingIntent
            m = 100
            n = 0
            o = false
        }
        this.notificationBuilder = notificationBuilder
        notificationId = h_2.C().b.c.toInt()
        notificationManager?.notify(
            notificationId.toByte().toInt(),
            notificationBuilder.a()
        )
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        val context: Context = this

        // Channels exist only from API 26. Creating an existing channel again does not duplicate
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.download_notification_channel_name)
            val description =
                getString(R.string.download_notification_channel_description)
            d0.l0_2.r()
            val channel: NotificationChannel = d0.l0_2.j(name)
            channel.setDescription(description)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        scope.launch {
            SoundSettingCollector(context)
        }
        scope.launch {
            VibrateSettingCollector(context)
        }

        // Until this runs, notify calls are skipped through the null-safe call.
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MediaDownloaderService", "onDestroy: ")
        currentDownload = null
    }

    /**
     * Each start queues one item. After a sticky restart the intent is null, so nothing is queued.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val mediaDownloadBundle = intent?.getBundleExtra("bundle_extra_media_download_data")

        Log.d("MediaDownloaderService", "onStartCommand:")

        // The typed getParcelable overload exists only from API 33.
        val media: WebMedia? = if (Build.VERSION.SDK_INT < 33) {
            mediaDownloadBundle?.getParcelable<WebMedia>("bundle_extra_web_media")
        } else {
            mediaDownloadBundle?.getParcelable("bundle_extra_web_media", WebMedia::class.java)
        }

        if (media == null) {
            return START_STICKY
        }

        downloadQueue.add((DownloadItem(media)))
        // If a download is already running, this item waits until onMediaDownloadFinished reaches
        // it.
        startNextDownload()

        return START_STICKY
    }

}
