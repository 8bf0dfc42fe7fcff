// Stand-in for Glide's DiskCache as R8 trimmed and renamed it (get e, put d, clear i).
package d3;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public interface a_2 {
    File e(Key key);

    void d(Key key, DiskCache.Writer writer);

    void i();
}
