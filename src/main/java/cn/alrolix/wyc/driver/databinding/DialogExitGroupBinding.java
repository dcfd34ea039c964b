/*
 * Binds the dialog_exit_group layout, whose root is a BLLinearLayout holding one RecyclerView
 * under rv_user_list. inflate builds the tree and passes it to bind. bind throws a
 * NullPointerException if that list is absent and otherwise wraps the root and the list.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLLinearLayout;

public final class DialogExitGroupBinding implements ViewBinding {

    /**
     * Declared as BLLinearLayout, so the cast in bind requires the layout root to be that class or
     * a subclass of it.
     */
    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final RecyclerView rvUserList;

    private DialogExitGroupBinding(@NonNull BLLinearLayout rootView, @NonNull RecyclerView rvUserList) {
        this.rootView = rootView;
        this.rvUserList = rvUserList;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitGroupBinding bind(@NonNull View rootView) {
        // Reports the id of the required child when it is missing.
        int id;
        // With a single required child the labeled block has two outcomes: if the child is found,
        // control reaches the return; if it is missing, control reaches the throw naming
        // rv_user_list.
        missingId: {
            id = R.id.rv_user_list;
            RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
            if (rvUserList == null) {
                break missingId;
            }

            return new DialogExitGroupBinding((BLLinearLayout) rootView, rvUserList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
