package com.evveria.socialdownloader.ui.setttings;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import functions.CheckedAction;

/**
 * One listener class serves several switches; the branch number picks the handler and the target's
 * type depends on it.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int branch;
    public final Object target;

    // The branch selects which handler receives the checked state change
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int branch = this.branch;
        Object target = this.target;
        // Branches 0 to 2 cast the target to CheckedAction and route to vibrate, sound and ads
        // block; any other value treats it as a Chip.
        switch (branch) {
            case 0:
                SettingsFragment.onVibrateCheckedChanged((CheckedAction) target, compoundButton, isChecked);
                break;
            case 1:
                SettingsFragment.onSoundCheckedChanged((CheckedAction) target, compoundButton, isChecked);
                break;
            case 2:
                SettingsFragment.onAdsBlockCheckedChanged((CheckedAction) target, compoundButton, isChecked);
                break;
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
                        ((Chip) target).r;
                // The chip may have no listener of its own set, in which case the change is
                // dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
        }
    }

    public SettingsSwitchListener(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }
}
