/*
 * A Runnable that dismisses the popup window of the BaseTranslucentActivity held in the outer
 * object's val$activity field.
 */
package cn.alrolix.driver.netcar.ui;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;

class NewDriverClientHomeDismissPopupRunnable implements Runnable {
    final NewDriverClientHomeActivity$14 outer;

    NewDriverClientHomeDismissPopupRunnable(NewDriverClientHomeActivity$14 newdriverclienthomeactivity$14) {
        this.outer = newdriverclienthomeactivity$14;
    }

    public void run() {
        ((BaseTranslucentActivity) this.outer.val$activity).mPopupWindow.dismiss();
    }
}
