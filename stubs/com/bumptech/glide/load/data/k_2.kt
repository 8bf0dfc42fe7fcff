// Stand-in for an R8-merged Glide asset fetcher (kind picks the variant); it fetches the asset as a stream.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

class k_2(manager: AssetManager, path: String, @JvmField val kind: Int) : StreamAssetPathFetcher(manager, path)
