// Stand-in for noober BackgroundLibrary (com.noober.background.view.BLEditText): a EditText that the library would
// give an XML-described background; here it keeps the background set in the layout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLEditText extends android.widget.EditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
