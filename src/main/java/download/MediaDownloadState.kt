package download

import com.evveria.socialdownloader.data.downloader.DownloadState
import com.evveria.socialdownloader.utils.web.mediadetection.model.WebMedia

/**
 * One queued download of the download service: the media and the last state its download
 * reported. While it runs, [progress] is a [DownloadState.InProgress] (length of total, in its
 * size format); null until the first report.
 */
class MediaDownloadState(val media: WebMedia) {
    /**
     * Null means there has been no report yet. Check for null before treating it as InProgress.
     */
    var progress: DownloadState? = null
}
