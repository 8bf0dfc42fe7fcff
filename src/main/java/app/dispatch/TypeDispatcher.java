/*
 * Packs many unrelated library callbacks (time queries, Glide loaders, encoders, pools and file
 * openers, OkHttp platform probes, media data sources) into one class whose behaviour is chosen by
 * the int field type. Each interface method switches on that field, so the same instance answers
 * differently depending on the value given at construction. The type field is the only instance
 * state. The only call order the code needs is that a descriptor returned by open is later
 * released through close. The static helpers are standalone and use no instance state: a binary
 * search over newline-separated entries, a pooled Room query lookup, okio ByteString builders, a
 * line Path and a database wrapper cache.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.util.pool.FactoryPools;


import app.io.ByteBufferMediaDataSource;
import app.io.DecodeCallbacks;
import app.io.MediaInitializer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Year;
import org.threeten.bp.ZoneId;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.room.RoomSQLiteQuery;

import org.threeten.bp.temporal.TemporalQuery;

import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ByteBufferUtil;
import kotlin.text.Charsets;
import okhttp3.internal.Util;
import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Jdk8WithJettyBootPlatform;
import okhttp3.internal.platform.OpenJSSEPlatform;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.publicsuffix.PublicSuffixDatabase;
import okio.ByteString;
import org.threeten.bp.DateTimeException;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalUnit;

/**
 * Dispatches calls based on an 'int' type.
 */
public final class TypeDispatcher implements TemporalQuery, MergedSuppliers, FactoryPools.Factory, TrimmedDiskCache, GlideExecutor.UncaughtThrowableStrategy, ModelLoaderBuilder, Encoder, FileLoader.FileOpener, MediaInitializer, DecodeCallbacks {
    /**
     * Selects the branch taken by every switch in this class: 0 and 1 for n, 7 and 9 for the
     * platform probes, 15 for the JSON constructor, 17 to 26 for time queries, 21 and 25 for
     * loaders, 28 for media sources. Values with no case fall to each method's default branch.
     * Being public and non-final, changing it after construction changes all later dispatch.
     */
    public int type;

    public TypeDispatcher(int type) {
        this.type=type;
    }

