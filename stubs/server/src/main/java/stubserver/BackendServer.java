package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Plain stand-in for the driver app's backend (the real servers can't be had): one local HTTP server on the JDK's
 * HttpServer. Each endpoint the app's jobs call has a handler that answers in the envelope the app checks, computed
 * from what the app sent and what was stored before (users from the data file log in, SMS codes are kept, orders
 * move through their states, trips are billed). The data file holds what the passengers' side would create.
 * Pushes that the dispatch side would send go to the MQTT broker on the topic the app subscribes to
 * ("wycDriver/" + device token).
 *
 * Start: {@code java ... stubserver.BackendServer --port 8088 --data stubs/server/data.json [--mqtt tcp://127.0.0.1:1883]}
 */
public class BackendServer {

    /** One request as the app sent it: method, path and the query/form parameters. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Request(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    /** One call as a handler sees it. */
    static final class Call {
        final BackendServer server;
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, String> headers;
        final Map<String, byte[]> files;

        Call(BackendServer server, String method, String path, Map<String, String> params,
             Map<String, String> headers, Map<String, byte[]> files) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.files = files;
        }

        /** Parameter, "" when missing. */
        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String token() {
            String t = p("token");
            if (t.isEmpty()) {
                String h = headers.get("token");
                t = h == null ? "" : h;
            }
            return t;
        }

        /** The logged-in driver named by the token, or null. */
        Store.Driver driver() {
            return server.store.driverByToken(token());
        }

        /** The logged-in driver; otherwise the reply becomes the "login expired" envelope. */
        Store.Driver requireDriver() {
            Store.Driver d = driver();
            if (d == null) throw new AuthRequired();
            return d;
        }
    }

    /** Raw reply: status, content type and bytes. */
    static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }
    }

    interface Route {
        /** Returns a JsonElement (sent as JSON), a String (sent as text) or a Reply. */
        Object handle(Call c) throws Exception;
    }

    static final class AuthRequired extends RuntimeException {
        AuthRequired() {
            super("login required");
        }
    }

    private static BackendServer shared;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String[]> pushes = Collections.synchronizedList(new ArrayList<>());
    final KeyPair rsa;
    private final String mqttBroker;
    private final File dataFile;
    private MqttClient mqtt;
    private final ExecutorService publisher = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "backend-stand-in-mqtt");
        t.setDaemon(true);
        return t;
    });
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000);

    /** The one server of this JVM, on a free port of 127.0.0.1, with stubs/server/data.json (or -Dbackend.data). */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            shared = start(0, defaultDataFile());
            Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
        }
        return shared;
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the given data file. */
    public static BackendServer start(int port, File dataFile) {
        try {
            return new BackendServer(port, dataFile, System.getProperty("mqtt.broker", "tcp://127.0.0.1:1883"));
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start: " + e, e);
        }
    }

    static File defaultDataFile() {
        String p = System.getProperty("backend.data");
        if (p != null && !p.isEmpty()) return new File(p);
        File f = new File("stubs/server/data.json");
        if (!f.exists()) {
            // started from another folder of the project
            File dir = new File("").getAbsoluteFile();
            while (dir != null && !new File(dir, "stubs/server/data.json").exists()) dir = dir.getParentFile();
            if (dir != null) f = new File(dir, "stubs/server/data.json");
        }
        return f;
    }

    private BackendServer(int port, File dataFile, String mqttBroker) throws Exception {
        this.dataFile = dataFile;
        JsonObject data = readData(dataFile);
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        this.rsa = kpg.generateKeyPair();
        this.mqttBroker = mqttBroker;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.store = new Store(this, data);
        MemberApi.register(this);
        AppApi.register(this);
        NetcarApi.register(this);
        StationApi.register(this);
        GroupApi.register(this);
        IntercityApi.register(this);
        registerPassengerSide();
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        ChatSocket.start(this, http); // the group chat socket (zdd part)
        http.start();
    }

    static JsonObject readData(File f) throws IOException {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return Json.parse(text).getAsJsonObject();
    }

    /** Back to the data file's state (drivers logged out, orders as in the file); forgets requests and pushes. */
    public void reset() {
        try {
            JsonObject fresh = readData(dataFile);
            synchronized (store) {
                store.load(fresh);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        requests.clear();
        pushes.clear();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** What the app sent so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Pushes published so far: {topic, json}. */
    public List<String[]> pushes() {
        synchronized (pushes) {
            return new ArrayList<>(pushes);
        }
    }

    /** The SMS code last sent to a phone (what the driver reads on the phone), or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** A driver of the data file logs in (as the login endpoints do, without the password step): the VipUser JSON. */
    public String login(String phone, String devicetoken) {
        synchronized (store) {
            return store.login(store.driverByPhone(phone), devicetoken).toString();
        }
    }

    /** Passenger side: a new order (fields as in the data file's "orders"); pushed to the drivers online. */
    public String createOrder(String orderJson) {
        synchronized (store) {
            return store.createOrder(Json.parse(orderJson).getAsJsonObject());
        }
    }

    /** Passenger side: the passenger cancels an order; the driver who has it gets a cancel push. */
    public boolean passengerCancel(String orderno) {
        synchronized (store) {
            return store.passengerCancel(orderno);
        }
    }

    /** Passenger side: the passenger pays a billed ride-hailing order (5 → 6, as paystatus moves it); false if not billed. */
    public boolean passengerPay(String orderno) {
        synchronized (store) {
            return store.passengerPay(orderno);
        }
    }

    /** Dispatch side: a passenger order (JSON as a data-file trip's passenger) put into an intercity trip; push 105. */
    public String dispatchPassenger(String innerorderno, String passengerJson) {
        synchronized (store) {
            return store.dispatchPassenger(innerorderno, Json.parse(passengerJson).getAsJsonObject());
        }
    }

    /** Dispatch side: a new intercity trip (JSON as a data-file trip) given to its "drivernum"; push 104 (cjpc) or 601 (zdd). */
    public String dispatchTrip(String tripJson) {
        synchronized (store) {
            return store.dispatchTrip(Json.parse(tripJson).getAsJsonObject());
        }
    }

    /** Passenger side: a whole intercity trip cancelled (status 7); its driver gets push 108. */
    public boolean cancelTrip(String innerorderno) {
        synchronized (store) {
            return store.cancelTrip(innerorderno);
        }
    }

    /** Current state of an order as JSON, or null. */
    public String order(String orderno) {
        synchronized (store) {
            JsonObject o = store.orders.get(orderno);
            return o == null ? null : o.toString();
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        publisher.shutdown();
        try {
            publisher.awaitTermination(3, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            if (mqtt != null) {
                try {
                    if (mqtt.isConnected()) mqtt.disconnect();
                    mqtt.close();
                } catch (Exception ignored) {
                }
                mqtt = null;
            }
        }
        synchronized (BackendServer.class) {
            if (shared == this) shared = null;
        }
    }

    /**
     * Publishes a push as the dispatch side would: the JSON message (the app's MqttMessage: userid, title, content,
     * custom, ...) on "wycDriver/" + deviceToken, QoS 2.
     */
    public void publishPush(String deviceToken, String json) {
        String topic = "wycDriver/" + (deviceToken == null ? "" : deviceToken);
        pushes.add(new String[]{topic, json});
        // in order, off the request threads: a broker that is down must not hold up the HTTP replies
        publisher.execute(() -> publish(topic, json));
    }

    private void publish(String topic, String json) {
        synchronized (this) {
            try {
                if (mqtt == null || !mqtt.isConnected()) {
                    if (mqtt != null) {
                        try {
                            mqtt.close();
                        } catch (Exception ignored) {
                        }
                    }
                    mqtt = new MqttClient(mqttBroker, "backend-stand-in-" + seq.incrementAndGet(), new MemoryPersistence());
                    MqttConnectOptions o = new MqttConnectOptions();
                    o.setCleanSession(true);
                    o.setConnectionTimeout(5);
                    mqtt.connect(o);
                }
                MqttMessage m = new MqttMessage(json.getBytes(StandardCharsets.UTF_8));
                m.setQos(2);
                mqtt.publish(topic, m);
            } catch (Exception e) {
                System.err.println("[backend] push to " + topic + " not published (" + mqttBroker + "): " + e);
            }
        }
    }

    // ---------------------------------------------------------------- routing

    void on(String path, Route r) {
        routes.put(path, r);
    }

    /** The handler of a path (to wrap it). */
    Route route(String path) {
        return routes.get(path);
    }

    void onPrefix(String prefix, Route r) {
        prefixRoutes.put(prefix, r);
    }

    String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + seq.incrementAndGet();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(path.replaceAll("/{2,}", "/"), "UTF-8");
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) parseBody(ct == null ? "" : ct, body, params, files);
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            Map<String, String> recorded = new LinkedHashMap<>(params);
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                recorded.put(f.getKey(), "<file " + f.getValue().length + " bytes>");
            }
            if (!path.startsWith("/_stub/")) requests.add(new Request(method, path, recorded));
            reply = dispatch(new Call(this, method, path, params, headers, files));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, Json.obj("status", "500", "code", "500", "message", "服务器内部错误: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Reply dispatch(Call c) throws Exception {
        Route r = routes.get(c.path);
        if (r == null) {
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (c.path.startsWith(e.getKey())) {
                    r = e.getValue();
                    break;
                }
            }
        }
        if (r == null) {
            return json(404, Json.obj("status", "404", "code", "404", "message", "接口不存在: " + c.path));
        }
        Object result;
        try {
            synchronized (store) {
                result = r.handle(c);
            }
        } catch (AuthRequired a) {
            result = Json.obj("status", "9999", "code", "9999", "success", false, "message", "登录已过期，请重新登录");
        }
        if (result instanceof Reply) return (Reply) result;
        if (result instanceof JsonElement) return json(200, (JsonElement) result);
        return new Reply(200, "text/plain;charset=UTF-8", String.valueOf(result).getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(int code, JsonElement e) {
        return new Reply(code, "application/json;charset=UTF-8", Json.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseBody(String ct, byte[] body, Map<String, String> params, Map<String, byte[]> files)
            throws IOException {
        String lower = ct.toLowerCase(Locale.ROOT);
        int b = lower.indexOf("boundary=");
        if (lower.startsWith("multipart/") && b >= 0) {
            String boundary = ct.substring(b + 9).trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            parseMultipart(body, boundary, params, files);
        } else if (lower.contains("json")) {
            params.put("_body", new String(body, StandardCharsets.UTF_8));
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, byte[]> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) {
                    files.put(name, content);
                    params.put(name + ".filename", filename);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- start command

    /** {@code --port N --data FILE [--mqtt URI]}: starts the stand-in and prints its base URL, then runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = 8088;
        File data = defaultDataFile();
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port":
                    port = Integer.parseInt(args[i + 1]);
                    break;
                case "--data":
                    data = new File(args[i + 1]);
                    break;
                case "--mqtt":
                    System.setProperty("mqtt.broker", args[i + 1]);
                    break;
                default:
                    System.err.println("unknown option " + args[i]);
            }
        }
        BackendServer s = start(port, data);
        System.out.println("backend stand-in at " + s.baseUrl() + " (data " + data.getPath() + ", mqtt "
                + s.mqttBroker + ")");
        System.out.flush();
        Thread.currentThread().join();
    }

    /**
     * The passengers' and operator's side over HTTP, for the start command (not called by the app):
     * POST /_stub/order (JSON body or form fields of an order) creates an order and pushes it to the drivers online;
     * POST /_stub/cancel?orderno= cancels it as the passenger; POST /_stub/pay?orderno= pays its bill;
     * POST /_stub/dispatch?innerorderno= (a passenger's fields) puts a passenger into an intercity trip (push 105);
     * POST /_stub/dispatchtrip?drivernum= (a trip's fields) gives a new intercity trip to that driver (push 104, zdd 601);
     * POST /_stub/canceltrip?innerorderno= cancels the whole trip (push 108);
     * GET /_stub/sms?phone= shows the last SMS code;
     * GET /_stub/requests lists what the app sent; POST /_stub/reset goes back to the data file.
     */
    private void registerPassengerSide() {
        on("/_stub/order", c -> Json.obj("status", "0000", "orderno", store.createOrder(fields(c))));
        on("/_stub/dispatch", c -> {
            JsonObject p = fields(c);
            p.remove("innerorderno");
            String no = store.dispatchPassenger(c.p("innerorderno"), p);
            return Json.obj("status", no == null ? "1111" : "0000", "orderno", no);
        });
        on("/_stub/dispatchtrip", c -> {
            String no = store.dispatchTrip(fields(c));
            return Json.obj("status", no == null ? "1111" : "0000", "innerorderno", no);
        });
        on("/_stub/canceltrip", c -> Json.obj("status", store.cancelTrip(c.p("innerorderno")) ? "0000" : "1111"));
        on("/_stub/cancel", c -> Json.obj("status", store.passengerCancel(c.p("orderno")) ? "0000" : "1111"));
        on("/_stub/pay", c -> Json.obj("status", store.passengerPay(c.p("orderno")) ? "0000" : "1111"));
        on("/_stub/sms", c -> Json.obj("phone", c.p("phone"), "code", store.lastSmsCode(c.p("phone"))));
        on("/_stub/requests", c -> {
            JsonArray a = new JsonArray();
            for (Request r : requests()) a.add(Json.obj("method", r.method, "path", r.path, "params", r.params));
            return a;
        });
        on("/_stub/reset", c -> {
            store.load(readData(dataFile));
            return Json.obj("status", "0000");
        });
    }

    /** The JSON body or form fields of a passengers' side call. */
    private static JsonObject fields(Call c) {
        JsonObject o = c.params.containsKey("_body") ? Json.parse(c.p("_body")).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (!e.getKey().equals("_body")) o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    /** Data-file section as an array ([] when missing). */
    JsonArray section(String key) {
        return Json.arrOf(store.data, key);
    }
}
