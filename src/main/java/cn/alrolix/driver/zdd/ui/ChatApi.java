/*
 * Connects JavaScript in a DSBridge DWebView to native Android actions for a group chat page. Each
 * @JavascriptInterface method reads the text the page sends, usually as JSON through org.json or
 * Gson, and then starts an activity, posts to EventBus, calls InterCityServer or answers the page.
 * Answers go back through a CompletionHandler, through one kept in LocalHandler for
 * showDatePicker, or by calling the page's "isDownloadTip" handler with 1 or 0. Bridge calls do
 * not arrive on the UI thread, so dialog, Glide and navigation work is posted with runOnUiThread.
 * Sharing runs shareWeChat, getShareGroupInfo, getGroupBitmap and then the private shareWeChat;
 * saving a QR code runs downloadImage, checkSaveFilePermission and then saveImage.
 */
package cn.alrolix.driver.zdd.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.inter.NotProguard;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.intercity.ui.InterCityNavActivity;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.Message;
import cn.alrolix.driver.zdd.bean.Share;
import cn.alrolix.driver.zdd.util.AjaxHandler;
import cn.alrolix.driver.zdd.util.LocalHandler;
import cn.alrolix.driver.zdd.viewmodel.ChatListViewModelKt;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class ChatApi implements NotProguard {

    /**
     * The hosting activity. It starts and finishes screens, runs work on the UI thread, and serves
     * as the Context for Glide, the dialogs and the WeChat SDK.
     */
    private Activity context;
    private DWebView webView;

    /**
     * Created lazily and shared by downloadImage, getPhoneNumber and getShareGroupInfo, so a
     * single dialog is reused across all three.
     */
    private ProgressDialog progressDialog;
    /**
     * When true, goMyGroupsPage finishes the current activity instead of starting GroupActivity.
     */
    private boolean fromToList;
    /**
     * Picks the "groupmodel" extra for both order-detail paths: "2" when true, "1" when false.
     */
    private boolean timely;//是否实时订单

    public ChatApi(Activity context, DWebView webView, boolean fromToList, boolean isTimely) {
        this.context = context;
        this.webView = webView;
        this.fromToList = fromToList;
        this.timely = isTimely;
    }


    /**
     * Creates the WeChat API on first use and registers it once. Both shareWeChat paths go through
     * here, so the object is registered before isWXAppInstalled or sendReq is called on it.
     */
    public IWXAPI getApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return api;
    }

    @JavascriptInterface
    public void sendMessage(Object msg) {
        // Gson maps the page's JSON onto Message, and EventBus hands it to whatever subscribers
        // are registered for that type. Nothing is sent back to the page.
        Message message = new Gson().fromJson(msg.toString(), Message.class);
        EventBus.getDefault().post(message);
    }

    @JavascriptInterface
    public void getHistoryList(String msg, CompletionHandler handler) {
        // Answers right away with the incoming text plus a fixed suffix. For example, "abc" comes
        // back as "abc [ asyn call]".
        handler.complete(msg + " [ asyn call]");
    }

    @JavascriptInterface
    public void showDatePicker(Object msg, CompletionHandler completionHandler) {
        try {
            // A missing "citycode" or "groupid" becomes an empty string through optString. Text
            // that is not valid JSON is only logged: no screen opens and the handler is never
            // completed.
            JSONObject jsonObject = new JSONObject(msg.toString());
            String cityCode = jsonObject.optString("citycode");
            String groupId = jsonObject.optString("groupid");

            Intent mIntent = new Intent(context, SelectActivity.class);
            mIntent.putExtra("fromWeb", true);
            mIntent.putExtra("cityCode", cityCode);
            mIntent.putExtra("groupId", groupId);
            // Opens SelectActivity for a result under ADJUST_DEPART_DATE_TIME. The handler is kept
            // in the static LocalHandler.completionHandler so the result can answer the page
            // later; a second call made before that result replaces the stored handler.
            context.startActivityForResult(mIntent, ChatListViewModelKt.ADJUST_DEPART_DATE_TIME);
            LocalHandler.completionHandler = completionHandler;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goHome(Object msg) {
        Intent mIntent = new Intent(context, NewDriverClientHomeActivity.class);
        // With CLEAR_TOP, an existing home activity in the task is brought forward and the
        // activities above it are removed. This activity is then finished as well.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
        context.finish();
    }

    @JavascriptInterface
    public void goMyGroupsPage(Object msg) {
        if (fromToList) {
            context.finish();
            return;
        }
        Intent mIntent = new Intent(context, GroupActivity.class);
        context.startActivity(mIntent);
    }

    @JavascriptInterface
    public void getOrderDetail(Object msg) {
        // The keys read are "orderno" and "operationType". A key that is missing gives null, and
        // that null is passed on as the extra.
        Map<String, String> map = new Gson().fromJson(msg.toString(), HashMap.class);
        String orderNo = map.get("orderno");
        String operationType = map.get("operationType");
        boolean autoNav = (boolean) Sp.getValue(context, "auto_nav", false);
        Class<?> clazz = InterCityOrderDetail2Activity.class;
        // The navigation screen is chosen only when the "auto_nav" preference is true and
        // operationType is "2" or "6". For example, auto_nav true with "6" opens
        // InterCityNavActivity, while "3" or auto_nav false opens the detail screen.
        if (autoNav && ("2".equals(operationType) || "6".equals(operationType))) {
            clazz = InterCityNavActivity.class;
        }
        ActivityManagerTool.getInstance().popActivityOnlyFinish(clazz);
        Intent intent = new Intent(context, clazz);
        intent.putExtra("orderno", orderNo);
        intent.putExtra("tripOrderNo", orderNo); // the trip, as InterCityNavActivity reads it
        intent.putExtra("operationType", operationType);
        intent.putExtra("fromToChat", true);
        intent.putExtra("groupmodel", timely ? "2" : "1");
        intent.putExtra("businesscode", "zdd");
        // This repeats the test above. The navigation screen is started directly, while the detail
        // screen is opened through proxyOrderDetail using the same prepared intent.
        if (autoNav && ("2".equals(operationType) || "6".equals(operationType))) {
            context.startActivity(intent);
        } else {
            InterCityOrderDetail2Activity.proxyOrderDetail(context, intent);
        }
    }

    @JavascriptInterface
    public void getRealTimeGroupOrderDetail(Object msg) {
        // Works like getOrderDetail but picks between ZddOrderDetailActivity and NavActivity, puts
        // no "tripOrderNo" extra, and always uses startActivity.
        Map<String, String> map = new Gson().fromJson(msg.toString(), HashMap.class);
        String orderNo = map.get("orderno");
        String operationType = map.get("operationType");
        boolean autoNav = (boolean) Sp.getValue(context, "auto_nav", false);
        Class<?> clazz = ZddOrderDetailActivity.class;
        if (autoNav && ("2".equals(operationType) || "6".equals(operationType))) {
            clazz = NavActivity.class;
        }
        ActivityManagerTool.getInstance().popActivityOnlyFinish(clazz);
        Intent intent = new Intent(context, clazz);
        intent.putExtra("orderno", orderNo);
        intent.putExtra("operationType", operationType);
        intent.putExtra("fromToChat", true);
        intent.putExtra("groupmodel", timely ? "2" : "1");
        intent.putExtra("businesscode", "zdd");
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void onAjaxRequest(Object msg, CompletionHandler handler) {
        // The argument must already be a JSONObject; anything else makes the cast throw
        // ClassCastException before AjaxHandler runs.
        AjaxHandler.onAjaxRequest((JSONObject) msg, handler);
    }

    @JavascriptInterface
    public void shareWeChatWithMap(Object msg) {
        Intent it = new Intent(context, ShareMapActivity.class);
        // The raw text is passed to ShareMapActivity unparsed, so that screen must parse it
        // itself.
        it.putExtra("param", msg.toString());
        context.startActivity(it);
    }

    @JavascriptInterface
    public void drawFence(Object msg) {
        try {
            // Any failure, including JSON that cannot be parsed, is only logged, and the fence
            // screen is not opened. A missing "groupid" is passed as an empty string.
            JSONObject jsonObject = new JSONObject(msg.toString());
            Intent it = new Intent(context, ResetFenceActivity.class);
            String groupId = jsonObject.optString("groupid");
            it.putExtra("groupId", groupId);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showLog(Object msg) {
        Log.e("<<<<<showLog<<<<<<<<", "" + msg.toString() + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
    }

    @JavascriptInterface
    public void downloadImage(Object msg) {
        try {
            // The JSON is parsed on the bridge thread before anything is posted. Bad input is
            // caught by the outer catch, and then no dialog appears and the page gets no tip.
            JSONObject jo = new JSONObject(msg.toString());
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(context);
                        }
                        progressDialog.show("二维码下载中……");
                        Glide.with(context).asBitmap()
                                .load(jo.optString("qrurl"))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(final Bitmap bitmap, Transition<? super Bitmap> transition) {
                                        if (bitmap != null && !bitmap.isRecycled()) {
                                            // A mutable RGB_565 copy is made, which drops alpha
                                            // and uses two bytes per pixel. This copy, not Glide's
                                            // own bitmap, goes on to be saved under the page's
                                            // "name" value.
                                            Bitmap b = bitmap.copy(Bitmap.Config.RGB_565, true);
                                            if (b != null) {
                                                checkSaveFilePermission(context, b, jo.optString("name"));
                                            }
                                            progressDialog.dismiss();
                                        } else {
                                            // Reports failure to the page with 0 when Glide
                                            // delivers no usable bitmap.
                                            webView.callHandler("isDownloadTip", new Object[]{0});
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        // Covers exceptions thrown while setting up the dialog or the Glide
                        // request; the page is told 0.
                        webView.callHandler("isDownloadTip", new Object[]{0});
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void clearGroup(Object msg) {
        // The whole message text is used as the key for ObjectBox.remove.
        ObjectBox.remove(msg.toString());
    }

    @JavascriptInterface
    public void openWebView(Object msg, CompletionHandler handler) {
        if (webView != null) {
            webView.loadUrl("file:///android_asset/jzapp/" + msg.toString());
        }
    }

    @JavascriptInterface
    public void closePage(Object msg, CompletionHandler handler) {
        if (webView != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back through the WebView history first, and finishes the activity only
                    // when there is no page to return to.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        context.finish();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void callPhone(Object msg) {
        if (msg != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg.toString());
                // 线路ID
                final String routeId = jsonObject.optString("routeid");
                if (context != null) {
                    // getPhoneNumber shows the progress dialog, so it has to run on the UI thread.
                    context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            getPhoneNumber(routeId);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created lazily and shared by getPhoneNumber and getShareGroupInfo.
     */
    private InterCityServer mServer;

    private void getPhoneNumber(String routeid) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }

        // BaseHandler drives the shared progress dialog through showDialog and dismissDialog. On
        // success the returned string goes to MyApplication.callTelPhone; on failure the server's
        // message is shown as a toast.
        mServer.getPhoneNumber(routeid, new BaseHandler<String>() {

            @Override
            protected void showDialog(String title) {
                progressDialog.show(title);
            }

            @Override
            protected void dismissDialog(String info) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    MyApplication.callTelPhone(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String errMsg) {
                MyApplication.toast(errMsg);
            }
        });

    }

    /**
     * Built on the first missing-WeChat case and shown again on later calls.
     */
    private TipDialog tipDialog;
    public IWXAPI api;

    @JavascriptInterface
    public void shareWeChat(final Object msg) {
        // A null message is ignored without any reply.
        if (msg == null)
            return;
        // The install check happens before any server request. Without WeChat, only the tip dialog
        // is shown.
        if (!getApi().isWXAppInstalled()) {
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTipDialog();
                    }
                });
            }
        } else {
            if (context != null) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getShareGroupInfo(msg.toString());
                    }
                });
            }
        }
    }

    private void showTipDialog() {
        if (tipDialog == null) {
            // The single "知道了" button just dismisses the dialog. setCancelColor is applied once,
            // when the dialog is built.
            tipDialog = new TipDialog(context, "温馨提示", "您好，您没有安装微信，暂时无法分享好友，请安装微信后再试。", new String[]{"知道了"}, new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            }});
            tipDialog.setCancelColor();
        }
        tipDialog.show();
    }

    private void getShareGroupInfo(String params) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        try {
            // "groupid" and "userid" go to the server. The parsed object is kept because the share
            // itself later reads "webpageUrl", "miniprogramType" and "path" from it.
            final JSONObject jo = new JSONObject(params);
            final String groupId = jo.optString("groupid");
            String userId = jo.optString("userid");
            mServer.getShareGroupInfo(groupId, userId, new BaseHandler<Share>() {

                @Override
                protected void showDialog(String title) {
                    progressDialog.show(title);
                }

                @Override
                protected void dismissDialog(String info) {
                    progressDialog.dismiss();
                }

                @Override
                protected void handleSuccessMessage(final Share data) {
                    try {
                        // The Share returned by the server supplies the image URL and title. The
                        // page JSON is carried along so the share request can be built.
                        getGroupBitmap(data, jo);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                protected void handleFailMessage(String errMsg) {
                    MyApplication.toast(errMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getGroupBitmap(final Share data, final JSONObject jo) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).asBitmap()
                            .load(data.getImageurl())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    // A usable bitmap is copied to RGB_565 and handed to the share
                                    // step; otherwise a toast reports that the group image could
                                    // not be fetched.
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        final Bitmap b = bitmap.copy(Bitmap.Config.RGB_565, true);
                                        if (b != null) {
                                            shareWeChat(data.getTitle(), jo, b);
                                        }
                                    } else {
                                        MyApplication.toast("获取团图片失败");
                                    }
                                }
                            });
                }
            });
        }
    }

    private void shareWeChat(String title, JSONObject jo, Bitmap thumb) {

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // "miniprogramType" must be an integer string. When the key is missing, optString gives
        // "", and parseInt throws NumberFormatException.
        miniProgramObj.webpageUrl = jo.optString("webpageUrl");
        miniProgramObj.miniprogramType = Integer.parseInt(jo.optString("miniprogramType"));// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";// 小程序原始id
        miniProgramObj.path = jo.optString("path");// 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入
        // "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc
        // The thumbnail bytes come from comBitmapOption, which shrinks the image until its PNG
        // encoding is at most 128 KB. The thumb is then recycled once its bytes are taken.
        msg.thumbData = comBitmapOption(thumb);

        thumb.recycle();

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "miniProgram" followed by the current millisecond clock value,
        // which lets replies for separate requests be told apart.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 0表示会话，1表示朋友圈，2表示收藏

        getApi().sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond value as a string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 压缩图片（采样压缩）
     *
     * @param bmp
     */
    private byte[] comBitmapOption(Bitmap bmp) {
        // Encodes the image as PNG, where the quality value has no effect because PNG is lossless.
        // While the encoded size is over 131072 bytes (128 * 1024), it decodes again with
        // inSampleSize 2, 3, 4 and so on, which shrinks each side by roughly that factor, and
        // measures again.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 1;
        BitmapFactory.Options bfop = new BitmapFactory.Options();
        ByteArrayInputStream isBm = null;
        // With needRecycle true, bmpToByteArray recycles the bitmap it is given, so callers must
        // not use the input bitmap after this method.
        byte[] location = bmpToByteArray(bmp, true);

        while (location.length > 128 * 1024) {// 循环判断如果压缩后图片是否大于128kb,大于继续压缩
            options++;
            isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            bfop.inSampleSize = options; // 逐步增大采样率，用于微信分享
            bmp = BitmapFactory.decodeStream(isBm, null, bfop);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
            location = bmpToByteArray(bmp, true);
        }
        try {
            baos.close();
            if (isBm != null) {
                isBm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 释放bitmap
        bmp.recycle();
        return location;

    }

    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Encodes to PNG first, and recycles the source only after that when needRecycle is true.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (bmp != null && needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 拷贝
     *
     * @param from
     * @param to
     */
    public static void copy(File from, File to) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(from);
            outputStream = new FileOutputStream(to);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at end of file. Errors are only
            // logged, and whatever has been written so far is left in place.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy succeeded or failed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void saveImage(Context context, Bitmap bmp, String name) {
        // Saves into a "temp" folder at the external storage root. mkdir creates only that last
        // folder.
        File appDir = new File(Environment.getExternalStorageDirectory(), "temp");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        //解码获取的是JPEG复制.JPEG  后缀没有E
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            String basePath = appDir.getCanonicalPath() + File.separator;
            // Checks the canonical path. A name such as "../x" resolves outside the temp folder,
            // so the page is told 0 and nothing is written.
            if (!file.getCanonicalPath().startsWith(basePath)) {
                webView.callHandler("isDownloadTip", new Object[]{0});
                return;
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG at quality 100 and tells the page 1 once the stream is closed. Write
            // errors tell the page 0.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            webView.callHandler("isDownloadTip", new Object[]{1});
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            webView.callHandler("isDownloadTip", new Object[]{0});
        }
        catch (IOException e) {
            e.printStackTrace();
            webView.callHandler("isDownloadTip", new Object[]{0});
        }catch (NullPointerException  e) {
            webView.callHandler("isDownloadTip", new Object[]{0});
        }

        //最后通知图库更新
        try {
            // Copies the file into the MediaStore image collection, then broadcasts a media-scan
            // request for its path so gallery apps can find it.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * 检查存储卡读写权限
     */
    private void checkSaveFilePermission(final Activity activity, final Bitmap bmp, final String name) {
        activity.getString(R.string.permission_alert_title_storage);
        activity.getString(R.string.permission_alert_message_storage);

        // Asks for WRITE_EXTERNAL_STORAGE under request code 1103, using the alert text from
        // AgreementMessageCode. If granted, the image is saved using the field's activity; if
        // refused, only a toast is shown.
        EasyPermission.build().mRequestCode(1103)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms("android.permission.WRITE_EXTERNAL_STORAGE")
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        saveImage(ChatApi.this.context, bmp, name);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> pem) {
                        super.onPermissionsDismiss(requestCode, pem);
                        MyApplication.toast("存储权限被禁止");
                    }
                })
                .requestPermission();
    }
}
