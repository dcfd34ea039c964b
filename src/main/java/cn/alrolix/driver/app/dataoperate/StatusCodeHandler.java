package cn.alrolix.driver.app.dataoperate;

import android.os.Handler;

import org.json.JSONObject;

/**
 * 状态码处理接口
 * 用于处理接口返回的业务状态码
 */
public interface StatusCodeHandler {
    /**
     * 处理接口返回的状态码
     * @param apiName 接口名称
     * @param data 接口返回的数据
     * @param currentHandler 当前的回调Handler
     * @return 是否处理了该状态码，true表示已处理
     */
    boolean handle(String apiName, JSONObject data, Handler currentHandler);
}
