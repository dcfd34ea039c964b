/*
 * Defines permission names as compile-time string constants, grouped in a nested class.
 */
package cn.alrolix.wyc.driver;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE="cn.alrolix.wyc.driver.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE="cn.alrolix.wyc.driver.permission.C2D_MESSAGE";
        /**
         * This name uses the push sub-package prefix, unlike the two above.
         */
        public static final String MESSAGE="cn.alrolix.wyc.driver.push.permission.MESSAGE";
    }
}
