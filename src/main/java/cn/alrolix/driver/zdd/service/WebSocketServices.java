package cn.alrolix.driver.zdd.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.zdd.bean.Ack;
import cn.alrolix.driver.zdd.bean.Close;
import cn.alrolix.driver.zdd.bean.ExtStompMessage;
import cn.alrolix.driver.zdd.bean.Group;
import cn.alrolix.driver.zdd.bean.Message;
import cn.alrolix.driver.zdd.bean.Refresh;
import cn.alrolix.driver.zdd.bean.RefreshHomeList;
import cn.alrolix.driver.zdd.bean.Status;
import cn.alrolix.driver.zdd.bean.Topic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * 智调群聊长连接：以 STOMP 帧经 OkHttp 的 WebSocket 连接 MAIN_HOST（ws/wss）+ /awakening/rtc/websocket。
 * <ul>
 * <li>连接后发 CONNECT（login=thirduserid，passcode=thirdtoken，drivernum），收到 CONNECTED 后
 * 为每个已知群发 SUBSCRIBE（id=群号，destination=/topic/group/群号）；</li>
 * <li>收到 MESSAGE（body 为 SendReceiptNewMessage 的 JSON）时记入本地群未读数，在 EventBus 上发
 * ExtStompMessage（聊天页显示）和 Refresh（消息列表刷新），群状态类消息另发 RefreshHomeList；</li>
 * <li>EventBus 上的 List&lt;Group&gt;、Topic 订阅群（Topic 同时设为当前群），Message 以 SEND 发往
 * /app/group/当前群，Ack 回 ACK，Close（被迫下线）断开并停止服务；</li>
 * <li>断线后 5 秒重连，连接状态以 Status 发出。</li>
 * </ul>
 */
public class WebSocketServices extends Service {

    private static final String TAG = "WebSocketServices";
    private static final String ENDPOINT = "/awakening/rtc/websocket";
    private static final long RECONNECT_DELAY = 5000;

    private final WebSocketBinder binder = new WebSocketBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();
    /** 需要订阅的群 */
    private final Set<String> groups = new LinkedHashSet<>();
    /** 当前连接上已订阅的群 */
    private final Set<String> subscribed = new HashSet<>();

