// Stand-in for Material (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton): a rounded
// text button floating over the content (Material's own one needs a Material theme).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public ExtendedFloatingActionButton(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xff2196f3);
        bg.setCornerRadius(28 * d);
        setBackground(bg);
        setTextColor(0xffffffff);
        setAllCaps(false);
        setElevation(6 * d);
        setMinHeight((int) (56 * d));
        setPadding((int) (20 * d), 0, (int) (20 * d), 0);
    }
}
