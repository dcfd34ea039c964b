package stubserver;

import cn.alrolix.driver.app.config.UrlConfig;
import cn.alrolix.driver.user.config.UserConfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import javax.crypto.Cipher;

/** Accounts: the RSA key, logins, SMS codes, passwords, profile and registration data. */
final class MemberApi {
    private MemberApi() {
    }

    static final String RSA_PATH = "/wyc/drivermember/useraction/getrsadata";

    /** Envelope of the member endpoints: boolean status. */
    static JsonObject yes(String message, Object data) {
        return Json.obj("status", true, "code", "0000", "message", message, "data", data);
    }

    static JsonObject no(String message) {
        return Json.obj("status", false, "code", "2222", "message", message);
    }

    /** An 18-digit ID number's sex: its 17th digit, even for a woman. */
    static boolean female(String idcard) {
        return (idcard.charAt(16) - '0') % 2 == 0;
    }

    /** Envelope "0000" of the other endpoints. */
    static JsonObject ok(String message) {
        return Json.obj("status", "0000", "code", "0000", "message", message);
    }

    static JsonObject fail(String status, String message) {
        return Json.obj("status", status, "code", status, "message", message);
    }

    /** Hex(RSA(secret)) as the app sends it (maybe still URL-encoded) → the secret, or null. */
    static String decrypt(BackendServer s, String sent) {
        try {
            String hex = sent.contains("%") ? URLDecoder.decode(sent, "UTF-8") : sent;
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, s.rsa.getPrivate());
            return new String(c.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static void register(BackendServer s) {
        // RSA public key: modulus and exponent in hex, as RSAUtil.getPublicKey reads them ("empoent" is the app's key)
        s.on(RSA_PATH, c -> {
            RSAPublicKey pub = (RSAPublicKey) s.rsa.getPublic();
            JsonObject key = Json.obj("module", pub.getModulus().toString(16), "empoent",
                    pub.getPublicExponent().toString(16));
            return yes("成功", key.toString());
        });

        s.on(UserConfig.userLogin, c -> {
            Store.Driver d = s.store.driverByPhone(c.p("phone"));
            String password = decrypt(s, c.p("password"));
            if (password == null) return no("密码解密失败，请重试");
            if (d != null && Json.str(d.user, "password").isEmpty()) return no("您的账号未设置过密码，请先设置密码");
            if (d == null || !password.equals(Json.str(d.user, "password"))) return no("手机号或密码错误");
            if ("1".equals(Json.str(d.user, "sealed"))) return fail("FH", "您的账号已被封停，请联系客服");
            return yes("登录成功", login(s, d, c.p("devicetoken")));
        });

        s.on(UserConfig.dynamicLogin, c -> {
            String phone = c.p("user.phone");
            if (!s.store.checkSms(phone, "DYNAMIC_PASSWORD", c.p("dynamiccode"), true)) return no("验证码错误或已过期");
            Store.Driver d = s.store.driverByPhone(phone);
            if (d == null) d = s.store.register(phone); // 未注册的手机号验证后自动创建账户（待注册资料）
            return yes("登录成功", login(s, d, c.p("devicetoken")));
        });

        // one-key login: the carriers' gateway that turns the token into a phone is not here
        s.on(UserConfig.flashmobileLogin, c -> no("闪验登录失败!"));

        // SMS code: the app proves the request with "!!!!" + Base64(phone + host part)
        s.on(UserConfig.sendMessage, c -> {
            String phone = c.p("phone");
            String proof = c.p("verifycode");
            boolean valid = false;
            if (proof.startsWith("!!!!")) {
                try {
                    String plain = new String(Base64.getMimeDecoder().decode(proof.substring(4)), StandardCharsets.UTF_8);
                    valid = plain.startsWith(phone);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (!phone.matches("1\\d{10}")) return no("请输入正确的手机号");
            if (!valid) return no("非法请求");
            String type = c.p("messagetype");
            Store.Driver d = s.store.driverByPhone(phone);
            if (d == null && "FORGET_PASSWORD".equals(type)) return no("该手机号尚未注册");
            s.store.sendSms(phone, type);
            return yes("验证码已发送", "");
        });

        // a checked FORGET_PASSWORD code is used up here: the app then sends updatepassword with an empty oldpassword
        s.on(UserConfig.verifyMessage, c -> {
            boolean forget = "FORGET_PASSWORD".equals(c.p("messagetype"));
            if (!s.store.checkSms(c.p("phone"), c.p("messagetype"), c.p("dynamiccode"), forget)) return no("验证码错误");
            Store.Driver d = s.store.driverByPhone(c.p("phone"));
            if (forget && d != null) d.user.addProperty("resetVerifiedAt", System.currentTimeMillis());
            return yes("验证成功", "");
        });

        // forgotten password (oldpassword = the SMS code) or change (oldpassword = the current password)
        s.on(UserConfig.updatePassword, c -> {
            Store.Driver d = s.store.driverByPhone(c.p("phone"));
            if (d == null) return no("该手机号尚未注册");
            String old = c.p("oldpassword");
            long verifiedAt = d.user.has("resetVerifiedAt") ? d.user.get("resetVerifiedAt").getAsLong() : 0;
            boolean allowed = s.store.checkSms(d.phone(), "", old, true)
                    || (!old.isEmpty() && old.equals(Json.str(d.user, "password")))
                    || (old.isEmpty() && System.currentTimeMillis() - verifiedAt < 10 * 60 * 1000L); // code checked before
            if (allowed) d.user.remove("resetVerifiedAt");
            if (!allowed) return no("验证码错误或原密码不正确");
            String n = decrypt(s, c.p("newpassword"));
            String confirm = decrypt(s, c.p("confirmpassword"));
            if (n == null || confirm == null) return no("密码解密失败，请重试");
            if (!n.equals(confirm)) return no("两次输入的密码不一致");
            if (n.length() < 6) return no("密码至少6位");
            d.user.addProperty("password", n);
            return yes("密码设置成功", "");
        });

        s.on(UrlConfig.driverchpassword, c -> {
            Store.Driver d = c.requireDriver();
            if (!c.p("oldpassword").equals(Json.str(d.user, "password"))) return fail("1111", "原密码不正确");
            if (!c.p("newpassword").equals(c.p("confirm"))) return fail("1111", "两次输入的密码不一致");
            d.user.addProperty("password", c.p("newpassword"));
            JsonObject r = ok("修改成功");
            d.token = java.util.UUID.randomUUID().toString().replace("-", "");
            r.addProperty("drivertoken", d.token);
            return r;
        });

        BackendServer.Route logout = c -> {
            Store.Driver d = c.driver();
            if (d != null) {
                d.online = false;
                d.token = "";
                d.devicetoken = ""; // the device no longer gets this account's pushes
            }
            // logout names its businessType; the account menu's "注销账号" sends none: the submitted data is cleared
            if (d != null && c.p("businessType").isEmpty()) {
                d.user.add("profile", new JsonObject());
                d.user.add("documents", new JsonObject());
                d.user.addProperty("iscancellation", "1");
                return ok("账号已注销");
            }
            return ok("已退出");
        };
        s.on(UrlConfig.driverlogout, logout);
        s.on(UserConfig.driverlogout, logout);

        s.on(UrlConfig.alipayAuthParameter, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = ok("成功");
            r.addProperty("infoStr", "apiname=com.alipay.account.auth&app_id=" + Json.str(s.store.data.getAsJsonObject("alipay"), "appid")
                    + "&target_id=" + d.drivernum());
            return r;
        });

        s.on(UserConfig.reviewprogress, c -> {
            Store.Driver d = c.requireDriver();
            return yes("成功", Json.obj("approvalstatus", Json.str(d.user, "approvalstatus")).toString());
        });

        s.on(UserConfig.userinfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject data = d.profile().deepCopy();
            data.addProperty("approvalstatus", Json.str(d.user, "approvalstatus"));
            data.addProperty("drivername", Json.str(d.user, "drivername"));
            data.addProperty("driverphone", d.phone());
            return yes("成功", data);
        });

        s.on(UserConfig.updateuserinfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject p = d.profile();
            d.user.add("profile", p);
            copy(c, p, "user.emergencycontact", "emergencycontact");
            copy(c, p, "user.emergencytel", "emergencytel");
            copy(c, p, "serviceCity", "city");
            return yes("保存成功", "");
        });

        s.on(UserConfig.driversUserinfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = yes("成功", null);
            r.addProperty("driverOnline", d.online);
            r.addProperty("dispatchstatus", s.store.unfinished(d) != null);
            r.addProperty("driveraccount", !Json.str(d.profile(), "walletMoney", "0").equals("0"));
            return r;
        });

        s.on(UserConfig.getSystemParameter, c -> {
            JsonObject r = ok("成功");
            r.add("data", Json.objOf(s.store.data, "systemParameter"));
            return r;
        });

        s.on(UserConfig.getGDaddress, c -> Json.obj("code", "0000", "status", "0000", "message", "成功", "data",
                Json.obj("url", s.baseUrl() + "/public/www/netcar/driver/driver-information/driver-index.html")));

        s.on(UserConfig.ifCancel, c -> {
            java.util.Map<String, JsonObject> orders = s.store.orders;
            JsonObject o = orders.get(c.p("orderno"));
            String st = o == null ? "" : Json.str(o, "status");
            boolean cancellable = Store.in(st, "10", "1", "2");
            return Json.obj("status", "0000", "isactive", cancellable ? "1" : "0", "isreassign", cancellable ? "1" : "0");
        });

        // what is still to complete: one entry a document (dataType as the app numbers them), status = its audit
        // state ("0" in review, "1" passed, "2" rejected), "3" when never submitted
        s.on(UserConfig.perfectMessage, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject r = ok("成功");
            for (java.util.Map.Entry<String, JsonElement> e : d.profile().entrySet()) r.add(e.getKey(), e.getValue());
            String[][] types = {{"1", "cardinfo"}, {"2", "driverlicense"}, {"3", "netcarlicense"}, {"4", "driverpermit"},
                    {"5", "trafficelicense"}, {"6", "insruceinfo"}, {"8", "vaccininfo"}, {"9", "emergencycontact"}};
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            JsonObject docs = Json.objOf(d.user, "documents");
            for (String[] t : types) {
                JsonObject doc = Json.objOf(docs, t[1]);
                String status = doc.size() == 0 ? "3" : Json.str(doc, "auditstatus", "1");
                list.add(Json.obj("dataType", t[0], "status", status));
            }
            r.add("data", list);
            return r;
        });

