/*
 * Binds the receipt payment layout: a LinearLayout root with a ListView and two TextViews. inflate
 * creates the tree and hands it to bind. bind finds each child by ID in turn and either returns a
 * complete instance or throws, naming the first missing ID.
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

public final class ViewOrderReceiptPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A ListView, so it is filled through a ListAdapter, not a RecyclerView adapter.
     */
    @NonNull
    public final ListView list;

    @NonNull
    public final TextView rightOrderNoTv;

    @NonNull
    public final TextView rightPayMoney;

    private ViewOrderReceiptPayBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
            @NonNull TextView rightOrderNoTv, @NonNull TextView rightPayMoney) {
        this.rootView = rootView;
        this.list = list;
        this.rightOrderNoTv = rightOrderNoTv;
        this.rightPayMoney = rightPayMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderReceiptPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderReceiptPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout parameters. When attachToParent is
        // true the view is added here, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_order_receipt_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderReceiptPayBinding bind(@NonNull View rootView) {
        int id;
        // Each branch sets id before searching. For example, if list is found but
        // right_order_no_tv is not, right_pay_money is never searched and the error names
        // right_order_no_tv.
        missingId: {
            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.right_order_no_tv;
            TextView rightOrderNoTv = ViewBindings.findChildViewById(rootView, id);
            if (rightOrderNoTv == null) {
                break missingId;
            }

            id = R.id.right_pay_money;
            TextView rightPayMoney = ViewBindings.findChildViewById(rootView, id);
            if (rightPayMoney == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for a root of any other
            // class.
            return new ViewOrderReceiptPayBinding((LinearLayout) rootView, list, rightOrderNoTv,
                    rightPayMoney);
        }
        // Converts the failing ID, left in id by the break, into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
