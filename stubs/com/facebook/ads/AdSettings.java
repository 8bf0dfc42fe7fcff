// Stand-in for the Meta Audience Network SDK settings, which no registry here serves.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }

    private static IntegrationErrorMode integrationErrorMode = IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE;

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        // This stub stores the mode but never reads it.
        integrationErrorMode = mode;
    }
}
