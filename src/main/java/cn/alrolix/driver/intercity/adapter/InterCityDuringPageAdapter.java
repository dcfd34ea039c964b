/*
 * Pages through a trip's passengers in a ViewPager, one page per passenger. Each page fills a
 * prebuilt view from pagerViewList whose index matches the passenger list. A page shows the phone
 * ending, the start and destination addresses, a schedule label and a pay icon for unpaid fares.
 * Call and pay taps go to the CallClick set by the owner.
 */
package cn.alrolix.driver.intercity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.bean.PassengerInfo;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class InterCityDuringPageAdapter extends PagerAdapter {
    private Context context;
    /**
     * The page count comes from this list; pagerViewList needs at least as many views, since page
     * n uses the view at index n.
     */
    private List<PassengerInfo.PassengerBean> list;
    private List<View> pagerViewList;

    private CallClick callClick;

    public void setCallClick(CallClick callClick) {
        this.callClick = callClick;
    }

    public InterCityDuringPageAdapter(Context context, List<PassengerInfo.PassengerBean> list, List<View> pagerViewList) {
        this.context = context;
        this.list = list;
        this.pagerViewList = pagerViewList;
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, matching isViewFromObject's identity test, so it can
        // be removed directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Views are reused rather than inflated. This relies on destroyItem having detached the
        // view first, because addView throws if the view still has a parent.
        final View view = pagerViewList.get(position);

        TextView tv_phone = view.findViewById(R.id.during_phone);
        TextView tv_startName = view.findViewById(R.id.during_startName);
        TextView tv_sendName = view.findViewById(R.id.during_sendName);
        TextView tv_type = view.findViewById(R.id.during_scheduleName);
        ImageView iv_call = view.findViewById(R.id.during_passengerCall);
        ImageView iv_pay = view.findViewById(R.id.during_passengerPay);

        final PassengerInfo.PassengerBean passengerBean = list.get(position);
        // Pay status 0 shows the pay icon; any other value hides it.
        iv_pay.setVisibility(passengerBean.getPaystatus() == 0 ? View.VISIBLE : View.GONE);
        // The phone text is what StringUtil.getEndString returns for length 4, passed through
        // StringUtil.getString.
        tv_phone.setText(StringUtil.getString(StringUtil.getEndString(passengerBean.getPassengerphone(), 4)));
        tv_startName.setText(StringUtil.getString(passengerBean.getStartaddress()));
        tv_sendName.setText(StringUtil.getString(passengerBean.getReachaddress()));

        StringBuilder sb = new StringBuilder();
        sb.append(StringUtil.getString(passengerBean.getScheduleName()));
        sb.append("-");
        // Schedule flag "3" puts the passenger count and 人 after the schedule name, for example
        // "name-2人"; any other flag appends the vehicle type name.
        if ("3".equals(passengerBean.getScheduleflag())) {
            sb.append(passengerBean.getPassengernum());
            sb.append("人");
        } else {
            sb.append(passengerBean.getVehicleTypeName());
        }
        tv_type.setText(sb.toString());
        // The listeners are replaced on each instantiation, so they capture the passenger
        // currently bound to this page.
        iv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callClick.onCallClick(passengerBean.getPassengerphone());
            }
        });
        iv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pay tap passes the order number, total price and phone to the owner.
                callClick.onPayClick(passengerBean.getOrderno(), passengerBean.getTotalprice(), passengerBean.getPassengerphone());
            }
        });
        container.addView(pagerViewList.get(position));
        view.setTag(pagerViewList.size());
        return pagerViewList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {

        //返回 POSITION_NONE，notifyDataSetChanged时会重新刷新界面

        return POSITION_NONE;
    }

    public interface CallClick {
        void onCallClick(String phone);

        void onPayClick(String orderno, String totalprice, String phone);
    }
}
