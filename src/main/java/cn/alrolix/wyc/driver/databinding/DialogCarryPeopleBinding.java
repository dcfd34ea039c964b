/*
 * Binds the dialog_carry_people layout to typed fields: inflate builds the tree from that resource
 * and passes it to bind. bind finds the four required children by id before constructing anything,
 * so every public field is non-null once an instance exists. A missing child ends in a
 * NullPointerException instead of a binding.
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

public final class DialogCarryPeopleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFive;

    @NonNull
    public final LinearLayout llSeven;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    private DialogCarryPeopleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFive,
                                     @NonNull LinearLayout llSeven, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.llFive = llFive;
        this.llSeven = llSeven;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCarryPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes in the XML are dropped until a container sets them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCarryPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. Attaching is done by hand below, and that needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_carry_people, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCarryPeopleBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        missingId: {
            id = R.id.ll_five;
            // The lookup is not type-checked; if the layout ever gives this id a view that is not
            // a LinearLayout, this assignment throws ClassCastException.
            LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
            if (llFive == null) {
                break missingId;
            }

            id = R.id.ll_seven;
            LinearLayout llSeven = ViewBindings.findChildViewById(rootView, id);
            if (llSeven == null) {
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

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // throws ClassCastException here.
            return new DialogCarryPeopleBinding((LinearLayout) rootView, llFive, llSeven, tvCancel,
                    tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
