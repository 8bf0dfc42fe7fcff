/*
 * Wraps one value as a Glide resource whose kind is chosen by an int tag: 0 for a Bitmap, 1 for a
 * byte array, 2 for an AnimatedImageDrawable. The File constructor sets 3, which has no case of
 * its own. Every Resource method switches on that tag, so the tag set at construction decides the
 * class reported, the value returned, the size counted and what recycling does. Tag 3 and any
 * unknown tag fall to each default branch.
 */
package app.io;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

import java.io.File;

public final class TypedResource implements Resource {
    public final int type;
    public final Object value;

    public TypedResource(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void recycle() {
        // Only tag 2 needs cleanup: the animation is stopped and its callbacks removed. Every
        // other tag returns without doing anything.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                Object obj = this.value;
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) obj;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                // Files and other untagged values report their own runtime class.
                return this.value.getClass();
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (Bitmap) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                Object obj = this.value;
                return (AnimatedImageDrawable) obj;
            default:
                return this.value;
        }
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                return Util.getBitmapByteSize((Bitmap) this.value);
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                // Estimates the drawable at 4 bytes per pixel (ARGB_8888) times 2. For example, a
                // 100 by 50 drawable gives 100*50*4*2 = 40000 bytes.
                return animatedImageDrawable.getIntrinsicWidth() * animatedImageDrawable.getIntrinsicHeight() * bytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
            default:
                // Files and other values count as size 1.
                return 1;
        }
    }

    // Bytes taken by one pixel of a bitmap with the given configuration.
    private static int bytesPerPixel(Bitmap.Config config) {
        // A null config is treated as ARGB_8888, so it yields 4.
        Bitmap.Config resolved = config == null ? Bitmap.Config.ARGB_8888 : config;
        switch (resolved) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }

    public TypedResource(File file) {
        this.type = 3;
        // The tag is set before the null check, but a null file throws here, so no instance is
        // built.
        Preconditions.checkNotNull(file);
        this.value = file;
    }

    public TypedResource(byte[] bArr) {
        this.type = 1;
        Preconditions.checkNotNull(bArr);
        this.value = bArr;
    }
}
