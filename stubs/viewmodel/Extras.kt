// The view-model creation extras type as the project's merged lambdas name it: the public
// androidx.lifecycle.viewmodel.CreationExtras.
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

typealias Extras = CreationExtras
