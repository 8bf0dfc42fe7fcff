// Stand-in for a minifier-merged lambda class (it exists in no public library); the app hands
// `new p_2(2)` to AppLovinSdk.initializeSdk as its init listener.
package com.applovin.exoplayer2.m;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class p_2 implements AppLovinSdk.SdkInitializationListener {
    public final int kind;

    public p_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Log.d("AppLovinSdk", "onSdkInitialized");
    }
}
