/*
 * Splash screen that gates app start on privacy consent, then initializes third-party SDKs and
 * routes the driver to the right screen. On first run the consent panel appears after three
 * seconds; accepting saves the choice and calls init, while a stored consent calls init directly.
 * init prepares the map and one-key login SDKs and asks UpdateTool for update parameters, whose
 * callbacks lead to firstStart. firstStart picks login, home, registration or a review web page
 * from the cached user's token and approval status, and each route it takes finishes this
 * activity.
 */
package cn.alrolix.driver.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.PhoneParamInfo;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.inter.CustomClickSpan;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.IUpdateTool;
import cn.alrolix.driver.app.tool.UpdateTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseCityActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.view.calendar.ColorUtil;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.netcar.service.CopyFileService;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.util.SharedPrefrenceUtils;
import cn.alrolix.driver.ui.bussiness.PhoneparaminfoServer;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.MapsInitializer;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.shanyan.util.ShanYanUtils;
import com.ta.annotation.TAInject;

import java.io.File;

public class LogoActivity extends BaseTranslucentActivity {
    private String apkFileUrl;
    private String apkName;
    private String apkSdpath;
    private int versionCode;
    private String versionName = "1.0";
    private UpdateTool updateTool;
    private UserServer userServer;

    @TAInject
    private Button btn_ok;
    @TAInject
    private Button btn_quit;
    private TextView tv_privacy_content;
    private LinearLayout v_privacy_all;
    private TextView mTvVersion;

