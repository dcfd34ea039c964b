package cn.alrolix.driver.user.ui;

class CheckListenerActivityClosure4 extends CheckListenerActivity.MessageHandler {
    private final CheckListenerActivity activity;
    
    CheckListenerActivityClosure4(CheckListenerActivity checkListenerActivity) {
        this.activity = checkListenerActivity;
    }
}
