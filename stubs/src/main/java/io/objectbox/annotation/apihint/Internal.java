// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): the @Internal API hint used by generated code.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
