// Stand-ins for minified Google Mobile Ads internals that AppHelper uses (names as the minifier
// left them, not those of any public library): the small interfaces AppHelper implements, Tink's
// AES-EAX key parsing pieces bundled in the ads SDK (t41/r41 serialization, o61 key proto,
// wn0/b21 parameters, a21 variant, qw key builder), ExoPlayer's codec info (xk1, jl1, fs0) and
// extractor type (f_2), and a few holders. Only the members AppHelper calls.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Build
import java.io.IOException
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.util.regex.Pattern
import keys.Key
import org.json.JSONObject

// ---- Interfaces AppHelper implements ----

/** Builds a value from a JSON object. */
interface jr {
    fun B(json: JSONObject?): Any?
}

/** Delivers an event to a listener. */
interface h40 {
    fun zza(listener: Any?)
}

/** Maps a source to a value. */
interface fq0 {
    fun d(source: lw): Any?
}

/** Parses a serialized key (Tink KeyParser). */
interface wk {
    @Throws(GeneralSecurityException::class)
    fun y(serialization: t41): Key
}

/** Told about a change of an enabled state. */
interface t50 {
    fun w(enabled: Boolean, context: Context?, listener: s20?)
}

/** Supplies a constructor (ExoPlayer's extension ConstructorSupplier). */
interface y31 {
    fun zza(): Constructor<*>?
}

/** Scores a candidate (ExoPlayer's MediaCodecUtil ScoreProvider). */
interface il1 {
    fun zza_2(o: Any?): Int
}

/** Maps a failure to a fallback value. */
interface a_2 {
    fun zza_3(o: Any?): Any?
}

// ---- Holders and value types ----

/** A source of values. */
interface lw

/** A source whose entry a holds its value b. */
class hl(@JvmField val a: Entry) : lw {
    class Entry(@JvmField val b: Any?)
}

/** A value built from a JSON object. */
class mp(@JvmField val a: JSONObject?)

/** A listener type passed to t50.w. */
interface s20

/** A media extractor type (ExoPlayer's Extractor). */
interface f_2

/** Codec info: a is the codec name. */
class xk1(@JvmField val a: String)

/** MediaCodecUtil: a is the pattern of a codec profile number. */
object jl1 {
    @JvmField
    val a: Pattern = Pattern.compile("^\\D?(\\d+)$")
}

/** Util: a is the device's SDK level. */
object fs0 {
    @JvmField
    val a: Int = Build.VERSION.SDK_INT
}

// ---- Tink AES-EAX key parsing ----

/** A protobuf message could not be parsed (InvalidProtocolBufferException). */
class pb1(message: String) : IOException(message)

/** A serialized key (ProtoKeySerialization). */
abstract class t41

/** A proto key serialization: a type URL, c serialized key, n output prefix type (unboxed), o id requirement. */
class r41(@JvmField val a: String, @JvmField val c: ByteArray, @JvmField val n: Int, @JvmField val o: Int?) : t41()

/** Protobuf extension registry; c is the empty one. */
class va1 private constructor() {
    companion object {
        @JvmField
        val c = va1()
    }
}

/** A key parser for one type URL. */
class k41(@JvmField val typeUrl: String)

/** AES-EAX proto serialization: a is its key parser. */
class c21 private constructor() {
    companion object {
        @JvmField
        val a = k41("type.googleapis.com/google.crypto.tink.AesEaxKey")
    }
}

/** Output prefix variant of AES-EAX parameters. */
class a21 private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val b = a21("TINK")
        @JvmField
        val c = a21("CRUNCHY")
        @JvmField
        val d = a21("NO_PREFIX")
    }
}

/** AES-EAX parameters: key, IV and tag sizes in bytes, and the variant. */
class b21(@JvmField val keySize: Int, @JvmField val ivSize: Int, @JvmField val tagSize: Int, @JvmField val variant: a21)

/** Builder of b21: a key size, b IV size, c tag size, d variant. */
class wn0 {
    /**
     * These take any size; Tink's builder rejects unsupported key, IV and tag sizes as they are
     * set.
     */
    @JvmField
    var a: Int? = null
    @JvmField
    var b: Int? = null
    @JvmField
    var c: Int? = null
    @JvmField
    var d: a21? = null

