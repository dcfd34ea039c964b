// Stand-in for androidx.appcompat (androidx.appcompat.widget.LinearLayoutCompat): the framework LinearLayout (the app uses it only as a
// base class and view type; AppCompat's tinting needs an AppCompat theme the app does not have).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {
    public LinearLayoutCompat(Context context) {
        super(context);
    }

    public LinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
