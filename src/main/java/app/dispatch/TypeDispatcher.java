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

import f3.e0_2;
import f3.i0_2;
import f3.x_2;
import f3.y_2;

import app.compat.x0;

import app.io.c0_2;
import app.io.d0_2;
import app.io.o_2;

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

import k8.v;

import oc.l_2;
import oc.m_2;

import org.json.JSONException;
import org.json.JSONObject;

import r1.h0_2;

import sc.n_2;

/**
 * Dispatches calls based on an 'int' type.
 */
public final class TypeDispatcher implements n_2, ba.n_2, s3.a_2, d3.a_2, e3.c_2, y_2, z2.c_2, f3.n_2, o_2, d0_2 {
    public int type;

    public TypeDispatcher(int type) {
        this.type=type;
    }

    /**
     * Binary search over newline separated, sorted entries for the one equal to the labels
     * joined by dots, starting at the given label.
     */
    public static final String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
        // Entries must be sorted and each line must end with a newline byte (10), since the
        // forward scan stops only at one. Empty input returns null.
        String companionValue = kc.a_2.e;
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Step back to the start of the current line.
            for (mid = (low + high) / 2; mid > -1 && bytes[mid] != (byte) 10; mid--) {}
            mid++;
            int offset = 1;
            int lineEnd;
            while (true) {
                lineEnd = mid + offset;
                if (bytes[lineEnd] == (byte) 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - mid;
            int currentLabelIndex = labelIndex;
            // When nonzero, the next label byte compared is a dot (46) inserted between labels,
            // not taken from the labels.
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
                    byte[] emptyBytes = ac.f_2.a;
                    labelByte = b & 0xff;
                }
                byte b = bytes[mid + lineByteIndex];
                byte[] emptyBytes = ac.f_2.a;
                // A positive result means the wanted name sorts after this line.
                compareResult = labelByte - (b & 0xff);
                if (compareResult != 0) {
                    break;
                }
                lineByteIndex++;
                labelByteIndex++;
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
                // Set to -1 so that the increment after the dot comparison leaves it at 0 for the
                // next label's first byte.
                labelByteIndex = -1;
                expectDot = 1;
            }
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // All compared bytes matched, so the shorter side sorts first. For example, labels
                // {"b","c"} match the line "b.c" only when neither side has bytes left over.
                int lineBytesLeft = lineLength - lineByteIndex;
                int labelBytesLeft = labels[currentLabelIndex].length - labelByteIndex;
                currentLabelIndex++;
                int labelCount = labels.length;
                for (; currentLabelIndex < labelCount; currentLabelIndex++) {
                    labelBytesLeft += labels[currentLabelIndex].length;
                }
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        return new String(bytes, mid, lineLength, sb.a_2.a);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // Excludes the current line by moving below its first byte.
            high = mid - 1;
        }
        return null;
    }

    /**
     * Takes a pooled query that fits the argument count, or creates a new one.
     */
    public static h0_2 acquireQuery(int argumentCount, String query) {
        // Takes the smallest pooled entry whose key is at least argumentCount. It is removed from
        // the pool so no other caller can get it, and its fields are then overwritten.
        v.i(query, "query");
        TreeMap pool = h0_2.r;
        synchronized (pool) {
            Map.Entry entry = pool.ceilingEntry(argumentCount);
            if (entry != null) {
                pool.remove(entry.getKey());
                h0_2 value = (h0_2) entry.getValue();
                value.b = query;
                value.q = argumentCount;
                return value;
            }
        }
        // Built outside the lock. Nothing is added to the pool here.
        h0_2 created = new h0_2(argumentCount);
        created.b = query;
        created.q = argumentCount;
        return created;
    }

    public static w1.d_2 createSavedStateController(w1.e_2 owner) {
        v.i(owner, "owner");
        return new w1.d_2(owner);
    }

    public static mc.h_2 decodeHex(String s) {
        int remainder = s.length() % 2;
        int index = 0;
        // Odd lengths cannot form whole byte pairs.
        if (remainder != 0) {
            String message = "Unexpected hex string: ".concat(s);
            throw new IllegalArgumentException(message.toString());
        }
        int size = s.length() / 2;
        byte[] result = new byte[size];
        for (; index < size; index++) {
            int charIndex = index * 2;
            // The first character of each pair is shifted into the high four bits. The second
            // character is added as the low part.
            int high = com.bumptech.glide.e_2.a(s.charAt(charIndex)) << 4;
            result[index] = (byte) (com.bumptech.glide.e_2.a(s.charAt(charIndex + 1)) + high);
        }
        return new mc.h_2(result);
    }

    public static mc.h_2 encodeUtf8(String text) {
        v.i(text, "<this>");
        Object empty = mc.h_2.d;
        byte[] bytes = text.getBytes(sb.a_2.a);
        v.h(bytes, "this as java.lang.String).getBytes(charset)");
        mc.h_2 byteString = new mc.h_2(bytes);
        // Keeps the source string on the result alongside its bytes.
        byteString.c = text;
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
    public static y1.c_2 getWrappedDatabase(x0 refHolder, SQLiteDatabase sqLiteDatabase) {
        v.i(refHolder, "refHolder");
        v.i(sqLiteDatabase, "sqLiteDatabase");
        y1.c_2 database = (y1.c_2) refHolder.b;
        // The holder is reused only for the same database. An empty holder, or a wrapper around
        // another database, is replaced.
        if (database == null || !v.b(database.a, sqLiteDatabase)) {
            database = new y1.c_2(sqLiteDatabase);
            refHolder.b = database;
        }
        return database;
    }

    public static mc.h_2 byteStringOf(byte[] data) {
        mc.h_2 empty = mc.h_2.d;
        int length = data.length;
        v2.a_2.f(data.length, 0, length);
        int end = length + 0;
        r5.f_2.e(end, data.length);
        // Copies the input, so later changes to data do not reach the result.
        byte[] copy = Arrays.copyOfRange(data, 0, end);
        v.h(copy, "copyOfRange(this, fromIndex, toIndex)");
        return new mc.h_2(copy);
    }

    @Override
    public File e(z2.i_2 key) {
        return null;
    }

    @Override
    public Object g(File file) throws FileNotFoundException {
        // The descriptor is opened read-only. b() is what closes it.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Object n() {
        // Type 0 returns a ConcurrentHashMap, type 1 a TreeSet, and any other type a
        // ConcurrentSkipListMap.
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
    public void l(Bitmap bitmap, c3.d_2 poolAware) {
    }

    @Override
    public void k(Throwable e) {
        // Logs only when the tag is loggable at ERROR. The throwable is not rethrown.
        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
        }
    }

    @Override
    public void i() {
    }

    @Override
    public void d(z2.i_2 key, b3.k_2 mutator) {
    }

    @Override
    public Class a() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void b(Object data) throws IOException {
        ParcelFileDescriptor fd = (ParcelFileDescriptor) data;
        fd.close();
    }

    @Override
    public Object f() {
        return new b3.d0_2();
    }

    @Override
    public x_2 t(f3.c0_2 multiFactory) {
        switch (type) {
            case 21:
                return new f3.e_2(new g8.c_2(this, 16), 0);
            case 25:
                return new e0_2(multiFactory.b(Uri.class, ParcelFileDescriptor.class), 0);
        }

        return new i0_2(multiFactory.b(f3.o_2.class, InputStream.class));
    }

    @Override
    public boolean o(Object data, File file, z2.l_2 options) {
        ByteBuffer bb = (ByteBuffer) data;
        boolean success = false;
        // A write failure is reported as false rather than thrown.
        try {
            r3.b_2.d(bb, file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return success;
    }

    @Override
    public void h(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Type 28 expects obj to be a ByteBuffer. Every other type expects a ParcelFileDescriptor,
        // and any other object fails the cast.
        switch (type) {
            case 28:
                mediaExtractor.setDataSource(new c0_2((ByteBuffer) obj));
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
        }
    }

    @Override
    public void m(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (type) {
            case 28:
                mediaMetadataRetriever.setDataSource(new c0_2((ByteBuffer) obj));
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
        }
    }

    public TypeDispatcher(int sizeInBytes, int alignment) {
        // The type becomes the size only for sizes 1 to 16, otherwise 0. For example, 32 gives 0.
        // The alignment is not used.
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
                  // getInt throws JSONException when the key is missing or not numeric.
                  final int maximumQuantity = json.getInt("maximumQuantity");
                  final int remainingQuantity = json.getInt("remainingQuantity");
                  break;
              }
              default : {
                final int commitmentPaymentsCount = json.getInt("commitmentPaymentsCount");
                // optInt yields 0 instead of throwing when the key is absent.
                final int subsequentCommitmentPaymentsCount = json.optInt("subsequentCommitmentPaymentsCount");
              }
         }
    }

    public TypeDispatcher(){
        // The no-argument form always uses type 8.
        this(8);
    }

    @Override
    public hc.l_2 resolveAlpn() {
        switch ( type ) {
            case 7:
                // Returns null when the type 7 availability check fails.
                return isAvailable()?new hc.c_2():null;

            default:


                String jvmVersion = System.getProperty("java.specification.version", "unknown");

                try {
                    v.h(jvmVersion, "jvmVersion");
                    // Versions such as "1.8" or the "unknown" default do not parse. They skip this
                    // early return and go on to the lookup below.
                    int majorVersion = Integer.parseInt(jvmVersion);
                    if (majorVersion >= 9) {
                        return null;
                    }
                } catch (@SuppressWarnings("Unused") NumberFormatException ignored) {
                }

                // Jetty ALPN boot classes are only looked up on JVMs older than 9.
                try {
                    // A null loader asks the bootstrap class loader, where boot-classpath classes
                    // live.
                    Class<?> alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null);
                    Class<?> providerClass = Class.forName("org.eclipse.jetty.alpn.ALPN$Provider", true, null);
                    Class<?> clientProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ClientProvider", true, null);
                    Class<?> serverProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN$ServerProvider", true, null);
                    Method putMethod = alpnClass.getMethod("put", SSLSocket.class, providerClass);
                    Method getMethod = alpnClass.getMethod("get", SSLSocket.class);
                    Method removeMethod = alpnClass.getMethod("remove", SSLSocket.class);


                    Object obj = hc.i_2.h;
                    v.h(putMethod, "putMethod");
                    v.h(getMethod, "getMethod");
                    v.h(removeMethod, "removeMethod");
                    v.h(clientProviderClass, "clientProviderClass");
                    v.h(serverProviderClass, "serverProviderClass");
                    return new hc.i_2(putMethod, getMethod, removeMethod, clientProviderClass, serverProviderClass);
                } catch (ClassNotFoundException | NoSuchMethodException ignored) {
                }

                // Reached when any class or method is absent.
                return null;
        }
    }

    public boolean isAvailable() {
        switch ( type ) {
            case 7:
                return hc.c_2.e;

            case 9:
                return hc.k_2.e;
        }

        hc.l_2 holder = hc.l_2.a;
        // Types other than 7 and 9 require the platform check and API level 29 or higher.
        return PlatformChecks.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    public oc.i_2 queryTime(sc.k_2 temporal) {
        switch (this.type){
            case 19 : {
                return oc.i_2.x(temporal);
            }
        }
        sc.a_2 field = sc.a_2.NANO_OF_DAY;
        // Returns null instead of throwing when NANO_OF_DAY is unsupported.
        return temporal.j(field) ? oc.i_2.B(temporal.i(field)) : null;
    }

    public oc.n_2 queryOffset(sc.k_2 temporal){
        switch (this.type ){
            case 21: {
                ConcurrentHashMap cache = oc.n_2.d;
                // Type 21 throws when no offset can be found. Every other type reads
                // OFFSET_SECONDS and returns null when it is unsupported.
                final oc.n_2 offset = (oc.n_2) temporal.o(com.bumptech.glide.d_2.l);
                if (offset != null) {
                    return offset;
                }  else {
                    throw new oc.c_2("Unable to obtain ZoneOffset from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName());
                }
            }
        }
        sc.a_2 field = sc.a_2.OFFSET_SECONDS;
        return temporal.j(field) ? oc.n_2.E(temporal.n(field)) : null;
    }

    @Override
    public Object c(sc.k_2 temporal) {
        switch (this.type){
            case 17 : {
                oc.d_2 monday = oc.d_2.MONDAY;
                // An accessor that is already this type is returned unchanged.
                if (temporal instanceof oc.d_2) {
                    return temporal;
                }
                try {
                    return oc.d_2.u(temporal.n(sc.a_2.DAY_OF_WEEK));
                } catch (oc.c_2 e) {
                    throw new oc.c_2("Unable to obtain DayOfWeek from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName(), e);
                }
            }
            case 18 : {
                return oc.g_2.B(temporal);
            }
            case 19 : {
                return queryTime(temporal);
            }
            case 20 : {
                int yearValue = l_2.b;
                if (temporal instanceof l_2) {
                    return temporal;
                }
                try {
                    // When the accessor's pc.e_2.a result differs from pc.f_2.a, it is first
                    // converted with oc.g_2.B before YEAR is read. The error message then shows
                    // the converted value.
                    if (!pc.f_2.a.equals(pc.e_2.a(temporal))) {
                        temporal = oc.g_2.B(temporal);
                    }
                    return l_2.u(temporal.n(sc.a_2.YEAR));
                } catch (oc.c_2 e) {
                    throw new oc.c_2("Unable to obtain Year from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName());
                }
            }
            case 21 : {
                return queryOffset(temporal);
            }
            case 22 : {
                return pc.e_2.a(temporal);
            }
            case 23 : {
                // Type 23 always answers false.
                return Boolean.FALSE;
            }
            case 24 : {
                return (m_2)temporal.o(this);
            }
            case 25 : {
                return (sc.o_2)temporal.o(this);
            }
            case 26 : {
                // Unlike case 21, this uses the OFFSET_SECONDS path, so a missing offset gives
                // null rather than an exception.
                return queryOffset(temporal);
            }
            default : {
                // Same as case 19 only in delegating here. The type 19 branch inside queryTime
                // takes a different route than this default.
                return queryTime(temporal);

            }
        }

    }

}
