package cn.alrolix.driver.zdd.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.alrolix.driver.zdd.ui.GroupListFragment;

import java.util.List;

/**
 * 我的团页面的两个列表页（进行中、已结束）。
 */
public class GroupPagerAdapter extends FragmentPagerAdapter {

    private final List<GroupListFragment> list;

    public GroupPagerAdapter(FragmentManager fm, List<GroupListFragment> list) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "进行中" : "已结束";
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
