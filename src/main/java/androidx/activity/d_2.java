package androidx.activity;

import android.content.Context;

import androidx.fragment.app.c0_2;

import contextaware.ContextAvailableListener;

/**
 * Kind 0 calls j_2.a. Any other kind casts the owner to c0_2, which throws unless it is that
 * subtype.
 */
public final class d_2 implements ContextAvailableListener {
    public final int a;
    public final j_2 b;

    public d_2(j_2 owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        int kind = this.a;
        j_2 owner = this.b;
        switch (kind) {
            case 0:
                j_2.a(owner);
                break;
            default:
                c0_2.c((c0_2) owner);
        }

    }
}
