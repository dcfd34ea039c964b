/*
 * Binds the activity_net_car_onekey_alarm layout, a LinearLayout root with four TextViews, into
 * final typed fields. inflate feeds the detached root into bind. bind checks the four ids in order
 * and throws NullPointerException naming the first one not found among the root's descendants.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class ActivityNetCarOnekeyAlarmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCall110;
    @NonNull
    public final TextView tvLocalAddress;
    @NonNull
    public final TextView tvSafeTip;
    @NonNull
    public final TextView tvWarningTip;

    private ActivityNetCarOnekeyAlarmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCall110,
            @NonNull TextView tvLocalAddress, @NonNull TextView tvSafeTip, @NonNull TextView tvWarningTip) {
        this.rootView = rootView;
        this.tvCall110 = tvCall110;
        this.tvLocalAddress = tvLocalAddress;
        this.tvSafeTip = tvSafeTip;
        this.tvWarningTip = tvWarningTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNetCarOnekeyAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is passed as false so the inflater returns the layout root itself. Attaching is done
     * afterwards by addView, which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityNetCarOnekeyAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_net_car_onekey_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only descendants of rootView are searched. The order is tv_call_110, tv_local_address,
     * tv_safe_tip, then tv_warning_tip.
     */
    @NonNull
    public static ActivityNetCarOnekeyAlarmBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If this first lookup fails, the later three are never attempted, and the message
            // names tv_call_110.
            id = R.id.tv_call_110;
            TextView tvCall110 = ViewBindings.findChildViewById(rootView, id);
            if (tvCall110 == null) {
                break missingId;
            }

            id = R.id.tv_local_address;
            TextView tvLocalAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalAddress == null) {
                break missingId;
            }

            id = R.id.tv_safe_tip;
            TextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSafeTip == null) {
                break missingId;
            }

            id = R.id.tv_warning_tip;
            TextView tvWarningTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityNetCarOnekeyAlarmBinding((LinearLayout) rootView, tvCall110, tvLocalAddress, tvSafeTip,
                    tvWarningTip);
        }
        // id still holds the failed lookup's value here, so the message reports that view's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
