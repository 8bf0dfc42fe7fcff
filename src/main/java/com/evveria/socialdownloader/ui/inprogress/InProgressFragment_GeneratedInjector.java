/*
 * Declares the call a Hilt component uses to fill an InProgressFragment's fields.
 */
package com.evveria.socialdownloader.ui.inprogress;

public interface InProgressFragment_GeneratedInjector {
    void injectInProgressFragment(InProgressFragment inProgressFragment);
}
