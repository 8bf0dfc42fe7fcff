package app.di;

import component.ComponentMarker;

import retained.RetainedEntryPoint;

/**
 * Marker base tying activities to the retained component entry points.
 */
public abstract class BaseActivity implements RetainedEntryPoint, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2, ComponentMarker {
}
