// Stand-in for a Glide decode callback interface (Downsampler.DecodeCallbacks'
// onDecodeComplete): told of each decoded bitmap with the pool it may go back to.
package app.io;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface DecodeCallbacks {
    void l(Bitmap bitmap, BitmapPool poolAware);
}
