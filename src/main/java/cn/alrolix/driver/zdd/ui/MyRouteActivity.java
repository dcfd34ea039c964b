/*
 * Shows a driver's route (departure and arrival alias, fence price and a QR code image) and offers
 * three server actions through ZddServer: checking for an existing timed group before opening
 * CommonRouteActivity, creating a group for the route's fence, and fetching share info that is
 * sent to WeChat as a mini program card. The route arrives as the "route" parcelable and is
 * redrawn on each onResume; a successful group creation replaces it. All three calls share one
 * lazily created ZddServer and ProgressDialog, and each handler's showDialog and dismissDialog
 * drive that dialog. Sharing first checks that WeChat is installed, then loads the group QR,
 * shrinks its PNG to at most 128 KB and sends it.
 */
package cn.alrolix.driver.zdd.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.bean.Result;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.bean.TimeGroupShare;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.business.ZddServer;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ta.annotation.TAInject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MyRouteActivity extends BaseTranslucentActivity {

    /**
     * Current route: set from the intent, replaced by onNewIntent and by a successful
     * creategrouptimely, and null-checked before each use.
     */
    private StationPoint route;
    @TAInject
    private TextView tv_select_route;

    @TAInject
    private TextView tv_quick_group;
    @TAInject
    private ImageView iv_qr;

    @TAInject
    private ImageView iv_change;

    private TextView tv_start_address;
    private TextView tv_reach_address;
    private TextView tv_current_price;

    /**
     * Created on the first server call and reused by all three calls.
     */
    private ProgressDialog progressDialog;
    /**
     * tipDialog carries server messages with code "2222"; wechatTipDialog carries the
     * missing-WeChat notice.
     */
    private TipDialog tipDialog;
    private TipDialog wechatTipDialog;

    private ZddServer mZddServer;
    private List<StationPoint> list;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_route);
        setTitle("我的路线二维码",R.drawable.new_back,R.drawable.icon_share);
        route = getIntent().getParcelableExtra("route");

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        initWechat();
    }
    /**
     * Created in initWechat during onCreateFinish; titleRightonClick and shareWeChat both call it
     * and so rely on that having run.
     */
    public IWXAPI api;

    private void initWechat() {
        //AppID为从微信平台申请到的唯一标识
        String appId = "YOUR_WECHAT_APP_ID";
        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(this, appId, true);
        // Registers the app id with WeChat so that later sendReq calls through api are handled by
        // the WeChat app.
        api.registerApp(appId);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from route each time the screen returns. This also picks up a route delivered
        // by onNewIntent, which only stores it.
        if(route!=null){
            fillData(route);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the new route; onResume, which Android runs after onNewIntent, draws it.
        route = intent.getParcelableExtra("route");
    }

    private void fillData(StationPoint point){
        tv_start_address.setText(point.getDepartalias());
        tv_reach_address.setText(point.getReachalias());
        // The price text is replaced only when a fence price exists. For example, "25" becomes
        // "￥25", and a span starting at index 1 enlarges "25" to 30sp while the currency sign
        // keeps the view's size.
        if(!TextUtils.isEmpty(point.getFenceprice())){
            String price = "￥"+point.getFenceprice();
            SpannableString sp = new SpannableString(price);
            sp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(30)), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数是开始
            tv_current_price.setText(sp);
        }

        //加载二维码
        loadImage(point.getQrcodeurl());

    }

    private void loadImage(String qr_url){
        Glide.with(this)
                .asBitmap()
                .load(qr_url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if(resource!=null && !resource.isRecycled()){
                            // The loaded bitmap is copied to RGB_565 and loaded again through
                            // Glide with a 12dp rounded-corner transform into iv_qr.
                            Bitmap newBitmap = resource.copy(Bitmap.Config.RGB_565, true);
                            if (newBitmap != null) {
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(12)));
                                Glide.with(MyRouteActivity.this).load(newBitmap).apply(options).into(iv_qr);
                            }
                        }else{
                            showToast(MyRouteActivity.this,"获取团图片失败");
                        }
                    }
                });
    }

    @Override
    protected void titleRightonClick(TextView tv_sure) {
        super.titleRightonClick(tv_sure);
        //分享
        if(!api.isWXAppInstalled()){
            showTipDialog();
        }else if(route!=null){
            // The group id is read only when a route is present.
            getsharetimelygroupinfo(route.getGroupid(),AppCacheData.getInstance().getUser().drivernum);
        }


    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()){
            case R.id.tv_select_route:
                checkgrouptimely(AppCacheData.getInstance().getUser().drivernum);
                //创建新路线
                break;
            case R.id.iv_change:
                // The rotation itself is only visual; the group is created when the animation
                // starts, in the listener below.
                initAnimation(0,180);
                break;
            case R.id.tv_quick_group:
                //快速组团
                if(route!=null && !TextUtils.isEmpty(route.getGroupid())){
                    Topic msg = new Topic(route.getGroupid());
                    EventBus.getDefault().post(msg);
                    Intent intent = new Intent(MyRouteActivity.this,ChatListActivity.class);
                    intent.putExtra("quick",true);
                    intent.putExtra("groupId",route.getGroupid());
                    intent.putExtra("isFirst",getIntent().getIntExtra("isFirst",0));
                    startActivity(intent);
                }

                break;
        }
    }

    private void initAnimation(float currentAngle,float targetAngle) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_change, "rotation", currentAngle, targetAngle);
        //设置动画时间
        animator1.setDuration(1000);
        animator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(route!=null){
                    // Fires at animation start, so the request goes out while the icon is still
                    // turning; with no route, nothing is sent.
                    creategrouptimely(route.getFenceid());
                }
            }
        });
        animator1.start();
    }


    /**
     * The dialog is rebuilt whenever it is not showing, so each call shows its own message.
     */
    private void showTipDialog(String msg){
        // Builds a dialog with a cancel button and a second button that opens ChatListActivity for
        // the route's group in quick mode.
        if(tipDialog==null || !tipDialog.isShowing()) {
            tipDialog = new TipDialog(this,"温馨提示",msg,new String[]{"取消","进团处理"},new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            },new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(route!=null){
                        Intent intent = new Intent(MyRouteActivity.this,ChatListActivity.class);
                        intent.putExtra("groupId",route.getGroupid());
                        intent.putExtra("quick",true);
                        startActivity(intent);
                    }
                    tipDialog.dismiss();
                }
            }});
            tipDialog.setCancelColor("#000000");
            tipDialog.setRightColor("#ff7400");
        }
        // If the dialog is already visible it was not rebuilt above, so the new message is not
        // shown and show is skipped.
        if(!tipDialog.isShowing()){
            tipDialog.show();
        }
    }

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param message 需要显示的内容
     */
    private void showToast(Context context, String message) {
        // Replaces the default toast view with a TextView that has white text on toast_bg, and
        // centres the toast on screen.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setMinHeight(DensityUtil.dp2px(40));
        textView.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(5), DensityUtil.dp2px(13), DensityUtil.dp2px(5));
        textView.setBackgroundResource(R.drawable.toast_bg);
        textView.setText(message);
        textView.setGravity(Gravity.CENTER);
        toast.setView(textView);
        toast.show();
    }


    private void creategrouptimely(String fenceId) {
        if (mZddServer == null) {
            mZddServer = new ZddServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // The fence id is sent with a fixed second argument "1". Code "0000" stores the returned
        // point as route and redraws; "2222" shows the server message in the tip dialog; any other
        // code, or a null result, does nothing.
        mZddServer.creategrouptimely(fenceId,"1", new BaseHandler<Result<StationPoint>>() {

            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void handleSuccessMessage(Result<StationPoint> msg) {
                if (msg != null) {
                    if ("0000".equals(msg.getCode())) {
                        route = msg.getData();
                        fillData(msg.getData());
                    }else if("2222".equals(msg.getCode())){
                        showTipDialog(msg.getMessage());
                    }
                }

            }

            @Override
            protected void handleFailMessage(String msg) {
                super.handleFailMessage(msg);
                // Falls back to a generic creation-failed text when the server gives no message.
                MyApplication.toast(TextUtils.isEmpty(msg)?"建团失败，请稍后重试":msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }


        });
    }

    /**检测是否存在定时拼团
     * @param driverNum     司机编号
     */
    private void checkgrouptimely(String driverNum) {
        if (mZddServer == null) {
            mZddServer = new ZddServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mZddServer.checkgrouptimely(driverNum,new BaseHandler<Result<StationPoint>>(){

            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void handleSuccessMessage(Result<StationPoint> msg) {
                // Code "2222" shows the server message in the tip dialog; "0000" opens
                // CommonRouteActivity with all of this screen's intent extras copied over; other
                // codes do nothing.
                if(Objects.equals(msg.getCode(),"2222")){
                    showTipDialog(msg.getMessage());
                }else if(Objects.equals(msg.getCode(),"0000")) {
                    Intent intent_route = new Intent(MyRouteActivity.this, CommonRouteActivity.class);
                    intent_route.putExtras(getIntent());
                    startActivity(intent_route);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                super.handleFailMessage(msg);
                MyApplication.toast(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }
        });
    }

    /**获取小程序分享信息
     * @param groupId       团编号
     * @param driverNum     司机编号
     */
    private void getsharetimelygroupinfo(String groupId,String driverNum){
        if (mZddServer == null) {
            mZddServer = new ZddServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mZddServer.getsharetimelygroupinfo(groupId,driverNum, new BaseHandler<TimeGroupShare>(){
            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
                progressDialog.show(msg);
            }

            @Override
            protected void handleSuccessMessage(TimeGroupShare msg) {
                // A null share payload is dropped without any message.
                if(msg!=null){
                    getGroupBitmap(msg);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                super.handleFailMessage(msg);
                MyApplication.toast(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
                progressDialog.dismiss();
            }
        }
        );
    }

    private void showTipDialog() {
        // The no-WeChat dialog is built once with a fixed text and a single dismiss button, then
        // reused on later calls.
        if(wechatTipDialog==null) {
            wechatTipDialog = new TipDialog(this,"温馨提示","您好，您没有安装微信，暂时无法分享好友，请安装微信后再试。",new String[]{"知道了"},new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    wechatTipDialog.dismiss();
                }
            }});
            wechatTipDialog.setCancelColor();
        }
        wechatTipDialog.show();
    }




    private void getGroupBitmap(TimeGroupShare data){
        Glide.with(MyRouteActivity.this)
                .asBitmap()
                .load(data.getQrcode())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The copy is what gets shared; shareWeChat recycles it after encoding the
                        // thumbnail.
                        if(resource!=null && !resource.isRecycled()){
                            Bitmap newBitmap = resource.copy(Bitmap.Config.RGB_565, true);
                            if (newBitmap != null) {
                                shareWeChat(data.getTitle(),newBitmap);
                            }

                        }else{
                            MyApplication.toast("获取团图片失败");
                        }
                    }
                });
    }

    private void shareWeChat(String title, Bitmap qr_bitmap){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The main host picks both the fallback web page, through getEnv, and the mini program
        // type, through getEnvType.
        miniProgramObj.webpageUrl = getEnv(GlobalUrlConfig.MAIN_HOST) + "/public/www/netcar/jzdriver/jzappshare.html";// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = getEnvType(GlobalUrlConfig.MAIN_HOST);// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = "pages/sharecore/sharecore?pageid=5&driverid=" + AppCacheData.getInstance().getUser().drivernum;// 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc


        // Encoded before the recycle check below because comBitmapOption needs the pixels. The
        // isRecycled guard then skips a bitmap that was already recycled during compression.
        msg.thumbData = comBitmapOption(qr_bitmap); // 小程序消息封面图片，小于128k
        if(qr_bitmap!=null&&!qr_bitmap.isRecycled()){
            qr_bitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "miniProgram" followed by the current millisecond time, so requests made at
        // different milliseconds get distinct tags.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Scene 0 is the WeChat chat-session scene, so the card goes to a chat rather than to
        // moments.
        req.scene = 0;
        api.sendReq(req);
    }

    /**
     * Maps the configured main host to the base URL of the share page. Each of the five listed
     * hosts keeps its own host with the same path, and any other host falls to the first URL
     * listed. Java checks every case label before default, so placing default first does not
     * change matching.
     */
    private String getEnv(String env) {
        String envUrl = "";
        switch (env) {
            default:
                envUrl = "https://dev.transit.example/awakening/rtc";
                break;
            case "https://www.transit.example":
                envUrl = "https://www.transit.example/awakening/rtc";
                break;
            case "https://test.transit.example":
                envUrl = "https://test.transit.example/awakening/rtc";
                break;
            case "https://beta.transit.example":
                envUrl = "https://beta.transit.example/awakening/rtc";
                break;
            case "https://preview.transit.example":
                envUrl = "https://preview.transit.example/awakening/rtc";
                break;
            case "https://simulation.transit.example":
                envUrl = "https://simulation.transit.example/awakening/rtc";
                break;
        }
        return envUrl;
    }
    /**
     * Maps the main host to a mini program type: the production host gives 0, the four other
     * listed hosts give 2, and any unlisted host gives 1.
     */
    private int getEnvType(String env) {
        int type = 1;
        switch (env) {
            default:
                type = 1;
                break;
            case "https://www.transit.example":
                type = 0;
                break;
            case "https://test.transit.example":
                type = 2;
                break;
            case "https://beta.transit.example":
                type = 2;
                break;
            case "https://preview.transit.example":
                type = 2;
                break;
            case "https://simulation.transit.example":
                type = 2;
                break;
        }
        return type;
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    // 通过增大采样率缩小图片，直到PNG数据不超过128k
    private byte[]  comBitmapOption(Bitmap sbitmap){
        // baos receives the full-quality PNG of the input, and each loop pass decodes from its
        // bytes with a larger sample size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sbitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        int inSampleSize = 1; //默认采样率，不压缩
        // bmpToByteArray is told to recycle, so the input bitmap is recycled here and only its
        // encoded bytes remain.
        byte[] result = bmpToByteArray(sbitmap,true);
        ByteArrayInputStream isBm = null;
        while (result.length > 128*1024) {//循环判断压缩后图片是否大于指定大小
            // The sample size climbs 2, 3, 4 and so on, and larger sizes decode smaller bitmaps. A
            // size of 2, for example, halves width and height. The loop stops once the PNG is at
            // most 131072 bytes.
            inSampleSize++;
            isBm = new ByteArrayInputStream(baos.toByteArray()); //把压缩后的数据baos存放到ByteArrayInputStream中
            opts.inSampleSize = inSampleSize;
            sbitmap = BitmapFactory.decodeStream(isBm, null, opts);
            sbitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Each pass's bitmap is recycled by bmpToByteArray while its new size is measured.
            result = bmpToByteArray(sbitmap,true);
        }
        try {
            baos.close();
            if(isBm!=null){
                isBm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The guard avoids recycling again a bitmap that bmpToByteArray has already recycled.
        if(sbitmap!=null && !sbitmap.isRecycled()){
            sbitmap.recycle();
        }
        return result;
    }

    /**
     * Encodes bmp as a full-quality PNG. When needRecycle is true, the bitmap is recycled after
     * encoding, so callers must not draw or reuse it afterwards.
     */
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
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


}
