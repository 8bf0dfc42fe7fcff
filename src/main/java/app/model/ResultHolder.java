/*
 * Single-field wrapper around a ResultData set once in the constructor; the static block fixes
 * DEFAULT_COUNT at 0.
 */
package app.model;

import storage.StoreClient;

public final class ResultHolder {

    public static final int DEFAULT_COUNT;

    static {
        DEFAULT_COUNT = 0;
        new collections.ListBuilder(22);
    }

    public final ResultData inner;

    public ResultHolder(ResultData inner) {
        this.inner = inner;
    }
}
