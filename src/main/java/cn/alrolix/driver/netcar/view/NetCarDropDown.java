/*
 * Builds the entries of a drop-down menu: two fixed entries plus up to two optional ones, switched
 * on by the cancel and reassign flags. The flags only take effect when refreshIconlist runs again
 * and hands the new list to the base class through setMenuItemList.
 */
package cn.alrolix.driver.netcar.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.view.BaseDropDown;
import cn.alrolix.driver.view.inter.DropDownView;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

public class NetCarDropDown extends BaseDropDown {
    private boolean activeCancel;
    private boolean activeReassign;

    public NetCarDropDown(Context context, DropDownView dropDownView, View clickview){
        super(context, dropDownView, clickview);

    }
    @Override
    protected void onItemClickListener(AdapterView<?> parent, View view, int position, long id, MenuItem gsonbean) {

    }

    @Override
    public void refreshIconlist() {
        // Ids stay 1 to 4 whichever entries are present, so an id names the action rather than a
        // position. With only activeReassign set, the list holds ids 1, 2 and 4.
        List<MenuItem> menulist= new ArrayList<>();
        menulist.add(new MenuItem(1,R.drawable.icon_popmenu_phone,"联系客服"));
        menulist.add(new MenuItem(2,R.drawable.icon_popmenu_report,"司机报备"));
        if (activeCancel){
            menulist.add(new MenuItem(3,R.drawable.icon_popmenu_cancel_order,"取消订单"));
        }
        if (activeReassign){
            menulist.add(new MenuItem(4,R.drawable.icon_popmenu_report,"订单改派"));
        }
        setMenuItemList(menulist);
    }

    public boolean isActiveCancel() {
        return activeCancel;
    }

    /**
     * Does not rebuild the menu; call refreshIconlist afterwards for the change to show.
     */
    public void setActiveCancel(boolean activeCancel) {
        this.activeCancel = activeCancel;
    }

    public void setActiveReassign(boolean activeReassign) {
        this.activeReassign = activeReassign;
    }
}
