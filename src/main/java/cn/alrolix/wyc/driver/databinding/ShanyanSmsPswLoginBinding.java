/*
 * Wraps the RelativeLayout root of the shanyan_sms_psw_login layout, either by inflating that
 * layout or by adopting a root that is already inflated, and hands it back through getRoot. No
 * child views are looked up, so bind only checks for null and casts. A root that is not a
 * RelativeLayout fails that cast.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.alrolix.wyc.driver.R;

public final class ShanyanSmsPswLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ShanyanSmsPswLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShanyanSmsPswLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root from parent's layout params
        // without attaching it. Attachment happens only on the next line, so a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.shanyan_sms_psw_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShanyanSmsPswLoginBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShanyanSmsPswLoginBinding((RelativeLayout) rootView);
    }

    private ShanyanSmsPswLoginBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
