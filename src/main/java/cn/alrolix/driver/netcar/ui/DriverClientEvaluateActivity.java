/*
 * Shows the details of one order and lets the driver submit a star rating for it. On creation it
 * reads the order number and business code from the launching intent and loads the order through
 * DriverclientServer.orderInfo. That load fills the route, price, status, customer label and
 * avatar views. It also registers orderHandler under this class name, so that later order messages
 * reload the same order. The bottom button works in two steps based on its label: while it reads
 * 完成评价 it submits the rating, and after a successful submit it reads 返回首页 and opens the home
 * screen. The title bar's right icon opens a menu for calling customer service or opening the
 * driver report page.
 */
package cn.alrolix.driver.netcar.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

public class DriverClientEvaluateActivity extends BaseTranslucentActivity {

    @TAInject
    private TextView evaluate_startName;

    @TAInject
    private TextView evaluate_endName;


    @TAInject
    private CircleImageView evaluate_imagehead;

    @TAInject
    private TextView evaluate_totalprice;

    @TAInject
    private TextView evaluate_statusname;

    @TAInject
    private TextView evaluate_name;

    @TAInject
    private RatingBar evaluate_bar;

    @TAInject
    private Button evaluate_btn;

    @TAInject
    private LinearLayout evaluate_li_detail;

    private RelativeLayout evaluation_complete_rl;

    private LinearLayout evaluation_ll;

    private ImageView evaluate_right;

    private LinearLayout ll_evaluate;

    DriverclientServer driverclientServer;

    private TipDialog dialog;

    private String orderno;
    private String businesscode;

    private String status;
    /**
     * Holds the details from the last successful load. It stays null until then, and the report
     * menu item does nothing while it is null.
     */
    private OrderInfo.OrderInfoBean data;

    private String orderType;//订单类型 0：普通订单 1：企业订单

    private int isFinish = 0;
    /**
     * Lock held while a pushed order message is processed. Because it is static, every instance of
     * this activity shares it.
     */
    private static final String orderlock = "1";

    /**
     * Decides what the back button does. A value of 1 opens the home activity, and any other
     * value, including the default 0, just finishes.
     */
    private int type;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {

        setTitle("订单详情", R.drawable.back, R.drawable.icon_more);
        setContentView(R.layout.activity_driver_client_evaluate);

        // initInfo runs before the listener is registered, so orderno is already set when a pushed
        // message can arrive.
        initInfo();
        initOrderListener();

    }

