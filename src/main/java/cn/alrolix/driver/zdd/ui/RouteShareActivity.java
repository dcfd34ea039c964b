/*
 * Shows a driver's route-sharing screen. It fills the route text and prices from a ShareRoute
 * extra and uses Glide to load a QR image from a server URL built from the logged-in driver's
 * number. Clicks go through setListenerAction to one of three paths: edit the route text in a
 * reused dialog, save the QR image to external storage after a storage permission request, or
 * share a WeChat mini-program message with a server-rendered thumbnail. The addressInfo field is
 * shared state: fillData seeds it, the edit dialog overwrites it, and the share path sends it as a
 * query parameter. initWechat must create api before any share click, and onCreateFinish does this
 * during setup.
 */
package cn.alrolix.driver.zdd.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.AgreementMessageCode;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.ShareRoute;
import cn.alrolix.driver.zdd.dialog.EditGroupDialog;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ta.annotation.TAInject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class RouteShareActivity extends BaseTranslucentActivity {
    @TAInject
    private TextView edit;
    /**
     * fillData fills these: tv_pre_price shows the original price struck through, tv_current_price
     * the discounted price, and tv_route the route text.
     */
    private TextView tv_pre_price,tv_current_price,tv_route;
    @TAInject
    private TextView tv_save,tv_share;;
    /**
     * Receives the rounded QR bitmap that initData loads from url.
     */
    private ImageView iv_qr;

    /**
     * 线路信息
     */
    private String addressInfo;
    /**
     * 线路的名字
     */
    private String title;
    /**
     * 线路信息
     */
    private ShareRoute data;

    private InterCityServer mServer;

    /**
     * 二维码的信息
     */
    private String url;
    /**
     * Built lazily on the first share attempt without WeChat installed, then reused.
     */
    private TipDialog tipDialog;

    /**
     * Built on the first edit click and reused; its confirm listener writes the edited text back
     * into addressInfo.
     */
    private EditGroupDialog dialog;
    private ProgressDialog progressDialog;

    //接入微信的包
    public IWXAPI api;
    /**
     * 生产环境的主地址
     */
    public static String MAIN_HOST = "https://www.driverapp.example";


    /**
     * data is read before initData because fillData needs it, and url is built before initData
     * because both the QR load and the later save use it; getUser() must return a user here or the
     * concatenation throws NullPointerException.
     */
    @Override
    public void onCreateFinish(Bundle bundle) {
        setContentView(R.layout.activity_route_share);
        setTitle("我的路线二维码", R.drawable.new_back, -1);
        // Null when the extra is absent; initData then skips fillData, so addressInfo and title
        // stay null and a share click ends in the empty-info toast.
        data = getIntent().getParcelableExtra("data");
        url = GlobalUrlConfig.MAIN_HOST+"/awakening/dispatch/driver/v1.1/index/getqrcode?driverid="+ AppCacheData.getInstance().getUser().drivernum;
        initData();
        initWechat();
    }

    private void initData() {
        if (data != null) {
            fillData(data);
        }
        // Rounds the QR image's corners with a 12dp radius, converted to pixels.
        RequestOptions transformations = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(12)));

        // Skipping both Glide caches means the QR is requested from the server on each load
        // instead of being served from a cached copy.
        transformations.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide
                .with(RouteShareActivity.this)
                .asBitmap()
                .load(url)
                .apply(transformations)
                .listener(new RequestListener<Bitmap>() {
                    // Returning false lets Glide still hand the failure to iv_qr's target after
                    // the toast.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        showToast(RouteShareActivity.this, "获取团图片失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the bitmap into iv_qr as usual.
                        return false;
                    }
                })
                .into(iv_qr);

    }

    /**
     * 初始化微信
     */
    private void initWechat() {
        // The third argument turns on signature checking; registerApp must run before sendReq so
        // WeChat accepts requests from this app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
// 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void setListenerAction(View view) {
        int id = view.getId();
        if (id == R.id.edit){//线路编辑
            showDialog(addressInfo);
        }else if (id == R.id.tv_save){//保存
            // Saving fetches the image again from url with default Glide options instead of
            // reading what iv_qr shows.
            downloadImage(url);
        }else if (id == R.id.tv_share){//分享
            // Sharing needs WeChat installed and both addressInfo and title non-empty; otherwise
            // the user gets a tip dialog or a toast instead.
            if(!api.isWXAppInstalled()){
                showTipDialog();
            }else {
                if(!TextUtils.isEmpty(addressInfo)&&!TextUtils.isEmpty(title)){
                    shareGroupToWechat(addressInfo,title);
                }else {
                    showToast(RouteShareActivity.this, "团地址信息不能为空");
                }
            }
        }
    }

    /**
     * 保存团图片过程的逻辑走在这
     */
    private void downloadImage(String url) {
        // Only a null or recycled bitmap reaches the failure toast; a failed network load never
        // calls onResourceReady, so it shows nothing.
        Glide
                .with(RouteShareActivity.this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null && !resource.isRecycled()) {
                            // Saving works on a mutable RGB_565 copy, separate from the bitmap
                            // Glide holds; the later JPEG has no alpha, so dropping it costs
                            // nothing.
                            Bitmap mutableBitmap = resource.copy(Bitmap.Config.RGB_565, true);
                            if (mutableBitmap != null) {
                                checkSaveFilePermission(RouteShareActivity.this, mutableBitmap, System.currentTimeMillis() + "");
                            }
                        }else {
                            showToast(RouteShareActivity.this,"获取团图片失败");
                        }
                    }
                });
    }

    /**
     * 将图片保存到到本地相册
     *
     * @param context
     * @param bmp
     * @param resource
     */
    public void saveImage(Context context, Bitmap bmp, String resource) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "temp");
        // mkdir creates only the last folder, "temp", directly under the external storage root.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the millisecond timestamp passed by downloadImage plus ".jpg", so each save
        // gets a new file unless two land in the same millisecond.
        String fileName = resource + ".jpg";
        File file = new File(appDir, fileName);
        // Each catch shows the failure toast and returns, so the gallery insert and the scanner
        // broadcast only happen after the file was written.
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            showToast(RouteShareActivity.this, "保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast(RouteShareActivity.this, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            showToast(RouteShareActivity.this, "保存失败");
            return;
        } catch (NullPointerException e) {
            e.printStackTrace();
            showToast(RouteShareActivity.this, "保存失败");
            return;
        }

        //把文件插入到系统图库
        try {
            // Adds a separate copy to the system gallery. This runs only if the write above
            // succeeded.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            // A failed gallery insert is only logged; the scan broadcast below still goes out for
            // the file already written.
            e.printStackTrace();
        }
        //保存图片后发送广播通知更新数据库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

    /**
     * Asks for read and write storage under request code 1103; saveImage runs only in the granted
     * callback, and denial just shows a toast and drops the bitmap.
     */
    private void checkSaveFilePermission(Activity context, Bitmap bmp, String resource) {
        mContext.getString(R.string.permission_alert_title_storage);
        mContext.getString(R.string.permission_alert_message_storage);
        EasyPermission.build()
                .mRequestCode(1103)
                .mAlertInfo(AgreementMessageCode.REQUEST_CODE_EXTERNAL_STORAGE.getPermissionAlertInfo())
                .mPerms(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        saveImage(context, bmp, resource);
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        MyApplication.toast("存储权限被禁止");
                    }
                })
                .requestPermission();
    }

    /**
     * 加载团图片后分享到微信
     * @param url
     * @param title
     */
    private void getGroupBitmap(String url,String title){
        // Loads the share thumbnail, copies it to RGB_565 and hands the copy to shareWeChat, which
        // recycles it once encoded.
        Glide
                .with(RouteShareActivity.this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null && !resource.isRecycled()) {
                            Bitmap mutableBitmap = resource.copy(Bitmap.Config.RGB_565, true);
                            if (mutableBitmap != null) {
                                shareWeChat(title,mutableBitmap);
                            }
                        } else {
                            MyApplication.toast("获取团图片失败");
                        }
                    }
                });


    }

    /**
     * 获取当前路线的二维码信息图片和shareTitle
     * @param address
     * @param groupTitle
     */
    private void shareGroupToWechat(String address, String groupTitle) {
        // Uri.encode escapes the route text so characters such as & or spaces cannot break the
        // query; for example "A&B" is sent as "A%26B".
        getGroupBitmap(GlobalUrlConfig.MAIN_HOST + "/awakening/dispatch/driver/v1.1/index/getshareongoinggroupinfo?driverid="+ AppCacheData.getInstance().getUser().drivernum +"&editaddress="+Uri.encode(address),groupTitle);
    }

    /**
     * 填充数据
     * @param data
     */
    private void fillData(ShareRoute data) {
        // The same depdesaddress value feeds both the share parameter and the visible route text.
        addressInfo = data.getDepdesaddress();
        title = data.getTitle();
        // The strike-through flag is set on the original-price paint so only that price is crossed
        // out.
        tv_pre_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
       // Both prices get a leading ¥, so a discount price of 25 shows as "¥25".
       tv_current_price.setText("¥"+data.getDiscountPrice());
       tv_pre_price.setText("¥"+data.getOriginalPrice());
       tv_route.setText(data.getDepdesaddress());
    }

    /**
     * 显示弹窗
     *
     * @param addressInfo
     */
    private void showDialog(String addressInfo) {
            // The dialog is built only once with the first address; later calls show it again and
            // refresh the text through setText.
            if (dialog == null) {

                dialog = new EditGroupDialog(this, addressInfo, new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm listener gets the EditText; a blank value after
                                // trimming shows a toast and keeps the dialog open, while any
                                // other view just dismisses it.
                                if (v instanceof EditText) {
                                    String addressInfo = ((EditText) v).getText().toString().trim();
                                    if (TextUtils.isEmpty(addressInfo)) {
                                        showToast(RouteShareActivity.this, "线路信息不能为空！");
                                        return;
                                    }

                                    // Writing the field back makes the next share send the edited
                                    // route; title is not changed.
                                    RouteShareActivity.this.addressInfo = addressInfo;
                                    tv_route.setText(addressInfo);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }

                            }
                        },
                });
            }
            // setText comes after show so the reused dialog shows the current addressInfo, not the
            // text it was first built with.
            dialog.show();
            dialog.setText(addressInfo);
    }



    /**
     * Shows a centered toast with a custom TextView: white text, 40dp minimum height, 13dp side
     * and 5dp vertical padding.
     */
    private void showToast(Context context, String content) {
        Toast toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setMinHeight(DensityUtil.dp2px(40));
        tv.setPadding(DensityUtil.dp2px( 13), DensityUtil.dp2px( 5), DensityUtil.dp2px( 13), DensityUtil.dp2px(5));
        tv.setBackgroundResource(R.drawable.toast_bg);
        tv.setText(content);
        tv.setGravity(Gravity.CENTER);

        toast.setView(tv);
        toast.show();
    }


    /**
     * 以小程序消息分享到微信
     */
    private void shareWeChat(String shareTitle,Bitmap bm) {
        //初始化一个WXMiniProgramObject，填写xcx信息
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // getEnv maps the current host to the base of the fallback web page that older WeChat
        // clients open.
        miniProgramObj.webpageUrl = getEnv(GlobalUrlConfig.MAIN_HOST)+"/public/www/netcar/jzdriver/jzappshare.html"; // 兼容低版本的网页链接

        // getEnvType picks the mini-program build that matches the current host.
        miniProgramObj.miniprogramType = getEnvType(GlobalUrlConfig.MAIN_HOST);// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        miniProgramObj.path = "pages/ticket/groupshare/groupshare?pageid=2&driverid="+AppCacheData.getInstance().getUser().drivernum;


        //初始化WXMediaMessage对象，填写标题、描述
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;
        msg.description = "小程序消息Desc";

        // bmpToByteArray is called with true and recycles bm after encoding, so the check below
        // finds it recycled and skips a second recycle.
        msg.thumbData = bmpToByteArray(bm, true);  // 设置缩略图
        if (bm != null && !bm.isRecycled()) {//不管是否压缩成功都回收，防止内存泄露
            bm.recycle();
        }

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the type keeps the transaction id unique per request through the millisecond
        // count, e.g. "miniProgram" followed by that number.
        req.transaction = buildTransaction("miniProgram"); //transaction用于唯一标识一个请求,可用当前时间的毫秒数，或者生成随机数
        req.message = msg;
        req.scene = 0;    //目前支持会话0；朋友圈1；收藏2
        // The result is delivered by WeChat asynchronously; this method does not wait for it.
        api.sendReq(req);
    }

    /**
     * Each known host maps to itself plus "/awakening/rtc"; any other host, including a mistyped
     * one, falls to the default base.
     */
    private String getEnv(String url) {
        switch (url){
            case "https://www.driverapp.example":
                return "https://www.driverapp.example/awakening/rtc";
            case  "https://mraw.driverapp.example":
                return "https://mraw.driverapp.example/awakening/rtc";
            case  "https://onlinesinum.driverapp.example":
                return "https://onlinesinum.driverapp.example/awakening/rtc";
            case  "https://wwwt.driverapp.example":
                return "https://wwwt.driverapp.example/awakening/rtc";
            case  "https://wwwt2.driverapp.example":
                return "https://wwwt2.driverapp.example/awakening/rtc";
            default:
                return "https://wwwd.driverapp.example/awakening/rtc";
        }
    }

    /**
     * The first host maps to 0, the four hosts listed together map to 2, and any other host maps
     * to 1, pairing with getEnv's default branch.
     */
    private int getEnvType(String url) {
        switch (url){
            case "https://www.driverapp.example":
                return 0;
            case  "https://mraw.driverapp.example":
            case  "https://wwwt.driverapp.example":
            case  "https://wwwt2.driverapp.example":
            case  "https://onlinesinum.driverapp.example":
                return 2;
            default:
                return 1;
        }
    }
    /**
     * A null type yields only the millisecond count as a string.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * PNG is lossless, so the quality of 100 is ignored; recycling before toByteArray is fine
     * because the encoded bytes are already in output.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect; the catch only logs.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Built once with a single button that dismisses it; setCancelColor runs only when it is
     * built, and later calls just show it again.
     */
    private void showTipDialog() {
        if (tipDialog == null) {
            tipDialog = new TipDialog(this, "温馨提示", "您好，您没有安装微信，暂时无法分享好友，请安装微信后再试。", new String[]{
                    "知道了"}, new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            },
            });
            tipDialog.setCancelColor();
        }
        tipDialog.show();
    }
}
