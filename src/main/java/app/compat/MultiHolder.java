/*
 * Holds one object in value plus a role number in kind, and lets that single class serve many
 * small roles. Each constructor sets kind and builds or stores the object that its role needs.
 * Each method casts value to the type its own role expects, so calling a method meant for another
 * role fails with a ClassCastException. For example, acquire and release need the queue made for
 * kind 13, and encode needs an ArrayPool in value. Only toString, build and get branch on kind;
 * every other method relies on the caller having built the matching kind.
 */
package app.compat;

import android.app.Application;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.q_2;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API19;
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28;
import androidx.work.impl.WorkDatabase;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.accessibility.ProviderWrapper;
import app.accessibility.ProviderWrapperApi26;
import kotlinx.coroutines.CompletableDeferred;
import com.android.billingclient.api.BillingResult;
import app.billing.PurchaseUpdate;
import com.bumptech.glide.load.model.ModelCache;
import app.callbacks.Callback;
import kotlin.jvm.internal.Intrinsics;
import app.connection.ConnectionFailedListener;
import androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper;
import androidx.core.provider.FontsContractCompat.FontInfo;
import app.inject.AppScope;
import app.inject.InstanceHolder;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import app.loading.ImageTypeReader;
import app.misc.AppHelper;
import app.model.AssetFetcherProvider;
import app.model.AssetLoader;
import app.model.CallbackLoader;
import app.model.Loader;
import app.model.LoaderFactory;
import app.model.LoaderRegistry;
import app.model.LoaderSource;
import app.network.UrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.runtime.AppLogger;
import app.runtime.AppRuntime;
import app.runtime.ConfigFlags;
import app.runtime.LogBridge;
import app.runtime.LogChannel;
import app.runtime.PersistedState;
import app.runtime.WorkerScheduler;
import app.source.SourceConfig;
import app.state.StateEntry;
import app.state.StateKey;
import app.state.StateScope;
import app.text.TextViewHelper;
import app.tree.TreeNode;
import app.typeface.StyleExtractor;
import app.view.ContentInfoAccess;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.internal.ads.b01;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

