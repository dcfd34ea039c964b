package cn.alrolix.driver.netcar.util;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 项目里统一用的下拉刷新布局(头部用 MedicineRefreshHeader,写在布局里作为子 View)。
 */
public class MedicineRefreshLayout extends SmartRefreshLayout {

    public MedicineRefreshLayout(Context context) {
        super(context);
    }

    public MedicineRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicineRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
