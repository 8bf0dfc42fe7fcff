// Stands for firebase-encoders-json's JsonDataEncoderBuilder (not served): it holds the encoder
// registered for each type.
package jsonencoding

import encoding.EncoderConfig

class JsonEncoderBuilder : EncoderConfig {
    private val objectEncoders = HashMap<Class<*>, Any>()

    override fun registerEncoder(type: Class<*>, encoder: Any): JsonEncoderBuilder {
        objectEncoders[type] = encoder
        return this
    }
}
