/*
 * Supplies the concrete binding for the bottom drag menu layout that has no bound variables. The
 * static table maps four view ids to slots in the array that mapBindings fills, and slot 0 is the
 * root. The constructor unpacks that array into the parent's fields by slot, tags the root and
 * schedules a first binding pass. A long dirty mask tracks pending work: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under the object's own lock.
 */
package cn.alrolix.wyc.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.driver.app.view.SlideRightViewDragLayout;
import cn.alrolix.wyc.driver.R;

public class LayoutBottomDragMenuBindingImpl extends LayoutBottomDragMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array; slot 0 is left for the root,
        // which is why the numbers start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_view, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.drag_layout, 4);
    }

    public LayoutBottomDragMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root in slot 0 plus the four id-mapped views in slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBottomDragMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each slot goes to the matching parameter, for example slot 0, the
        // root, becomes pickUpRl and slot 4 becomes dragLayout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (SlideRightViewDragLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        // Clears the tag on the root ConstraintLayout after mapBindings has read it.
        this.pickUpRl.setTag(null);
        setRootTag(root);
        // Runs once per instance so the first frame after construction goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the one pending pass before
                // requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so a
            // concurrent clear or set is not seen half done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and the result is true for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids were registered with localFieldCount 0, so there are no cases and every
        // change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
