/*
 * Gathers many unrelated callbacks behind one stateless class: AppHelper implements a long list of
 * library and app interfaces, and most of its members either cast the argument to a concrete type
 * and delegate, or return a fixed default such as this, null, false, zero or the input unchanged.
 * The companion holds static helpers for navigation arguments and back-stack entries, saved-state
 * restore, emoji-aware deletion around the cursor and UTF-8 validation. Emoji deletion goes
 * through deleteSurroundingEmoji, which finds a range with computeStart and computeEnd or by plain
 * clamping, then hands it to deleteSpansInRange. The only shared mutable state is primary,
 * secondary and the navigator name map.
 */
package app.misc

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.inputmethod.InputConnection

import com.google.firebase.components.ComponentContainer
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import appupdate.AppUpdateService
import appupdate.AppUpdateServiceProxy
import appupdate.AppUpdateServiceStub
import appupdate.BinderAdapter


import okio.Buffer

import com.bumptech.glide.load.Option.CacheKeyUpdater

import callbacks.LifecycleCallback

import com.evveria.socialdownloader.R
import com.google.android.gms.ads.internal.client.zza
import com.google.android.gms.internal.ads.a21
import com.google.android.gms.internal.ads.b21
import com.google.android.gms.internal.ads.c21
import com.google.android.gms.internal.ads.fq0
import com.google.android.gms.internal.ads.fs0
import com.google.android.gms.internal.ads.h40
import com.google.android.gms.internal.ads.hl
import com.google.android.gms.internal.ads.il1
import com.google.android.gms.internal.ads.jl1
import com.google.android.gms.internal.ads.jr
import com.google.android.gms.internal.ads.k41
import com.google.android.gms.internal.ads.lw
import com.google.android.gms.internal.ads.mp
import com.google.android.gms.internal.ads.o61
import com.google.android.gms.internal.ads.p7_2
import com.google.android.gms.internal.ads.pb1
import com.google.android.gms.internal.ads.qw
import com.google.android.gms.internal.ads.r41
import com.google.android.gms.internal.ads.s20
import com.google.android.gms.internal.ads.t41
import com.google.android.gms.internal.ads.t50
import com.google.android.gms.internal.ads.va1
import com.google.android.gms.internal.ads.wk
import com.google.android.gms.internal.ads.wn0
import com.google.android.gms.internal.ads.xk1
import com.google.android.gms.internal.ads.y31
import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.internal.measurement.e7_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.play_billing.r1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl

import com.google.firebase.components.ComponentFactory

import encoding.EncoderConfig

import enums.UnboxedEnums

import events.ItemListener

import retrofit2.Converter
import okhttp3.ResponseBody

import jsonencoding.JsonEncoderBuilder

import keys.Key

import measurement.Registry
import measurement.ValueSupplier

import modules.GlideModuleHook

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.navigation.Navigator
import navigation.NavigatorProvider
import androidx.navigation.NavViewModelStoreProvider

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException

import playback.Event
import playback.EventListener

import pool.BitmapPool

import androidx.preference.Preference.SummaryProvider

import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import support.Resettable

import transform.IntTransform

import transport.AndroidClientInfo
import transport.AndroidClientInfoEncoder
import transport.AndroidClientInfoImpl
import transport.BatchedLogRequest
import transport.BatchedLogRequestEncoder
import transport.BatchedLogRequestImpl
import transport.ClientInfo
import transport.ClientInfoEncoder
import transport.ClientInfoImpl
import transport.LogEvent
import transport.LogEventEncoder
import transport.LogEventImpl
import transport.LogRequest
import transport.LogRequestEncoder
import transport.LogRequestImpl
import transport.NetworkConnectionInfo
import transport.NetworkConnectionInfoEncoder
import transport.NetworkConnectionInfoImpl

import tree.NodeColor
import tree.RedValueNode
import tree.TreeNode
import tree.ValueNode

/**
 * The class declares no fields, so every instance behaves the same, and each interface method
 * below is reached only through a cast or a call on that interface.
 */
