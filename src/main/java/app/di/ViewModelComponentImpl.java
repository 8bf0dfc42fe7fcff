/*
 * Hilt view-model component that owns one SwitchingProvider2 per view model, indices 0 to 7. It
 * publishes them in a map keyed by fully qualified class name, so Hilt's factory can find the
 * provider for a requested view model. The providers reach app-wide dependencies through the
 * stored AppComponent. The ActivityRetainedComponentImpl argument is not kept.
 */
package app.di;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends BaseViewModelComponent {

    public final AppComponent appComponent;
    public SwitchingProvider2 browserProvider;
    public SwitchingProvider2 downloadsProvider;
    public SwitchingProvider2 familyAppsProvider;
    public SwitchingProvider2 historyProvider;
    public SwitchingProvider2 homeProvider;
    public SwitchingProvider2 mainProvider;
    public SwitchingProvider2 settingsProvider;
    public SwitchingProvider2 splashProvider;

    /**
     * The providers are created eagerly but build nothing until get(), and each index matches a
     * case in SwitchingProvider2.get.
     */
    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.browserProvider = new SwitchingProvider2(this, 0);
        this.downloadsProvider = new SwitchingProvider2(this, 1);
        this.familyAppsProvider = new SwitchingProvider2(this, 2);
        this.historyProvider = new SwitchingProvider2(this, 3);
        this.homeProvider = new SwitchingProvider2(this, 4);
        this.mainProvider = new SwitchingProvider2(this, 5);
        this.settingsProvider = new SwitchingProvider2(this, 6);
        this.splashProvider = new SwitchingProvider2(this, 7);
    }

    /**
     * The view model providers by class name, the keys that ActivityComponentImpl collects.
     */
    @Override
    public Map<String, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // A new map is built on every call. Each key must equal the view model's class name
        // exactly, including the package spelled setttings as in its import, or the lookup misses.
        Map<String, Provider<androidx.lifecycle.ViewModel>> map = new HashMap<>();
        map.put("com.evveria.socialdownloader.ui.browser.BrowserViewModel", browserProvider);
        map.put("com.evveria.socialdownloader.ui.downloads.DownloadsViewModel", downloadsProvider);
        map.put("com.evveria.socialdownloader.ui.familyapps.FamilyAppsViewModel", familyAppsProvider);
        map.put("com.evveria.socialdownloader.ui.history.HistoryViewModel", historyProvider);
        map.put("com.evveria.socialdownloader.ui.home.HomeViewModel", homeProvider);
        map.put("com.evveria.socialdownloader.ui.MainViewModel", mainProvider);
        map.put("com.evveria.socialdownloader.ui.setttings.SettingsViewModel", settingsProvider);
        map.put("com.evveria.socialdownloader.ui.splash.SplashViewModel", splashProvider);
        return map;
    }

    /**
     * No view model is registered for assisted creation, so the assisted map is empty.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
