// Stand-in for Material (com.google.android.material.tabs.TabLayout): a row of tabs, one per page of the ViewPager it
// is set up with (titles from the adapter's getPageTitle); a tab click shows its page and a page change selects its
// tab.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xff333333;
    private static final int NORMAL_COLOR = 0xff999999;

    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int selected = -1;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public class Tab {
        private final TextView view;
        private final int position;

        Tab(CharSequence text, int position) {
            this.position = position;
            view = new TextView(getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setTextColor(NORMAL_COLOR);
            view.setOnClickListener(v -> select());
        }

        public CharSequence getText() {
            return view.getText();
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected == position;
        }

        public void select() {
            selectTab(position);
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        viewPager = pager;
        adapter = pager != null ? pager.getAdapter() : null;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (pager != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    markSelected(position);
                }
            });
        }
        populate();
    }

    private void populate() {
        removeAllViews();
        tabs.clear();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(adapter.getPageTitle(i), i);
            tabs.add(tab);
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        markSelected(viewPager != null && count > 0 ? viewPager.getCurrentItem() : -1);
    }

    private void selectTab(int position) {
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        markSelected(position);
    }

    private void markSelected(int position) {
        selected = position;
        for (Tab t : tabs) {
            t.view.setTextColor(t.position == position ? SELECTED_COLOR : NORMAL_COLOR);
            t.view.setSelected(t.position == position);
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected;
    }
}
