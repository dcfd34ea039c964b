// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): one stored property of an entity.
// (The in-memory queries read the entity field named `name`.)
package io.objectbox;


public class Property<ENTITY> {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }


    @Override
    public String toString() {
        return "Property \"" + name + "\" (ID: " + id + ")";
    }
}
