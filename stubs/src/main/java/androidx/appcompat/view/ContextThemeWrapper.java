// Stand-in for androidx.appcompat (androidx.appcompat.view.ContextThemeWrapper): the framework ContextThemeWrapper.
// Glide's drawable decoder refers to it when it loads placeholder/error images; without the class Glide fails to
// load at all, with it Glide finds no AppCompatResources and falls back to the framework's resources.
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
