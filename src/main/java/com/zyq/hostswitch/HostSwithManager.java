/*
 * Lets the user pick an environment from a list dialog, then applies the matching service string
 * and restarts the app. showChoiceDialog checks its arguments and keeps them in fields that the
 * dialog's click listener reads later. choiceOneService has the callback clear caches and save the
 * host, stores the host in shared preferences under HostTag, then relaunches the app and kills the
 * current process. getCurrentHost reads the stored host back from the same preferences.
 */
package com.zyq.hostswitch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * host切换管理类
 */
public class HostSwithManager {
    private Context mContext;
    private HostSwitchInterface mSwitchInterface;//切换host的回调事件
    private String [] mShowNames;//展示的名字数组
    private String [] mServices;//域名或路径数组

    public HostSwithManager(Context context){
        mContext = context;
    }

    /**
     * 显示要切换的Host选择框
     * @param switchInterface  切换host的回调事件集合
     * @param showNames  显示的名称集合
     * @param services  域名或路径集合
     */
    public void showChoiceDialog(HostSwitchInterface switchInterface,String [] showNames,String [] services) {
        // Without a context nothing can be shown, not even a Toast, so the call returns silently.
        if(mContext==null) return;
        if(switchInterface==null){
            (Toast.makeText(mContext,"switchInterface不可为空",Toast.LENGTH_SHORT)).show();
            return;
        }
        if(showNames==null||showNames.length<=0) {
            (Toast.makeText(mContext, "showNames不可为空", Toast.LENGTH_SHORT)).show();
            return;
        }
        if(services==null||services.length<=0) {
            (Toast.makeText(mContext, "services不可为空", Toast.LENGTH_SHORT)).show();
            return;
        }
        // Both arrays are indexed by the same position, so extra services beyond showNames.length
        // can never be picked.
        if(services.length<showNames.length){
            (Toast.makeText(mContext, "services长度不可小于showNames长度", Toast.LENGTH_SHORT)).show();
            return;
        }
        // The fields are set only after every check passes, so a rejected call keeps the earlier
        // values.
        mSwitchInterface = switchInterface;
        mShowNames= showNames;
        mServices = services;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Holo_Light_Dialog);
        builder.setTitle("选择一个环境");
        //    指定下拉列表的显示数据
        builder.setItems(mShowNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(mContext==null) return;
                if(mShowNames!=null&&mShowNames.length>=which)
                    (Toast.makeText(mContext, "选择的环境为：" + mShowNames[which], Toast.LENGTH_SHORT)).show();
                if(mServices!=null&&mServices.length>=which){
                    choiceOneService(mServices[which]);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    //选择一个环境
    private void choiceOneService(String host) {
        mSwitchInterface.clearCache();//清除缓存
        mSwitchInterface.saveServerIP(host);//保存
        // commit writes synchronously, so the host is stored before the process is killed below.
        SharedPreferences.Editor mEdit = mContext.getSharedPreferences(HostTag,Context.MODE_PRIVATE).edit();
        mEdit.putString(HostTag, host);
        mEdit.commit();

        //重启应用
        Intent whatsNewIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        whatsNewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(whatsNewIntent);
        // Ending the process drops in-memory state, so the relaunched app starts fresh and reads
        // the new host.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取当前切换到的域名
     * @param def  默认值
     */
    public String getCurrentHost(String def){
        // With no context this returns null, not def.
        if (mContext==null) return null;
        SharedPreferences mHttpServiceIP = mContext.getSharedPreferences(HostTag,Context.MODE_PRIVATE);
        return mHttpServiceIP.getString(HostTag,def);
    }

    public String getCurrentHost(){
        if (mContext==null) return null;
        SharedPreferences mHttpServiceIP = mContext.getSharedPreferences(HostTag,Context.MODE_PRIVATE);
        return mHttpServiceIP.getString(HostTag,"");
    }

    /**
     * The class's simple name is used as both the preferences file name and the key.
     */
    public static String HostTag = HostSwithManager.class.getSimpleName();
}
