package cn.alrolix.driver.intercity.view.calendar;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭纵向滚动的网格布局，嵌在外层滚动视图中时关闭自身滚动。
 */
public class MyLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
