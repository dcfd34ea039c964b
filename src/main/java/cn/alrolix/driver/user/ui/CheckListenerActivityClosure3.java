package cn.alrolix.driver.user.ui;

import android.view.View;

import cn.alrolix.driver.MyApplication;

class CheckListenerActivityClosure3 implements View.OnClickListener {
    private final CheckListenerActivity activity;
    
    CheckListenerActivityClosure3(CheckListenerActivity checkListenerActivity) {
        this.activity = checkListenerActivity;
    }
    
    @Override
    public void onClick(View v) {
        MyApplication.callTelPhone("4000000000");
    }
}