public class MultiHolder
        implements
        q_2, StyleExtractor, ContentInfoAccess, ImageTypeReader, LoaderFactory, AssetFetcherProvider, Encoder,
        b01, ConnectionFailedListener, Provider, Factory, Callback {
    /**
     * The role's object, cast by each method to the type it needs; its type depends on the
     * constructor that ran.
     */
    public Object value;
    // Selects which of the roles below this instance serves.
    public int kind;

    /**
     * Kind 6: the emoji config helper for API 28 and above is chosen, with the API 19 helper on
     * older releases; createFontRequest reads signatures through it.
     */
    public MultiHolder() {
        this.kind = 6;
        this.value =
                Build.VERSION.SDK_INT >= 28
                ? new DefaultEmojiCompatConfigHelper_API28() : new DefaultEmojiCompatConfigHelper_API19();
    }

    /**
     * Kind 7: the null check runs before any TextViewHelper is made, so a null view fails here and
     * not at first use.
     */
    public MultiHolder(TextView tv) {
        this.kind = 7;
        // Check that the textView is not null
        if (tv == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.value = new TextViewHelper(tv);
    }

    /**
     * Generic form: the caller supplies both the role number and its object, so nothing here
     * checks that they match.
     */
    public MultiHolder(Object handler, int msg) {
        this.kind = msg;
        this.value = handler;
    }

    /**
     * Builds the object for roles that need no argument: 13 gets the queue used by acquire and
     * release, 15 a CallbackHolder for build, and 17 the ModelCache used by the default branch of
     * build. 22 leaves value null, and any other number gets an accessibility provider wrapper
     * around this instance, chosen by API level 26.
     */
    public MultiHolder(int msg) {
        this.kind = msg;
        if (msg == 13) {
            this.value = new ArrayDeque<>();
        } else if (msg == 15) {
            this.value = new CallbackHolder(this, 13);
        } else if (msg == 17) {
            this.value = new ModelCache();
        } else if (msg == 22) {
            this.value = null;
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.value = new ProviderWrapperApi26(this);
        } else {
            this.value = new ProviderWrapper(this);
        }
    }

    /**
     * Kind 4: requireNonNull throws at once on a null delegate, so the ContentInfo getters below
     * never see null.
     */
    public MultiHolder(ContentInfo delegate) {
        this.kind = 4;
        this.value = Objects.requireNonNull(delegate);
    }

    public MultiHolder(WorkDatabase workDatabase) {
        this.kind = 10;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    /**
     * Kind 18: the buffer is big-endian and its limit is set to thd, so readShort treats bytes
     * past thd as absent. For example, a 100-byte array with thd 10 exposes only bytes 0 to 9.
     */
    public MultiHolder(byte[] array, int thd) {
        this.kind = 18;
        ByteBuffer p = ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN);
        this.value = (ByteBuffer) ((Buffer) p).limit(thd);
    }

    public MultiHolder(SourceConfig args) {
        this(args, 19);
    }

    public MultiHolder(LoaderSource source) {
        this.kind = 20;
        this.value = source;
    }

    /**
     * Kind 8: keeps only the state of a freshly built StateEntry, not the entry or key object
     * themselves.
     */
    public MultiHolder(StateScope scope, Object key, TreeNode node) {
        this.kind = 8;
        this.value = new StateEntry(new StateKey(node, null), key, scope).state;
    }

    public MultiHolder(StateScope scope, TreeNode node) {
        this(scope, null, node, 0);
    }

    /**
     * The flags argument is not used; this simply delegates to the three-argument form.
     */
    public MultiHolder(StateScope scope, Object key, TreeNode node, int flags) {
        this(scope, key, node);
    }

    /**
     * Kind 9: holds the view group's overlay, not the group itself.
     */
    public MultiHolder(ViewGroup root) {
        this.kind = 9;
        this.value = root.getOverlay();
    }

    public MultiHolder(MaterialButtonToggleGroup v) {
        this(v, 29);
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    /**
     * Only kind 4 gets a readable form showing the wrapped ContentInfo; every other kind falls
     * back to Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 4:
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final boolean isItalic(Object info_raw) {
        return ((FontInfo) info_raw).isItalic();
    }

    @Override
    public final int getWeight(Object p_raw) {
        return ((FontInfo) p_raw).getWeight();
    }

    /**
     * Takes an AppHelper from the kind 13 queue under its lock, and makes a new one when the queue
     * is empty, so callers never get null.
     */
    public final AppHelper acquire() {
        AppHelper item;
        synchronized ((Queue) value) {
            item = (AppHelper) ((Queue) value).poll();
        }
        return item == null ? new AppHelper() : item;
    }

    /**
     * When the queue is already full the item is dropped rather than queued, leaving it to the
     * garbage collector.
     */
    public final void release(AppHelper item) {
        synchronized ((Queue) value) {
            // The pool keeps at most ten instances.
            if (((Queue) value).size() < 10) {
                ((Queue) value).offer(item);
            }
        }
    }

    /**
     * Kind 14 passes this instance as the fetcher provider, so AssetLoader gets its fetchers from
     * buildFetcher. Kind 15 wraps the CallbackHolder, and every other kind is assumed to hold a
     * ModelCache.
     */
    @Override
    public final Loader build(LoaderRegistry registry) {
        switch (kind) {
            case 14:
                return new AssetLoader((AssetManager) value, this);
            case 15:
                return new CallbackLoader((CallbackHolder) value, 1);
            default:
                return new UrlLoader((ModelCache) value);
        }
    }

    /**
     * Reads with an absolute index, so the buffer position is not moved. soFar counts the bytes
     * left from offset; for example, with 10 bytes left, offset 8 leaves 2 and reads, while offset
     * 9 leaves 1 and gives -1.
     */
    public final short readShort(int offset) {
        ByteBuffer data = (ByteBuffer) value;
        int soFar = data.remaining() - offset;
        if (soFar >= 2) {
            return data.getShort(offset);
        }
        return -1;
    }

    @Override
    public final void a(Object o) {
        zzam signalGenerator = (zzam) o;
        ps.zze("Initialized webview successfully for SDKCore.");
    }

    /**
     * The exception message is attached under the key sgf_reason; getMessage can be null, and the
     * pair takes that as is.
     */
    @Override
    public final void s(Throwable e) {
        zzt.zzo().h("SignalGeneratorImpl.initializeWebViewForSignalCollection", e);
        zzaa generatorImpl = (zzaa) value;
        zzf.zzc(generatorImpl.B, generatorImpl.n, "sgf", new Pair<>("sgf_reason", e.getMessage()));
        ps.zzh("Failed to initialize webview for loading SDKCore. ", e);
    }

    /**
     * The finally block resets the stream even when the parser throws, so the next reader starts
     * from the last mark. InputStream.reset throws IOException when the stream has no valid mark.
     */
    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType((InputStream) value);
        } finally {
            ((InputStream) value).reset();
        }
    }

    /**
     * Gathers the bytes of every signing signature of the provider's package into one list. That
     * list is wrapped as a single certificate set, so a request built this way expects all of
     * those signatures together.
     */
    public final FontRequest createFontRequest(ProviderInfo info, PackageManager manager)
            throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((DefaultEmojiCompatConfigHelper) value).getSigningSignatures(manager, packageName);
        ArrayList list = new ArrayList<>();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        List certificates = Collections.singletonList(list);
        return new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    /**
     * Copies the stream into the file through a 64 KiB buffer borrowed from the pool and returns
     * true only when copying and closing succeed. An IOException is logged only when debug logging
     * is on for the tag, and the method then returns false. The finally block gives the buffer
     * back to the pool on every path, so it is never leaked.
     */
    @Override
    public final boolean encode(Object data, File file, Options options) {
        InputStream input = (InputStream) data;
        byte[] buffer = (byte[]) ((ArrayPool) value).get(65536, byte[].class);
        boolean success = false;
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
            ((ArrayPool) value).put(buffer);
        }
        return success;
    }

    /**
     * Completes the deferred with both values. CompletableDeferred.complete does nothing on a
     * deferred that is already complete, so a second delivery is dropped.
     */
    public final void deliverPurchases(BillingResult result, List purchases) {
        Intrinsics.checkNotNull(result, "billingResult");
        Intrinsics.checkNotNull(purchases, "purchases");
        PurchaseUpdate update = new PurchaseUpdate(result, purchases);
        ((CompletableDeferred) value).complete(update);
    }

    /**
     * Maps level to a channel: 1 gives errorLog, 2 an error channel, 4 infoLog and 5 a warning
     * channel. Any other level, 3 included, gives debugLog. For levels 2 and 5, service wins over
     * internal. For example, level 5 with service false and internal true gives
     * warningLogInternal.
     */
    public final void dispatchLog(int level, String message, List args, boolean service, boolean internal) {
        AppLogger logger = ((AppRuntime) ((LogBridge) value).runtime).logger;
        AppRuntime.checkInitialized(logger);
        LogChannel channel;
        int index = level - 1;
        if (index == 0) {
            channel = logger.errorLog;
        } else if (index == 1) {
            if (service) {
                channel = logger.errorLogService;
            } else if (!internal) {
                channel = logger.errorLogExternal;
            } else {
                channel = logger.errorLogInternal;
            }
        } else if (index == 3) {
            channel = logger.infoLog;
        } else if (index == 4) {
            if (service) {
                channel = logger.warningLogService;
            } else if (!internal) {
                channel = logger.warningLogExternal;
            } else {
                channel = logger.warningLogInternal;
            }
        } else {
            channel = logger.debugLog;
        }
        // One to three args use the matching overload; zero or more than three log the message
        // alone and ignore args.
        int size = args.size();
        if (size == 1) {
            channel.logWithArg(args.get(0), message);
        } else if (size == 2) {
            channel.logWithTwoArgs(args.get(0), message, args.get(1));
        } else if (size == 3) {
            channel.logWithThreeArgs(args.get(0), message, args.get(1), args.get(2));
        } else {
            channel.logMessage(message);
        }
    }

    /**
     * Encodes the bundle as a relative URI whose path is the given path, or auto when that is
     * empty, with one query parameter per key. For example, an empty path and a bundle holding a=1
     * give auto?a=1. Nothing is stored when the runtime is disabled or the bundle is empty.
     */
    public final void savePendingUri(Bundle bundle, String path) {
        WorkerScheduler scheduler = ((AppRuntime) value).scheduler;
        AppRuntime.checkInitialized(scheduler);
        scheduler.assertOnThread();
        if (!((AppRuntime) value).isDisabled()) {
            String uri;
            if (bundle.isEmpty()) {
                uri = null;
            } else {
                String name = path.isEmpty() ? "auto" : path;
                Uri.Builder builder = new Uri.Builder();
                builder.path(name);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                // The URI is stored before its timestamp, and hasPendingUri looks only at the
                // timestamp.
                PersistedState state = ((AppRuntime) value).preferences;
                AppRuntime.checkRegistered(state);
                state.pendingUri.setString(uri);
                PersistedState timeState = ((AppRuntime) value).preferences;
                AppRuntime.checkRegistered(timeState);
                ((AppRuntime) value).clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                timeState.pendingUriTime.setTime(currentTimeMillis);
            }
        }
    }

    /**
     * A stored time of zero or less counts as no pending URI.
     */
    public final boolean hasPendingUri() {
        PersistedState state = ((AppRuntime) value).preferences;
        AppRuntime.checkRegistered(state);
        return state.pendingUriTime.getTime() > 0L;
    }

    /**
     * Expired means the elapsed time is strictly greater than the configured limit. For example, a
     * time stored at 1000 read at 6000 with a limit of 3000 gives 5000, so it has expired. With
     * nothing pending the answer is false.
     */
    public final boolean isPendingUriExpired() {
        if (!hasPendingUri()) {
            return false;
        }
        ((AppRuntime) value).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        PersistedState state = ((AppRuntime) value).preferences;
        AppRuntime.checkRegistered(state);
        return currentTimeMillis - state.pendingUriTime.getTime()
                > ((AppRuntime) value).config.getLong(null, ConfigFlags.URI_EXPIRY);
    }

    /**
     * The default branch expects value to be a Provider of the Application and builds a new
     * AppScope on every call.
     */
    @Override
    public final Object get() {
        switch (kind) {
            case 25:
                return new l3_2(((InstanceHolder) value).instance);
            default:
                Application application = (Application) ((Provider) value).get();
                return new AppScope(application);
        }
    }

    public AccessibilityNodeInfoCompat createNodeInfo(int id) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    @Override
    public final k_2 buildFetcher(AssetManager manager, String path) {
        return new k_2(manager, path, 1);
    }

    /**
     * Passes the result on unchanged; this needs value to be of the matching type.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((i_2) value).u(result);
    }

    public boolean performAction(int id, int action, Bundle arguments) {
        return false;
    }
}
