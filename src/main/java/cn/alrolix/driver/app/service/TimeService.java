/*
 * Keeps a TimeTickReceiver registered for the service's lifetime, registered in onCreate and
 * unregistered in onDestroy. ACTION_TIME_TICK reaches only receivers registered at runtime, which
 * is why a running service holds it.
 */
package cn.alrolix.driver.app.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.receiver.TimeTickReceiver;
import cn.alrolix.driver.app.util.NotificationUtil;

public class TimeService extends Service {
    private TimeTickReceiver mTickReceiver;
    private IntentFilter mFilter;

    public TimeService()
    {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_TIME_TICK);
        mTickReceiver = new TimeTickReceiver();
        registerReceiver(mTickReceiver, mFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            if(!MyApplication.instance.isBackground()) {
               // On API 26+ the notification with id 2001 puts this service in the foreground,
               // done only while the app is not in the background.
               startForeground(2001, NotificationUtil.getNotification());
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mTickReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
