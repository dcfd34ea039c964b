/*
 * Concrete binding for activity_test that maps the inflated tree into an array once, passes the
 * views to ActivityTestBinding's fields, and keeps only a dirty-flag word. The layout declares no
 * variables and no observed fields. A rebind therefore clears the flags without setting any view
 * property.
 */
package cn.alrolix.wyc.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.driver.app.view.SlideDragToRightLayout;
import cn.alrolix.driver.app.view.SlideImageView;
import cn.alrolix.driver.view.PercentView;
import cn.alrolix.wyc.driver.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings; slot 0 is the root,
        // which is why eight slots are requested for seven IDs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent, 1);
        sViewsWithIds.put(R.id.slide, 2);
        sViewsWithIds.put(R.id.parent_1, 3);
        sViewsWithIds.put(R.id.slide_1, 4);
        sViewsWithIds.put(R.id.tv_center, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
        sViewsWithIds.put(R.id.percent_view, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with R.id.slide lands in bindings[2] and is cast to SlideImageView
        // for the slide field; a cast throws if the layout's view type differs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SlideDragToRightLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (PercentView) bindings[7]
            , (SlideImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The FrameLayout root sits in slot 0 and is kept here because the base class has no field
        // for it; its tag is cleared to null.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so later lookups of the binding for that view find
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with bit 0, the only bit this binding uses; the lock
                // keeps this write apart from readers and the clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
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
        // The constructor passed a local field count of 0, so no observed field exists whose
        // change could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock makes hasPendingBindings false after this pass; no view
            // is updated because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
