// Stands for firebase-encoders-json's JsonDataEncoderBuilder (not served): it holds the encoder
// registered for each type, the value encoders, the fallback encoder and whether null values are
// left out.
package jsonencoding

import encoding.EncoderConfig

class JsonEncoderBuilder : EncoderConfig {
    @JvmField val objectEncoders = HashMap<Class<*>, Any>()
    @JvmField val valueEncoders = HashMap<Class<*>, Any>()
    @JvmField var fallbackEncoder: Any? = null
    @JvmField var ignoreNullValues = false

    override fun registerEncoder(type: Class<*>, encoder: Any): JsonEncoderBuilder {
        // Unlike JsonDataEncoderBuilder, this leaves any value encoder for the type in place.
        objectEncoders[type] = encoder
        return this
    }
}
