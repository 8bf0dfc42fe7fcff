/*
 * Runnable that runs one of two splash steps on a given SplashActivity, chosen by an integer fixed
 * at construction.
 */
package com.evveria.socialdownloader.ui.splash;

public final class SplashActivityTask implements Runnable {
    public final int branch;
    public final SplashActivity activity;

    // The branch selects which delayed splash step runs
    @Override
    public final void run() {
        int branch = this.branch;
        SplashActivity splashActivity = this.activity;
        // Only 0 selects the setup step; every other value, including negatives, runs the finish
        // step.
        switch (branch) {
            case 0:
                SplashActivity.onSetupDelayPassed(splashActivity);
                break;
            default:
                SplashActivity.onFinishDelayPassed(splashActivity);
                break;
        }
    }

    public SplashActivityTask(SplashActivity splashActivity, int branch) {
        this.branch = branch;
        this.activity = splashActivity;
    }
}
