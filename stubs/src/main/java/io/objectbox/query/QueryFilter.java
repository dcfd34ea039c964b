// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): a Java-side filter run on each query match.
package io.objectbox.query;

public interface QueryFilter<T> {
    boolean keep(T entity);
}
