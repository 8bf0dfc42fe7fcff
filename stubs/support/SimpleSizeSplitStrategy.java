// Stand-in for the split strategy of Firebase Realtime Database's compound hash
// (CompoundHash.SimpleSizeSplitStrategy) that support/CompoundHash reads: a is the hash text size
// above which the current range is closed.
package support;

public final class SimpleSizeSplitStrategy {
    public final int a;

    public SimpleSizeSplitStrategy(int a) {
        this.a = a;
    }
}
