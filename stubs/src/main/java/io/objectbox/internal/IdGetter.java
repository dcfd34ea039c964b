// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): reads an entity's id (generated *_ classes implement it).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
