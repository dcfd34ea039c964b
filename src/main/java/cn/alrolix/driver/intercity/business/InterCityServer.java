/*
 * Sends the driver app's requests for schedules, order status, trip tracks, virtual phone numbers,
 * city and pickup point lookups, group creation and sharing, and chat records, and hands the
 * parsed results to Android handlers. Nearly every method fills a parameter map and passes host
 * plus path to the inherited sendRequestRunnable with an anonymous NetDataHandle. That handle
 * shows a loading dialog in netBefore, dismisses it when a body arrives, drops the result if the
 * request was cancelled, then parses and posts one Message. Endpoints judge success differently:
 * some read a "status" field, some read "code" through Result, and several accept any body that
 * parses. Many methods read driver identity from the user cached in AppCacheData, so that user
 * must be set before they run.
 */
package cn.alrolix.driver.intercity.business;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.alrolix.driver.app.bean.CallPhoneMessage;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.dataoperate.StatusCodeHandlerRegistry;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.Address;
import cn.alrolix.driver.intercity.bean.CheckCityList;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.bean.OpenedStartCityResult;
import cn.alrolix.driver.intercity.bean.PassengerInfo;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.intercity.bean.Result;
import cn.alrolix.driver.intercity.bean.Schedule;
import cn.alrolix.driver.intercity.bean.UpdateOrderStatus;
import cn.alrolix.driver.intercity.config.InterCityConfig;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.zdd.bean.CancelTripInfo;
import cn.alrolix.driver.zdd.bean.ChatList;
import cn.alrolix.driver.zdd.bean.FenceList;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.ListGroup;
import cn.alrolix.driver.zdd.bean.NewPreCreateGroupBean;
import cn.alrolix.driver.zdd.bean.Share;
import cn.alrolix.driver.zdd.bean.ShareMap;
import cn.alrolix.driver.zdd.bean.ShareRoute;
import cn.alrolix.driver.zdd.bean.TimeSetNum;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Singleton client for the intercity, group and chat endpoints. Every request method follows one
 * pattern: it builds form parameters, calls sendRequestRunnable, and reports back through the
 * handler. A result is sent with BaseHandler.success, and failures are passed to failMessageHanle
 * with BaseHandler.fail, so screens switch on those two codes.
 */
public class InterCityServer extends NetDataInteraction {

  /**
   * Returns the one shared instance, which the nested holder class creates the first time this
   * method touches it, because the JVM initializes a class only once, on first use.
   */
  public static final InterCityServer getInstance(){
    return SingleInstance.instance;
  }

  /**
   * Holder class whose static field is built during class initialization, which gives lazy
   * creation without any locking in getInstance.
   */
  private static class SingleInstance {
    private static final InterCityServer instance = new InterCityServer();
  }

