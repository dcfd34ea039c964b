/*
 * Runs a repeating heartbeat on a Handler: each interval it sends the current location to
 * DriverclientServer and passes the reply's online time and order data to BindDataListener.
 * startHeartbeat posts a first run whose delay can align with AppLiveData.sendMilliSecond; each
 * run queues message 1 for the next interval before making the request, so the chain keeps itself
 * going until onDestroy clears the handler's queue. While no location is known the request is
 * skipped, but the chain goes on.
 */
package cn.alrolix.driver.netcar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TimeUtil;
import cn.alrolix.driver.netcar.bean.HeartBeatLocation;
import cn.alrolix.driver.netcar.bean.HeatBeat;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;

import java.util.Date;

/**
 * 心跳服务：按间隔上报当前位置，并分发心跳返回的在线时长与订单信息
 */
public class HeartbeatService extends Service {
    private final String mTAG = "HeartbeatService";
    /**心跳的发送时间间隔，单位：秒**/
    private int mHeartbeatHz = 5;
    /**
     * Copy of the AppLiveData start time last used for alignment; once the two match, later calls
     * return the plain interval.
     */
    private long sendMilliSecond = 0;//心跳第一次发送的时间

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // handler is a field initializer, so it already exists when onCreate posts to it here.
        startHeartbeat();
    }

    private void startHeartbeat() {

        handler.postDelayed(()->{
                heartbeat();
                getOnlineTime();

        },getSendDelayMilliSecond(true));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // starts a fresh chain.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {

        if (handler != null) {
            // A null token removes every pending message and runnable, which is what stops the
            // self-scheduling chain.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**获取心跳第一次发送的延迟时间，或心跳间隔时间*/
    private long getSendDelayMilliSecond(boolean isGetFirstSendRepeatTime){
        // 设置间隔发送心跳间隔时间
        if (mHeartbeatHz != AppLiveData.heartbeatHz && AppLiveData.heartbeatHz >= 1) {
            // A value below 1 from AppLiveData is ignored and the previous interval stays, 5
            // seconds at first.
            mHeartbeatHz = AppLiveData.heartbeatHz;
        }
        // mHeartbeatHz * 1000 is computed as an int before widening to long; e.g. 5 gives 5000 ms.
        long repeatTime = mHeartbeatHz * 1000;
        long sendTime = (isGetFirstSendRepeatTime ? 0 : repeatTime);

        if (sendMilliSecond == AppLiveData.sendMilliSecond) {
            return sendTime;
        }
        //心跳第一次发送的时间为0时，使用正常的间隔时间
        if (AppLiveData.sendMilliSecond <= 0) {
            return sendTime;
        }
        //获取心跳第一次发送的时间
        sendMilliSecond = AppLiveData.sendMilliSecond;
        //获取当前时间
        long currentTime = System.currentTimeMillis();
        //计算当前时间距离心跳第一次发送的时间间隔
        long currentMinusSendTime = sendMilliSecond - currentTime;
        // With a 5000 ms interval: a start time 2000 ms ahead waits 2000; one 12000 ms past gives
        // -12000 % 5000 = -2000 (Java keeps the dividend's sign), plus 5000 = 3000 ms, the next 5
        // s point after the start.
        if (currentMinusSendTime >= 0) {
            sendTime = currentMinusSendTime;
        } else {
            //已过第一次发送时间时，对齐到下一个间隔点
            sendTime = currentMinusSendTime % repeatTime + repeatTime;
        }
        return sendTime;
    }


    /**发送心跳*/
    private void heartbeat() {
        // The next tick is queued before the request starts, so a slow or failed request does not
        // delay the schedule.
        handler.sendEmptyMessageDelayed(1, getSendDelayMilliSecond(false));
    }

    /**服务处理类*/
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            heartbeat();
            getOnlineTime();
        }
    };

    private DriverclientServer driverclientServer;

    private int getLocFailNum = 0;
    private void getOnlineTime() {
        Logger.d("心跳请求", TimeUtil.timeFormat(new Date()) + " 当前：" + System.currentTimeMillis());
        if (driverclientServer == null) driverclientServer = new DriverclientServer();


        if (AppLiveData.currentLocation == null) {
            // Counts consecutive runs without a location; the log fires from the fourth miss on,
            // and a found location resets the count.
            getLocFailNum++;
            //连续3次获取不到位置信息
            if (getLocFailNum > 3) {
                Logger.i(mTAG, "heatbeat异常:获取不到位置信息");
            }
            return;
        }
        getLocFailNum = 0;
        HeartBeatLocation location = new HeartBeatLocation(AppLiveData.currentLocation);
        Logger.i(mTAG, "heatbeat发起请求:" + location.toString());
        driverclientServer.heartbeat(location, new BaseHandler<HeatBeat>() {
            @Override
            protected void handleSuccessMessage(HeatBeat heatBeat) {

                if (heatBeat == null) {
                    //heatbeat为空
                    Logger.i(mTAG, "heatbeat结果异常:heatBeat为空");
                    return;
                }
                Logger.i(mTAG, "heatbeat结果正常:" + GsonUtil.GsonString(heatBeat));
                BindDataListener.setOnlineTime(heatBeat.onlineTime);
                //直接反馈要执行的命令
                if (heatBeat.unfinishedOrder != null && !StringUtil.isEmpty(heatBeat.unfinishedOrder.getOrderno())) {
                    //有返回推送订单消息
                    Logger.i(mTAG, "heatbeat推送订单");
                    try {
                        BindDataListener.setOrderno(heatBeat.unfinishedOrder.getOrderno(), heatBeat.unfinishedOrder.getStatus(), null);
                    } catch (Exception e) {
                        Logger.i(mTAG, "heatbeat抢订单异常错误"+e.getMessage());
                    }
                    // Returning here skips the grab orders, the intercity order and the listen
                    // status whenever an unfinished order is present.
                    return;

                } else {//抢票
                    if (heatBeat.ordernos != null && heatBeat.ordernos.size() > 0) {
                        Logger.i(mTAG, "heatbeat抢订单");
                        //有需要抢的票
                        try {
                            // Only the first order number is sent, with status "0"; the rest of
                            // the list is ignored this round.
                            BindDataListener.setOrderno(heatBeat.ordernos.get(0), "0", null);
                        } catch (Exception e) {
                            Logger.i(mTAG, "heatbeat抢订单异常错误"+e.getMessage());

                        }
                    }
                }

                //城际拼车
               if(StringUtil.isNotEmpty(heatBeat.innerorderno)){
                    Logger.i(mTAG, "城际拼车新订单");
                    //有需要抢的票
                    try {
                        // Runs after any grab order, so when both arrive in one reply the
                        // intercity order with status "104" is what BindDataListener holds last.
                        BindDataListener.setOrderno(heatBeat.innerorderno, "104", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                if ("true".equals(heatBeat.islisten)) {//听力order需要实时传喜好时间
                    // Runs only when islisten is exactly "true"; time is passed on to
                    // DriverclientServer as received.
                    saveDriverStatus(heatBeat.time);
                }


            }

            @Override
            protected void handleFailMessage(String errMsg) {
                Logger.i(mTAG, "heatbeat结果异常:" + errMsg);
            }
        });
    }

    private void saveDriverStatus(String time) {
        driverclientServer.saveDriverStatus(time);//更新听力状态的喜好时间
    }
}
