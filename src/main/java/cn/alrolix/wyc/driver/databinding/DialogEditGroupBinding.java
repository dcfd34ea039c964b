/*
 * Binds the dialog_edit_group layout, a LinearLayout holding two buttons, an EditText, a view
 * under tip_dialog_view and a TextView under tv_text_num. inflate produces the tree and always
 * routes it through bind. bind checks the five children in declaration order and builds the
 * binding only when all are found; otherwise it throws with the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogEditGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final Button btnRight;

    @NonNull
    public final EditText editInfo;

    /**
     * Typed as plain View, so whatever view class the layout places under tip_dialog_view is
     * accepted without a type mismatch; only its absence makes bind fail.
     */
    @NonNull
    public final View tipDialogView;

    @NonNull
    public final TextView tvTextNum;

    private DialogEditGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
                                   @NonNull Button btnRight, @NonNull EditText editInfo, @NonNull View tipDialogView,
                                   @NonNull TextView tvTextNum) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.editInfo = editInfo;
        this.tipDialogView = tipDialogView;
        this.tvTextNum = tvTextNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, leaving the caller to place getRoot into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_edit_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditGroupBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.btn_left;
            Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            // If the layout swapped this child for a plain TextView, the assignment would throw
            // ClassCastException rather than yield null.
            id = R.id.edit_info;
            EditText editInfo = ViewBindings.findChildViewById(rootView, id);
            if (editInfo == null) {
                break missingId;
            }

            id = R.id.tip_dialog_view;
            View tipDialogView = ViewBindings.findChildViewById(rootView, id);
            if (tipDialogView == null) {
                break missingId;
            }

            id = R.id.tv_text_num;
            TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTextNum == null) {
                break missingId;
            }

            return new DialogEditGroupBinding((LinearLayout) rootView, btnLeft, btnRight, editInfo,
                    tipDialogView, tvTextNum);
        }
        // Reached only through a break, so id always names a lookup that returned null;
        // getResourceName turns it into the package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
