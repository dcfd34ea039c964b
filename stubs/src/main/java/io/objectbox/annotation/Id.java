// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): the @Id marker of an entity's id field.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    /** true: the app sets the id itself; 0/null still gets a new one. */
    boolean assignable() default false;
}
