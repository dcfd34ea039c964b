// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout.util.SmartUtil): dp/px conversion on the
// system display density.
package com.scwang.smart.refresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {
    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
