// Stand-in for noober BackgroundLibrary (com.noober.background.view.BLView): a View that the library would
// give an XML-described background; here it keeps the background set in the layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLView extends android.view.View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
