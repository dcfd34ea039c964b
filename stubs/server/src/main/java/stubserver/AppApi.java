package stubserver;

import cn.alrolix.driver.app.config.UrlConfig;
import cn.alrolix.driver.user.config.UserConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** App-wide endpoints: version, agreements, parameters, push-message lists, uploads, speech, H5 pages. */
final class AppApi {
    private AppApi() {
    }

    private static final Map<String, byte[]> FILES = new HashMap<>();

    /** Keeps a file sent by the app; its address under /files/. */
    static String keep(BackendServer s, String name, byte[] bytes) {
        String id = s.nextId("F") + "-" + name;
        FILES.put(id, bytes);
        return s.baseUrl() + "/files/" + id;
    }

    /** Trip recording on or off and its interval, as the data file's "voiceRecord" sets them. */
    static JsonObject voiceSetting(BackendServer s, JsonObject r) {
        JsonObject t = Json.objOf(s.store.data, "voiceRecord");
        r.addProperty("isVoice", Json.str(t, "isVoice", "1"));
        r.addProperty("voiceInterval", (int) Json.num(t, "voiceInterval", 60));
        return r;
    }

    static void register(BackendServer s) {
        // version check (UpdateTool sends code=311): the data file's "version" for that code
        s.on("/wyc/app/version/getVersionInfo", c -> {
            JsonObject v = Json.objOf(Json.objOf(s.store.data, "versions"), c.p("code"));
            if (v.size() == 0) return MemberApi.fail("1111", "无版本信息");
            JsonObject r = MemberApi.ok("成功");
            JsonObject data = v.deepCopy();
            String url = Json.str(data, "url");
            if (url.startsWith("/")) data.addProperty("url", s.baseUrl() + url);
            r.addProperty("data", data.toString());
            return r;
        });

        // the APK named by the version info: a small archive standing in for the package
        s.onPrefix("/apk/", c -> {
            String name = c.path.substring("/apk/".length());
            java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(bo)) {
                z.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
                z.write(("Manifest-Version: 1.0\nName: " + name + "\n").getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
            return new BackendServer.Reply(200, "application/vnd.android.package-archive", bo.toByteArray());
        });

        s.on("/member/agreement", c -> {
            JsonObject a = Json.objOf(Json.objOf(s.store.data, "agreements"), c.p("agreementType"));
            JsonObject r = a.deepCopy();
            r.addProperty("status", "0000");
            return r;
        });

        // parameters by code: a JSON array of PhoneParamInfo
        s.on(UrlConfig.phoneparam, c -> {
            JsonArray r = new JsonArray();
            for (JsonElement e : s.section("phoneParams")) {
                if (c.p("code").isEmpty() || c.p("code").equals(Json.str(e.getAsJsonObject(), "code"))) r.add(e);
            }
            return r;
        });

        s.on("/wyc/app/wyc/agreement/message", c -> {
            JsonObject r = MemberApi.ok("成功");
            JsonObject all = Json.objOf(s.store.data, "agreementMessages");
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                JsonObject m = e.getValue().getAsJsonObject();
                if (c.p("type").isEmpty() || Json.str(m, "type", "0").equals(c.p("type"))) data.add(e.getKey(), m);
            }
            r.add("data", data);
            return r;
        });

        // unread push messages of a device: data = JSON array string of {extendcontent: {custom: ...}}
        s.on("/bus/interface/app/notifyMessage/queryAppNotifyMessage", c -> {
            JsonArray list = new JsonArray();
            for (Store.Driver d : s.store.drivers) {
                if (!d.devicetoken.equals(c.p("devicetoken")) || d.token.isEmpty()) continue;
                for (JsonObject m : d.messages) {
                    if (d.readMessages.containsKey(Json.str(m, "msg_id"))) continue;
                    list.add(Json.obj("extendcontent", Json.obj("custom", m.toString()).toString()));
                }
            }
            return Json.obj("code", "0000", "message", "成功", "data", list.toString());
        });

        s.on("/bus/interface/app/notifyMessage/updateAppNotifyMessageById", c -> {
            int n = 0;
            for (String id : c.p("messageids").split(",")) {
                for (Store.Driver d : s.store.drivers) {
                    for (JsonObject m : d.messages) {
                        if (Json.str(m, "msg_id").equals(id.trim())) {
                            d.readMessages.put(id.trim(), Store.now());
                            n++;
                        }
                    }
                }
            }
            return Json.obj("code", "0000", "message", "更新" + n + "条");
        });

        // message centre: the data file's operation messages (type 1 system, 2 activity) with the read marks
        s.on("/wyc/app/pushmessage/homepage", c -> {
            Store.Driver d = c.requireDriver();
            int sys = 0, act = 0;
            String sysNew = "", actNew = "";
            for (JsonObject m : messages(s, d, "")) {
                boolean unread = !"1".equals(Json.str(m, "isread"));
                if ("2".equals(Json.str(m, "type"))) {
                    if (unread) act++;
                    if (actNew.isEmpty()) actNew = Json.str(m, "title");
                } else {
                    if (unread) sys++;
                    if (sysNew.isEmpty()) sysNew = Json.str(m, "title");
                }
            }
            JsonObject r = MemberApi.ok("成功");
            r.add("data", Json.obj("systemcount", sys, "activitycount", act, "systemnewest", sysNew, "activityneweast", actNew));
            return r;
        });

        s.on("/wyc/app/pushmessage/list", c -> {
            Store.Driver d = c.requireDriver();
            List<JsonObject> all = messages(s, d, c.p("type"));
            int page = Math.max(1, parse(c.p("page"), 1));
            int size = Math.max(1, parse(c.p("pagesize"), 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
            JsonObject r = MemberApi.ok("成功");
            r.add("data", Json.obj("totalPages", (all.size() + size - 1) / size, "page", page, "pagesize", size,
                    "totalRows", all.size(), "messageList", list));
            return r;
        });

        s.on("/wyc/app/pushmessage/status", c -> {
            Store.Driver d = c.requireDriver();
            d.readMessages.put("op:" + c.p("messageid"), c.p("status"));
            if ("1".equals(c.p("status"))) d.readMessages.put("closed:" + c.p("messageid"), Store.now()); // closed on the home card
            return MemberApi.ok("成功");
        });

        // uploads (multipart): kept and served back under /files/
        BackendServer.Route upload = c -> {
            c.requireDriver();
            if (c.files.isEmpty()) return MemberApi.fail("1111", "没有收到文件");
            Map.Entry<String, byte[]> f = c.files.entrySet().iterator().next();
            String url = keep(s, c.p(f.getKey() + ".filename"), f.getValue());
            JsonObject r = MemberApi.ok("上传成功");
            r.addProperty("fileurl", url);
            r.addProperty("url", url);
            return r;
        };
        s.on(UserConfig.clockIn_picture, upload);
        s.on(UserConfig.driversVoiceUpload, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = (JsonObject) upload.handle(c);
            if ("0000".equals(Json.str(r, "status"))) {
                d.voices.add(Json.obj("url", Json.str(r, "fileurl"), "time", Store.now()));
            }
            return voiceSetting(s, r); // the app reads the setting after each upload too
        });
        s.on(UserConfig.driversVoiceIfVoice, c -> {
            Store.Driver d = c.requireDriver();
            return voiceSetting(s, Json.obj("status", "0000", "uploaded", d.voices.size()));
        });
        s.onPrefix("/files/", c -> {
            byte[] b = FILES.get(c.path.substring("/files/".length()));
            if (b == null) return new BackendServer.Reply(404, "text/plain", new byte[0]);
            return new BackendServer.Reply(200, "application/octet-stream", b);
        });

        // text to speech (GlobalUrlConfig.DOWN_LOAD_URL): a WAV whose length follows the text
        s.on("/wyc/app/voice/text2audio", c -> new BackendServer.Reply(200, "audio/wav", wav(c.p("text"))));

        s.on("/wyc/app/order/savedriverspeeding", c -> {
            c.requireDriver();
            JsonObject o = s.store.orders.get(c.p("orderno"));
            if (o != null) {
                JsonArray sp = Json.arrOf(o, "speeding");
                o.add("speeding", sp);
                sp.add(Json.obj("coordinate", c.p("coordinate"), "speed", c.p("speed"), "limitspeed", c.p("limitspeed")));
            }
            return MemberApi.ok("成功");
        });

        // cities by first letter or by name (the picker sends what is typed as `letter`)
        s.on(UserConfig.listCityByLetter, c -> {
            Map<String, JsonArray> byLetter = new java.util.TreeMap<>(); // A to Z, as the picker's index runs
            for (JsonElement e : s.section("cities")) {
                JsonObject city = e.getAsJsonObject();
                String letter = Json.str(city, "letter", "#").toUpperCase();
                if (!c.p("letter").isEmpty() && !c.p("letter").equalsIgnoreCase(letter)
                        && !Json.str(city, "cityname").contains(c.p("letter"))) continue;
                byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(city);
            }
            JsonObject map = new JsonObject();
            byLetter.forEach(map::add);
            return Json.obj("status", "0000", "message", "成功", "businessType", "wyc", "iscoodinatecovertor", "0",
                    "letterCityMap", map);
        });

        // vehicle brands, types and colours from the data file
        s.on(UserConfig.listBrand, c -> {
            Map<String, JsonArray> byLetter = new java.util.TreeMap<>();
            for (JsonElement e : s.section("vehicleBrands")) {
                JsonObject b = e.getAsJsonObject();
                byLetter.computeIfAbsent(Json.str(b, "zimu", "#"), k -> new JsonArray())
                        .add(Json.pick(b, "id", "brandname", "brand_logo"));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byLetter.entrySet()) list.add(Json.obj("zimu", e.getKey(), "list", e.getValue()));
            return Json.obj("status", "0000", "vehiclebrandList", list);
        });
        s.on(UserConfig.searchBrandType, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.section("vehicleBrands")) {
                JsonObject b = e.getAsJsonObject();
                if (!Json.str(b, "id").equals(c.p("brand_id"))) continue;
                for (JsonElement t : Json.arrOf(b, "types")) list.add(t);
            }
            JsonArray groups = new JsonArray();
            if (list.size() > 0) groups.add(Json.obj("zimu", "#", "list", list));
            return Json.obj("status", "0000", "vehiclebrandTypeList", groups);
        });
        s.on(UserConfig.searchBrandColor, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.section("vehicleColors")) list.add(Json.obj("value", e.getAsString()));
            return Json.obj("status", "0000", "dictionaries", list);
        });

        // H5 pages the app opens in its WebView: a small page naming what was asked
        s.onPrefix("/public/www/", c -> {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + c.path + "</title></head><body><h3>"
                    + c.path.substring(c.path.lastIndexOf('/') + 1) + "</h3><p>" + c.params.keySet() + "</p></body></html>";
            return new BackendServer.Reply(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The data file's operation messages for the driver, newest first, with the driver's read marks. */
    static List<JsonObject> messages(BackendServer s, Store.Driver d, String type) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : s.section("messages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (!type.isEmpty() && !type.equals(Json.str(m, "type", "1"))) continue;
            if (Json.str(m, "url").startsWith("/")) m.addProperty("url", s.baseUrl() + Json.str(m, "url")); // a page of this host
            String read = d.readMessages.get("op:" + Json.str(m, "messageid"));
            if (read != null) m.addProperty("isread", "1");
            else if (!m.has("isread")) m.addProperty("isread", "0");
            r.add(m);
        }
        r.sort((a, b) -> Json.str(b, "sendtime").compareTo(Json.str(a, "sendtime")));
        return r;
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** 8 kHz 8-bit mono WAV, 0.15 s of a quiet tone per character. */
    static byte[] wav(String text) {
        int rate = 8000;
        int n = Math.max(1, text.length()) * rate * 15 / 100;
        byte[] pcm = new byte[n];
        for (int i = 0; i < n; i++) pcm[i] = (byte) (128 + 20 * Math.sin(2 * Math.PI * 440 * i / rate));
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        h.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        h.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        bo.write(h.array(), 0, 44);
        bo.write(pcm, 0, n);
        return bo.toByteArray();
    }
}
