/*
 * Sends the driver app's server requests and hands each result to an Android Handler. Every public
 * method builds a URL from GlobalUrlConfig.MAIN_HOST and a path, fills a string parameter map, and
 * gives both, with a NetDataHandle callback, to the inherited sendRequestRunnable. Most callbacks
 * show a waiting dialog in netBefore and dismiss it with the same text when a reply or a no-data
 * signal arrives. They drop the result once isCancelled is true, and otherwise read "status" from
 * the JSON body. Depending on that status, the callback posts a parsed bean, a single field or the
 * raw body as BaseHandler.success, or passes the body to failMessageHanle. Most calls accept only
 * "0000", but a few accept extra codes. One shared instance is reached through getInstance, and a
 * nested holder class creates it on first use.
 */
package cn.alrolix.driver.netcar.business;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.dataoperate.StatusCodeHandlerRegistry;
import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.app.util.NetUtils;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.InterCityOrderPopInfo;
import cn.alrolix.driver.netcar.bean.AddServiceInfo;
import cn.alrolix.driver.netcar.bean.Airport;
import cn.alrolix.driver.netcar.bean.AmendDestinationInfo;
import cn.alrolix.driver.netcar.bean.AppointGrabOrderVO;
import cn.alrolix.driver.netcar.bean.CarType;
import cn.alrolix.driver.netcar.bean.CitycarPayResult;
import cn.alrolix.driver.netcar.bean.CompleteBilling;
import cn.alrolix.driver.netcar.bean.DriverAppraisePassenger;
import cn.alrolix.driver.netcar.bean.DriverBasisInfo;
import cn.alrolix.driver.netcar.bean.FaceIdentifyPreMessage;
import cn.alrolix.driver.netcar.bean.FinishedOrderDetail;
import cn.alrolix.driver.netcar.bean.HeartBeatLocation;
import cn.alrolix.driver.netcar.bean.HeatBeat;
import cn.alrolix.driver.netcar.bean.HomeInfo;
import cn.alrolix.driver.netcar.bean.HomeRemindInfo;
import cn.alrolix.driver.netcar.bean.MyCarInfo;
import cn.alrolix.driver.netcar.bean.MyInfo;
import cn.alrolix.driver.netcar.bean.NotarizeDestinationInfo;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.bean.OrderList;
import cn.alrolix.driver.netcar.bean.PayList;
import cn.alrolix.driver.netcar.bean.RunCarBean;
import cn.alrolix.driver.netcar.bean.UnfinishedOrderVO;
import cn.alrolix.driver.netcar.config.NetcarConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zyq.easypermission.EasyPermission;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request layer for the driver client. Every method follows the same pattern: build the URL from
 * MAIN_HOST, fill the params, and hand a NetDataHandle to sendRequestRunnable. On success the
 * handler gets BaseHandler.success with a parsed payload. On a bad status or a parse error it goes
 * to failMessageHanle with BaseHandler.fail. Screens tell the outcome apart by these two "what"
 * values, so keep them stable.
 */
public class DriverclientServer extends NetDataInteraction {

