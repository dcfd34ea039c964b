// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): the store, here held in memory (the native store
// does not load on this machine). One Box per registered entity class.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entityInfoList) {
            infos.put(info.getEntityClass(), info);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
            if (info == null) {
                throw new IllegalArgumentException(entityClass + " is not a known entity");
            }
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    public synchronized void close() {
        closed = true;
        boxes.clear();
    }

    public synchronized boolean isClosed() {
        return closed;
    }
}
