// Stand-in for Glide's GlideExecutor.UncaughtThrowableStrategy as R8 renamed it (handle renamed k).
package e3;

public interface c_2 {
    void k(Throwable t);
}