    /**
     * Binary search over newline separated, sorted entries for the one equal to the labels
     * joined by dots, starting at the given label.
     */
    public static final String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
        String companionValue = PublicSuffixDatabase.PUBLIC_SUFFIX_RESOURCE;
        // Search bounds are byte offsets into the whole buffer, not entry indexes; each round
        // narrows them to whole lines around the probed entry.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Step back to the start of the current line.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != (byte) 10; mid--) {}
            // Moves past the newline, or from -1 to 0 when the probe was in the first line, so mid
            // is the first byte of the entry.
            mid++;
            int offset = 1;
            int lineEnd;
            // Finds the entry's closing newline with no bound check, so every entry, the last
            // included, must end with a newline byte or this reads past the array.
            while (true) {
                lineEnd = mid + offset;
                if (bytes[lineEnd] == (byte) 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - mid;
            int currentLabelIndex = labelIndex;
            // Nonzero means the next byte to compare is the '.' that joins two labels rather than
            // a label byte.
            int expectDot = 0;
            int labelByteIndex = 0;
            int lineByteIndex = 0;
            int compareResult;
            while (true) {
                int labelByte;
                if (expectDot != 0) {
                    labelByte = 46;
                    expectDot = 0;
                } else {
                    byte b = labels[currentLabelIndex][labelByteIndex];
                    byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                    labelByte = b & 0xff;
                }
                byte b = bytes[mid + lineByteIndex];
                byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                // Both bytes are compared unsigned, so the order matches a plain byte-wise sort of
                // the entries.
                compareResult = labelByte - (b & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
                // Stops when the entry is used up, before checking the label, so a shorter entry
                // that is a prefix of the query ends with compareResult 0.
                if (lineByteIndex == lineLength) {
                    break;
                }
                if (labels[currentLabelIndex].length != labelByteIndex) {
                    continue;
                }
                if (currentLabelIndex == labels.length - 1) {
                    break;
                }
                currentLabelIndex++;
                // Set to -1 because the dot round increments it, so the next label is read from
                // index 0.
                labelByteIndex = -1;
                expectDot = 1;
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a full prefix match the leftover lengths decide the order. For labels co and
                // uk against the entry co.uk, both counts end at 0 and the entry is returned;
                // against the entry co, the line has 0 bytes left but the labels 2, so the search
                // moves to later entries.
                int lineBytesLeft = lineLength - lineByteIndex;
                int labelBytesLeft = labels[currentLabelIndex].length - labelByteIndex;
                currentLabelIndex++;
                int labelCount = labels.length;
                for (; currentLabelIndex < labelCount; currentLabelIndex++) {
                    labelBytesLeft += labels[currentLabelIndex].length;
                }
                // The dots between the remaining labels are not counted in labelBytesLeft, only
                // label bytes.
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        return new String(bytes, mid, lineLength, Charsets.UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // The query sorts before this entry, so the upper bound becomes the newline that ends
            // the previous line.
            high = mid - 1;
        }
        return null;
    }

    /**
     * Takes a pooled query that fits the argument count, or creates a new one.
     */
    public static RoomSQLiteQuery acquireQuery(int argumentCount, String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        TreeMap pool = RoomSQLiteQuery.queryPool;
        synchronized (pool) {
            // Picks the pooled query with the smallest key not below argumentCount; with keys 2, 5
            // and 10 and a count of 3, the one stored under 5 is taken.
            Map.Entry entry = pool.ceilingEntry(argumentCount);
            if (entry != null) {
                // The entry is removed while the lock is held, so no other caller can be handed
                // the same instance before it is reinitialised.
                pool.remove(entry.getKey());
                RoomSQLiteQuery value = (RoomSQLiteQuery) entry.getValue();
                value.init(query, argumentCount);
                return value;
            }
        }
        // Runs outside the lock when no pooled query is large enough.
        RoomSQLiteQuery created = RoomSQLiteQuery.acquire(query, argumentCount);
        return created;
    }

    public static SavedStateRegistryController createSavedStateController(SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return SavedStateRegistryController.create(owner);
    }

    public static ByteString decodeHex(String s) {
        // An odd length cannot split into two-digit pairs, so it is rejected before any array is
        // allocated.
        int remainder = s.length() % 2;
        int index = 0;
        if (remainder != 0) {
            String message = "Unexpected hex string: ".concat(s);
            throw new IllegalArgumentException(message.toString());
        }
        int size = s.length() / 2;
        byte[] result = new byte[size];
        for (; index < size; index++) {
            int charIndex = index * 2;
            // The first digit of each pair gives the high four bits; if the pair decodes to 10 and
            // 1, the byte is 161, stored as -95.
            int high = OkioChecks.decodeHexDigit(s.charAt(charIndex)) << 4;
            result[index] = (byte) (OkioChecks.decodeHexDigit(s.charAt(charIndex + 1)) + high);
        }
        return new ByteString(result);
    }

    public static ByteString encodeUtf8(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Object empty = ByteString.EMPTY;
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        ByteString byteString = new ByteString(bytes);
        byteString.utf8();
        return byteString;
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Returns the wrapper held by the holder, replacing it when it wraps another database.
     */
    public static FrameworkSQLiteDatabase getWrappedDatabase(DbRefHolder refHolder, SQLiteDatabase sqLiteDatabase) {
        Intrinsics.checkNotNullParameter(refHolder, "refHolder");
        Intrinsics.checkNotNullParameter(sqLiteDatabase, "sqLiteDatabase");
        FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) refHolder.b;
        // The held wrapper is reused only while it delegates to this same database; otherwise a
        // new one replaces it, so repeated calls with one database return one wrapper.
        if (database == null || !database.isDelegate(sqLiteDatabase)) {
            database = new FrameworkSQLiteDatabase(sqLiteDatabase);
            refHolder.b = database;
        }
        return database;
    }

    public static ByteString byteStringOf(byte[] data) {
        ByteString empty = ByteString.EMPTY;
        int length = data.length;
        OkioChecks.checkOffsetAndCount(data.length, 0, length);
        int end = length + 0;
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(end, data.length);
        // Copies the whole array, so later writes to data do not change the returned ByteString.
        byte[] copy = Arrays.copyOfRange(data, 0, end);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOfRange(this, fromIndex, toIndex)");
        return new ByteString(copy);
    }

    /**
     * Always returns null, whatever key is given.
     */
    @Override
    public File e(Key key) {
        return null;
    }

    /**
     * Pairs with getDataClass and close, which treat every opened value as a ParcelFileDescriptor;
     * FileNotFoundException is thrown when the file cannot be opened.
     */
    @Override
    public Object open(File file) throws FileNotFoundException {
        // The descriptor is opened read-only. close() is what closes it.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Returns a new, empty container on each call: a ConcurrentHashMap for type 0, a TreeSet for
     * type 1, and a ConcurrentSkipListMap for any other type, including the default 8.
     */
    @Override
    public Object n() {
        switch (type) {
            case 0:
                return new ConcurrentHashMap();

            case 1:
                return new TreeSet();

            default:
                return new ConcurrentSkipListMap();
        }
    }

    @Override
    public void l(Bitmap bitmap, BitmapPool poolAware) {
    }

    /**
     * The throwable is only logged and never rethrown; when the tag is not loggable at ERROR it is
     * dropped without output.
     */
    @Override
    public void handle(Throwable e) {
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
        }
    }

    @Override
    public void i() {
    }

    @Override
    public void d(Key key, DiskCache.Writer mutator) {
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(Object data) throws IOException {
        ParcelFileDescriptor fd = (ParcelFileDescriptor) data;
        fd.close();
    }

    /**
     * Each call makes a separate LockedResource, so pooled objects are never shared between
     * callers.
     */
    @Override
    public Object create() {
        return new LockedResource();
    }

    /**
     * Type 21 builds a ByteBuffer loader, type 25 a string loader over the Uri to
     * ParcelFileDescriptor loader, and any other type a URL loader over the GlideUrl to
     * InputStream loader taken from the same factory.
     */
    @Override
    public ModelLoader t(MultiModelLoaderFactory multiFactory) {
        switch (type) {
            case 21:
                return new ByteArrayLoader.ByteBufferFactory().build(multiFactory);
            case 25:
                return new StringLoader(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }

        return new UrlUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    /**
     * Data must be a ByteBuffer or the cast throws; a write failure returns false instead of
     * throwing, logging the cause only when debug logging is on for the tag.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {
        ByteBuffer bb = (ByteBuffer) data;
        boolean success = false;
        try {
            ByteBufferUtil.toFile(bb, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }

    /**
     * Type 28 reads the source from a ByteBuffer; every other type expects obj to be a
     * ParcelFileDescriptor and throws ClassCastException for anything else.
     */
    @Override
    public void h(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (type) {
            case 28:
                mediaExtractor.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
        }
    }

    /**
     * Same source choice as h: a ByteBuffer for type 28, otherwise the descriptor of a
     * ParcelFileDescriptor.
     */
    @Override
    public void m(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (type) {
            case 28:
                mediaMetadataRetriever.setDataSource(new ByteBufferMediaDataSource((ByteBuffer) obj));
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
        }
    }

    /**
     * Sizes from 1 to 16 become the type; any other size gives type 0. For example, a size of 32
     * makes n return a ConcurrentHashMap.
     */
    public TypeDispatcher(int sizeInBytes, int alignment) {
        this((sizeInBytes >= 1 && sizeInBytes <= 16)?sizeInBytes:0);
    }

    /**
     * Create a new dispatch based on a json,
     * @param json Json stating property of this
     * @throws JSONException error parsing the json.
     */
    public TypeDispatcher(JSONObject json,int cl) throws JSONException {
        type=cl;

         switch ( cl ) {
              case 15 : {
                  // getInt throws JSONException when either key is missing or not a number, so the
                  // constructor fails for such input.
                  final int maximumQuantity = json.getInt("maximumQuantity");
                  final int remainingQuantity = json.getInt("remainingQuantity");
                  break;
              }
              default : {
                final int commitmentPaymentsCount = json.getInt("commitmentPaymentsCount");
                // Only commitmentPaymentsCount is required here; optInt yields 0 when the second
                // key is absent.
                final int subsequentCommitmentPaymentsCount = json.optInt("subsequentCommitmentPaymentsCount");
              }
         }
    }

    /**
     * Type 8 has no case anywhere, so every method of such an instance takes its default branch.
     */
    public TypeDispatcher(){
        this(8);
    }

    /**
     * Type 7 returns the Conscrypt platform only when isAvailable reports it supported. Any other
     * type probes for the Jetty ALPN boot classes and returns null when they cannot be used.
     */
    @Override
    public Platform resolveAlpn() {
        switch ( type ) {
            case 7:
                return isAvailable()?ConscryptPlatform.Companion.buildIfSupported():null;

            default:


                String jvmVersion = System.getProperty("java.specification.version", "unknown");

                try {
                    Intrinsics.checkNotNullExpressionValue(jvmVersion, "jvmVersion");
                    // A version such as 11 parses and returns null; a value like 1.8 or unknown
                    // throws NumberFormatException and falls through to the lookup below.
                    int majorVersion = Integer.parseInt(jvmVersion);
                    if (majorVersion >= 9) {
                        return null;
                    }
                } catch (@SuppressWarnings("Unused") NumberFormatException ignored) {
                }

                // Jetty ALPN boot classes are only looked up on JVMs older than 9.
                try {
                    // A null class loader means the bootstrap loader, so these classes are found
                    // only on the boot class path; any missing class or method leads to null.
                    Class<?> alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null);
                    Class<?> providerClass = Class.forName("org.eclipse.jetty.alpn.ALPN$Provider", true, null);
                    Class<?> clientProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ClientProvider", true, null);
                    Class<?> serverProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ServerProvider", true, null);
                    Method putMethod = alpnClass.getMethod("put", SSLSocket.class, providerClass);
                    Method getMethod = alpnClass.getMethod("get", SSLSocket.class);
                    Method removeMethod = alpnClass.getMethod("remove", SSLSocket.class);


                    Object obj = Jdk8WithJettyBootPlatform.Companion;
                    Intrinsics.checkNotNullExpressionValue(putMethod, "putMethod");
                    Intrinsics.checkNotNullExpressionValue(getMethod, "getMethod");
                    Intrinsics.checkNotNullExpressionValue(removeMethod, "removeMethod");
                    Intrinsics.checkNotNullExpressionValue(clientProviderClass, "clientProviderClass");
                    Intrinsics.checkNotNullExpressionValue(serverProviderClass, "serverProviderClass");
                    return new Jdk8WithJettyBootPlatform(putMethod, getMethod, removeMethod, clientProviderClass, serverProviderClass);
                } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                }

                return null;
        }
    }

    /**
     * Type 7 checks Conscrypt and type 9 checks OpenJSSE; any other type is available only on
     * Android at API level 29 or above.
     */
    public boolean isAvailable() {
        switch ( type ) {
            case 7:
                return ConscryptPlatform.Companion.isSupported();

            case 9:
                return OpenJSSEPlatform.Companion.isSupported();
        }

        Platform.Companion holder = Platform.Companion;
        return Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Type 19 is strict and throws when no time can be formed; other types return null when the
     * temporal lacks nano-of-day.
     */
    public LocalTime queryTime(TemporalAccessor temporal) {
        switch (this.type){
            case 19 : {
                return LocalTime.from(temporal);
            }
        }
        ChronoField field = ChronoField.NANO_OF_DAY;
        return temporal.isSupported(field) ? LocalTime.ofNanoOfDay(temporal.getLong(field)) : null;
    }

    /**
     * Type 21 is strict and throws DateTimeException when no offset is found; other types return
     * null when offset seconds are unsupported.
     */
    public ZoneOffset queryOffset(TemporalAccessor temporal){
        switch (this.type ){
            case 21: {
                ZoneOffset utc = ZoneOffset.UTC;
                final ZoneOffset offset = temporal.query(TemporalQueries.offset());
                if (offset != null) {
                    return offset;
                }  else {
                    throw new DateTimeException("Unable to obtain ZoneOffset from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName());
                }
            }
        }
        ChronoField field = ChronoField.OFFSET_SECONDS;
        return temporal.isSupported(field) ? ZoneOffset.ofTotalSeconds(temporal.get(field)) : null;
    }

    /**
     * Cases 21 and 26 both call queryOffset, but because it switches on type again, 21 gets the
     * strict form and 26 the lenient one; case 19 and the default likewise get the strict and
     * lenient queryTime.
     */
    @Override
    public Object queryFrom(TemporalAccessor temporal) {
        switch (this.type){
            case 17 : {
                DayOfWeek monday = DayOfWeek.MONDAY;
                // Day-of-week and Year instances are returned unchanged; other temporals are read
                // through their fields.
                if (temporal instanceof DayOfWeek) {
                    return temporal;
                }
                try {
                    return DayOfWeek.of(temporal.get(ChronoField.DAY_OF_WEEK));
                } catch (DateTimeException e) {
                    throw new DateTimeException("Unable to obtain DayOfWeek from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName(), e);
                }
            }
            case 18 : {
                return LocalDate.from(temporal);
            }
            case 19 : {
                return queryTime(temporal);
            }
            case 20 : {
                int yearValue = Year.MIN_VALUE;
                if (temporal instanceof Year) {
                    return temporal;
                }
                try {
                    // A date in another calendar is first converted to an ISO LocalDate, so the
                    // year read is the ISO year.
                    if (!IsoChronology.INSTANCE.equals(Chronology.from(temporal))) {
                        temporal = LocalDate.from(temporal);
                    }
                    return Year.of(temporal.get(ChronoField.YEAR));
                } catch (DateTimeException e) {
                    throw new DateTimeException("Unable to obtain Year from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName());
                }
            }
            case 21 : {
                return queryOffset(temporal);
            }
            case 22 : {
                return Chronology.from(temporal);
            }
            case 23 : {
                return Boolean.FALSE;
            }
            case 24 : {
                // Hands this query back to the temporal and casts whatever it answers; the same
                // pattern is used for TemporalUnit below.
                return (ZoneId)temporal.query(this);
            }
            case 25 : {
                return (TemporalUnit)temporal.query(this);
            }
            case 26 : {
                return queryOffset(temporal);
            }
            default : {
                return queryTime(temporal);

            }
        }

    }

}
