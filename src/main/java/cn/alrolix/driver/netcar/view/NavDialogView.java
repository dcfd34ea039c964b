/*
 * Shows a pop-up notice whose confirm button counts down from 10 and closes the pop-up when the
 * count ends or when it is tapped. A Handler drives the countdown by re-sending itself a message
 * each second. The pop-up's dismiss listener clears that Handler's queue so no tick runs after the
 * pop-up closes.
 */
package cn.alrolix.driver.netcar.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopWindow;

public class NavDialogView {

    public static void showYawDialog(Context context) {
        View view = View.inflate(context, R.layout.view_yaw_jsjjsz, null);
        // context must be an Activity, because the cast fails for any other Context.
        final PopWindow popWindow = new PopWindow.Builder((Activity) context)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .setIsShowCircleBackground(true)
                .addContentView(view)
                .show();
        final TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setText(String.format("我知道了(%s)",10));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what carries the seconds still shown. The first message has 10, so the label
                // becomes 9 and 9 is queued. When a message with 1 arrives, i is 0 and the pop-up
                // closes, about ten seconds after it appeared.
                int i = msg.what -1;
                if (i == 0){
                    popWindow.dismiss();
                }else {
                    tv_confirm.setText(String.format("我知道了(%s)",i));
                    sendEmptyMessageDelayed(i, 1000);
                }
            }
        };
        popWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Removes any queued ticks so a closed pop-up is not relabeled or dismissed again.
                handler.removeCallbacksAndMessages(null);
            }
        });
        handler.sendEmptyMessageDelayed(10, 1000);
    }
}
