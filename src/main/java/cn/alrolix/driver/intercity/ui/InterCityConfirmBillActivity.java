/*
 * Shows an order payment screen: once the layout is set, setData writes a fixed sample amount into
 * the price view, with the currency sign and the unit character drawn smaller than the digits.
 */
package cn.alrolix.driver.intercity.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.wyc.driver.R;

/**
 * 订单收款
 */
public class InterCityConfirmBillActivity extends BaseTranslucentActivity {


    private TextView tv_create_order_time;
    private TextView tv_route_start_time;
    private TextView tv_start_driving_time;
    private TextView tv_route_end_time;
    private TextView tv_order_num;
    private TextView tv_price;
    private TextView tv_passenger_num;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inter_city_confirm_bill);
        setData();
    }


    @Override
    public void setListenerAction(View clickView) {

    }

    private void setData(){
        // 测试数据
        String money = "￥300元";
        Spannable spannable = new SpannableString(money);
        spannable.setSpan(new RelativeSizeSpan((float) 0.8), 0,  1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        // The span runs from length()-1 to length(), so only the last character is shrunk. For
        // "￥300元" (length 5) that is index 4, the unit 元, and the digits between the two shrunk
        // ends keep full size.
        spannable.setSpan(new RelativeSizeSpan((float) 0.8), spannable.length()-1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//字体大小
        tv_price.setText(spannable);
    }
}
