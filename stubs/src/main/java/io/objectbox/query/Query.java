// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): a built query, run over the Box's objects in memory.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.exception.NonUniqueResultException;

public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<T>> conditions;
    private final Comparator<T> order;
    private final QueryFilter<T> filter;

    Query(Box<T> box, List<Predicate<T>> conditions, Comparator<T> order, QueryFilter<T> filter) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
        this.filter = filter;
    }

    private List<T> matches(boolean withFilter) {
        List<T> result = new ArrayList<>();
        outer:
        for (T e : box.getAll()) {
            for (Predicate<T> p : conditions) {
                if (!p.test(e)) {
                    continue outer;
                }
            }
            if (withFilter && filter != null && !filter.keep(e)) {
                continue;
            }
            result.add(e);
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    public List<T> find() {
        return matches(true);
    }

    public List<T> find(long offset, long limit) {
        if (filter != null) {
            throw new UnsupportedOperationException("Offset/limit are not supported with a filter");
        }
        List<T> all = matches(false);
        int from = (int) Math.min(offset, all.size());
        int to = limit <= 0 ? all.size() : (int) Math.min(all.size(), offset + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    public T findFirst() {
        List<T> all = matches(true);
        return all.isEmpty() ? null : all.get(0);
    }

    public T findUnique() {
        List<T> all = matches(true);
        if (all.size() > 1) {
            throw new NonUniqueResultException("Query does not have a unique result (result count: " + all.size() + ")");
        }
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return matches(true).size();
    }

    public long remove() {
        List<T> all = matches(true);
        box.remove(all);
        return all.size();
    }
}
