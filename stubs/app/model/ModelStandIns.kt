// Stand-ins for R8-merged Glide model-loader pieces as app/compat/MultiHolder names them (a loader
// factory building from a registry, an asset loader); their merged shapes (kind arguments, no
// teardown) match no public Glide type, so each holds what it is built with.
package app.model

import android.content.res.AssetManager
import com.bumptech.glide.load.data.k_2

/** A model loader. */
interface Loader

/** The registry loaders are built from. */
class LoaderRegistry

/** Builds a loader from the registry. */
interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

/** A source of models for a loader. */
interface LoaderSource

/** Builds the fetcher for one asset path. */
interface AssetFetcherProvider {
    fun buildFetcher(manager: AssetManager, path: String): k_2
}

/** Loads asset paths: each fetch goes through the provider. */
class AssetLoader(@JvmField val assets: AssetManager, @JvmField val provider: AssetFetcherProvider) : Loader {
    fun fetcher(path: String): k_2 = provider.buildFetcher(assets, path)
}