    @Throws(GeneralSecurityException::class)
    fun s0(): b21 {
        val keySize = a ?: throw GeneralSecurityException("Key size is not set")
        val ivSize = b ?: throw GeneralSecurityException("IV size is not set")
        val tagSize = c ?: throw GeneralSecurityException("Tag size is not set")
        return b21(keySize, ivSize, tagSize, d ?: a21.d)
    }
}

/** Secret key bytes: i copies them. */
object p7_2 {
    @JvmStatic
    fun i(bytes: ByteArray): ByteArray = bytes.copyOf()
}

/** Key builder: b parameters, c key bytes, d id requirement; d() builds the key. */
class qw(@JvmField val kind: Int) {
    @JvmField
    var b: b21? = null
    @JvmField
    var c: ByteArray? = null
    @JvmField
    var d: Int? = null

    @Throws(GeneralSecurityException::class)
    fun d(): Key {
        val parameters = b ?: throw GeneralSecurityException("Cannot build without parameters")
        val keyBytes = c ?: throw GeneralSecurityException("Cannot build without key bytes")
        if (keyBytes.size != parameters.keySize) {
            throw GeneralSecurityException("Key size mismatch")
        }
        if ((parameters.variant === a21.d) != (d == null)) {
            throw GeneralSecurityException("An id requirement is needed exactly when the variant has a prefix")
        }
        return Key(parameters, keyBytes, d)
    }
}

/**
 * The AesEaxKey proto message: version (field 1), params (field 2, holding iv_size as field 1)
 * and key_value (field 3). y parses it from its wire form.
 */
class o61 private constructor(private val version: Int, private val params: Params, private val keyValue: KeyValue) {
    class Params(private val ivSize: Int) {
        fun v(): Int = ivSize
    }

    class KeyValue(private val bytes: ByteArray) {
        fun t(): Int = bytes.size
        fun c(): ByteArray = bytes.copyOf()
    }

    fun v(): Int = version
    fun z(): Params = params
    fun A(): KeyValue = keyValue

    companion object {
        @JvmStatic
        @Throws(pb1::class)
        fun y(data: ByteArray, registry: va1): o61 {
            val reader = Reader(data)
            var version = 0
            var ivSize = 0
            var key = ByteArray(0)
            while (!reader.atEnd()) {
                // A tag of 0 is skipped as a varint here; protobuf rejects it as an invalid tag.
                when (val tag = reader.varint().toInt()) {
                    8 -> version = reader.varint().toInt()
                    18 -> {
                        val params = Reader(reader.bytes())
                        while (!params.atEnd()) {
                            val paramTag = params.varint().toInt()
                            if (paramTag == 8) ivSize = params.varint().toInt() else params.skip(paramTag)
                        }
                    }
                    26 -> key = reader.bytes()
                    else -> reader.skip(tag)
                }
            }
            return o61(version, Params(ivSize), KeyValue(key))
        }
    }

    private class Reader(private val data: ByteArray) {
        private var pos = 0

        fun atEnd(): Boolean = pos >= data.size

        fun varint(): Long {
            var shift = 0
            var result = 0L
            while (true) {
                if (pos >= data.size || shift >= 64) throw pb1("Malformed varint")
                val b = data[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        fun bytes(): ByteArray {
            val length = varint().toInt()
            if (length < 0 || length > data.size - pos) throw pb1("Truncated message")
            val out = data.copyOfRange(pos, pos + length)
            pos += length
            return out
        }

        /**
         * Group wire types 3 and 4 are rejected here, while protobuf skips over groups.
         */
        fun skip(tag: Int) {
            when (tag and 7) {
                0 -> varint()
                1 -> advance(8)
                2 -> bytes()
                5 -> advance(4)
                else -> throw pb1("Invalid wire type")
            }
        }

        private fun advance(count: Int) {
            if (count > data.size - pos) throw pb1("Truncated message")
            pos += count
        }
    }
}
