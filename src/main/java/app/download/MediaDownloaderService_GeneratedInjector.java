package app.download;

import com.evveria.socialdownloader.services.MediaDownloaderService;

import dagger.hilt.android.components.ServiceComponent;

/**
 * The service component; the download service casts its component to this type to inject itself.
 */
public interface MediaDownloaderService_GeneratedInjector extends ServiceComponent {
    /**
     * Sets the service's use-case and handler fields. Called once from onCreate.
     */
    void injectMediaDownloaderService(MediaDownloaderService mediaDownloaderService);
}
