/*
 * Concrete binding for activity_voice_record_desc, which has no variables or expressions to
 * evaluate. The constructor maps the tree once into five slots. Slots 1 to 4 go to the parent's
 * fields, and slot 0, the LinearLayout root, is kept here. After that, the dirty-flag methods only
 * record and clear a pending rebind.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.wyc.driver.R;

public class ActivityVoiceRecordDescBindingImpl extends ActivityVoiceRecordDescBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills, and these numbers must match
        // the indices the private constructor reads. For example, vTopToAuthorize at slot 1
        // becomes the last super argument.
        sViewsWithIds.put(R.id.vTopToAuthorize, 1);
        sViewsWithIds.put(R.id.icon_center, 2);
        sViewsWithIds.put(R.id.tvCanRecord, 3);
        sViewsWithIds.put(R.id.tvShowAgreement, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVoiceRecordDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 for the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceRecordDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the library reads on the root during mapping; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one bit dirty under the instance lock and schedules a rebind.
                // hasPendingBindings reports true until executeBindings resets the flags to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