        s.on(UserConfig.register_steps_userinfo, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject data = d.profile().deepCopy();
            data.addProperty("approvalstatus", Json.str(d.user, "approvalstatus"));
            // the identity and vehicle steps read back under their own names what they saved (name, nation, ...,
            // plate, owner, brand type), and the sex ("0" 女) and birthday that the ID number gives
            String[][] readAs = {{"drivername", "name"}, {"driverNation", "nation"}, {"driveraddress", "address"},
                    {"drivercensus", "organization"}, {"licencescanShow", "licencescanurl"}, {"getDirverLicenseDate", "dateoffirstissue"},
                    {"defaultvehicleno", "plateno"}, {"mastername", "owner"}, {"model", "brandtypename"}};
            for (String[] k : readAs) if (data.has(k[1])) data.add(k[0], data.get(k[1]));
            names(s, data, new String[][]{{"vehicletype", "vehitype", "vehitypename"}, {"fueltype", "fueltype", "fueltypename"},
                    {"brandcolor", "boardcolor", "boardcolorname"}});
            String id = Json.str(data, "idcardno");
            if (id.length() == 18) {
                data.addProperty("sex", female(id) ? "0" : "1");
                data.addProperty("driverBirthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
            }
            // the step header: 1 identity + licence, 2 vehicle, 3 net-car certificate; "1" = the step to fill now.
            // Each step lists the sections (dataType as perfectMessage numbers them) of the documents the driver's
            // data names; a step with none is left out. A new account (no documents named) gives the ride-hailing ones.
            int step = Integer.parseInt(Json.str(d.profile(), "registerstep", "1"));
            String[][] steps = {{"1", "身份信息", "idcardno"}, {"2", "车辆信息", "plateno"}, {"3", "网约车证件", "certificateNo"}};
            String[][] sections = {{"1", "1", "cardinfo"}, {"1", "2", "driverlicense"}, {"2", "4", "driverpermit"},
                    {"2", "6", "insruceinfo"}, {"3", "3", "netcarlicense"}, {"3", "5", "trafficelicense"},
                    {"3", "10", "taxilicense"}, {"3", "11", "taxitrafficelicense"}};
            JsonObject named = Json.objOf(d.user, "documents");
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            for (String[] st : steps) {
                int n = Integer.parseInt(st[0]);
                com.google.gson.JsonArray infos = new com.google.gson.JsonArray();
                for (String[] sec : sections) {
                    boolean wanted = named.size() == 0 ? !sec[2].startsWith("taxi") : named.has(sec[2]);
                    if (sec[0].equals(st[0]) && wanted) infos.add(Integer.parseInt(sec[1]));
                }
                if (infos.size() == 0) continue;
                JsonObject one = Json.obj("type", st[0], "typename", st[1], "status", n == step ? "1" : n < step ? "2" : "0",
                        "isLoadData", Json.str(d.profile(), st[2]).isEmpty() ? "0" : "1");
                one.add("registerInfoList", infos);
                list.add(one);
            }
            JsonObject top = new JsonObject();
            top.add("topInfoVOList", list);
            data.add("registerTopInfo", top);
            return yes("成功", data);
        });

