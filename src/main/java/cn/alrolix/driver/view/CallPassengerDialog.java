/*
 * Bottom-anchored dialog that lets the driver call one of two contacts on an order. The
 * constructor keeps the order number, business code, driver phone and both contacts' names and
 * phones. onCreate inflates the layout and wires the cancel view and the two contact views to
 * onClick. Tapping a contact sends that contact's phone, with the order data, to
 * DriverclientServer.getSecretPhone, and the string returned on success is dialled.
 */
package cn.alrolix.driver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.wyc.driver.R;

public class CallPassengerDialog extends Dialog implements View.OnClickListener {
    private TextView tv_cancel, tv_passenger_one, tv_passenger_two;
    private LinearLayout ll_passenger;
    private Context mContext;
    private String username, userphone, passengername, passengerphone, orderno, businesscode, driverphone;

    private DriverclientServer driverclientServer;

    public CallPassengerDialog(Context context, String orderno, String businesscode, String driverphone, String username, String userphone, String passengername, String passengerphone) {
        super(context, R.style.theme_dialog_newalltransparent);
        getWindow().setGravity(Gravity.BOTTOM);
        // Zero decor padding lets the content reach the screen edges; show() sets it again
        // together with the size.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mContext = context;
        this.username = username;
        this.userphone = userphone;
        this.passengername = passengername;
        this.passengerphone = passengerphone;
        this.orderno = orderno;
        this.businesscode = businesscode;
        this.driverphone = driverphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_call_passenger, null);
        setContentView(contentView);
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_passenger_one = contentView.findViewById(R.id.tv_passenger_one);
        tv_passenger_two = contentView.findViewById(R.id.tv_passenger_two);
        ll_passenger = contentView.findViewById(R.id.ll_passenger);

        tv_cancel.setOnClickListener(this);
        tv_passenger_one.setOnClickListener(this);
        tv_passenger_two.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                dismiss();
            }
            break;
            case R.id.tv_passenger_one: {
                // The first contact view uses userphone and the second uses passengerphone; only
                // the phone is sent with the request.
                getSecretPhone(userphone);
            }
            break;
            case R.id.tv_passenger_two: {
                getSecretPhone(passengerphone);
            }
            break;
        }

    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show() so they apply to the window now on screen; the
        // gravity is set to bottom again and the height wraps the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        //设置dialog宽度为屏幕的宽度
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }


    private void getSecretPhone(final String mobile) {
        // Created on the first contact tap and reused for every later tap.
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        driverclientServer.getSecretPhone(orderno, businesscode, mobile, driverphone, new BaseHandler<String>() {

            @Override
            protected void handleSuccessMessage(String s) {
                // Any exception while dialling is caught and printed, so it does not propagate out
                // of the success callback.
                try {
                    MyApplication.callTelPhone(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Both progress hooks are empty overrides that do not call the base versions, so any
            // progress display the base handler gives is skipped for this request.
            @Override
            protected void showDialog(String msg) {

            }

            @Override
            protected void dismissDialog(String msg) {

            }

            @Override
            protected void handleFailMessage(String msg) {
                // A failed request only toasts the message; the dialog stays open, so another
                // contact can still be tried.
                MyApplication.toast(msg);
            }
        });
    }

}
