/*
 * Declares a chainable contract for a drop-down menu: each setter returns a DropDownView so the
 * menu data, anchor view, alpha and vertical offset, context and click listener can be chained
 * before show().
 */
package cn.alrolix.driver.view.inter;

import android.content.Context;
import android.view.View;

import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;

import java.util.List;

public interface DropDownView {
    //设置要下拉的菜单数据
    DropDownView setMenuList(List<MenuItem> menuList);

    //设置显示下拉菜单的父控件
    DropDownView setShowView(View showView);

    //设置菜单的背景色，菜单的位置
    DropDownView setParams(float alpha, int offY);

    //设置Context
    DropDownView setContext(Context context);

    //设置下拉菜单的item点击监听
    DropDownView setOnItemClickListener(DropPopMenu.OnItemClickListener onItemClickListener);

    //显示下拉菜单
    DropDownView show();
}
