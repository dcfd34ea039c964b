/*
 * Wraps the message-center type row layout, a RelativeLayout root with an icon ImageView and four
 * TextViews, so callers fill the row through typed fields. inflate builds the tree, adds it to a
 * parent if asked, and delegates to bind. bind resolves all five children or throws, naming the
 * first one that is missing.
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

public final class ViewMessageCenterTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ViewMessageCenterTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageCenterTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageCenterTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps layout parameters from the parent without adding
        // the view. The explicit addView follows, and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_message_center_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageCenterTypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order icon, tv_content, tv_count, tv_time, tv_title. If icon exists
        // but tv_count does not, id ends as R.id.tv_count, tv_time and tv_title are never
        // searched, and tv_count appears in the message.
        missingId: {
            id = R.id.icon;
            // The assignment casts the generic result to ImageView, so a view with this ID of
            // another class throws ClassCastException instead of reaching the null check.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have passed.
            return new ViewMessageCenterTypeBinding((RelativeLayout) rootView, icon, tvContent,
                    tvCount, tvTime, tvTitle);
        }
        // id still holds the ID whose lookup failed, and it is turned into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
