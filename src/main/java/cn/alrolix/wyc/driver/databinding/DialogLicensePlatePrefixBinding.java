/*
 * Binds the dialog_license_plate_prefix layout, a LinearLayout with a RecyclerView under
 * rv_plate_list and TextViews under tv_cancel and tv_sure. inflate produces the tree and always
 * passes it to bind. bind resolves those ids in that order and constructs the binding only when
 * all three are present.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogLicensePlatePrefixBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvPlateList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    private DialogLicensePlatePrefixBinding(@NonNull LinearLayout rootView,
                                            @NonNull RecyclerView rvPlateList, @NonNull TextView tvCancel,
                                            @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.rvPlateList = rvPlateList;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLicensePlatePrefixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLicensePlatePrefixBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent for layout params but never attaches. Attaching follows
        // through addView, so the returned root is the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.dialog_license_plate_prefix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLicensePlatePrefixBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // A break jumps straight to the throw with id left at the failed lookup. For example, a
        // missing tv_sure gives a message ending in id/tv_sure.
        missingId: {
            id = R.id.rv_plate_list;
            RecyclerView rvPlateList = ViewBindings.findChildViewById(rootView, id);
            if (rvPlateList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            return new DialogLicensePlatePrefixBinding((LinearLayout) rootView, rvPlateList, tvCancel, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
