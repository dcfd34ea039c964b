/*
 * Wraps the app's parameter, version and agreement requests in a single shared instance built on
 * NetDataInteraction. Each public method builds a parameter map and sends it with
 * sendRequestRunnable to a path under GlobalUrlConfig.MAIN_HOST. The NetDataHandle callback turns
 * the response into a Message with what set to BaseHandler.success or BaseHandler.fail and posts
 * it to the caller's handler. agreementMessage is the exception: it takes no handler and stores
 * its result in AppLiveData.agreementMessageMap.
 */
package cn.alrolix.driver.ui.bussiness;

import android.os.Handler;
import android.os.Message;

import cn.alrolix.driver.app.bean.AgreementMessage;
import cn.alrolix.driver.app.bean.PhoneParamInfo;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.config.UrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.bean.Agreement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PhoneparaminfoServer extends NetDataInteraction {

    /**
     * The instance is created when this holder class is first used, which happens on the first
     * getInstance call; JVM class initialisation makes that creation happen once.
     */
    private static class PhoneparaminfoServerSingle {
        private static final PhoneparaminfoServer phoneparaminfoServer = new PhoneparaminfoServer();
    }

    public static PhoneparaminfoServer getInstance() {
        return PhoneparaminfoServerSingle.phoneparaminfoServer;
    }

    public void getUpdateparams(String code, BaseHandler handler) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", code);
        this.getUpdateparams(map, handler);
    }

    /**
     * 更新
     */
    private void getUpdateparams(Map<String, String> map, android.os.Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + "/wyc/app/version/getVersionInfo";
        this.sendRequestRunnable(0, url, map, new NetDataHandle(){
            String message = "";//检测版本信息

            @Override
            public void netBefore() {
                dialogShow(handler, message);
            }

            @Override
            public void netSuccessHanle(String result) {
                // When the request has been cancelled, this returns before dismissing the dialog
                // or posting any Message, so the handler hears nothing for that request.
                if(PhoneparaminfoServer.this.isCancelled()){
                    return;
                }
                dialogDismiss(handler, message);
                try {

                    JSONObject json = new JSONObject(result);
                    // getString throws when "data" is absent; the catch then posts a fail message
                    // whose obj is an empty string.
                    String data = json.getString("data");
                    // This local Message hides the callback's message field, which dialogDismiss
                    // above still receives.
                    Message message = Message.obtain();
                    message.obj = data;
                    message.what = BaseHandler.success;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = Message.obtain();
                    message.obj = "";
                    message.what = BaseHandler.fail;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void noDataHanle() {
                Message mes = Message.obtain();
                mes.obj = "";
                mes.what = BaseHandler.fail;
                handler.sendMessage(mes);
            }
        },false);
    }

    /**
     * 获取平台协议
     * @param handler
     */
    public void agreement(BaseHandler<Agreement> handler)
    {
        HashMap<String, String> map = new HashMap<String, String>(1);
        map.put("agreementType", "WycForDriver");
        this.agreement(map, handler);
    }

    /**
     * Unlike the version request, this one shows no dialog, because netBefore is empty.
     */
    protected void agreement(Map<String, String> map, final Handler handler) {

        String url = GlobalUrlConfig.MAIN_HOST + "/member/agreement";
        this.sendRequestRunnable(0,url, map, new NetDataHandle(){

            @Override
            public void noDataHanle() {
                Message mes = Message.obtain();
                mes.obj = "";
                mes.what = BaseHandler.fail;
                handler.sendMessage(mes);
            }
            @Override
            public void netSuccessHanle(String response) {
                try {
                    // Parses the whole response body into an Agreement; any parse error is printed
                    // and posted as a fail message.
                    Agreement agree = new com.google.gson.Gson().fromJson(response,Agreement.class);
                    Message mes = Message.obtain();
                    mes.obj = agree;
                    mes.what = BaseHandler.success;
                    handler.sendMessage(mes);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message mes = Message.obtain();
                    mes.obj = "";
                    mes.what = BaseHandler.fail;
                    handler.sendMessage(mes);
                }

            }

            @Override
            public void netBefore() {

            }
        });
    }
    /**
     * 获取单个参数
     */
    public void getOneParam(String code, BaseHandler<PhoneParamInfo> handler) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        this.sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UrlConfig.phoneparam, map, new NetDataHandle() {
            @Override
            public void netBefore() {
            }

            @Override
            public void netSuccessHanle(String result) {
                try {
                    // The anonymous TypeToken subclass keeps the generic type
                    // List<PhoneParamInfo>, so Gson can build the list elements.
                    Type t = new TypeToken<List<PhoneParamInfo>>() {
                    }.getType();
                    List<PhoneParamInfo> data = GsonUtil.GsonToList(result, t);
                    Message message = Message.obtain();
                    // Only the first parameter is posted. An empty list makes get(0) throw, and
                    // that case is only logged.
                    message.obj = data.get(0);
                    message.what = BaseHandler.success;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // A failure here is logged but posts nothing, and noDataHanle below is empty
                    // too, so the handler gets no reply in either case.
                    Logger.d("getOneParams",e.getMessage());
                }
            }

            @Override
            public void noDataHanle() {
            }
        });
    }

    /**
     * Runs without a handler; its only effect is to replace the shared
     * AppLiveData.agreementMessageMap.
     */
    public void agreementMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        this.sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + "/wyc/app/wyc/agreement/message", map, new NetDataHandle() {
            @Override
            public void netBefore() {
            }

            @Override
            public void netSuccessHanle(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // Only a status of "0000" is accepted; any other status is ignored and the
                    // stored map stays as it was.
                    if("0000".equals(json.optString("status")))
                    {
                        String data = json.optString("data");
                        // Empty data also leaves the previously stored map in place.
                        if(StringUtil.isEmpty(data)) {
                            return;
                        }

                        Gson gson = new Gson();
                        Type t = new TypeToken<Map<String, AgreementMessage>>(){}.getType();
                        // Replaces the whole map with the parsed one, keyed by the JSON object's
                        // field names.
                        AppLiveData.agreementMessageMap = gson.fromJson(data, t);
                    }
                } catch (Exception e) {
                    Logger.d("getOneParams",e.getMessage());
                }
            }

            @Override
            public void noDataHanle() {
            }
        });
    }
}
