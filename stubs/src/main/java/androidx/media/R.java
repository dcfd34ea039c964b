// Stand-in for androidx.media's library R class (androidx.media.R): the ids the app reads from it, the same as the
// app's own ids.
package androidx.media;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int icon = cn.alrolix.wyc.driver.R.id.icon;

        private id() {
        }
    }
}
