/*
 * Shows the fare confirmation screen for a finished trip, where the driver can enter four extra
 * charge amounts and then slide to request payment. On creation it loads the order by the
 * "order_no" and "businesscode" intent extras and fills in the route, the total, and either an
 * itemized duration-plus-mileage breakdown or a single basic fee. Releasing the slide control
 * opens a confirm popup, and confirming sends the four amounts to completeBilling; success opens
 * TripOverActivity and closes this screen. The back key is swallowed, the soft keyboard hides the
 * slide control, and the title's right button opens a menu for calling support or opening the
 * driver report page.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.SoftKeyBroadManager;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.bean.CompleteBilling;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 计费页面
 */
public class DriverClientBillingActivity extends BaseTranslucentActivity {
    /**
     * Created in onCreateFinish only if still null; both initInfo and completeBilling call through
     * it.
     */
    DriverclientServer driverclientServer;
    @TAInject
    private EditText gs_money, stop_money, lq_money, else_money;
    private SlideToRightLayout dragLayout;

    private RelativeLayout gs_rl, stop_rl, lq_rl, other_rl;
    /**
     * These null-filled arrays are replaced in onCreateFinish once the views exist; index i of
     * editTexts is paired with index i of relativeLayouts.
     */
    private EditText[] editTexts = new EditText[4];
    private RelativeLayout[] relativeLayouts = new RelativeLayout[4];
    private SoftKeyBroadManager softKeyBroadManager;
    private OrderInfo.OrderInfoBean infoBean;

    private TextView billing_Basicfees, billing_startingfare, billing_kilometre, billing_Mileagefee, billing_Basicfeesjcf, billing_consume, billing_summoney;
    private TextView tv_depart, tv_arrive;
    private RelativeLayout billing_rl_Basicfees, billing_rl_Mileagefee;
    private TipDialog mTipDialog;

    @Override
    public void setListenerAction(View v) {

    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("确认费用", 0, 0);
        setContentView(R.layout.activity_driver_client_billing);

        dragLayout = findViewById(R.id.drag_layout_view);
        dragLayout.setCenterText("发起收款");
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        softKeyBroadManager = new SoftKeyBroadManager(rootView);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
        // The two arrays are built in the same order, so the input at index i is framed by the
        // layout at index i; changeBackgroundDrawableShape relies on this pairing.
        editTexts = new EditText[]{gs_money, stop_money, lq_money, else_money};
        relativeLayouts = new RelativeLayout[]{gs_rl, stop_rl, lq_rl, other_rl};
        for (int i = 0; i < editTexts.length; i++) {
            // Each listener keeps its own index so that focusing an input re-highlights only that
            // input's frame.
            editTexts[i].setOnFocusChangeListener(new CustomFocusChangeListener(i));
        }
        initInfo();

        // Releasing the slide control never bills directly; it only opens the confirm popup with
        // operate 1.
        dragLayout.setOnReleasedListener(() -> {
            initRemindPopupWindow(1, "完成计费", "请确认计费无误并提示乘客支付车费后再下车！", "取消", "确认", true);
        });

    }

    /**
     * 计费提示对话框
     */
    private void initRemindPopupWindow(int operate, String hint_title, String reminder, String Left_Str, String Right_Str, boolean isCancel) {
        // The window is dimmed while the popup is shown. Cancel, confirm and the dismiss listener
        // all restore alpha 1, so a dismiss from an outside touch also undims it.
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView title = view.findViewById(R.id.tv_hint_title);
        TextView content = view.findViewById(R.id.tv_reminder);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_clock_in);
        title.setText(hint_title);
        content.setText(reminder);
        cancel.setText(Left_Str);
        confirm.setText(Right_Str);
        if (isCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1f);
                popupWindow.dismiss();
                // Only operate 1 triggers billing, and this screen passes only 1. Any other value
                // just closes the popup.
                if (operate == 1) {
                    completeBilling();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(view);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width and height are MATCH_PARENT, so the reminder layout covers the screen from the
        // anchor down.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);

        // The popup is anchored below the total-amount text.
        popupWindow.showAsDropDown(billing_summoney, 0, 0);
    }


    @Override
    public void onBackPressed() {
        // Super is not called, so the back key never leaves this screen. The way out shown here is
        // the finish() after a successful completeBilling.
        MyApplication.toast("请完成计费填写！！！");
    }

