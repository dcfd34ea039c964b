/*
 * Fetches update parameters from PhoneparaminfoServer and routes the outcome through an
 * UpdateHandler to an optional IUpdateTool callback. getUpdateparams parses the server JSON into
 * UpdataInfo, stores it in default MMKV under "update_apk", and then posts END_LOGO, NOTE_UPDATE
 * or EQU_UPDATE. The handler overrides forward these to the callback, and NOTE_UPDATE also opens
 * UpdateFragment through showUpdateVersionDialog. setCallback should run before getUpdateparams,
 * because a result that arrives while no callback is set reaches no callback.
 */
package cn.alrolix.driver.app.tool;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import cn.alrolix.driver.app.bean.UpdataInfo;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.UpdateHandler;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.ui.bussiness.PhoneparaminfoServer;
import cn.alrolix.driver.user.update.BaseDialogFragment;
import cn.alrolix.driver.user.update.UpdateFragment;
import cn.alrolix.wyc.driver.R;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class UpdateTool {
    private FragmentActivity context;
    private String versionName = "1.0";
    private int versionCode;
    private String apkFileUrl;



    /**
     * May be null; every use checks it first, so with no callback set the handler only shows the
     * dialog on NOTE_UPDATE.
     */
    IUpdateTool iUpdateTool;

    private UpdateTool() {

    }

    public UpdateTool(FragmentActivity context) {
        this.context = context;
    }

    public void setCallback(IUpdateTool iUpdateTo) {
        this.iUpdateTool = iUpdateTo;
    }

    private final UpdateHandler updateHandler = new UpdateHandler() {
        @Override
        public void gotoMainActivity() {
            if (iUpdateTool != null) {
                iUpdateTool.gotoMain();
            }
        }

        @Override
        public void noteUpdate(UpdataInfo updataInfo) {
            if (iUpdateTool != null) {
                iUpdateTool.noteUpdate();
            }
            // The dialog opens whether or not a callback is set, after the callback has been
            // notified.
            showUpdateVersionDialog(updataInfo);
        }

        @Override
        public void equUpdate(UpdataInfo updataInfo) {
            if (iUpdateTool != null) {
                iUpdateTool.equUpdate();
            }
        }
    };

    /**
     * END_LOGO means go to main, covering failure, missing data, an unsupported SDK and
     * exceptions. NOTE_UPDATE shows the update prompt and EQU_UPDATE is the no-prompt path.
     */
    public void getUpdateparams() {
        new PhoneparaminfoServer().getUpdateparams("311", new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String s) {
                try {
                    // A NameNotFoundException here is caught below and turns the whole check into
                    // END_LOGO.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionName = pInfo.versionName;
                    versionCode = pInfo.versionCode;
                    Gson gson = new Gson();
                    // Gson gives null for empty input, handled next; malformed JSON throws and
                    // lands in the catch as END_LOGO.
                    UpdataInfo updataInfo = gson.fromJson(s, UpdataInfo.class);
                    if (updataInfo == null) {
                        updateHandler.sendEmptyMessage(UpdateHandler.END_LOGO);
                        return;
                    }

                    MMKV mmkv = MMKV.defaultMMKV();
                    // Stored before the url and upgrade-type checks, so even an incomplete
                    // response replaces the saved record.
                    mmkv.encode("update_apk", updataInfo);

                    if (StringUtil.isEmpty(updataInfo.getUrl()) || StringUtil.isEmpty(updataInfo.getUpgradetype())) {
                        updateHandler.sendEmptyMessage(UpdateHandler.END_LOGO);
                        return;
                    }

                    // For example, minupdatesdkversion 24 on an SDK 23 device sends END_LOGO; a
                    // value of 0 never blocks, since SDK_INT is at least 1.
                    if (android.os.Build.VERSION.SDK_INT < updataInfo.minupdatesdkversion) {
                        updateHandler.sendEmptyMessage(UpdateHandler.END_LOGO);
                        return;
                    }

                    // The prompt needs both the server flag and the app-wide flag; if either is
                    // off, EQU_UPDATE is sent.
                    if (updataInfo.isShowUpdate() && AppLiveData.showUpdate) {
                        Message message = Message.obtain();
                        message.what = UpdateHandler.NOTE_UPDATE;
                        message.obj = updataInfo;
                        updateHandler.sendMessage(message);
                    } else {
                        Message message = Message.obtain();
                        message.what = UpdateHandler.EQU_UPDATE;
                        message.obj = updataInfo;
                        updateHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    updateHandler.sendEmptyMessage(UpdateHandler.END_LOGO);
                }
            }

            @Override
            protected void handleFailMessage(String s) {
                updateHandler.sendEmptyMessage(UpdateHandler.END_LOGO);
            }
        });
    }

    private void showUpdateVersionDialog(final UpdataInfo info) {
        String hostPath = info.getUrl();
        String tips = info.getTips();
        // 用于处理回车换行
        tips = tips.replace("\\n", "\n");
        apkFileUrl = hostPath;
        if (!apkFileUrl.contains("http")) {
            apkFileUrl = "https:" + apkFileUrl;
        }

        String MiddlePath = context.getString(R.string.app_name) + ".apk";
        String downPath = Util.getDiskCacheDir(context.getApplicationContext());
        try {
            boolean isForceUpdate = info.isForceUpdate();

            // The download target is the disk cache directory plus the app name with ".apk"; on
            // cancel the info records the message first, then the callback hears onCancel.
            UpdateFragment.showFragment(context, isForceUpdate, tips, apkFileUrl, downPath, MiddlePath, info.getVersion(), new BaseDialogFragment.OnCancelListener() {
                @Override
                public void OnCancel() {
                    // 取消按钮
                    info.saveUpdateMessage();
                    if (iUpdateTool != null) {
                        iUpdateTool.onCancel();;
                    }
                }
            });

        } catch (Exception ex) {
            // If the fragment fails to show, the error is only printed and the callback is not
            // told.
            ex.printStackTrace();
        }
    }

}
