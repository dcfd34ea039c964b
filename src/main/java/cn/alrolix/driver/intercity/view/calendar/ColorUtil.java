/*
 * Color helpers: a resource lookup and string parsing that return 0 on failure, ARGB blending
 * through ColorUtils, and a gamma-corrected interpolation between two colors.
 */
package cn.alrolix.driver.intercity.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ColorUtil {

    public static int getColor(Context context,int resId) {
        try {
            // A failing lookup throws and is caught, so 0 comes back. 0 is also fully transparent
            // black, so callers cannot tell a failure from that color.
            return ContextCompat.getColor(context,resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将字符串颜色转换为int，
     *
     * color为null 或 格式不正确 则返回 0;
     *
     * @param color 颜色字符串
     *
     * @return 默认返回 0
     */
    public static int parseColor(String color) {
        try {
            if (TextUtils.isEmpty(color)) {
                return 0;
            }
            // A malformed string makes Color.parseColor throw, and the catch below turns that into
            // 0.
            return Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 混合两种颜色
     *
     * @param color  原始颜色
     * @param blend  需要混合的颜色
     * @param radio  混合系数
     * @return 混合之后的颜色, 如果发生任何异常错误返回源颜色
     */
    public static int blendColor(int color, int blend, float radio) {
        try {
            // blendARGB mixes each channel linearly, so radio 0 returns color and radio 1 returns
            // blend.
            return ColorUtils.blendARGB(color, blend, radio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * 以0.3的系数混合两种颜色
     */
    public static int blendColor(int color, int blend) {
        try {
            // A ratio of 0.3 keeps 70% of color and takes 30% of blend.
            return blendColor(color, blend, 0.3f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * 与黑色混合
     * @param color
     * @return
     */
    public static int blendBlack(int color) {
        // Each RGB channel keeps about 70%, so 255 drops to about 178.
        return blendColor(color, 0xFF000000);
    }

    /**
     * 颜色插值
     *
     * @param fraction 插值系数[0, 1]
     * @param startValue 开始颜色
     * @param endValue 结束颜色
     * @return 插值后的颜色
     */
    public static int evaluate(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // RGB values are raised to 2.2 before mixing and to 1/2.2 after, while alpha is mixed
        // directly.
        double gamma = 2.2;
        float startA_f = startA / 255.0f;
        float startR_f = (float) Math.pow(startR / 255.0f, gamma);
        float startG_f = (float) Math.pow(startG / 255.0f, gamma);
        float startB_f = (float) Math.pow(startB / 255.0f, gamma);

        float endA_f = endA / 255.0f;
        float endR_f = (float) Math.pow(endR / 255.0f, gamma);
        float endG_f = (float) Math.pow(endG / 255.0f, gamma);
        float endB_f = (float) Math.pow(endB / 255.0f, gamma);
        float a_f = startA_f + fraction * (endA_f - startA_f);
        float r_f = startR_f + fraction * (endR_f - startR_f);
        float g_f = startG_f + fraction * (endG_f - startG_f);
        float b_f = startB_f + fraction * (endB_f - startB_f);

        double invGamma = 1.0 / gamma;
        r_f = (float) Math.pow(r_f, invGamma) * 255.0f;
        g_f = (float) Math.pow(g_f, invGamma) * 255.0f;
        b_f = (float) Math.pow(b_f, invGamma) * 255.0f;
        int a = Math.round(a_f * 255.0f) << 24;
        // Example: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0.5, and 0.5^(1/2.2) is about
        // 0.73, times 255 is about 186. The result is 0xFFBABABA, not the plain midpoint near 128.
        // The shifted alpha fills the top byte, and OR joins the channels.
        return Math.round(r_f) << 16 | a | Math.round(g_f) << 8 | Math.round(b_f);
    }
}
