/*
 * Shows the driver's trips as MyTripFragment pages in a ViewPager linked to a TabLayout. The
 * boolean "today" extra picks the title and decides whether there is one page with the tabs hidden
 * or four pages with tabs. The adapter is bound to the fragment and title lists while they are
 * still empty, and initTablayout fills them and then refreshes it.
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

public class NewMyTripActivity extends BaseTranslucentActivity {

    private TabLayout myTrip_tab;
    private ViewPager myTrip_viewpager;
    /**
     * Read once from the intent in onCreateFinish, before initView uses it.
     */
    private boolean isToday = false;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> title = new ArrayList<>();
    private VpAdapter vpAdapter;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_my_trip);

        // Defaults to false, giving the "my trips" title, a single page and hidden tabs.
        isToday = getIntent().getBooleanExtra("today", false);
        if (isToday) {
            setTitle("今日行程", R.drawable.new_back, 0);
        } else {
            setTitle("我的行程", R.drawable.new_back, 0);
        }
        initView();

    }

    private void initView() {
        // The adapter receives the same list objects that initTablayout fills later, so it must be
        // notified after they change.
        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragments, title);
        myTrip_viewpager.setAdapter(vpAdapter);
        myTrip_tab.setupWithViewPager(myTrip_viewpager);
        initTablayout();
    }

    private void initTablayout() {
        // Four titles are added in every case, even though only one fragment is added when the
        // view is not for today.
        title.add("全部");
        title.add("待开始");
        title.add("进行中");
        title.add("已完成");
        // Each page gets its tab index (0 to 3) as "type" plus the today flag, so the fragment can
        // filter its trips.
        MyTripFragment fragment = new MyTripFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putBoolean("today", isToday);
        fragment.setArguments(bundle);

        MyTripFragment fragment1 = new MyTripFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);
        bundle1.putBoolean("today", isToday);
        fragment1.setArguments(bundle1);

        MyTripFragment fragment2 = new MyTripFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        bundle2.putBoolean("today", isToday);
        fragment2.setArguments(bundle2);

        MyTripFragment fragment3 = new MyTripFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        bundle3.putBoolean("today", isToday);
        fragment3.setArguments(bundle3);

        // The "all" page is always present; the pending, in-progress and completed pages exist
        // only for today.
        fragments.add(fragment);
        if (isToday) {
            fragments.add(fragment1);
            fragments.add(fragment2);
            fragments.add(fragment3);
        }
        // Without this the ViewPager and tabs would keep showing the empty lists they were bound
        // to.
        vpAdapter.notifyDataSetChanged();

        // Selects the first tab only when more than one tab exists.
        if (myTrip_tab.getTabCount() > 1) {
            myTrip_tab.getTabAt(0).select();
        }
        // With a single page there is nothing to switch between, so the tab row is hidden.
        if (isToday) {
            myTrip_tab.setVisibility(View.VISIBLE);
        } else {
            myTrip_tab.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListenerAction(View view) {

    }
}
