/*
 * Wraps the driver-account endpoints: profile and status queries, registration document uploads
 * and lookups, in-app messages, voice recording uploads and logout. Most methods build a
 * String-to-String form map and pass it, with a full URL built from GlobalUrlConfig.MAIN_HOST, to
 * the inherited sendRequestRunnable together with an anonymous NetDataHandle. That callback shows
 * a dialog in netBefore, dismisses it when the body arrives, stops if isCancelled() reports true,
 * then parses the body and posts an android.os.Message to the caller's handler. Three file uploads
 * skip that path and post multipart requests straight through OkHttpUtils with a token, device id
 * and shared headers. Many registration calls read drivernum from the user cached in AppCacheData,
 * so a user must be cached before they are called.
 */
package cn.alrolix.driver.user.bussiness;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.HttpRequestUntil;
import cn.alrolix.driver.app.util.MobileInfoUtil;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.Result;
import cn.alrolix.driver.netcar.util.VoiceUploadUtil;
import cn.alrolix.driver.user.bean.CancelBean;
import cn.alrolix.driver.user.bean.CertificateDataBean;
import cn.alrolix.driver.user.bean.DriversUserInfoBean;
import cn.alrolix.driver.user.bean.ImproveCardInfoBean;
import cn.alrolix.driver.user.bean.ImproveDriverLicenseBean;
import cn.alrolix.driver.user.bean.ImproveDriverPermitBean;
import cn.alrolix.driver.user.bean.ImproveEmergencyContactBean;
import cn.alrolix.driver.user.bean.ImproveInsruceInfoBean;
import cn.alrolix.driver.user.bean.ImproveNetCarLicenseBean;
import cn.alrolix.driver.user.bean.ImproveTrafficeLicenseBean;
import cn.alrolix.driver.user.bean.ImproveVaccinInfoBean;
import cn.alrolix.driver.user.bean.MessageHomePage;
import cn.alrolix.driver.user.bean.OcrBean;
import cn.alrolix.driver.user.bean.OpenedCity;
import cn.alrolix.driver.user.bean.PerfectMessageBean;
import cn.alrolix.driver.user.bean.PushMessageCustom;
import cn.alrolix.driver.user.bean.PushMessageListResponse;
import cn.alrolix.driver.user.bean.RegisterStepsUserinfoBean;
import cn.alrolix.driver.user.bean.SystemParameter;
import cn.alrolix.driver.user.bean.UpdateMessage;
import cn.alrolix.driver.user.bean.UserinfoBean;
import cn.alrolix.driver.user.bean.VehicleBrandBean;
import cn.alrolix.driver.user.bean.VehicleColorBean;
import cn.alrolix.driver.user.bean.VehicleTypeBean;
import cn.alrolix.driver.user.config.UserConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network calls for the driver's account, registration documents, messages and voice uploads. Each
 * call reports to its handler with BaseHandler.success; failures go through failMessageHanle,
 * mostly with BaseHandler.fail. Endpoints don't agree on what success looks like. Some send a
 * boolean "status", some send "status" or "code" equal to "0000", and getGDaddress uses a Result
 * code. Each method checks the form its own endpoint returns, so don't copy a check from one method
 * to another.
 */
public class UserServer extends NetDataInteraction {

    /**
     * Posts an empty form to the userinfo endpoint and, only when the response's boolean status is
     * true, hands the handler the whole body mapped to UserinfoBean. The handler is a plain
     * android.os.Handler, so the receiver must compare msg.what against BaseHandler.success and
     * BaseHandler.fail itself and cast msg.obj to UserinfoBean on success.
     */
    public void getUserinfo(final Handler handler) {
        Map<String, String> params = new HashMap<String, String>();
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.userinfo, params, new NetDataHandle() {
            // Held as a field of the anonymous callback so that netBefore and the later callbacks
            // all pass the same text to dialogShow and dialogDismiss.
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                // dialogDismiss runs before the cancellation check, so a cancelled request still
                // gets its dismiss call and only the message to the handler is skipped; swapping
                // these two lines would leave the dialog from netBefore up after a cancel.
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    // optBoolean gives false when status is absent or is not a boolean, so a body
                    // such as {"status":"0000"} takes the failure branch here, even though several
                    // other methods in this class accept exactly that body as success.
                    if (new JSONObject(json).optBoolean("status")) {
                        // The whole body, not a nested data member, is mapped, so UserinfoBean's
                        // field names must match the top-level keys of the response.
                        UserinfoBean bean = new Gson().fromJson(json, UserinfoBean.class);
                        Message msg = Message.obtain();
                        msg.obj = bean;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {

                    // A malformed body and a Gson mapping error both end here with the same fail
                    // code as a false status, so the receiving handler cannot tell a server
                    // refusal from a parse problem.
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // When no data comes back, only the dialog is dismissed and the handler receives
                // no message at all, so a caller waiting for either success or fail must not count
                // on one arriving in this case.
                dialogDismiss(handler, dialogMsg);
            }
        });

    }