  /**
   * 获取排班
   * @param today
   *   0：未来排班 1：今日排班  当今日排班时用到此字段
   * @param handler
   */
  public void getScheduleList(final String today,final BaseHandler<List<Schedule>> handler){
    // Loads schedules; "today" is sent only when it has text, so a null or empty value leaves the
    // key out of the request entirely.
    Map<String, String> params = new HashMap<String, String>();
    // StringUtil.isNotEmpty filters both null and "", so the server receives no "today" field
    // rather than an empty one in those cases.
    if (StringUtil.isNotEmpty(today)){
      params.put("today",today);
    }
    String url = InterCityConfig.scheduleList;
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="查询中";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        // The dialog is dismissed before this check so that a cancelled request still closes its
        // loading dialog; only the handler message is skipped.
        if(isCancelled()) return;
        try{
          // An empty body skips all branches, so the handler receives neither success nor fail and
          // only the dialog dismissal above happens.
          if (!TextUtils.isEmpty(resultStr)){
            JSONObject resultObj = new JSONObject(resultStr);
            String status = resultObj.optString("status");
            if ("0000".equals(status)) {
              // The list lives under "orderList"; if that key is absent optString gives "", Gson
              // turns that into null, and success is sent with a null list.
              List<Schedule> scheduleList = new Gson().fromJson(resultObj.optString("orderList"),new TypeToken<List<Schedule>>() {}.getType());

              Message msg = Message.obtain();
              msg.obj = scheduleList;
              msg.what = BaseHandler.success;
              handler.sendMessage(msg);
            } else {
              failMessageHanle(handler, resultStr, BaseHandler.fail);
            }
          }

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      // Called when the request yields no body; it only closes the dialog, so screens waiting for
      // a success or fail code get no message on this path.
      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * Fetches one schedule by its inner order number; note that the success test reads the top-level
   * "status" field, while the payload is read from a nested key.
   */
  public void scheduleDetail(final String orderId,final BaseHandler<Schedule> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("innerorderno",orderId);

    String url = InterCityConfig.scheduleDetail;
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="查询中";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          // A null or non-JSON body throws here; the empty catch lets control fall through to the
          // shared failure call below.
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          if ("0000".equals(status)) {

            // Parsed from the "orderInfo" key.
            Schedule schedule = new Gson().fromJson(resultObj.optString("orderInfo"),Schedule.class);
            Message msg = Message.obtain();
            msg.obj = schedule;
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){}
        // Reached both when status is not "0000" and when any parse step threw, so a screen cannot
        // tell those two cases apart.
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * 获取网约车订单列表
   * @param orderNo
   * @param businessCode
   * @param handler
   */
  public void scheduleList(final String orderNo, final String businessCode, final BaseHandler<List<OrderInfo.OrderInfoBean>> handler){
    // Queries order details for one order number and business code, always with isUnFinish fixed
    // to "0", and returns the orderInfoList array from inside "data".
    Map<String, String> params = new HashMap<String, String>();
    params.put("orderno",orderNo);
    params.put("businesscode",businessCode);
    params.put("isUnFinish","0");
    String url = NetcarConfig.orderInfo;
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST + url, params, new NetDataHandle() {
      private String dialogMsg="查询中";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }

      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          String data = resultObj.optString("data");
          // "data" is parsed before status is checked; when it is missing optString yields "", the
          // JSONObject constructor throws, and the failure call runs.
          JSONObject dataObj =  new JSONObject(data);
          String orderInfoList = dataObj.optString("orderInfoList");
          if("0000".equals(status)){
            List<OrderInfo.OrderInfoBean> orderInfoList1 = new Gson().fromJson(orderInfoList, new TypeToken<List<OrderInfo.OrderInfoBean>>() {}.getType());
            // Copies the top-level driverfeecount onto the first order only; an empty list makes
            // get(0) throw IndexOutOfBoundsException, which ends in the failure call instead of
            // success.
            orderInfoList1.get(0).setDriverfeecount(dataObj.optString("driverfeecount"));
            Message msg = Message.obtain();
            msg.obj = orderInfoList1;
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }
        }catch (Exception e){}
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }

    });
  }


  /**
   * Sends no parameters (null map) and, on "0000", passes the whole response as a JSONObject so
   * the screen reads whichever fields it needs.
   */
  public void realNameVerfied(final BaseHandler<JSONObject> handler){
    String url = InterCityConfig.realNameVerfied;
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, null, new NetDataHandle() {
      private String dialogMsg="查询中";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          if ("0000".equals(status)) {
            Message msg = Message.obtain();
            // The body is parsed a second time into a fresh JSONObject, so the handler gets its
            // own object rather than resultObj.
            msg.obj = new JSONObject(resultStr);
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){}
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  public void getPassengerInfo(final String orderId,final String coordinate,String status,final BaseHandler<PassengerInfo> handler){
    // The third argument is sent under the key "isStart", not "status"; the coordinate is passed
    // through as given.
    Map<String, String> params = new HashMap<String, String>();
    params.put("innerorderno",orderId);
    params.put("coordinate",coordinate);
    params.put("isStart", status);
    String url = "/wyc/app/cjyc/drivers/getPassengerInfo";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="读取中";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String statusCode = resultObj.optString("status");
          if ("0000".equals(statusCode)) {

            // The whole body, not a nested key, is mapped onto PassengerInfo, so that bean must
            // mirror the top-level response fields.
            PassengerInfo passengerInfoBean = new Gson().fromJson(resultStr,PassengerInfo.class);
            Message msg = Message.obtain();
            msg.obj = passengerInfoBean;
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }
          // A parsed body with any status other than "0000" fails here; the catch below covers
          // bodies that are not valid JSON.
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }catch (Exception e){
          // A parse exception reaches this failure call.
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }

      }

      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * “到达”、”出发“按钮的状态修改（当订单被拆分之后司机也只需要操作一次）
   * operationType 0：已出发 1：已到达
   * */
  public void updateOrderStatus(final String innerorderno, final String operationType, String coordinate, final BaseHandler<UpdateOrderStatus> handler){

    // Marks departure or arrival for an order; the whole response is mapped onto UpdateOrderStatus
    // and delivered without looking at its status field.
    Map<String, String> params = new HashMap<String, String>();
    params.put("innerorderno",innerorderno);
    params.put("operationType",operationType);
    params.put("coordinate",coordinate);
    String url = "/wyc/app/cjyc/drivers/updateOrderStatus";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="状态更新中……";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          // Any JSON that Gson can map counts as success, including error responses, so callers
          // must inspect the returned bean themselves.
          UpdateOrderStatus orderStatus = new Gson().fromJson(resultStr,UpdateOrderStatus.class);
          Message msg = Message.obtain();
          msg.obj = orderStatus;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);
          return;

        }catch (Exception e){

        }
        // Only reached when Gson throws, for example on a body that is not JSON; a well-formed
        // error body never gets here.
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /** 不带内部订单号的行程轨迹查询，thirdinnerorderno 传空串 */
  public void getTripTrajectory(String innerorderno, String driverorigin, String orderno, boolean isClick, BaseHandler<PassengerInfoBean> handler) {
    // Delegates to the six-argument overload with thirdinnerorderno set to "", so the key is still
    // sent, with an empty value.
    getTripTrajectory(innerorderno, driverorigin, orderno, isClick, "", handler);
  }

  /**
   *
   * @param innerorderno
   *    订单编号 (wyc订单号)
   * @param driverorigin
   *    高德定位所提供的经纬度(lat,lng)
   * @param orderno
   *    订单号
   * @param thirdinnerorderno
   *    内部订单号
   * @param handler
   */
  public void getTripTrajectory(final String innerorderno, final String driverorigin, final String orderno, final boolean isClick,
                                final String thirdinnerorderno, final BaseHandler<PassengerInfoBean> handler) {
    // All five identifiers are put into the map unconditionally, so a null argument is stored as a
    // null value for sendRequestRunnable to handle.
    Map<String, String> params = new HashMap<String, String>();
    params.put("innerorderno",innerorderno);
    params.put("driverorigin",driverorigin);
    params.put("orderno",orderno);
    // String.valueOf turns the flag into the text "true" or "false", which is what the server
    // receives.
    params.put("isClick",String.valueOf(isClick));
    params.put("thirdinnerorderno",thirdinnerorderno);
    String url = "/wyc/app/cjyc/drivers/getTripTrajectory";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取行程中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          // No status check: a parseable body always reaches the handler as success, and only a
          // Gson exception produces the fail code.
          PassengerInfoBean passengerInfo = new Gson().fromJson(resultStr,PassengerInfoBean.class);

          Message msg = Message.obtain();
          msg.obj = passengerInfo;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * 获取行程轨迹 - 拼团订单版
   * @param thirdinnerorderno
   *    内部订单號
   * @param coordinate
   *    司机所在城市经纬度(lng,lat)
   * @param handler
   */
  public void getTripTrajectoryByThirdinnerorderno(final String thirdinnerorderno, final String coordinate, final boolean isClick,
                                final BaseHandler<PassengerInfoBean> handler) {
    // Uses the same trajectory path as getTripTrajectory but sends thirdinnerorderno with
    // "coordinate" instead of innerorderno, driverorigin and orderno.
    Map<String, String> params = new HashMap<String, String>();
    params.put("thirdinnerorderno",thirdinnerorderno);
    params.put("coordinate",coordinate);
    params.put("isClick",String.valueOf(isClick));
    String url = "/wyc/app/cjyc/drivers/getTripTrajectory";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取行程中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          PassengerInfoBean passengerInfo = new Gson().fromJson(resultStr,PassengerInfoBean.class);

          Message msg = Message.obtain();
          msg.obj = passengerInfo;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * 更新订单状态 - 拼团订单情况下接口
   * @param innerorderno 零担订單号
   * @param coordinate 司机所在城市经纬度(lng,lat)
   * @param orderno 零担子订单号
   * @param operationType 0：已出发(子订单状态利用此参数更新为1；零担父单关联的子单，如果第一个出发的更新此状态；其他的只更新零担子单状态)；  1：已到达（子单状态更新为2）；  2：已上车(子单状态更新为3)，3：已下车  ；-1：拒绝接单（子单状态利用此参数更新为-3；只更新零担子单状态）
   * @param groupmodel 拼团模式： 1：独享（一个乘客一个单），2：拼团（一个乘客多个订单）
   * @param handler
   */
  public void updateOrderStatus(final String innerorderno,final String coordinate, final String orderno,final String operationType,final String groupmodel, final BaseHandler<PassengerInfoBean> handler) {
    // Group-order variant of the status update: same path as the four-argument overload, plus
    // groupmodel, orderno and a fixed appVersion, with the response read as PassengerInfoBean.
    Map<String, String> params = new HashMap<String, String>();
    params.put("innerorderno",innerorderno);
    params.put("coordinate",coordinate);
    params.put("groupmodel",groupmodel);
    params.put("orderno",orderno);
    params.put("operationType",operationType);
    // appVersion is a constant string here, not read from the installed app, so every call reports
    // the same value.
    params.put("appVersion", "1.5");
    String url = "/wyc/app/cjyc/drivers/updateOrderStatus";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="状态更新中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          // As in the trajectory calls, success depends only on Gson mapping the body; the
          // server's status field is left to the caller.
          PassengerInfoBean passengerInfo = new Gson().fromJson(resultStr,PassengerInfoBean.class);

          Message msg = Message.obtain();
          msg.obj = passengerInfo;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  public void getDistanceAndDate(final String driverorigin, final String origin, final String innerorderno, final BaseHandler<String> handler){
    // Sends the driver's position, the origin and the order number, and returns the raw response
    // text; the caller parses distance and time itself.
    Map<String, String> params = new HashMap<String, String>();
    params.put("driverorigin",driverorigin);
    params.put("origin",origin);
    params.put("innerorderno",innerorderno);
    String url = "/wyc/app/cjyc/drivers/getDistanceAndDate";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Message msg = Message.obtain();
          // A raw string is handed over without a status check, so a server error body also
          // arrives as BaseHandler.success.
          msg.obj = resultStr;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   *  获取乘客（经纪人）的虚拟电话号(联系乘客)
   * @param orderno
   * @param businesscode
   * @param handler
   */
  public void getSecretPhone(final String orderno, final String businesscode, final Handler handler){
    // Requests the passenger's virtual number for an order; isDriver is fixed to "0" and the
    // endpoint is the NetcarConfig one shared with getSecretPhoneList.
    Map<String, String> params = new HashMap<String, String>();
    params.put("orderno",orderno);
    params.put("isDriver","0");
    params.put("businesscode",businesscode);
    String url = NetcarConfig.SECRET_PHONE;
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="查询中";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          if ("0000".equals(status)) {
            Message msg = Message.obtain();
            // On success the phone number is carried in the "message" field, which is passed to
            // the handler as a String.
            String secretPhone = resultObj.optString("message");
            msg.what = BaseHandler.success;
            msg.obj = secretPhone;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){
        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   *  获取乘客（经纪人）的虚拟电话号列表(联系乘客)
   * @param orderno
   * @param businesscode
   * @param handler
   */
  public void getSecretPhoneList(final String orderno, final String businesscode, final Handler handler){
    // Same endpoint and parameters as getSecretPhone, but on success reads basedata.list as
    // CallPhoneMessage entries instead of the message field.
    Map<String, String> params = new HashMap<String, String>();
    params.put("orderno",orderno);
    params.put("isDriver","0");
    params.put("businesscode",businesscode);
    String url = NetcarConfig.SECRET_PHONE;
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="查询中";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          if ("0000".equals(status)) {
            Message msg = Message.obtain();
            // basedata is itself a JSON string; its "list" member is converted through GsonUtil
            // using a List<CallPhoneMessage> type token.
            String data = resultObj.optString("basedata");
            List<CallPhoneMessage> callPhoneMessageList = null;
            // When basedata is empty the list stays null, and success is still sent, so a null obj
            // means "no numbers" rather than an error.
            if(!StringUtil.isEmpty(data)){
              JSONObject jsonObject = new JSONObject(data);
              String list = jsonObject.optString("list");
              callPhoneMessageList = GsonUtil.GsonToList(list, new TypeToken<List<CallPhoneMessage>>(){}.getType());
            }
            msg.what = BaseHandler.success;
            msg.obj = callPhoneMessageList;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){
        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Searches opened cities by keyword; isDepart chooses whether the server matches departure or
   * destination cities.
   */
  public void selectCity(final boolean isDepart, final String word, final BaseHandler<OpenedStartCityResult> handler){
    Map<String, String> params = new HashMap<String, String>();
    // true sends type "depart", false sends "dest"; no other values are produced.
    params.put("type",isDepart ? "depart":"dest");//起点 终点
    params.put("word",word);
    String url = "/awakening/dispatch/driver/v1.0/index/selectcity";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          // The whole body is mapped onto OpenedStartCityResult with no code check, so server
          // errors arrive as success with that bean's fields.
          OpenedStartCityResult cityResult=new Gson().fromJson(resultStr, OpenedStartCityResult.class);
          Message msg = Message.obtain();
          msg.obj = cityResult;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Asks which passenger counts the driver may pick; success carries Result.getData(), a list of
   * strings, without checking the result code.
   */
  public void selectGroupPersonNum(final String driverNum, final BaseHandler<List<String>> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("drivernum",driverNum);
    String url = "/awakening/dispatch/driver/v1.0/index/querynumofpeople";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          // Gson returns null for an empty body, so result.getData() then throws a
          // NullPointerException and the catch sends the fail code.
          Result<List<String>> result=new Gson().fromJson(resultStr, new TypeToken<Result<List<String>>>(){}.getType());
          Message msg = Message.obtain();
          msg.obj = result.getData();
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * Requests trip time choices for a city and returns the raw response string unparsed, with no
   * status check.
   */
  public void selectTime(final String citycode, final BaseHandler<String> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("citycode",citycode);
    String url = "/awakening/dispatch/driver/v1.0/index/choicetriptime";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          Message msg = Message.obtain();
          msg.obj = resultStr;
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);

        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  public void selectPoint(String city, String address, String cityCode,
                          String addresskeyword,boolean isDepart,String userId,String currentCity,String currentCityCode,
                          final BaseHandler<CheckCityList> handler){
    // Recommends pickup or drop-off points; isDepart picks which key family carries city, address
    // and city code.
    Map<String, String> params = new HashMap<String, String>();
    // For isDepart true the keys are param.depcity, param.dep and param.depcitycode with
    // actiontype "depart"; for false they are param.descity, param.des, param.descitycode and
    // "dest".
    params.put(isDepart ? "param.depcity":"param.descity", city);
    params.put(isDepart ? "param.dep":"param.des", address);
    params.put(isDepart ? "param.depcitycode":"param.descitycode", cityCode);
    params.put("param.addresskeyword",addresskeyword);
    params.put("param.actiontype", isDepart ? "depart":"dest");
    params.put("param.userid",userId);
    params.put("currentCity",currentCity);
    params.put("param.currentcitycode",currentCityCode);
    String url = "/awakening/dispatch/driver/v1.0/index/recommendquery";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Message msg = Message.obtain();

          // The raw Result type lets getData() be assigned to msg.obj; there is no null check, so
          // a null result throws here and falls through to the failure call.
          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<CheckCityList>>() {}.getType());
          if (Objects.equals(result.getCode(), "0000")) {
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Checks whether the city at a position is served; latLng is sent as given under
   * "latitudelongitude", and success carries a CheckCityOpen.
   */
  public void checkCityIsOpen(final String latLng, final BaseHandler<CheckCityOpen> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("latitudelongitude", latLng);
    String url = "/awakening/dispatch/driver/v1.0/index/opencitycheck";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Message msg = Message.obtain();

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<CheckCityOpen>>() {}.getType());
          // Success needs a non-null Result whose code is "0000"; Objects.equals treats a missing
          // code as a mismatch without throwing.
          if (result != null && Objects.equals(result.getCode(), "0000")) {
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Asks the server for an estimated income from city code, start and end coordinates and
   * passenger count; the data payload is a plain String.
   */
  public void computeIncome(String citycode, String startaddrtude, String endaddrtude, String peoplenum,
                            final BaseHandler<String> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("citycode", citycode);
    params.put("startaddrtude", startaddrtude);
    params.put("endaddrtude", endaddrtude);
    params.put("peoplenum", peoplenum);
    String url = "/awakening/dispatch/driver/v1.0/index/estimateincome";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Message msg = Message.obtain();

          // Mapped as Result<String>, so the handler receives the data field exactly as the server
          // formatted it.
          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<String>>() {}.getType());
          if (result != null && Objects.equals(result.getCode(), "0000")) {
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  public void createGroup(String depart, String dep, String departcityname, String departcitycode,
                          String departcountyname, String departcountycode,String destination, String des
                          , String reachcityname, String reachcitycode, String reachcountyname, String reachcountycode,
                          String start, String end, String phone, String number,String departaddressmsg,String reachaddressmsg,
                          final BaseHandler<String> handler){
    // Creates a group order from departure and destination names, codes and address notes, the
    // time window, phone and seat count; on "0000" returns the data string.
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupordervo.departure", depart);
    params.put("groupordervo.dep", dep);
    params.put("groupordervo.departcityname", departcityname);
    params.put("groupordervo.departcitycode", departcitycode);
    params.put("groupordervo.departcountyname", departcountyname);
    params.put("groupordervo.departcountycode", departcountycode);
    params.put("groupordervo.destination", destination);
    params.put("groupordervo.des", des);
    params.put("groupordervo.reachcityname", reachcityname);
    params.put("groupordervo.reachcitycode", reachcitycode);
    params.put("groupordervo.reachcountyname", reachcountyname);
    params.put("groupordervo.reachcountycode", reachcountycode);
    params.put("groupordervo.starttime", start);
    params.put("groupordervo.endtime", end);
    params.put("groupordervo.mobile", phone);
    params.put("groupordervo.number", number);
    // joingrouptype, clienttype and remark are fixed here; newCreateGroup lets the caller choose
    // joingrouptype instead.
    params.put("groupordervo.joingrouptype", "2");
    params.put("groupordervo.clienttype", "3");
    params.put("groupordervo.remark", "");
    params.put("groupordervo.departaddressmsg", departaddressmsg);
    params.put("groupordervo.reachaddressmsg", reachaddressmsg);
    // drivernum is read from the cached user on the calling thread before anything is queued; if
    // getUser() returned null, this line would throw there.
    params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);

    String url = "/awakening/dispatch/driver/v1.0/index/creategroup";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Message msg = Message.obtain();

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<String>>() {}.getType());
          if (result != null && Objects.equals(result.getCode(), "0000")) {
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  public void addSearchHistory(String userId, Address depart, Address dest
                           ){
    // Returns silently when either address is missing; nothing is sent and no callback runs.
    if (depart==null || dest==null) return;
    Map<String, String> params = new HashMap<String, String>();
    params.put("param.userid", userId);
    params.put("param.deaddressname", depart.getAddressname());
    params.put("param.deaddress", depart.getAddress());
    params.put("param.delocation", depart.getLocation());
    params.put("param.decityname", depart.getCityname());
    params.put("param.decitycode", depart.getCitycode());
    // The location value is sent twice per address, under both the location key and the cityll
    // key.
    params.put("param.decityll", depart.getLocation());

    params.put("param.dsaddressname", dest.getAddressname());
    params.put("param.dsaddress", dest.getAddress());
    params.put("param.dslocation", dest.getLocation());
    params.put("param.dscityname", dest.getCityname());
    params.put("param.dscitycode", dest.getCitycode());
    params.put("param.dscityll", dest.getLocation());

    String url = "/awakening/dispatch/driver/v1.0/index/addhistoryrecord";
    int method = 1;
    // All callbacks are empty: no dialog is shown and no handler exists, so the call is
    // fire-and-forget and its outcome is never reported.
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
      }


      @Override public void netSuccessHanle(String resultStr) {
      }

      @Override public void noDataHanle() {
      }



    });
  }


  public void getMessageList(String clienttoken, final BaseHandler<List<Group>> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("clienttoken", clienttoken);
    // Starts from the main host and swaps it for the separate chat host only when it equals the
    // fixed production value; any other host is used unchanged.
    String str = GlobalUrlConfig.MAIN_HOST;
    // the production host serves chat messages from a separate domain
    if (str.equals("https://www.coachline.example")) str = "https://rtc.coachline.example";
    String url = "/awakening/rtc/rtc/v1.0/groupmsg/driverunreadlist";
    int method = 1;
    // Unlike every other request here, the base comes from the local variable, so the chosen chat
    // host applies only to this call.
    sendRequestRunnable(method, str+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Message msg = Message.obtain();

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<List<Group>>>() {}.getType());
          // This endpoint's success flag is read through getStatus(), while most Result-based
          // calls in this class use getCode().
          if (result != null && Objects.equals(result.getStatus(), "0000")) {
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Reads a group's attributes as a string-to-string map, sent under "groupid"; callers look up
   * individual attributes by key.
   */
  public void getMessageType(String group, final BaseHandler<Map<String,String>> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupid", group);
    String url = "/awakening/dispatch/driver/v1.0/index/querygroupattributes";
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          // A null Result, a code other than "0000" or a Gson exception all end in the shared
          // failure call below.
          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<Map<String,String>>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Fetches share details for one group as seen by one user; both ids are passed through
   * unchanged.
   */
  public void getShareGroupInfo(String group,String user, final BaseHandler<Share> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupid", group);
    params.put("userid", user);
    String url = "/awakening/dispatch/driver/v1.0/share/getsharegroupinfo";
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<Share>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Lists the driver's groups; the flag selects "ongoing" or "complete", and drivernum comes from
   * the cached user.
   */
  public void getGroupList(boolean ongoing, final BaseHandler<List<ListGroup>> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
    // Only these two status values are produced; true gives "ongoing".
    params.put("groupstatus", ongoing ? "ongoing":"complete");
    String url = "/awakening/dispatch/driver/v1.1/index/routelist";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<List<ListGroup>>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Dismisses a group on behalf of the cached user's thirduserid; success carries the whole
   * response mapped onto CancelTripInfo.
   */
  public void getCancel_trip(String groupid, final BaseHandler<CancelTripInfo> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupid", groupid);
    params.put("userid", AppCacheData.getInstance().getUser().thirduserid);
    String url = "/awakening/dispatch/driver/v1.0/index/dismissgroup";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST + url, params, new NetDataHandle() {

      private String dialogMsg="获取数据中……";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          // Success here is read from the "code" key of a plain JSONObject rather than from
          // "status" or a Result bean.
          String status = resultObj.optString("code");
          if ("0000".equals(status) && !TextUtils.isEmpty(resultStr)) {

            // The whole body, not a data member, is mapped, so CancelTripInfo must match the
            // top-level response fields.
            CancelTripInfo result=new Gson().fromJson(resultStr, CancelTripInfo.class);

            Message msg = Message.obtain();
            String message = resultObj.optString("message");
            msg.what = BaseHandler.success;
            msg.obj = result;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){
        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }

    });
  }


  /**
   * Loads the share page for a group, identified by groupid plus the cached user's drivernum and
   * thirdtoken.
   */
  public void shareWithMap(String groupid, final BaseHandler<ShareMap> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupid", groupid);
    params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
    params.put("clienttoken", AppCacheData.getInstance().getUser().thirdtoken);
    String url = "/awakening/dispatch/driver/v1.1/index/sharepageinfo";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<ShareMap>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Gets seat-count and trip-time options for a city and driver, returned as one TimeSetNum.
   */
  public void selectNumTime(String citycode, final BaseHandler<TimeSetNum> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("citycode", citycode);
    params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
    String url = "/awakening/dispatch/driver/v1.1/index/seatnumtriptime";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<TimeSetNum>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * Fetches fences for a group; groupfencevolist and fencetype are passed through as strings, and
   * the user id comes from the cached user.
   */
  public void getFence(String groupid,String groupfencevolist, String fencetype, final BaseHandler<FenceList> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupid", groupid);
    params.put("groupfencevolist", groupfencevolist);
    params.put("userid", AppCacheData.getInstance().getUser().thirduserid);
    params.put("fencetype", fencetype);
    String url = "/awakening/dispatch/driver/v1.1/index/fence";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<FenceList>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Requests a virtual phone number for a third-party order; person is fixed to "1", and the
   * number comes back in the "message" field.
   */
  public void getPhoneNumber(String thirdOrderNo, final BaseHandler<String> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("thirdOrderNo", thirdOrderNo);
    params.put("person", "1");
    String url = "/wyc/app/zdd/virtualPhone";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          if ("0000".equals(status)) {
            Message msg = Message.obtain();
            String secretPhone = resultObj.optString("message");
            msg.what = BaseHandler.success;
            msg.obj = secretPhone;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){
        }
        // Non-"0000" replies and parse failures both end here; the inner catch repeats the same
        // failure call if the first attempt throws.
        try {
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }catch (Exception e1){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Loads the driver's ongoing group; the cached drivernum is sent under the key "driverid".
   */
  public void getGroupInfo(final BaseHandler<ShareRoute> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("driverid", AppCacheData.getInstance().getUser().drivernum);
    String url = "/awakening/dispatch/driver/v1.1/index/ongoinggroupinfo";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<ShareRoute>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * Gets the share text for the ongoing group, passing the caller's edited address with the cached
   * drivernum under "driverid".
   */
  public void shareGroupToWechat(String editAddress, final BaseHandler<ShareRoute> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("driverid", AppCacheData.getInstance().getUser().drivernum);
    params.put("editaddress", editAddress);
    String url = "/awakening/dispatch/driver/v1.1/index/getshareongoinggroupinfo";
    int method = 0;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<ShareRoute>>() {}.getType());
          if (result != null && "0000".equals(result.getCode())) {
            Message msg = Message.obtain();
            msg.obj = result.getData();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }

        }catch (Exception e){

        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   * Requests chat history using only the fixed values set below; no argument feeds the request, so
   * every call asks for the same record page.
   */
  public void getChatList(final BaseHandler<ChatList> handler){
    Map<String, String> params = new HashMap<String, String>();
    params.put("deviceid", "1");
    params.put("groupid", "771777267147091968");
    params.put("localsize", "0");
    params.put("size", "10");
    params.put("userid", "735147410631688192");
    String url = "/awakening/rtc/rtc/v2.0/groupmsg/record";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          // No code check: the data field is sent as success even for a non-"0000" reply; only an
          // exception yields the fail code.
          Result result=new Gson().fromJson(resultStr,new TypeToken<Result<ChatList>>() {}.getType());
          Message msg = Message.obtain();
          msg.obj = result.getData();
          msg.what = BaseHandler.success;
          handler.sendMessage(msg);
        }catch (Exception e){
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }

  /**
   * 司机退群
   * @param groupid
   * @param handler
   */
  public void outgroup(final String groupid, final BaseHandler<String> handler){
    // Removes the driver from a group through a gateway path, not the dispatch paths used by the
    // other group calls.
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupid", groupid);
    params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
    String url = "/wyc/gateway/zdd/driveroutgroup";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST + url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{

          // Read as a raw Result; success uses getStatus() and delivers the message text as a
          // String rather than any data field.
          Result result=GsonUtil.GsonToBean(resultStr, Result.class);
          if (result != null && "0000".equals(result.getStatus())) {
            Message msg = Message.obtain();
            msg.obj = result.getMessage();
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }
          // A non-"0000" status fails here; a null result also lands here because the condition
          // above checks for null first.
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }catch (Exception e) {
          // A parse exception reaches this failure call.
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }


  /**
   *  校验时间是否合法
   * @param fenceId
   * @param groupId
   * @param handler
   */
  public void adjustmentTime(String fenceId, String groupId,final BaseHandler<NewPreCreateGroupBean> handler) {
    // Asks the server whether a fence's times fit the group; success carries the whole response
    // mapped onto NewPreCreateGroupBean.
    Map<String, String> params = new HashMap<String, String>();
    params.put("fenceid", fenceId);
    params.put("groupid", groupId);
    params.put("clienttoken", AppCacheData.getInstance().getUser().thirdtoken);
    String url = "/awakening/dispatch/driver/v1.1/index/queryfencetime";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST + url, params, new NetDataHandle() {
      private String dialogMsg = "获取数据中……";

      @Override
      public void netBefore() {
        dialogShow(handler, dialogMsg);
      }

      @Override
      public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if (isCancelled()) return;
        try {
          JSONObject resultObj = new JSONObject(resultStr);
          // Like getCancel_trip, this endpoint reports success through "code", read from a plain
          // JSONObject.
          String status = resultObj.optString("code");
          if ("0000".equals(status) && !TextUtils.isEmpty(resultStr)) {
            NewPreCreateGroupBean result = new Gson().fromJson(resultStr, NewPreCreateGroupBean.class);

            Message msg = Message.obtain();
            msg.what = BaseHandler.success;
            msg.obj = result;
            handler.sendMessage(msg);
            return;
          }
        } catch (Exception e) {
        }
        failMessageHanle(handler, resultStr, BaseHandler.fail);
      }

      @Override
      public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }
    });
  }


  public void newCreateGroup(String start, String end, String number,
                          String fenceId,String joinGroupType,String supportCharterFlag,String scheduleFlag,
                          final BaseHandler<String> handler){
    // Creates a group tied to a fence with caller-chosen join type, charter and schedule flags;
    // success returns only the new groupid string.
    Map<String, String> params = new HashMap<String, String>();
    params.put("groupordervo.starttime", start);
    params.put("groupordervo.endtime", end);
    params.put("groupordervo.number", number);
    params.put("groupordervo.fenceid", fenceId);
    params.put("groupordervo.joingrouptype", joinGroupType);
    params.put("groupordervo.clienttype", "3");
    params.put("groupordervo.supportcharterflag", supportCharterFlag); //是否显示包车  0-普通单  1-包车单
    params.put("groupordervo.scheduleflag", scheduleFlag); //是否显示班次 0-普通单  1-班次单

    params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);

    String url = "/awakening/dispatch/driver/v1.1/index/creategroup";
    int method = 1;
    sendRequestRunnable(method, GlobalUrlConfig.MAIN_HOST+url, params, new NetDataHandle() {
      private String dialogMsg="获取数据中……";

      @Override public void netBefore() {
        dialogShow(handler, dialogMsg);
      }


      @Override public void netSuccessHanle(String resultStr) {
        dialogDismiss(handler, dialogMsg);
        if(isCancelled()) return;
        try{
          JSONObject resultObj = new JSONObject(resultStr);
          String status = resultObj.optString("status");
          if ("0000".equals(status)) {
            // optJSONObject returns null when data is missing or not an object; the next line then
            // throws and the catch sends the fail code.
            JSONObject dataObj = resultObj.optJSONObject("data");
            String groupid = dataObj.optString("groupid");
            Message msg = Message.obtain();
            msg.obj = groupid;
            msg.what = BaseHandler.success;
            handler.sendMessage(msg);
            return;
          }
          // On a non-"0000" status, this key, built from the main host and a fixed path, is what
          // the status code registry is asked to match against.
          String url = GlobalUrlConfig.MAIN_HOST + "/driver/v1.1/index/creategroup";
          // The registry gets the first chance to handle the status, for example with its own UI;
          // failMessageHanle runs only when tryHandle returns false.
          if(!StatusCodeHandlerRegistry.getInstance().tryHandle(url,resultObj.optString("status"),resultObj,handler)){
            failMessageHanle(handler, resultStr, BaseHandler.fail);
          }
        }catch (Exception e){
          // Bodies that are not JSON, and a missing data object, end here without consulting the
          // registry.
          failMessageHanle(handler, resultStr, BaseHandler.fail);
        }
      }

      @Override public void noDataHanle() {
        dialogDismiss(handler, dialogMsg);
      }



    });
  }
}
