/*
 * Wraps an Android Dialog that shows a loading image and a tip text. The dialog is built once in
 * the constructor and can then be shown and dismissed many times. The back key cannot cancel it
 * until setCancelable(true) is called, and a cancel then calls cancel(false) on the optional
 * EndHanle. With a null activity nothing is built, and show and both dismiss methods return
 * without doing anything.
 */
package cn.alrolix.driver.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.dataoperate.EndHanle;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

public class ProgressDialog {
    public Activity mContext;
    private Dialog loadingDialog;
    private ImageView spaceshipImage;
    private TextView tipTextView;
    private Animation hyperspaceJumpAnimation;
    public EndHanle endHanle;

    /**
     * The handler can also be set or replaced later through setEndHanle.
     */
    public ProgressDialog(Activity context, EndHanle endHanle) {
        mContext = context;
        this.endHanle = endHanle;
        initView();
    }

    public ProgressDialog(Activity context) {
        mContext = context;
        initView();
    }

    private void initView() {
        if (mContext == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.loading_dialog, null);// 得到加载view
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);// 加载布局
        // 加载图片
        spaceshipImage = (ImageView) view.findViewById(R.id.img);
        // 提示文字
        tipTextView = (TextView) view.findViewById(R.id.tipTextView);
        // Glide's request is bound to the activity's lifecycle.
        Glide.with(mContext).load(R.drawable.icon_loading).into(spaceshipImage);

        hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                mContext, android.R.anim.fade_in);

        // 创建自定义样式dialog
        loadingDialog = new Dialog(mContext, R.style.loading_dialog);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        loadingDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        // The inner RelativeLayout, not the inflated root, becomes the content and is stretched to
        // fill the dialog window.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

        // 设置监听事件
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (ProgressDialog.this != null) {
                    // The field is read when the cancel happens, so a handler set after
                    // construction still gets the callback.
                    if (ProgressDialog.this.endHanle != null) {
                        endHanle.cancel(false);
                    }
                }
            }
        });

    }

    /**
     * The text is set before the lifecycle checks. Showing a dialog for a finishing or destroyed
     * activity throws a window token error, so those cases return early.
     */
    public void show(String tipTextView) {
        if (loadingDialog != null && mContext != null) {
            this.tipTextView.setText("正在加载");// 设置加载信息
            if (mContext.isFinishing()) {
                return;
            }
            if (mContext.isDestroyed()) {
                return;
            }

            loadingDialog.show();
        }
    }

    /**
     * tipTextView is null only when initView returned early, so this check covers the case where
     * no dialog exists.
     */
    public void dismiss(String message) {
        if (tipTextView == null)
            return;
        this.tipTextView.setText(null);
        if (loadingDialog == null) {
            return;
        } else {
            loadingDialog.dismiss();
        }
    }

    public void dismiss() {
        if (tipTextView == null)
            return;
        this.tipTextView.setText(null);
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    public void setEndHanle(EndHanle endHanle) {
        this.endHanle = endHanle;
    }

    /**
     * Passing true lets the back key cancel the dialog, which fires the EndHanle callback. The
     * dialog must have been built by initView.
     */
    public void setCancelable(boolean flag) {
        // 点击其他区域 取消 false  不能取消
        loadingDialog.setCancelable(flag);
    }
}
