/*
 * A foreground service that downloads queued media one item at a time. onStartCommand reads a
 * WebMedia from the intent, appends it to the shared companion queue and calls startNextDownload.
 * startNextDownload builds a file name and path, posts the foreground notification and launches
 * DownloadVideoTask on the IO scope. onMediaDownloadFinished drops the queue head, clears
 * currentDownload and updates the notification. It then starts the next item, or schedules
 * finishQueue three seconds later when the queue is empty. currentDownload acts as the lock: while
 * it is non-null, startNextDownload returns at once.
 */
package com.evveria.socialdownloader.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.util.Log

import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.ui.MainActivity
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

import app.usecase.DownloadVideoUseCase
import app.usecase.SaveNewVideoLocalUseCase
import usecase.GetSoundOnDownloadCompleteUseCase
import app.usecase.IncreaseUnReadMediaDownloadsNumberUseCase

import app.download.BaseDownloadService
import app.download.DownloadBinder
import download.MediaDownloadState as DownloadItem
import app.download.DownloadQueueFlusher
import app.download.DownloadVideoTask
import app.download.SoundSettingCollector
import app.download.VibrateSettingCollector

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.app.ServiceCompat

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlinx.coroutines.CoroutineScope

import org.threeten.bp.Clock
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import usecase.GetVibrateOnDownloadCompleteUseCase

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow

class MediaDownloaderService : BaseDownloadService() {

    companion object {
        @JvmField
        val downloadQueue = ArrayList<DownloadItem>()

        @JvmField
        val downloadStates = MutableSharedFlow<List<DownloadItem>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(emptyList()) }

