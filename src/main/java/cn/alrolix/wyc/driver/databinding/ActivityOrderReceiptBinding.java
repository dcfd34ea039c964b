/*
 * Binds the activity_order_receipt layout: a LinearLayout root holding a SegmentControl and two
 * sub-views, each wrapped in its own nested binding. bind finds the qr_view and receipt_view
 * containers as plain Views and turns them into a ViewOrderReceiptQrBinding and a
 * ViewOrderReceiptPayBinding. It then finds segment_top, so callers reach the nested children
 * through qrView and receiptView rather than through direct fields.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.app.view.nav.SegmentControl;
import cn.alrolix.wyc.driver.R;

public final class ActivityOrderReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object, not a View.
   */
  @NonNull
  public final ViewOrderReceiptQrBinding qrView;

  @NonNull
  public final ViewOrderReceiptPayBinding receiptView;

  @NonNull
  public final SegmentControl segmentTop;

  private ActivityOrderReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ViewOrderReceiptQrBinding qrView, @NonNull ViewOrderReceiptPayBinding receiptView,
      @NonNull SegmentControl segmentTop) {
    this.rootView = rootView;
    this.qrView = qrView;
    this.receiptView = receiptView;
    this.segmentTop = segmentTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.qr_view;
      // Found as a plain View and handed straight to the nested bind on the next line. That call
      // runs before receipt_view is looked up, so anything it throws leaves this method before the
      // remaining lookups.
      View qrView = ViewBindings.findChildViewById(rootView, id);
      if (qrView == null) {
        break missingId;
      }
      ViewOrderReceiptQrBinding binding_qrView = ViewOrderReceiptQrBinding.bind(qrView);

      id = R.id.receipt_view;
      View receiptView = ViewBindings.findChildViewById(rootView, id);
      if (receiptView == null) {
        break missingId;
      }
      ViewOrderReceiptPayBinding binding_receiptView = ViewOrderReceiptPayBinding.bind(receiptView);

      // segment_top is checked last, so a missing SegmentControl is reported only after both
      // nested bindings were built.
      id = R.id.segment_top;
      SegmentControl segmentTop = ViewBindings.findChildViewById(rootView, id);
      if (segmentTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOrderReceiptBinding((LinearLayout) rootView, binding_qrView,
          binding_receiptView, segmentTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
