package app.download

import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import app.usecase.UnreadCountIncrementer
import com.evveria.socialdownloader.R
import com.evveria.socialdownloader.data.downloader.DownloadState
import com.evveria.socialdownloader.services.MediaDownloaderService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class DownloadStateCollector(private val service: MediaDownloaderService) : FlowCollector<DownloadState> {

    private val tag = "MediaDownloaderService"

    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.InProgress -> {
                Log.d(tag, "downloadMedia: inProgress")
                service.currentDownload?.downloadState = value
                when (val state = service.currentDownload?.downloadState) {
                    is DownloadState.InProgress -> {
                        Log.d(tag, "updateMediaNotificationProgress: inProgress")

                        val total = state.length.roundToInt()
                        val current = state.total.roundToInt()
                        val message = "$total ${state.format.name} / $current ${state.format.name}"
                        val builder = service.mediaNotificationBuilder
                        // max is the total size, progress the downloaded part
                        builder?.setProgress(current, total, false)
                        builder?.setContentText(message)
                        service.notificationManager?.notify(service.mediaNotificationId, service.mediaNotificationBuilder?.build())
                    }
                    DownloadState.Completed -> {
                        Log.d(tag, "updateMediaNotificationProgress:Completed ")
                        service.notifyDownloadCompletion(true)
                    }
                    is DownloadState.Failed -> {
                        Log.d(tag, "updateMediaNotificationProgress: Failed")

                        service.notifyDownloadCompletion(false)
                    }
                    else ->{
                        Log.d(tag, "updateMediaNotificationProgress: ")
                        service.notifyDownloadCompletion(false)
                    }
                }
                service.serviceScope.launch {
                    DownloadQueueFlusher().run()
                }

            }

            DownloadState.Completed -> {
                service.currentDownload?.downloadState = value

                Log.d(tag, "downloadMedia: completed")
                if (service.isNotificationSoundOn) {
                    val notificationMediaPlayer =
                        MediaPlayer.create(service, R.raw.notification)
                    notificationMediaPlayer?.start()
                }
                if (service.isVibrateOn) {
                    (service.getSystemService(Vibrator::class.java))?.let { vibrator ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(
                                VibrationEffect.createOneShot(
                                    500,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        } else {
                            vibrator.vibrate(500)
                        }
                    }
                }
                service.currentDownload?.media?.localPath?.let {
                    MediaScannerConnection.scanFile(service.applicationContext, arrayOf(it), null, MediaScanCompletedListener())
                }

                val increaseUseCase = service.increaseUnReadMediaDownloadsNumberUseCase
                increaseUseCase.scope.launch {
                    UnreadCountIncrementer(increaseUseCase).run()
                }

                val media = service.currentDownload?.media
                service.serviceScope.launch { SaveVideoTask(service, media).run() }

                service.notifyDownloadCompletion(true)
                if (MediaDownloaderService.mediaQueue.isNotEmpty()) {
                    MediaDownloaderService.mediaQueue.removeAt(0)
                }
                service.currentDownload = null
                service.serviceScope.launch {
                    DownloadQueueFlusher().run()
                }

                if (MediaDownloaderService.mediaQueue.size == 0) {
                    Log.d(
                        tag,
                        "onMediaDownloadFinished: We finished the download queue"
                    )
                    service.handler.postDelayed(
                            {
                                service.finishQueue()
                            },
                        3000
                    )

                } else {
                    service.startMediaDownload()
                }
            }

            is DownloadState.Failed -> {
                service.currentDownload?.downloadState = value
                Log.e(tag, "downloadMedia: failed${value.message}")
                service.downloadNextMedia()
            }
            else -> {
                Log.d(tag, "downloadMedia: idle")
                service.downloadNextMedia()
            }
        }
    }
}
