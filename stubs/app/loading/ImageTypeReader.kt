// Stand-in for Glide's private ImageHeaderParserUtils.TypeReader under the name app/compat/MultiHolder
// implements: reads an image type with one header parser.
package app.loading

import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

interface ImageTypeReader {
    @Throws(IOException::class)
    fun getType(parser: ImageHeaderParser): ImageHeaderParser.ImageType
}
