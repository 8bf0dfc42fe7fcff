// Stand-in for the AppLovin MAX SDK entry point, which no registry here serves: it keeps the
// mediation provider and reports initialization to the listener on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private String mediationProvider;
    private boolean initialized;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        // This stub contacts no server; the real SDK fetches its configuration before reporting.
        new Handler(Looper.getMainLooper()).post(() -> {
            sdk.initialized = true;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
