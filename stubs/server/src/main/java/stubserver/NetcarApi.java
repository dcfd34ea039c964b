package stubserver;

import cn.alrolix.driver.netcar.config.NetcarConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Ride-hailing (netcar) side: going on/off line, heartbeat, the order life cycle, billing, trips, settings. */
final class NetcarApi {
    private NetcarApi() {
    }

    static final String DRIVERS = "/wyc/app/wyc/drivers/";

    static String statusName(String st) {
        switch (st) {
            case "0": return "待接单";
            case "10": return "待出发";
            case "1": return "去接乘客";
            case "2": return "等待乘客上车";
            case "3": return "行程中";
            case "4": return "待确认费用";
            case "5": return "待支付";
            case "6": return "已完成";
            case "7": return "超时取消";
            case "8": return "乘客取消";
            case "9": return "司机取消";
            default: return "";
        }
    }

    /** Text of the slide bar: the next step from this status. */
    static String operationText(String st) {
        switch (st) {
            case "10": return "出发去接乘客";
            case "1": return "到达上车点";
            case "2": return "乘客已上车";
            case "3": return "到达目的地";
            case "4": return "确认费用";
            default: return "";
        }
    }

    static String next(String st) {
        switch (st) {
            case "10": return "1";
            case "1": return "2";
            case "2": return "3";
            case "3": return "4";
            default: return null;
        }
    }

