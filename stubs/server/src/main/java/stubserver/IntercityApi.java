package stubserver;

import cn.alrolix.driver.netcar.config.NetcarConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Intercity trips as the driver's trip screens read them (registered after GroupApi, whose trip model it uses):
 * the trajectory/status answer in the app's PassengerInfoBean wire names, the drop-off refused while the passenger
 * has not paid ("4444"), the minutes to the next stop, the trip summary per passenger, and payment collection for a
 * passenger order (gateways from "payGateways", pay parameters, and whether the passenger paid: "passengerPays"
 * false on the passenger makes the payment fail).
 */
final class IntercityApi {
    private IntercityApi() {
    }

    static final String CJ = GroupApi.CJ;

    /** The trip and passenger of a passenger order number, or null. */
    static JsonObject[] passenger(BackendServer s, String orderno) {
        for (JsonElement e : Json.arrOf(s.store.data, "trips")) {
            for (JsonElement p : Json.arrOf(e.getAsJsonObject(), "passengers")) {
                if (Json.str(p.getAsJsonObject(), "orderno").equals(orderno)) {
                    return new JsonObject[]{e.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The passengers this driver dropped off, as the trip summary counts them: when (finishtime) and the driver's fee. */
    static java.util.List<JsonObject> droppedOff(BackendServer s, Store.Driver d) {
        java.util.List<JsonObject> r = new java.util.ArrayList<>();
        double share = Json.num(Json.objOf(s.store.data, "tariff"), "driverShare", 0.8);
        for (JsonObject t : GroupApi.trips(s, d)) {
            for (JsonElement e : Json.arrOf(t, "passengers")) {
                JsonObject p = e.getAsJsonObject();
                if (GroupApi.op(p) == 7) r.add(Json.obj("finishtime", Json.str(p, "arrivetime"), "driverfee", Store.money(Json.num(p, "totalprice", 0) * share)));
            }
        }
        return r;
    }

    static boolean paid(JsonObject p) {
        return (int) Json.num(p, "paystatus", 0) == 1;
    }

    /** What the slider offers next, and the title, per passenger step. */
    static String action(int op) {
        switch (op) {
            case 0: return "出发去接乘客";
            case 1: return "到达上车点";
            case 3: return "乘客已上车";
            case 9:
            case 4: return "开始行程";
            case 5: return "即将到达下车点";
            case 6: return "乘客已下车";
            default: return "已送达";
        }
    }

    static String title(int op) {
        switch (op) {
            case 0: return "等待接驾";
            case 1: return "接驾中";
            case 3: return "等待乘客上车";
            case 9:
            case 4: return "等待开始行程";
            case 5:
            case 6: return "行程中";
            default: return "到达目的地";
        }
    }

    /** GroupApi's passenger info in the names the app's PassengerInfoBean reads, with what each passenger shows. */
    static JsonObject trajectory(BackendServer s, JsonObject t, String voice, String chosen) {
        JsonObject g = GroupApi.passengerInfo(s, t, voice);
        JsonArray list = Json.arrOf(g, "orderList");
        int index = (int) Json.num(g, "index", 0);
        for (int i = 0; i < list.size(); i++) {
            JsonObject v = list.get(i).getAsJsonObject();
            int op = GroupApi.op(v);
            if (Json.str(v, "orderno").equals(chosen)) index = i;
            v.addProperty("orderOperationTypeVal", action(op));
            v.addProperty("titletext", title(op));
            v.addProperty("isClick", op == 7 ? 0 : 1);
            v.addProperty("userpay", Json.str(v, "totalprice"));
            v.addProperty("departtime", Json.str(t, "departtime"));
            v.addProperty("startname", Json.str(t, "startname"));
            v.addProperty("reachname", Json.str(t, "reachname"));
            v.addProperty("scheduleName", Json.str(t, "scheduleName"));
            v.addProperty("thirdgroupno", Json.str(t, "groupid"));
            v.addProperty("ischat", Json.str(t, "groupid").isEmpty() ? "0" : "1");
            v.add("showDetails", op == 0 ? Store.strings("预估里程-", "预计行驶-")
                    : op <= 3 ? Store.strings("距离-", "预计行驶-") : Store.strings("剩余-", "预计行驶-"));
        }
        JsonObject r = Json.obj("status", "0000", "message", voice.isEmpty() ? "成功" : voice);
        r.add("orderlist", list);
        r.add("forthlist", g.get("startPointList"));
        r.add("backlist", g.get("endPointList"));
        r.addProperty("index", index);
        r.addProperty("currentorderno", list.size() > index ? Json.str(list.get(index).getAsJsonObject(), "orderno") : "");
        for (String k : new String[]{"innerorderno", "drivernum", "businessType", "isover", "voiceMsg", "totalslogan"}) {
            r.add(k, g.get(k));
        }
        r.addProperty("forthorback", (int) Json.num(t, "forthorback", 0));
        r.addProperty("navigationstrategy", Json.str(t, "navigationstrategy", "10"));
        r.addProperty("isactivecancel", Json.str(t, "groupid").isEmpty() ? "0" : "1");
        return r;
    }

    /**
     * A trip not yet over as a row of the home's unfinished-order list (UnfinishedOrderVO): a passenger dropped off
     * but not yet paid makes the row open the payment (jumppay "1", orderno the passenger's order).
     */
    static JsonObject unfinishedVO(JsonObject t) {
        JsonObject v = Json.pick(t, "innerorderno", "orderno", "businesscode", "groupmodel", "scheduleName");
        int st = (int) Json.num(t, "status", 2);
        v.addProperty("status", st);
        v.addProperty("statusName", GroupApi.tripStatusName(st));
        v.addProperty("operationType", String.valueOf((int) Json.num(t, "operationType", 0)));
        v.addProperty("departstationname", Json.str(t, "startaddress"));
        v.addProperty("reachstationname", Json.str(t, "reachaddress"));
        v.addProperty("showLabelName", Json.str(t, "scheduleName"));
        v.addProperty("showLabelText", Json.str(t, "passengernum") + "人");
        v.addProperty("passengernum", Json.str(t, "passengernum"));
        v.addProperty("thirdgroupno", Json.str(t, "groupid"));
        String depart = Json.str(t, "departtime");
        if (depart.length() >= 16) {
            v.addProperty("appointDate", depart.substring(0, 10));
            v.addProperty("appointTime", depart.substring(11, 16));
        }
        v.addProperty("jumppay", "0");
        for (JsonElement e : Json.arrOf(t, "passengers")) {
            JsonObject p = e.getAsJsonObject();
            if (GroupApi.op(p) == 6 && !paid(p)) {
                v.addProperty("jumppay", "1");
                v.addProperty("orderno", Json.str(p, "orderno"));
                v.addProperty("userpay", Json.str(p, "totalprice"));
                v.addProperty("passengerphone", Json.str(p, "passengerphone"));
                break;
            }
        }
        return v;
    }

    /**
     * A trip dispatched to the driver (push 104/601) as the order offer (OrderInfo) the home's popup shows: the trip's
     * stations, departure, whole distance and people; confirming it reloads the home's list, where the trip's row opens it.
     */
    static JsonObject offer(BackendServer s, JsonObject t, String from) {
        double toStart = NetcarApi.kmFrom(from, Json.str(t, "origin"));
        double road = Store.km(Json.str(t, "origin"), Json.str(t, "destination")) * Json.num(Json.objOf(s.store.data, "tariff"), "roadFactor", 1.3);
        JsonObject data = Json.obj("orderno", Json.str(t, "innerorderno"), "businesscode", Json.str(t, "businesscode"),
                "departstationname", Json.str(t, "startaddress"), "reachstationname", Json.str(t, "reachaddress"),
                "startname", Json.str(t, "startaddress"), "timeEffectType", "2", "status", String.valueOf((int) Json.num(t, "status", 2)),
                "serviceTypeName", "预约单", "firstLabelText", Json.str(t, "departtime"),
                "secondLabelText", String.format(Locale.US, "全程%.1f公里", road),
                "startLabelText", String.format(Locale.US, "距您%.1f公里", toStart), "endLabelText", "",
                "buttonText", "查看订单", "validTime", Json.str(s.store.data, "grabSeconds", "15"),
                "voiceMsg", String.format(Locale.US, "预约单，从%s到%s，距您%.1f公里", Json.str(t, "startaddress"), Json.str(t, "reachaddress"), toStart));
        data.add("showDetails", Store.strings("乘客-" + Json.str(t, "passengernum") + "人", "类型-预约单"));
        JsonObject r = MemberApi.ok("成功");
        r.add("data", data);
        return r;
    }

    /** The next whole-trip step of the older screens: 1 set off to pick up, 2 all picked up and away, 3 end the trip. */
    static String nextStep(JsonObject t) {
        int least = 7, most = 0;
        for (JsonElement e : Json.arrOf(t, "passengers")) {
            int op = GroupApi.op(e.getAsJsonObject());
            least = Math.min(least, op == 9 ? 4 : op);
            most = Math.max(most, op);
        }
        return least >= 5 ? "3" : most >= 1 ? "2" : "1";
    }

    static JsonObject myTrip(BackendServer.Call c, BackendServer s, Store.Driver d) {
        JsonObject g = GroupApi.group(s, c.p("thirdinnerorderno")); // the zdd screens name the trip by its group (行程中查询)
        JsonObject t = GroupApi.trip(s, !c.p("innerorderno").isEmpty() ? c.p("innerorderno")
                : g != null ? Json.str(g, "innerorderno") : c.p("thirdinnerorderno"));
        return t != null && Json.str(t, "drivernum").equals(d.drivernum()) ? t : null;
    }

    /** The older screens move the whole trip: 1 set off to pick up, 2 all aboard and under way, 3 all dropped off. */
    static JsonObject wholeTrip(JsonObject t, String operationType) {
        JsonArray ps = Json.arrOf(t, "passengers");
        String voice;
        switch (operationType) {
            case "1":
                for (JsonElement e : ps) if (GroupApi.op(e.getAsJsonObject()) == 0) e.getAsJsonObject().addProperty("orderOperationType", 1);
                t.addProperty("status", 3);
                voice = "已开始接驾";
                break;
            case "2":
                for (JsonElement e : ps) e.getAsJsonObject().addProperty("orderOperationType", 5);
                t.addProperty("status", 4);
                voice = "接驾完成，行程开始";
                break;
            case "3":
                for (JsonElement e : ps) {
                    JsonObject p = e.getAsJsonObject();
                    if (!paid(p)) {
                        JsonObject r = MemberApi.fail("2222", "乘客" + Json.str(p, "passengername") + "尚未支付车费，请先向乘客收款");
                        r.add("unpayCJYCOrder", Json.obj("orderno", Json.str(p, "orderno"), "userpay", Json.str(p, "totalprice"),
                                "passengerphone", Json.str(p, "passengerphone")));
                        return r;
                    }
                }
                for (JsonElement e : ps) {
                    e.getAsJsonObject().addProperty("orderOperationType", 7);
                    e.getAsJsonObject().addProperty("arrivetime", Store.now());
                }
                t.addProperty("status", 6);
                t.addProperty("finishtime", Store.now());
                voice = "行程已结束";
                break;
            default:
                return MemberApi.fail("1111", "订单状态不正确");
        }
        t.addProperty("operationType", Integer.parseInt(operationType));
        JsonObject r = MemberApi.ok(voice);
        r.add("orderInfo", GroupApi.schedule(t));
        return r;
    }

    static void register(BackendServer s) {
        s.on(CJ + "getTripTrajectory", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject t = myTrip(c, s, d);
            if (t == null) return MemberApi.fail("2222", "行程不存在");
            if (!c.p("driverorigin").isEmpty()) d.location = c.p("driverorigin");
            return trajectory(s, t, "", "true".equals(c.p("isClick")) ? c.p("orderno") : "");
        });

        // one step of the passenger the app names; the drop-off waits until that passenger has paid
        s.on(CJ + "updateOrderStatus", c -> {
            Store.Driver d = c.requireDriver();
            JsonObject t = myTrip(c, s, d);
            if (t == null) return MemberApi.fail("2222", "行程不存在");
            if (!c.params.containsKey("groupmodel") && !c.params.containsKey("orderno")) return wholeTrip(t, c.p("operationType"));
            JsonObject[] tp = passenger(s, c.p("orderno"));
            JsonObject p = tp != null && tp[0] == t ? tp[1] : null;
            if (p != null && GroupApi.op(p) == 6 && !paid(p)) {
                JsonObject r = trajectory(s, t, "", c.p("orderno"));
                r.addProperty("status", "4444");
                r.addProperty("message", "乘客" + Json.str(p, "passengername") + "尚未支付车费，请先向乘客收款");
                return r;
            }
            String voice = GroupApi.step(t, c.p("orderno"));
            if (voice.startsWith("!")) {
                JsonObject r = trajectory(s, t, "", "");
                r.addProperty("status", "3333");
                r.addProperty("message", voice.substring(1));
                return r;
            }
            return trajectory(s, t, voice, "");
        });

        // the older pick-up screen also lists the passengers still to pay
        BackendServer.Route passengerInfo = s.route(CJ + "getPassengerInfo");
        s.on(CJ + "getPassengerInfo", c -> {
            Object r = passengerInfo.handle(c);
            JsonObject t = GroupApi.trip(s, c.p("innerorderno"));
            if (t != null && r instanceof JsonObject && "0000".equals(Json.str((JsonObject) r, "status"))) {
                JsonArray unpaid = new JsonArray();
                for (JsonElement e : Json.arrOf(t, "passengers")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!paid(p) && GroupApi.op(p) >= 5) unpaid.add(Json.obj("orderno", Json.str(p, "orderno"),
                            "userpay", Json.str(p, "totalprice"), "passengerphone", Json.str(p, "passengerphone")));
                }
                ((JsonObject) r).add("unpayCJYCOrderList", unpaid);
                // each passenger row shows the trip's schedule and the driver's car type
                Store.Driver driver = s.store.driverByNum(Json.str(t, "drivernum"));
                for (JsonElement e : Json.arrOf((JsonObject) r, "passengerList")) {
                    JsonObject v = e.getAsJsonObject();
                    v.addProperty("scheduleName", Json.str(t, "scheduleName"));
                    v.addProperty("scheduleflag", Json.str(t, "scheduleflag"));
                    v.addProperty("vehicletypename", driver == null ? "" : Json.str(driver.profile(), "vehicletypename"));
                }
                ((JsonObject) r).addProperty("operationType", nextStep(t));
            }
            return r;
        });

        // the older trip list: a booked (groupmodel 1) trip not yet over carries its next whole-trip step, which the list
        // opens in the older detail (1-3); an ended (or cancelled) trip keeps 0 and opens the summary
        BackendServer.Route orderList = s.route(CJ + "getOrderList0");
        s.on(CJ + "getOrderList0", c -> {
            Object r = orderList.handle(c);
            if (r instanceof JsonObject) {
                for (JsonElement e : Json.arrOf((JsonObject) r, "orderList")) {
                    JsonObject t = GroupApi.trip(s, Json.str(e.getAsJsonObject(), "innerorderno"));
                    if (t != null && "1".equals(Json.str(t, "groupmodel")) && Json.num(t, "status", 2) < 6) {
                        e.getAsJsonObject().addProperty("operationType", Integer.parseInt(nextStep(t)));
                    }
                }
            }
            return r;
        });

        // the older trip detail: the times of the trip, and an ended trip under the status it reads as over (5)
        BackendServer.Route detail = s.route(CJ + "orderInfo0");
        s.on(CJ + "orderInfo0", c -> {
            Object r = detail.handle(c);
            JsonObject t = GroupApi.trip(s, c.p("innerorderno"));
            if (t != null && r instanceof JsonObject && ((JsonObject) r).has("orderInfo")) {
                JsonObject info = ((JsonObject) r).getAsJsonObject("orderInfo");
                if (Json.num(t, "status", 2) == 6) info.addProperty("status", 5);
                info.addProperty("sendtimestr", Json.str(t, "sendtime", Json.str(t, "departtime")));
                if (Json.num(t, "status", 2) >= 3) info.addProperty("taketimestr", Json.str(t, "departtime"));
                info.addProperty("realstarttimestr", Json.str(t, "departtime"));
                info.addProperty("realendtimestr", Json.str(t, "finishtime"));
            }
            return r;
        });

        // estimatehour is read by the app as minutes; with no driverorigin (the detail has no driver point until a step
        // or a reload) the driver's last reported place is used
        s.on(CJ + "getDistanceAndDate", c -> {
            Store.Driver d = c.requireDriver();
            double km = NetcarApi.kmFrom(c.p("driverorigin").isEmpty() ? d.location : c.p("driverorigin"), c.p("origin"));
            double road = km * Json.num(Json.objOf(s.store.data, "tariff"), "roadFactor", 1.3);
            JsonObject r = MemberApi.ok("成功");
            r.addProperty("estimaterangekm", String.format(Locale.US, "%.1f", road));
            r.addProperty("estimatehour", Math.round(road / 60.0 * 60));
            return r;
        });

        // the trip summary: one entry per passenger of the trip
        BackendServer.Route orderInfo = s.route(NetcarConfig.orderInfo);
        s.on(NetcarConfig.orderInfo, c -> {
            JsonObject t = s.store.orders.containsKey(c.p("orderno")) ? null : GroupApi.trip(s, c.p("orderno"));
            if (t == null) return orderInfo.handle(c);
            c.requireDriver();
            JsonArray list = new JsonArray();
            double count = 0;
            double share = Json.num(Json.objOf(s.store.data, "tariff"), "driverShare", 0.8);
            for (JsonElement e : Json.arrOf(t, "passengers")) {
                JsonObject p = e.getAsJsonObject();
                boolean over = GroupApi.op(p) == 7;
                boolean cancelled = !over && Json.num(t, "status", 2) == 7; // a cancelled trip's passenger not yet dropped off reads as 用户取消 (6)
                double fee = Json.num(p, "totalprice", 0) * share;
                count += over ? fee : 0;
                JsonObject b = Json.pick(p, "orderno", "passengername", "passengerphone", "totalprice", "startaddress", "reachaddress");
                b.addProperty("businesscode", Json.str(t, "businesscode"));
                b.addProperty("status", over ? "5" : cancelled ? "6" : "3");
                b.addProperty("statusname", over ? "行程结束" : cancelled ? GroupApi.tripStatusName(7) : "行程中");
                b.addProperty("statustext", over ? "乘客已于" + Json.str(p, "arrivetime") + "送达" : cancelled ? "行程已取消" : "乘客尚未送达");
                b.addProperty("showLabelName", Json.str(t, "scheduleName", "城际拼车"));
                b.addProperty("showLabelText", Json.str(p, "passengernum", "1") + "人");
                b.addProperty("paystatusname", paid(p) ? "已支付" : "未支付");
                b.addProperty("driverfee", Store.money(fee));
                b.add("feeDetail", Json.arr(java.util.Collections.singletonList(Json.obj("title", "车费",
                        "value", Json.obj("template", "%s元", "content", Store.strings(Json.str(p, "totalprice"))), "status", "1"))));
                list.add(b);
            }
            return Json.obj("status", "0000", "message", "成功",
                    "data", Json.obj("orderInfoList", list, "driverfeecount", Store.money(count)));
        });

        // ---- collecting a passenger's fare
        BackendServer.Route gateways = s.route(NetcarConfig.cjycGateways);
        s.on(NetcarConfig.cjycGateways, c -> {
            c.requireDriver();
            if (passenger(s, c.p("orderno")) == null && !s.store.orders.containsKey(c.p("orderno"))) {
                return MemberApi.fail("1111", "订单不存在");
            }
            JsonArray inApp = new JsonArray(), qr = new JsonArray();
            for (JsonElement e : Json.arrOf(s.store.data, "payGateways")) {
                ((int) Json.num(e.getAsJsonObject(), "isQrCode", 0) == 1 ? qr : inApp).add(e);
            }
            return Json.obj("status", "0000", "message", "成功", "gatewayList", inApp, "qrGatewayList", qr);
        });
        BackendServer.Route payParam = s.route(NetcarConfig.cjycCreatePayParam);
        s.on(NetcarConfig.cjycCreatePayParam, c -> {
            c.requireDriver();
            JsonObject[] tp = passenger(s, c.p("orderno"));
            if (tp == null) return payParam.handle(c);
            JsonObject p = tp[1];
            if (paid(p)) return MemberApi.fail("2222", "乘客已支付，无需重复收款");
            JsonObject gw = null;
            for (JsonElement e : Json.arrOf(s.store.data, "payGateways")) {
                if (Json.str(e.getAsJsonObject(), "id").equals(c.p("gatewayid"))) gw = e.getAsJsonObject();
            }
            if (gw == null) return MemberApi.fail("1111", "支付通道不存在");
            String amount = Json.str(p, "totalprice");
            p.addProperty("payway", Json.str(gw, "paytradenameval"));
            p.addProperty("payrequested", true);
            String orderno = Json.str(p, "orderno");
            if ("1".equals(c.p("isQrCode"))) {
                return MemberApi.ok(s.baseUrl() + "/pay/qr?gatewayid=" + Json.str(gw, "id") + "&orderno=" + orderno + "&amount=" + amount);
            }
            if ("6".equals(c.p("paytradename"))) {
                return MemberApi.ok(Json.obj("appId", "wx-stand-in", "partnerId", "1900000109", "prepayId", "wx" + orderno,
                        "packageValue", "Sign=WXPay", "nonceStr", Long.toHexString(System.nanoTime()),
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in").toString());
            }
            return MemberApi.ok(URLEncoder.encode("out_trade_no=" + orderno + "&total_amount=" + amount, StandardCharsets.UTF_8));
        });
        // the passenger pays once a pay code was made for the order (unless the data file says the payment fails)
        BackendServer.Route payStatus = s.route(NetcarConfig.paystatus);
        s.on(NetcarConfig.paystatus, c -> {
            JsonObject[] tp = passenger(s, c.p("orderno"));
            if (tp == null) return payStatus.handle(c);
            c.requireDriver();
            JsonObject p = tp[1];
            if (!paid(p) && !p.has("payrequested")) {
                return Json.obj("status", "1111", "message", "乘客尚未支付", "userpay", Json.str(p, "totalprice"));
            }
            if (!paid(p) && "false".equals(Json.str(p, "passengerPays"))) {
                p.remove("payrequested");
                return Json.obj("status", "3333", "message", "乘客支付失败", "userpay", Json.str(p, "totalprice"));
            }
            if (!paid(p)) {
                p.addProperty("paystatus", 1);
                p.addProperty("payfrom", Json.str(p, "payway"));
                p.addProperty("paytime", Store.now());
            }
            return Json.obj("status", "0000", "message", "乘客已支付", "payfrom", Json.str(p, "payfrom", "线上支付"),
                    "userpay", Json.str(p, "totalprice"),
                    "infoText", "本单收入" + Store.money(Json.num(p, "totalprice", 0) * 0.8) + "元");
        });
    }
}
