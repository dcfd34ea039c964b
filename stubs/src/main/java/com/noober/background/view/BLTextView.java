// Stand-in for noober BackgroundLibrary (com.noober.background.view.BLTextView): a TextView that the library would
// give an XML-described background; here it keeps the background set in the layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLTextView extends android.widget.TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
