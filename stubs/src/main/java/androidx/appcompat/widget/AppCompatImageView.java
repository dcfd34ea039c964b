// Stand-in for androidx.appcompat (androidx.appcompat.widget.AppCompatImageView): the framework ImageView (the app uses it only as a
// base class and view type; AppCompat's tinting needs an AppCompat theme the app does not have).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {
    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
