// Stand-in for the app's AppLovin init listener lambda; the app hands
// `new AppLovinInitListener(2)` to AppLovinSdk.initializeSdk as its init listener.
package app.callbacks;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public final int kind;

    public AppLovinInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovinSdk", "onSdkInitialized");
    }
}
