/*
 * Supplies a fixed list of fragments to a ViewPager by position. FragmentPagerAdapter asks for a
 * fragment only when that page has none yet in the FragmentManager, so later changes to the list
 * are not picked up for pages already made.
 */
package cn.alrolix.driver.netcar.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.alrolix.driver.app.ui.BaseFragment;

import java.util.List;

public class DiverClientVpAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mList;

    public DiverClientVpAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}