    static String voice(String st) {
        switch (st) {
            case "1": return "请前往上车点接乘客";
            case "2": return "已到达上车点，请等待乘客上车";
            case "3": return "乘客已上车，请提醒乘客系好安全带";
            case "4": return "已到达目的地，请确认费用";
            default: return "";
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** The order as the app's OrderInfo.OrderInfoBean. */
    static JsonObject bean(Store store, JsonObject o) {
        JsonObject b = o.deepCopy();
        for (String internal : new String[]{"forDriver", "passengerPays", "speeding", "grabtime", "boardtime"}) b.remove(internal);
        String st = Json.str(o, "status");
        b.addProperty("statusname", statusName(st));
        b.addProperty("statustext", statusName(st));
        b.addProperty("operationText", operationText(st));
        b.addProperty("driverCanCancel", Store.in(st, "10", "1", "2") ? "1" : "0");
        b.addProperty("isactivecancel", Store.in(st, "10", "1", "2") ? "1" : "0");
        if (!b.has("callPassenger")) b.addProperty("callPassenger", 1);
        if (!b.has("orderchannel")) b.addProperty("orderchannel", 0);
        if (!b.has("orderType")) b.addProperty("orderType", "0");
        if (!b.has("paystatus")) b.addProperty("paystatus", "0");
        b.addProperty("paystatusname", "1".equals(Json.str(o, "paystatus")) ? "已支付" : "未支付");
        if (!b.has("timeEffectType")) b.addProperty("timeEffectType", "1");
        if (!b.has("serviceType")) b.addProperty("serviceType", Json.str(o, "timeEffectType", "1"));
        if (!b.has("gaodeRouteStrategy")) b.addProperty("gaodeRouteStrategy", "10");
        if (!b.has("predictfee")) { // the fare of the planned route, apart from what the trip billed
            JsonObject predicted = Json.pick(o, "businesscode");
            store.bill(predicted, store.tripKm(o), Math.round(store.tripKm(o) / 30 * 60));
            b.addProperty("predictfee", Json.str(predicted, "totalprice"));
        }
        if (!b.has("showDetails")) { // the order screen writes the distance and time of its route into these rows
            b.add("showDetails", Store.strings("乘客-" + Json.str(o, "passengerNum", "1") + "人",
                    "类型-" + ("2".equals(Json.str(o, "timeEffectType")) ? "预约单" : "实时单"),
                    "3".equals(st) ? "剩余-" : "距离-", "预计行驶-"));
        }
        // what the order screens show that the order itself may lack
        if (!b.has("appointdate")) b.addProperty("appointdate", Json.str(o, "createtime")); // a real-time order starts when made
        Store.Driver driver = store.driverByNum(Json.str(o, "drivernum"));
        if (!b.has("orgcode") && driver != null) b.addProperty("orgcode", Json.str(driver.user, "orgcode"));
        labels(b, o);
        b.addProperty("drivercommentlevel", Json.str(o, "drivercommentlevel", "0"));
        if (Store.in(st, Store.CANCELLED)) {
            if (!b.has("canceldutystatus")) b.addProperty("canceldutystatus", "0");
            if (!b.has("cancelfee")) b.addProperty("cancelfee", "0.00");
            if (!b.has("totalprice")) b.addProperty("totalprice", Json.str(b, "cancelfee")); // the amount it was closed with
        }
        if (Store.in(st, Store.FINISHED) && !b.has("totalprice")) { // a taxi trip, metered in the car: the meter's fare from boarding to arrival
            store.bill(b, store.tripKm(o), Math.max(1, (parseTime(Json.str(o, "arrivetime")) - parseTime(Json.str(o, "boardtime"))) / 60000));
        }
        // an order the data file marks risky ("riskcontrol" "1", "riskControlType"): the appeal stays open until "riskAppealStatus" is set
        if ("1".equals(Json.str(o, "riskcontrol"))) {
            b.add("riskOrderInfoMap", Json.obj("riskControlType", Json.str(o, "riskControlType"),
                    "riskAppealStatus", Json.str(o, "riskAppealStatus", "0")));
            b.add("riskOrderInfoList", Json.arrOf(o, "riskOrderInfoList"));
            b.addProperty("showAppealButton", "1");
            b.addProperty("appealButtonText", "申诉");
            for (String internal : new String[]{"riskControlType", "riskAppealStatus"}) b.remove(internal);
        }
        if (o.has("totalprice")) {
            JsonArray fees = new JsonArray();
            fees.add(fee("起步费", Json.str(o, "basifee")));
            fees.add(fee("里程费(" + Json.str(o, "realmileage") + "公里)", Json.str(o, "mileagefee")));
            fees.add(fee("时长费(" + Json.str(o, "realduration") + "分钟)", Json.str(o, "durationfee")));
            for (String extra : new String[]{"highwayfee", "parkingfee", "tollfee", "otherfee"}) {
                if (o.has(extra)) fees.add(fee(extraName(extra), Json.str(o, extra)));
            }
            b.add("feeDetail", fees);
        }
        return b;
    }

    /** The order's own type and business labels, else its kind (an appointment's with its date and time) and business name. */
    static void labels(JsonObject v, JsonObject o) {
        String at = Json.str(o, "appointdate");
        String kind = "2".equals(Json.str(o, "timeEffectType")) ? "预约单 " + (at.length() >= 16 ? at.substring(5, 16) : at) : "实时单";
        v.addProperty("showLabelName", Json.str(o, "showLabelName", kind.trim()));
        v.addProperty("showLabelText", Json.str(o, "showLabelText", Json.str(o, "businessname")));
    }

    static String extraName(String k) {
        switch (k) {
            case "highwayfee": return "高速费";
            case "parkingfee": return "停车费";
            case "tollfee": return "过路费";
            default: return "其他费用";
        }
    }

    static JsonObject fee(String title, String amount) {
        return Json.obj("title", title, "value", Json.obj("template", "%s元", "content", Store.strings(amount)));
    }

    /** Top level of OrderInfo around one order (grab, status change, cancel). */
    static JsonObject orderReply(Store store, JsonObject o, String message, String voiceMsg) {
        JsonObject r = MemberApi.ok(message);
        r.addProperty("orderno", Json.str(o, "orderno"));
        r.addProperty("businesscode", Json.str(o, "businesscode"));
        r.addProperty("orderchannel", (int) Json.num(o, "orderchannel", 0));
        r.addProperty("orderType", Json.str(o, "orderType", "0"));
        r.addProperty("voiceMsg", voiceMsg);
        r.add("orderInfo", bean(store, o));
        return r;
    }

    /** The order as UnfinishedOrderVO (status is a number there). */
    static JsonObject unfinishedVO(JsonObject o) {
        JsonObject v = Json.pick(o, "orderno", "businesscode", "businessname", "departstationname", "reachstationname",
                "passengerphone", "serviceType", "totalprice", "orderchannel", "addservicelist", "showDetails");
        String st = Json.str(o, "status");
        v.addProperty("status", Integer.parseInt(st));
        v.addProperty("statusName", statusName(st));
        v.addProperty("operationType", st);
        labels(v, o);
        String appoint = Json.str(o, "appointdate", Json.str(o, "createtime"));
        if (appoint.length() >= 16) {
            v.addProperty("appointDate", appoint.substring(0, 10));
            v.addProperty("appointTime", appoint.substring(11, 16));
        }
        v.addProperty("passengernum", Json.str(o, "passengerNum", "1"));
        v.addProperty("paystatus", Json.str(o, "paystatus", "0"));
        return v;
    }

    static JsonObject requireOrder(BackendServer.Call c, Store.Driver d) {
        JsonObject o = c.server.store.orders.get(c.p("orderno"));
        if (o == null || !d.drivernum().equals(Json.str(o, "drivernum"))) return null;
        return o;
    }

    static String hoursMinutes(long minutes) {
        return (minutes / 60) + "小时" + (minutes % 60) + "分";
    }

    /** Distance in km from the driver's position ("lat,lng"; also tried as "lng,lat") to a point. */
    static double kmFrom(String from, String to) {
        double k = Store.km(from, to);
        String[] p = from.split(",");
        if (p.length == 2) {
            double swapped = Store.km(p[1] + "," + p[0], to);
            if (swapped < k) k = swapped;
        }
        return k;
    }

    static void register(BackendServer s) {
        Store store = s.store;

        s.on(NetcarConfig.loginInfo, c -> {
            Store.Driver d = c.driver();
            if (d == null) return Json.obj("status", "LZ", "code", "LZ", "message", "提示：您的账号不存在，点击确定重新进行登录");
            List<JsonObject> done = new ArrayList<>();
            double money = 0;
            List<JsonObject> served = store.ordersOf(d, Store.FINISHED);
            served.addAll(IntercityApi.droppedOff(s, d)); // the passengers of its trips count as its orders
            for (JsonObject o : served) {
                if (Json.str(o, "finishtime").startsWith(today())) {
                    done.add(o);
                    money += Json.num(o, "driverfee", 0);
                }
            }
            int cancelledByDriver = store.ordersOf(d, "9").size();
            int finished = served.size();
            int rate = finished + cancelledByDriver == 0 ? 100 : finished * 100 / (finished + cancelledByDriver);
            JsonObject u = d.user;
            JsonObject data = Json.obj("verified", Json.str(u, "verified", "1"), "isZddDriver", Json.str(u, "isZddDriver", "0"),
                    "iscoodinatecovertor", "0", "serviceId", Json.str(u, "serviceId"), "terminalId", Json.str(u, "terminalId"),
                    "isOnline", d.online ? "1" : "0", "todayMoney", Store.money(money),
                    "todayOrderNum", String.valueOf(done.size()), "todayFinishOrderNum", String.valueOf(done.size()),
                    "onlineTime", hoursMinutes(d.onlineMinutes()), "completionRate", rate + "%",
                    "businessType", Json.str(u, "businesscode", "wyc"), "businesscode", Json.str(u, "businesscode", "wyc"),
                    "driverjointype", Json.str(u, "driverjointype", "0"), "servicePhone", Json.str(store.data, "servicePhone"),
                    "heartbeatHz", Json.str(u, "heartbeatHz", Json.str(store.data, "heartbeatHz", "10")),
                    "buttonList", Json.arrOf(u, "buttonList"), "dispatchstatus", Json.str(u, "dispatchstatus", "0"),
                    "dispatchmsg", Json.str(u, "dispatchmsg"), "status", "0", "isHealth", Json.str(u, "isHealth", "0"),
                    "isUnread", "0", "thirdtoken", Json.str(u, "thirdtoken"), "thirduserid", Json.str(u, "thirduserid"),
                    "canCreateGroup", Json.str(u, "canCreateGroup", "0"), "canInGroup", Json.str(u, "canInGroup", "0"));
            JsonObject unfinished = store.unfinished(d);
            if (unfinished != null) data.add("unfinishedOrder", unfinishedVO(unfinished));
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("success", true);
            r.add("data", data);
            return r;
        });

        s.on(NetcarConfig.messageRemind, c -> {
            Store.Driver d = c.requireDriver();
            long minutes = d.onlineMinutes();
            JsonObject r = MemberApi.ok("成功");
            boolean tired = d.online && minutes >= 240;
            r.addProperty("fatigueShow", tired ? "1" : "0");
            r.addProperty("fatigueTitle", "疲劳驾驶提醒");
            r.addProperty("fatigueDate", hoursMinutes(minutes));
            r.addProperty("fatigueText", "您已连续出车" + hoursMinutes(minutes) + "，请注意休息");
            r.addProperty("fatigueBtnText", "疲劳驾驶规则说明"); // the card's link opens the fatigue rules page under this title
            boolean complete = d.profile().size() > 0;
            r.addProperty("improveInfoShow", complete ? "1" : "0");
            r.addProperty("improveInfoTitle", "完善信息");
            r.addProperty("improveInfoBtnText", "去完善");
            r.addProperty("improveDriverInfoText", "请完善您的司机资料");
            r.addProperty("isHealth", Json.str(d.user, "isHealth", "0")); // a driver the data file flags for the health check-in
            r.addProperty("healthTitle", "健康打卡");
            r.addProperty("healthContent", "出车前，请自觉完成健康打卡，请务必如实填写");
            r.addProperty("healthBtnText", "去打卡");
            JsonArray ops = new JsonArray();
            for (JsonObject m : AppApi.messages(s, d, "")) {
                if ("1".equals(Json.str(m, "ishomepage")) && !d.readMessages.containsKey("closed:" + Json.str(m, "messageid"))) ops.add(m);
            }
            r.add("operationMessage", ops);
            return r;
        });

        s.on(NetcarConfig.heartbeat, c -> {
            Store.Driver d = c.requireDriver();
            try {
                JsonElement loc = Json.parse(c.p("coordinate"));
                JsonObject l = loc.isJsonArray() && loc.getAsJsonArray().size() > 0
                        ? loc.getAsJsonArray().get(loc.getAsJsonArray().size() - 1).getAsJsonObject() : new JsonObject();
                if (!Json.str(l, "latitude").isEmpty()) d.location = Json.str(l, "latitude") + "," + Json.str(l, "longitude");
            } catch (Exception ignored) {
            }
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("onlineTime", hoursMinutes(d.onlineMinutes()));
            r.addProperty("time", Store.now());
            r.addProperty("islisten", "false");
            JsonArray nos = new JsonArray();
            if (d.online && store.unfinished(d) == null) {
                for (JsonObject o : store.pushableFor(d)) nos.add(Json.str(o, "orderno"));
            }
            r.add("ordernos", nos);
            return r;
        });

        s.on(NetcarConfig.saveDriverStatus, c -> {
            Store.Driver d = c.requireDriver();
            for (String k : new String[]{"appstate", "networkstate", "locationstate", "maikestate", "testtime"}) {
                d.settings.put("status." + k, c.p(k));
            }
            return MemberApi.ok("成功");
        });

        s.on(NetcarConfig.runCar, c -> {
            Store.Driver d = c.requireDriver();
            if (!"1".equals(Json.str(d.user, "approvalstatus"))) return MemberApi.fail("5555", "您的资料尚未审核通过，请先完善资料");
            if ("1".equals(Json.str(d.user, "needFace")) && !"1".equals(d.settings.get("faceToday." + today()))) {
                return MemberApi.fail("1111", "出车前请先完成人脸识别");
            }
            if (!c.p("coordinate").isEmpty()) d.location = c.p("coordinate");
            if (!d.online) {
                d.online = true;
                d.onlineSince = System.currentTimeMillis();
            }
            d.offered.clear(); // back online: the waiting orders are offered again
            store.offerPending(d);
            JsonObject r = MemberApi.ok("出车成功，开始接单");
            r.addProperty("businessType", Json.str(d.user, "businesscode", "wyc"));
            return r;
        });

        s.on(NetcarConfig.stopCar, c -> {
            Store.Driver d = c.requireDriver();
            if (store.unfinished(d) != null) return MemberApi.fail("1111", "您还有未完成的订单，不能收车");
            if (d.online) {
                d.onlineMillis += System.currentTimeMillis() - d.onlineSince;
                d.online = false;
            }
            return MemberApi.ok("收车成功，今日在线" + hoursMinutes(d.onlineMinutes()));
        });

        s.on(NetcarConfig.grabOrderPrepare, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            String from = c.p("location").isEmpty() ? d.location : c.p("location");
            JsonObject t = o == null ? GroupApi.trip(s, c.p("orderno")) : null; // an intercity/zdd trip dispatched (push 104/601)
            if (t != null && d.drivernum().equals(Json.str(t, "drivernum"))) return IntercityApi.offer(s, t, from);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            String st = Json.str(o, "status");
            boolean mine = d.drivernum().equals(Json.str(o, "drivernum"));
            if (!"0".equals(st) && !mine) return MemberApi.fail("1111", "很遗憾，订单已被其他司机抢走");
            double toPickup = kmFrom(from, Json.str(o, "departstationcoordinate"));
            double trip = store.tripKm(o);
            boolean appoint = "2".equals(Json.str(o, "timeEffectType"));
            JsonObject info = bean(store, o);
            JsonObject data = Json.pick(o, "orderno", "businesscode", "orderchannel", "departstationname", "reachstationname",
                    "realdepartaddress", "realreachaddress", "flightDynamicInfo");
            JsonArray rows = new JsonArray(); // the order answer's rows; those the order screen fills in later stay out
            for (JsonElement row : Json.arrOf(info, "showDetails")) if (!row.getAsString().endsWith("-")) rows.add(row);
            data.add("showDetails", rows);
            data.addProperty("timeEffectType", Json.str(o, "timeEffectType", "1"));
            data.addProperty("status", st);
            data.addProperty("startname", Json.str(o, "departstationname"));
            data.addProperty("serviceTypeName", appoint ? "预约单" : "实时单");
            data.addProperty("firstLabelText", appoint ? Json.str(o, "appointdate") : "实时");
            data.addProperty("secondLabelText", String.format(Locale.US, "全程%.1f公里", trip));
            data.addProperty("startLabelText", String.format(Locale.US, "距您%.1f公里", toPickup));
            data.addProperty("endLabelText", "");
            data.addProperty("buttonText", "0".equals(st) ? "抢单" : "查看订单");
            data.addProperty("validTime", Json.str(store.data, "grabSeconds", "15"));
            data.addProperty("voiceMsg", String.format(Locale.US, "%s单，从%s到%s，距您%.1f公里",
                    appoint ? "预约" : "实时", Json.str(o, "departstationname"), Json.str(o, "reachstationname"), toPickup));
            data.add("orderInfo", info);
            JsonObject r = MemberApi.ok("成功");
            r.add("data", data);
            return r;
        });

        s.on(NetcarConfig.grabOrder, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            if (!"0".equals(Json.str(o, "status"))) return MemberApi.fail("1111", "很遗憾，订单已被其他司机抢走");
            if (!d.online) return MemberApi.fail("1111", "请先出车再抢单");
            // an operator's hold on the account (data file "grabBlocked"): the app offers to call the service line
            if (!Json.str(d.user, "grabBlocked").isEmpty()) {
                JsonObject r = MemberApi.fail("2222", Json.str(d.user, "grabBlocked"));
                r.addProperty("servicephone", Json.str(store.data, "servicePhone"));
                return r;
            }
            boolean appoint = "2".equals(Json.str(o, "timeEffectType"));
            if (!appoint && store.unfinished(d) != null) return MemberApi.fail("1111", "您还有未完成的订单");
            o.addProperty("status", "10");
            o.addProperty("drivernum", d.drivernum());
            o.addProperty("driverphone", d.phone());
            o.addProperty("drivername", Json.str(d.user, "drivername"));
            o.addProperty("vehicleno", Json.str(d.profile(), "vehicleno"));
            o.addProperty("grabtime", Store.now());
            o.addProperty("trackid", String.valueOf(Math.abs(Json.str(o, "orderno").hashCode()) % 1000000));
            return orderReply(store, o, "抢单成功", "抢单成功，请尽快前往上车点接乘客");
        });

        s.on(NetcarConfig.refuseOrder, c -> {
            Store.Driver d = c.requireDriver();
            d.offered.add(c.p("orderno"));
            return MemberApi.ok("已拒绝");
        });

        s.on(NetcarConfig.updateOrderStatus, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            String st = Json.str(o, "status");
            if (Store.in(st, Store.CANCELLED)) return MemberApi.fail("1111", "订单已取消");
            String nx = next(st);
            if (nx == null) return MemberApi.fail("1111", "订单状态不正确");
            o.addProperty("status", nx);
            String now = Store.now();
            if (!c.p("coordinate").isEmpty()) d.location = c.p("coordinate");
            switch (nx) {
                case "1":
                    o.addProperty("departtime", now);
                    break;
                case "2":
                    o.addProperty("driverreachtime", now);
                    break;
                case "3":
                    o.addProperty("boardtime", now);
                    break;
                case "4": {
                    long minutes = Math.max(1, (System.currentTimeMillis() - parseTime(Json.str(o, "boardtime"))) / 60000);
                    store.bill(o, store.tripKm(o), minutes);
                    o.addProperty("arrivetime", now);
                    break;
                }
                default:
                    break;
            }
            return orderReply(store, o, statusName(nx), voice(nx));
        });

