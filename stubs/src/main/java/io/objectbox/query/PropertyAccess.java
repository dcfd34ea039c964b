// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): reads a Property's field from an entity by reflection
// (helper of the in-memory query stand-in).
package io.objectbox.query;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.objectbox.Property;

final class PropertyAccess {
    private static final Map<String, Field> FIELDS = new ConcurrentHashMap<>();

    private PropertyAccess() {
    }

    static Object get(Property<?> property, Object entity) {
        Class<?> type = entity.getClass();
        String key = type.getName() + "#" + property.name;
        Field f = FIELDS.get(key);
        try {
            if (f == null) {
                for (Class<?> c = type; c != null && f == null; c = c.getSuperclass()) {
                    try {
                        f = c.getDeclaredField(property.name);
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                if (f == null) {
                    throw new IllegalStateException("No field " + property.name + " in " + type);
                }
                f.setAccessible(true);
                FIELDS.put(key, f);
            }
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
