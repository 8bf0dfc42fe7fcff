// Stand-in for Glide's DiskCache, trimmed to get (e), put (d) and clear (i); the real one also needs
// delete, which TypeDispatcher lacks.
package app.dispatch;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public interface TrimmedDiskCache {
    File e(Key key);

    void d(Key key, DiskCache.Writer writer);

    void i();
}
