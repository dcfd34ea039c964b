package stubserver;

import cn.alrolix.driver.netcar.config.NetcarConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Intercity trips ("trips" of the data file: one trip, several passengers picked up and dropped off one by one) and
 * the zdd carpool groups ("groups", "chatHistory", "fencelines", "emojis").
 */
final class GroupApi {
    private GroupApi() {
    }

    static final String CJ = "/wyc/app/cjyc/drivers/";
    static final String D = "/awakening/dispatch/driver/";
    static final String RTC = "/awakening/rtc/rtc/";

    /** Result&lt;T&gt; envelope with code and status "0000". */
    static JsonObject result(Object data) {
        return Json.obj("code", "0000", "status", "0000", "message", "成功", "data", data);
    }

    static JsonObject trip(BackendServer s, String innerorderno) {
        for (JsonElement e : Json.arrOf(s.store.data, "trips")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.str(t, "innerorderno").equals(innerorderno) || Json.str(t, "orderno").equals(innerorderno)) return t;
        }
        return null;
    }

    static List<JsonObject> trips(BackendServer s, Store.Driver d) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : Json.arrOf(s.store.data, "trips")) {
            JsonObject t = e.getAsJsonObject();
            if (Json.str(t, "drivernum").equals(d.drivernum())) r.add(t);
        }
        return r;
    }

    static String tripStatusName(int st) {
        switch (st) {
            case 1: return "待确认";
            case 2: return "待执行";
            case 3: return "接驾中";
            case 4: return "行程中";
            case 6: return "已结束";
            case 7: return "已取消";
            default: return "";
        }
    }

    /** Trip as the app's Schedule. */
    static JsonObject schedule(JsonObject t) {
        JsonObject r = t.deepCopy();
        r.remove("passengers");
        int st = (int) Json.num(t, "status", 2);
        r.addProperty("status", st);
        r.addProperty("statusName", tripStatusName(st));
        r.addProperty("departtimestr", Json.str(t, "departtime"));
        r.addProperty("operationType", (int) Json.num(t, "operationType", 0));
        return r;
    }

    // passenger steps: 0 wait → 1 driving to the pick-up → 3 at the pick-up, waiting → 9 aboard;
    // all aboard → 4 ready → 5 under way → 6 arriving at the passenger's drop-off → 7 dropped off
    static int op(JsonObject p) {
        return (int) Json.num(p, "orderOperationType", 0);
    }

    static int currentIndex(JsonArray ps) {
        for (int i = 0; i < ps.size(); i++) if (op(ps.get(i).getAsJsonObject()) <= 3) return i;
        for (int i = 0; i < ps.size(); i++) if (op(ps.get(i).getAsJsonObject()) != 7) return i;
        return Math.max(0, ps.size() - 1);
    }

    static JsonObject passengerInfo(BackendServer s, JsonObject t, String voice) {
        JsonArray ps = Json.arrOf(t, "passengers");
        JsonArray list = new JsonArray(), starts = new JsonArray(), ends = new JsonArray();
        boolean over = ps.size() > 0;
        Store.Driver driver = s.store.driverByNum(Json.str(t, "drivernum"));
        String from = driver == null ? "" : driver.location;
        for (JsonElement e : ps) {
            JsonObject p = e.getAsJsonObject();
            int op = op(p);
            JsonObject v = p.deepCopy();
            v.addProperty("orderOperationType", op);
            v.addProperty("startstationname", Json.str(p, "startaddress"));
            v.addProperty("endstationname", Json.str(p, "reachaddress"));
            v.addProperty("isarrive", op >= 3 && op != 4 && op != 5 ? 1 : 0);
            v.addProperty("ispay", (int) Json.num(p, "paystatus", 0));
            v.addProperty("isClick", op == 7 ? 0 : 1); // the slide button of the driver's next step
            v.addProperty("orderOperationTypeVal", stepName(op));
            // 剩余 from the driver's last position (else from the pick-up) to the pick-up, or once under way to the
            // drop-off; 预计 in minutes at 60 km/h
            String target = Json.str(p, op >= 5 ? "destination" : "origin");
            double road = NetcarApi.kmFrom(from.isEmpty() ? Json.str(p, "origin") : from, target)
                    * Json.num(Json.objOf(s.store.data, "tariff"), "roadFactor", 1.3);
            v.addProperty("estimaterangekm", String.format(Locale.US, "%.1f", road));
            v.addProperty("estimatehour", String.valueOf(Math.round(road)));
            list.add(v);
            if (op <= 3) starts.add(v);
            if (op != 7) {
                ends.add(v);
                over = false;
            }
        }
        int idx = currentIndex(ps);
        JsonObject r = MemberApi.ok("成功");
        r.add("orderList", list);
        r.add("startPointList", starts);
        r.add("endPointList", ends);
        r.addProperty("index", idx);
        r.addProperty("innerorderno", Json.str(t, "innerorderno"));
        r.addProperty("currentOrderNo", ps.size() > idx ? Json.str(ps.get(idx).getAsJsonObject(), "orderno") : "");
        r.addProperty("drivernum", Json.str(t, "drivernum"));
        r.addProperty("businessType", Json.str(t, "businesscode", "cjyc"));
        r.addProperty("isover", over);
        r.addProperty("voiceMsg", voice);
        r.addProperty("totalslogan", "共" + ps.size() + "单");
        return r;
    }

    static String stepName(int op) {
        switch (op) {
            case 0: return "出发去接乘客";
            case 1: return "到达上车点";
            case 3: return "乘客已上车";
            case 9:
            case 4: return "确认出发";
            case 5: return "即将到达";
            case 6: return "确认送达";
            default: return "已完成";
        }
    }

    /** One step of the current passenger (or of all, for the departure). Returns the voice text or an error. */
    static String step(JsonObject t, String orderno) {
        JsonArray ps = Json.arrOf(t, "passengers");
        if (ps.size() == 0) return "!行程没有乘客";
        JsonObject cur = null;
        for (JsonElement e : ps) if (Json.str(e.getAsJsonObject(), "orderno").equals(orderno)) cur = e.getAsJsonObject();
        if (cur == null) cur = ps.get(currentIndex(ps)).getAsJsonObject();
        int op = op(cur);
        boolean allAboard = true;
        for (JsonElement e : ps) if (op(e.getAsJsonObject()) <= 3) allAboard = false;
        String voice;
        switch (op) {
            case 0: cur.addProperty("orderOperationType", 1); voice = "请前往" + Json.str(cur, "startaddress") + "接乘客"; break;
            case 1: cur.addProperty("orderOperationType", 3); voice = "已到达上车点，请等待乘客上车"; break;
            case 3: cur.addProperty("orderOperationType", 9); voice = "乘客已上车"; break;
            case 9:
            case 4:
                if (!allAboard) return "!还有乘客未上车";
                for (JsonElement e : ps) e.getAsJsonObject().addProperty("orderOperationType", 5);
                t.addProperty("status", 4);
                return "所有乘客已确认上车，请提醒乘客系好安全带准备出发";
            case 5: cur.addProperty("orderOperationType", 6); voice = "即将到达" + Json.str(cur, "reachaddress"); break;
            case 6: cur.addProperty("orderOperationType", 7); cur.addProperty("arrivetime", Store.now()); voice = "乘客已送达"; break;
            default: return "!订单状态不正确";
        }
        boolean over = true;
        for (JsonElement e : ps) if (op(e.getAsJsonObject()) != 7) over = false;
        if (over) {
            t.addProperty("status", 6);
            t.addProperty("finishtime", Store.now());
        } else if ((int) Json.num(t, "status", 2) < 3) {
            t.addProperty("status", 3);
        }
        return voice;
    }

    static JsonObject group(BackendServer s, String groupid) {
        for (JsonElement e : Json.arrOf(s.store.data, "groups")) {
            JsonObject g = e.getAsJsonObject();
            if (Json.str(g, "groupid").equals(groupid)) return g;
        }
        return null;
    }

    static JsonArray history(BackendServer s, String groupid) {
        JsonObject all = Json.objOf(s.store.data, "chatHistory");
        s.store.data.add("chatHistory", all);
        JsonArray h = Json.arrOf(all, groupid);
        all.add(groupid, h);
        return h;
    }

    static void register(BackendServer s) {
        Store store = s.store;

        // ---- intercity
        s.on(CJ + "getOrderList0", c -> {
            Store.Driver d = c.requireDriver();
            JsonArray list = new JsonArray();
            for (JsonObject t : trips(s, d)) {
                if (c.p("today").isEmpty() || Json.str(t, "departtime").startsWith(NetcarApi.today())) list.add(schedule(t));
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("orderList", list);
            return r;
        });
        s.on(CJ + "orderInfo0", c -> {
            c.requireDriver();
            JsonObject t = trip(s, c.p("innerorderno"));
            if (t == null) return MemberApi.fail("1111", "行程不存在");
            JsonObject r = MemberApi.ok("成功");
            r.add("orderInfo", schedule(t));
            return r;
        });
        s.on(CJ + "vrified0", c -> {
            Store.Driver d = c.requireDriver();
            String id = Json.str(d.profile(), "idcard");
            JsonObject r = MemberApi.ok("已实名");
            r.addProperty("drivername", Json.str(d.user, "drivername"));
            r.addProperty("idcardno", id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id);
            r.addProperty("headimg", Json.str(d.profile(), "driverhead"));
            return r;
        });
        s.on(CJ + "getPassengerInfo", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject t = trip(s, c.p("innerorderno"));
            if (t == null || !Json.str(t, "drivernum").equals(d.drivernum())) return MemberApi.fail("2222", "行程不存在");
            if (!c.p("coordinate").isEmpty()) d.location = c.p("coordinate");
            JsonObject info = passengerInfo(s, t, "");
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("operationType", String.valueOf(Json.num(t, "operationType", 0)));
            r.add("passengerList", info.get("orderList"));
            return r;
        });

        // N:orderInfo also answers for an intercity trip: its passengers as the order list
        BackendServer.Route netcarOrderInfo = s.route(NetcarConfig.orderInfo);
        s.on(NetcarConfig.orderInfo, c -> {
            JsonObject t = store.orders.containsKey(c.p("orderno")) ? null : trip(s, c.p("orderno"));
            if (t == null) return netcarOrderInfo.handle(c);
            c.requireDriver();
            JsonArray list = new JsonArray();
            double driverfee = 0;
            for (JsonElement e : Json.arrOf(t, "passengers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject b = Json.pick(p, "orderno", "passengername", "passengerphone", "totalprice", "paystatus");
                b.addProperty("departstationname", Json.str(p, "startaddress"));
                b.addProperty("reachstationname", Json.str(p, "reachaddress"));
                b.addProperty("departstationcoordinate", Json.str(p, "origin"));
                b.addProperty("reachstationcoordinate", Json.str(p, "destination"));
                b.addProperty("passengerNum", (int) Json.num(p, "passengernum", 1));
                b.addProperty("businesscode", Json.str(t, "businesscode"));
                b.addProperty("status", op(p) == 7 ? "6" : "3");
                list.add(b);
                driverfee += Json.num(p, "totalprice", 0) * 0.8;
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("orderInfoList", list.deepCopy());
            r.add("data", Json.obj("orderInfoList", list, "driverfeecount", Store.money(driverfee)));
            return r;
        });

        // ---- zdd groups
        s.on(D + "v1.0/index/opencitycheck", c -> {
            String ll = c.p("latitudelongitude");
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            for (JsonElement e : s.section("cities")) {
                JsonObject city = e.getAsJsonObject();
                double km = NetcarApi.kmFrom(ll, Json.str(city, "center"));
                if (!Json.str(city, "center").isEmpty() && km < bestKm) {
                    bestKm = km;
                    best = city;
                }
            }
            boolean open = best != null && bestKm < 80;
            String code = best == null ? "" : Json.str(best, "citycode");
            // the place of the point: the nearest fence-line end or POI within 2 km
            String place = "", placeAddress = "";
            double placeKm = Store.latLng(ll) == null ? 0 : 2;
            boolean lines = false;
            for (JsonElement e : s.section("fencelines")) {
                JsonObject f = e.getAsJsonObject();
                lines |= Json.str(f, "departcitycode").equals(code);
                for (String end : new String[]{"depart", "reach"}) {
                    double km = NetcarApi.kmFrom(ll, Json.str(f, end + "latlng"));
                    if (!Json.str(f, end + "latlng").isEmpty() && km < placeKm) {
                        placeKm = km;
                        place = Json.str(f, end + "address");
                        placeAddress = Json.str(f, end + "cityname") + place;
                    }
                }
            }
            for (JsonElement e : s.section("pois")) {
                JsonObject poi = e.getAsJsonObject();
                double km = NetcarApi.kmFrom(ll, Json.str(poi, "location"));
                if (!Json.str(poi, "location").isEmpty() && km < placeKm) {
                    placeKm = km;
                    place = Json.str(poi, "name");
                    placeAddress = Json.str(poi, "address");
                }
            }
            JsonObject data = Json.obj("isopen", open, "cityname", best == null ? "" : Json.str(best, "cityname"),
                    "areacitycode", code, "positionname", place, "addressdetailed", placeAddress,
                    "defcitycode", code, "drivergroup", "1", "driverrouteqrcode", open && lines ? "1" : "0");
            return result(data);
        });

        s.on(D + "v1.1/index/queryreachcomingfencelinebanner", c -> {
            Store.Driver d = c.requireDriver();
            JsonArray lines = new JsonArray();
            for (JsonElement e : s.section("fencelines")) {
                JsonObject f = e.getAsJsonObject();
                if (c.p("citycode").isEmpty() || Json.str(f, "departcitycode").equals(c.p("citycode"))) lines.add(line(f));
            }
            JsonObject data = Json.obj("fastcreategrouplinelist", lines, "reachlist", lines, "bannerlist", Json.arrOf(s.store.data, "banners"));
            for (JsonElement e : s.section("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (Json.str(g, "drivernum").equals(d.drivernum()) && "ongoing".equals(Json.str(g, "groupstatus"))) {
                    data.add("oncomingGroupInfo", listGroup(s, g));
                    break;
                }
            }
            return result(data);
        });

        s.on(D + "v1.1/index/routelist", c -> {
            Store.Driver d = c.requireDriver();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.section("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!Json.str(g, "drivernum").equals(d.drivernum())) continue;
                if (!c.p("groupstatus").isEmpty() && !c.p("groupstatus").equals(Json.str(g, "groupstatus"))) continue;
                list.add(listGroup(s, g));
            }
            return result(list);
        });

        // unread conversations: the groups of the driver with their last message and the messages since the last read
        s.on(RTC + "v1.0/groupmsg/driverunreadlist", c -> {
            Store.Driver d = byThirdToken(s, c.p("clienttoken"));
            if (d == null) d = c.requireDriver();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.section("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!Json.str(g, "drivernum").equals(d.drivernum())) continue;
                String gid = Json.str(g, "groupid");
                JsonArray h = history(s, gid);
                int read = (int) Json.num(Json.objOf(g, "readBy"), d.drivernum(), 0);
                JsonObject last = h.size() == 0 ? new JsonObject() : h.get(h.size() - 1).getAsJsonObject();
                // the app's Group: totalmsg is the count of messages unread (the app's badge adds it to its own live count)
                list.add(Json.obj("groupid", gid, "groupname", Json.str(g, "groupname"), "groupimgurl", Json.str(g, "groupimgurl"),
                        "msgcontent", Json.str(last, "msgcontent"), "time", (long) Json.num(last, "msgtimestamp", 0),
                        "msgtime", Json.str(last, "msgtime"), "totalmsg", Math.max(0, h.size() - read),
                        "disband", "1".equals(Json.str(g, "disband")) ? 1 : 0, "msgtype", Json.str(last, "msgtype"),
                        "driverno", d.drivernum()));
            }
            return Json.obj("status", "0000", "code", "0000", "message", "成功", "data", list);
        });

        // chat history, newest first: "localsize" messages are already on the phone, "size" more are asked for
        BackendServer.Route record = c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            JsonArray h = history(s, c.p("groupid"));
            int local = AppApi.parse(c.p("localsize"), 0), size = Math.max(1, AppApi.parse(c.p("size"), 20));
            int end = Math.max(0, h.size() - local), start = Math.max(0, end - size);
            Store.Driver d = byThirdToken(s, c.p("clienttoken"));
            if (d == null) d = c.driver();
            JsonArray page = new JsonArray(); // newest first, as the app reads it
            for (int i = end - 1; i >= start; i--) {
                JsonObject m = h.get(i).getAsJsonObject().deepCopy();
                m.addProperty("isme", d != null && Json.str(m, "userid").equals(Json.str(d.user, "thirduserid")) ? 1 : 0);
                page.add(m);
            }
            if (d != null) {
                JsonObject readBy = Json.objOf(g, "readBy");
                g.add("readBy", readBy);
                readBy.addProperty(d.drivernum(), h.size());
            }
            return Json.obj("status", "0000", "message", "成功", "data", Json.obj("resultlist", page, "total", h.size()));
        };
        s.on(RTC + "v2.0/groupmsg/record", record);

        s.on(D + "v1.0/index/querygroupattributes", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            JsonObject attrs = Json.objOf(g, "attributes").deepCopy();
            attrs.addProperty("groupmodel", Json.str(g, "groupmodel"));
            attrs.addProperty("groupname", Json.str(g, "groupname"));
            return result(attrs);
        });

        s.on(D + "v1.0/index/dismissgroup", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            if ("2".equals(Json.str(g, "status"))) {
                return Json.obj("code", "2222", "status", "2222", "message", "车队已发车，请联系调度取消", "data", null);
            }
            g.addProperty("disband", "1");
            g.addProperty("groupstatus", "complete");
            JsonObject t = trip(s, Json.str(g, "innerorderno")); // the group's trip is cancelled with it
            if (t != null && Json.num(t, "status", 2) < 6) t.addProperty("status", 7);
            return Json.obj("code", "0000", "status", "0000", "message", "行程已取消", "data", null);
        });

        s.on("/wyc/gateway/zdd/driveroutgroup", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject g = group(s, c.p("groupid"));
            if (g == null || !Json.str(g, "drivernum").equals(d.drivernum())) return MemberApi.fail("1111", "群不存在");
            g.addProperty("drivernum", "");
            g.addProperty("groupstatus", "complete");
            JsonObject t = trip(s, Json.str(g, "innerorderno")); // the group's trip leaves with the driver: no longer his to serve
            if (t != null) t.addProperty("drivernum", "");
            return Json.obj("code", "0000", "status", "0000", "message", "已退出车队");
        });

        s.on("/wyc/app/zdd/drivers/queryinnerorderno", c -> {
            JsonObject g = group(s, c.p("thirdgroupno"));
            if (g == null || Json.str(g, "innerorderno").isEmpty()) return MemberApi.fail("1111", "该群没有行程单");
            JsonObject t = trip(s, Json.str(g, "innerorderno"));
            int st = t == null ? 2 : (int) Json.num(t, "status", 2);
            JsonObject r = MemberApi.ok("成功");
            r.add("data", Json.obj("isover", st == 6 || st == 7, "innerorderno", Json.str(g, "innerorderno"),
                    "businesscode", t == null ? "zdd" : Json.str(t, "businesscode", "zdd")));
            return r;
        });

        s.on(D + "v1.0/index/groupcenter", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            return Json.obj("code", "0000", "status", "0000", "message", "成功", "data", center(g));
        });
        s.on(D + "v1.0/index/setoutgroup", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            g.addProperty("status", "2");
            g.addProperty("statusname", "已出发");
            g.addProperty("departtime", Store.now());
            return Json.obj("code", "0000", "status", "0000", "message", "已发车");
        });
        s.on(D + "v1.0/index/updatetime", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            departWindow(g, c.p("starttime"), c.p("endtime"));
            return Json.obj("code", "0000", "status", "0000", "message", "出发时间已调整", "data", center(g));
        });
        s.on(D + "v1.0/index/editnamenoticeimg", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            for (String k : new String[]{"groupname", "groupnotice", "groupimgurl"}) if (c.params.containsKey(k)) g.addProperty(k, c.p(k));
            return Json.obj("code", "0000", "status", "0000", "message", "修改成功", "data", center(g));
        });
        s.on(D + "v1.0/index/groupRules", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            return Json.obj("code", "0000", "status", "0000", "message", Json.str(g, "rules", "请准时到达上车点，文明乘车"), "data", center(g));
        });
        s.on(D + "v1.0/index/checkupdatetime", c -> {
            JsonObject g = group(s, c.p("groupid"));
            return Json.obj("code", "0000", "status", "0000", "message", "成功", "data", g != null && !"2".equals(Json.str(g, "status")));
        });
        s.on(D + "v1.0/index/isaffirm", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            g.addProperty("affirm", c.p("isagree"));
            return Json.obj("code", "0000", "status", "0000", "message", "成功");
        });
        s.on(D + "v1.0/index/selectstick", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            JsonArray users = new JsonArray(); // the members, the group's first (its driver) leading
            for (JsonElement e : Json.arrOf(g, "members")) {
                JsonObject m = e.getAsJsonObject();
                users.add(Json.obj("headurl", Json.str(m, "userphoto"), "ispass", false, "username", Json.str(m, "username")));
            }
            // type 0 (集合发车) is read under groupstart; the vote runs out at the group's latest departure
            JsonObject upd = Json.obj("avatarurl", "", "newtime", Json.str(g, "starttimeinterval"), "outtime", String.valueOf(departMillis(g, 1)),
                    "userlist", users, "username", "");
            return Json.obj("code", "0000", "status", "0000", "message", "成功", "data", Json.obj("type", 0,
                    "isconsent", "1".equals(Json.str(g, "affirm")), "updatetime", upd, "groupstart", upd));
        });
        s.on(D + "v1.1/index/querypassengerexitlist", c -> {
            JsonObject g = group(s, c.p("groupid"));
            JsonArray list = new JsonArray();
            if (g != null) {
                for (JsonElement e : Json.arrOf(g, "exits")) if (!"handled".equals(Json.str(e.getAsJsonObject(), "state"))) list.add(e);
            }
            return Json.obj("code", "0000", "status", "0000", "message", "成功", "data", list);
        });
        s.on(D + "v1.0/index/handlequittimegroup", c -> {
            for (JsonElement ge : s.section("groups")) {
                for (JsonElement e : Json.arrOf(ge.getAsJsonObject(), "exits")) {
                    JsonObject x = e.getAsJsonObject();
                    if (Json.str(x, "routeid").equals(c.p("routeid"))) x.addProperty("state", "handled");
                }
            }
            return Json.obj("code", "0000", "status", "0000", "message", "已处理");
        });
        s.on(D + "v1.0/index/emojilist", c -> {
            JsonArray emojis = new JsonArray();
            for (JsonElement e : Json.arrOf(store.data, "emojis")) { // a picture without an address is served here
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("imgurl", Json.str(m, "imgurl", s.baseUrl() + "/_stub/emoji/" + Json.str(m, "id") + ".gif"));
                emojis.add(m);
            }
            return Json.obj("code", "0000", "status", "0000", "message", "成功",
                    "data", Json.obj("emojilist", emojis, "msglist", Json.arrOf(store.data, "quickMessages")));
        });
        s.onPrefix("/_stub/emoji/", c -> emojiPicture());
        s.onPrefix("/_stub/grouppicture/", c -> group(s, c.path.replaceAll(".*/|\\.png$", "")) == null
                ? new BackendServer.Reply(404, "text/plain", new byte[0]) : groupPicture());

        registerMore(s);

        s.on(D + "v1.1/index/creategroup", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject line = null;
            for (JsonElement e : s.section("fencelines")) {
                if (Json.str(e.getAsJsonObject(), "fenceid").equals(c.p("groupordervo.fenceid"))) line = e.getAsJsonObject();
            }
            if (line == null) return MemberApi.fail("2222", "该线路暂未开通，请联系客服");
            String gid = String.valueOf(770000000000000000L + Math.abs(s.nextId("G").hashCode()));
            JsonObject g = Json.obj("groupid", gid, "groupname", Json.str(line, "departaliascut", Json.str(line, "departaddress"))
                            + "-" + Json.str(line, "reachaliascut", Json.str(line, "reachaddress")),
                    "drivernum", d.drivernum(), "driverid", Json.str(d.user, "userid"), "groupstatus", "ongoing",
                    "departaddress", Json.str(line, "departaddress"), "reachaddress", Json.str(line, "reachaddress"),
                    "departtude", Json.str(line, "departlatlng"), "reachtude", Json.str(line, "reachlatlng"), // its ends, as the share price measures them
                    "peoplenumnow", "0", "remainingseats", c.p("groupordervo.number"), "groupmodel", "1",
                    "fenceid", c.p("groupordervo.fenceid"), "createtime", Store.now(),
                    "dispatchphonenum", Json.str(store.data, "servicePhone"), "groupimgurl", s.baseUrl() + "/_stub/grouppicture/" + gid + ".png", // as newGroup: 联系调度 and the group's picture
                    "members", driverMember(d));
            departWindow(g, c.p("groupordervo.starttime"), c.p("groupordervo.endtime"));
            JsonArray groups = Json.arrOf(store.data, "groups");
            store.data.add("groups", groups);
            groups.add(g);
            JsonObject r = MemberApi.ok("建群成功");
            r.add("data", Json.obj("groupid", gid));
            return r;
        });
    }

    static Store.Driver byThirdToken(BackendServer s, String token) {
        if (token.isEmpty()) return null;
        for (Store.Driver d : s.store.drivers) if (token.equals(Json.str(d.user, "thirdtoken"))) return d;
        return null;
    }

    /** Group as the app's ListGroup, with its driver's car type. */
    static JsonObject listGroup(BackendServer s, JsonObject g) {
        JsonObject r = Json.pick(g, "groupid", "groupname", "groupmodel", "groupimgurl", "departaddress", "reachaddress",
                "shortdepartaddress", "shortreachaddress", "startdate", "starttimeinterval", "peoplenumnow", "remainingseats",
                "groupdeparturetype", "groupdeparturetypemsg", "departaddressmsg", "reachaddressmsg", "dispatchphonenum");
        r.addProperty("isme", "1");
        Store.Driver d = s.store.driverByNum(Json.str(g, "drivernum"));
        r.addProperty("transportation_info", d == null ? "" : Json.str(d.profile(), "vehicletypename"));
        boolean ongoing = "ongoing".equals(Json.str(g, "groupstatus"));
        r.addProperty("groupstatus", ongoing ? "0" : "1");
        r.addProperty("tipsinfo", ongoing ? ("2".equals(Json.str(g, "status")) ? "已出发" : "等待乘客加入") : "已结束");
        r.addProperty("pricetype", Json.str(Json.objOf(g, "center"), "pricetype", "1"));
        JsonArray buttons = new JsonArray();
        if (ongoing) {
            buttons.add(Json.obj("buttoncode", "invite", "buttonname", "邀请乘客"));
            buttons.add(Json.obj("buttoncode", "contact_scheduling", "buttonname", "联系调度"));
            buttons.add(Json.obj("buttoncode", "cancel_route", "buttonname", "取消行程"));
            if (!Json.str(g, "innerorderno").isEmpty()) buttons.add(Json.obj("buttoncode", "search_route", "buttonname", "行程中查询"));
        }
        r.add("buttonlist", buttons);
        return r;
    }

    /** Group as GroupCenter.Data. */
    static JsonObject center(JsonObject g) {
        JsonObject r = Json.objOf(g, "center").deepCopy();
        for (String k : new String[]{"groupname", "groupmodel", "groupimgurl", "departaddress", "reachaddress", "starttimeinterval", "peoplenumnow", "status", "statusname"}) {
            if (g.has(k)) r.add(k, g.get(k).deepCopy());
        }
        r.addProperty("groupno", Json.str(g, "groupid"));
        r.addProperty("groupId", Long.parseLong(Json.str(g, "groupid", "0")));
        r.addProperty("driverid", Long.parseLong(Json.str(g, "driverid", "0")));
        r.addProperty("remainingseats", (int) Json.num(g, "remainingseats", 1));
        r.addProperty("groupstatus", "ongoing".equals(Json.str(g, "groupstatus")) ? 1 : 2);
        r.addProperty("starttimeearliest", departMillis(g, 0));
        r.addProperty("starttimeoldest", departMillis(g, 1));
        // the journey button reads statusname: the group's step, as its row in the list names it
        if (!r.has("statusname")) r.addProperty("statusname", "2".equals(Json.str(g, "status")) ? "已出发" : "等待乘客加入");
        JsonArray routes = new JsonArray(); // the card's avatars and 已有N加入: the group's members as its Routelist
        for (JsonElement e : Json.arrOf(g, "members")) {
            JsonObject m = e.getAsJsonObject();
            routes.add(Json.obj("userid", Json.str(m, "userid"), "username", Json.str(m, "username"), "userimgurl", Json.str(m, "userphoto"),
                    "userphone", Json.str(m, "phone"), "routeid", Json.str(m, "routeid"), "isdriver", "司机".equals(Json.str(m, "label")) ? "1" : "0"));
        }
        if (!r.has("routelist")) r.add("routelist", routes);
        return r;
    }

    /** The departure window sent as "yyyy-MM-dd HH:mm" (or "HH:mm"): the group's start date and "HH:mm-HH:mm". */
    static void departWindow(JsonObject g, String start, String end) {
        String[] a = start.trim().split(" "), b = end.trim().split(" ");
        if (a.length == 2) g.addProperty("startdate", a[0]);
        g.addProperty("starttimeinterval", a[a.length - 1] + "-" + b[b.length - 1]);
    }

    /** The earliest (0) or latest (1) departure of the group in epoch milliseconds, 0 when it has none. */
    static long departMillis(JsonObject g, int which) {
        String[] times = Json.str(g, "starttimeinterval").split("-");
        String date = Json.str(g, "startdate", Json.str(g, "createtime").split(" ")[0]);
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    .parse(date + " " + times[Math.min(which, times.length - 1)].trim()).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** A fence line as the app's Route/StationPoint: its ends' aliases are their names where the data file has none. */
    static JsonObject line(JsonObject f) {
        JsonObject r = f.deepCopy();
        r.addProperty("departalias", Json.str(f, "departalias", Json.str(f, "departaddress")));
        r.addProperty("reachalias", Json.str(f, "reachalias", Json.str(f, "reachaddress")));
        return r;
    }

    static JsonObject fenceline(BackendServer s, String fenceid) {
        for (JsonElement e : s.section("fencelines")) {
            if (Json.str(e.getAsJsonObject(), "fenceid").equals(fenceid)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject driverGroup(BackendServer s, Store.Driver d, String kind) {
        for (JsonElement e : s.section("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (Json.str(g, "drivernum").equals(d.drivernum()) && "ongoing".equals(Json.str(g, "groupstatus"))
                    && (kind == null || kind.equals(Json.str(g, "kind")))) return g;
        }
        return null;
    }

    static JsonObject newGroup(BackendServer s, Store.Driver d, String name, String depart, String reach) {
        String gid = String.valueOf(770000000000000000L + Math.abs(s.nextId("G").hashCode()));
        JsonObject g = Json.obj("groupid", gid, "groupname", name, "drivernum", d.drivernum(), "driverid", Json.str(d.user, "userid"),
                "groupstatus", "ongoing", "departaddress", depart, "reachaddress", reach, "shortdepartaddress", depart,
                "shortreachaddress", reach, "peoplenumnow", "0", "groupmodel", "1", "createtime", Store.now(),
                "dispatchphonenum", Json.str(s.store.data, "servicePhone"), "groupimgurl", s.baseUrl() + "/_stub/grouppicture/" + gid + ".png",
                "members", driverMember(d));
        JsonArray groups = Json.arrOf(s.store.data, "groups");
        s.store.data.add("groups", groups);
        groups.add(g);
        return g;
    }

    /** A new group's members as the data file keeps them: its driver alone, labelled 司机. */
    static JsonArray driverMember(Store.Driver d) {
        JsonArray m = new JsonArray();
        m.add(Json.obj("userid", Json.str(d.user, "thirduserid"), "username", Json.str(d.user, "drivername"),
                "userphoto", Json.str(d.profile(), "driverhead"), "phone", d.phone(), "label", "司机"));
        return m;
    }

    static final String[] DAY_NAMES = {"今天", "明天", "后天"};

    static String day(int plus) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date(System.currentTimeMillis() + plus * 86400000L));
    }

    /** An emoji's picture: a placeholder, one yellow disc, as a GIF. */
    static BackendServer.Reply emojiPicture() {
        return discPicture(48, 4, java.awt.Color.WHITE, java.awt.Color.YELLOW, java.awt.image.BufferedImage.TYPE_BYTE_INDEXED, "gif");
    }

    /** A group's picture: a placeholder, one white disc on orange, as a PNG. */
    static BackendServer.Reply groupPicture() {
        return discPicture(120, 30, new java.awt.Color(0xFF7A1A), java.awt.Color.WHITE, java.awt.image.BufferedImage.TYPE_INT_RGB, "png");
    }

    /** A placeholder picture: one disc, inset from the edges, on a plain ground. */
    static BackendServer.Reply discPicture(int size, int inset, java.awt.Color ground, java.awt.Color disc, int type, String format) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(size, size, type);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(ground);
            g.fillRect(0, 0, size, size);
            g.setColor(disc);
            g.fillOval(inset, inset, size - 2 * inset, size - 2 * inset);
            g.dispose();
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, format, bo);
            return new BackendServer.Reply(200, "image/" + format, bo.toByteArray());
        } catch (Throwable e) {
            return new BackendServer.Reply(500, "text/plain", String.valueOf(e).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** A QR code PNG of the text (zxing), or an empty reply when zxing or ImageIO are not there. */
    static BackendServer.Reply qr(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", bo);
            return new BackendServer.Reply(200, "image/png", bo.toByteArray());
        } catch (Throwable e) {
            return new BackendServer.Reply(500, "text/plain", String.valueOf(e).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    static void registerMore(BackendServer s) {
        Store store = s.store;

        s.on(D + "v1.0/index/addhistoryrecord", c -> {
            JsonArray h = Json.arrOf(store.data, "searchHistory");
            store.data.add("searchHistory", h);
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, String> e : c.params.entrySet()) if (e.getKey().startsWith("param.")) rec.addProperty(e.getKey().substring(6), e.getValue());
            h.add(rec);
            return result("已记录");
        });

        s.on(D + "v1.0/index/querynumofpeople", c -> {
            Store.Driver d = c.driver();
            int max = d == null ? 4 : (int) Json.num(d.profile(), "seats", 4);
            JsonArray a = new JsonArray();
            for (int i = 1; i <= max; i++) a.add(String.valueOf(i));
            return result(a);
        });

        s.on(D + "v1.0/index/choicetriptime", c -> {
            // earliest and latest departure pickers: days, their hours (with the unit that getDate drops) and minutes (the app's intercity Date)
            JsonArray days = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonArray hours = new JsonArray();
                for (int h = 6; h <= 22; h++) hours.add(Json.obj("hour", String.format(Locale.US, "%d点", h), "minlist", Store.strings("00", "30")));
                days.add(Json.obj("date", day(i), "name", DAY_NAMES[i], "list", hours));
            }
            return result(Json.obj("startearlylist", days, "startoldlist", days.deepCopy(), "timeinterval", "30",
                    "maximuminterval", "120"));
        });

        s.on(D + "v1.0/index/estimateincome", c -> {
            double km = Store.km(c.p("startaddrtude"), c.p("endaddrtude")) * 1.3;
            int people = Math.max(1, AppApi.parse(c.p("peoplenum"), 1));
            double perKm = Json.num(Json.objOf(store.data, "tariff"), "perKm", 2.0) * 0.5;
            return result(Store.money(Math.max(10, km * perKm) * people));
        });

        s.on(D + "v1.0/index/selectcity", c -> {
            JsonObject map = new JsonObject();
            for (JsonElement e : s.section("cities")) {
                JsonObject city = e.getAsJsonObject();
                String word = c.p("word");
                if (!word.isEmpty() && !Json.str(city, "cityname").contains(word)) continue;
                String letter = Json.str(city, "letter", "#");
                JsonArray l = Json.arrOf(map, letter);
                map.add(letter, l);
                String[] ll = Json.str(city, "center").split(",");
                l.add(Json.obj("areacitycode", Json.str(city, "citycode"), "citycode", Json.str(city, "citycode"),
                        "cityinitials", letter.toLowerCase(Locale.ROOT), "cityname", Json.str(city, "cityname"),
                        "citylocation", ll.length == 2 ? ll[1] + "," + ll[0] : "", "isactive", "1"));
            }
            return Json.obj("code", "0000", "message", "成功", "data", map);
        });

        // the leg's stations (the ends of the fence lines leaving the current city) and the places, matching the keyword
        s.on(D + "v1.0/index/recommendquery", c -> {
            String kw = c.p("param.addresskeyword");
            boolean depart = !"dest".equals(c.p("param.actiontype"));
            String end = depart ? "depart" : "reach";
            JsonArray stations = new JsonArray(), list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement e : s.section("fencelines")) {
                JsonObject f = e.getAsJsonObject();
                String name = Json.str(f, end + "address"), alias = Json.str(f, end + "aliascut");
                if (!c.p("param.currentcitycode").isEmpty() && !Json.str(f, "departcitycode").equals(c.p("param.currentcitycode"))) continue;
                if (!kw.isEmpty() && !name.contains(kw) && !alias.contains(kw) || seen.contains(name)) continue;
                seen.add(name);
                stations.add(Json.obj("name", name, "address", Json.str(f, end + "cityname") + name, "addressname", alias,
                        "cityname", Json.str(f, end + "cityname"), "citycode", Json.str(f, end + "citycode"),
                        "location", Json.str(f, end + "latlng")));
            }
            for (JsonElement e : s.section("pois")) {
                JsonObject p = e.getAsJsonObject();
                if (!kw.isEmpty() && !Json.str(p, "name").contains(kw) && !Json.str(p, "address").contains(kw)) continue;
                String[] ll = Json.str(p, "location").split(",");
                list.add(Json.obj("name", Json.str(p, "name"), "address", Json.str(p, "address"), "addressname", Json.str(p, "name"),
                        "cityname", Json.str(p, "cityname", "深圳市"), "citycode", Json.str(p, "citycode", "440300"),
                        "location", ll.length == 2 ? ll[1] + "," + ll[0] : ""));
            }
            // the keys CheckCityList reads
            return result(Json.obj("addresslist", list, depart ? "departure" : "destination", stations));
        });

        s.on(D + "v1.0/index/creategroup", c -> {
            Store.Driver d = c.requireDriver();
            String dep = c.p("groupordervo.departure"), des = c.p("groupordervo.destination");
            if (dep.isEmpty() || des.isEmpty()) return MemberApi.fail("1111", "请选择出发地和目的地");
            JsonObject g = newGroup(s, d, c.p("groupordervo.departcityname") + "-" + c.p("groupordervo.reachcityname"), dep, des);
            departWindow(g, c.p("groupordervo.starttime"), c.p("groupordervo.endtime"));
            g.addProperty("remainingseats", c.p("groupordervo.number"));
            g.addProperty("departtude", c.p("groupordervo.dep"));
            g.addProperty("reachtude", c.p("groupordervo.des"));
            return result(Json.str(g, "groupid"));
        });

        s.on(D + "v1.1/index/seatnumtriptime", c -> {
            Store.Driver d = c.driver();
            JsonArray days = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonArray hours = new JsonArray();
                for (int h = 6; h <= 22; h++) hours.add(Json.obj("hour", String.format(Locale.US, "%02d", h),
                        "minlist", Store.strings("00", "30")));
                days.add(Json.obj("date", day(i), "dayname", DAY_NAMES[i], "hourlist", hours));
            }
            JsonArray intervals = new JsonArray();
            for (int m : new int[]{30, 60, 120}) intervals.add(Json.obj("intever", m, "showinterval", m + "分钟"));
            return result(Json.obj("daycount", 3, "maxseatnum", d == null ? 4 : (int) Json.num(d.profile(), "seats", 4),
                    "timeinterval", 30, "intervallist", intervals, "datatimelist", days));
        });

        s.on(D + "v1.1/index/queryfencetime", c -> {
            // slots of a fence line, of a group's line (adjusting its time), or the general ones when neither is named
            if (!c.p("fenceid").isEmpty() && fenceline(s, c.p("fenceid")) == null) return Json.obj("code", "1111", "message", "线路不存在");
            if (!c.p("groupid").isEmpty() && group(s, c.p("groupid")) == null) return Json.obj("code", "1111", "message", "群不存在");
            JsonArray days = new JsonArray();
            for (int i = 0; i < 3; i++) {
                JsonArray slots = new JsonArray();
                int flag = 1;
                for (int h = 7; h < 21; h++) {
                    slots.add(Json.obj("slot", String.format(Locale.US, "%02d:00-%02d:30", h, h), "scheduleflag", flag++));
                    slots.add(Json.obj("slot", String.format(Locale.US, "%02d:30-%02d:00", h, h + 1), "scheduleflag", flag++));
                }
                days.add(Json.obj("date", day(i), "dayname", DAY_NAMES[i], "slotlist", slots));
            }
            return Json.obj("code", "0000", "message", "成功", "data", Json.obj("datatimelist", days));
        });

        s.on(D + "v1.1/index/switchfenceline", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject g = driverGroup(s, d, "timely");
            JsonObject line = fenceline(s, c.p("fenceid"));
            if (line == null) return Json.obj("code", "2222", "status", "2222", "message", "该线路暂未开通", "data", null);
            if (g != null) { // one line group at a time: the app offers to open the one under way
                return Json.obj("code", "2222", "status", "2222", "message", "您有进行中的线路车队，请先进团处理",
                        "data", Json.obj("groupid", Json.str(g, "groupid")));
            }
            g = newGroup(s, d, Json.str(line, "departaliascut") + "-" + Json.str(line, "reachaliascut"),
                    Json.str(line, "departaddress"), Json.str(line, "reachaddress"));
            g.addProperty("kind", "timely");
            g.addProperty("groupmodel", "2"); // a line group is real-time (即时)
            String[] made = Json.str(g, "createtime").split(" "); // real-time: it sets out from when it is made
            g.addProperty("startdate", made[0]);
            g.addProperty("starttimeinterval", made[1].substring(0, 5));
            g.addProperty("fenceid", Json.str(line, "fenceid"));
            g.addProperty("departtude", Json.str(line, "departlatlng")); // the line's ends, as the share price measures them
            g.addProperty("reachtude", Json.str(line, "reachlatlng"));
            g.addProperty("usereturn", c.p("usereturn"));
            g.addProperty("remainingseats", String.valueOf((int) Json.num(d.profile(), "seats", 4))); // no one on board yet: all the vehicle's seats are free
            JsonObject point = fenceline(s, Json.str(g, "fenceid"));
            JsonObject data = point == null ? new JsonObject() : line(point);
            data.addProperty("groupid", Json.str(g, "groupid"));
            data.addProperty("qrcodeurl", s.baseUrl() + D + "v1.1/index/getqrcode?driverid=" + d.drivernum());
            return result(data);
        });
        // 创建新路线 asks first: a line group under way is handled in its chat (2222, 进团处理), none lets the routes open (0000)
        s.on(D + "v1.1/index/checkgrouptimely", c -> {
            JsonObject g = driverGroup(s, c.requireDriver(), "timely");
            return g == null ? result(null) : Json.obj("code", "2222", "status", "2222", "message", "您有进行中的线路车队，请先进团处理",
                    "data", Json.obj("groupid", Json.str(g, "groupid")));
        });

        s.on(D + "v1.1/index/querycurrentgrouptimely", c -> {
            Store.Driver d = c.requireDriver();
            JsonArray lines = new JsonArray();
            for (JsonElement e : s.section("fencelines")) {
                JsonObject f = e.getAsJsonObject();
                if (c.p("citycode").isEmpty() || Json.str(f, "departcitycode").equals(c.p("citycode"))) lines.add(line(f));
            }
            JsonObject g = driverGroup(s, d, "timely");
            JsonObject data = Json.obj("fencelinelist", lines, "havegroup", g == null ? "0" : "1");
            if (g != null) {
                JsonObject cur = fenceline(s, Json.str(g, "fenceid"));
                JsonObject cg = cur == null ? new JsonObject() : line(cur);
                cg.addProperty("groupid", Json.str(g, "groupid"));
                cg.addProperty("qrcodeurl", s.baseUrl() + D + "v1.1/index/getqrcode?driverid=" + d.drivernum()); // MyRouteActivity shows it
                data.add("currentgroup", cg);
            }
            return result(data);
        });

        s.on(D + "v1.1/index/getsharetimelygroupinfo", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            return result(Json.obj("title", Json.str(g, "groupname") + "，扫码上车",
                    "qrcode", s.baseUrl() + D + "v1.1/index/getqrcode?driverid=" + c.p("drivernum")));
        });

        s.on(D + "v1.1/index/getqrcode", c -> qr(s.baseUrl() + "/public/www/netcar/jzapp/jz-sharetrip2.html?driverid=" + c.p("driverid")));

        BackendServer.Route shareRoute = c -> {
            Store.Driver d = s.store.driverByNum(c.p("driverid"));
            if (d == null) d = c.driver();
            if (d == null) return MemberApi.fail("1111", "司机不存在");
            JsonObject g = driverGroup(s, d, null);
            if (g == null) return MemberApi.fail("1111", "当前没有进行中的车队");
            String addr = c.p("editaddress").isEmpty() ? Json.str(g, "departaddress") + "→" + Json.str(g, "reachaddress") : c.p("editaddress");
            if (c.path.endsWith("getshareongoinggroupinfo") && !c.p("editaddress").isEmpty()) g.addProperty("shareaddress", c.p("editaddress"));
            if (c.path.endsWith("getshareongoinggroupinfo")) { // RouteShareActivity loads it as the share's picture
                return qr(s.baseUrl() + "/public/www/netcar/jzapp/jz-sharetrip2.html?driverid=" + d.drivernum()
                        + "&editaddress=" + java.net.URLEncoder.encode(addr, java.nio.charset.StandardCharsets.UTF_8));
            }
            double km = Store.km(Json.str(g, "departtude", Json.str(Json.objOf(g, "center"), "departtude")), // the data file's groups keep their ends in center
                    Json.str(g, "reachtude", Json.str(Json.objOf(g, "center"), "reachtude"))) * 1.3;
            double price = Math.max(10, km * Json.num(Json.objOf(store.data, "tariff"), "perKm", 2.0) * 0.5);
            return result(Json.obj("title", Json.str(g, "groupname"), "depdesaddress", addr,
                    "originalPrice", Store.money(price * 1.25), "discountPrice", Store.money(price)));
        };
        s.on(D + "v1.1/index/ongoinggroupinfo", shareRoute);
        s.on(D + "v1.1/index/getshareongoinggroupinfo", shareRoute);

        s.on(D + "v1.0/share/getsharegroupinfo", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            return result(Json.obj("title", Json.str(g, "groupname") + " " + Json.str(g, "starttimeinterval") + " 出发",
                    "imageurl", Json.str(g, "groupimgurl")));
        });

        s.on(D + "v1.1/index/sharepageinfo", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            JsonArray points = new JsonArray();
            points.add(Json.obj("latitudelongitude", Json.str(g, "departtude", Json.str(Json.objOf(g, "center"), "departtude")), "address", Json.str(g, "departaddress"), "isup", true, "ishead", true));
            points.add(Json.obj("latitudelongitude", Json.str(g, "reachtude", Json.str(Json.objOf(g, "center"), "reachtude")), "address", Json.str(g, "reachaddress"), "isup", false, "ishead", false));
            double km = Store.km(Json.str(points.get(0).getAsJsonObject(), "latitudelongitude"), Json.str(points.get(1).getAsJsonObject(), "latitudelongitude")) * 1.3;
            return result(Json.obj("pricetype", "1", "routesize", String.valueOf(points.size()),
                    "totalmileage", String.format(Locale.US, "%.1f", km), "peoplenumnow", Json.str(g, "peoplenumnow"),
                    "startdatetime", Json.str(g, "startdate") + " " + Json.str(g, "starttimeinterval"),
                    "addresslist", points, "departaddress", Json.str(g, "departaddress"), "reachaddress", Json.str(g, "reachaddress"),
                    "pointarea", Json.arrOf(g, "fences")));
        });

        s.on(D + "v1.1/index/fence", c -> {
            JsonObject g = group(s, c.p("groupid"));
            if (g == null) return MemberApi.fail("1111", "群不存在");
            if (!c.p("groupfencevolist").isEmpty()) {
                JsonElement sent = Json.parse(c.p("groupfencevolist"));
                if (sent.isJsonArray()) g.add("fencelist", sent);
            }
            String dep = Json.str(g, "departtude", Json.str(Json.objOf(g, "center"), "departtude"));
            String reach = Json.str(g, "reachtude", Json.str(Json.objOf(g, "center"), "reachtude"));
            return result(Json.obj("fencelist", Json.arrOf(g, "fencelist"), "departlnglat", dep, "reachlnglat", reach, // FenceList reads "lat,lng"
                    "departaddress", Json.str(g, "departaddress"), "reachaddress", Json.str(g, "reachaddress")));
        });

        s.on("/wyc/app/zdd/virtualPhone", c -> {
            c.requireDriver();
            for (JsonElement ge : s.section("groups")) {
                for (JsonElement m : Json.arrOf(ge.getAsJsonObject(), "members")) {
                    JsonObject mo = m.getAsJsonObject();
                    if (Json.str(mo, "routeid").equals(c.p("thirdOrderNo"))) return MemberApi.ok(Json.str(mo, "phone")); // ChatApi.callPhone sends the route id
                }
            }
            for (JsonElement t : s.section("trips")) {
                for (JsonElement p : Json.arrOf(t.getAsJsonObject(), "passengers")) {
                    JsonObject po = p.getAsJsonObject();
                    if (Json.str(po, "orderno").equals(c.p("thirdOrderNo"))) return MemberApi.ok(Json.str(po, "passengerphone"));
                }
            }
            return MemberApi.fail("1111", "未找到乘客电话");
        });
    }

}
