/*
 * Value holder for a page: a PageParser, an item list, a ResultHolder of options and a title, all
 * final and stored as passed. The static block fixes DEFAULT_INDEX at 0.
 */
package app.model;

import java.util.Collections;
import java.util.List;

import collections.ListBuilder;

public final class Page {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Collections.unmodifiableList(new ListBuilder(5).items);
    }

    public final PageParser parser;
    public final List items;
    public final ResultHolder options;
    public final String title;

    public Page(PageParser parser, List items, ResultHolder options, String title) {
        this.parser = parser;
        this.items = items;
        this.options = options;
        this.title = title;
    }
}
