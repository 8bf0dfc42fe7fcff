// Stands for a minified Glide module interface that applies options to the GlideBuilder.
package modules

import com.bumptech.glide.GlideBuilder

interface GlideModuleHook {
    fun applyOptions(glide: GlideBuilder?)
}
