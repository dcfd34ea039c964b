/*
 * Counts time-tick broadcasts in an instance field and, every CHECK_EVERY_TICKS ticks, checks the
 * location service, starting it only when the cached user has a driver token.
 */
package cn.alrolix.driver.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.tool.ServiceTool;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.service.LoactionService;

/**
 * 按时间广播检测定位服务是否在运行，未运行时重新启动
 */
public class TimeTickReceiver extends BroadcastReceiver {

    private static final int CHECK_EVERY_TICKS = 1;


    private int index = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            index ++;
            // With the value 1 the counter resets on every tick, so the check runs each time the
            // broadcast arrives.
            if(index == CHECK_EVERY_TICKS){
                index = 0;
                checkLocationService(context);
            }
        }
    }

    private void checkLocationService(Context context) {
        if(context == null){
            return;
        }
        if(StringUtil.isEmpty(AppCacheData.getInstance().getUser().drivertoken)){
            return;
        }
        if(!ServiceTool.isServiceRunning(context, LoactionService.class.getName())){
            // On API 26 and above the service is started in the foreground, and only while the app
            // is not in the background; otherwise this tick starts nothing and a later tick tries
            // again.
            if(Build.VERSION.SDK_INT >= 26){
                if(!MyApplication.instance.isBackground()){
                    context.startForegroundService(new Intent(context, LoactionService.class));
                }
            }else{
                context.startService(new Intent(context, LoactionService.class));
            }
        }
    }

}