    /**
     * Receives order messages delivered through BindDataListener. It expects msg.obj to be a
     * comma-separated string with at least two parts.
     */
    Handler orderHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            synchronized (orderlock) {

                String resultStr = (String) msg.obj;

                // For example, "x,12" gives the result text x and payNember 12 and leads to a
                // reload. A string "x" with one part is dropped.
                String[] result = resultStr.split(",");

                if (result.length < 2) {
                    return;
                }

                resultStr = result[0];
                String payNember = result[1];

                if (orderno == null) {
                    orderno = "";
                }

                if (resultStr == null) {
                    resultStr = "";
                }

                // Reloads only when this screen has an order number and both parts are non-empty.
                // The values themselves are not used further, so any message that passes this
                // check refreshes the current order.
                if ("".equals(orderno) || "".equals(resultStr) || StringUtil.isEmpty(payNember)) {
                    return;
                }

                queryPayStatus();
            }

        }

        ;
    };

    @Override
    protected void titleRightonClick(TextView mTextView) {
        setShowMore();
    }

    /**
     * 显示popmenu
     */
    private void setShowMore() {

        DropPopMenu dropPopMenu = new DropPopMenu(DriverClientEvaluateActivity.this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.drop_pop_menu_bg_color));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu
                .setOnItemClickListener(new DropPopMenu.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                        // Positions follow the order in getIconMenuList: 0 is customer service and
                        // 1 is the driver report.
                        switch (position) {
                            case 0:
                                //  联系客服
                                showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance().getServerPhone());
                                break;
                            case 1:
                                //  司机报备
                                if (data == null) {
                                    break;
                                }
                                // Station names go through Uri.encode so characters such as & or
                                // spaces cannot break the query string. The order number, driver
                                // number and status are appended without encoding.
                                StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/jzdriver/driver-report.html")
                                        .append("?")
                                        .append("departstationname=")
                                        .append(Uri.encode(data.getDepartstationname()))
                                        .append("&reachstationname=")
                                        .append(Uri.encode(data.getReachstationname()))
                                        .append("&orderno=")
                                        .append(data.getOrderno())
                                        .append("&drivernum=")
                                        .append(data.getDrivernum())
                                        .append("&orderstate=")
                                        .append(data.getStatus());
                                Intent it = new Intent(mContext, WebBrowseActivity.class);
                                it.putExtra("url", sb.toString());
                                startActivity(it);
                                break;
                            default:
                                break;
                        }
                    }
                });

        dropPopMenu.setMenuList(getIconMenuList());

        dropPopMenu.setOnShowAlpha(1.0F);
        dropPopMenu.setOffY(-25);
        // Anchors the menu to the title bar's right button, shifted upward by the negative Y
        // offset.
        dropPopMenu.show(btn_right);
    }

    /**
     * 获取带有icon的menu list
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> imenuItems = new ArrayList<MenuItem>();
        // The ids 1 and 2 are not what the click handler checks. The handler switches on list
        // position instead.
        imenuItems.add(new MenuItem(1, R.drawable.icon_popmenu_phone,
                "联系客服"));

        imenuItems.add(new MenuItem(2, R.drawable.icon_popmenu_report,
                "司机报备"));

        return imenuItems;
    }


    private void initOrderListener() {
        // Registers orderHandler under this class name, so BindDataListener can deliver order
        // messages to it.
        BindDataListener.setOrderListener(this.getClass().getName(), orderHandler);
    }

    @Override
    protected void titleLeftonClick(TextView mTextView) {
        if (type == 1) {
            startActivity(new Intent(mContext, DriverClientHomeActivity.class));
        } else {
            finish();
        }

        // The base class's back handling runs after the choice above, in both branches.
        super.titleLeftonClick(mTextView);
    }

    private void initInfo() {
        Intent intent = getIntent();
        // The order number arrives in an extra whose key is this activity's name.
        orderno = intent.getStringExtra("DriverClientEvaluateActivity");
        businesscode = intent.getStringExtra("businesscode");
        queryPayStatus();
    }

    /**
     * Loads the order details and fills the views on success. It is called once at start and again
     * for each pushed message that passes the checks. A failed load changes nothing on screen.
     */
    private void queryPayStatus() {

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        driverclientServer.orderInfo(orderno, businesscode, new BaseHandler<OrderInfo>() {

            @Override
            protected void handleSuccessMessage(OrderInfo object) {
                OrderInfo.OrderInfoBean content = object.getOrderInfo();
                data = content;
                orderType = content.orderType;

                // Third-party orders hide both the rating area and the bottom button.
                ll_evaluate.setVisibility(content.isThirdOrder() ? View.GONE : View.VISIBLE);

                evaluate_btn.setVisibility(content.isThirdOrder() ? View.GONE : View.VISIBLE);

                if ("0".equals(content.orderType)) {
                    evaluate_right.setVisibility(View.INVISIBLE);

                } else if ("1".equals(content.orderType)) {
                    evaluate_right.setVisibility(View.INVISIBLE);
                }

                if ("5".equals(object.getOrderInfo().getStatus())) {
                    evaluate_statusname.setBackgroundResource(R.drawable.bg_driver_client_orange_btn);
                } else {
                    evaluate_statusname.setBackgroundResource(R.drawable.bg_driver_client_orange_btn);
                }

                evaluate_statusname.setText(content.getStatusname());

                evaluate_totalprice.setText(content.getTotalprice());

                status = content.getStatus();

                // For ordinary orders (type 0), the name shows the phone number from its eighth
                // character onward. An 11-digit number, for example, shows its last 4 digits. For
                // enterprise orders (type 1), it shows the enterprise name instead.
                if ("0".equals(object.getOrderInfo().orderType)) {
                    String number = content.getUserphone();
                    String num = number.substring(7, number.length());
                    evaluate_name.setText("尾号" + num);
                } else if ("1".equals(object.getOrderInfo().orderType)) {
                    evaluate_name.setText(object.getOrderInfo().enterpriseName);
                }

                evaluate_startName.setText(content.getDepartstationname());

                evaluate_endName.setText(content.getReachstationname());

                // Loads the avatar with Glide using the activity as context. The passenger
                // placeholder shows while loading and if the image fails.
                Glide.with((Activity) mContext)
                        .load(content.getUserhead())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.passenger_img)
                                .error(R.drawable.passenger_img))
                        .into(evaluate_imagehead);
            }

            @Override
            protected void handleFailMessage(String msg) {

            }
        });

    }

    /**
     * Checks the star bar before submitting. A rating of 0 opens a tip dialog whose two buttons
     * both just dismiss it. Any other rating goes on to initEvaluate.
     */
    private void initData() {

        float data = evaluate_bar.getRating();

        if (data == 0) {
            dialog = new TipDialog(mContext, "温馨提示", "请先选择星评", new String[]{"确定", "取消"}, new View.OnClickListener[]{
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    },
            });
            if (null != dialog) {
                dialog.show();
            }
        } else {
            initEvaluate(data);
        }

    }

    private void initEvaluate(float data) {

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        // The rating is sent as its float string, so 4 stars becomes "4.0".
        driverclientServer.comment(orderno, String.valueOf(data),

                new BaseHandler<Object>() {

                    @Override
                    protected void handleSuccessMessage(Object object) {
                        // On success, the completion panel replaces the rating area and the button
                        // label changes, so the next tap takes the 返回首页 branch.
                        evaluation_complete_rl.setVisibility(View.VISIBLE);
                        evaluation_ll.setVisibility(View.GONE);
                        evaluate_btn.setText("返回首页");
                    }
                });

    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.evaluate_btn:
                // The action is chosen by comparing the button's visible text. This string must
                // therefore match the label initEvaluate sets and the button's starting text.
                if (evaluate_btn.getText().toString().equals("完成评价")) {

                    initData();
                } else if (evaluate_btn.getText().toString().equals("返回首页")) {
                    startOneActivity(DriverClientHomeActivity.class);
                    finish();
                }
                break;
            // Opens the order-complete screen with the order number and the status from the last
            // successful load.
            case R.id.evaluate_right:
                Intent intent = new Intent(mContext, DriverClientOrderCompleteActivity.class);
                intent.putExtra("OrderComplete", orderno);
                intent.putExtra("OrderCompleteStatus", status);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

}
