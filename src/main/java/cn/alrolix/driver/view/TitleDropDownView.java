/*
 * Collects popup-menu settings through chainable setters and, on show, builds a DropPopMenu from
 * them anchored at the chosen view. Each setter stores one value and returns this. show creates a
 * fresh menu on every call, so later setter changes affect only later shows. The context must be
 * set before show, because it is used both to build the menu and to resolve the indicator colour.
 */
package cn.alrolix.driver.view;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.view.inter.DropDownView;
import cn.alrolix.wyc.driver.R;

import java.util.List;

public class TitleDropDownView implements DropDownView {
    List<MenuItem> menuItemList;
    Context context;
    DropPopMenu.OnItemClickListener itemClickListener;
    View showView;
    float onShowAlpha = 1.0f;
    /**
     * Defaults used unless setParams is called: fully opaque and a vertical offset of -25.
     */
    int offY = -25;

    @Override
    public DropDownView setMenuList(List<MenuItem> menuItemList) {
        this.menuItemList = menuItemList;
        return this;
    }

    @Override
    public DropDownView setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public DropDownView setOnItemClickListener(DropPopMenu.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public DropDownView setShowView(View showView) {
        this.showView = showView;
        return this;
    }

    @Override
    public DropDownView setParams(float onShowAlpha, int offY) {
        this.onShowAlpha = onShowAlpha;
        this.offY = offY;
        return this;
    }

    /**
     * Applies the white triangle indicator, icons, listener, items, alpha and offset before
     * showing, so the menu appears fully configured.
     */
    @Override
    public DropDownView show() {
        DropPopMenu dropPopMenu = new DropPopMenu(context);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(context, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        dropPopMenu.setOnItemClickListener(itemClickListener);
        dropPopMenu.setMenuList(menuItemList);
        dropPopMenu.setOnShowAlpha(onShowAlpha);
        dropPopMenu.setOffY(offY);
        dropPopMenu.show(showView);
        return this;
    }
}
