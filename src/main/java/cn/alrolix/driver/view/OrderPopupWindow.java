/*
 * Full-screen popup that presents one incoming order and counts down the time the driver has to
 * take it. The constructor reads the driver's join type from the cached user, builds the views,
 * fills them from the OrderInfo and starts a CountDownTimer, then wires the close icon and the
 * grab button. Either button reports to the caller's OnClickListener and then dismisses the popup;
 * the timer dismisses it when time runs out, and dismiss() cancels any running timer.
 */
package cn.alrolix.driver.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.netcar.adapter.NewUnfinishOrderListAdapter;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class OrderPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View rootView;
    private OrderInfo data;
    private OnClickListener onClickListener;

    private ImageView iv_car_type;
    private ImageView iv_close;
    private TextView tv_time;
    private TextView tv_type;
    private RecyclerView rv_menu_hall;
    private ImageView iv_boarding_point;
    private ImageView iv_get_off_point;
    private TextView tv_boarding_point;
    private TextView tv_start;
    private TextView tv_detail_start_address;
    private TextView tv_get_off_point;
    private TextView tv_reach;
    private TextView tv_detail_reach_address;
    private TextView tv_late_time;
    private LinearLayout ll_grab_single;
    private TextView tv1_grab_single;
    private TextView tv2_grab_single;

    /**
     * Created in fillData only when an order is given; stays null otherwise, which dismiss()
     * checks.
     */
    private CountDownTimer timer;
    /**
     * Seconds the driver has to respond, taken from the order's validTime string, or 60 when that
     * is null.
     */
    private int validTime;

    /**
     * Order kinds allowed by the TYPE annotation; the values run from 0 to 10 with no gaps.
     */
    public static final int CITY_APPOINT_GRAB     = 0;
    public static final int CITY_APPOINT_DISPATCH = 1;
    public static final int QUICK_APPOINT_DISPATCH = 2;
    public static final int QUICK_TIMELY_DISPATCH = 3;
    public static final int QUICK_APPOINT_GRAB     = 4;
    public static final int QUICK_TIMELY_GRAB     = 5;
    public static final int AIRPORT_DISPATCH = 6;
    public static final int STATION_APPOINT_DISPATCH     = 7;
    public static final int STATION_TIMELY_DISPATCH     = 8;
    public static final int TAXI_APPOINT_DISPATCH     = 9;
    public static final int TAXI_TIMELY_DISPATCH     = 10;

    /**
     * Read from the cached user's driverjointype in the constructor, so AppCacheData must already
     * hold a user before this popup is built.
     */
    private int driverType = -1;

    /**
     * Value handed to onClick and onIgnore; it starts at 0, which equals CITY_APPOINT_GRAB.
     */
    int currentType=0;
    public OrderPopupWindow(Context context, OrderInfo data, OnClickListener listener) {
        mContext = context;
        this.data = data;
        this.onClickListener = listener;
        this.driverType = AppCacheData.getInstance().getUser().driverjointype;
        // The views must exist before setListener attaches click handlers, so initView runs first.
        initView(context);
        // 设置按钮监听
        setListener();
    }


    /**
     * Source-only annotation, so lint can flag ints outside the eleven listed constants wherever a
     * TYPE parameter is expected.
     */
    @IntDef({CITY_APPOINT_GRAB, CITY_APPOINT_DISPATCH, QUICK_APPOINT_DISPATCH, QUICK_TIMELY_DISPATCH, QUICK_APPOINT_GRAB, QUICK_TIMELY_GRAB,AIRPORT_DISPATCH, STATION_APPOINT_DISPATCH, STATION_TIMELY_DISPATCH, TAXI_APPOINT_DISPATCH, TAXI_TIMELY_DISPATCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_new_order, null);
        iv_car_type = rootView.findViewById(R.id.iv_car_type);
        iv_close = rootView.findViewById(R.id.iv_close);
        tv_time = rootView.findViewById(R.id.tv_time);
        tv_type = rootView.findViewById(R.id.tv_type);
        rv_menu_hall = rootView.findViewById(R.id.rv_menu_hall);
        iv_boarding_point = rootView.findViewById(R.id.iv_boarding_point);
        iv_get_off_point = rootView.findViewById(R.id.iv_get_off_point);
        tv_boarding_point = rootView.findViewById(R.id.tv_boarding_point);
        tv_start = rootView.findViewById(R.id.tv_start);
        tv_detail_start_address = rootView.findViewById(R.id.tv_detail_start_address);
        tv_get_off_point = rootView.findViewById(R.id.tv_get_off_point);
        tv_reach = rootView.findViewById(R.id.tv_reach);
        tv_detail_reach_address = rootView.findViewById(R.id.tv_detail_reach_address);
        tv_late_time = rootView.findViewById(R.id.tv_late_time);
        tv1_grab_single = rootView.findViewById(R.id.tv1_grab_single);
        tv2_grab_single = rootView.findViewById(R.id.tv2_grab_single);
        ll_grab_single = rootView.findViewById(R.id.ll_grab_single);

        setContentView(rootView);
        // MATCH_PARENT in both dimensions makes the popup cover the whole screen, and it is not
        // set to receive touches outside its bounds.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setPrimaryColorByStatus(QUICK_TIMELY_DISPATCH);
        // Without an order nothing is bound and no timer starts, so the popup then closes only
        // through its buttons or an explicit dismiss().
        if (data != null) fillData(data);
    }

    private void fillData(OrderInfo orderInfo) {
        // Picks the car-type icon from the business code; two codes share the taxi icon, and a
        // code not listed leaves the icon from the layout unchanged.
        switch (orderInfo.getBusinesscode()) {
            case "czc":  // 出租车
            case "jfczc":    // 出租车
                Glide.with(mContext).load(R.drawable.order_receiving_taxi).into(iv_car_type);
                break;
            case "jsj":  //接送机
                Glide.with(mContext).load(R.drawable.order_receiving_airport_transportation).into(iv_car_type);
                break;
            case "jsz":  //接送站
                Glide.with(mContext).load(R.drawable.order_receiving_transport_station).into(iv_car_type);
                break;
            case "cjpc":  //拼车
                Glide.with(mContext).load(R.drawable.order_receiving_car_sharing).into(iv_car_type);
                break;
            case "wykc":  //网约快车
                Glide.with(mContext).load(R.drawable.order_receiving_fast_line).into(iv_car_type);
                break;
        }

        tv_time.setText(orderInfo.getFirstLabelText());
        tv_type.setText(orderInfo.getSecondLabelText());
        List<String> strings = orderInfo.getShowDetails();
        // The detail chips go in one non-wrapping row, spread from edge to edge; with no details
        // the RecyclerView gets no adapter.
        if (strings != null && strings.size() > 0) {
            FlexboxLayoutManager flexLayout = new FlexboxLayoutManager(mContext);
            flexLayout.setFlexDirection(FlexDirection.ROW);
            flexLayout.setFlexWrap(FlexWrap.NOWRAP);
            flexLayout.setAlignItems(AlignItems.CENTER);
            flexLayout.setJustifyContent(JustifyContent.SPACE_BETWEEN);
            rv_menu_hall.setLayoutManager(flexLayout);
            NewUnfinishOrderListAdapter NewUnfinishOrderListAdapter = new NewUnfinishOrderListAdapter(mContext, strings);
            rv_menu_hall.setAdapter(NewUnfinishOrderListAdapter);
        }

        if (orderInfo.getServiceTypeName() != null || !TextUtils.isEmpty(orderInfo.getServiceTypeName())) {
            // Four service names put the airport_transportation or transport_station icon at the
            // start or the end; any other name uses the plain boarding and get-off markers.
            switch (orderInfo.getServiceTypeName()) {
                case "接机":
                    Glide.with(mContext).load(R.drawable.airport_transportation).into(iv_boarding_point);
                    Glide.with(mContext).load(R.drawable.get_off_point).into(iv_get_off_point);
                    break;
                case "送机":
                    Glide.with(mContext).load(R.drawable.get_off_point).into(iv_boarding_point);
                    Glide.with(mContext).load(R.drawable.airport_transportation).into(iv_get_off_point);
                    break;
                case "接站":
                    Glide.with(mContext).load(R.drawable.transport_station).into(iv_boarding_point);
                    Glide.with(mContext).load(R.drawable.get_off_point).into(iv_get_off_point);
                    break;
                case "送站":
                    Glide.with(mContext).load(R.drawable.get_off_point).into(iv_boarding_point);
                    Glide.with(mContext).load(R.drawable.transport_station).into(iv_get_off_point);
                    break;
                default:
                    Glide.with(mContext).load(R.drawable.boarding_point).into(iv_boarding_point);
                    Glide.with(mContext).load(R.drawable.get_off_point).into(iv_get_off_point);
                    break;
            }
        }
        tv_boarding_point.setText(orderInfo.getStartLabelText());
        tv_get_off_point.setText(orderInfo.getEndLabelText());
        tv_start.setText(orderInfo.getDepartstationname());
        tv_reach.setText(orderInfo.getReachstationname());
        tv_detail_start_address.setText(orderInfo.getRealdepartaddress());
        tv_detail_reach_address.setText(orderInfo.getRealreachaddress());
        // The destination text turns orange when the reach station name contains the fixed phrase
        // checked here, and blue otherwise.
        if(orderInfo.getReachstationname().contains("与乘客确认目的地")){
            tv_reach.setTextColor(mContext.getResources().getColor(R.color.common_text_orange));
        }else {
            tv_reach.setTextColor(mContext.getResources().getColor(R.color.blue_theme2));
        }

        // A null or empty flight info hides the label.
        if (orderInfo.getFlightDynamicInfo() != null && !TextUtils.isEmpty(orderInfo.getFlightDynamicInfo())) {
            tv_late_time.setVisibility(View.VISIBLE);
            tv_late_time.setText(orderInfo.getFlightDynamicInfo());
        } else tv_late_time.setVisibility(View.GONE);

        tv1_grab_single.setText(orderInfo.getButtonText());

        // When present, validTime must be a decimal integer string. Example: "30" gives a 30000 ms
        // timer ticking each second; the label starts at 30s, and a tick with 29500 ms left shows
        // 29s because of integer division.
        if(orderInfo.getValidTime()!=null) validTime = Integer.valueOf(orderInfo.getValidTime());
        else validTime = 60;
        tv2_grab_single.setText(validTime + "s");
        timer = new CountDownTimer(validTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv2_grab_single.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Running out of time closes the popup without calling either listener method.
                OrderPopupWindow.this.dismiss();
            }
        }.start();
    }

    private void setListener() {
        iv_close.setOnClickListener(this);
        ll_grab_single.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The listener runs before dismiss(), so it sees the popup still showing;
                // dismiss() then stops the countdown.
                if (onClickListener != null) onClickListener.onIgnore(currentType);
                dismiss();
                break;
            case R.id.ll_grab_single:
                // The grab area reports through onClick rather than onIgnore, again before
                // closing.
                if (onClickListener != null) onClickListener.onClick(currentType);
                dismiss();
                break;
        }
    }

    public String getOrderNo() {
        // Null when the popup was built without an order.
        return data == null ? null : data.getOrderno();
    }

    // 抢单请求进行中时锁住抢单按钮，避免重复提交
    public void setGrabInProgress(boolean inProgress) {
        ll_grab_single.setEnabled(!inProgress);
        ll_grab_single.setClickable(!inProgress);
    }

    public void isShowIgnore(boolean isShow) {
        // GONE also removes the close icon's layout space, not just its image.
        iv_close.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setPrimaryColorByStatus(@TYPE int type) {
    }


    public void setPercentViewText(String currentStr) {
    }

    public void setStatus(PercentView.Status status) {
    }

    @Override
    public void dismiss() {
        // Cancelling here stops onTick from updating the label after the popup has closed and
        // keeps onFinish from dismissing it a second time.
        if (timer != null) timer.cancel();
        super.dismiss();
    }

    public interface OnClickListener {
        /**
         * 抢单点击事件
         * @param type
         */
        void onClick(int type);
        /**
         * 忽略或者关闭点击事件
         * @param type
         */
        void onIgnore(int type);

        void onCompleted(int type);
    }
}
