/*
 * Abstract Hilt view-model component type that also exposes the view model factory maps Hilt
 * reads.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

public abstract class BaseViewModelComponent implements ViewModelFactoriesEntryPoint, ViewModelComponent, GeneratedComponent {
}
