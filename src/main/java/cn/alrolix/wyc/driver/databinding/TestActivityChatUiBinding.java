/*
 * Binds the test_activity_chat_ui layout: a RelativeLayout root holding two Buttons and a
 * ChatBottomInputView. inflate creates the tree and defers to bind, which looks up the three
 * children by id and stores them with the root in final fields. getRoot returns that root. Any
 * absent child makes bind throw instead of returning a partial holder.
 */
package cn.alrolix.wyc.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.alrolix.driver.zdd.chat.ChatBottomInputView;
import cn.alrolix.wyc.driver.R;

public final class TestActivityChatUiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRealTime;

    @NonNull
    public final Button btnUnRealTime;

    @NonNull
    public final ChatBottomInputView vChatBottom;

    @NonNull
    public static TestActivityChatUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestActivityChatUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding through addView keeps parent's layout
        // params on the root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.test_activity_chat_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestActivityChatUiBinding bind(@NonNull View rootView) {
        // Lookups run btn_realTime, btn_unRealTime, then v_chatBottom, and id keeps the one being
        // tried. If the first button is missing, the later two are never searched and the message
        // names btn_realTime.
        int id;
        missingId: {
            id = R.id.btn_realTime;
            Button btnRealTime = ViewBindings.findChildViewById(rootView, id);
            if (btnRealTime == null) {
                break missingId;
            }

            id = R.id.btn_unRealTime;
            Button btnUnRealTime = ViewBindings.findChildViewById(rootView, id);
            if (btnUnRealTime == null) {
                break missingId;
            }

            id = R.id.v_chatBottom;
            ChatBottomInputView vChatBottom = ViewBindings.findChildViewById(rootView, id);
            if (vChatBottom == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; otherwise
            // ClassCastException is thrown.
            return new TestActivityChatUiBinding((RelativeLayout) rootView, btnRealTime,
                    btnUnRealTime, vChatBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TestActivityChatUiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRealTime,
            @NonNull Button btnUnRealTime, @NonNull ChatBottomInputView vChatBottom) {
        this.rootView = rootView;
        this.btnRealTime = btnRealTime;
        this.btnUnRealTime = btnUnRealTime;
        this.vChatBottom = vChatBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
