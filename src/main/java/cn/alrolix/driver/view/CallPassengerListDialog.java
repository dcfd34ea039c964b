/*
 * Bottom dialog listing the phone numbers for an order, fetched from
 * InterCityServer.getSecretPhoneList by order number and business code. show() displays the dialog
 * only once a non-empty list is cached; otherwise it sets waitShow and fetches. The result handler
 * then decides: an empty result is toasted and the pending show dropped, a single number is
 * dialled without opening the dialog, and several numbers make show() run again. onCreate fills
 * the RecyclerView from the cached list, and tapping a row dials that row's phone.
 */
package cn.alrolix.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.CallPhoneMessage;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.adapter.CallPassengerListAdapter;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class CallPassengerListDialog extends Dialog implements View.OnClickListener {
    private TextView tv_cancel;
    private RecyclerView rv_phone_list;
    private Context mContext;
    private String orderno,businesscode;
    /**
     * True while a fetch started by show() should open the dialog or dial; false when a fetch only
     * fills the list.
     */
    private boolean waitShow=false;
    /**
     * Result of the last successful fetch; null until then and replaced by each later success.
     */
    List<CallPhoneMessage> callPhoneMessageList;
    private CallPassengerListAdapter callPassengerListAdapter;

    private ProgressDialog progressDialog;

    public CallPassengerListDialog(Context context, String orderno, String businesscode) {
        super(context, R.style.theme_dialog_callphonelistDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mContext = context;
        this.orderno = orderno;
        this.businesscode = businesscode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_call_passenger_list, null);
        setContentView(contentView);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        rv_phone_list = contentView.findViewById(R.id.rv_phone_list);
        tv_cancel.setOnClickListener(this);
        // onCreate runs on the first super.show(), which show() allows only with a non-empty list,
        // so this branch normally binds the rows.
        if(callPhoneMessageList!=null&&callPhoneMessageList.size()!=0){
            setPhoneData();
        }else{
            getSecretPhone();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
            }
            break;

        }
    }

    @Override
    public void show() {
        if(callPhoneMessageList!=null&&callPhoneMessageList.size()!=0){
            super.show();
            waitShow=false;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            //设置dialog宽度为屏幕的宽度
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }else{
            // Example: a first show() with no cached list sets waitShow and fetches; a reply with
            // three numbers calls show() again, which now finds the list and displays it.
            waitShow=true;
            getSecretPhone();
        }
    }

    private void getSecretPhone() {
        InterCityServer.getInstance().getSecretPhoneList(orderno, businesscode, new BaseHandler<List<CallPhoneMessage>>(){

            @Override
            protected void showDialog(String msg) {
                super.showDialog(msg);
            }

            @Override
            protected void dismissDialog(String msg) {
                super.dismissDialog(msg);
            }

            @Override
            protected void handleSuccessMessage(List<CallPhoneMessage> callPhoneMessages) {
                callPhoneMessageList=callPhoneMessages;
                // An empty or null result is toasted; a pending show is cancelled and returned on.
                if(callPhoneMessageList==null||callPhoneMessageList.size()==0){
                    MyApplication.toast("未获取到手机号");
                    if(waitShow){
                        waitShow=false;
                        return;
                    }
                }
                // An empty result with waitShow false also reaches here, so setPhoneData then
                // binds that empty or null list.
                if(waitShow){
                    // One number needs no choice, so it is dialled directly and the dialog never
                    // opens.
                    if(callPhoneMessageList!=null&&callPhoneMessageList.size()==1){
                        MyApplication.callTelPhone(callPhoneMessageList.get(0).getPhone());
                    }else {
                        // The result is non-empty here, so this show() displays the list.
                        show();
                    }
                }else {
                    setPhoneData();
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                // The base failure handling runs first, then the message is toasted; waitShow
                // keeps its value.
                super.handleFailMessage(msg);
                MyApplication.toast(msg);
            }
        });
    }

    private void setPhoneData() {
        callPassengerListAdapter=new CallPassengerListAdapter(new CallPassengerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // Reads the field at click time, so a row dials from the list most recently stored
               // by a fetch.
               MyApplication.callTelPhone(callPhoneMessageList.get(position).getPhone());
            }
        });
        callPassengerListAdapter.setData(callPhoneMessageList);
        rv_phone_list.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1,
                getContext().getResources().getColor(R.color.divider_linee4)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_phone_list.setLayoutManager(layoutManager);
        rv_phone_list.setAdapter(callPassengerListAdapter);
    }

}
