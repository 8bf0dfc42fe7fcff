// Stand-in for an R8-renamed Glide decode callback interface (Downsampler.DecodeCallbacks'
// onDecodeComplete): told of each decoded bitmap with the pool it may go back to.
package app.io;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface d0_2 {
    void l(Bitmap bitmap, BitmapPool poolAware);
}
