// Stand-in for the vendor pay module's R class (cn.nova.pay.R): the ids the app reads from it, the same as the app's.
package cn.nova.pay;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = cn.alrolix.wyc.driver.R.string.app_name;

        private string() {
        }
    }
}
