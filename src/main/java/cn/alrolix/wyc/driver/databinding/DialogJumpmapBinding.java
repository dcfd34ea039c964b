/*
 * Binds the dialog_jumpmap layout, a LinearLayout holding five TextViews under btn_cancel,
 * tv_baidumap, tv_journey, tv_minimap and tv_user. inflate builds the tree and always finishes in
 * bind. bind resolves the five ids in that order and only then calls the private constructor, so a
 * binding never exists with a missing child.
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

public final class DialogJumpmapBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView despite the btn_ id prefix. bind types the lookup as TextView, which a Button
     * would also satisfy because Button extends TextView.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView tvBaidumap;

    @NonNull
    public final TextView tvJourney;

    @NonNull
    public final TextView tvMinimap;

    @NonNull
    public final TextView tvUser;

    private DialogJumpmapBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
                                 @NonNull TextView tvBaidumap, @NonNull TextView tvJourney, @NonNull TextView tvMinimap,
                                 @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.tvBaidumap = tvBaidumap;
        this.tvJourney = tvJourney;
        this.tvMinimap = tvMinimap;
        this.tvUser = tvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJumpmapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogJumpmapBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_jumpmap, parent, false);
        if (attachToParent) {
            // Runs only after inflation with attach set to false, so the root is added exactly
            // once; a null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogJumpmapBinding bind(@NonNull View rootView) {
        // Stops at the first missing child and reports its id.
        int id;
        // The binding is all-or-nothing. When tv_minimap is absent, btn_cancel, tv_baidumap and
        // tv_journey have already been found but are discarded, and the throw reports tv_minimap.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tv_baidumap;
            TextView tvBaidumap = ViewBindings.findChildViewById(rootView, id);
            if (tvBaidumap == null) {
                break missingId;
            }

            id = R.id.tv_journey;
            TextView tvJourney = ViewBindings.findChildViewById(rootView, id);
            if (tvJourney == null) {
                break missingId;
            }

            id = R.id.tv_minimap;
            TextView tvMinimap = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimap == null) {
                break missingId;
            }

            id = R.id.tv_user;
            TextView tvUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUser == null) {
                break missingId;
            }

            return new DialogJumpmapBinding((LinearLayout) rootView, btnCancel, tvBaidumap, tvJourney,
                    tvMinimap, tvUser);
        }
        // id is never reassigned after the failing lookup, so the message names that lookup and
        // not a later one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