    private void initInfo() {
        String order_no = getIntent().getStringExtra("order_no");
        String businesscode = getIntent().getStringExtra("businesscode");
        // The result arrives asynchronously. Until it does, infoBean stays null and the report
        // menu item does nothing.
        driverclientServer.orderInfo(order_no, businesscode, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                if (orderInfo != null && orderInfo.getOrderInfo() != null) {
                    infoBean = orderInfo.getOrderInfo();
                    String mileagefee = infoBean.getMileagefee();
                    String totalprice = infoBean.getTotalprice();

                    billing_summoney.setText(totalprice);

                    String basifee = infoBean.getBasifee();
                    String durationfee = infoBean.getDurationfee();

                    tv_depart.setText(infoBean.getDepartstationname());
                    tv_arrive.setText(infoBean.getReachstationname());

                    // The itemized view is chosen when mileage plus duration fees exceed the basic
                    // fee. For example, mileage 12 plus duration 5 is 17, which is more than a
                    // basic fee of 10, so the duration row and the mileage row are shown. With a
                    // basic fee of 20, only the basic fee is shown and the mileage row is hidden.
                    if ((Double.parseDouble(mileagefee) + Double.parseDouble(durationfee)) > Double.parseDouble(basifee)) {
                        billing_Basicfeesjcf.setText("时长费");
                        billing_Basicfees.setText(infoBean.getRealduration() + "分钟 - " + durationfee + "元");//实际时长(分)
                        billing_Mileagefee.setText(mileagefee + "元");
                        billing_kilometre.setText(infoBean.getRealmileage() + "公里 - ");
                        billing_rl_Mileagefee.setVisibility(View.VISIBLE);
                    } else {
                        // In the basic-fee branch the kilometre and mileage texts are left unset,
                        // and their row is hidden.
                        billing_rl_Mileagefee.setVisibility(View.GONE);
                        billing_Basicfeesjcf.setText("基础费");
                        billing_Basicfees.setText(basifee + "元");
                    }
                }
            }

            @Override
            protected void handleFailMessage(String flag) {

            }
        });
    }

    @Override
    protected void titleRightonClick(TextView rightView) {
        super.titleRightonClick(rightView);
        setShowMore();
    }

    class CustomFocusChangeListener implements View.OnFocusChangeListener {

        private int index;

        CustomFocusChangeListener(int index) {
            this.index = index;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                changeBackgroundDrawableShape(index);
            }
        }
    }

    private void changeBackgroundDrawableShape(int index) {
        for (int i = 0; i < editTexts.length; i++) {
            // The loop bound comes from editTexts but the index is into relativeLayouts, so both
            // arrays must keep the same length (4).
            relativeLayouts[i].setBackgroundResource(i == index ? R.drawable.shape_edit_has_focused : R.drawable.shape_edit_normal);
        }
    }

    /**
     * The four amounts are sent as the raw text of the inputs, so an empty field is sent as an
     * empty string.
     */
    private void completeBilling() {
        String order_no = getIntent().getStringExtra("order_no");
        String gs_money_Str = gs_money.getText().toString();
        String stop_money_Str = stop_money.getText().toString();
        String lq_money_Str = lq_money.getText().toString();
        String else_money_Str = else_money.getText().toString();
        driverclientServer.completeBilling(order_no, gs_money_Str, stop_money_Str, lq_money_Str, else_money_Str, new BaseHandler<CompleteBilling>() {
            @Override
            protected void handleSuccessMessage(CompleteBilling completeBilling) {
                //完成计费
                Intent intent = new Intent(DriverClientBillingActivity.this, TripOverActivity.class);
                // The next screen gets the order number from the billing response, but the
                // business code from infoBean, which was loaded in initInfo.
                intent.putExtra("order_no", completeBilling.getOrderInfo().getOrderno());//订单编号
                intent.putExtra("businesscode", infoBean.getBusinesscode());//业务编号
                intent.putExtra("bottom_visible", true);
                startActivity(intent);
                finish();
            }

            @Override
            protected void handleFailMessage(String message) {
                // On failure the server message is shown as a toast and the screen stays open, so
                // the driver can slide to retry.
                MyApplication.toast(message);
            }
        });
    }


    /**
     * The slide control is hidden while the keyboard is open and shown again when it closes.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            dragLayout.setVisibility(View.GONE);
        }

        @Override
        public void onSoftKeyboardClosed() {
            dragLayout.setVisibility(View.VISIBLE);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed so the manager holds no callback into this destroyed activity.
        softKeyBroadManager.removeSoftKeyboardStateListener(softKeyboardStateListener);
    }

    private void setShowMore() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {

                // Positions follow the list order in getIconMenuList: 0 is customer service and 1
                // is the driver report. The MenuItem ids 1 and 2 are not consulted here.
                switch (position) {
                    case 0:
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                        break;
                    case 1:
                        // The report URL needs the order details, so the item is ignored until
                        // initInfo has loaded them.
                        if (infoBean == null) return;
                        StringBuilder sb = new StringBuilder(
                                GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/onlinedriver/index.html#/report-index");
                        sb.append("?");
                        // The station names are URL encoded; the other values are appended as
                        // they are.
                        sb.append("departstationname=" + Uri.encode(infoBean.getDepartstationname()));
                        sb.append("&reachstationname=" + Uri.encode(infoBean.getReachstationname()));
                        // For example, order "A1", driver "D2" and status "3" give the query
                        // "…&orderno=A1&drivernum=D2&orderstate=3" after the two encoded station
                        // names.
                        sb.append("&orderno=" + infoBean.getOrderno());
                        sb.append("&drivernum=" + infoBean.getDrivernum());
                        sb.append("&orderstate=" + infoBean.getStatus());
                        Intent intent = new Intent(mContext, WebBrowseActivity.class);
                        intent.putExtra("url", sb.toString());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
        dropPopMenu.show(btn_right);
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> list = new ArrayList<MenuItem>();
        list.add(new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服"));
        list.add(new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备"));
        return list;
    }

}
