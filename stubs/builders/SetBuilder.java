// Stand-in for dagger.internal.SetBuilder as app.di.ActivityComponentImpl uses it: the expanded
// DI code adds the items and then reads the list itself to make the set.
package builders;

import java.util.ArrayList;
import java.util.List;

public final class SetBuilder {
    public final List<Object> items;

    public SetBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public SetBuilder add(Object item) {
        // This stub keeps a null item, where Dagger's SetBuilder rejects null contributions.
        items.add(item);
        return this;
    }
}
