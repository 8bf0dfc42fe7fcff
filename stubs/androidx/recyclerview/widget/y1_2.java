// Stand-in for the minifier-renamed split strategy of Firebase Realtime Database's compound hash
// (CompoundHash.SimpleSizeSplitStrategy) that support/CompoundHash reads: a is the hash text size
// above which the current range is closed.
package androidx.recyclerview.widget;

public final class y1_2 {
    public final int a;

    public y1_2(int a) {
        this.a = a;
    }
}
