package com.shanyan.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸换算（闪验授权页布局用）
 */
public class AbScreenUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕宽度
     * @param isDp true 返回 dp 值，false 返回像素
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (isDp) {
            return (int) (dm.widthPixels / dm.density + 0.5f);
        }
        return dm.widthPixels;
    }
}
