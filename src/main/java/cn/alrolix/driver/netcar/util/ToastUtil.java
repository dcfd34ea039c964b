package cn.alrolix.driver.netcar.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示;连续调用时只保留最后一条
 */
public class ToastUtil {
    private static Toast toast;

    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }
}
