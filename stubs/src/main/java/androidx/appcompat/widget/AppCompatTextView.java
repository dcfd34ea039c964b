// Stand-in for androidx.appcompat (androidx.appcompat.widget.AppCompatTextView): the framework TextView (the app uses it only as a
// base class and view type; AppCompat's tinting needs an AppCompat theme the app does not have).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
