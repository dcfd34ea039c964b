/*
 * Binds the dialog_bluetooth_list layout, a LinearLayout root holding a scan Button and two
 * ListView/TextView pairs for paired and new devices. inflate creates the layout and passes it to
 * bind, which looks up the five children in a fixed order. A binding exists only when all five are
 * found, so callers can use every field without null checks.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

public final class DialogBluetoothListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids in this layout are camelCase, such as btBluetoothScan, so each field name matches its
   * R.id name exactly.
   */
  @NonNull
  public final Button btBluetoothScan;

  /**
   * lvNewDevices and lvPairedDevices are both ListViews and differ only by id. Swapping their ids
   * in the layout would bind them silently the wrong way round, since bind checks presence and
   * type but not meaning.
   */
  @NonNull
  public final ListView lvNewDevices;

  @NonNull
  public final ListView lvPairedDevices;

  @NonNull
  public final TextView tvNewDevices;

  @NonNull
  public final TextView tvPairedDevices;

  private DialogBluetoothListBinding(@NonNull LinearLayout rootView, @NonNull Button btBluetoothScan,
      @NonNull ListView lvNewDevices, @NonNull ListView lvPairedDevices,
      @NonNull TextView tvNewDevices, @NonNull TextView tvPairedDevices) {
    this.rootView = rootView;
    this.btBluetoothScan = btBluetoothScan;
    this.lvNewDevices = lvNewDevices;
    this.lvPairedDevices = lvPairedDevices;
    this.tvNewDevices = tvNewDevices;
    this.tvPairedDevices = tvPairedDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() into a dialog or
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so a break leaves the failing id. For example, if
    // btBluetoothScan and lvNewDevices are found but lvPairedDevices is not, the error names
    // lvPairedDevices.
    missingId: {
      id = R.id.btBluetoothScan;
      Button btBluetoothScan = ViewBindings.findChildViewById(rootView, id);
      if (btBluetoothScan == null) {
        break missingId;
      }

      id = R.id.lvNewDevices;
      ListView lvNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvNewDevices == null) {
        break missingId;
      }

      id = R.id.lvPairedDevices;
      ListView lvPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvPairedDevices == null) {
        break missingId;
      }

      id = R.id.tvNewDevices;
      TextView tvNewDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevices == null) {
        break missingId;
      }

      id = R.id.tvPairedDevices;
      TextView tvPairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedDevices == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; this line is reached only after all five
      // lookups succeed.
      return new DialogBluetoothListBinding((LinearLayout) rootView, btBluetoothScan, lvNewDevices,
          lvPairedDevices, tvNewDevices, tvPairedDevices);
    }
    // This converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
