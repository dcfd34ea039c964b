package cn.alrolix.driver.netcar.service;

import static cn.alrolix.driver.netcar.station.Driving.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import stubserver.BackendServer;

/** The netcar background services: map style copy, current location, heartbeat. */
@RunWith(RobolectricTestRunner.class)
public class NetcarServicesTest {

    @org.junit.After
    public void defaults() { // the interval home would set again from loginInfo
        AppLiveData.heartbeatHz = 0;
        AppLiveData.sendMilliSecond = 0;
    }

    static int beats() {
        return (int) BackendServer.shared().requests().stream().filter(r -> r.path.equals(NetcarConfig.heartbeat)).count();
    }

    @Test
    public void copyFileServiceCopiesTheTwoMapStyleFiles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String[] names = app.getAssets().list("map");
        for (String n : names) new File(app.getFilesDir(), n).delete();
        ServiceController<CopyFileService> s = Robolectric.buildService(CopyFileService.class, new Intent(app, CopyFileService.class));
        s.create().startCommand(0, 1);
        assertTrue(waitFor(() -> new File(app.getFilesDir(), names[0]).exists() && new File(app.getFilesDir(), names[1]).exists()));
        settle();
        for (String n : names) {
            try (InputStream in = app.getAssets().open("map/" + n)) {
                assertArrayEquals(n, in.readAllBytes(), Files.readAllBytes(new File(app.getFilesDir(), n).toPath()));
            }
        }
    }

    @Test
    public void locationServiceKeepsTheNewestFix() {
        locate(22.5400, 113.9530); // starts the service as home does
        assertEquals(22.5400, AppLiveData.currentLocation.getLatitude(), 1e-6);
        locate(22.5460, 114.1190);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(waitFor(() -> Math.abs(AppLiveData.currentLocation.getLongitude() - 114.1190) < 1e-6));
    }

    @Test
    public void heartbeatReportsTheLocationAndPassesOnOnlineTimeAndTheOrderToGrab() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        locate(22.6085, 114.0280);
        post(NetcarConfig.runCar, "coordinate", "22.6085,114.0280"); // online, as home's 出车
        List<String> online = new CopyOnWriteArrayList<>(), orders = new CopyOnWriteArrayList<>();
        BindDataListener.setBroadListener("test", new Handler(Looper.getMainLooper(), m -> online.add((String) m.obj)));
        BindDataListener.setOrderListener("test", new Handler(Looper.getMainLooper(), m -> orders.add((String) m.obj)));
        AppLiveData.heartbeatHz = 2;
        AppLiveData.sendMilliSecond = 0;
        ServiceController<HeartbeatService> hb = Robolectric.buildService(HeartbeatService.class).create();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(waitFor(() -> !orders.isEmpty() && !online.isEmpty()));
            assertEquals("WYC202612180001,0,", orders.get(0)); // the first waiting order, to grab
            assertEquals("0小时0分", online.get(0));
            assertTrue(BackendServer.shared().requests().stream().anyMatch(r -> r.path.equals(NetcarConfig.heartbeat)
                    && r.params.getOrDefault("coordinate", "").contains("22.6085")));
        } finally {
            hb.destroy();
            BindDataListener.removeall("test");
        }
    }

    @Test
    public void heartbeatFollowsTheIntervalSkipsBeatsWithoutLocationAndStopsWithTheService() {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        AppLiveData.currentLocation = null;
        AppLiveData.heartbeatHz = 3;
        AppLiveData.sendMilliSecond = 0;
        ServiceController<HeartbeatService> hb = Robolectric.buildService(HeartbeatService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)); // beats at 0, 3, 6 s
        settle();
        assertEquals(0, beats()); // no location: nothing sent, the chain goes on
        locate(22.6085, 114.0280);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the beat at 9 s
        assertTrue(waitFor(() -> beats() == 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(1, beats()); // not before 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(waitFor(() -> beats() == 2));
        hb.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        settle();
        assertEquals(2, beats());
    }
}
