package app.di;

import component.ComponentMarker;

import viewmodel.ViewModelEntryPoint;

/**
 * Marker base giving ViewModel components their entry point.
 */
public abstract class BaseViewModelComponent implements ViewModelEntryPoint, ComponentMarker {
}
