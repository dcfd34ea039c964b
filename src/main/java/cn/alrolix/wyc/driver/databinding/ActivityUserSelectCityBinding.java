/*
 * Gives typed access to the five required children of the activity_user_select_city layout: a city
 * list, a keyword field, a slide container, a tip text and a no-data panel. inflate builds the
 * tree and passes its root to bind. bind looks up each id in order and builds the binding only
 * when all are present, otherwise it throws with the name of the first missing id.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

public final class ActivityUserSelectCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PinnedHeaderListView citysList;

    @NonNull
    public final EditText etKeywordCityname;

    @NonNull
    public final LinearLayout llSlide;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RelativeLayout vHasnoData;

    /**
     * Private, so instances come only from bind, after each child has been found non-null.
     */
    private ActivityUserSelectCityBinding(@NonNull LinearLayout rootView,
            @NonNull PinnedHeaderListView citysList, @NonNull EditText etKeywordCityname,
            @NonNull LinearLayout llSlide, @NonNull TextView tvTip,
            @NonNull RelativeLayout vHasnoData) {
        this.rootView = rootView;
        this.citysList = citysList;
        this.etKeywordCityname = etKeywordCityname;
        this.llSlide = llSlide;
        this.tvTip = tvTip;
        this.vHasnoData = vHasnoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserSelectCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout root itself; attaching happens below, so
        // bind always receives that root.
        View root = inflater.inflate(R.layout.activity_user_select_city, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; the root is added as its last
            // child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserSelectCityBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.citys_list;
            PinnedHeaderListView citysList = ViewBindings.findChildViewById(rootView, id);
            if (citysList == null) {
                break missingId;
            }

            id = R.id.et_keyword_cityname;
            EditText etKeywordCityname = ViewBindings.findChildViewById(rootView, id);
            if (etKeywordCityname == null) {
                break missingId;
            }

            id = R.id.ll_slide;
            LinearLayout llSlide = ViewBindings.findChildViewById(rootView, id);
            if (llSlide == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.v_hasno_data;
            RelativeLayout vHasnoData = ViewBindings.findChildViewById(rootView, id);
            if (vHasnoData == null) {
                break missingId;
            }

            return new ActivityUserSelectCityBinding((LinearLayout) rootView, citysList, etKeywordCityname,
                    llSlide, tvTip, vHasnoData);
        }
        // id keeps the failing lookup's value; for example, if tv_tip is absent the message names
        // tv_tip's resource even though v_hasno_data was never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
