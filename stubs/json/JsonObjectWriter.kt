// Stands for firebase-encoders-json's JsonValueObjectEncoderContext (not served): writes a value as
// JSON to a writer. Strings, numbers, booleans, maps, collections and arrays get their JSON form;
// any other object is written as its string.
package json

import org.json.JSONObject
import java.io.Writer

class JsonObjectWriter(
    @JvmField val writer: Writer,
    @JvmField val objectEncoders: Map<Class<*>, Any>,
    @JvmField val valueEncoders: Map<Class<*>, Any>,
    @JvmField val fallbackEncoder: Any?,
    @JvmField val ignoreNullValues: Boolean,
) {
    fun write(value: Any?): JsonObjectWriter {
        when (value) {
            null -> writer.write("null")
            is String -> writer.write(JSONObject.quote(value))
            is Number, is Boolean -> writer.write(value.toString())
            is Map<*, *> -> {
                writer.write("{")
                var first = true
                for ((key, item) in value) {
                    if (item == null && ignoreNullValues) continue
                    if (!first) writer.write(",")
                    first = false
                    writer.write(JSONObject.quote(key.toString()))
                    writer.write(":")
                    write(item)
                }
                writer.write("}")
            }
            is Iterable<*> -> writeArray(value.iterator())
            is Array<*> -> writeArray(value.iterator())
            else -> writer.write(JSONObject.quote(value.toString()))
        }
        return this
    }

    private fun writeArray(items: Iterator<*>) {
        writer.write("[")
        var first = true
        for (item in items) {
            if (!first) writer.write(",")
            first = false
            write(item)
        }
        writer.write("]")
    }

    fun close() = writer.flush()
}