open class AppHelper() : IntTransform, BitmapPool,
    ComponentFactory<Any?>, ValueSupplier, CacheKeyUpdater<Any?>, jr, h40, fq0, wk, t50, Continuation<Any?, Any?>, y31, il1,
    com.google.android.gms.internal.ads.a_2, ItemListener,
    BinderAdapter, SummaryProvider<Preference>, EventListener, TreeNode, LifecycleCallback,
    GlideModuleHook, SupportSQLiteOpenHelper.Factory, Resettable, Converter<Any?, Any?> {

    /**
     * Ignores its argument and builds the same empty object as the no-argument constructor.
     */
    constructor(ignored: Any?) : this()

    companion object {
        // primary and secondary start as null and are plain mutable statics, so any caller can
        // replace or read them at any time.
        @JvmField
        var primary: AppHelper? = null
        @JvmField
        var secondary: AppHelper? = null
        // Each of these named instances is a separate object made when the companion is first
        // loaded; since AppHelper has no state, they differ only in identity.
        @JvmField
        val nullableInstance = AppHelper()
        @JvmField
        val keyInstance = AppHelper()
        @JvmField
        val tempInstance = AppHelper()
        @JvmField
        val dataInstance = AppHelper()
        @JvmField
        val retainedInstance = AppHelper()
        @JvmField
        val versionInstance = AppHelper()
        @JvmField
        val bufferInstance = AppHelper()
        @JvmField
        val defaultInstance = AppHelper()
        @JvmField
        val holderInstance = AppHelper()
        @JvmField
        val counterInstance = AppHelper()
        @JvmField
        val sharedInstance = AppHelper()
        @JvmField
        val entryInstance = AppHelper()
        @JvmField
        val pendingInstance = AppHelper()
        @JvmField
        val cachedInstance = AppHelper()
        @JvmField
        val indexInstance = AppHelper()
        @JvmField
        val queuedInstance = AppHelper()
        @JvmField
        val optionalInstance = AppHelper()
        @JvmField
        val jobInstance = AppHelper()

        // Throws when an explicit nav type was already chosen and is not the very same object as
        // the expected one (an identity test, not equals); otherwise returns the chosen type, or
        // the expected one when none was chosen, so a null navType with expected IntType gives
        // IntType.
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(value: TypedValue, navType: NavType<*>?, expectedNavType: NavType<*>, argType: String?, foundType: String?): NavType<*> {
            if (navType != null && navType !== expectedNavType) {
                throw XmlPullParserException("Type is " + argType + " but found " + foundType + ": " + value.data)
            } else {
                var result: NavType<*>? = navType
                if (navType == null) {
                    result = expectedNavType
                }

                return result!!
            }
        }

        // Passes every argument straight through, so the caller owns the id and any saved state
        // that the new entry restores from.
        @JvmStatic
        fun createBackStackEntryWithId(context: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: androidx.lifecycle.Lifecycle.State, viewModelStoreProvider: NavViewModelStoreProvider?, id: String, savedState: Bundle?): NavBackStackEntry {

            return NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState)
        }

        // Gives each entry a fresh random UUID string as its id and no saved state, so two calls
        // with the same destination still yield distinct entries.
        @JvmStatic
        fun createBackStackEntry(context: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: androidx.lifecycle.Lifecycle.State, viewModel: NavViewModelStoreProvider?): NavBackStackEntry {
            val id: String = UUID.randomUUID().toString()

            val entry: NavBackStackEntry = createBackStackEntryWithId(context, destination, arguments, hostLifecycleState, viewModel, id, null)
            return entry
        }

        // With no restored bundle, copies each key of the defaults into a new handle (or makes an
        // empty handle when defaults are null too); a restored bundle wins and the defaults are
        // then ignored.
        @JvmStatic
        fun restoreViewModelState(restoredState: Bundle?, defaultState: Bundle?): SavedStateHandle {
            if (restoredState == null) {
                val handle: SavedStateHandle
                if (defaultState == null) {
                    handle = SavedStateHandle()
                } else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    handle = SavedStateHandle(map)
                }
                return handle
            }
            // The restored bundle must hold two parallel lists under "keys" and "values"; the
            // value at index i belongs to the key at index i.
            val keys = restoredState.getParcelableArrayList<Parcelable>("keys")
            val values = restoredState.getParcelableArrayList<Parcelable>("values")
            // A missing list or a length mismatch, such as 3 keys and 2 values, is treated as a
            // corrupt bundle and throws rather than pairing entries wrongly.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            // LinkedHashMap keeps the saved key order; a key entry that is not a String fails the
            // cast below with ClassCastException.
            val map = LinkedHashMap<String, Any?>()
            val size: Int = keys.size
            for (index in 0 until size) {
                val key: Any = keys[index]
                map[key as String] = values[index]
            }
            return SavedStateHandle(map)
        }

        // Ids up to 0xFFFFFF are printed as decimal without a lookup, so 255 gives "255"; larger
        // ids are looked up, and one that the resources do not know also falls back to its decimal
        // form.
        @JvmStatic
        fun getResourceNameOrId(i: Int, context: Context): String {
            val name = if (i <= 0xFFFFFF) i.toString() else {
                try {
                    context.resources.getResourceName(i)
                } catch (e: Resources.NotFoundException) {
                    i.toString()
                }
            }
            return name
        }

        // Results are cached per class in NavigatorProvider.annotationNames, so the annotation is
        // read only on the first call for each class.
        @JvmStatic
        fun getNavigatorName(klass: Class<*>): String {
            val map = NavigatorProvider.annotationNames
            var name = map[klass] as String?
            if (name == null) {
                val ann = klass.getAnnotation(Navigator.Name::class.java)
                if (ann != null) {
                    name = ann.value
                } else {
                    name = null
                }
                // An absent annotation and an empty name are both rejected here, so neither null
                // nor "" is ever cached or returned.
                if (!isNotEmpty(name)) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + klass.simpleName)
                }
                map[klass] = name
            }
            return name!!
        }

        // Returns true only when at least one EmojiSpan was found and deleted; null arguments or a
        // negative length give false with no change.
        @JvmStatic
        fun deleteSurroundingEmoji(inputConnection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int, force: Boolean): Boolean {
            val emojiInit = androidx.emoji2.text.EmojiCompat.isConfigured()
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var start: Int = Selection.getSelectionStart(editable)
            var end: Int = Selection.getSelectionEnd(editable)
            // Only a collapsed, valid cursor is handled.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            // In force mode the lengths count code points, so a surrogate pair counts as one and a
            // broken pair aborts; otherwise they count chars and are clamped to the text bounds.
            if (force) {
                start = computeStart(start, editable, maxOf(beforeLength, 0))
                end = computeEnd(end, editable, maxOf(afterLength, 0))
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                start = maxOf(start - beforeLength, 0)
                end = minOf(end + afterLength, editable.length)
            }
            return deleteSpansInRange(inputConnection, editable, start, end)
        }

        // Moves back by the given number of code points; -1 on a broken surrogate pair or bad input.
        private fun computeStart(selectionStart: Int, editable: Editable, count: Int): Int {
            // Walks left from the cursor, counting a lone char as one and a low surrogate followed
            // by its high surrogate as one; example: in "a😀" with the cursor at 3 and count 1,
            // index 2 is a low surrogate, index 1 the high one, so the result is 1.
            var start = selectionStart
            var remaining = count
            if (start < 0 || editable.length < start || remaining < 0) {
                return -1
            }
            var pendingLow = false
            while (true) {
                if (remaining == 0) {
                    return start
                }
                start--
                if (start < 0) {
                    // Hitting the text start ends the walk early at 0 unless a low surrogate is
                    // still waiting for its high half.
                    return if (pendingLow) -1 else 0
                }
                val c = editable[start]
                if (pendingLow) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    pendingLow = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                } else if (Character.isHighSurrogate(c)) {
                    return -1
                } else {
                    pendingLow = true
                }
            }
        }

        // Moves forward by the given number of code points; -1 on a broken surrogate pair or bad input.
        private fun computeEnd(selectionEnd: Int, editable: Editable, count: Int): Int {
            // Mirror of computeStart going right; example: in "😀b" with the cursor at 0 and count
            // 1, index 0 is a high surrogate and index 1 its low half, so the result is 2.
            var end = selectionEnd
            var remaining = count
            val length = editable.length
            if (end < 0 || length < end || remaining < 0) {
                return -1
            }
            var pendingHigh = false
            while (true) {
                if (remaining == 0) {
                    return end
                }
                if (end >= length) {
                    // Running past the end stops at the text length, unless a high surrogate was
                    // left without its low half.
                    return if (pendingHigh) -1 else length
                }
                val c = editable[end]
                if (pendingHigh) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    remaining--
                    end++
                    pendingHigh = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    end++
                } else if (Character.isLowSurrogate(c)) {
                    return -1
                } else {
                    end++
                    pendingHigh = true
                }
            }
        }

        // Deletes nothing unless an EmojiSpan overlaps the range, so plain text around the cursor
        // is left to the caller.
        private fun deleteSpansInRange(inputConnection: InputConnection, editable: Editable, start: Int, end: Int): Boolean {
            var rangeStart: Int = start
            var rangeEnd: Int = end
            val spans = editable.getSpans(rangeStart, rangeEnd, EmojiSpan::class.java) as? Array<EmojiSpan>
            return if (spans != null) {
                if (spans.isEmpty()) {
                    false
                } else {
                    // Widens the range to cover every overlapping span whole, clamped to the text:
                    // a range 5..6 touching a span at 4..8 becomes 4..8, so no emoji is left half
                    // deleted.
                    val adjustedStart = spans.fold(rangeStart) { acc, span ->
                        minOf(editable.getSpanStart(span), acc).coerceAtLeast(0)
                    }
                    val adjustedEnd = spans.fold(rangeEnd) { acc, span ->
                        maxOf(editable.getSpanEnd(span), acc).coerceAtMost(editable.length)
                    }
                    // The delete is wrapped in a batch edit so the input connection sees it as one
                    // change.
                    inputConnection.beginBatchEdit()
                    editable.delete(adjustedStart, adjustedEnd)
                    inputConnection.endBatchEdit()
                    true
                }
            } else {
                false
            }
        }

        // Checks that data[start, limit) is well-formed UTF-8; a sequence cut off at the end is judged by r1_2.a.
        @JvmStatic
        fun isValidUtf8(data: ByteArray, start: Int, limit: Int): Boolean {
            // Skips the leading run of ASCII bytes, which are non-negative as signed bytes, before
            // the slower per-sequence loop.
            var offset = start
            while (offset < limit && data[offset] >= 0) {
                offset++
            }
            while (offset < limit) {
                var next = offset + 1
                val b = data[offset].toInt()
                // Continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so any later test
                // "> -65" means a byte is not a continuation.
                if (b < 0) {
                    if (b < -32) {  // 0xe0
                        if (next >= limit) {
                            return false
                        }
                        // A lead below 0xC2 is either a stray continuation byte or an overlong
                        // two-byte form; both make the whole input invalid.
                        if (b < -62 || data[next] > -65) {  // 0xc2, 0xbf
                            return false
                        }
                        next++
                    } else if (b < -16) {  // 0xf0
                        if (next >= limit - 1) {
                            return r1_2.a(data, next, limit) == 0
                        }
                        val second = data[next].toInt()
                        // Beside plain continuation checks, a second byte below 0xA0 after 0xE0 is
                        // an overlong form and one at or above 0xA0 after 0xED encodes a
                        // surrogate, so both are rejected.
                        if (second > -65 || (b == -32 && second < -96) || (b == -19 && second >= -96) || data[next + 1] > -65) {
                            return false
                        }
                        next += 2
                    } else {
                        if (next >= limit - 2) {
                            return r1_2.a(data, next, limit) == 0
                        }
                        val second = data[next].toInt()
                        // The shifted sum packs the lead's low bits and the second byte into one
                        // range test that rejects four-byte sequences outside the valid code-point
                        // range, including leads above 0xF4.
                        if (second > -65 || ((second + 112) + (b shl 28)) shr 30 != 0 || data[next + 1] > -65 || data[next + 2] > -65) {  // 0xbf
                            return false
                        }
                        next += 3
                    }
                }
                offset = next
            }
            return true
        }

        // Null and "" both give false; any other string, even one of spaces, gives true.
        @JvmStatic
        fun isNotEmpty(str: String?): Boolean {
            return str != null && str.length > 0
        }
    }

    /**
     * Registers each transport encoder under both the interface and its implementation class, so
     * encoding looks up the same encoder whichever of the two classes it is given; config must be
     * a JsonEncoderBuilder or the cast throws.
     */
    open fun configure(config: EncoderConfig) {
        val batchedLogRequestEncoder = BatchedLogRequestEncoder.INSTANCE
        val builder = config as JsonEncoderBuilder
        builder.registerEncoder(BatchedLogRequest::class.java, batchedLogRequestEncoder)
        builder.registerEncoder(BatchedLogRequestImpl::class.java, batchedLogRequestEncoder)
        val logRequestEncoder = LogRequestEncoder.INSTANCE
        builder.registerEncoder(LogRequest::class.java, logRequestEncoder)
        builder.registerEncoder(LogRequestImpl::class.java, logRequestEncoder)
        val clientInfoEncoder = ClientInfoEncoder.INSTANCE
        builder.registerEncoder(ClientInfo::class.java, clientInfoEncoder)
        builder.registerEncoder(ClientInfoImpl::class.java, clientInfoEncoder)
        val androidClientInfoEncoder = AndroidClientInfoEncoder.INSTANCE
        builder.registerEncoder(AndroidClientInfo::class.java, androidClientInfoEncoder)
        builder.registerEncoder(AndroidClientInfoImpl::class.java, androidClientInfoEncoder)
        val logEventEncoder = LogEventEncoder.INSTANCE
        builder.registerEncoder(LogEvent::class.java, logEventEncoder)
        builder.registerEncoder(LogEventImpl::class.java, logEventEncoder)
        val networkConnectionInfoEncoder = NetworkConnectionInfoEncoder.INSTANCE
        builder.registerEncoder(NetworkConnectionInfo::class.java, networkConnectionInfoEncoder)
        builder.registerEncoder(NetworkConnectionInfoImpl::class.java, networkConnectionInfoEncoder)
    }

    /**
     * Throws NameNotFoundException when the package is not installed; the result holds whatever
     * signatures the package manager reports under GET_SIGNATURES.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * The argument must be an hl whose a.b is an f1_2, or the cast chain throws
     * ClassCastException.
     */
    override fun d(source: lw): Any? {
        val value = (source as hl).a.b as f1_2
        return com.applovin.impl.sdk.c.f_2.s(value, e0_2(), 0, 500L)
    }

    /**
     * Builds a new framework factory on every call and lets it create the helper from the given
     * configuration.
     */
    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(config)
    }

    /**
     * Reads the whole body into memory and returns a new body over that buffer with the same
     * content type and length, so the result can be read after the network stream is gone.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        try {
            val buffer = Buffer()
            body.source().readAll(buffer)
            val contentType = body.contentType()
            val contentLength: Long = body.contentLength()
            return ResponseBody.create(contentType, contentLength, buffer)
        } finally {
            // Closing in finally releases the original body even when reading it fails midway.
            body.close()
        }
    }

    /**
     * A null binder gives null; a binder from the same process whose local interface is already an
     * AppUpdateService is returned directly, and any other binder is wrapped in a proxy.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val stubState: Int = AppUpdateServiceStub.state
        val service: AppUpdateService?
        if (binder == null) {
            service = null
        } else {
            val localInterface: IInterface? = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
            service = if (localInterface is AppUpdateService) localInterface else AppUpdateServiceProxy(binder)
        }
        return service
    }

    /**
     * Shows the not_set string when the text is null or empty, otherwise the text itself.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val textPreference: EditTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(textPreference.text)) textPreference.context.getString(R.string.not_set) else textPreference.text
    }

    // Parses a serialized AES-EAX key into parameters and key material.
    @Throws(GeneralSecurityException::class)
    override fun y(serialization: t41): Key {
        // Rejects any serialization whose type URL is not the AES-EAX key type before reading its
        // bytes.
        val parser: k41 = c21.a
        if (!(serialization as r41).a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }
        try {
            val protoKey = o61.y(serialization.c, va1.c)
            // Only version 0 of the stored key is accepted.
            if (protoKey.v() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val builder = wn0()
            val keySize: Int = protoKey.A().t()
            // The key must be 16, 24 or 32 bytes long and the IV 12 or 16 bytes; any other size
            // throws before the builder is filled.
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                    keySize))
            }
            builder.a = keySize
            val ivSize: Int = protoKey.z().v()
            if (ivSize != 12 && ivSize != 16) {
                throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes",
                    ivSize))
            }
            builder.b = ivSize
            // This field is always set to 16, whatever the serialization holds.
            builder.c = 16
            val outputPrefixType: Int = serialization.n
            // Ordinals 1 to 4 of the output prefix type pick a variant, with 2 and 4 giving the
            // same one; any other ordinal throws.
            val variant: a21 = when (UnboxedEnums.ordinal(outputPrefixType)) {
                1 -> a21.b
                2 -> a21.c
                3 -> a21.d
                4 -> a21.c
                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: "
                        + com.applovin.impl.sdk.c.f_2.a(outputPrefixType))
            }
            builder.d = variant
            val parameters: b21 = builder.s0()
            // The finished key combines the built parameters, the raw key bytes and the
            // serialization's o field.
            val keyBuilder = qw(13)
            keyBuilder.b = parameters
            keyBuilder.c = p7_2.i(protoKey.A().c())
            keyBuilder.d = serialization.o
            return keyBuilder.d()
        } catch (pb: pb1) {
            throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
    }

    /**
     * Casts the argument to Exception, which throws ClassCastException for anything else, then
     * always returns an empty string.
     */
    override fun zza_3(o: Any?): Any? {
        val exception = o as Exception
        return ""
    }

    /**
     * Names starting with "OMX.google" or "c2.android" score 1 in every case; for other codecs,
     * when fs0.a is below 26, "OMX.MTK.AUDIO.DECODER.RAW" scores -1 and the rest 0, otherwise all
     * score 0.
     */
    override fun zza_2(o: Any?): Int {
        val codecInfo = o as xk1
        val pattern = jl1.a
        val name: String = codecInfo.a
        val startsWith = name.startsWith("OMX.google")
        var i = 1
        if (!startsWith && !name.startsWith("c2.android")) {
            if (fs0.a < 26) {
                if (name != "OMX.MTK.AUDIO.DECODER.RAW") {
                    return 0
                }
                i = -1
            } else {
                i = 0
            }
        }
        return i
    }

    /**
     * Returns the Long held by g7_2.L.
     */
    override fun zza_4(): Any? {
        val items = Registry.items
        (e7_2.b.zza() as g7_2)
        return (g7_2.L.b() as Long)
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class,
        InvocationTargetException::class)
    /**
     * Calls the static isAvailable method through reflection; the comparison with true also covers
     * a null or non-Boolean result, which then gives null.
     */
    override fun zza(): Constructor<*>? {
        if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null)) {
            // Returns the extractor constructor that takes one int; if either class is absent, the
            // reflection exception propagates to the caller.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(com.google.android.gms.internal.ads.f_2::class.java).getConstructor(Int::class.javaPrimitiveType)
        }
        return null
    }

    /**
     * The listener must be a zza or the cast throws; the call is forwarded as an ad click.
     */
    override fun zza(listener: Any?) {
        (listener as zza).onAdClicked()
    }

    /**
     * The tree methods make this object an empty node: children, min and max are itself, so walks
     * stop here.
     */
    override fun getLeft(): TreeNode {
        return this
    }

    /**
     * Wraps the JSON object in a new mp.
     */
    override fun B(json: JSONObject?): Any? {
        return mp(json)
    }

    override fun reset() {}

    override fun getRight(): TreeNode {
        return this
    }

    /**
     * Returns the given filters unchanged; this and the open methods below are defaults that a
     * subclass can override.
     */
    open fun getFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    /**
     * Always throws, so callers must use an override or not call this on this class.
     */
    open fun getProviderInfo(info: ResolveInfo?): ProviderInfo? {
        throw IllegalStateException("Unable to get provider info prior to API 19")
    }

    open fun isEnabled(): Boolean {
        return false
    }

    open fun isActive(): Boolean {
        return false
    }

    /**
     * Always reports no providers, whatever the intent.
     */
    open fun queryIntentContentProviders(packageManager: PackageManager?, intent: Intent?): List<Any?> {
        return Collections.emptyList()
    }

    open fun setAllCaps(enabled: Boolean) {}

    open fun setEnabled(enabled: Boolean) {}

    open fun setVisible(visible: Boolean) {}

    open fun setActive(active: Boolean) {}

    open fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    /**
     * Identity mapping: each value comes back unchanged.
     */
    override fun map(value: Int): Int {
        return value
    }

    override fun clearMemory() {}

    /**
     * A pool that keeps nothing: bitmaps handed back are recycled at once, so they must not be
     * used afterwards.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Always allocates a new bitmap; a null config fails the non-null assertion.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun getMin(): TreeNode {
        return this
    }

    override fun getKey(): Any? {
        return null
    }

    override fun getValue(): Any? {
        return null
    }

    /**
     * Inserting into the empty node yields a new single red node holding the pair; the comparator
     * is not needed for one element.
     */
    override fun insert(key: Any?, value: Any?, comparator: Comparator<*>?): TreeNode {
        return RedValueNode(key, value)
    }

    /**
     * Leaves the digest untouched, so this option adds nothing to a cache key.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Same as get: a new bitmap rather than a reused one.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }

    override fun onEvent(event: Event?) {}

    /**
     * Builds the analytics connector from the app, context and subscriber in the container; a null
     * container fails the assertion.
     */
    override fun create(container: ComponentContainer?): Any? {
        return AnalyticsConnectorImpl.getInstance(container!!.get(com.google.firebase.FirebaseApp::class.java), container.get(Context::class.java), container.get(com.google.firebase.events.Subscriber::class.java))
    }

    override fun onStart() {}

    override fun applyOptions(glide: com.bumptech.glide.GlideBuilder?) {}

    override fun onItem(position: Int, item: Any?) {}

    /**
     * Removing from the empty node leaves it unchanged.
     */
    override fun remove(key: Any?, comparator: Comparator<*>?): TreeNode {
        return this
    }

    override fun size(): Int {
        return 0
    }

    override fun onStop() {}

    /**
     * Maps a finished task to whether it succeeded, so a failed task gives false rather than an
     * exception.
     */
    override fun then(task: Task<Any?>): Any? {
        return task.isSuccessful
    }

    /**
     * An empty node has no color or children to copy, so it returns itself.
     */
    override fun copy(color: NodeColor?, left: ValueNode?, right: ValueNode?): TreeNode {
        return this
    }

    override fun isRed(): Boolean {
        return false
    }

    override fun w(enabled: Boolean, context: Context?, listener: s20?) {}

    override fun getMax(): TreeNode {
        return this
    }

    /**
     * Nothing is cached by this pool, so there is nothing to trim.
     */
    override fun trimMemory(level: Int) {}
}
