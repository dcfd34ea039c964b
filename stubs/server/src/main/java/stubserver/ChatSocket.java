package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The group chat's STOMP-over-WebSocket endpoint (MAIN_HOST + /awakening/rtc/websocket). The JDK HttpServer of the
 * stand-in can't upgrade a connection, so that path answers 307 to a MockWebServer that can. Frames: CONNECT →
 * CONNECTED; SUBSCRIBE (destination /topic/group/GROUPID); SEND to /app/group/GROUPID stores the message in the
 * group's chat history and sends it to every subscriber of the group as MESSAGE (body: the app's
 * SendReceiptNewMessage); DISCONNECT closes. The passengers' side: {@link #say} or POST /_stub/chat
 * (groupid, userid, msgtype, content).
 */
public final class ChatSocket {
    static final String PATH = "/awakening/rtc/websocket";
    private static final Map<BackendServer, ChatSocket> BY_SERVER = new ConcurrentHashMap<>();

    private final BackendServer s;
    private final MockWebServer web = new MockWebServer();
    private final List<Sub> subs = new CopyOnWriteArrayList<>();
    private final List<WebSocket> connected = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();

    private static final class Sub {
        final WebSocket socket;
        final String id;
        final String groupid;

        Sub(WebSocket socket, String id, String groupid) {
            this.socket = socket;
            this.id = id;
            this.groupid = groupid;
        }
    }

    private ChatSocket(BackendServer s) {
        this.s = s;
    }

    /** Starts the socket of this server and points the chat path of its HTTP server at it. */
    static void start(BackendServer s, HttpServer http) {
        ChatSocket c = new ChatSocket(s);
        try {
            c.web.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().withWebSocketUpgrade(c.new Listener());
                }
            });
            c.web.start(java.net.InetAddress.getLoopbackAddress(), 0);
        } catch (IOException | LinkageError e) {
            System.err.println("[backend] chat socket not started: " + e);
            return;
        }
        BY_SERVER.put(s, c);
        String target = "http://127.0.0.1:" + c.web.getPort() + PATH;
        http.createContext(PATH, ex -> {
            ex.getResponseHeaders().set("Location", target);
            ex.sendResponseHeaders(307, -1);
            ex.close();
        });
        s.on("/_stub/chat", call -> Json.obj("status", c.say(call.p("groupid"), call.p("userid"),
                call.p("msgtype").isEmpty() ? "TEXT" : call.p("msgtype"), call.p("content")) ? "0000" : "1111"));
    }

    /** The chat socket of a server (null when it could not start). */
    public static ChatSocket of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    /** How many group subscriptions are open now. */
    public int subscriptions() {
        return subs.size();
    }

    /** How many STOMP connections (CONNECT answered, not closed) are open now. */
    public int connections() {
        return connected.size();
    }

    /** The group's chat history as "MSGTYPE:content", oldest first. */
    public List<String> history(String groupid) {
        List<String> r = new java.util.ArrayList<>();
        synchronized (s.store) {
            for (JsonElement e : GroupApi.history(s, groupid)) {
                r.add(Json.str(e.getAsJsonObject(), "msgtype") + ":" + Json.str(e.getAsJsonObject(), "msgcontent"));
            }
        }
        return r;
    }

    /** A member of the group (passenger or driver, by thirduserid) says something: stored and sent to the group. */
    public boolean say(String groupid, String userid, String msgtype, String content) {
        JsonObject body;
        synchronized (s.store) {
            if (GroupApi.group(s, groupid) == null) return false;
            JsonObject sender = sender(groupid, userid);
            String time = Store.now();
            GroupApi.history(s, groupid).add(Json.obj("msgcontent", content, "msgtype", msgtype, "msgtime", time,
                    "msgtimestamp", System.currentTimeMillis(), "groupid", groupid, "label", Json.str(sender, "label"),
                    "userid", userid, "username", Json.str(sender, "username"), "userphoto", Json.str(sender, "userphoto")));
            body = Json.obj("content", content, "msgtype", msgtype, "sender", sender, "sendtime", time);
        }
        String text = Json.GSON.toJson(body);
        for (Sub sub : subs) {
            if (!sub.groupid.equals(groupid)) continue;
            sub.socket.send(frame("MESSAGE", "subscription", sub.id, "destination", "/topic/group/" + groupid,
                    "message-id", "m" + ids.incrementAndGet(), "content-type", "application/json") + text + "\0");
        }
        return true;
    }

    private JsonObject sender(String groupid, String userid) {
        for (JsonElement m : Json.arrOf(GroupApi.group(s, groupid), "members")) {
            JsonObject mo = m.getAsJsonObject();
            if (Json.str(mo, "userid").equals(userid)) {
                return Json.obj("label", Json.str(mo, "label"), "userid", userid, "username", Json.str(mo, "username"),
                        "userphoto", Json.str(mo, "userphoto"));
            }
        }
        for (Store.Driver d : s.store.drivers) {
            if (Json.str(d.user, "thirduserid").equals(userid)) {
                return Json.obj("label", "司机", "userid", userid, "username", Json.str(d.user, "drivername"), "userphoto", "");
            }
        }
        return Json.obj("label", "乘客", "userid", userid, "username", "乘客", "userphoto", "");
    }

    private static String frame(String command, String... headers) {
        StringBuilder sb = new StringBuilder(command).append('\n');
        for (int i = 0; i + 1 < headers.length; i += 2) sb.append(headers[i]).append(':').append(headers[i + 1]).append('\n');
        return sb.append('\n').toString();
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            String data = text.replace("\r\n", "\n");
            if (data.trim().isEmpty()) return; // heart-beat
            int end = data.indexOf("\n\n");
            String[] lines = (end < 0 ? data : data.substring(0, end)).trim().split("\n");
            String body = end < 0 ? "" : data.substring(end + 2).replace("\0", "");
            Map<String, String> h = new ConcurrentHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) h.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
            String dest = h.getOrDefault("destination", "");
            String gid = dest.substring(dest.lastIndexOf('/') + 1);
            switch (lines[0].trim()) {
                case "CONNECT":
                case "STOMP":
                    socket.send(frame("CONNECTED", "version", "1.2", "heart-beat", "0,0") + "\0");
                    connected.add(socket);
                    break;
                case "SUBSCRIBE":
                    subs.add(new Sub(socket, h.getOrDefault("id", gid), gid));
                    break;
                case "UNSUBSCRIBE":
                    subs.removeIf(x -> x.socket == socket && x.id.equals(h.get("id")));
                    break;
                case "SEND": {
                    JsonElement e = Json.parse(body);
                    JsonObject m = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                    String group = Json.str(m, "groupid", gid);
                    if (!say(group, Json.str(m, "userid"), Json.str(m, "msgtype", "TEXT"), Json.str(m, "content"))) {
                        socket.send(frame("ERROR", "message", "no such group") + "\0");
                    }
                    break;
                }
                case "DISCONNECT":
                    subs.removeIf(x -> x.socket == socket);
                    connected.remove(socket);
                    socket.close(1000, "bye");
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            subs.removeIf(x -> x.socket == socket);
            connected.remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            subs.removeIf(x -> x.socket == socket);
            connected.remove(socket);
        }
    }
}
