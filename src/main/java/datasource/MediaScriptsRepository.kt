package datasource

import com.evveria.socialdownloader.SocialDownloaderApp
import com.evveria.socialdownloader.utils.web.mediadetection.HomeWebsitesData
import kotlinx.coroutines.launch
import remote.MediaScriptsRemoteDataSource

/**
 * Repository of the media detection scripts: once built, it keeps each site's injected script set
 * to the one the remote node holds.
 */
class MediaScriptsRepository(val dataSource: MediaScriptsRemoteDataSource) {
    init {
        // This runs in the app scope, so the node is followed for the app's lifetime. Each change
        // replaces the Instagram script again.
        SocialDownloaderApp.appScope.launch {
            dataSource.getMediaDetectionScripts().collect { scripts ->
                HomeWebsitesData.websites.find { it.id == "instagram" }?.javaScript = scripts.instagram
            }
        }
    }
}
