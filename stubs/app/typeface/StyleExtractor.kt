// Stand-in for androidx.core's private TypefaceCompatBaseImpl.StyleExtractor under the name
// app/compat/MultiHolder implements: reads a font's style.
package app.typeface

interface StyleExtractor {
    fun isItalic(font: Any): Boolean
    fun getWeight(font: Any): Int
}