        /**
         * Queues the WebMedia held in [data] under "bundle_extra_web_media" and starts the service.
         */
        fun start(context: Context, data: Bundle) {
            // The caller's bundle is nested under one key, and onStartCommand unwraps it under
            // that same key.
            val intent = Intent(context, MediaDownloaderService::class.java)
            intent.putExtra("bundle_extra_media_download_data", data)
            ContextCompat.startForegroundService(context, intent)
        }
    }

    @Inject
    lateinit var downloadVideoUseCase: DownloadVideoUseCase

    @Inject
    lateinit var saveNewVideoLocalUseCase: SaveNewVideoLocalUseCase

    @Inject
    lateinit var getSoundOnDownloadCompleteUseCase: GetSoundOnDownloadCompleteUseCase

    @Inject
    lateinit var getVibrateOnDownloadCompleteUseCase: GetVibrateOnDownloadCompleteUseCase

    @Inject
    lateinit var increaseUnReadMediaDownloadsNumberUseCase: IncreaseUnReadMediaDownloadsNumberUseCase

    private val binder: DownloadBinder = DownloadBinder()
    /**
     * The SupervisorJob keeps one failed child, such as a download, from cancelling its siblings,
     * such as the settings collectors. onDestroy cancels the whole scope.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Inject
    lateinit var handler: Handler

    var isCancelled = false
    var isPaused = false
    /**
     * Non-null from the moment startNextDownload picks an item until onMediaDownloadFinished or
     * onDestroy clears it.
     */
    var currentDownload: DownloadItem? = null
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null
    var notificationId = 0

    // Kept up to date from the settings by SoundSettingCollector and VibrateSettingCollector.
    var isNotificationSoundOn = true
    var isVibrateOn = true

    fun onMediaDownloadFinished() {
        // Guards removeAt(0), which would throw on an empty queue.
        if (downloadQueue.size > 0) {
            downloadQueue.removeAt(0)
        }
        currentDownload = null

        scope.launch { DownloadQueueFlusher().run() }

        notifyDownloadCompletion(false)

        // if there is other video to be downloaded then continue downloading
        if (downloadQueue.size == 0) {
            Log.d("MediaDownloaderService", "onMediaDownloadFinished: We finished the download queue")
            // finishQueue checks the queue again after the delay, so an item queued within these
            // three seconds keeps the service alive.
            handler.postDelayed({
                finishQueue()
            }, 3000)
        } else {
            startNextDownload()
        }

    }

    fun startNextDownload() {
        if (currentDownload != null) {
            Log.d("MediaDownloaderService", "pickMedia: there is running download ")
            return
        }

        // Callers must ensure the queue is not empty, since get(0) throws otherwise.
        // onStartCommand adds an item first, and onMediaDownloadFinished calls this only when the
        // size is above zero.
        val item = downloadQueue.get(0)
        currentDownload = item

        // Prepare the name of video name
        var name = item.media?.name ?: ""

        // fall back to a dated name when the name is empty or holds characters not allowed in file names
        if (name.isEmpty() || name.any { it in "\\:/*?\"<>|\t\n" }) {
            // This derives today's local date by hand. Take millis 1_700_000_000_123: epochSecond
            // is 1_700_000_000 and nanos is 123_000_000. The floorDiv and the double modulo keep
            // nanos in 0..999_999_999 even for negative millis. With an offset of +3600, the epoch
            // day is floorDiv(1_700_003_600, 86400), which is 19675.
            val clock = Clock.system(ZoneId.systemDefault())
            val currentTimeMillis = System.currentTimeMillis()
            val instant = Instant.ofEpochSecond(
                Math.floorDiv(currentTimeMillis, 1000L),
                ((currentTimeMillis % 1000 + 1000) % 1000) * 1000000
            )
            val offset = clock.zone.rules.getOffset(instant)
            // LocalDate prints in ISO year-month-day form, so the name becomes "video_" followed
            // by that date.
            name = "video_" + LocalDate.ofEpochDay(Math.floorDiv(instant.epochSecond + offset.totalSeconds, 86400L))
        }

        // Only the base name is capped at 50 characters, because the extension is appended
        // afterwards.
        if (name.length > 50) {
            name = name.substring(0, 50)
        }

        Log.d("MediaDownloaderService", "downloadMedia: name:$name")

        // get the directory that we will create the video file
        val dcimDir: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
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
                // dir stays null only when the folder was missing and mkdirs failed.
                dir = null
            }
        }
        val url = item.media?.url

        // create the file path that we will store the video
        val filePath = dir?.path + "/" + name + "." + item.media?.type

        // This writes the final path and name back onto the queued item. notifyDownloadMedia reads
        // name and type from currentDownload to build its title.
        this.currentDownload?.media?.localPath = filePath
        this.currentDownload?.media?.name = name

        // The notification comes first in both branches: it makes the service foreground.
        notifyDownloadMedia()
        if (!url.isNullOrEmpty()) {
            // start the video downloading process
            scope.launch {
                DownloadVideoTask(this@MediaDownloaderService, url, filePath, item.media).apply {
                    run()
                }
            }
        } else {
            // An item with no URL is finished at once, which removes it and moves on to the next.
            onMediaDownloadFinished()
        }
    }

    fun notifyDownloadCompletion(isSuccessful: Boolean) {
        Log.d("MediaDownloaderService", "finishCurrentNotification: success:$isSuccessful")
        if (isSuccessful) {
            notificationBuilder?.setContentText(getString(R.string.msg_download_done))
        } else {
            notificationBuilder?.setContentText(getText(R.string.msg_failed_to_download))
        }

        // Progress (0, 0, false) removes the bar, and setOngoing(false) lets the user dismiss it.
        // Reusing notificationId replaces the download's own notification rather than adding a new
        // one.
        notificationBuilder?.setProgress(0, 0, false)
        notificationBuilder?.setOngoing(false)
        notificationManager?.notify(
            notificationId,
            notificationBuilder?.build()
        )
    }

    /**
     * Stops the service once nothing is queued or running. The last notification is detached
     * first, so it stays after the service is gone.
     */
    fun finishQueue() {
        if (downloadQueue.isEmpty() && currentDownload == null) {
            // DETACH leaves the last notification on screen after the service stops.
            ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH)
            stopSelf()
        }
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

        // The channel id must match the one created in onCreate, or the notification is not shown
        // on O and above.
        val notificationBuilder = NotificationCompat.Builder(this, "SocialDownloader_download_channel_id").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(notificationMessage)
            setOngoing(true)
            // Later progress updates to this builder then change the notification without alerting
            // again.
            setOnlyAlertOnce(true)
            setContentIntent(pendingIntent)
            setProgress(100, 0, false)
        }
        this.notificationBuilder = notificationBuilder
        // 1..60: startForeground refuses the id 0.
        notificationId = LocalDateTime.now().second + 1
        // Values 1..60 fit in a byte, so toByte().toInt() leaves them unchanged. Two downloads
        // started within the same clock second get the same id and share one notification.
        startForeground(
            notificationId.toByte().toInt(),
            notificationBuilder.build()
        )
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from O onward. IMPORTANCE_LOW shows the notification
        // without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.download_notification_channel_name)
            val description =
                getString(R.string.download_notification_channel_description)
            val channel: NotificationChannel =
                NotificationChannel("SocialDownloader_download_channel_id", name, NotificationManager.IMPORTANCE_LOW)
            channel.setDescription(description)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Each collector runs in its own coroutine, so both update their setting at the same time.
        scope.launch {
            SoundSettingCollector(this@MediaDownloaderService).run()
        }
        scope.launch {
            VibrateSettingCollector(this@MediaDownloaderService).run()
        }

        // onCreate runs before any onStartCommand, so this manager is set before
        // notifyDownloadCompletion can use it.
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MediaDownloaderService", "onDestroy: ")
        currentDownload = null
        // This cancels running downloads and both collectors. The companion queue and state flow
        // keep their contents.
        scope.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a START_STICKY restart the intent may be null, and media then ends up null.
        val mediaDownloadBundle = intent?.getBundleExtra("bundle_extra_media_download_data")

        Log.d("MediaDownloaderService", "onStartCommand:")

        // API 33 replaced the untyped getParcelable with a variant that takes the class.
        val media: WebMedia? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            mediaDownloadBundle?.getParcelable<WebMedia>("bundle_extra_web_media")
        } else {
            mediaDownloadBundle?.getParcelable("bundle_extra_web_media", WebMedia::class.java)
        }

        if (media == null) {
            return START_STICKY
        }

        // The item is appended at the end, and startNextDownload begins it only if nothing else is
        // running.
        downloadQueue.add((DownloadItem(media)))
        scope.launch { DownloadQueueFlusher().run() }
        startNextDownload()

        return START_STICKY
    }

}
