/*
 * Binds the title layout, a RelativeLayout root carrying five TextViews and one ImageView. inflate
 * builds the tree and defers to bind. bind finds all six children by id, stores them with the root
 * in final fields, and throws naming the first absent id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class TitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Despite the btn prefix, this and the other btn fields except btnRight2 are declared as
     * TextView, so only TextView methods are available on them.
     */
    @NonNull
    public final TextView btnCityLeft;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    /**
     * The only ImageView among the title children, found by the id btn_right_2.
     */
    @NonNull
    public final ImageView btnRight2;

    @NonNull
    public final TextView btnSecondLeft;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root parent's layout params.
        // addView then attaches it only when asked, which throws for a null parent.
        View root = inflater.inflate(R.layout.title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBinding bind(@NonNull View rootView) {
        // The lookups run btn_cityLeft, btn_left, btn_right, btn_right_2, btn_secondLeft, then
        // tv_title, and id holds the current one. If btn_right_2 is absent, the message names it
        // and the last two ids are not checked.
        int id;
        missingId: {
            id = R.id.btn_cityLeft;
            TextView btnCityLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnCityLeft == null) {
                break missingId;
            }

            id = R.id.btn_left;
            TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.btn_right_2;
            ImageView btnRight2 = ViewBindings.findChildViewById(rootView, id);
            if (btnRight2 == null) {
                break missingId;
            }

            id = R.id.btn_secondLeft;
            TextView btnSecondLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondLeft == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new TitleBinding((RelativeLayout) rootView, btnCityLeft, btnLeft, btnRight, btnRight2, btnSecondLeft, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCityLeft,
            @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull ImageView btnRight2,
            @NonNull TextView btnSecondLeft, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCityLeft = btnCityLeft;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnRight2 = btnRight2;
        this.btnSecondLeft = btnSecondLeft;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
