// Stand-in for the AMap location SDK (com.amap.api.location.APSService): the SDK's location service
// named in the manifest. The stand-in client locates in-process, so the service does no work.
package com.amap.api.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class APSService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