    /**
     * 更新用户信息
     *
     * @param emergencycontact
     * @param emergencytel
     * @param handler
     */
    public void updateuserinfo(String emergencycontact, String emergencytel,
                               String serviceCity, String fileBytes, final Handler handler) {
        // The two contact fields go under keys with a "user." prefix while serviceCity and the
        // image go under plain keys; the server reads them by these exact names, so renaming a key
        // changes which field it fills.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user.emergencycontact", emergencycontact);
        params.put("user.emergencytel", emergencytel);
        params.put("serviceCity", serviceCity);
        // The image travels as an ordinary form value under pictureofbase64, not as a multipart
        // file part as in getClockInPicture, so the caller passes the image already as a String.
        params.put("pictureofbase64", fileBytes);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.updateuserinfo, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    if (new JSONObject(json).optBoolean("status")) {

                        Message msg = Message.obtain();
                        // On success the handler gets an empty string, not data from the response;
                        // callers learn only that the update was accepted.
                        msg.obj = "";
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // As in getUserinfo, an empty reply only closes the dialog and sends nothing to
                // the handler.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 实名认证
     *
     * @param credentialstype 证件类型
     * @param handler
     */
    public void getuseraction(String credentialstype, String fileBytes,
                              String page, final Handler handler) {
        // Sends the document image with its credentialstype and page to the useraction endpoint.
        // getuseractionForWeb and getUseraction post to the same URL but hand back a raw data
        // string and an OcrBean, so if the response format changes, all three parsers need
        // checking separately.
        Map<String, String> params = new HashMap<String, String>();
        params.put("credentialstype", credentialstype);
        params.put("pictureofbase64", fileBytes);
        params.put("page", page);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.useraction, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    if (new JSONObject(json).optBoolean("status")) {
                        // Like getUserinfo, the entire body is mapped to CertificateDataBean, not
                        // just a data member, once the boolean status is true.
                        CertificateDataBean bean = new Gson().fromJson(json,
                                CertificateDataBean.class);
                        Message msg = Message.obtain();
                        msg.obj = bean;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // Empty replies close the dialog without any message to the handler, the same as
                // the other early user-info calls.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * Sends the image plus any caller-supplied form fields to the useraction endpoint and returns
     * the response's data member as text. Unlike getuseraction it sets no credentialstype or page
     * itself; those, if needed, must come in mapString.
     */
    public void getuseractionForWeb(String fileBytes,
                                    HashMap<String, String> mapString, final BaseHandler<String> handler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pictureofbase64", fileBytes);
        // putAll runs after the image is stored, so a mapString that also holds "pictureofbase64"
        // replaces fileBytes; for example mapString {"pictureofbase64":"x","page":"1"} sends "x"
        // as the image. A null mapString would make putAll throw before any request is sent.
        params.putAll(mapString);


        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.useraction, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    JSONObject jo = new JSONObject(json);
                    if (jo.optBoolean("status")) {

                        Message msg = Message.obtain();
                        // optString turns the data member into text: an object or array arrives as
                        // its JSON string, and a missing data member arrives as an empty string,
                        // still flagged as success.
                        msg.obj = jo.optString("data");
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * Uploads a picture file as multipart form data to the clock-in picture endpoint, together
     * with the caller's extra fields, and reports the raw response on success. A null file returns
     * at once without sending anything and without calling the handler. There is no dialog and no
     * isCancelled check on this path.
     */
    public void getClockInPicture(File file, HashMap<String, String> mapStting, final BaseHandler<String> handler) {

        if (file == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // token, pathurl and deviceid are written first and mapStting is merged after them, so a
        // caller key with the same name wins; for example mapStting {"pathurl":"2"} sends
        // pathurl=2 instead of 1.
        params.put("token", HttpRequestUntil.makeToken());
        params.put("pathurl", "1");
        params.put("deviceid", MobileInfoUtil.
                getDeviceId(MyApplication.getApplication()));
        params.putAll(mapStting);
        // Headers come from HttpRequestUntil rather than from sendRequestRunnable, since this
        // method builds its own OkHttpUtils request.
        Map<String, String> headers = HttpRequestUntil.getHttpHeader();
        // The file part is always named pictureofbase64 with the fixed file name "filename.png",
        // whatever the real file is called; the same part name and endpoint are used by
        // getUploadPicture.
        OkHttpUtils.post().addFile("pictureofbase64", "filename.png", file)
                .url(GlobalUrlConfig.MAIN_HOST + UserConfig.clockIn_picture)
                .params(params)
                .headers(headers)
                .build().execute(new StringCallback() {

            // Transport errors are reported to the handler as a failure with an empty body.
            @Override
            public void onError(Call call, Exception e, int i) {
                failMessageHanle(handler, "", BaseHandler.fail);
            }

            @Override
            public void onResponse(String json, int i) {
                try {

                    // status is compared as a string, so only a body whose status reads exactly
                    // "0000" succeeds; a numeric status 0 gives optString "0" and a boolean true
                    // gives "true", and both take the fail branch.
                    if ("0000".equals(new JSONObject(json).optString("status"))) {

                        Message msg = Message.obtain();
                        // The full raw JSON is handed on, so the receiver parses whatever fields
                        // it needs from it.
                        msg.obj = json;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    // A body that is not valid JSON lands here and is still passed to
                    // failMessageHanle as the raw text.
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }
        });
    }

    /**
     * Sends a picture file to the same clock-in picture endpoint as getClockInPicture, with only
     * token, pathurl and deviceid as form fields, and returns the uploaded file's URL. A null file
     * returns silently and the handler gets nothing.
     */
    public void getUploadPicture(File file, final BaseHandler<String> handler) {

        if (file == null) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", HttpRequestUntil.makeToken());
        params.put("pathurl", "1");
        params.put("deviceid", MobileInfoUtil.
                getDeviceId(MyApplication.getApplication()));
        Map<String, String> headers = HttpRequestUntil.getHttpHeader();
        OkHttpUtils.post().addFile("pictureofbase64", "filename.png", file)
                .url(GlobalUrlConfig.MAIN_HOST + UserConfig.clockIn_picture)
                .params(params)
                .headers(headers)
                .build().execute(new StringCallback() {

            // As in getClockInPicture, network errors are reported to the handler as a failure.
            @Override
            public void onError(Call call, Exception e, int i) {
                failMessageHanle(handler, "", BaseHandler.fail);
            }

            @Override
            public void onResponse(String json, int i) {
                try {
                    JSONObject jo = new JSONObject(json);
                    String status = jo.optString("status");
                    // fileurl is read before status is checked; it is only used on the success
                    // branch, where a missing fileurl reaches the handler as an empty string
                    // rather than as a failure.
                    String fileUrl = jo.optString("fileurl");
                    if ("0000".equals(status)) {

                        Message msg = Message.obtain();
                        msg.obj = fileUrl;
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    // Parse errors report the raw body, which may be an empty or non-JSON string,
                    // through the same fail code as a non-"0000" status.
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }
        });
    }

    /**
     * 上传身份证
     *
     * @param name
     * @param fileBytes
     * @param page
     * @param handler
     */
    public void updateidcard(String name, String fileBytes, String idcardno,
                             String page, final Handler handler) {
        // Sends the driver's name, ID card number, image and page under "user."-prefixed and plain
        // keys to the updateidcard endpoint, and reports an empty string on success when the
        // boolean status is true.
        Map<String, String> params = new HashMap<String, String>();
        params.put("user.name", name);
        params.put("user.idcardno", idcardno);
        params.put("pictureofbase64", fileBytes);
        params.put("page", page);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.updateidcard, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    if (new JSONObject(json).optBoolean("status")) {

                        Message msg = Message.obtain();
                        // The success message carries no response data, only the success code.
                        msg.obj = "";
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // No message is sent when the server returns nothing; the caller sees only the
                // dialog close.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 上传驾驶证
     *
     * @param number
     * @param classs
     * @param dateoffirstissue
     * @param fileBytes
     * @param page
     * @param handler
     */
    public void updatedrivinglicense(String number, String classs,
                                     String dateoffirstissue, String fileBytes, String page,
                                     final Handler handler) {
        // Uploads driving licence fields under keys prefixed with "drivinglicense."; the class
        // field is sent under the key "drivinglicense.classs" exactly as written, so that spelling
        // must stay in step with the server.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivinglicense.number", number);
        params.put("drivinglicense.classs", classs);
        params.put("drivinglicense.dateoffirstissue", dateoffirstissue);
        params.put("pictureofbase64", fileBytes);
        params.put("page", page);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.updatedrivinglicense, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    if (new JSONObject(json).optBoolean("status")) {

                        Message msg = Message.obtain();
                        // Success again carries an empty string, so the screen must hold on to any
                        // entered values itself if it needs them afterwards.
                        msg.obj = "";
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // Empty replies close the dialog and deliver nothing.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 上传行驶证
     *
     * @param plateno
     * @param model
     * @param owner
     * @param registerdate
     * @param fileBytes
     * @param page
     * @param handler
     */
    public void updatevehiclelicense(String plateno, String model,
                                     String owner, String registerdate, String fileBytes, String page,
                                     final Handler handler) {
        // Uploads vehicle licence fields under "vehiclelicense."-prefixed keys. It is the only
        // upload here that reads status twice: first as a boolean for success, then as an int to
        // pick out 401 on the failure side.
        Map<String, String> params = new HashMap<String, String>();
        params.put("vehiclelicense.plateno", plateno);
        params.put("vehiclelicense.model", model);
        params.put("vehiclelicense.owner", owner);
        params.put("vehiclelicense.registerdate", registerdate);
        params.put("pictureofbase64", fileBytes);
        params.put("page", page);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.updatevehiclelicense, params, new NetDataHandle() {
            String dialogMsg = "查询中";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    JSONObject jo = new JSONObject(json);
                    if (jo.optBoolean("status")) {

                        Message msg = Message.obtain();
                        // The success message carries the literal "0000" rather than anything from
                        // the response, which lets a receiver compare it with the string codes
                        // used by the newer endpoints.
                        msg.obj = "0000";
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        // The status is read again as an int here. A boolean or other non-numeric
                        // status makes getInt throw, which ends in the catch block below. A status
                        // of 401 sends the raw JSON as BaseHandler.fail directly, without going
                        // through failMessageHanle.
                        if (401 == jo.getInt("status")) {

                            Message msg = Message.obtain();
                            msg.obj = json;
                            msg.what = BaseHandler.fail;
                            handler.sendMessage(msg);
                        } else {

                            // Any other numeric status, such as {"status":500}, passes optBoolean
                            // as false and getInt as 500, so it reaches failMessageHanle here with
                            // the raw body.
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }
                } catch (Exception e) {

                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // No reply means the dialog is closed and the handler hears nothing.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 上传网络预约出租车运输证
     *
     * @param certificateno
     * @param commercialtype
     * @param contractcompany
     * @param defaultvehicleno
     * @param fileBytes
     * @param page
     * @param handler
     */
    public void updatenetworkcarlicense(String certificateno,
                                        String commercialtype, String contractcompany,
                                        String defaultvehicleno, String fileBytes, String page,
                                        final Handler handler) {
        // Uploads the ride-hailing vehicle licence fields under "networkcarlicense."-prefixed keys
        // together with the image and page; success is the boolean status and the handler gets an
        // empty string.
        Map<String, String> params = new HashMap<String, String>();
        params.put("networkcarlicense.certificateno", certificateno);
        params.put("networkcarlicense.commercialtype", commercialtype);
        params.put("networkcarlicense.contractcompany", contractcompany);
        params.put("networkcarlicense.defaultvehicleno", defaultvehicleno);
        params.put("pictureofbase64", fileBytes);
        params.put("page", page);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.updatenetworkcarlicense, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netSuccessHanle(String json) {
                        dialogDismiss(handler, dialogMsg);
                        if(isCancelled())return;
                        try {
                            // Same boolean test as the other early uploads, so a string status
                            // like "0000" counts as failure for this endpoint.
                            if (new JSONObject(json).optBoolean("status")) {

                                Message msg = Message.obtain();
                                msg.obj = "";
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void noDataHanle() {
                        // As with the other uploads in this group, an empty reply sends no
                        // message.
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }

    /**
     * 所有开通的城市
     *
     * @param letter
     * @param handler
     */
    public void selectCity(String letter, final BaseHandler<OpenedCity> handler) {
        // Fetches opened cities for a letter by passing 0 instead of 1 as the first argument of
        // sendRequestRunnable. There is no status check: any body Gson can map to OpenedCity is
        // reported as success, including an error response whose fields happen to map.
        Map<String, String> params = new HashMap<String, String>();
        params.put("letter", letter);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST
                + UserConfig.listCityByLetter, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    // Only a body that Gson cannot map throws and reaches the catch below; a JSON
                    // object with unexpected keys still yields a bean with unset fields.
                    OpenedCity bean = new Gson().fromJson(json,
                            OpenedCity.class);
                    Message msg = Message.obtain();
                    msg.obj = bean;
                    msg.what = BaseHandler.success;
                    handler.sendMessage(msg);
                } catch (Exception e) {

                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // Empty replies close the dialog and the handler receives nothing, so a city list
                // screen keeps whatever it showed before.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 进度查询
     *
     * @param handler
     */
    public void reviewProgress(final BaseHandler<String> handler) {
        // Queries the review progress with a null form map and returns just the approvalstatus
        // string. It unwraps the response in two stages: the boolean status, then the data member
        // parsed again as its own JSON object.
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.reviewprogress, null, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    JSONObject jo = new JSONObject(json);
                    if (jo.optBoolean("status")) {
                        String data = jo.optString("data");
                        // data is read as text and parsed again; if data is missing, optString
                        // gives "" and new JSONObject("") throws, so the call ends in the catch as
                        // a failure rather than a success with no value.
                        JSONObject object = new JSONObject(data);

                        Message msg = Message.obtain();
                        // A data object without approvalstatus still counts as success and
                        // delivers an empty string, so the receiver must treat "" as an unknown
                        // state.
                        msg.obj = object.optString("approvalstatus");
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);

            }

            @Override
            public void noDataHanle() {
                // Unlike the calls above, an empty reply is reported as a failure with an empty
                // body, and dialogDismiss is not called here.
                failMessageHanle(handler, "", BaseHandler.fail);
            }
        });
    }

    /**
     * 获取地图地址
     */
    public void getGDaddress(final BaseHandler<String> handler) {
        // Fetches a map address URL with a null form map. It is the one method that decodes the
        // response into the shared Result wrapper and compares its code with Result.getSUCCESS(),
        // instead of reading a status field.
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST
                + UserConfig.getGDaddress, null, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    // An empty or null body goes straight to the failure branch without trying
                    // Gson.
                    if (!TextUtils.isEmpty(json)) {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // Result<HashMap<String, String>> at runtime, so Gson builds data as a
                        // String map instead of falling back to its default map type.
                        Result<HashMap<String, String>> code = new Gson().fromJson(json, new TypeToken<Result<HashMap<String, String>>>() {
                        }.getType());
                        // Objects.equals lets a response with no code compare as not-equal instead
                        // of throwing, so it takes the failure branch with the raw body.
                        if (Objects.equals(code.getCode(), Result.getSUCCESS())) {
                            Message msg = Message.obtain();
                            // If data is null, get throws NullPointerException and the catch
                            // reports failure; if data exists but has no url key, the handler gets
                            // success with a null obj.
                            msg.obj = code.getData().get("url");
                            msg.what = BaseHandler.success;
                            handler.sendMessage(msg);
                        } else {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    } else {
                        failMessageHanle(handler, json, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // An empty reply is reported as a failure with an empty body, and the dialog is
                // not dismissed here.
                failMessageHanle(handler, "", BaseHandler.fail);
            }
        });
    }

    /**
     * 汽车品牌列表
     *
     * @param handler
     */
    public void listBrand(final BaseHandler<VehicleBrandBean> handler) {
        // Loads the vehicle brand list with an empty form map and 0 as the first
        // sendRequestRunnable argument; as in selectCity, success depends only on Gson being able
        // to map the body to VehicleBrandBean.
        Map<String, String> params = new HashMap<String, String>();
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST
                + UserConfig.listBrand, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";


            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    // No status field is checked, so the receiver must look inside the bean to
                    // tell an empty list from a refused request.
                    VehicleBrandBean bean = new Gson().fromJson(json,
                            VehicleBrandBean.class);
                    Message msg = Message.obtain();
                    msg.obj = bean;
                    msg.what = BaseHandler.success;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // Empty replies close the dialog without any handler message.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 品牌下的车型
     *
     * @param handler
     */
    public void searchBrandType(String brand_id, final BaseHandler<VehicleTypeBean> handler) {
        // Loads models for one brand, sent as brand_id; the value is whatever id the caller took
        // from the brand list, and no check is made here that it is set.
        Map<String, String> params = new HashMap<String, String>();
        params.put("brand_id", brand_id);

        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST
                + UserConfig.searchBrandType, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    // Same rule as listBrand: any body Gson can map is success.
                    VehicleTypeBean bean = new Gson().fromJson(json,
                            VehicleTypeBean.class);
                    Message msg = Message.obtain();
                    msg.obj = bean;
                    msg.what = BaseHandler.success;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 车身颜色列表
     *
     * @param handler
     */
    public void searchBrandColor(final BaseHandler<VehicleColorBean> handler) {
        // Loads the body colour list with an empty form map; like the other vehicle list calls it
        // reports success whenever Gson can map the body.
        Map<String, String> params = new HashMap<String, String>();

        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST
                + UserConfig.searchBrandColor, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    VehicleColorBean bean = new Gson().fromJson(json,
                            VehicleColorBean.class);
                    Message msg = Message.obtain();
                    msg.obj = bean;
                    msg.what = BaseHandler.success;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // An empty reply only closes the dialog.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 上传资料，loveCar 不提交
     *
     * @param name
     * @param idcardno
     * @param idcardvalidity
     * @param dateoffirstissue
     * @param plateno
     * @param owner
     * @param vehregisdate
     * @param fixseatnum
     * @param vehiclebrandid
     * @param brandname
     * @param vehiclecolor
     * @param serviceCity
     * @param vehiclebrandtypeid
     * @param brandtypename
     * @param drivingimgurl
     * @param handler
     */
    public void updateMessage(String name, String idcardno, String idcardvalidity,
                              String dateoffirstissue, String plateno, String owner,
                              String vehregisdate, String fixseatnum, String vehiclebrandid,
                              String brandname, String vehiclecolor, String serviceCity,
                              String vehiclebrandtypeid, String brandtypename, String drivingimgurl,
                              String peopleVehicle, String loveCar, String drivertype, BaseHandler<String> handler) {
        // Collects the driver's registration fields into one form map and sends them through the
        // protected Map overload, where the request is made. peopleVehicle is sent under the
        // all-lowercase key "peoplevehicle".
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("idcardno", idcardno);
        params.put("idcardvalidity", idcardvalidity);
        params.put("dateoffirstissue", dateoffirstissue);
        params.put("plateno", plateno);
        params.put("owner", owner);
        params.put("vehregisdate", vehregisdate);
        params.put("fixseatnum", fixseatnum);
        params.put("vehiclebrandid", vehiclebrandid);
        params.put("brandname", brandname);
        params.put("vehiclecolor", vehiclecolor);
        params.put("serviceCity", serviceCity);
        params.put("vehiclebrandtypeid", vehiclebrandtypeid);
        params.put("brandtypename", brandtypename);
        params.put("drivingimgurl", drivingimgurl);
        params.put("peoplevehicle", peopleVehicle);
        params.put("drivertype", drivertype);

        // Overload resolution picks updateMessage(Map, BaseHandler) here because params is a Map;
        // the (String, Handler) overload further down is a different endpoint.
        updateMessage(params, handler);
    }

    /**
     * Posts the given form map to the updateMessage endpoint and hands the raw body to the handler
     * as success whatever it contains. The receiver must read status from that JSON itself,
     * because nothing in this callback checks it.
     */
    protected void updateMessage(Map<String, String> params, final BaseHandler<String> handler) {
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.updateMessage, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                // The try only guards filling and sending the message; no parsing happens here, so
                // the catch fires only if sendMessage itself throws.
                Message msg = Message.obtain();
                try {
                    msg.obj = json;
                    msg.what = BaseHandler.success;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // Empty replies close the dialog and the handler gets nothing, so a submit screen
                // waiting on this call gets no answer in that case.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param handler
     */

    public void driversUserinfo(final BaseHandler<DriversUserInfoBean> handler) {
        // Fetches driver profile data into DriversUserInfoBean by mapping the whole body, with no
        // status test; any mappable body is success.
        Map<String, String> params = new HashMap<String, String>();
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST
                + UserConfig.driversUserinfo, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                Message msg = Message.obtain();
                try {
                    DriversUserInfoBean bean = new Gson().fromJson(json, DriversUserInfoBean.class);

                    msg.obj = bean;
                    msg.what = BaseHandler.success;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void noDataHanle() {
                // failMessageHanle is called before dialogDismiss here, the reverse of the order
                // in the success path; both still run on an empty reply.
                failMessageHanle(handler, "", BaseHandler.fail);
                dialogDismiss(handler, dialogMsg);
            }
        });
    }

    /**
     * 是否可取消接单
     *
     * @param handler
     */
    public void ifCancel(String orderno, BaseHandler<CancelBean> handler) {
        // Asks whether an order can be cancelled, sending orderno with 0 as the first
        // sendRequestRunnable argument. It maps the whole body with GsonUtil.GsonToBean instead of
        // new Gson(), and reports success whenever that mapping does not throw.
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderno", orderno);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST
                + UserConfig.ifCancel, params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netSuccessHanle(String json) {
                dialogDismiss(handler, dialogMsg);
                if(isCancelled())return;
                try {
                    // Any status the server puts in the body is left inside CancelBean for the
                    // receiver to read.
                    CancelBean response = GsonUtil.GsonToBean(json, CancelBean.class);
                    Message message = Message.obtain();
                    message.obj = response;
                    message.what = BaseHandler.success;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    failMessageHanle(handler, json, BaseHandler.fail);
                }
            }

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);

            }

            @Override
            public void noDataHanle() {
                // An empty reply only dismisses the dialog.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }


    /**
     * 获取未读取的消息
     */
    public void notifyMessage(String key, final Handler handler) {
        // Queries unread notifications for the device token passed as key. The path is written
        // here instead of coming from UserConfig, and success is judged on the "code" member, not
        // "status".
        String url = "/bus/interface/app/notifyMessage/queryAppNotifyMessage";
        Map<String, String> params = new HashMap<String, String>();
        params.put("devicetoken", key);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + url,
                params, new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netSuccessHanle(String json) {
                        dialogDismiss(handler, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            // Reads "code" rather than "status"; a body with {"status":"0000"} and
                            // no code gives "" here and is reported as failure.
                            String status = jo.optString("code");

                            if ("0000".equals(status)) {
                                // The whole body, not a data member, is mapped to
                                // PushMessageCustom.
                                PushMessageCustom bean = new Gson().fromJson(
                                        json, PushMessageCustom.class);
                                Message msg = Message.obtain();
                                msg.obj = bean;
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies close the dialog without any handler message.
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }

    /**
     * 更新消息状态
     */
    public void updateMessage(String messageids, final Handler handler) {
        // Marks notifications as read by sending messageids to a hard-coded path, judging success
        // on "code" as notifyMessage does. This overload takes a String and a plain Handler, so it
        // does not collide with the Map overload used for registration data.
        String url = "/bus/interface/app/notifyMessage/updateAppNotifyMessageById";
        Map<String, String> params = new HashMap<String, String>();
        params.put("messageids", messageids);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + url,
                params, new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netSuccessHanle(String json) {
                        // A null handler ends the callback before dialogDismiss, so nothing is
                        // dismissed or posted in that case.
                        if (handler == null) {
                            return;
                        }
                        dialogDismiss(handler, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("code");

                            if ("0000".equals(status)) {
                                Message msg = Message.obtain();
                                // The success message carries a fixed text written here, not data
                                // from the response.
                                msg.obj = "更新状态成功";
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void noDataHanle() {
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }

    /**
     * 查询首页消息
     */
    public void selectHomeMessage(final Handler handler) {
        // Loads the home-page message summary from a hard-coded path with an empty form, judging
        // success on a string status of "0000".
        String url = "/wyc/app/pushmessage/homepage";
        Map<String, String> params = new HashMap<String, String>();
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + url, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netSuccessHanle(String json) {
                        if (handler == null) {
                            return;
                        }
                        dialogDismiss(handler, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {
                                Message msg = Message.obtain();
                                // Only the data member is mapped to MessageHomePage; a missing
                                // data gives "" to GsonToBean, and whatever that returns or throws
                                // decides between a success with that value and the catch below.
                                msg.obj = GsonUtil.GsonToBean(jo.optString("data"), MessageHomePage.class);
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply closes the dialog without informing the handler.
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }

    /**
     * 条件查询消息
     *
     * @param page
     * @param pagesize
     * @param handler
     */
    public void selectMessageList(String page, String pagesize, String type, final BaseHandler<PushMessageListResponse> handler) {
        // Pages through push messages: page, pagesize and type are passed through as strings
        // exactly as given, with no defaults or range checks here.
        String url = "/wyc/app/pushmessage/list";
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        params.put("pagesize", pagesize);
        params.put("type", type);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + url, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netSuccessHanle(String json) {
                        if (handler == null) {
                            return;
                        }
                        dialogDismiss(handler, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {
                                Message msg = Message.obtain();
                                // Only data is mapped to PushMessageListResponse, so paging fields
                                // the receiver needs must live inside data.
                                msg.obj = GsonUtil.GsonToBean(jo.optString("data"), PushMessageListResponse.class);
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure with an empty body and the
                        // dialog is not dismissed here, unlike selectHomeMessage.
                        failMessageHanle(handler, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * 修改消息状态
     *
     * @param messageid
     * @param status
     * @param handler
     */
    public void pushMessageStatus(String messageid, String status, String type, final BaseHandler<String> handler) {
        // Sets the status of one push message. The status parameter is sent in the form, while the
        // status read inside the callback is a different local taken from the response.
        String url = "/wyc/app/pushmessage/status";
        Map<String, String> params = new HashMap<String, String>();
        params.put("messageid", messageid);
        params.put("status", status);
        params.put("type", type);

        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + url, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";
                    @Override
                    public void netSuccessHanle(String json) {
                        if (handler == null) {
                            return;
                        }
                        dialogDismiss(handler, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            // This local hides the method's status parameter inside the callback,
                            // so the comparison below always tests the server's reply, never the
                            // value the caller sent.
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {
                                Message msg = Message.obtain();
                                // Success hands over the raw body, letting the receiver read any
                                // extra fields the server returns.
                                msg.obj = json;
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies close the dialog and no message is sent.
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }


    /**
     * 上传语音文件
     *
     * @param file
     * @param callBack
     */
    public void uploadVoiceFile(File file, final VoiceUploadUtil.UploadServerCallBack callBack) {

        // Uploads a recorded voice file as multipart data and reports through
        // VoiceUploadUtil.UploadServerCallBack instead of a Handler. A null file returns at once
        // and the callback is never called.
        if (file == null) {
            return;
        }
        // The real file name is used for the part, unlike the picture uploads, which always send
        // "filename.png".
        String imageName = file.getName();
        // Captured as a final local so the asynchronous callback can hand the local path back
        // after the upload finishes.
        final String path = file.getAbsolutePath();
        String uri = GlobalUrlConfig.MAIN_HOST + UserConfig.driversVoiceUpload;
        // Form fields come from HttpRequestUntil.getParams(null) rather than from a map built
        // here, so this method adds no fields of its own.
        Map<String, String> params = HttpRequestUntil.getParams(null);
        Map<String, String> headers = HttpRequestUntil.getHttpHeader();
        OkHttpUtils.post()
                .addFile("file", imageName, file)
                .url(uri)
                .params(params)
                .headers(headers)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The exception's message is passed on as it is; Throwable.getMessage can
                        // return null, so error may receive null.
                        if (callBack != null) {
                            callBack.error(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // A null callBack makes the response ignored entirely, since there is no
                        // handler to report to.
                        if (callBack == null) {
                            return;
                        }
                        try {
                            JSONObject jo = new JSONObject(response);
                            String status = jo.optString("status");

                            if ("0000".equals(status)) {

                                // next receives the local file path captured above, not any URL
                                // returned by the server.
                                callBack.next(path);
                            } else {
                                // The server's message member is passed on; if it is absent,
                                // optString gives an empty string.
                                callBack.error(jo.optString("message"));

                            }
                            // ifVoice runs after both the success and the error branch, always
                            // with 0 as the interval; for example {"status":"0000","isVoice":1}
                            // calls next(path) and then ifVoice(1, 0). A missing isVoice becomes 0
                            // through optInt.
                            callBack.ifVoice(jo.optInt("isVoice"), 0);
                        } catch (JSONException e) {
                            // A body that is not JSON reports only an error; ifVoice is not called
                            // on this path.
                            callBack.error(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server whether voice recording is on and how often, passing the answer to
     * callBack.ifVoice. There is no dialog and no isCancelled check, so the callback fires even
     * for a request that was cancelled.
     */
    public void driversVoiceIfVoice(final VoiceUploadUtil.UploadServerCallBack callBack) {

        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.driversVoiceIfVoice, null,
                new NetDataHandle() {

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        try {
                            JSONObject jo = new JSONObject(json);
                            int isVoice= jo.optInt("isVoice");
                            // optInt gives 0 for a missing or non-numeric voiceInterval, which the
                            // next line turns into the default.
                            int voiceInterval = jo.optInt("voiceInterval");
                            // Any interval of zero or below becomes 60; for example
                            // {"isVoice":1,"voiceInterval":-5} ends as ifVoice(1, 60), and
                            // {"isVoice":1,"voiceInterval":30} as ifVoice(1, 30).
                            voiceInterval = (voiceInterval<=0)?60:voiceInterval;
                            callBack.ifVoice(isVoice, voiceInterval);
                        } catch (Exception e) {
                            // A body that fails to parse gives ifVoice(0, 0), with no default
                            // interval applied.
                            callBack.ifVoice(0, 0);
                        }
                    }

                    @Override
                    public void netBefore() {

                    }

                    @Override
                    public void noDataHanle() {
                        if (callBack != null) {
                            // An empty reply gives ifVoice(1, 0), which differs from the
                            // parse-failure result above, so receivers see different isVoice
                            // values for the two cases.
                            callBack.ifVoice(1, 0);
                        }
                    }
                });
    }

    /**
     * 退出登录
     * @param callBack
     */
    public void driverLogout(final Handler callBack){
        // Sends the logout request with a null form map. netBefore is empty, so no dialog is
        // shown, and there is no isCancelled check, so a response is delivered even after a
        // cancel.
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.driverlogout, null,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            // Success depends only on StringUtil.isNotEmpty(status), not on the
                            // value itself; a body with {"status":"9999"} is reported as success
                            // with the raw JSON, while a body with no status gives "" from
                            // optString.
                            if (StringUtil.isNotEmpty(status)) {

                                Message message = Message.obtain();
                                // The raw body is handed on so the receiver can inspect the actual
                                // status.
                                message.obj = json;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply only calls dialogDismiss; callBack receives no message.
                        dialogDismiss(callBack, dialogMsg);

                    }
                });
    }

    /**
     * 完善资料
     * @param callBack
     */
    public void perfectMessage(final BaseHandler<PerfectMessageBean> callBack){
        // Fetches the registration completion overview for the cached driver. getUser() is
        // dereferenced while building the form, so if it returns null a NullPointerException is
        // thrown on the caller's thread before any request starts.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.perfectMessage, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        // With a null callBack this returns before dialogDismiss runs.
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Unlike the inquire methods below, the whole body is mapped to
                                // PerfectMessageBean rather than only its data member.
                                PerfectMessageBean bean = GsonUtil.
                                        GsonToBean(json, PerfectMessageBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure with an empty body, without a
                        // dismiss call.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_improve_card_info 身份证
     *
     * @param callBack
     */
    public void inquireImproveCardInfo(final BaseHandler<ImproveCardInfoBean> callBack) {
        // Reads the stored ID card details for the cached driver, passing 0 as the first
        // sendRequestRunnable argument; on a "0000" status only the data member is mapped to
        // ImproveCardInfoBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_card_info, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // If data is absent, optString supplies "" and the result of
                                // GsonToBean on that text becomes msg.obj, unless it throws into
                                // the catch below.
                                ImproveCardInfoBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveCardInfoBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message, which lets the card screen leave
                        // its waiting state.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_card_info
     *
     * @param front     身份证正面
     * @param back      身份证反面
     * @param callBack
     */
    public void submitImproveCardInfo(String front, String back, String drivername, String idnum,
                                      String sex, String nation, String birthday, String address,
                                      String issuer, String idvld, final BaseHandler<String> callBack) {
        // Submits the ID card front and back images and the fields read from them for the cached
        // driver, passing 1 as the first sendRequestRunnable argument where the inquire calls pass
        // 0.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("front", front);
        params.put("back", back);
        params.put("drivername", drivername);
        params.put("idnum", idnum);
        params.put("sex", sex);
        params.put("nation", nation);
        params.put("birthday", birthday);
        params.put("address", address);
        params.put("issuer", issuer);
        params.put("idvld", idvld);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_card_info, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success carries the status text itself, which after the check
                                // above is always "0000".
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // This submit call, unlike the other submit methods below, only dismisses
                        // the dialog on an empty reply and sends no failure message.
                        dialogDismiss(callBack, dialogMsg);
                    }
                });
    }

    /**
     * inquire_improve_driver_license 驾驶证
     *
     * @param callBack
     */
    public void inquireImproveDriverLicense(final BaseHandler<ImproveDriverLicenseBean> callBack) {
        // Reads stored driving licence data for the cached driver and maps data to
        // ImproveDriverLicenseBean when status is "0000".
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_driver_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveDriverLicenseBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveDriverLicenseBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_driver_license
     *
     * @param callBack
     */

    public void submitImproveDriverLicense(String license, String idnum, String issuedate, String starttime,
                                           String endtime, String vehicleclass, final BaseHandler<String> callBack) {
        // Submits driving licence fields for the cached driver; idnum is sent again here alongside
        // the licence number, and the dates go as the caller formatted them.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("license", license);
        params.put("idnum", idnum);
        params.put("issuedate", issuedate);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("vehicleclass", vehicleclass);

        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_driver_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // As with the other submit calls, success delivers "0000" and no
                                // response data.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Unlike submitImproveCardInfo, an empty reply here is reported as a
                        // failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_improve_driver_permit 网络预约证
     *
     * @param callBack
     */
    public void inquireImproveDriverPermit(final BaseHandler<ImproveDriverPermitBean> callBack) {
        // Reads the stored ride-hailing permit and vehicle data for the cached driver into
        // ImproveDriverPermitBean from the data member.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_driver_permit, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveDriverPermitBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveDriverPermitBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_driver_permit 网络预约证 完善
     *
     * @param callBack
     */
    public void submitImproveDriverPermit(String front, String back, String peoplevehicle, String plateno
            , String mastername, String brand, String brandid, String brandtype, String vehicletypeid
            , String regdate, String engineid, String vin, String vehicletype, String fueltype, String guestno
            , String nextexamdate, String color, String brandcolor, final BaseHandler<String> callBack) {
        // Submits the permit images and the full vehicle record for the cached driver; every value
        // goes under the lowercase key shown, and both color and brandcolor are sent as separate
        // fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("front", front);
        params.put("back", back);
        params.put("peoplevehicle", peoplevehicle);
        params.put("plateno", plateno);
        params.put("mastername", mastername);
        params.put("brand", brand);
        params.put("brandid", brandid);
        params.put("brandtype", brandtype);
        params.put("vehicletypeid", vehicletypeid);
        params.put("regdate", regdate);
        params.put("engineid", engineid);
        params.put("vin", vin);
        params.put("vehicletype", vehicletype);
        params.put("fueltype", fueltype);
        params.put("guestno", guestno);
        params.put("nextexamdate", nextexamdate);
        params.put("color", color);
        params.put("brandcolor", brandcolor);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_driver_permit, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success delivers the "0000" status string.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_improve_net_car_license 网络预约证牌照
     *
     * @param callBack
     */
    public void inquireImproveNetCarLicense(final BaseHandler<ImproveNetCarLicenseBean> callBack) {
        // Reads the stored ride-hailing licence for the cached driver into
        // ImproveNetCarLicenseBean; inquireImproveTaxiLicense maps its own endpoint into the same
        // bean type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_net_car_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveNetCarLicenseBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveNetCarLicenseBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_net_car_license 网络预约证牌照 完善
     *
     * @param callBack
     */
    public void submitImproveNetCarLicense(String license, String idnum, String issuedate, String starttime
            , String endtime, String issuer, String filingdate, final BaseHandler<String> callBack) {
        // Submits ride-hailing licence fields for the cached driver; apart from the endpoint, it
        // differs from submitImproveTaxiLicense only by the extra filingdate field.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("license", license);
        params.put("idnum", idnum);
        params.put("issuedate", issuedate);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("issuer", issuer);
        params.put("filingdate", filingdate);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_net_car_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success carries "0000" only.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }


    /**
     * inquire_improve_traffice_license 运输证
     *
     * @param callBack
     */
    public void inquireImproveTrafficeLicense(final BaseHandler<ImproveTrafficeLicenseBean> callBack) {
        // Reads the stored transport certificate for the cached driver into
        // ImproveTrafficeLicenseBean; inquireTaxiImproveTrafficeLicense fills the same bean from
        // another endpoint.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_traffice_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveTrafficeLicenseBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveTrafficeLicenseBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }


    /**
     * submit_improve_traffice_license 运输证
     *
     * @param callBack
     */
    public void submitImproveTrafficeLicense(String license, String photo, String idnum, String starttime
            , String endtime, String issuer, final BaseHandler<String> callBack) {
        // Submits transport certificate data with a photo value sent as an ordinary form string;
        // unlike the licence submits, it has no issuedate field.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("license", license);
        params.put("photo", photo);
        params.put("idnum", idnum);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("issuer", issuer);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_traffice_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success delivers the "0000" status text.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_improve_insruce_info 保险单
     *
     * @param callBack
     */
    public void inquireImproveInsruceInfo(final BaseHandler<ImproveInsruceInfoBean> callBack) {
        // Reads the stored insurance policy data for the cached driver into ImproveInsruceInfoBean
        // from the data member when status is "0000".
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_insruce_info, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");

                            if ("0000".equals(status)) {


                                Message message = Message.obtain();
                                ImproveInsruceInfoBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveInsruceInfoBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies are reported as failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }


    /**
     * submit_improve_insruce_info 保险单
     *
     * @param callBack
     */
    public void submitImproveInsruceInfo(String policy, String policyno, String starttime, String endtime, String insurancecompany,
                                         String insuranceamount, String commercialpolicy, String commercialpolicyno, String commercialstarttime,
                                         String commercialendtime, String commercialinsurancecompany, String commercialinsuranceamount, final BaseHandler<String> callBack) {
        // Submits compulsory and commercial insurance details for the cached driver.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("policy", policy);
        params.put("policyno", policyno);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("insurancecompany", insurancecompany);
        params.put("insuranceamount", insuranceamount);
        // The commercial fields use mixed-case keys such as "commercialPolicy" while the others
        // are all lowercase; the server matches keys by exact spelling, so changing the case sends
        // a field under a different name.
        params.put("commercialPolicy", commercialpolicy);
        params.put("commercialPolicyno", commercialpolicyno);
        params.put("commercialStarttime", commercialstarttime);
        params.put("commercialEndtime", commercialendtime);
        params.put("commercialInsurancecompany", commercialinsurancecompany);
        params.put("commercialInsuranceamount", commercialinsuranceamount);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_insruce_info, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success carries "0000" only.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_improve_emergency_contact 紧急联系
     *
     * @param callBack
     */
    public void inquireImproveEmergencyContact(final BaseHandler<ImproveEmergencyContactBean> callBack) {
        // Reads the stored emergency contact for the cached driver into
        // ImproveEmergencyContactBean from the data member.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_emergency_contact, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveEmergencyContactBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveEmergencyContactBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_emergency_contact 紧急联系
     *
     * @param callBack
     */
    public void submitImproveEmergencyContact(String emergencycontact, String emergencytel,
                                              String emergencyaddr, final BaseHandler<String> callBack) {
        // Submits the emergency contact name, phone and address for the cached driver;
        // updateuserinfo sends the same contact under "user."-prefixed keys to a different
        // endpoint.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("emergencycontact", emergencycontact);
        params.put("emergencytel", emergencytel);
        params.put("emergencyaddr", emergencyaddr);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_emergency_contact, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success delivers the "0000" status string.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_improve_vaccin_info 疫苗证明
     *
     * @param callBack
     */
    public void inquireImproveVaccinInfo(final BaseHandler<ImproveVaccinInfoBean> callBack) {
        // Reads the stored vaccination record for the cached driver into ImproveVaccinInfoBean
        // from the data member.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_vaccin_info, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveVaccinInfoBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveVaccinInfoBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_vaccin_info 疫苗证明
     *
     * @param callBack
     */
    public void submitImproveVaccinInfo(String vaccination, final BaseHandler<String> callBack) {
        // Submits the vaccination value for the cached driver as a single form field, passed
        // through as given.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("vaccination", vaccination);

        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_vaccin_info, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success carries "0000" only.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * 证件识别
     *
     * @param callBack
     */
    public void getUseraction(String fileBytes, String credentialstype,
                              String page, final BaseHandler<OcrBean> callBack) {
        // Runs document recognition on an image through the same useraction endpoint as
        // getuseraction. Success is the boolean status, and only the data member is mapped to
        // OcrBean.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pictureofbase64", fileBytes);
        params.put("credentialstype", credentialstype);
        params.put("page", page);

        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.useraction, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            // This endpoint signals success with a boolean, so a string status of
                            // "0000" would be treated as failure here.
                            if (jo.optBoolean("status")) {
                                Message msg = Message.obtain();
                                msg.obj = GsonUtil.GsonToBean(jo.optString("data"), OcrBean.class);
                                msg.what = BaseHandler.success;
                                callBack.sendMessage(msg);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure with an empty body, unlike
                        // getuseraction, which sends nothing.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });

    }

    /**
     * 获取注册步骤信息
     *
     * @param callBack
     */
    public void registerStepsUserinfo(final BaseHandler<RegisterStepsUserinfoBean> callBack) {
        // Loads registration-step data with an empty form map; success is the boolean status and
        // data is mapped to RegisterStepsUserinfoBean.
        Map<String, String> params = new HashMap<String, String>();
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.register_steps_userinfo, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            if (jo.optBoolean("status")) {
                                Message msg = Message.obtain();
                                msg.obj = GsonUtil.GsonToBean(jo.optString("data"), RegisterStepsUserinfoBean.class);
                                msg.what = BaseHandler.success;
                                callBack.sendMessage(msg);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });

    }


    /**
     * 注册更新信息
     *
     * @param callBack
     */
    public void registerStepsUpdateMessage(String params, final BaseHandler<UpdateMessage> callBack) {
        // The caller's params string is sent as the value of one form field named "params", so any
        // structure inside it must already be encoded by the caller.
        Map<String, String> parmas2=new HashMap<>();
        parmas2.put("params",params);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.register_steps_updateMessage, parmas2,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String  status=jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // On "0000" the whole body, not data, is mapped to UpdateMessage.
                                message.obj = GsonUtil.
                                        GsonToBean(json, UpdateMessage.class);
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else if ("2222".equals(status)) {
                                // Status "2222" uses BaseHandler.failDialog instead of fail, so
                                // the receiver can handle it separately; for example
                                // {"status":"2222"} takes this branch while {"status":"1111"}
                                // falls to the plain fail below.
                                failMessageHanle(callBack, json, BaseHandler.failDialog);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a plain failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);

                    }
                });
    }


    /**
     * inquire_improve_taxi_license 城市网约车牌照
     *
     * @param callBack
     */
    public void inquireImproveTaxiLicense(final BaseHandler<ImproveNetCarLicenseBean> callBack) {
        // Reads the stored licence for the city ride-hailing flow and maps data into
        // ImproveNetCarLicenseBean, the same bean used by inquireImproveNetCarLicense.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_improve_taxi_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveNetCarLicenseBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveNetCarLicenseBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_improve_taxi_license 城市网约车牌照 完善
     *
     * @param callBack
     */
    public void submitImproveTaxiLicense(String license, String idnum, String issuedate, String starttime
            , String endtime, String issuer, final BaseHandler<String> callBack) {
        // Submits the city ride-hailing licence fields for the cached driver; it carries the same
        // keys as submitImproveNetCarLicense except filingdate.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("license", license);
        params.put("idnum", idnum);
        params.put("issuedate", issuedate);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("issuer", issuer);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_improve_taxi_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success delivers "0000" only.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // Empty replies become a failure message.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * inquire_taxi_improve_traffice_license 城市网约车运输证
     *
     * @param callBack
     */
    public void inquireTaxiImproveTrafficeLicense(final BaseHandler<ImproveTrafficeLicenseBean> callBack) {
        // Reads the city ride-hailing transport certificate and maps data into
        // ImproveTrafficeLicenseBean, the bean used by inquireImproveTrafficeLicense.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.inquire_taxi_improve_traffice_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                ImproveTrafficeLicenseBean bean = GsonUtil.
                                        GsonToBean(jo.optString("data"), ImproveTrafficeLicenseBean.class);
                                message.obj = bean;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as failure with an empty body.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * submit_taxi_improve_traffice_license 网约车运输证
     *
     * @param callBack
     */
    public void submitTaxiImproveTrafficeLicense(String license, String photo, String idnum, String starttime
            , String endtime, String issuer, final BaseHandler<String> callBack) {
        // Sends the same transport certificate fields as submitImproveTrafficeLicense, including
        // the photo string, to the city ride-hailing endpoint.
        Map<String, String> params = new HashMap<String, String>();
        params.put("drivernum", AppCacheData.getInstance().getUser().drivernum);
        params.put("license", license);
        params.put("photo", photo);
        params.put("idnum", idnum);
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("issuer", issuer);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + UserConfig.submit_taxi_improve_traffice_license, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Success carries the "0000" status text.
                                message.obj = status;
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {
                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as a failure.
                        failMessageHanle(callBack, "", BaseHandler.fail);
                    }
                });
    }

    /**
     * system_parameter 获取系统参数
     *
     * @param callBack
     */
    public void getSystemParameter(final BaseHandler<SystemParameter> callBack) {
        // Loads system parameters with an empty form map and 0 as the first sendRequestRunnable
        // argument; on a "0000" status the data member is mapped to SystemParameter.
        Map<String, String> params = new HashMap<String, String>();
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + UserConfig.getSystemParameter, params,
                new NetDataHandle() {
                    String dialogMsg = "查询中";

                    @Override
                    public void netBefore() {
                        dialogShow(callBack, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String json) {
                        if (callBack == null) {
                            return;
                        }
                        dialogDismiss(callBack, dialogMsg);
                        if(isCancelled())return;
                        try {
                            JSONObject jo = new JSONObject(json);
                            String status = jo.optString("status");
                            if ("0000".equals(status)) {

                                Message message = Message.obtain();
                                // Only data is mapped, so parameters placed at the top level of
                                // the response are not seen by the receiver.
                                message.obj = GsonUtil.
                                        GsonToBean(jo.optString("data"), SystemParameter.class);
                                message.what = BaseHandler.success;
                                callBack.sendMessage(message);
                            } else {

                                failMessageHanle(callBack, json, BaseHandler.fail);
                            }

                        } catch (Exception e) {
                            failMessageHanle(callBack, json, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        // An empty reply is reported as failure with an empty body, so callers
                        // waiting on parameters are told instead of waiting indefinitely.
                        failMessageHanle(callBack, "", BaseHandler.fail);


                    }
                });
    }
}
