// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): keeps one entity's objects in memory by id. put runs
// the generated Cursor, which assigns the id and writes it back into the object.
package io.objectbox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final long handle = Cursor.newHandle();
    private final Map<Long, T> objects = new TreeMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    public synchronized long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), handle, store);
        long id = cursor.put(entity);
        objects.put(id, entity);
        return id;
    }

    @SafeVarargs
    public final synchronized void put(T... entities) {
        for (T e : entities) {
            put(e);
        }
    }

    public synchronized void put(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T e : entities) {
            put(e);
        }
    }

    public synchronized T get(long id) {
        return objects.get(id);
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(objects.values());
    }

    public synchronized long count() {
        return objects.size();
    }

    public synchronized boolean remove(long id) {
        return objects.remove(id) != null;
    }

    public synchronized void remove(T entity) {
        if (entity != null) {
            objects.remove(info.getIdGetter().getId(entity));
        }
    }

    @SafeVarargs
    public final synchronized void remove(T... entities) {
        for (T e : entities) {
            remove(e);
        }
    }

    public synchronized void remove(Collection<T> entities) {
        if (entities == null) {
            return;
        }
        for (T e : entities) {
            remove(e);
        }
    }

    public synchronized void removeAll() {
        objects.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }
}
