package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What the stand-in knows: the drivers (from the data file, with what they did since), the orders (created by the
 * passengers' side: the data file and {@link BackendServer#createOrder}), SMS codes sent, tokens handed out,
 * pushed messages. All access is under the store's monitor (the server takes it for each call).
 */
final class Store {

    /** A driver of the data file and what the app did with the account. */
    static final class Driver {
        final JsonObject user;
        String token = "";
        String devicetoken = "";
        boolean online;
        long onlineSince;
        long onlineMillis;
        String location = "";
        final Set<String> offered = new HashSet<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<String, String> readMessages = new HashMap<>();
        final Map<String, String> settings = new LinkedHashMap<>();
        final List<JsonObject> voices = new ArrayList<>();

        Driver(JsonObject user) {
            this.user = user;
        }

        String phone() {
            return Json.str(user, "phone");
        }

        String drivernum() {
            return Json.str(user, "drivernum");
        }

        JsonObject profile() {
            return Json.objOf(user, "profile");
        }

        /** Minutes online today (counting the running session). */
        long onlineMinutes() {
            long ms = onlineMillis + (online ? System.currentTimeMillis() - onlineSince : 0);
            return ms / 60000;
        }
    }

    static final String[] FINISHED = {"6"};
    static final String[] CANCELLED = {"7", "8", "9"};
    static final String[] RUNNING = {"10", "1", "2", "3", "4", "5"};

    final BackendServer server;
    final JsonObject data;
    final List<Driver> drivers = new ArrayList<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** phone|messagetype → code */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();

    Store(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = new JsonObject();
        load(data);
    }

    /** (Re)starts from the data file's content: drivers, orders and codes as the file has them. */
    void load(JsonObject fresh) {
        for (String k : new ArrayList<>(data.keySet())) data.remove(k);
        for (Map.Entry<String, JsonElement> e : fresh.deepCopy().entrySet()) data.add(e.getKey(), e.getValue());
        drivers.clear();
        orders.clear();
        smsCodes.clear();
        lastSms.clear();
        for (JsonElement e : Json.arrOf(data, "users")) {
            drivers.add(new Driver(e.getAsJsonObject().deepCopy()));
        }
        for (JsonElement e : Json.arrOf(data, "orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (Json.str(o, "orderno").isEmpty()) o.addProperty("orderno", server.nextId("WYC"));
            if (Json.str(o, "status").isEmpty()) o.addProperty("status", "0");
            if (Json.str(o, "createtime").isEmpty()) o.addProperty("createtime", now());
            orders.put(Json.str(o, "orderno"), o);
        }
        for (JsonElement e : Json.arrOf(data, "groups")) { // a picture on the stand-in is named by its path in the file
            JsonObject g = e.getAsJsonObject();
            if (Json.str(g, "groupimgurl").startsWith("/")) g.addProperty("groupimgurl", server.baseUrl() + Json.str(g, "groupimgurl"));
        }
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(d);
    }

    static boolean in(String v, String... set) {
        for (String s : set) if (s.equals(v)) return true;
        return false;
    }

    // ---------------------------------------------------------------- drivers

    Driver driverByPhone(String phone) {
        for (Driver d : drivers) if (d.phone().equals(phone)) return d;
        return null;
    }

    Driver driverByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Driver d : drivers) if (token.equals(d.token)) return d;
        return null;
    }

    Driver driverByNum(String drivernum) {
        for (Driver d : drivers) if (d.drivernum().equals(drivernum)) return d;
        return null;
    }

    /** A new account for a phone that logged in by SMS code: registration data still to be filled in (status 3). */
    Driver register(String phone) {
        int n = drivers.size() + 1;
        String userid = String.valueOf(200000 + n);
        JsonObject u = Json.obj("phone", phone, "password", "", "userid", userid, "drivername", "", "drivernum", "D" + userid,
                "orgname", "", "orgcode", "", "approvalstatus", "3", "isZddDriver", "0", "businesscode", "wyc",
                "driverjointype", 0, "profile", new JsonObject());
        Driver d = new Driver(u);
        drivers.add(d);
        return d;
    }

    /** Logs a driver in: a new token (the old one stops working), the device token for pushes. */
    JsonObject login(Driver d, String devicetoken) {
        d.token = UUID.randomUUID().toString().replace("-", "");
        d.offered.clear();
        if (d.online) { // a new login ends the old session: the driver goes online again from the new device
            d.onlineMillis += System.currentTimeMillis() - d.onlineSince;
            d.online = false;
        }
        if (devicetoken != null) d.devicetoken = devicetoken;
        return vipUser(d);
    }

    /** The app's VipUser of a driver. */
    JsonObject vipUser(Driver d) {
        JsonObject u = Json.pick(d.user, "userid", "drivername", "orgname", "orgcode", "approvalstatus",
                "drivernum", "isZddDriver", "businesscode", "driverjointype", "thirduserid", "thirdtoken");
        u.addProperty("phonenum", d.phone());
        u.addProperty("drivertoken", d.token);
        return u;
    }

    String sendSms(String phone, String type) {
        String code = String.format(Locale.US, "%06d", (int) (Math.random() * 1000000));
        smsCodes.put(phone + "|" + type, code);
        lastSms.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (" + type + "): " + code);
        return code;
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The code sent to the phone (for the given type, or any type when type is empty). */
    boolean checkSms(String phone, String type, String code, boolean consume) {
        if (code == null || code.isEmpty()) return false;
        for (Map.Entry<String, String> e : new ArrayList<>(smsCodes.entrySet())) {
            String[] k = e.getKey().split("\\|", 2);
            if (k[0].equals(phone) && (type.isEmpty() || k[1].equals(type)) && e.getValue().equals(code)) {
                if (consume) smsCodes.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- orders

    List<JsonObject> ordersOf(Driver d, String... statuses) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (d.drivernum().equals(Json.str(o, "drivernum")) && (statuses.length == 0 || in(Json.str(o, "status"), statuses))) {
                r.add(o);
            }
        }
        return r;
    }

    JsonObject unfinished(Driver d) {
        List<JsonObject> l = ordersOf(d, RUNNING);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Real-time orders waiting for a driver that this driver may take (pushed; appointments wait in the hall). */
    List<JsonObject> pushableFor(Driver d) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : pendingFor(d)) if (!"2".equals(Json.str(o, "timeEffectType"))) r.add(o);
        return r;
    }

    /** Orders waiting for a driver that this driver may take. */
    List<JsonObject> pendingFor(Driver d) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            String only = Json.str(o, "forDriver");
            if ("0".equals(Json.str(o, "status")) && (only.isEmpty() || only.equals(d.drivernum()))) r.add(o);
        }
        return r;
    }

    String createOrder(JsonObject o) {
        String no = Json.str(o, "orderno");
        if (no.isEmpty()) {
            no = server.nextId("WYC");
            o.addProperty("orderno", no);
        }
        o.addProperty("status", "0");
        if (Json.str(o, "createtime").isEmpty()) o.addProperty("createtime", now());
        if (Json.str(o, "businesscode").isEmpty()) o.addProperty("businesscode", "wyc");
        if (Json.str(o, "timeEffectType").isEmpty()) o.addProperty("timeEffectType", "1");
        orders.put(no, o);
        for (Driver d : drivers) {
            if (d.online) offerPending(d);
        }
        return no;
    }

    /** Pushes every waiting order this driver was not yet offered (business scene 100, status "0"); none while he has an unfinished one (grabOrder refuses it, the heartbeat offers none). */
    void offerPending(Driver d) {
        if (unfinished(d) != null) return;
        for (JsonObject o : pushableFor(d)) {
            String no = Json.str(o, "orderno");
            if (d.offered.add(no)) {
                push(d, "100", "00", "新订单", "您有新的订单：" + Json.str(o, "departstationname") + " 至 "
                        + Json.str(o, "reachstationname"), extra(no, "0", "您有新的订单，请及时抢单"));
            }
        }
    }

    boolean passengerCancel(String orderno) {
        JsonObject o = orders.get(orderno);
        if (o == null || in(Json.str(o, "status"), FINISHED) || in(Json.str(o, "status"), CANCELLED)
                || "5".equals(Json.str(o, "status"))) {
            return false;
        }
        o.addProperty("status", "8");
        o.addProperty("canceltime", now());
        Driver d = driverByNum(Json.str(o, "drivernum"));
        if (d != null) {
            push(d, "101", "01", "订单已取消", "乘客已取消订单 " + orderno, extra(orderno, "8", "乘客已取消订单"));
        }
        return true;
    }

    /** The passenger pays a billed order (5 → 6); false when it is not waiting for payment. */
    boolean passengerPay(String orderno) {
        JsonObject o = orders.get(orderno);
        if (o == null || !"5".equals(Json.str(o, "status"))) return false;
        o.addProperty("status", "6");
        o.addProperty("paystatus", "1");
        o.addProperty("payfrom", Json.str(o, "payway", "微信支付"));
        o.addProperty("finishtime", now());
        return true;
    }

    /**
     * Dispatch: a passenger order (fields as in a trip's "passengers") put into an intercity trip not yet over; its driver
     * gets push 105 (派单: the trip screens reload it). The passenger's order number, or null.
     */
    String dispatchPassenger(String innerorderno, JsonObject p) {
        JsonObject t = GroupApi.trip(server, innerorderno);
        if (t == null || Json.num(t, "status", 2) >= 6) return null;
        if (Json.str(p, "orderno").isEmpty()) p.addProperty("orderno", server.nextId("CJP"));
        JsonArray ps = Json.arrOf(t, "passengers");
        ps.add(p);
        t.add("passengers", ps);
        t.addProperty("orderNum", ps.size());
        t.addProperty("passengernum", (int) Json.num(t, "passengernum", 0) + (int) Json.num(p, "passengernum", 1));
        tripPush(t, "105", "派单", "行程新派入乘客" + Json.str(p, "passengername"));
        return Json.str(p, "orderno");
    }

    /**
     * Dispatch: a new intercity trip (fields as a data-file trip, with its passengers) given to the driver "drivernum";
     * the driver gets push 104 (城际拼车) or, for a zdd trip, 601, which the home answers by asking the order offer about
     * the trip. The trip's number, or null when no such driver.
     */
    String dispatchTrip(JsonObject t) {
        if (driverByNum(Json.str(t, "drivernum")) == null) return null;
        boolean zdd = "zdd".equals(Json.str(t, "businesscode"));
        if (Json.str(t, "businesscode").isEmpty()) t.addProperty("businesscode", "cjpc");
        if (Json.str(t, "innerorderno").isEmpty()) t.addProperty("innerorderno", server.nextId(zdd ? "ZD" : "CJ"));
        if (Json.str(t, "orderno").isEmpty()) t.addProperty("orderno", Json.str(t, "innerorderno"));
        if (Json.str(t, "groupmodel").isEmpty()) t.addProperty("groupmodel", "1");
        t.addProperty("status", 2);
        JsonArray ps = Json.arrOf(t, "passengers");
        int people = 0;
        for (JsonElement e : ps) {
            JsonObject p = e.getAsJsonObject();
            if (Json.str(p, "orderno").isEmpty()) p.addProperty("orderno", server.nextId("CJP"));
            people += (int) Json.num(p, "passengernum", 1);
        }
        t.add("passengers", ps);
        t.addProperty("orderNum", ps.size());
        t.addProperty("passengernum", people);
        JsonArray trips = Json.arrOf(data, "trips");
        trips.add(t);
        data.add("trips", trips);
        tripPush(t, zdd ? "601" : "104", "派单", "新的行程从" + Json.str(t, "startaddress") + "到" + Json.str(t, "reachaddress"));
        return Json.str(t, "innerorderno");
    }

    /** The passengers' side cancels a whole intercity trip not yet over (status 7, 已取消); its driver gets push 108 (行程取消). */
    boolean cancelTrip(String innerorderno) {
        JsonObject t = GroupApi.trip(server, innerorderno);
        if (t == null || Json.num(t, "status", 2) >= 6) return false;
        t.addProperty("status", 7);
        t.addProperty("canceltime", now());
        tripPush(t, "108", "行程取消", "行程已取消");
        return true;
    }

    /** A trip's push: the app reads the trip number from extra.innerorderno for these scenes. */
    private void tripPush(JsonObject t, String scene, String title, String content) {
        Driver d = driverByNum(Json.str(t, "drivernum"));
        if (d == null) return;
        JsonObject extra = extra(Json.str(t, "orderno"), String.valueOf((int) Json.num(t, "status", 2)), content);
        extra.addProperty("innerorderno", Json.str(t, "innerorderno"));
        push(d, scene, "01", title, content, extra);
    }

    static JsonObject extra(String orderno, String status, String voiceMsg) {
        return Json.obj("orderno", orderno, "message_type", "2", "showtype", "0", "status", status,
                "voiceMsg", voiceMsg);
    }

    /**
     * A push as the dispatch side sends it (an order's, so a trip message: message_type 2): the app's MqttMessage whose "custom" is the NotifyMessage JSON;
     * published to the driver's device and kept for the message list (notifyMessage).
     */
    void push(Driver d, String scene, String msgType, String title, String content, JsonObject extra) {
        long t = System.currentTimeMillis();
        String msgId = server.nextId("M");
        String expire = fmt(new Date(t + 30 * 60_000L));
        JsonObject custom = Json.obj("msg_type", msgType, "business_type", "wyc", "business_scene", scene,
                "msg_id", msgId, "msg_time", fmt(new Date(t)), "user_token", d.token, "userid",
                Json.str(d.user, "userid"), "expiretime", expire, "title", title, "message_type", "2",
                "content", content, "body", Json.obj("title", title, "content", content), "extra", extra);
        d.messages.add(custom);
        JsonObject msg = Json.obj("userid", Json.str(d.user, "userid"), "title", title, "content", content,
                "custom", custom.toString(), "appflag", "driver", "expiretime", expire, "devicetoken",
                d.devicetoken, "apppushid", msgId);
        server.publishPush(d.devicetoken, msg.toString());
    }

    // ---------------------------------------------------------------- fares

    static double[] latLng(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (Exception e) {
            return null;
        }
    }

    /** Straight-line distance in km between two "lat,lng" points (0 when unknown). */
    static double km(String a, String b) {
        double[] x = latLng(a), y = latLng(b);
        if (x == null || y == null) return 0;
        double r = 6371.0088;
        double dLat = Math.toRadians(y[0] - x[0]), dLng = Math.toRadians(y[1] - x[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(x[0]))
                * Math.cos(Math.toRadians(y[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    JsonObject tariff(JsonObject order) {
        JsonObject t = Json.objOf(data, "tariff");
        String code = Json.str(order, "businesscode");
        JsonObject byCode = Json.objOf(t, code);
        return byCode.size() > 0 ? byCode : t;
    }

    /** Road distance of a trip: the straight line times the data file's road factor. */
    double tripKm(JsonObject o) {
        double f = Json.num(Json.objOf(data, "tariff"), "roadFactor", 1.3);
        return km(Json.str(o, "departstationcoordinate"), Json.str(o, "reachstationcoordinate")) * f;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The fare before extras: start fee + per km + per minute, at least the minimum fee. */
    void bill(JsonObject o, double km, long minutes) {
        JsonObject t = tariff(o);
        double base = Json.num(t, "startFee", 8);
        double mileage = Json.num(t, "perKm", 2.0) * km;
        double duration = Json.num(t, "perMinute", 0.5) * minutes;
        double total = Math.max(base + mileage + duration, Json.num(t, "minimumFee", base));
        double share = Json.num(t, "driverShare", 0.8);
        o.addProperty("realmileage", String.format(Locale.US, "%.1f", km));
        o.addProperty("realduration", String.valueOf(minutes));
        o.addProperty("basifee", money(base));
        o.addProperty("mileagefee", money(mileage));
        o.addProperty("durationfee", money(duration));
        o.addProperty("totalprice", money(total));
        o.addProperty("driverfee", money(total * share));
    }

    static JsonArray strings(String... s) {
        JsonArray a = new JsonArray();
        for (String x : s) a.add(x);
        return a;
    }
}
