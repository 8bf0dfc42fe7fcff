// Stand-in for an R8-renamed Glide URL loader as app/compat/MultiHolder builds it: it keeps the cache of
// resolved URL models.
package app.network

import app.model.Loader
import com.bumptech.glide.load.model.ModelCache

class UrlLoader(@JvmField val cache: ModelCache<*, *>) : Loader
