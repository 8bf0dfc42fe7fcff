/*
 * Fragment that shows only the fragment_blank layout.
 */
package com.evveria.socialdownloader.ui.blank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evveria.socialdownloader.R;

import kotlin.jvm.internal.Intrinsics;

public final class BlankFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; a null inflater throws before inflation.
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
