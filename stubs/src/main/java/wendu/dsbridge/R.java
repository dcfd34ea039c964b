// Stand-in for DSBridge's library R class (wendu.dsbridge.R): the ids the app reads from it, the same ids as the
// app's own R so that views found with them are the app's views.
package wendu.dsbridge;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int checkbox = cn.alrolix.wyc.driver.R.id.checkbox;

        private id() {
        }
    }
}
