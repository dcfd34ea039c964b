/*
 * Binds the dialog_face_authorize layout, a ConstraintLayout with BLTextViews under tv_confirm and
 * tv_error and TextViews under tv_idnumber and tv_name. inflate always builds the tree from the
 * resource and hands it to bind. bind resolves the four ids in that order and constructs the
 * binding only if all resolve, so its fields are never null.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLTextView;

public final class DialogFaceAuthorizeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BLTextView rather than TextView; a plain TextView under this id would make the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final BLTextView tvConfirm;

    @NonNull
    public final BLTextView tvError;

    @NonNull
    public final TextView tvIdnumber;

    @NonNull
    public final TextView tvName;

    private DialogFaceAuthorizeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull BLTextView tvConfirm, @NonNull BLTextView tvError, @NonNull TextView tvIdnumber,
                                       @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvError = tvError;
        this.tvIdnumber = tvIdnumber;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFaceAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's XML layout attributes become real layout params, even
        // when attachToParent is false and the caller attaches the root later.
        View root = inflater.inflate(R.layout.dialog_face_authorize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFaceAuthorizeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // If tv_confirm and tv_error are found but tv_idnumber is missing, the break skips tv_name
        // entirely and id names tv_idnumber in the message.
        missingId: {
            id = R.id.tv_confirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_error;
            BLTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_idnumber;
            TextView tvIdnumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdnumber == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only after all four checks pass, which is what makes the @NonNull field
            // annotations hold.
            return new DialogFaceAuthorizeBinding((ConstraintLayout) rootView, tvConfirm, tvError,
                    tvIdnumber, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
