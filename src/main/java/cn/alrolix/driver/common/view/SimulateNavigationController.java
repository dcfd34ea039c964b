/*
 * Adds a toggle button to a given parent layout and reports simulated-navigation on/off changes to
 * a listener. The constructor builds an extended floating action button sized to its content,
 * wires its click to toggleSimulateNavigation and attaches it to the parent. Each click flips the
 * isSimulating flag, relabels the button to match, then passes the new state to the listener.
 * isSimulating() exposes the same flag. The state starts off and changes only through clicks.
 */
package cn.alrolix.driver.common.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.alrolix.driver.app.util.Logger;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * 模拟导航控制类
 * 封装模拟导航功能的按钮控制逻辑
 */
public class SimulateNavigationController {
    private Context context;
    private SimulateNavigationListener listener;
    private ExtendedFloatingActionButton fabSimulateNavigation;
    /**
     * Starts false, which matches the initial "模拟导航" label set in createFab.
     */
    private boolean isSimulating = false;

    /**
     * 模拟导航状态改变监听接口
     */
    public interface SimulateNavigationListener {
        void onSimulateNavigationToggled(boolean isSimulating);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param parentView 父布局
     * @param listener 状态监听器
     */
    public SimulateNavigationController(Context context, ViewGroup parentView, SimulateNavigationListener listener) {
        this.context = context;
        this.listener = listener;
        createFab(parentView);
    }

    /**
     * 创建Extended FAB
     */
    private void createFab(ViewGroup parentView) {
        // Any exception while building or attaching the button is logged and swallowed, so the
        // constructor still returns.
        try {
            // 创建Extended FAB
            fabSimulateNavigation = new ExtendedFloatingActionButton(context);
            fabSimulateNavigation.setText("模拟导航");

            // 设置布局参数
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,  // 宽度自适应
                    ViewGroup.LayoutParams.WRAP_CONTENT   // 高度自适应
            );
            fabSimulateNavigation.setLayoutParams(params);

            // 设置点击事件
            fabSimulateNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSimulateNavigation();
                }
            });

            // 添加到父布局
            parentView.addView(fabSimulateNavigation);
        } catch (Exception e) {
            Logger.i("devuser2", e.getMessage());
        }


    }

    /**
     * 切换模拟导航状态
     */
    private void toggleSimulateNavigation() {
        // The label is updated before the listener runs, so the listener sees the button already
        // showing the new state.
        isSimulating = !isSimulating;
        updateFab();
        if (listener != null) {
            listener.onSimulateNavigationToggled(isSimulating);
        }
    }

    /**
     * 更新FAB显示状态
     */
    private void updateFab() {
        // While simulating, the button offers to stop; otherwise it offers to start.
        if (isSimulating) {
            fabSimulateNavigation.setText("停止模拟");
        } else {
            fabSimulateNavigation.setText("模拟导航");
        }
    }

    /**
     * 获取当前模拟状态
     */
    public boolean isSimulating() {
        return isSimulating;
    }
}
