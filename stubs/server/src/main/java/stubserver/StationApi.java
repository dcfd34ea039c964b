package stubserver;

import cn.alrolix.driver.netcar.config.NetcarConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Station (接送站, "jsz") and taxi ("czc") orders on top of the ride-hailing handlers of NetcarApi:
 * - carpool: station orders of one schedule (data file field "carpoolSchedule") carry the other order of the schedule
 *   that this driver still serves as wycCarpoolScheduleInfoVO (orderno + the schedule's way points, "lng,lat"), and
 *   the schedule as carpoolId;
 * - taxi: the fare is metered and collected in the car, so arriving at the destination ends the trip (3 → 6), with
 *   no bill in the app; a step is taken only from the status the app sent (operationType);
 * - station orders are sold at a fixed fare ("predictfee", shown when the driver confirms the fare): arriving bills
 *   that fare, not the meter.
 */
final class StationApi {
    private StationApi() {
    }

    static void register(BackendServer s) {
        Store store = s.store;
        BackendServer.Route update = s.route(NetcarConfig.updateOrderStatus);
        s.on(NetcarConfig.updateOrderStatus, c -> {
            Store.Driver d = c.driver();
            JsonObject o = store.orders.get(c.p("orderno"));
            // the taxi screens send the status they show as operationType ("4" to set off from 10): a step the order
            // already took (a second slide before the answer came) moves it no further, the answer is the order as it is
            String st = o == null ? "" : Json.str(o, "status"), op = c.p("operationType");
            if (d != null && o != null && "czc".equals(Json.str(o, "businesscode")) && d.drivernum().equals(Json.str(o, "drivernum"))
                    && !op.isEmpty() && !op.equals("10".equals(st) ? "4" : st) && !Store.in(st, Store.CANCELLED)) {
                return NetcarApi.orderReply(store, o, NetcarApi.statusName(st), "");
            }
            if (d != null && o != null && "czc".equals(Json.str(o, "businesscode")) && "3".equals(Json.str(o, "status"))
                    && d.drivernum().equals(Json.str(o, "drivernum"))) {
                String now = Store.now();
                o.addProperty("status", "6");
                o.addProperty("arrivetime", now);
                o.addProperty("finishtime", now);
                o.addProperty("paystatus", "1");
                o.addProperty("payfrom", "打表收费");
                if (!c.p("coordinate").isEmpty()) d.location = c.p("coordinate");
                return NetcarApi.orderReply(store, o, "行程结束", "行程结束，请按照打表价格收取费用");
            }
            Object r = update.handle(c);
            if (o != null && "jsz".equals(Json.str(o, "businesscode")) && "4".equals(Json.str(o, "status")) && r instanceof JsonObject) {
                double fare = Json.num(NetcarApi.bean(store, o), "predictfee", 0); // the fare the station screens show: the data file's, else the planned route's
                for (String k : new String[]{"mileagefee", "durationfee"}) o.addProperty(k, "0.00");
                o.addProperty("basifee", Store.money(fare));
                o.addProperty("totalprice", Store.money(fare));
                o.addProperty("driverfee", Store.money(fare * Json.num(store.tariff(o), "driverShare", 0.8)));
                ((JsonObject) r).add("orderInfo", NetcarApi.bean(store, o));
            }
            return carpool(store, r);
        });
        for (String path : new String[]{NetcarConfig.orderInfo, NetcarConfig.completeBilling}) {
            BackendServer.Route r = s.route(path);
            s.on(path, c -> carpool(store, r.handle(c)));
        }
    }

    /** Adds the carpool schedule to every order bean of a reply. */
    static Object carpool(Store store, Object reply) {
        if (!(reply instanceof JsonObject)) return reply;
        JsonObject r = (JsonObject) reply;
        schedule(store, r.get("orderInfo"));
        for (JsonElement list : new JsonElement[]{r.get("orderInfoList"),
                r.get("data") != null && r.get("data").isJsonObject() ? r.getAsJsonObject("data").get("orderInfoList") : null}) {
            if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) schedule(store, e);
        }
        return r;
    }

    private static void schedule(Store store, JsonElement e) {
        if (e == null || !e.isJsonObject()) return;
        JsonObject b = e.getAsJsonObject();
        String sched = Json.str(b, "carpoolSchedule");
        if (sched.isEmpty()) return;
        String other = null;
        JsonArray pickups = new JsonArray(), drops = new JsonArray();
        for (JsonObject o : store.orders.values()) {
            if (!sched.equals(Json.str(o, "carpoolSchedule")) || !Json.str(b, "drivernum").equals(Json.str(o, "drivernum"))
                    || !Store.in(Json.str(o, "status"), "10", "1", "2", "3", "4")) continue;
            if (other == null && !Json.str(o, "orderno").equals(Json.str(b, "orderno"))) other = Json.str(o, "orderno");
            pickups.add(lngLat(Json.str(o, "departstationcoordinate")));
            drops.add(lngLat(Json.str(o, "reachstationcoordinate")));
        }
        if (other == null) return;
        pickups.addAll(drops);
        JsonObject vo = new JsonObject();
        vo.addProperty("orderno", other);
        vo.add("coordinateList", pickups);
        b.add("wycCarpoolScheduleInfoVO", vo);
        b.addProperty("carpoolId", sched); // the station screens route through the schedule's stops only for an order with one
    }

    private static String lngLat(String latLng) {
        String[] p = latLng.split(",");
        return p.length == 2 ? p[1].trim() + "," + p[0].trim() : latLng;
    }
}
