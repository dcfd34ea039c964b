/*
 * Base for drop-down menus that show a list of MenuItem entries through a DropDownView. The
 * constructor hands the view its context and anchor view, then registers one click listener on it.
 * Each show() first lets the subclass rebuild its items in refreshIconlist, which supplies them
 * through setMenuItemList, then passes the list to the view and shows it. A click runs the
 * subclass hook first and then the optional DropDownCallBack.
 */
package cn.alrolix.driver.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.view.inter.DropDownView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDropDown {
    /**
     * Starts empty, so a show() whose refresh never sets a list passes an empty list to the view.
     */
    private List<MenuItem> menuItemList = new ArrayList<>();
    protected Context context;
    protected DropDownCallBack dropDownCallBack;
    protected DropDownView dropDownView;


    public BaseDropDown(Context context, DropDownView dropDownView, View showView)  {
        this.context = context;
        this.dropDownView = dropDownView;
        dropDownView.setContext(context).setShowView(showView);
        setOnItemClickListener();
    }

    public void setDropDownCallBack(DropDownCallBack dropDownCallBack){
        this.dropDownCallBack = dropDownCallBack;
    }

    public void show() {
        // Must run before setMenuList so the view receives the list the refresh has just set.
        refreshIconlist();
        dropDownView.setMenuList(menuItemList);
        dropDownView.show();
    }

    public abstract void refreshIconlist();

    protected abstract void onItemClickListener(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem);

    public interface DropDownCallBack{
        void onItemClickListener(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem);
    }

    protected void setMenuItemList(List<MenuItem> menuItemList) {
        this.menuItemList = menuItemList;
    }

    private void setOnItemClickListener(){
        if(dropDownView==null)
            return;
        dropDownView.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                onItemClickListener(parent,view,position,id,menuItem);
                if(dropDownCallBack!=null)
                    dropDownCallBack.onItemClickListener(parent,view,position,id,menuItem);
            }
        });
    }

}
