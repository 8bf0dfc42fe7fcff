// Stand-in for a minifier-renamed exception that support/ConvertUtils throws for a value outside
// its switch: an IllegalStateException naming the state (w_2) it was raised for, if any. The same
// merged class is the callback app/runtime/IntFlagSupplier sends with a message, made with its kind.
package androidx.fragment.app;

public final class x_2 extends IllegalStateException {
    public final w_2 state;
    public int kind;

    public x_2(w_2 state) {
        super("Unexpected value" + (state == null ? "" : ": " + state.value));
        this.state = state;
    }

    public x_2(int kind) {
        this((w_2) null);
        this.kind = kind;
    }
}
