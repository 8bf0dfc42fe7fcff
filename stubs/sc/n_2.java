// Stand-in for ThreeTenBP's TemporalQuery as R8 merged it (query method renamed c): it is the real
// TemporalQuery, whose queryFrom goes to c, so an implementor can be passed to TemporalAccessor.query.
package sc;

import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQuery;

public interface n_2 extends TemporalQuery<Object> {
    Object c(TemporalAccessor temporal);

    @Override
    default Object queryFrom(TemporalAccessor temporal) {
        return c(temporal);
    }
}
