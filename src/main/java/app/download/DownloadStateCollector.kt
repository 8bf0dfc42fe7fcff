/*
 * Reacts to each download state the repository emits for the service's current download. Progress
 * states update the ongoing notification and republish the queue. A completion runs the finishing
 * chores (sound, vibration, media scan, unread count, saving the record), drops the head of the
 * shared queue, and then either starts the next download or, if the queue is empty, finishes after
 * a 3 second delay. Failed states are stored on the current download, and they and any other state
 * are handed to the service's onMediaDownloadFinished.
 */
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
                service.currentDownload?.progress = value
                // The stored progress is read back here, so with no current download the state is
                // null and falls to the else branch, which reports completion with false.
                when (val state = service.currentDownload?.progress) {
                    is DownloadState.InProgress -> {
                        Log.d(tag, "updateMediaNotificationProgress: inProgress")

                        // Both values are rounded to whole units of the format, and the text puts
                        // total first: lengths 10.4 and 3.6 give "10 X / 4 X", where X is the
                        // format's name.
                        val total = state.length.roundToInt()
                        val current = state.total.roundToInt()
                        val message = "$total ${state.format.name} / $current ${state.format.name}"
                        val builder = service.notificationBuilder
                        // max is the total size, progress the downloaded part
                        builder?.setProgress(current, total, false)
                        builder?.setContentText(message)
                        service.notificationManager?.notify(service.notificationId, service.notificationBuilder?.build())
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
                // Publishes a fresh snapshot of the shared queue on each progress step.
                service.scope.launch {
                    DownloadQueueFlusher().run()
                }

            }

            DownloadState.Completed -> {
                service.currentDownload?.progress = value

                Log.d(tag, "downloadMedia: completed")
                if (service.isNotificationSoundOn) {
                    // create may return null, in which case the safe calls skip playback; the
                    // listener releases the player once the sound ends.
                    val notificationMediaPlayer =
                        MediaPlayer.create(service, R.raw.notification)
                    notificationMediaPlayer?.setOnCompletionListener { it.release() }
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
                // Asks the media scanner to index the finished file so it shows up through the
                // media store.
                service.currentDownload?.media?.localPath?.let {
                    MediaScannerConnection.scanFile(service.applicationContext, arrayOf(it), null, MediaScanCompletedListener())
                }

                val increaseUseCase = service.increaseUnReadMediaDownloadsNumberUseCase
                increaseUseCase.scope.launch {
                    UnreadCountIncrementer(increaseUseCase).run()
                }

                // Captured before currentDownload is cleared below, since the save runs later in
                // its own coroutine.
                val media = service.currentDownload?.media
                service.scope.launch { SaveVideoTask(service, media).run() }

                service.notifyDownloadCompletion(true)
                // The finished item is taken to be the queue's head; the guard avoids calling
                // removeAt on an empty list.
                if (MediaDownloaderService.downloadQueue.isNotEmpty()) {
                    MediaDownloaderService.downloadQueue.removeAt(0)
                }
                service.currentDownload = null
                service.scope.launch {
                    DownloadQueueFlusher().run()
                }

                // Size is checked after the removal: an empty queue finishes after 3000 ms on the
                // handler, and otherwise the next item starts right away.
                if (MediaDownloaderService.downloadQueue.size == 0) {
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
                    service.startNextDownload()
                }
            }

            is DownloadState.Failed -> {
                service.currentDownload?.progress = value
                Log.e(tag, "downloadMedia: failed${value.message}")
                // Failures keep their state on the current download, then leave completion
                // handling to the service.
                service.onMediaDownloadFinished()
            }
            else -> {
                Log.d(tag, "downloadMedia: idle")
                service.onMediaDownloadFinished()
            }
        }
    }
}
