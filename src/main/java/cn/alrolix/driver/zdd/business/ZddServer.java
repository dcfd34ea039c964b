/*
 * Wraps five server calls, each built the same way: it fills a parameter map, appends an endpoint
 * path to GlobalUrlConfig.MAIN_HOST plus PREX, and hands an anonymous NetDataHandle to the
 * inherited sendRequestRunnable. The callback shows a loading dialog in netBefore and dismisses it
 * in netSuccessHanle or noDataHanle. After a response it stops if the request was cancelled,
 * otherwise it parses the body with Gson into a Result of the expected type. An accepted code
 * posts a Message with what set to BaseHandler.success to the caller's handler; any other code, or
 * a thrown exception, passes the raw response to failMessageHanle with BaseHandler.fail. Results
 * therefore arrive asynchronously through the handler, never as return values.
 */
package cn.alrolix.driver.zdd.business;

import android.os.Message;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.NetDataInteraction;
import cn.alrolix.driver.app.util.NetDataHandle;
import cn.alrolix.driver.intercity.bean.Result;
import cn.alrolix.driver.zdd.bean.RouteList;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.bean.TimeGroupShare;
import cn.alrolix.driver.zdd.bean.ZddCombine;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 在地点服务器
 */

public class ZddServer extends NetDataInteraction {
    /**
     * Path prefix placed between MAIN_HOST and each versioned path, e.g. zddIndex requests
     * MAIN_HOST + "/awakening/dispatch" + "/driver/v1.1/index/queryreachcomingfencelinebanner".
     */
    public static final String PREX = "/awakening/dispatch";
    /**
     * 即刻发车-首页数据
     *
     * @param driverNum 司机的账号
     */
    public void zddIndex(final String cityCode, final String driverNum, final BaseHandler<ZddCombine> handler) {

        // The request keys are lowercase (citycode, drivernum) whatever the Java argument names
        // are; these keys are what the request actually sends.
        Map<String, String> params = new HashMap<>();
        params.put("citycode", cityCode);
        params.put("drivernum", driverNum);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + PREX + "/driver/v1.1/index/queryreachcomingfencelinebanner", params, new NetDataHandle() {

            String dialogMsg = "获取数据中……";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                // The dialog is dismissed before the cancellation check, so a cancelled request
                // still clears its loading dialog.
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) {
                    return;
                }
                try {
                    // The anonymous TypeToken keeps the generic argument, so Gson builds getData()
                    // as a ZddCombine instead of a generic map.
                    Result result = new Gson().fromJson(response,
                            new TypeToken<Result<ZddCombine>>() {
                            }.getType());
                    // Only code "0000" counts as success here; any other code, a null parse result
                    // or a parse exception goes to failMessageHanle with BaseHandler.fail.
                    if (result != null && "0000".equals(result.getCode())) {
                        Message msg = Message.obtain();
                        // Only the data payload is sent, so the handler receives a ZddCombine,
                        // null if the response had no data field, without the code or message.
                        msg.obj = result.getData();
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    // The try block also covers building and sending the Message, so any exception
                    // there ends in the same fail path as malformed JSON.
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                // With no data only the dialog is cleared; the handler receives neither success
                // nor fail, so callers cannot count on always getting a message.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }
    /**
     * 即刻发车司机端查询当前班次是否正在进行
     *
     * @param drivernum 司机的账号
     */
    public void querycurrentgrouptimely(final String cityCode, final String drivernum, final BaseHandler<RouteList> handler) {

        // Same parameters as zddIndex but a different endpoint; on success the data is parsed as a
        // RouteList and delivered on its own.
        Map<String, String> params = new HashMap<>();
        params.put("citycode", cityCode);
        params.put("drivernum", drivernum);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + PREX + "/driver/v1.1/index/querycurrentgrouptimely", params, new NetDataHandle() {

            String dialogMsg = "获取数据中……";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) {
                    return;
                }
                try {
                    Result result = new Gson().fromJson(response,
                            new TypeToken<Result<RouteList>>() {
                            }.getType());
                    // Unlike creategrouptimely and checkgrouptimely, only code 0000 counts as
                    // success here.
                    if (result != null && "0000".equals(result.getCode())) {
                        Message msg = Message.obtain();
                        msg.obj = result.getData();
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                dialogDismiss(handler, dialogMsg);
            }
        });
    }



    /**
     * 创建（切换）班次
     *
     * @param usereturn 是否返程班次
     */
    public void creategrouptimely(String fenceid,
                                  final String usereturn, final BaseHandler<Result<StationPoint>> handler) {
        // Keyed by fence id rather than by city or driver; usereturn is sent as the exact string
        // the caller gives.
        Map<String, String> params = new HashMap<>();
        params.put("fenceid", fenceid);
        params.put("usereturn", usereturn);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + PREX + "/driver/v1.1/index/switchfenceline", params,
                new NetDataHandle() {

                    String dialogMsg = "获取数据中……";

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String response) {
                        dialogDismiss(handler, dialogMsg);
                        if (isCancelled()) {
                            return;
                        }
                        try {
                            Result result = new Gson().fromJson(response,
                                    new TypeToken<Result<StationPoint>>() {
                                    }.getType());
                            // Both 0000 and 2222 count as success here, so the handler cannot tell
                            // them apart from msg.what alone.
                            if (result != null && ("0000".equals(result.getCode()) || "2222".equals(result.getCode()))) {
                                Message msg = Message.obtain();
                                // The whole Result is sent rather than its data, which lets the
                                // handler read the code to tell a 0000 reply from a 2222 reply.
                                msg.obj = result;
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, response, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, response, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }

    /**
     * 查询当前班次是否正在进行
     */
    public void checkgrouptimely(String drivernum,
                                 final BaseHandler<Result<StationPoint>> handler) {
        // Only the driver number is sent, without a city code.
        Map<String, String> params = new HashMap<>();
        params.put("drivernum", drivernum);
        sendRequestRunnable(1, GlobalUrlConfig.MAIN_HOST + PREX + "/driver/v1.1/index/checkgrouptimely", params,
                new NetDataHandle() {

                    String dialogMsg = "获取数据中……";

                    @Override
                    public void netBefore() {
                        dialogShow(handler, dialogMsg);
                    }

                    @Override
                    public void netSuccessHanle(String response) {
                        dialogDismiss(handler, dialogMsg);
                        if (isCancelled()) {
                            return;
                        }
                        try {
                            Result result = new Gson().fromJson(response,
                                    new TypeToken<Result<StationPoint>>() {
                                    }.getType());
                            // Same two accepted codes and whole-Result delivery as
                            // creategrouptimely, so the handler must check the code itself.
                            if (result != null && ("0000".equals(result.getCode()) || "2222".equals(result.getCode()))) {
                                Message msg = Message.obtain();
                                msg.obj = result;
                                msg.what = BaseHandler.success;
                                handler.sendMessage(msg);
                            } else {
                                failMessageHanle(handler, response, BaseHandler.fail);
                            }
                        } catch (Exception e) {
                            failMessageHanle(handler, response, BaseHandler.fail);
                        }
                    }

                    @Override
                    public void noDataHanle() {
                        dialogDismiss(handler, dialogMsg);
                    }
                });
    }


    /**
     * 获取即刻发车的班次分享数据
     */
    public void getsharetimelygroupinfo(String groupid, String drivernum, final BaseHandler<TimeGroupShare> handler) {
        Map<String, String> params = new HashMap<>();
        params.put("groupid", groupid);
        params.put("drivernum", drivernum);
        // This call passes 0 as the first argument of sendRequestRunnable, where the other four
        // methods pass 1.
        sendRequestRunnable(0, GlobalUrlConfig.MAIN_HOST + PREX + "/driver/v1.1/index/getsharetimelygroupinfo", params, new NetDataHandle() {
            String dialogMsg = "获取数据中……";

            @Override
            public void netBefore() {
                dialogShow(handler, dialogMsg);
            }

            @Override
            public void netSuccessHanle(String response) {
                dialogDismiss(handler, dialogMsg);
                if (isCancelled()) {
                    return;
                }
                try {
                    Result result = new Gson().fromJson(response,
                            new TypeToken<Result<TimeGroupShare>>() {
                            }.getType());
                    if (result != null && "0000".equals(result.getCode())) {
                        Message msg = Message.obtain();
                        // On success the handler receives the bare TimeGroupShare data, not the
                        // Result wrapper.
                        msg.obj = result.getData();
                        msg.what = BaseHandler.success;
                        handler.sendMessage(msg);
                    } else {
                        failMessageHanle(handler, response, BaseHandler.fail);
                    }
                } catch (Exception e) {
                    failMessageHanle(handler, response, BaseHandler.fail);
                }
            }

            @Override
            public void noDataHanle() {
                // As in the other calls, no data only clears the dialog and sends nothing to the
                // handler.
                dialogDismiss(handler, dialogMsg);
            }
        });
    }


}
