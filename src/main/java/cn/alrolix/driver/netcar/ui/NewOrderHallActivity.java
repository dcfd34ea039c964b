/*
 * Shows the order hall as two OrderHallFragment pages in a ViewPager with matching tabs. The
 * adapter is bound to empty fragment and title lists, and initTablayout fills them and refreshes
 * it.
 */
package cn.alrolix.driver.netcar.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.adapter.VpAdapter;
import cn.alrolix.wyc.driver.R;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NewOrderHallActivity extends BaseTranslucentActivity {

    private TabLayout orderHall_tab;
    private ViewPager orderHall_viewpager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private VpAdapter vpAdapter;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_order_hall);

        setTitle("选单大厅", R.drawable.new_back, 0);
        initView();

    }

    private void initView() {
        // The adapter shares these lists, which are still empty at this point.
        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragments, title);
        orderHall_viewpager.setAdapter(vpAdapter);
        orderHall_tab.setupWithViewPager(orderHall_viewpager);
        initTablayout();
    }


    private void initTablayout() {
        title.add("全部");
        title.add("只看今天");
        // "type" 0 backs the "all" tab and 1 the "today only" tab, in the same order as the
        // titles.
        OrderHallFragment fragment = new OrderHallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);

        OrderHallFragment fragment1 = new OrderHallFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        fragment1.setArguments(bundle1);
        fragments.add(fragment);
        fragments.add(fragment1);
        // Needed so the pager and tabs show the two pages added after binding.
        vpAdapter.notifyDataSetChanged();

        // Starts on the "all" tab once both tabs exist.
        if (orderHall_tab.getTabCount() > 1) {
            orderHall_tab.getTabAt(0).select();
        }
    }

    @Override
    public void setListenerAction(View view) {

    }
}
