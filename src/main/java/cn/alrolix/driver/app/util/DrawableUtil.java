package cn.alrolix.driver.app.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 绘制相关的尺寸换算
 */
public class DrawableUtil {

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }
}
