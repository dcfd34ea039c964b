// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): builds a query as a list of conditions (all must hold),
// an optional filter and sort orders; the in-memory store evaluates them on the entity fields.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.Property;

public class QueryBuilder<T> {
    public static final int DESCENDING = 1;

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;
    private QueryFilter<T> filter;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    static Object value(Property<?> property, Object entity) {
        return PropertyAccess.get(property, entity);
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(e -> Objects.equals(value(property, e), value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(e -> Boolean.valueOf(value).equals(value(property, e)));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(e -> {
            Object v = value(property, e);
            return v instanceof Number && ((Number) v).longValue() == value;
        });
        return this;
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value) {
        conditions.add(e -> !Objects.equals(value(property, e), value));
        return this;
    }

    public QueryBuilder<T> less(Property<T> property, String value) {
        conditions.add(e -> {
            Object v = value(property, e);
            return v != null && value != null && ((String) v).compareTo(value) < 0;
        });
        return this;
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        conditions.add(e -> {
            Object v = value(property, e);
            return v instanceof Number && ((Number) v).longValue() < value;
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<T> c = (a, b) -> {
            Comparable va = (Comparable) value(property, a);
            Comparable vb = (Comparable) value(property, b);
            if (va == null || vb == null) {
                return va == null ? (vb == null ? 0 : -1) : 1;
            }
            return va.compareTo(vb);
        };
        if ((flags & DESCENDING) != 0) {
            c = c.reversed();
        }
        order = order == null ? c : order.thenComparing(c);
        return this;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        if (this.filter != null) {
            throw new IllegalStateException("A filter was already defined, you can only assign one filter");
        }
        this.filter = filter;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order, filter);
    }
}
