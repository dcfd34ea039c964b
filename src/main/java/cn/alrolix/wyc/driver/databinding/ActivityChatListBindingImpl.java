/*
 * Concrete binding for activity_chat_list, which has no variables or expressions to evaluate. The
 * constructor maps the tree once into seven slots: slot 0 is the root, slots 1 to 6 the views with
 * ids, handed to the parent's fields. After that, the dirty-flag methods only record and clear a
 * pending rebind.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.alrolix.wyc.driver.R;

public class ActivityChatListBindingImpl extends ActivityChatListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices the private constructor reads.
        sViewsWithIds.put(R.id.v_group_info, 1);
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.v_setting_time, 4);
        sViewsWithIds.put(R.id.v_recommend_group, 5);
        sViewsWithIds.put(R.id.v_chatBottom, 6);
    }
    @NonNull
    private final android.view.View mboundView0;

    public ActivityChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.alrolix.driver.zdd.chat.PullToRefreshLayout) bindings[2]
            , (cn.alrolix.driver.zdd.chat.ChatBottomInputView) bindings[6]
            , (cn.alrolix.driver.zdd.view.GroupInfoView) bindings[1]
            , (cn.alrolix.driver.zdd.view.RecommendGroupView) bindings[5]
            , (cn.alrolix.driver.zdd.view.SettlingTimeView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the tag the library reads on the root during mapping; setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
