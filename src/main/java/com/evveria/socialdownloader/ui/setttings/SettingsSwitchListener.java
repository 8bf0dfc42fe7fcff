package com.evveria.socialdownloader.ui.setttings;

import android.widget.CompoundButton;

import java.lang.reflect.Field;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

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
        // Branches 0 to 2 cast the target to Function1 and route to vibrate, sound and ads
        // block; any other value treats it as a Chip.
        switch (branch) {
            case 0:
                SettingsFragment.onVibrateCheckedChanged((Function1) target, compoundButton, isChecked);
                break;
            case 1:
                SettingsFragment.onSoundCheckedChanged((Function1) target, compoundButton, isChecked);
                break;
            case 2:
                SettingsFragment.onAdsBlockCheckedChanged((Function1) target, compoundButton, isChecked);
                break;
            default:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
                        chipCheckedChangeListener((Chip) target);
                // The chip may have no listener of its own set, in which case the change is
                // dropped.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    break;
                }
                break;
        }
    }

    // Chip keeps the listener given to setOnCheckedChangeListener in a private field without a
    // getter, so it is read reflectively; null when it cannot be read.
    private static CompoundButton.OnCheckedChangeListener chipCheckedChangeListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public SettingsSwitchListener(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }
}
