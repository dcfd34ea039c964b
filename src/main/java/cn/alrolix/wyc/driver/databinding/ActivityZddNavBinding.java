/*
 * Binds the navigation screen's layout, R.layout.activity_zdd_nav, to one object that holds its
 * root LinearLayout and fifteen child views as fields. Callers either inflate the layout through
 * inflate, which then hands the new root to bind, or pass an existing root straight to bind. Both
 * paths end in the private constructor, so an instance exists only after every child view was
 * found. bind looks the views up one at a time in a fixed order and throws on the first id it
 * cannot find. The fields are final, so each binding stays tied to the one view tree it was built
 * from.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;

public final class ActivityZddNavBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, so the ViewBinding contract is the single way
     * to reach the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NextTurnTipView arrow;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final ImageView callPhone;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivScale;

    @NonNull
    public final ImageView ivTraffic;

    @NonNull
    public final LinearLayout lvDistance;

    @NonNull
    public final VoiceRecordStateView mVoiceRecordView;

    @NonNull
    public final ZoomInIntersectionView mZoomInIntersectionView;

    @NonNull
    public final TrafficProgressBar myTrafficBar;

    @NonNull
    public final AMapNaviView naviView;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor does no checks of its own and only stores the references.
     */
    private ActivityZddNavBinding(@NonNull LinearLayout rootView, @NonNull NextTurnTipView arrow,
            @NonNull RelativeLayout bottomView, @NonNull ImageView callPhone,
            @NonNull ImageView ivClose, @NonNull ImageView ivScale, @NonNull ImageView ivTraffic,
            @NonNull LinearLayout lvDistance, @NonNull VoiceRecordStateView mVoiceRecordView,
            @NonNull ZoomInIntersectionView mZoomInIntersectionView,
            @NonNull TrafficProgressBar myTrafficBar, @NonNull AMapNaviView naviView,
            @NonNull RelativeLayout topView, @NonNull TextView tvAddress,
            @NonNull TextView tvDistance, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.bottomView = bottomView;
        this.callPhone = callPhone;
        this.ivClose = ivClose;
        this.ivScale = ivScale;
        this.ivTraffic = ivTraffic;
        this.lvDistance = lvDistance;
        this.mVoiceRecordView = mVoiceRecordView;
        this.mZoomInIntersectionView = mZoomInIntersectionView;
        this.myTrafficBar = myTrafficBar;
        this.naviView = naviView;
        this.topView = topView;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvUnit = tvUnit;
    }

    /**
     * Returns the LinearLayout that bind cast and stored, narrowing ViewBinding's View return type
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root gets no layout params from a
     * parent; the caller decides where to place it.
     */
    @NonNull
    public static ActivityZddNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZddNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater never attaches the view itself and returns the
        // layout root rather than the parent; that keeps bind working on the right view, and
        // attaching is done below instead.
        View root = inflater.inflate(R.layout.activity_zdd_nav, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException; the @Nullable on parent only holds when this flag is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZddNavBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below, with id
        // still set to the resource it was searching for; falling off the end of the block is
        // impossible because the last statement returns.
        missingId: {
            // Each lookup first assigns id, then searches beneath rootView; for example, if arrow
            // and bottom_view are found but call_phone is not, the break leaves id equal to
            // R.id.call_phone and the exception names that view.
            id = R.id.arrow;
            NextTurnTipView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.call_phone;
            ImageView callPhone = ViewBindings.findChildViewById(rootView, id);
            if (callPhone == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_scale;
            ImageView ivScale = ViewBindings.findChildViewById(rootView, id);
            if (ivScale == null) {
                break missingId;
            }

            id = R.id.iv_traffic;
            ImageView ivTraffic = ViewBindings.findChildViewById(rootView, id);
            if (ivTraffic == null) {
                break missingId;
            }

            id = R.id.lv_distance;
            LinearLayout lvDistance = ViewBindings.findChildViewById(rootView, id);
            if (lvDistance == null) {
                break missingId;
            }

            id = R.id.mVoiceRecordView;
            VoiceRecordStateView mVoiceRecordView = ViewBindings.findChildViewById(rootView, id);
            if (mVoiceRecordView == null) {
                break missingId;
            }

            id = R.id.mZoomInIntersectionView;
            ZoomInIntersectionView mZoomInIntersectionView = ViewBindings.findChildViewById(rootView, id);
            if (mZoomInIntersectionView == null) {
                break missingId;
            }

            id = R.id.myTrafficBar;
            TrafficProgressBar myTrafficBar = ViewBindings.findChildViewById(rootView, id);
            if (myTrafficBar == null) {
                break missingId;
            }

            id = R.id.navi_view;
            AMapNaviView naviView = ViewBindings.findChildViewById(rootView, id);
            if (naviView == null) {
                break missingId;
            }

            id = R.id.top_view;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; a root of any other type fails
            // here with ClassCastException even though all fifteen children were found.
            return new ActivityZddNavBinding((LinearLayout) rootView, arrow, bottomView, callPhone,
                    ivClose, ivScale, ivTraffic, lvDistance, mVoiceRecordView, mZoomInIntersectionView,
                    myTrafficBar, naviView, topView, tvAddress, tvDistance, tvUnit);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name, ending in a form like id/tv_unit, so the message points at the view to
        // fix in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
