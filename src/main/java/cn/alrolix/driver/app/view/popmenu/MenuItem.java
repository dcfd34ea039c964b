package cn.alrolix.driver.app.view.popmenu;

/**
 * 下拉菜单的一项：id、图标资源（0 表示无图标）和文字
 */
public class MenuItem {
    private int itemId;
    private int itemResId;
    private String itemText;

    public MenuItem(int itemId, int itemResId, String itemText) {
        this.itemId = itemId;
        this.itemResId = itemResId;
        this.itemText = itemText;
    }

    public int getItemId() {
        return itemId;
    }

    public int getItemResId() {
        return itemResId;
    }

    public String getItemText() {
        return itemText;
    }
}
