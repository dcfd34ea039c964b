// Stand-in for the Baidu face SDK sample's DensityUtils (com.baidu.aip.fl.widget.DensityUtils): dp/sp to px.
package com.baidu.aip.fl.widget;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
