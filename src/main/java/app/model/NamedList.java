/*
 * Value holder that pairs a label with an entries list, both set once in the constructor; the list
 * is stored as passed.
 */
package app.model;

import java.util.Collections;
import java.util.List;

import datasource.FamilyAppsSource;

public final class NamedList {

    public static final int EMPTY_COUNT;

    static {
        EMPTY_COUNT = 0;
        Collections.unmodifiableList(new collections.ListBuilder(14).items);
    }

    public final String label;
    public final List entries;

    public NamedList(String label, List entries) {
        this.label = label;
        this.entries = entries;
    }
}
