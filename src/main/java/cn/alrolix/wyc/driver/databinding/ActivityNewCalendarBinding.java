/*
 * Binds the calendar screen layout, a LinearLayout holding a HomeCalendarView and a confirm row
 * with a BLButton, to three typed fields. inflate loads R.layout.activity_new_calendar and passes
 * it to bind, which finds btn_confirm, calendar and v_confirm in that order and builds the object
 * only if all three exist.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.intercity.view.calendar.HomeCalendarView;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLButton;

public final class ActivityNewCalendarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLButton btnConfirm;

    @NonNull
    public final HomeCalendarView calendar;

    @NonNull
    public final RelativeLayout vConfirm;

    private ActivityNewCalendarBinding(@NonNull LinearLayout rootView,
            @NonNull BLButton btnConfirm, @NonNull HomeCalendarView calendar,
            @NonNull RelativeLayout vConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.calendar = calendar;
        this.vConfirm = vConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams without attaching; when attachToParent is true parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_new_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewCalendarBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id still set to that view's id, so the message below
        // names exactly the first absent one.
        missingId: {
            id = R.id.btn_confirm;
            BLButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.calendar;
            HomeCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.v_confirm;
            RelativeLayout vConfirm = ViewBindings.findChildViewById(rootView, id);
            if (vConfirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails with ClassCastException
            // after all three lookups pass.
            return new ActivityNewCalendarBinding((LinearLayout) rootView, btnConfirm, calendar,
                    vConfirm);
        }
        // Example: a layout lacking v_confirm passes the first two lookups, breaks with id equal
        // to R.id.v_confirm, and the message ends with its resource name, package:id/v_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
