// Stand-in for the vendor's pay module (cn.nova.pay.ali.AliPay): Alipay payment. There is no Alipay here, so every
// payment answers unpaid (resultStatus "4000", order not paid) on the main thread.
package cn.nova.pay.ali;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AliPay {
    public static final String STATUS_NOT_PAID = "4000";
    private static final AliPay INSTANCE = new AliPay();

    public interface PayBack {
        void Result(PayResult result);
    }

    public static AliPay getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String orderInfo, PayBack payBack) {
        if (payBack == null) {
            return;
        }
        PayResult result = new PayResult(STATUS_NOT_PAID, "", "支付宝未安装，订单未支付");
        new Handler(Looper.getMainLooper()).post(() -> payBack.Result(result));
    }
}
