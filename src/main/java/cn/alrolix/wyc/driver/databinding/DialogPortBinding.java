/*
 * Binds the dialog_port layout, a LinearLayout with a ListView under lvOperateList and TextViews
 * under tvCopyRight and tvCopyRightCn. inflate always routes the new tree through bind, which
 * resolves those ids in order and returns a binding only when every one is found.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogPortBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout ids here are already camelCase, so the field names and R.id names match exactly,
     * unlike the snake_case ids in the other layouts.
     */
    @NonNull
    public final ListView lvOperateList;

    @NonNull
    public final TextView tvCopyRight;

    @NonNull
    public final TextView tvCopyRightCn;

    private DialogPortBinding(@NonNull LinearLayout rootView, @NonNull ListView lvOperateList,
                              @NonNull TextView tvCopyRight, @NonNull TextView tvCopyRightCn) {
        this.rootView = rootView;
        this.lvOperateList = lvOperateList;
        this.tvCopyRight = tvCopyRight;
        this.tvCopyRightCn = tvCopyRightCn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPortBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so its XML layout attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPortBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPortBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            // If lvOperateList is absent, the two TextViews are never searched and the message
            // names lvOperateList.
            id = R.id.lvOperateList;
            ListView lvOperateList = ViewBindings.findChildViewById(rootView, id);
            if (lvOperateList == null) {
                break missingId;
            }

            id = R.id.tvCopyRight;
            TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyRight == null) {
                break missingId;
            }

            id = R.id.tvCopyRightCn;
            TextView tvCopyRightCn = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyRightCn == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; any other root throws
            // ClassCastException.
            return new DialogPortBinding((LinearLayout) rootView, lvOperateList, tvCopyRight,
                    tvCopyRightCn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
