/*
 * Singleton network service that posts a driver speeding record to the speeding route on the main
 * host. Each call builds a form map and hands it to the inherited sendRequestRunnable with a
 * callback. That callback shows a progress dialog through the caller's Handler before the request
 * and dismisses it when a response arrives. It then reports the outcome to the same Handler as
 * BaseHandler.success, or as BaseHandler.fail through failMessageHanle.
 */
package cn.alrolix.driver.common.business;

import android.os.Handler;
import android.os.Message;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.common.config.CommonCoinfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonServer extends NetDataInteraction {

    private CommonServer() {
    }

    /**
     * The holder class creates the instance on first use of getInstance.
     */
    private static class SingletonHolder {
        private static final CommonServer INSTANCE = new CommonServer();
    }

    public static CommonServer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void saveDriverSpeeding(String orderno, String coordinate, String speed, String limitSpeed, Handler handler) {
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderno);
        map.put("coordinate", coordinate);
        map.put("speed", speed);
        map.put("limitspeed", limitSpeed);

        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + CommonCoinfig.SAVE_DRIVER_SPEEDING_ROUTE, map, new NetDataHandle() {
            String dialogMsg = "提交中";

            @Override
            public void netSuccessHanle(String result) {
                // The dialog is dismissed before the cancellation check, so a cancelled request
                // does not leave it on screen.
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) {
                    return;
                }
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // Only a status of "0000" counts as success, and the success message carries
                    // no data from the response body.
                    if ("0000".equals(jsonObj.optString("status"))) {
                        Message message = Message.obtain();
                        message.what = BaseHandler.success;
                        handler.sendMessage(message);
                    } else {
                        failMessageHanle(handler, result, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    // Unparseable JSON is reported as a failure, the same way as a status other
                    // than "0000".
                    failMessageHanle(handler, result, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
            }
        });
    }

}
