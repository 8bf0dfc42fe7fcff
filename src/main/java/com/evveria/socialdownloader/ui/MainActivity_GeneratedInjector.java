/*
 * Interface the activity component is cast to when filling MainActivity's fields.
 */
package com.evveria.socialdownloader.ui;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
