// Stands for firebase-encoders' EncoderConfig (not served): a registry of encoders by type.
package encoding

interface EncoderConfig {
    fun registerEncoder(type: Class<*>, encoder: Any): EncoderConfig
}