        s.on(NetcarConfig.orderInfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            if (!"0".equals(Json.str(o, "status")) && !d.drivernum().equals(Json.str(o, "drivernum"))) {
                return MemberApi.fail("1111", "无权查看该订单");
            }
            JsonArray list = new JsonArray();
            list.add(bean(store, o));
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("orderno", Json.str(o, "orderno"));
            r.addProperty("businesscode", Json.str(o, "businesscode"));
            r.add("orderInfoList", list.deepCopy());
            r.add("data", Json.obj("orderInfoList", list, "driverfeecount", Json.str(o, "driverfee", "0.00")));
            return r;
        });

        s.on(NetcarConfig.cancelOrderPrepare, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            JsonObject r = MemberApi.ok("成功");
            // the app reads canCancel: false shows the text as a notice only
            if (!Store.in(Json.str(o, "status"), "10", "1", "2")) {
                r.addProperty("canCancel", false);
                r.addProperty("cancelText", "乘客已上车，不能取消订单");
                return r;
            }
            r.addProperty("canCancel", true);
            r.addProperty("cancelText", "2".equals(Json.str(o, "status"))
                    ? "您已到达上车点，乘客未上车时取消将不计入责任，确定取消吗？" : "无故取消订单会影响您的服务分，确定取消吗？");
            return r;
        });

        s.on(NetcarConfig.cancelOrder, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            if (!Store.in(Json.str(o, "status"), "10", "1", "2")) return MemberApi.fail("1111", "乘客已上车，不能取消订单");
            o.addProperty("status", "9");
            o.addProperty("canceltime", Store.now());
            o.addProperty("canceldutystatus", Json.str(o, "driverreachtime").isEmpty() ? "1" : "0");
            return orderReply(store, o, "订单已取消", "订单已取消");
        });

        s.on(NetcarConfig.cancelOrderDetail, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            JsonObject r = MemberApi.ok("成功");
            for (String k : new String[]{"departstationname", "reachstationname", "userhead", "userphone"}) r.addProperty(k, Json.str(o, k));
            boolean driver = "9".equals(Json.str(o, "status"));
            r.addProperty("dutyTitle", statusName(Json.str(o, "status")));
            r.addProperty("dutyText", driver ? "司机于" + Json.str(o, "canceltime") + "取消订单" : "乘客于" + Json.str(o, "canceltime") + "取消订单，不计司机责任");
            return r;
        });

        s.on(NetcarConfig.getValuation, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            JsonObject t = o.deepCopy();
            long board = parseTime(Json.str(o, "boardtime"));
            long minutes = board == 0 ? 0 : Math.max(1, (System.currentTimeMillis() - board) / 60000);
            double km = board == 0 ? 0 : Math.min(store.tripKm(o), Math.max(Store.km(Json.str(o, "departstationcoordinate"), d.location), 0));
            store.bill(t, km, minutes);
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("mileage", Math.round(km * 10) / 10.0);
            r.addProperty("price", Json.num(t, "totalprice", 0));
            return r;
        });

        s.on(NetcarConfig.completeBilling, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            if (!"4".equals(Json.str(o, "status"))) return MemberApi.fail("1111", "订单状态不正确");
            double total = Json.num(o, "totalprice", 0);
            for (String k : new String[]{"highwayfee", "parkingfee", "tollfee", "otherfee"}) {
                double v;
                try {
                    v = c.p(k).isEmpty() ? 0 : Double.parseDouble(c.p(k));
                } catch (NumberFormatException e) {
                    return MemberApi.fail("1111", "费用格式不正确");
                }
                if (v < 0) return MemberApi.fail("1111", "费用不能为负数");
                if (v > 0) o.addProperty(k, Store.money(v));
                total += v;
            }
            o.addProperty("totalprice", Store.money(total));
            o.addProperty("driverfee", Store.money(total * Json.num(store.tariff(o), "driverShare", 0.8)));
            o.addProperty("status", "5");
            o.addProperty("paystatus", "0");
            o.addProperty("billtime", Store.now());
            JsonObject r = MemberApi.ok("账单已发送给乘客");
            r.add("orderInfo", bean(store, o));
            return r;
        });

        // the passenger pays the bill when the data file says so ("passengerPays", default true)
        s.on(NetcarConfig.paystatus, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("2222", "订单不存在");
            String st = Json.str(o, "status");
            if (!"false".equals(Json.str(o, "passengerPays")) && store.passengerPay(Json.str(o, "orderno"))) st = "6";
            if ("6".equals(st)) {
                return Json.obj("status", "0000", "message", "乘客已支付", "payfrom", Json.str(o, "payfrom"),
                        "userpay", Json.str(o, "totalprice"), "infoText", "本单收入" + Json.str(o, "driverfee") + "元");
            }
            if (Store.in(st, Store.CANCELLED)) return Json.obj("status", "2222", "message", "订单已关闭");
            return Json.obj("status", "1111", "message", "乘客尚未支付", "userpay", Json.str(o, "totalprice"));
        });

        s.on(NetcarConfig.comment, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            if (!"6".equals(Json.str(o, "status"))) return MemberApi.fail("1111", "行程结束后才能评价");
            int level; // the rating bar sends the stars as a float ("4.0"); the order keeps whole stars
            try {
                level = Math.round(Float.parseFloat(c.p("starLevel")));
            } catch (NumberFormatException e) {
                return MemberApi.fail("1111", "请先选择星评");
            }
            if (level < 1 || level > 5) return MemberApi.fail("1111", "请先选择星评");
            o.addProperty("drivercommentlevel", String.valueOf(level));
            JsonObject r = MemberApi.ok("评价成功");
            r.addProperty("orderno", Json.str(o, "orderno"));
            r.addProperty("starLevel", String.valueOf(level));
            return r;
        });

        s.on(NetcarConfig.finishedOrderDetail, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            JsonObject r = MemberApi.ok("成功");
            for (String k : new String[]{"userhead", "userphone", "departstationname", "reachstationname"}) r.addProperty(k, Json.str(o, k));
            r.addProperty("userCarTime", Json.str(o, "boardtime") + " 至 " + Json.str(o, "arrivetime"));
            JsonArray pay = new JsonArray();
            for (JsonElement f : Json.arrOf(bean(store, o), "feeDetail")) {
                JsonObject fo = f.getAsJsonObject();
                pay.add(Json.obj("name", Json.str(fo, "title"), "value", Json.arrOf(Json.objOf(fo, "value"), "content").get(0).getAsString() + "元"));
            }
            pay.add(Json.obj("name", "合计", "value", Json.str(bean(store, o), "totalprice") + "元"));
            r.add("payDetail", pay);
            return r;
        });

        s.on(NetcarConfig.getOrderList, c -> {
            Store.Driver d = c.requireDriver();
            String type = c.p("status");
            String[] statuses = "1".equals(type) ? new String[]{"10"} : "2".equals(type) ? new String[]{"1", "2", "3", "4", "5"}
                    : "3".equals(type) ? new String[]{"6", "7", "8", "9"} : new String[0];
            String day = c.p("today");
            if ("1".equals(day) || "true".equals(day)) day = today();
            else if ("0".equals(day) || "false".equals(day)) day = "";
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : store.ordersOf(d, statuses)) {
                if (day.isEmpty() || Json.str(o, "createtime").startsWith(day) || Json.str(o, "appointdate").startsWith(day)) all.add(o);
            }
            all.sort((a, b) -> Json.str(b, "createtime").compareTo(Json.str(a, "createtime")));
            int page = Math.max(1, AppApi.parse(c.p("page"), 1)), limit = Math.max(1, AppApi.parse(c.p("limit"), 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                JsonObject o = all.get(i);
                JsonObject b = Json.pick(o, "orderno", "totalprice", "departstationname", "reachstationname", "userhead",
                        "userphone", "orderchannel", "businesscode", "businessname", "orderType", "riskControlType"); // a risky order's tag
                String st = Json.str(o, "status");
                b.addProperty("status", st);
                b.addProperty("statusName", statusName(st));
                b.addProperty("operationType", AppApi.parse(st, 0));
                b.addProperty("receivetime", Json.str(o, "grabtime"));
                b.addProperty("orderstarttime", Json.str(o, "appointdate", Json.str(o, "createtime")));
                b.addProperty("isComment", Json.str(o, "drivercommentlevel").isEmpty() ? "0" : "1");
                b.addProperty("commentLevel", Json.str(o, "drivercommentlevel"));
                list.add(b);
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("orderList", list);
            return r;
        });

        s.on(NetcarConfig.appointGrabOrderList, c -> {
            Store.Driver d = c.requireDriver();
            boolean todayOnly = "1".equals(c.p("istoday")) || "true".equals(c.p("istoday"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : store.pendingFor(d)) {
                if (!"2".equals(Json.str(o, "timeEffectType"))) continue;
                if (todayOnly && !Json.str(o, "appointdate").startsWith(today())) continue;
                all.add(o);
            }
            int page = Math.max(1, AppApi.parse(c.p("page"), 1)), size = Math.max(1, AppApi.parse(c.p("pagesize"), 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject o = all.get(i);
                JsonObject v = Json.pick(o, "orderno", "businesscode", "departstationname", "reachstationname",
                        "realdepartaddress", "realreachaddress", "departstationcoordinate", "reachstationcoordinate",
                        "showSubLabel", "showDetails", "flightDynamicInfo", "showLabelhighway"); // the flight line and road tag of the row
                labels(v, o);
                v.addProperty("timeEffectType", 2);
                String ad = Json.str(o, "appointdate");
                v.addProperty("appointDate", ad.length() >= 10 ? ad.substring(0, 10) : ad);
                v.addProperty("appointTime", ad.length() >= 16 ? ad.substring(11, 16) : "");
                v.addProperty("distance", String.format(Locale.US, "%.1f", store.tripKm(o)));
                list.add(v);
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("data", Json.obj("orderList", list));
            return r;
        });

        s.on(NetcarConfig.getUnfinishedOrderList, c -> {
            Store.Driver d = c.requireDriver();
            JsonArray list = new JsonArray();
            for (JsonObject o : store.ordersOf(d, Store.RUNNING)) list.add(unfinishedVO(o));
            for (JsonObject t : GroupApi.trips(s, d)) {
                if (Json.num(t, "status", 2) < 6) list.add(IntercityApi.unfinishedVO(t));
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("data", Json.obj("orderList", list));
            return r;
        });

        s.on(DRIVERS + "homeInfo", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject p = d.profile();
            List<JsonObject> finished = store.ordersOf(d, Store.FINISHED);
            finished.addAll(IntercityApi.droppedOff(s, d)); // the passengers of its trips count as its orders
            double todayMoney = 0, month = 0, total = 0, stars = 0;
            int todayNum = 0, rated = 0;
            String ym = today().substring(0, 7);
            for (JsonObject o : finished) {
                double fee = Json.num(o, "driverfee", 0);
                total += fee;
                if (Json.str(o, "finishtime").startsWith(ym)) month += fee;
                if (Json.str(o, "finishtime").startsWith(today())) {
                    todayMoney += fee;
                    todayNum++;
                }
                if (!Json.str(o, "passengercommentlevel").isEmpty()) {
                    stars += Json.num(o, "passengercommentlevel", 5);
                    rated++;
                }
            }
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("totalOrderNum", String.valueOf(finished.size()));
            r.addProperty("avgStarLevel", rated == 0 ? Json.str(p, "avgStarLevel", "5.0") : String.format(Locale.US, "%.1f", stars / rated));
            r.addProperty("phone", d.phone());
            r.addProperty("todayMoney", Store.money(todayMoney));
            r.addProperty("todayOrderNum", String.valueOf(todayNum));
            r.addProperty("todayDepartOrderNum", String.valueOf(todayNum));
            r.addProperty("monthMoney", Store.money(month));
            r.addProperty("totalmoney", Store.money(total));
            r.addProperty("walletMoney", Json.str(p, "walletMoney", "0.00"));
            r.addProperty("vehicleno", Json.str(p, "vehicleno"));
            r.addProperty("isHealth", (int) Json.num(d.user, "isHealth", 0));
            r.addProperty("headImge", Json.str(p, "driverhead"));
            r.addProperty("username", Json.str(d.user, "drivername"));
            r.addProperty("completionRate", "100%");
            r.addProperty("vehicletype", Json.str(p, "vehicletypename")); // the personal centre shows it as it is
            r.addProperty("vehiclebrandname", Json.str(p, "brandname"));
            r.addProperty("vehiclecolor", Json.str(p, "vehiclecolor"));
            r.addProperty("vehicletypename", Json.str(p, "vehicletypename"));
            r.addProperty("iscoodinatecovertor", "0");
            r.addProperty("businessType", Json.str(d.user, "businesscode", "wyc"));
            r.addProperty("vehicleInfo", Json.str(p, "vehiclecolor") + " " + Json.str(p, "brandname"));
            r.addProperty("servicePhone", Json.str(store.data, "servicePhone"));
            r.addProperty("status", "0000");
            return r;
        });

        s.on(NetcarConfig.getMyInfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject p = d.profile();
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("drivername", Json.str(d.user, "drivername"));
            r.addProperty("phone", d.phone());
            for (String k : new String[]{"driverhead", "sex", "idcard", "getDirverLicenseDate", "vehicleno",
                    "mastername", "validity", "idcardImg", "idcardImgBack", "licenceImg", "licenceImgBack"}) {
                r.addProperty(k, Json.str(p, k));
            }
            r.addProperty("vehicletype", Json.str(p, "vehicletypename")); // the type's name, as homeInfo answers it
            return r;
        });

        s.on(NetcarConfig.getMyCarInfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject p = d.profile();
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("iscoodinatecovertor", "0");
            r.addProperty("carImg", Json.str(p, "carImg"));
            r.addProperty("carInfo", Json.str(p, "vehiclecolor") + " " + Json.str(p, "brandname"));
            r.addProperty("vehicleno", Json.str(p, "vehicleno"));
            return r;
        });

        BackendServer.Route docImages = c -> {
            c.requireDriver();
            return MemberApi.ok("成功");
        };
        s.on(NetcarConfig.getIdcardImg, docImages);
        s.on(NetcarConfig.getDrivingLicence, docImages);

        s.on("/wyc/app/wyc/passenger/getServicePhone", c -> {
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("phone", Json.str(store.data, "servicePhone"));
            return r;
        });
        s.on(DRIVERS + "getMotocadePhone", c -> {
            c.requireDriver();
            String phone = ""; // the phone of the fleet (orgcode) asked for, kept on its drivers' entries
            for (Store.Driver o : store.drivers) {
                if (phone.isEmpty() && !c.p("_orgcode").isEmpty() && c.p("_orgcode").equals(Json.str(o.user, "orgcode"))) {
                    phone = Json.str(o.user, "motorcadePhone");
                }
            }
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("phone", phone.isEmpty() ? Json.str(store.data, "servicePhone") : phone);
            return r;
        });
        s.on(DRIVERS + "estimatedTimeOfArrival", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            String target = Store.in(Json.str(o, "status"), "3") ? Json.str(o, "reachstationcoordinate") : Json.str(o, "departstationcoordinate");
            double km = kmFrom(c.p("currcoordinate"), target);
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("time", String.valueOf(Math.max(1, Math.round(km / 30 * 60))));
            r.addProperty("distance", String.format(Locale.US, "%.1f", km));
            return r;
        });
        s.on(NetcarConfig.driveRoutePlan, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("strategy", d.settings.getOrDefault("strategy", "0"));
            r.addProperty("time", Store.now());
            return r;
        });

        // phone numbers: the stand-in has no number-privacy service, it binds the real numbers
        s.on(NetcarConfig.SECRET_PHONE, c -> {
            c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            if (o == null) { // a passenger's order of a carpool (zdd) or intercity trip
                JsonObject[] tp = IntercityApi.passenger(s, c.p("orderno"));
                if (tp == null) return MemberApi.fail("1111", "订单不存在");
                o = tp[1];
            }
            String phone = Json.str(o, "passengerphone", Json.str(o, "userphone"));
            String asked = c.p("passengerPhone"); // the booker's or the rider's number, as the driver chose
            if (!asked.isEmpty() && (asked.equals(Json.str(o, "userphone")) || asked.equals(Json.str(o, "passengerphone")))) phone = asked;
            JsonObject r = MemberApi.ok(phone);
            List<JsonObject> numbers = new ArrayList<>(); // the list screens offer the booker and the rider when they differ
            if (asked.isEmpty() && !Json.str(o, "userphone").isEmpty() && !Json.str(o, "userphone").equals(phone)) {
                numbers.add(Json.obj("title", "下单人" + Json.str(o, "username"), "phone", Json.str(o, "userphone")));
                numbers.add(Json.obj("title", "乘车人" + Json.str(o, "passengername"), "phone", phone));
            } else numbers.add(Json.obj("title", "乘客" + Json.str(o, "passengername"), "phone", phone));
            r.addProperty("basedata", Json.obj("list", Json.arr(numbers)).toString());
            return r;
        });

        s.on(NetcarConfig.GET_SETUP, c -> {
            Store.Driver d = c.requireDriver();
            JsonArray list = Json.arrOf(d.user, "setuplist").deepCopy();
            for (JsonElement e : list) { // each type keeps the switch last saved for it
                JsonObject t = e.getAsJsonObject();
                String saved = d.settings.get("setup.flag." + Json.str(t, "setupvehicletypeid"));
                if (saved != null) t.addProperty("flag", Boolean.parseBoolean(saved));
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("setuplist", list);
            return r;
        });
        s.on(NetcarConfig.SAVE_SETUP, c -> {
            Store.Driver d = c.requireDriver();
            for (String k : new String[]{"businesslist", "setupvehicletypeid", "vehicletypeid", "flag"}) d.settings.put("setup." + k, c.p(k));
            d.settings.put("setup.flag." + c.p("setupvehicletypeid"), c.p("flag"));
            return MemberApi.ok("设置成功");
        });

        s.on(NetcarConfig.oneCall, c -> {
            Store.Driver d = c.requireDriver();
            d.settings.put("alarm", Store.now() + " " + c.p("position") + " " + c.p("location") + " " + c.p("orderno"));
            return MemberApi.ok("已报警，客服会尽快联系您");
        });
        s.on(NetcarConfig.alarmState, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("alarmState", d.settings.containsKey("alarm") ? "1" : "0");
            return r;
        });

        s.on(NetcarConfig.NOTARIZE_DESTINATION, c -> {
            c.requireDriver();
            JsonArray pois = new JsonArray();
            for (JsonElement e : s.section("pois")) {
                JsonObject p = e.getAsJsonObject();
                String kw = c.p("keywords");
                if (kw.isEmpty() || Json.str(p, "name").contains(kw) || Json.str(p, "address").contains(kw)) pois.add(p);
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("pois", pois);
            return r;
        });
        s.on(NetcarConfig.AMEND_DESTINATION, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = requireOrder(c, d);
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            if (!Store.in(Json.str(o, "status"), "10", "1", "2", "3")) return MemberApi.fail("1111", "当前状态不能修改目的地");
            o.addProperty("reachstationname", c.p("name"));
            o.addProperty("realreachaddress", c.p("name"));
            String[] ll = c.p("coordinate").split(",");
            // POI locations come as "lng,lat" (AMap's order); orders keep "lat,lng"
            boolean lngFirst = ll.length == 2 && ll[0].trim().matches("-?1[0-8][0-9](\\..*)?");
            o.addProperty("reachstationcoordinate", lngFirst ? ll[1] + "," + ll[0] : c.p("coordinate"));
            JsonArray list = new JsonArray();
            list.add(bean(store, o));
            JsonObject r = MemberApi.ok("目的地已修改");
            r.add("orderInfoList", list);
            return r;
        });

        // face check: the stand-in cannot compare faces; a photo that was uploaded here counts as the driver's
        BackendServer.Route facePre = c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("drivername", Json.str(d.user, "drivername"));
            r.addProperty("idcardno", Json.str(d.profile(), "idcard"));
            String name = Json.str(d.user, "drivername"), id = Json.str(d.profile(), "idcard");
            r.addProperty("drivernamedesensitize", name.isEmpty() ? name : "*".repeat(name.length() - 1) + name.substring(name.length() - 1));
            r.addProperty("idcardnodesensitize", id.length() > 8 ? id.substring(0, 4) + "**********" + id.substring(id.length() - 4) : id);
            return r;
        };
        s.on(NetcarConfig.faceIdentify_pre, facePre);
        s.on(NetcarConfig.walletFaceIdentify_pre, facePre);
        BackendServer.Route face = c -> {
            Store.Driver d = c.requireDriver();
            String url = c.p("imageurl");
            if (!url.startsWith(s.baseUrl() + "/files/")) return MemberApi.fail("1111", "人脸照片未上传");
            d.settings.put("faceToday." + today(), "1");
            return MemberApi.ok("人脸识别通过");
        };
        s.on(NetcarConfig.faceIdentify, face);
        s.on(NetcarConfig.walletFaceIdentify, face);

        s.on(NetcarConfig.route, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            if (o != null && d.drivernum().equals(Json.str(o, "drivernum"))) {
                JsonArray routes = Json.arrOf(o, "routes");
                o.add("routes", routes);
                JsonObject rec = new JsonObject();
                for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                    if (!e.getKey().equals("token") && !e.getKey().equals("fromto")) rec.addProperty(e.getKey(), e.getValue());
                }
                routes.add(rec);
            }
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("voiceMsg", "");
            return r;
        });

        s.on(NetcarConfig.AGREEMENT_POPUP, c -> {
            Store.Driver d = c.requireDriver();
            if (!c.p("appagree").isEmpty()) d.settings.put("appagree", c.p("appagree"));
            boolean agreed = "1".equals(d.settings.get("appagree")) || "1".equals(Json.str(d.user, "appagree"));
            JsonObject r = MemberApi.ok("成功");
            r.add("basedata", Json.obj("popup", agreed ? "0" : "1"));
            return r;
        });

        s.on(NetcarConfig.getAddServiceInfo, c -> {
            JsonElement data = Json.objOf(store.data, "addServices").get(c.p("code"));
            JsonObject r = MemberApi.ok("成功");
            if (data != null) r.add("data", data);
            return r;
        });

        s.on(NetcarConfig.ADD_OIL, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("url", s.baseUrl() + "/public/www/netcar/driver/add-oil.html?drivernum=" + d.drivernum());
            return r;
        });

        s.on(NetcarConfig.enterpriseOrderShow, c -> {
            c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            JsonObject r = Json.objOf(o, "enterprise").deepCopy();
            r.addProperty("status", "0000");
            return r;
        });
        s.on(NetcarConfig.cjycEnterpriseOrderShow, c -> {
            c.requireDriver();
            JsonObject r = MemberApi.ok("成功");
            for (JsonElement e : s.section("trips")) {
                JsonObject t = e.getAsJsonObject();
                if (Json.str(t, "innerorderno").equals(c.p("innerorderno"))) {
                    for (java.util.Map.Entry<String, JsonElement> f : Json.objOf(t, "enterprise").entrySet()) r.add(f.getKey(), f.getValue());
                }
            }
            return r;
        });
        s.on(NetcarConfig.cjycGateways, c -> {
            c.requireDriver();
            JsonObject r = MemberApi.ok("成功");
            r.add("gateways", Json.arrOf(store.data, "payGateways"));
            return r;
        });
        s.on(NetcarConfig.cjycCreatePayParam, c -> {
            c.requireDriver();
            JsonObject o = store.orders.get(c.p("orderno"));
            if (o == null) return MemberApi.fail("1111", "订单不存在");
            String pay = "gatewayid=" + c.p("gatewayid") + "&orderno=" + c.p("orderno") + "&amount=" + Json.str(o, "totalprice")
                    + "&qrcode=" + c.p("isQrCode");
            return MemberApi.ok(pay);
        });
    }
}
