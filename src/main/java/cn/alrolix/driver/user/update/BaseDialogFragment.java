package cn.alrolix.driver.user.update;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 对话框Fragment基类：子类给出布局(getLayoutRes)并在bindView中取控件，
 * setLocal决定对话框在屏幕上的位置，isCancel决定能否点外部/返回键取消。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** 对话框位置 */
    public enum Local {
        TOP, CENTER, BOTTOM
    }

    /** 用户点取消时的回调 */
    public interface OnCancelListener {
        void OnCancel();
    }

    protected OnCancelListener onCancelListener;
    private Local local = Local.CENTER;

    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    /** 是否允许点外部或返回键取消 */
    protected boolean isCancel() {
        return true;
    }

    public void setLocal(Local local) {
        if (local != null) {
            this.local = local;
        }
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        setCancelable(isCancel());
        dialog.setCanceledOnTouchOutside(isCancel());
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        switch (local) {
            case TOP:
                params.gravity = Gravity.TOP;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                break;
            default:
                params.gravity = Gravity.CENTER;
                params.width = (int) (screenWidth * 0.8f);
                break;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /** 以类名为tag显示，页面已保存状态时也能显示 */
    public void show(FragmentManager manager) {
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        String tag = getClass().getSimpleName();
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    public void dismissDialog() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
