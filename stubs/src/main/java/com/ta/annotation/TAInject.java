// Stand-in for ThinkAndroid (com.ta.annotation.TAInject): marks a View field that the base activity/fragment/adapter
// gives the shared click listener; read by reflection, so it is kept at run time.
package com.ta.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TAInject {
}
