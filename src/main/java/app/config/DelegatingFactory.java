/*
 * Builds one of two objects from a pair of suppliers, choosing by kind each time load is called.
 */
package app.config;

import android.content.Context;

import app.di.LazyRefs;
import app.di.Supplier;

public final class DelegatingFactory implements Supplier {
    public final int kind;
    public final Supplier first;
    public final Supplier second;

    public DelegatingFactory(Supplier first, Supplier second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object load() {
        Supplier first = this.first;
        Supplier second = this.second;
        switch (this.kind) {
            case 0:
                // Kind 0 casts first to ContextSupplier, so any other supplier here throws
                // ClassCastException, and second must yield ClientOptions.
                Context context = ((ContextSupplier) first).getContext();
                return new Client(context, (ClientOptions) second.load());
            default:
                // Any nonzero kind loads the Client now but hands second to LazyRefs.wrap rather
                // than loading it here.
                return new ClientHolder((Client) first.load(), LazyRefs.wrap(second));
        }
    }
}
