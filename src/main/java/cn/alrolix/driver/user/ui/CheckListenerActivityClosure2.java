package cn.alrolix.driver.user.ui;

import android.view.View;

class CheckListenerActivityClosure2 implements View.OnClickListener {
    private final CheckListenerActivity activity;
    
    CheckListenerActivityClosure2(CheckListenerActivity checkListenerActivity) {
        this.activity = checkListenerActivity;
    }
    
    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