    private boolean isAgree;
    /**
     * Set to "1" when the user accepts the privacy terms on this screen.
     */
    public static String APP_AGREE = "";
    /**
     * Serves both as the SharedPreferences file name and as the boolean key inside it that records
     * consent.
     */
    public static final String USERPRIVACY_VERSION = "privacy_agreement";

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.logo);
        AppLiveData.showUpdate = true;
        ActivityManagerTool.getInstance().popActivityOnlyFinish(NewDriverClientHomeActivity.class);

        AppLiveData.isSkip=true;
        setTitle(null);
        PackageInfo pkg = null;
        mTvVersion = (TextView)findViewById( R.id.version );
        try {
            pkg = getPackageManager().getPackageInfo( getPackageName(), 0  );
            versionName = pkg.versionName;
            mTvVersion.setText( versionName );
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pkg.versionName;
        SharedPreferences sharedPreferences = getSharedPreferences( LogoActivity.USERPRIVACY_VERSION,
                Context.MODE_PRIVATE );
        // Kept in AppLiveData so other code can read the consent state. It is false on first run
        // because the key is absent.
        AppLiveData.policy = sharedPreferences.getBoolean( LogoActivity.USERPRIVACY_VERSION, false );
        if (AppLiveData.policy) {
            init();
        } else {
            // onTick is empty, so the timer only delays showing the consent panel by three
            // seconds.
            new CountDownTimer(3000, 1000){
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    v_privacy_all.setVisibility( View.VISIBLE );
                    setPricatyText();
                    isAgree = true;
                }
            }.start();
        }
        // Runs whether or not consent is already stored.
        PhoneparaminfoServer.getInstance().agreementMessage();
    }


    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
            APP_AGREE = "1";
            // Consent is recorded twice: under "whether_consent" through SharedPrefrenceUtils, and
            // under the privacy key below. The second one is what onCreateFinish reads on the next
            // start.
            SharedPrefrenceUtils.saveBoolean(LogoActivity.this, "whether_consent", true);
            v_privacy_all.setVisibility(View.GONE);
            SharedPreferences sharedPreferences = getSharedPreferences(LogoActivity.USERPRIVACY_VERSION,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(LogoActivity.USERPRIVACY_VERSION, true);
            // commit writes synchronously, so the flag is stored before init starts the SDKs.
            editor.commit();
            AppLiveData.policy = true;
            init();
            break;
            case R.id.btn_quit:
                // Declining only closes the splash and saves nothing, so the panel shows again on
                // the next launch.
                finish();
                break;
            default:
                break;
        }
    }


    private void setPricatyText() {
        // Lets the long privacy text scroll inside its TextView.
        tv_privacy_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        String privacyContent = getString(R.string.privacy_content);
        String agreement = "《" + getString(R.string.privacy_link_one) + "》";//用户协议
        String privacy   = "《" + getString(R.string.privacy_link_two) +"》";//隐私协议
        // Each bracketed title gets a coloured click span that opens WebBrowseActivity. The "url"
        // extra is MAIN_HOST plus the matching agreement or policy path.
        new CustomClickSpan.SpanBuilder()
                .addSpan(agreement, new CustomClickSpan(ColorUtil.parseColor( "#ff720e"), false, v-> {
                            Intent intent = new Intent(this, WebBrowseActivity.class);
                            intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + GlobalUrlConfig.useragreement);
                            startActivity(intent);
        }))
                .addSpan(privacy, new CustomClickSpan(ColorUtil.parseColor( "#ff720e"), false, v->{
                    Intent intent = new Intent(this,WebBrowseActivity.class);
                    intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + GlobalUrlConfig.privacypolicy);
                    startActivity(intent);
                }))
                .build(tv_privacy_content, privacyContent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash can only be left through its buttons or the routing
        // below.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void init() {
        // The map SDK's privacy flags are set first, before the other start-up calls.
        MapsInitializer.updatePrivacyShow(this, true, true);//显示对话框
        MapsInitializer.updatePrivacyAgree(this, true );//勾选隐私政策
        MyApplication.instance.initNeedAuthorizationParty();
        copyMapDataToNative();
        initShanyan();

        // shanYanPre is deferred 100 ms through the version view's message queue, so it runs on
        // the main thread after initShanyan has sent its request.
        mTvVersion.postDelayed(new Runnable(){
             @Override
             public void run() {
                 shanYanPre();
             }
         }, 100);
        // Update checking is the path into navigation, because its callbacks call firstStart.
        getUpdateparams();
    }
    /**
     * Set once the pre-fetch callback arrives, whatever its code. It is volatile because
     * gotoLoginactivity polls it from its own thread.
     */
    private volatile boolean getShanYanResult=false;

    /**
     * 预取号
     */
    protected void shanYanPre(){
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                // Only code 1022 marks one-key login as ready. Any other code still ends the wait
                // in gotoLoginactivity.
                if (code == 1022){
                    ShanYanUtils.bePrepared = true;
                }
                Log.e("预取号", "预取号： code=="+code+"   result=="+result);
                getShanYanResult= true;
            }
        });


    }

    /** 更新审批状态后进入对应页面 */
    BaseHandler<String> userhandler = new BaseHandler<String>() {
        @Override
        protected void showDialog(String msg) {
        }
        @Override
        protected void dismissDialog(String msg) {
        }
        @Override
        protected void handleFailMessage(String msgid) {
            firstStart();
        }
        @Override
        protected void handleSuccessMessage(String approvalstatus) {
            // A non-empty approval status from the server replaces the cached user's status before
            // routing. Empty or failed results route with the cached value.
            if (StringUtil.isNotEmpty(approvalstatus)) {
                VipUser vipUser= AppCacheData.getInstance().getUser();
                vipUser.approvalstatus=approvalstatus;
                AppCacheData.getInstance().setUser(vipUser);
            };
            firstStart();
        }
    };

    private void firstStart(){
        VipUser vipUser=  AppCacheData.getInstance().getUser();
        // No cached user or no driver token means the driver is not logged in: go to login and
        // reset the stored "direction" to 0.
        if (vipUser==null||TextUtils.isEmpty(vipUser.drivertoken)){
            gotoLoginactivity();
            Sp.putValue(mContext,"direction",0);
            return;
        }
        // 按审批状态进入对应页面
        switch (vipUser.approvalstatus){
            // Statuses 0 and 2 both open the review-progress web page, 1 opens home, 3 opens
            // registration and 4 opens the driver-join page. Any other value falls back to login,
            // and every branch finishes the splash.
            case "0"://审核进度页面
                WebBrowseActivity.startBrowserServiceResult(mContext, GlobalUrlConfig.MAIN_HOST
                        + "/public/www/netcar/driver/driver-information2314/progress.html",
                        "司机注册资质审核", "4");
                finish();
                break;
            case "1"://进入主页
                startActivity(new Intent(this, NewDriverClientHomeActivity.class));
                finish();
                break;
            case "2"://审核进度页面
                WebBrowseActivity.startBrowserServiceResult(mContext, GlobalUrlConfig.MAIN_HOST
                        + "/public/www/netcar/driver/driver-information2314/progress.html",
                        "司机注册资质审核", "4");
                finish();
                break;
            case "3"://进入注册页面
                Intent it = new Intent(this, RegisterStepsActivity.class);
                it.putExtra("fromlogin", true);
                startActivity(it);
                finish();
                break;
            case "4"://司机加盟页面
                WebBrowseCityActivity.startBrowserServiceResult(mContext,GlobalUrlConfig.MAIN_HOST + Constants.url_register_home_menu,
                        "司机加盟", "4");
                finish();
                break;
            default:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }

    /** 进入的登录 */
    private void gotoLoginactivity() {
        // The wait runs on a separate thread so the polling does not block the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized("lock") {
                    boolean initYYSDKnow = true;//是否继续等待
                    try {
                        // 如果注册id不存在 或者 网络运营商key还没获取到，等待0.5秒后，再次获取
                        while ((StringUtil.isEmpty(AppCacheData.getInstance().getDeviceToken()) || (!getShanYanResult))
                                && initYYSDKnow) {
                            // waitnum starts at 1 and rises by one per 500 ms wait. Once it passes
                            // 6, the flag drops and the loop ends after that wait. So if the token
                            // or pre-fetch result never comes, the first call waits at most seven
                            // times, about 3.5 seconds.
                            if(waitnum>6){
                                initYYSDKnow = false;
                            }

                            "lock".wait(500);
                            waitnum++;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Called again here, after the wait for the device token and pre-fetch result.
                    MyApplication.instance.initNeedAuthorizationParty();
                    Intent it = new Intent();
                    it.setClass(LogoActivity.this, LoginActivity.class);
                    // CLEAR_TOP clears activities above an existing LoginActivity in the task
                    // instead of stacking another one.
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(it);
                    overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                    finish();
                }
            }}
        ).start();
    }


    /**
     * 获取更新参数
     * */
    private void getUpdateparams() {
        // The UpdateTool and its callback are built once and reused on later calls.
        if (updateTool == null) {
            updateTool = new UpdateTool(LogoActivity.this);
            updateTool.setCallback(new IUpdateTool() {
                @Override
                public void gotoMain() {
                    firstStart();
                }
                @Override
                public void equUpdate() {
                    firstStart();
                }
                // noteUpdate does not call firstStart, so in that case this screen does not route
                // on its own.
                @Override
                public void noteUpdate() {}

                @Override
                public void onCancel() {
                    firstStart();
                }
            });
        }
        updateTool.getUpdateparams();
    }

    /**
     *  取闪验配置
     */
    private void initShanyan(){
        String type = "900";// 闪验开关
        new PhoneparaminfoServer().getOneParam(type, new BaseHandler<PhoneParamInfo>() {

            @Override
            protected void showDialog(String msg) {
            }

            @Override
            protected void dismissDialog(String msg) {

            }

            @Override
            protected void handleSuccessMessage(PhoneParamInfo result) {
                // A null result or a different code leaves ShanYanUtils.isOpenSY unchanged, and
                // failures are ignored too.
                if (result==null){
                    return;
                }
                if (type.equals(result.code)) {
                    // The switch is on only when paramvalue is exactly "1".
                    ShanYanUtils.isOpenSY="1".equals(result.paramvalue);
                }
            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });
    }
    private int waitnum=1;
    private final String lock="lock";
    private void copyMapDataToNative() {
        try {
            //获取图区地数据
            String[] mapFiles = getAssets().list("map");
            // The first two names listed under assets/map are taken as the data and style files
            // expected in the app's files directory.
            String dataPath = getApplicationContext().getFilesDir().getAbsolutePath()+  File.separator+mapFiles[0];
            String stylePath = getApplicationContext().getFilesDir().getAbsolutePath()+  File.separator+mapFiles[1];
            // The copy service starts if either file is missing; otherwise the local copies are
            // used as they are.
            if (!new File(dataPath).exists() || !new File(stylePath).exists()){
                Intent copyFileService = new Intent(this, CopyFileService.class);
                startService(copyFileService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