        s.on(UserConfig.register_steps_updateMessage, c -> {
            Store.Driver d = c.requireDriver();
            JsonElement sent = Json.parse(c.p("params").isEmpty() ? "{}" : c.p("params"));
            if (!sent.isJsonObject()) return fail("2222", "资料格式不正确");
            JsonObject p = d.profile();
            d.user.add("profile", p);
            for (java.util.Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
            // each step saves its part; the last one (or "isSubmit") hands the whole for review
            String part = Json.str(sent.getAsJsonObject(), "updatepart", "1");
            boolean submit = "true".equals(Json.str(sent.getAsJsonObject(), "isSubmit")) || "3".equals(part);
            if (submit) d.user.addProperty("approvalstatus", "0");
            else p.addProperty("registerstep", String.valueOf(Integer.parseInt(part) + 1));
            JsonObject r = ok(submit ? "提交成功，请等待审核" : "保存成功");
            r.addProperty("approvalstatus", Json.str(d.user, "approvalstatus"));
            return r;
        });

        // profile and document pages: what was submitted is what is read back
        String[][] docs = {
                {UserConfig.inquire_improve_card_info, UserConfig.submit_improve_card_info, "cardinfo"},
                {UserConfig.inquire_improve_driver_license, UserConfig.submit_improve_driver_license, "driverlicense"},
                {UserConfig.inquire_improve_driver_permit, UserConfig.submit_improve_driver_permit, "driverpermit"},
                {UserConfig.inquire_improve_net_car_license, UserConfig.submit_improve_net_car_license, "netcarlicense"},
                {UserConfig.inquire_improve_traffice_license, UserConfig.submit_improve_traffice_license, "trafficelicense"},
                {UserConfig.inquire_improve_insruce_info, UserConfig.submit_improve_insruce_info, "insruceinfo"},
                {UserConfig.inquire_improve_emergency_contact, UserConfig.submit_improve_emergency_contact, "emergencycontact"},
                {UserConfig.inquire_improve_vaccin_info, UserConfig.submit_improve_vaccin_info, "vaccininfo"},
                {UserConfig.inquire_improve_taxi_license, UserConfig.submit_improve_taxi_license, "taxilicense"},
                {UserConfig.inquire_taxi_improve_traffice_license, UserConfig.submit_taxi_improve_traffice_license, "taxitrafficelicense"},
        };
        for (String[] doc : docs) {
            s.on(doc[0], c -> {
                Store.Driver d = c.requireDriver();
                JsonObject r = ok("成功");
                JsonObject data = Json.objOf(Json.objOf(d.user, "documents"), doc[2]).deepCopy();
                // the insurance screen reads its companies and amounts back under other names than it sends
                String[][] readAs = {{"company", "insurancecompany"}, {"amount", "insuranceamount"},
                        {"commercialCompany", "commercialInsurancecompany"}, {"commercialAmount", "commercialInsuranceamount"}};
                for (String[] k : readAs) if (data.has(k[1])) data.add(k[0], data.get(k[1]));
                names(s, data, new String[][]{{"vehicletype", "vehicletype", "vehicletypename"}, {"fueltype", "fueltype", "fueltypename"},
                        {"brandcolor", "brandcolor", "brandcolorname"}});
                // never submitted: no audit state yet and nothing to load
                if (!data.has("isLoadData")) data.addProperty("isLoadData", data.size() == 0 ? "0" : "1");
                if (!data.has("auditstatus")) data.addProperty("auditstatus", "");
                if (!data.has("sex")) data.addProperty("sex", Json.str(d.profile(), "sex")); // the ID card screen reads it as is
                r.add("data", data);
                return r;
            });
            s.on(doc[1], c -> {
                Store.Driver d = c.requireDriver();
                JsonObject docs2 = Json.objOf(d.user, "documents");
                d.user.add("documents", docs2);
                JsonObject one = new JsonObject();
                for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                    if (!e.getKey().equals("token") && !e.getKey().equals("fromto") && !e.getKey().equals("deviceid")) {
                        one.addProperty(e.getKey(), e.getValue());
                    }
                }
                one.addProperty("auditstatus", "0"); // waits for review
                one.addProperty("isLoadData", "1");
                docs2.add(doc[2], one);
                return ok("提交成功");
            });
        }