    private WebSocket webSocket;
    private boolean connecting;
    private boolean connected;
    private boolean closed;
    private String currentGroupId;
    private String lastMessageId;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            checkAndStartTask();
        }
    };

    public class WebSocketBinder extends Binder {
        public WebSocketServices getWebSocketServices() {
            return WebSocketServices.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkAndStartTask();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        closeConnect();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 未连接且不在连接中时建立连接
     */
    public void checkAndStartTask() {
        closed = false;
        handler.removeCallbacks(reconnect);
        if (connected || connecting) {
            return;
        }
        VipUser user = AppCacheData.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.drivernum)) {
            return;
        }
        connecting = true;
        Request request = new Request.Builder().url(getSocketUrl()).build();
        webSocket = client.newWebSocket(request, new SocketListener());
    }

    /**
     * 断开连接，不再重连，直到再次调用 checkAndStartTask
     */
    public void closeConnect() {
        closed = true;
        handler.removeCallbacks(reconnect);
        WebSocket socket = webSocket;
        webSocket = null;
        if (socket != null) {
            if (connected) {
                socket.send(frame("DISCONNECT", null, null));
            }
            socket.close(1000, "close");
        }
        boolean wasConnected = connected;
        connected = false;
        connecting = false;
        subscribed.clear();
        if (wasConnected) {
            EventBus.getDefault().post(new Status(false));
        }
    }

    private String getSocketUrl() {
        String host = GlobalUrlConfig.MAIN_HOST;
        // 与历史消息接口相同：正式环境的群聊在单独的 rtc 主机上
        if ("https://www.coachline.example".equals(host)) {
            host = "https://rtc.coachline.example";
        }
        // OkHttp 接受 ws/wss，也接受 http/https
        return host + ENDPOINT;
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(final WebSocket socket, Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (socket != webSocket) {
                        return;
                    }
                    VipUser user = AppCacheData.getInstance().getUser();
                    Map<String, String> headers = new LinkedHashMap<>();
                    headers.put("accept-version", "1.2");
                    headers.put("heart-beat", "0,0");
                    headers.put("login", user == null ? "" : nonNull(user.thirduserid));
                    headers.put("passcode", user == null ? "" : nonNull(user.thirdtoken));
                    headers.put("drivernum", user == null ? "" : nonNull(user.drivernum));
                    socket.send(frame("CONNECT", headers, null));
                }
            });
        }

        @Override
        public void onMessage(final WebSocket socket, final String text) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (socket == webSocket) {
                        onFrame(text);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(final WebSocket socket, int code, String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDisconnected(socket);
                }
            });
        }

        @Override
        public void onFailure(final WebSocket socket, Throwable t, Response response) {
            Log.w(TAG, "socket failure: " + t);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDisconnected(socket);
                }
            });
        }
    }

    private void onDisconnected(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        boolean wasConnected = connected;
        connected = false;
        connecting = false;
        subscribed.clear();
        if (wasConnected) {
            EventBus.getDefault().post(new Status(false));
        }
        if (!closed) {
            handler.postDelayed(reconnect, RECONNECT_DELAY);
        }
    }

    /**
     * 处理一帧 STOMP：命令行、头部行、空行、正文（以 \0 结束）
     */
    private void onFrame(String text) {
        String data = text.replace("\r\n", "\n");
        // 心跳帧只有换行
        if (data.trim().isEmpty()) {
            return;
        }
        int headerEnd = data.indexOf("\n\n");
        String head = headerEnd < 0 ? data : data.substring(0, headerEnd);
        String body = headerEnd < 0 ? "" : data.substring(headerEnd + 2);
        int nul = body.indexOf('\0');
        if (nul >= 0) {
            body = body.substring(0, nul);
        }
        String[] lines = head.replaceFirst("^\n+", "").split("\n");
        String command = lines[0].trim();
        Map<String, String> headerMap = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                String key = lines[i].substring(0, colon);
                String value = lines[i].substring(colon + 1);
                if (!headerMap.containsKey(key)) {
                    headerMap.put(key, value);
                }
            }
        }
        switch (command) {
            case "CONNECTED":
                connecting = false;
                connected = true;
                subscribed.clear();
                for (String groupId : groups) {
                    subscribe(groupId);
                }
                EventBus.getDefault().post(new Status(true));
                break;
            case "MESSAGE":
                onGroupMessage(new StompMessage(command, headerMap, body), headerMap);
                break;
            case "ERROR":
                Log.w(TAG, "stomp error: " + headerMap.get("message") + " " + body);
                break;
            default:
                break;
        }
    }

    private void onGroupMessage(StompMessage message, Map<String, String> headers) {
        lastMessageId = headers.get("message-id");
        String groupId = headers.get("subscription");
        String destination = headers.get("destination");
        if ((TextUtils.isEmpty(groupId) || !groups.contains(groupId)) && destination != null) {
            groupId = destination.substring(destination.lastIndexOf('/') + 1);
        }
        String msgtype = "";
        String preview = "";
        String senderId = null;
        try {
            JSONObject json = new JSONObject(message.getPayload());
            msgtype = json.optString("msgtype");
            preview = json.optString("content");
            JSONObject sender = json.optJSONObject("sender");
            if (sender != null) {
                senderId = sender.optString("userid");
            }
        } catch (JSONException e) {
            Log.w(TAG, "bad message payload: " + message.getPayload());
        }
        VipUser user = AppCacheData.getInstance().getUser();
        // 监控类消息只用于刷新，不记未读
        if (!"MONITOR".equals(msgtype) && user != null && !TextUtils.isEmpty(groupId)) {
            boolean own = senderId != null && senderId.equals(user.thirduserid);
            boolean isRead = own || (groupId.equals(currentGroupId) && Util.isTopActivity(null, "ChatListActivity"));
            if ("GIF".equals(msgtype)) {
                preview = "[动画表情]";
            }
            ObjectBox.insertOrUpdate(groupId, user.drivernum, preview, isRead);
        }
        EventBus.getDefault().post(new ExtStompMessage(message, groupId));
        EventBus.getDefault().post(new Refresh(groupId));
        if ("NOTICE".equals(msgtype) || "MONITOR".equals(msgtype)) {
            EventBus.getDefault().post(new RefreshHomeList());
        }
    }

    private void subscribe(String groupId) {
        if (!connected || webSocket == null || subscribed.contains(groupId)) {
            return;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("id", groupId);
        headers.put("destination", "/topic/group/" + groupId);
        headers.put("ack", "client");
        webSocket.send(frame("SUBSCRIBE", headers, null));
        subscribed.add(groupId);
    }

    private void addGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        groups.add(groupId);
        subscribe(groupId);
    }

    private static String frame(String command, Map<String, String> headers, String body) {
        StringBuilder sb = new StringBuilder(command).append('\n');
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                sb.append(entry.getKey()).append(':').append(entry.getValue()).append('\n');
            }
        }
        sb.append('\n');
        if (body != null) {
            sb.append(body);
        }
        return sb.append('\0').toString();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 本地保存的群，绑定服务后由首页发出
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroups(List<?> list) {
        for (Object item : list) {
            if (item instanceof Group) {
                addGroup(((Group) item).groupId);
            }
        }
    }

    /**
     * 进入群聊前发出：订阅该群并设为当前群
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopic(Topic topic) {
        currentGroupId = topic.getGroupId();
        addGroup(currentGroupId);
        checkAndStartTask();
    }

    /**
     * 发送聊天消息到当前群
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMessage(Message message) {
        if (!connected || webSocket == null || TextUtils.isEmpty(currentGroupId)) {
            MyApplication.toast("群聊连接中，请稍后再试");
            checkAndStartTask();
            return;
        }
        VipUser user = AppCacheData.getInstance().getUser();
        JSONObject body = new JSONObject();
        try {
            body.put("groupid", currentGroupId);
            body.put("msgtype", message.getType());
            body.put("content", message.getCon());
            body.put("userid", user == null ? "" : nonNull(user.thirduserid));
        } catch (JSONException e) {
            return;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("destination", "/app/group/" + currentGroupId);
        headers.put("content-type", "application/json");
        webSocket.send(frame("SEND", headers, body.toString()));
    }

    /**
     * 聊天页处理完一条消息后确认
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAck(Ack ack) {
        if (connected && webSocket != null && lastMessageId != null) {
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("id", lastMessageId);
            webSocket.send(frame("ACK", headers, null));
            lastMessageId = null;
        }
    }

    /**
     * 被迫下线：断开并停止服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(Close close) {
        closeConnect();
        stopSelf();
    }
}
