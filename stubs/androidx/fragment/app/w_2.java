// Stand-in for the minifier-renamed state an x_2 error is raised for: it holds the value.
package androidx.fragment.app;

public final class w_2 {
    public final Object value;

    public w_2(Object value) {
        this.value = value;
    }
}