        // licence photos sent as base64 text: stored and the sizes checked, no OCR here
        BackendServer.Route photo = c -> {
            Store.Driver d = c.requireDriver();
            String b64 = c.p("pictureofbase64");
            if (!b64.isEmpty()) {
                try {
                    Base64.getMimeDecoder().decode(b64);
                } catch (IllegalArgumentException e) {
                    return no("图片格式不正确");
                }
            }
            JsonObject p = d.profile();
            d.user.add("profile", p);
            for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                String k = e.getKey();
                if (k.contains(".") || k.equals("page") || k.equals("credentialstype")) {
                    p.addProperty(k.substring(k.indexOf('.') + 1), e.getValue());
                }
            }
            return yes("保存成功", "");
        };
        s.on(UserConfig.updateidcard, photo);
        s.on(UserConfig.updatedrivinglicense, photo);
        s.on(UserConfig.updatevehiclelicense, photo);
        s.on(UserConfig.updatenetworkcarlicense, photo);
        // document OCR: no recognition here; the picture is kept and its address answered under the key of the
        // document's side (the legacy form's second vehicle slot sends page "people": the photo with the car), with
        // the name and ID number on file
        String[][] sides = {{"idcard", "homepage", "idcardimgurl"}, {"idcard", "subpage", "idcardimgreverse"},
                {"drivinglicense", "homepage", "licencescanurl"}, {"drivinglicense", "subpage", "licencescanreverse"},
                {"vehiclelicense", "homepage", "drivingimgurl"}, {"vehiclelicense", "subpage", "drivingimgreverse"},
                {"vehiclelicense", "people", "peoplevehicle"}};
        // what the side reads, from the driver's documents on file ("document.key": the document screens' keys),
        // else the profile (the registration forms' keys, then the data file's); left out when nothing is on file
        String[][] reads = {{"idcard", "subpage", "idcardvalidity", "cardinfo.idvld", "idcardvalidity"},
                {"idcard", "homepage", "nation", "cardinfo.nation", "nation"}, {"idcard", "homepage", "address", "cardinfo.address", "address"},
                {"idcard", "subpage", "organization", "cardinfo.issuer", "organization"},
                {"drivinglicense", "homepage", "dateoffirstissue", "driverlicense.issuedate", "dateoffirstissue", "getDirverLicenseDate"},
                {"drivinglicense", "homepage", "licencestartdate", "driverlicense.starttime", "licencestartdate"},
                {"drivinglicense", "homepage", "validity", "driverlicense.endtime", "validity"},
                {"drivinglicense", "homepage", "classs", "driverlicense.vehicleclass", "drivertype"},
                {"drivinglicense", "homepage", "number", "drivercarno"},
                {"vehiclelicense", "homepage", "plateno", "driverpermit.plateno", "plateno", "vehicleno"},
                {"vehiclelicense", "homepage", "owner", "driverpermit.mastername", "owner", "mastername"},
                {"vehiclelicense", "homepage", "registerdate", "driverpermit.regdate", "vehregisdate"},
                {"vehiclelicense", "homepage", "engineid", "driverpermit.engineid", "engineid"}, {"vehiclelicense", "homepage", "vin", "driverpermit.vin", "vin"},
                {"vehiclelicense", "homepage", "vehitype", "driverpermit.vehicletype", "vehitype"},
                {"vehiclelicense", "subpage", "fixseatnum", "driverpermit.guestno", "fixseatnum"},
                {"vehiclelicense", "subpage", "nextexamdate", "driverpermit.nextexamdate", "nextexamdate"}};
        s.on(UserConfig.useraction, c -> {
            Store.Driver d = c.requireDriver();
            JsonObject p = d.profile();
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(c.p("pictureofbase64"));
            } catch (IllegalArgumentException e) {
                return no("图片格式不正确");
            }
            if (picture.length == 0) return no("识别错误，请重新上传");
            String url = AppApi.keep(s, c.p("credentialstype") + "-" + c.p("page") + ".jpg", picture);
            JsonObject data = Json.obj("name", Json.str(d.user, "drivername"), "idnum", onFile(d, "cardinfo.idnum", "idcardno", "idcard"),
                    "credentialstype", c.p("credentialstype"), "page", c.p("page"), "imgurl", url);
            String idnum = Json.str(data, "idnum"); // the sex printed on the card, as its number gives it (the screens read it as shown)
            if (idnum.length() == 18) data.addProperty("sex", female(idnum) ? "女" : "男");
            for (String[] side : sides) {
                if (side[0].equals(c.p("credentialstype")) && side[1].equals(c.p("page"))) data.addProperty(side[2], url);
            }
            for (String[] read : reads) {
                if (!read[0].equals(c.p("credentialstype")) || !read[1].equals(c.p("page"))) continue;
                String v = onFile(d, java.util.Arrays.copyOfRange(read, 3, read.length));
                if (!v.isEmpty()) data.addProperty(read[2], read[2].equals("plateno") ? v.replace("·", "") : v); // as printed
            }
            names(s, data, new String[][]{{"vehicletype", "vehitype", "vehitypename"}});
            String brand = onFile(d, "driverpermit.brand", "brandname"), type = onFile(d, "driverpermit.brandtype", "brandtypename");
            if (data.has("drivingimgurl") && !brand.isEmpty() && !type.isEmpty()) data.addProperty("model", brand + "/" + type); // 品牌型号 as the screens show it
            return yes("成功", data);
        });

        // the legacy registration form (AuthInfoActivity) reads a boolean status; a plate that another driver holds
        // is refused with registerflag and the phone to call (the fleet's, else the service phone)
        s.on(UserConfig.updateMessage, c -> {
            Store.Driver d = c.requireDriver();
            String plate = c.p("plateno").replace("·", "");
            for (Store.Driver o : s.store.drivers) {
                if (o == d || plate.isEmpty() || !plate.equals(onFile(o, "driverpermit.plateno", "plateno", "vehicleno").replace("·", ""))) continue;
                JsonObject r = no("车牌号" + c.p("plateno") + "已被其他司机注册，如有疑问请致电");
                r.addProperty("registerflag", true);
                r.addProperty("tel", Json.str(d.user, "motorcadePhone", Json.str(s.store.data, "servicePhone")));
                return r;
            }
            JsonObject p = d.profile();
            d.user.add("profile", p);
            for (java.util.Map.Entry<String, String> e : c.params.entrySet()) {
                if (!e.getKey().equals("token") && !e.getKey().equals("fromto") && !e.getKey().equals("deviceid")) {
                    p.addProperty(e.getKey(), e.getValue());
                }
            }
            if (!c.p("name").isEmpty()) d.user.addProperty("drivername", c.p("name"));
            d.user.addProperty("approvalstatus", "0");
            return yes("提交成功，请等待审核", "");
        });
    }

    /** A login on a device: its pushes are now this driver's, no longer those of whoever logged in there before. */
    static JsonObject login(BackendServer s, Store.Driver d, String devicetoken) {
        for (Store.Driver o : s.store.drivers) if (o != d && o.devicetoken.equals(devicetoken)) o.devicetoken = "";
        return s.store.login(d, devicetoken);
    }

    /** Adds the name (the data file's codeNames table) of each code in data: {table, code key, name key}. */
    static void names(BackendServer s, JsonObject data, String[][] codes) {
        for (String[] c : codes) {
            String name = Json.str(Json.objOf(Json.objOf(s.store.data, "codeNames"), c[0]), Json.str(data, c[1]));
            if (!name.isEmpty()) data.addProperty(c[2], name);
        }
    }

    /** The first value on file under these keys ("document.key" or a profile key), or "". */
    static String onFile(Store.Driver d, String... keys) {
        for (String k : keys) {
            int dot = k.indexOf('.');
            JsonObject from = dot < 0 ? d.profile() : Json.objOf(Json.objOf(d.user, "documents"), k.substring(0, dot));
            String v = Json.str(from, k.substring(dot + 1));
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    static void copy(BackendServer.Call c, JsonObject into, String param, String key) {
        if (c.params.containsKey(param)) into.addProperty(key, c.p(param));
    }

}
