// Stand-in for Glide's Encoder as R8 renamed it (encode renamed o): writes data to a file, true on
// success.
package z2;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface c_2 {
    boolean o(Object data, File file, Options options);
}
