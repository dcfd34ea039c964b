// Stand-in for the AMap SDK (com.amap.api.navi.view.NextTurnTipView): the next-turn arrow, a plain ImageView.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NextTurnTipView extends ImageView {
    public NextTurnTipView(Context context) {
        super(context);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextTurnTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
