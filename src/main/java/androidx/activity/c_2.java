package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.v0_2;

import savedstate.BundleProvider;

/**
 * Saves state for one of three targets, picked by kind. Any kind other than 0 or 1 treats the
 * target as a v0_2.
 */
public final class c_2 implements BundleProvider {
    public final int a;
    public final Object b;

    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                return j_2.b((j_2) target);
            case 1:
                return c0_2.d((c0_2) target);
            default:
                return ((v0_2) target).W();
        }
    }
}
