/*
 * Lists passengers in a RecyclerView through ExitGroupAdapter, and callers remove rows as each one
 * is handled. The list and the agree listeners are kept in fields, so callers may set them before
 * the dialog is shown. initData hands them to the adapter once it exists, and after that the
 * setters forward to it directly. The dialog closes itself when its last row is removed.
 */
package cn.alrolix.driver.zdd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.zdd.adapter.ExitGroupAdapter;
import cn.alrolix.driver.zdd.chatbean.QueryPassengerExitListBean;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class ExitGroupDialog extends Dialog {

    private RecyclerView rv_user_list;
    private ExitGroupAdapter mExitGroupAdapter;
    private ExitGroupAdapter.OnAgreeClickListener[] onClickListeners;
    private List<QueryPassengerExitListBean.Data> userList;


    public ExitGroupDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setOnClickListeners(ExitGroupAdapter.OnAgreeClickListener[] onClickListeners) {
        this.onClickListeners = onClickListeners;
        if (null != mExitGroupAdapter) {
            mExitGroupAdapter.setOnClickListeners(onClickListeners);
        }
    }

    public void setUserList(List<QueryPassengerExitListBean.Data> userList) {
        this.userList = userList;
        if (null != mExitGroupAdapter) {
            mExitGroupAdapter.setList(userList);
        }
    }

    /**
     * Does nothing until onCreate has built the adapter, and out-of-range positions are ignored.
     * The emptiness check runs either way: with one row left, removing position 0 drops the count
     * to 0 and dismisses.
     */
    public void removeUserForList(int position) {
        if (null != mExitGroupAdapter && position >= 0 && position < mExitGroupAdapter.getItemCount()) {
            mExitGroupAdapter.removeItem(position);
        }
        if (null != mExitGroupAdapter && mExitGroupAdapter.getItemCount() == 0) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_group);
        init();
        // initView must run before initData, which attaches the adapter to rv_user_list.
        initView();
        initData();
    }


    private void init() {
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        mExitGroupAdapter = new ExitGroupAdapter();
        // Listeners set before onCreate are passed here; later ones go straight to the adapter.
        mExitGroupAdapter.setOnClickListeners(onClickListeners);
        mExitGroupAdapter.setList(userList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_user_list.setLayoutManager(manager);
        rv_user_list.setAdapter(mExitGroupAdapter);
    }

    private void initView() {
        rv_user_list = findViewById(R.id.rv_user_list);
    }
}
