// Stand-in for an R8-merged Glide model loader that app/compat/MultiHolder kind 15 builds (no public Glide
// type has its merged shape): a loader driven by a callback holder, kept with its kind.
package app.model

import app.compat.CallbackHolder

class CallbackLoader(@JvmField val callbacks: CallbackHolder, @JvmField val kind: Int) : Loader
