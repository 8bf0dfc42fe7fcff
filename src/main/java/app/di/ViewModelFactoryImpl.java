package app.di;

import app.download.DownloadFactory;

import generated.GeneratedComponent;

/**
 * Holds the app component so it can reach its shared bindings.
 */
public final class ViewModelFactoryImpl implements DownloadFactory, GeneratedComponent {
    public final AppComponent singletonC;

    public ViewModelFactoryImpl(AppComponent appComponent) {
        this.singletonC = appComponent;
    }
}