    /**
     * 获取消息提醒
     */
    public void messageRemind(final Handler handler ) {
        // The endpoint is MAIN_HOST joined with the messageRemind path from NetcarConfig. No
        // parameters are added, so the request carries an empty map.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.messageRemind;
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            // The dialog text is kept in one field of the callback object, so dialogShow in
            // netBefore and dialogDismiss in the two later callbacks get the same string and each
            // show has a matching dismiss.
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                // The dismiss runs before the cancel check, so the dialog closes even when a
                // cancelled request then discards its reply.
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");

                    // Both "0000" and "1111" count as success here. Any other status goes to
                    // failMessageHanle with the full body. That includes a missing status, which
                    // optString returns as "".
                    if (!"0000".equals(status) && !"1111".equals(status)) {

                        failMessageHanle(handler,response, BaseHandler.fail);
                    } else {
                        // The whole body, not a "data" sub-object, is mapped onto HomeRemindInfo,
                        // so the bean's fields line up with the top-level JSON keys.
                        HomeRemindInfo info = new Gson().fromJson(response, HomeRemindInfo.class);
                        Message msg = Message.obtain();
                        msg.obj = info;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Malformed JSON, or a Gson error while mapping the bean, lands here and is
                    // reported exactly like a bad status.
                    failMessageHanle(handler,response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                // On the no-data path only the dialog is closed. The handler receives no message,
                // so a screen waiting for success or fail sees neither.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *登陆用户基本信息获取
     */
    public void loginInfo(final Handler handler) {
        // Same empty-parameter request as messageRemind. The reply, however, has a third outcome
        // besides success and fail, handled in the status branch below.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.loginInfo;
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");

                    if (!"0000".equals(status) && !"1111".equals(status)) {
                        // Status "LZ" is not treated as a generic failure. Its "message" text goes
                        // to the handler as BaseHandler.lz, so the screen can react to it on its
                        // own path.
                        if ("LZ".equals(status)){
                            Message msg = Message.obtain();
                            // The text is read with optString, so an LZ reply without a "message"
                            // field delivers "" rather than null under BaseHandler.lz.
                            msg.obj = object.optString("message");
                            msg.what = BaseHandler.lz;
                            handler.sendMessage(msg);
                        }else{
                            failMessageHanle(handler,response, BaseHandler.fail);
                        }
                    } else {
                        // Status "1111" also reaches this branch, so the DriverBasisInfo bean is
                        // mapped from the whole body and delivered as success for either accepted
                        // code.
                        DriverBasisInfo info = new Gson().fromJson(response, DriverBasisInfo.class);

                        Message msg = Message.obtain();

                        msg.obj = info;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * @ClassName: heartbeat
     * @Description: 上报位置
     */
    public void heartbeat(HeartBeatLocation locations, final Handler handler) {
        // The location report runs without a dialog: netBefore is empty and no callback calls
        // dialogShow or dialogDismiss.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.heartbeat;
        Map<String, String> params = new HashMap<>();
        // GsonUtil.GsonString serializes the single HeartBeatLocation, and the added brackets make
        // it a one-element JSON array. An object that serializes as {...} is therefore sent as
        // [{...}].
        params.put("coordinate", "["+GsonUtil.GsonString(locations)+"]");
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            @Override
            public void netBefore() {

            }

            @Override
            public void netSuccessHanle(String response) {
                // No dismiss comes before the cancel check, since this call never showed a dialog.
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // Only "0000" produces a message. A different status, or an exception caught
                    // below, is dropped without reaching the handler, so the screen hears about
                    // successes and the no-data case only.
                    if ("0000".equals(status)) {
                        HeatBeat data = new Gson().fromJson(response, HeatBeat.class);
                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void noDataHanle() {

                // The no-data path is the one failure this call reports. It passes the fixed text
                // "请求失败" to failMessageHanle in place of a response body.
                failMessageHanle(handler,"请求失败", BaseHandler.fail);

            }
        });

    }

    /**
     * 获取指定单号的未完成订单信息
     */
    public void orderInfoUnfinish(final String orderno,String businesscode,final Handler handler) {
        // This call shares the orderInfo endpoint with orderInfo. The two send different
        // isUnFinish values ("1" here, "0" there) and unpack the reply differently.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.orderInfo;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderno);
        params.put("businesscode",businesscode);
        params.put("isUnFinish","1");
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {

                        // The whole body is mapped onto OrderInfo first. The first entry of its
                        // orderInfoList is then copied into the single orderInfo slot, so a caller
                        // can take one order without walking the list.
                        OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                        // A null bean, a null list or an empty list each skip the copy, and
                        // whatever Gson produced is still delivered as success. With a two-order
                        // list, the first order is set as orderInfo and the list keeps both.
                        if (info != null){
                            List<OrderInfo.OrderInfoBean> list = info.getOrderInfoList();
                            if (list != null ){
                                if (list.size() > 0){
                                    info.setOrderInfo(list.get(0));
                                }
                            }
                        }


                        Message msg = Message.obtain();
                        msg.obj = info;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    // Parse or mapping errors are reported with the same fail code as a non-"0000"
                    // status, so the screen cannot tell them apart by msg.what.
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 获取指定单号的订单信息
     * @ClassName: orderInfo
     * @Description: 获取指定单号的订单信息
     * @param orderno            订单单号
     * @param businesscode 业务类型
     * @param handler
     */
    public void orderInfo(final String orderno,String businesscode,final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.orderInfo;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderno);
        params.put("businesscode",businesscode);
        // isUnFinish is "0" here against "1" in orderInfoUnfinish; the rest of the parameter set
        // is identical.
        params.put("isUnFinish","0");
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");

                    // "data" and its "orderInfoList" are read before the status check. A reply
                    // without a "data" object makes optString return "", new JSONObject("")
                    // throws, and the call ends in the catch as fail whatever the status was.
                    String data = object.optString("data");
                    JSONObject jobject = new JSONObject(data);
                    String arraysJson = jobject.optString("orderInfoList");

                    if ("0000".equals(status)) {
                        // The TypeToken keeps the generic element type at run time, so Gson builds
                        // OrderInfo.OrderInfoBean elements instead of plain maps.
                        Type orderInfoModel  = new TypeToken<ArrayList<OrderInfo.OrderInfoBean>>() {
                        }.getType();
                        List<OrderInfo.OrderInfoBean> arrays = new Gson().fromJson(arraysJson, orderInfoModel);
                        // A new, empty OrderInfo carries only the first list element. Other
                        // top-level fields of the reply are not copied, unlike orderInfoUnfinish,
                        // which keeps the whole mapped bean.
                        OrderInfo info = new  OrderInfo();
                        // An empty array makes get(0) throw. A missing orderInfoList becomes "",
                        // Gson maps that to null, and the get call throws too. Both end in the
                        // catch as BaseHandler.fail.
                        info.setOrderInfo(arrays.get(0));
                        Message msg = Message.obtain();
                        msg.obj = info;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: faceIdentify
     * @Description: 人脸身份验证
     * @param imageurl url
     * @param handler
     */
    public void faceIdentify(String imageurl,final BaseHandler<String> handler) {
        // The handler here is typed BaseHandler<String>, and on success it receives the raw
        // response body as that string.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.faceIdentify;
        Map<String,String> params = new HashMap<>();
        params.put("imageurl",imageurl);
        // Without a current location the method returns before any request or dialog, and the
        // handler receives nothing. AppLiveData.currentLocation must be set before calling.
        if(null==AppLiveData.currentLocation)return;
        // The coordinate is latitude, then longitude, joined by a comma. A location at 31.2 north
        // and 121.5 east is sent as "31.2,121.5".
        params.put("coordinate",AppLiveData.currentLocation.getLatitude()+","+AppLiveData.currentLocation.getLongitude());
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "正在上传";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // Only "0000" is success. The body is passed on whole, so the caller reads any
                    // verification detail from the JSON itself.
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
                // Unlike most calls in this class, the no-data path also reports failure, with a
                // null body, after closing the dialog.
                failMessageHanle(handler,null, BaseHandler.fail);
            }
        });
    }

    /**
     *
     * @ClassName: walletFaceIdentify
     * @Description: 钱包人脸验证
     * @param imageurl url
     * @param handler
     */
    public void walletFaceIdentify(String imageurl,final BaseHandler<String> handler) {
        // Same flow as faceIdentify against the walletFaceIdentify path. No coordinate is added,
        // and there is no early return when the location is missing.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.walletFaceIdentify;
        Map<String,String> params = new HashMap<>();
        params.put("imageurl",imageurl);
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "正在上传";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // As in faceIdentify, success passes the untouched body string to the
                    // BaseHandler<String>.
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
                // No data is turned into BaseHandler.fail with a null body, so the upload screen
                // gets an outcome on this path as well.
                failMessageHanle(handler,null, BaseHandler.fail);
            }
        });
    }

    /**
     *
     * @ClassName: runCar
     * @Description: 运营
     */
    public void runCar(String coordinate, final Handler handler) {
        // The coordinate string is sent exactly as the caller built it; this method does not
        // format or check it.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.runCar;
        Map<String,String> params = new HashMap<>();
        params.put("coordinate",coordinate);
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");

                    // Statuses 0000 through 7777 are all passed to the screen as a RunCarBean with
                    // BaseHandler.success. The caller has to inspect the status inside the bean to
                    // tell them apart.
                    if ("0000".equals(status)
                            || "1111".equals(status)
                            || "2222".equals(status)
                            || "3333".equals(status)
                            || "4444".equals(status)
                            || "5555".equals(status)
                            || "6666".equals(status)
                            || "7777".equals(status)) {

                        // RunCarBean is mapped from the whole body for any of the eight accepted
                        // codes. The same bean type therefore arrives whichever code the server
                        // chose.
                        RunCarBean data = new Gson().fromJson(response, RunCarBean.class);


                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        // A status outside the eight listed codes, such as "8888" or a missing
                        // status read as "", is handed to failMessageHanle with the body.
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: stopCar
     * @Description: 停运
     */
    public void stopCar(String coordinate,final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.stopCar;
        Map<String,String> params = new HashMap<>();
        params.put("coordinate",coordinate);
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // Unlike runCar, only "0000" is success here. The obj is just the server's
                    // "message" text ("" when absent), not a bean.
                    String message = object.optString("message");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: grabOrderPrepare
     * @Description: 抢单前 先重新接口重新获取订单信息
     */
    public void grabOrderPrepare(String orderNo,String location,final Handler handler) {
        // The order is fetched again before a grab attempt. The request sends the order number and
        // the location string exactly as given.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.grabOrderPrepare;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderNo);
        params.put("location",location);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                // As in the other calls, the dialog is dismissed first and a cancelled request
                // delivers nothing.
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                try {
                    JSONObject jsonObject =  new JSONObject(response);
                    // getString, unlike the optString used elsewhere, throws when "status" is
                    // missing. Such a reply goes straight to the catch and is reported as fail.
                    String status = jsonObject.getString("status");
                    if("0000".equals(status)){

                        String data = jsonObject.optString("data");

                        // The OrderTrace log lines mark reception, the send and its completion, so
                        // log output shows how far delivery got.
                        Log.i("OrderTrace","前置接口回数据");

                        Gson gson = new Gson();

                        // Only the "data" object is mapped here, while grabOrder maps the whole
                        // body onto OrderInfo. The two results can therefore differ in shape for
                        // the same order.
                        OrderInfo orderInfo = gson.fromJson(data,OrderInfo.class);//重新获取的订单信息

                        // handler.obtainMessage returns a pooled Message whose target is already
                        // this handler. sendMessage then queues it the same way as the
                        // Message.obtain instances used elsewhere.
                        Message msg =   handler.obtainMessage();
                        msg.what = BaseHandler.success;
                        msg.obj =  orderInfo;

                        Log.i("OrderTrace","前置接口发送数据");
                        handler.sendMessage(msg);
                        Log.i("OrderTrace","前置接口发送数据完毕");

                    }else{
                        Log.i("OrderTrace","前置接口异常数据");
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }   catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);

            }
        });
    }

    /**
     *
     * @ClassName: grabOrder
     * @Description: 抢单
     */
    public void grabOrder(String orderNo,final Handler handler) {
        // The grab request sends only the order number. This URL string is rebuilt below as the
        // lookup key for status-specific handling.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.grabOrder;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderNo);
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");

                    if ("0000".equals(status)) {
                        String orderinfo = object.optString("orderInfo");
                        // The whole body, not its "data" field, is mapped onto OrderInfo before
                        // delivery as success.
                        OrderInfo data = new Gson().fromJson(response, OrderInfo.class);

                        Message msg =   handler.obtainMessage();
                        msg.what = BaseHandler.success;
                        msg.obj =   data;
                        handler.sendMessage(msg);
                    } else {
                        // For any status other than "0000", StatusCodeHandlerRegistry gets the
                        // first chance. It is keyed by the same full URL used for this request and
                        // receives the status, the parsed object and the handler. The generic fail
                        // message goes out only when tryHandle returns false.
                        boolean tryHandle = StatusCodeHandlerRegistry.getInstance().tryHandle( GlobalUrlConfig.MAIN_HOST +  NetcarConfig.grabOrder,
                                                                                               status,object,handler);
                        if(!tryHandle)
                            failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    // Exceptions thrown while mapping, or inside the registry's handling, also end
                    // here as a generic fail.
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: cancelOrderPrepare
     * @Description: 取消订单前
     */
    public void cancelOrderPrepare(String orderNo,final Handler handler) {
        // Sends only the order number. On "0000" the raw body is passed on, so the screen reads
        // whatever the server included.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.cancelOrderPrepare;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderNo);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }


            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: driveRoutePlan
     * @Description: 司机行驶路线
     */
    public void driveRoutePlan(final Handler handler) {
        // No parameters are sent. Success delivers the raw body string, so route parsing is done
        // by the caller.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.driveRoutePlan;
        Map<String,String> params = new HashMap<>();

        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: cancelOrder
     * @Description: 取消订单
     */
    public void cancelOrder(String orderNo,final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.cancelOrder;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderNo);
        // Cancelling posts the order number. On success the reply is mapped onto the same
        // OrderInfo type that updateOrderStatus produces.
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {

                        // The whole body is mapped onto OrderInfo, so a screen can refresh its
                        // order view from one bean type after either a cancel or a status update.
                        OrderInfo data = new Gson().fromJson(response, OrderInfo.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: updateOrderStatus
     * @Description: 更新订单状态
     */
    public void updateOrderStatus(String orderno,
                                  String operationType,
                                  String coordinate,
                                  boolean flag,
                                  final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.updateOrderStatus;
        Map<String,String> params = new HashMap<>();
        // orderno, operationType and coordinate are stored as given. None of them is checked or
        // formatted here.
        params.put("orderno",orderno);
        params.put("operationType",operationType);
        params.put("coordinate",coordinate);
        // The boolean becomes its text form through String.valueOf, so true is sent as "true" and
        // false as "false".
        params.put("flag", String.valueOf(flag));
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            // Held in one field, so the show call and both dismiss calls use this text and the
            // dialog opened in netBefore is the one closed later.
            String dialogMsg = "状态更新中……";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        // OrderInfo is mapped from the whole body, giving the caller the order as
                        // the server sees it after the update.
                        OrderInfo data = new Gson().fromJson(response, OrderInfo.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: getValuation
     * @Description: 价格预估
     */
    public void getValuation(String orderno,final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getValuation;
        Map<String,String> params = new HashMap<>();
        // The estimate is requested for one order number. A "0000" reply is delivered as the raw
        // body, not parsed here.
        params.put("orderno",orderno);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {

                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: completeBilling
     * @Description: 完成计费
     */
    public void completeBilling(String orderno,
                                String  highwayfee,
                                String parkingfee,
                                String tollfee,
                                String otherfee,
                                final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.completeBilling;
        Map<String,String> params = new HashMap<>();
        // The order number and the four fees are sent as separate string parameters exactly as
        // passed. A fee typed as "12.50" goes out unchanged, and nothing here checks that it is
        // numeric.
        params.put("orderno",orderno);
        params.put("highwayfee",highwayfee);
        params.put("parkingfee",parkingfee);
        params.put("tollfee",tollfee);
        params.put("otherfee",otherfee);
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        // CompleteBilling is mapped from the whole body on "0000". Any other
                        // status or mapping error goes to failMessageHanle.
                        CompleteBilling data = new Gson().fromJson(response, CompleteBilling.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: comment
     * @Description: 评价
     */
    public void comment(String orderno,
                        String starLevel,
                        final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.comment;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderno);
        // starLevel is a string parameter, so a rating such as 5 must be converted to "5" by the
        // caller before this call.
        params.put("starLevel",starLevel);
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        // The reply is mapped onto DriverAppraisePassenger from the whole body and
                        // delivered as success.
                        DriverAppraisePassenger data = new Gson().fromJson(response, DriverAppraisePassenger.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);

                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: finishedOrderDetail
     * @Description: 已完成的订单详情
     */
    public void finishedOrderDetail(String orderno,
                                    final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.finishedOrderDetail;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderno);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        // FinishedOrderDetail is mapped from the whole body. A non-"0000" reply is
                        // forwarded to failMessageHanle with that body.
                        FinishedOrderDetail data = new Gson().fromJson(response, FinishedOrderDetail.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }

            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });


    }

    /**
     *
     * @ClassName: cancelOrderDetail
     * @Description: 取消订单详情
     */
    public void cancelOrderDetail(String orderno,
                                  final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.cancelOrderDetail;
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderno);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        // Unlike finishedOrderDetail, the cancelled-order detail is not mapped to
                        // a bean; the raw body string is the success payload.
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });


    }

    /**
     * @ClassName: getOrderList
     * @Description:   获取订单列表
     * @param today 日期
     * @param status 订单类型
     * @param page  第几页
     * @param limit 条数
     */
    public void getOrderList(String today,int status,int page,int limit,
                             final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getOrderList;
        Map<String, String> params = new HashMap<>();
        // today is added only when StringUtil.isNotEmpty accepts it. For null or an empty date the
        // parameter is left out of the request.
        if (StringUtil.isNotEmpty(today)){
            params.put("today", today);
        }
        // Integers become decimal strings: status 2, page 1 and limit 20 are sent as "2", "1" and
        // "20".
        params.put("status", String.valueOf(status));
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));

        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    // The reply status is read into resultStatus, which keeps it apart from the
                    // status parameter that was sent as the order type.
                    String resultStatus = object.optString("status");
                    String errorMsg = object.optString("");

                    if (!"0000".equals(resultStatus)) {
                        failMessageHanle(handler,response, BaseHandler.fail);
                    } else {
                        // OrderList is mapped from the whole body for one page. The paging values
                        // sent above are what select which page this is.
                        OrderList mlist = new Gson().fromJson(response, OrderList.class);

                        Message msg = Message.obtain();

                        msg.obj = mlist;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: getIdcardImg
     * @Description: 获取身份证照片
     */
    public void getIdcardImg(final Handler handler) {
        // No parameters are added. The reply is checked for errors only, as the comment below
        // explains.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getIdcardImg;
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // Success sends no message to the handler; only failures are reported. A
                    // caller waiting for BaseHandler.success will not get it.
                    if (!"0000".equals(status)) {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: getDrivingLicence
     * @Description: 获取驾驶证照片
     */
    public void getDrivingLicence(final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getDrivingLicence;
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // Like getIdcardImg, a "0000" reply is consumed here without any message. Only
                    // a failing status or a parse error reaches the handler.
                    if (!"0000".equals(status)) {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: getMyCarInfo
     * @Description: 获取车辆信息
     */
    public void getMyCarInfo(final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getMyCarInfo;
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        // MyCarInfo is mapped from the whole body on "0000".
                        MyCarInfo data = new Gson().fromJson(response, MyCarInfo.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *
     * @ClassName: getMyInfo
     * @Description: 获取用户信息
     */
    public void getMyInfo(final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getMyInfo;
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        // MyInfo is mapped from the whole body on "0000". Other statuses and
                        // mapping errors go to failMessageHanle.
                        MyInfo data = new Gson().fromJson(response, MyInfo.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 获取呼叫乘客客服电话
     */
    public void getServicePhone(final Handler handler) {
        // The path is written inline here rather than taken from NetcarConfig, so changing the
        // route means editing this string.
        String url = GlobalUrlConfig.MAIN_HOST + "/wyc/app/wyc/passenger/getServicePhone";
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 获取订单中呼叫车队客服电话
     */
    public void getMotocadePhone(String orgcode, final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + "/wyc/app/wyc/drivers/getMotocadePhone";
        Map<String,String> params = new HashMap<>();
        // The key carries a leading underscore, "_orgcode", and the orgcode value is passed
        // through unchanged.
        params.put("_orgcode",orgcode);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // Both phone lookups pass the raw body on success, leaving the caller to pick
                    // the number out of the JSON.
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 预计到达时间
     */
    public void gettimeofarriva(String orderno,String currcoordinate, final Handler handler) {
        // The arrival-time path is also inline. The order number and the current-coordinate string
        // are passed through as given.
        String url = GlobalUrlConfig.MAIN_HOST + "/wyc/app/wyc/drivers/estimatedTimeOfArrival";
        Map<String,String> params = new HashMap<>();
        params.put("orderno",orderno);
        params.put("currcoordinate",currcoordinate);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // The estimate arrives as the raw body string; no field is extracted here.
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }
    /**
     *
     * @ClassName: homeInfo
     * @Description: 首页信息
     */
    public void homeInfo(final Handler handler) {
        // Inline path, no parameters. On "0000" the body is mapped onto HomeInfo.
        String url = GlobalUrlConfig.MAIN_HOST + "/wyc/app/wyc/drivers/homeInfo";
        Map<String,String> params = new HashMap<>();
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    if ("0000".equals(status)) {
                        HomeInfo data = new Gson().fromJson(response, HomeInfo.class);

                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * @ClassName: appointGrabOrderList
     * @Description: 预约订单池
     */
    public void  appointGrabOrderList(int isToday,
                                      int page,
                                      int pagesize,
                                      final BaseHandler<List<AppointGrabOrderVO>> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.appointGrabOrderList;
        Map<String, String> params = new HashMap<>();
        // The parameter key is "istoday" in lower case, while the Java argument is isToday. The
        // int is sent as "0", "1" and so on.
        params.put("istoday", String.valueOf(isToday));
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        // lastTime is stamped from CalendarUtil at each call, so two page requests made seconds
        // apart send different values.
        params.put("lastTime", CalendarUtil.getCurrentDateTime());

        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg  = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;

                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // "data" and then its "orderList" are extracted before the status is tested. A
                    // reply without a "data" object throws at new JSONObject and ends as fail.
                    String datas  = object.optString("data");

                    object = new JSONObject(datas);
                    String  orderList= object.optString("orderList");
                    if ("0000".equals(status)) {
                        Type orderInfoModel  = new TypeToken<ArrayList<AppointGrabOrderVO>>() {
                        }.getType();
                        // A missing orderList comes out of optString as "", which Gson maps to
                        // null, so success can carry a null list that the screen must allow for.
                        List<AppointGrabOrderVO> list = new Gson().fromJson(orderList, orderInfoModel);
                        Message msg = Message.obtain();
                        msg.obj = list;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }


            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);

            }
        });
    }
    /**
     * 获取未完成订单列表
     */
    public void getUnfinishedOrderList(final BaseHandler<List<UnfinishedOrderVO>> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getUnfinishedOrderList;
        Map<String,String> params = new HashMap<>();

        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String data  = object.optString("data");
                    // Same unpacking as appointGrabOrderList: "data" first, then its "orderList",
                    // both read before the status check.
                    String orderList = new JSONObject(data).optString("orderList");

                    if ("0000".equals(status)) {
                        Type orderInfoModel  = new TypeToken<ArrayList<UnfinishedOrderVO>>() {
                        }.getType();
                        // The list is typed UnfinishedOrderVO through the TypeToken, matching the
                        // BaseHandler's generic parameter.
                        List<UnfinishedOrderVO> list = new Gson().fromJson(orderList, orderInfoModel);
                        Message msg = Message.obtain();
                        msg.obj = list;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 接单后订单查询接口
     * @param orderno 订单号
     * @param handler
     */
    public void enterpriseOrderShow(String orderno, final BaseHandler<Airport> handler) {

        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.enterpriseOrderShow;
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderno);

        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {
                        // Airport is mapped from the whole body on "0000" and delivered to the
                        // typed BaseHandler<Airport>.
                        Airport order = new Gson().fromJson(response, Airport.class);
                        Message msg = Message.obtain();
                        msg.obj = order;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);

                }
            }

            // The no-data callback is empty here, so on that path neither a dismiss nor a message
            // is issued.
            @Override
            public void noDataHanle() {

            }
        });

    }

    /**
     * 日包车接口（接单后拉取订单信息）
     * @param innerorderno 日包车内部订单号
     * @param handler
     */
    public void cjycEnterpriseOrderShow(String innerorderno, final BaseHandler<InterCityOrderPopInfo> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.cjycEnterpriseOrderShow;
        Map<String, String> params = new HashMap<>();
        // This call sends the key "innerorderno", not "orderno" as in enterpriseOrderShow.
        params.put("innerorderno", innerorderno);
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {
                        // InterCityOrderPopInfo is mapped from the whole body; its type comes from
                        // the intercity bean package.
                        InterCityOrderPopInfo order = new Gson().fromJson(response, InterCityOrderPopInfo.class);
                        Message msg = Message.obtain();
                        msg.obj = order;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);

                }
            }

            // As in enterpriseOrderShow, the no-data callback does nothing.
            @Override
            public void noDataHanle() {

            }
        });
    }


    /**
     * 查询订单支付状态
     * @param orderno 订单号
     * @param handler
     */
    public void paystatus(String orderno, final BaseHandler<CitycarPayResult> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.paystatus;
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderno);//订单号
        // usertype is fixed at "1" for every call from this method.
        params.put("usertype", "1");
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // Four codes, "0000" to "3333", are accepted, and all produce a
                    // CitycarPayResult under BaseHandler.success. The payment outcome must
                    // therefore be read from the bean, because msg.what is the same for all four.
                    if ("0000".equals(status) ||
                            "1111".equals(status) ||
                            "2222".equals(status) ||
                            "3333".equals(status)) {
                        CitycarPayResult buy = new Gson().fromJson(response, CitycarPayResult.class);
                        Message msg = Message.obtain();
                        msg.obj = buy;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }

            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);

            }
        });
    }

    /**
     * 拉取开通支付通道列表
     * @param orderno 订单号
     * @param version 司机端版本号
     * @param handler
     */
    public void cjycGateways(String orderno, String version, final BaseHandler<PayList> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.cjycGateways;
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderno);
        // The driver app version is sent as given next to the order number, and the server's reply
        // decides which gateways are listed.
        params.put("version", version);
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {
                        // PayList is mapped from the whole body on "0000".
                        PayList list = new Gson().fromJson(response, PayList.class);
                        Message msg = Message.obtain();
                        msg.obj = list;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }

            }

            @Override
            public void noDataHanle() {

            }
        });
    }
    /**
     * 创建订单支付参数
     * @param gatewayid 支付通道id
     * @param orderno 订单号
     * @param handler
     */
    public void createPayParam(long gatewayid, String orderno, int payTradeName, int qrcode, final BaseHandler<String> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.cjycCreatePayParam;
        Map<String, String> params = new HashMap<>();
        // The long gateway id becomes its decimal string, so 7 is sent as "7".
        params.put("gatewayid", String.valueOf(gatewayid));//通道id
        params.put("orderno", orderno);
        params.put("paytradename", String.valueOf(payTradeName));
        // The int qrcode is sent under the key isQrCode, so 1 goes out as "1". payTradeName is
        // converted the same way under "paytradename".
        params.put("isQrCode", String.valueOf(qrcode));
        sendRequestRunnable(1, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {
                        // The payment parameters come back in the "message" field as a string and
                        // are delivered unparsed. An absent field yields "" under success.
                        String data = object.optString("message");
                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }

            }

            @Override
            public void noDataHanle() {

            }
        });
    }

    /**
     * 获取加油H5链接
     * @param handler
     */
    public void getAddOilAddress(final BaseHandler<String> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.ADD_OIL;
        // null is passed where the other calls pass a map, so no parameters are supplied for this
        // request.
        sendRequestRunnable(0, url, null, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {
                        // The obj is the "url" field. If the field is absent, optString gives ""
                        // and that is still sent as success.
                        String data = object.optString("url");
                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);

                }
            }

            @Override
            public void noDataHanle() {
            }
        });
    }
    /**
     * 获取隐私保护
     * @param orderno
     *  @param businesscode
     *  业务类型
     *  @param custmobile
     *  乘客手机号码
     *  @param frommobile
     *  司机手机
     *  @param handler
     */
    public void getSecretPhone(String orderno, String businesscode,String custmobile,String frommobile,final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.SECRET_PHONE;
        Map<String,String> params = new HashMap<>();
        params.put("orderno", orderno);
        // isDriver is fixed at "0" for every call.
        params.put("isDriver","0");
        params.put("businesscode", businesscode);
        // custmobile is sent as passengerPhone and frommobile as driverPhone. The argument names
        // differ from the keys.
        params.put("passengerPhone", custmobile);
        params.put("driverPhone", frommobile);
        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg  = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;

                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {
                        // Success delivers the server's "message" text, not the body or a bean.
                        String data = object.optString("message");
                        Message msg = Message.obtain();
                        msg.what = BaseHandler.success;
                        msg.obj  = data;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }


            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);

            }
        });
    }

    /**
     * 拉取车型装置
     * @param drivernum 当前司机
     * @param handler
     */
    public void getSetupList(String drivernum, final BaseHandler<List<CarType>> handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.GET_SETUP;
        Map<String, String> params = new HashMap<>();
        params.put("drivernum", drivernum);
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // setuplist is read as a string. With "0000" but an empty or absent list, the
                    // else branch reports fail.
                    String setuplist = object.optString("setuplist");
                    if ("0000".equals(status) && !TextUtils.isEmpty(setuplist)) {

                        // The anonymous TypeToken subclass keeps ArrayList<CarType> at run time so
                        // Gson creates CarType elements.
                        Type type = new TypeToken<ArrayList<CarType>>() {}.getType();
                        List<CarType> datas = new Gson().fromJson(setuplist, type);

                        Message msg = Message.obtain();
                        msg.obj = datas;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);

                }
            }

            @Override
            public void noDataHanle() {

            }
        });
    }
    /**
     * 提交车型装置
     *
     * @param carType
     * @param handler
     */
    public void saveSetup(CarType carType, boolean setuptag, final BaseHandler<String> handler) {

        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.SAVE_SETUP;
        Map<String, String> params = new HashMap<>();
        // The driver number is read directly from the cached user, so AppCacheData must hold a
        // user when this is called or the dereference throws before any request is made.
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        // The three ids and the business list come from the CarType getters unchanged.
        params.put("businesslist", carType.getBusinesslist());
        params.put("setupvehicletypeid", carType.getSetupvehicletypeid());
        params.put("vehicletypeid", carType.getVehicletypeid());
        // setuptag is sent as "true" or "false" under the key "flag".
        params.put("flag", String.valueOf(setuptag));
        sendRequestRunnable(1, url, params, new NetDataHandle() {
            String dialogMsg = "保存中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    if ("0000".equals(status)) {

                        // On "0000" the server's "message" text is the success payload.
                        String message = object.optString("message");
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

            }
        });

    }

    /**
     *
     * @ClassName: oneCall 一键呼叫
     */
    public void oneCall(String position,
                        String location,
                        String orderno,
                        String phone,
                        final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.oneCall;
        Map<String,String> params = new HashMap<>();


        // position and location are sent as two separate parameters, along with the order number
        // and phone, all unchanged.
        params.put("position",position);
        params.put("location",location);
        params.put("orderno",orderno);
        params.put("phone",phone);

        sendRequestRunnable(1, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;


                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String message = object.optString("");
                    // As with getIdcardImg, only a non-"0000" status or a parse error produces a
                    // message; a "0000" reply is consumed silently.
                    if (!"0000".equals(status)) {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);

            }
        });
    }

    /**
     *
     * @ClassName: alarmState
     * @Description: 报警开关状态
     */
    public void alarmState(final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.alarmState;
        Map<String,String> params = new HashMap<>();
        // The driver number comes from the cached user, so a user must be present before this
        // call.
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);

        sendRequestRunnable(0, url, params, new NetDataHandle() {

            String dialogMsg = "查询中";

            @Override
            public void netBefore() {

                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;

                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // The obj is the "alarmState" field as a string. It is "" when the field is
                    // absent, and that value is still delivered as success.
                    String message = object.optString("alarmState");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        msg.obj = message;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler,response,BaseHandler.fail);
                    }
                }catch (Exception e){
                    failMessageHanle(handler,response,BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {

                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     *  快速检测报错功能
     * @param testtime 报错时看到的时间
     *
     */
    public void saveDriverStatus( String testtime) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.saveDriverStatus;
        Map<String,String> params = new HashMap<>();

        // appstate is "0" when the app is in the background and "1" otherwise.
        String appstate = MyApplication.instance.isBackground()? "0":"1";
        // The network state from NetUtils is turned into text by concatenating it with "".
        String networkstate = NetUtils.getNetworkState(MyApplication.getApplication().getApplicationContext(),false)+"";
        // Each permission check gives "1" when granted and "0" when not. locationstate uses fine
        // location and maikestate uses audio recording.
        String locationstate = EasyPermission.build().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)?"1":"0";
        String maikestate = EasyPermission.build().hasPermission(Manifest.permission.RECORD_AUDIO)?"1":"0";

        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("appstate",appstate);
        params.put("networkstate",networkstate);
        params.put("locationstate",locationstate);
        params.put("maikestate",maikestate);
        params.put("testtime",testtime);

        // Fire-and-forget: all three callbacks are empty, so no dialog, no parsing and no message
        // follow the request.
        sendRequestRunnable(1, url, params, new NetDataHandle() {

            @Override
            public void netBefore() {

            }

            @Override
            public void netSuccessHanle(String response) {
            }
            @Override
            public void noDataHanle() {
            }
        });
    }

    /**
     * 发送目的地
     * @param cityName
     * @param location
     * @param keywords
     * @param handler
     */
    public void notarizeDestination(String cityName, String location, String keywords, final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.NOTARIZE_DESTINATION;
        Map<String, String> params = new HashMap<>();
        params.put("cityName", cityName);
        params.put("location", location);
        params.put("keywords", keywords);
        params.put("filterPoi", "");
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // pois is read as a string and must be non-empty together with "0000".
                    // Otherwise the body goes to failMessageHanle.
                    String pois = object.optString("pois");
                    if ("0000".equals(status) && !TextUtils.isEmpty(pois)) {
                        Type type = new TypeToken<ArrayList<NotarizeDestinationInfo.PoisBean>>() {
                        }.getType();
                        // The list elements are mapped as NotarizeDestinationInfo.PoisBean through
                        // the TypeToken.
                        List<NotarizeDestinationInfo.PoisBean> datas = new Gson().fromJson(pois, type);
                        Message msg = Message.obtain();
                        msg.obj = datas;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
            }
        });
    }



    /**
     * 修改目的地
     *
     * @param orderno
     * @param coordinate
     * @param name
     * @param handler
     */
    public void amendDestination(String orderno, String coordinate, String name, final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.AMEND_DESTINATION;
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderno);
        params.put("coordinate", coordinate);
        params.put("name", name);
        sendRequestRunnable(1, url, params, new NetDataHandle() {
            String dialogMsg = "提交中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // The order list sits at the top level of this reply, under "orderInfoList". A
                    // "0000" reply with an empty list is reported as fail.
                    String orderInfoList = object.optString("orderInfoList");
                    if ("0000".equals(status) && !TextUtils.isEmpty(orderInfoList)) {
                        Type type = new TypeToken<ArrayList<AmendDestinationInfo.OrderInfoListBean>>() {
                        }.getType();
                        // The mapped AmendDestinationInfo.OrderInfoListBean list itself is the
                        // success payload.
                        List<AmendDestinationInfo.OrderInfoListBean> datas = new Gson().fromJson(orderInfoList, type);
                        Message msg = Message.obtain();
                        msg.obj = datas;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
            }
        });
    }

    /**
     * 人脸识别前的接口校验准备
     * @param drivernum
     * @param handler
     */
    public void faceIdentifyPre(String drivernum, final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.faceIdentify_pre;
        Map<String, String> params = new HashMap<>();
        // The key carries a leading underscore, "_drivernum".
        params.put("_drivernum", drivernum);
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "提交中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // drivername is read only to decide whether the FaceIdentifyPreMessage bean is
                    // built from the body.
                    String drivername = object.optString("drivername");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        // With status "0000" the message is still BaseHandler.success. Its obj is
                        // null when "drivername" is empty, so the handler must accept a null
                        // payload on success.
                        msg.obj = TextUtils.isEmpty(drivername) ? null : GsonUtil.GsonToBean(response, FaceIdentifyPreMessage.class);
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
            }

        });
    }

    /**
     * 钱包人脸识别前的接口校验准备
     * @param handler
     */
    public void walletFaceIdentifyPre(final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.walletFaceIdentify_pre;
        // No parameters are added; the server works out whose wallet check this is without any
        // value passed from here.
        Map<String, String> params = new HashMap<>();
        sendRequestRunnable(1, url, params, new NetDataHandle() {
            String dialogMsg = "提交中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    String drivername = object.optString("drivername");
                    if ("0000".equals(status)) {
                        Message msg = Message.obtain();
                        // As in faceIdentifyPre, an empty "drivername" yields a null obj under
                        // BaseHandler.success.
                        msg.obj = TextUtils.isEmpty(drivername) ? null : GsonUtil.GsonToBean(response, FaceIdentifyPreMessage.class);
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
            }

        });
    }

    /**
     * 提交上报乘客上车线路轨迹坐标
     * @param handler
     */
    public void commitRoute(Map<String, String> params, final Handler handler) {
        // The caller's map is passed to sendRequestRunnable as is, so the caller decides every key
        // and value sent.
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.route;
        sendRequestRunnable(1, url, params, new NetDataHandle() {
            String dialogMsg = "提交中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");

                    if ("0000".equals(status)) {
                        // The success payload is the "voiceMsg" text, or "" when the field is
                        // absent.
                        String voicemsg = object.optString("voiceMsg");
                        Message msg = Message.obtain();
                        msg.obj = voicemsg;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
            }

        });
    }

    /**
     * 获取资质协议
     * @param appAgree
     * @param handler
     */
    public void agreementPopup(String appAgree, final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.AGREEMENT_POPUP;
        Map<String, String> params = new HashMap<>();
        // The driver number comes from the cached user, so a user must be present before this
        // call.
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        // type is fixed at "0", and appagree carries the caller's appAgree value unchanged.
        params.put("type", "0");
        params.put("appagree", appAgree);
        sendRequestRunnable(1, url, params, new NetDataHandle() {
            String dialogMsg = "提交中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");
                    // optJSONObject returns null when "basedata" is missing. The optString call
                    // below then throws, and the catch reports fail.
                    JSONObject basedata = object.optJSONObject("basedata");
                    if ("0000".equals(status)) {
                        // The obj is the "popup" field inside basedata, delivered as a string.
                        String data = basedata.optString("popup");
                        Message msg = Message.obtain();
                        msg.obj = data;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
            }

        });
    }

    /**
     * 获取加价信息
     * @param code
     * @param handler
     */
    public void getAddServiceInfo(String code, final Handler handler) {
        String url = GlobalUrlConfig.MAIN_HOST + NetcarConfig.getAddServiceInfo;

        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        sendRequestRunnable(0, url, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) return;
                JSONObject object;
                try {
                    object = new JSONObject(response);
                    String status = object.optString("status");

                    if ("0000".equals(status)) {
                        // "data" is read as a string. When it is empty the call is reported as
                        // fail even with "0000"; otherwise it is mapped onto AddServiceInfo.
                        if (!StringUtil.isEmpty(object.optString("data"))) {
                            AddServiceInfo info = GsonUtil.GsonToBean(object.optString("data"), AddServiceInfo.class);
                            Message msg = Message.obtain();
                            msg.obj = info;
                            msg.what = BaseHandler.success;
                            handler.sendMessage(msg);
                        } else {
                            failMessageHanle(handler, response, BaseHandler.fail);
                        }
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);

            }
        });
    }


    /** 旧订单大厅:全部预约单的第一页 */
    public void appointGrabOrderList(final BaseHandler<List<AppointGrabOrderVO>> handler) {
        // Shortcut for the first page of the pool: isToday 0, page 1 and page size 20.
        appointGrabOrderList(0, 1, 20, handler);
    }

    /** 旧行程页:全部状态 */
    public void getOrderList(String today, int page, int limit, final Handler handler) {
        // Shortcut that passes order type 0 to the full getOrderList. today is still left out when
        // empty.
        getOrderList(today, 0, page, limit, handler);
    }

    /**
     * 司机拒绝推送来的订单(派单弹窗的"忽略"),成功回传返回体
     */
    public void postRefuseOrder(String orderNo, final Handler handler) {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        // No dialog is shown for this call, and netSuccessHanle does not check isCancelled, so the
        // handler is told about the result even after cancellation.
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + NetcarConfig.refuseOrder, params, new NetDataHandle() {
            @Override
            public void netBefore() {
            }

            @Override
            public void netSuccessHanle(String response) {
                // On "0000" the raw body is sent as success, and the return skips the fail call
                // below.
                try {
                    if ("0000".equals(new JSONObject(response).optString("status"))) {
                        Message msg = Message.obtain();
                        msg.obj = response;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                        return;
                    }
                } catch (Exception e) {
                    // A parse error is logged with its stack trace, then falls through to the same
                    // fail message as a non-"0000" status.
                    Log.e("DriverclientServer", "postRefuseOrder", e);
                }
                // Reached for any non-"0000" status or after a caught exception. On the no-data
                // path, however, the handler receives nothing.
                failMessageHanle(handler, response, BaseHandler.fail);
            }

            @Override
            public void noDataHanle() {
            }
        });
    }

    /**
     * The holder class is loaded, and its instance created, only on the first getInstance call.
     * The JVM's class initialization makes that one-time creation thread-safe.
     */
    private static class SingleInsance {
        private static final DriverclientServer instance = new DriverclientServer();
    }

    /**
     * Returns the single shared DriverclientServer created by the holder.
     */
    public static DriverclientServer getInstance() {
        return DriverclientServer.SingleInsance.instance;
    }
}
