package cn.alrolix.driver.user.bean;

/**
 * 权限说明列表的一项:图标、标题、用途说明。
 */
public class PermissionListBean {

    private final int icon;
    private final String title;
    private final String explain;

    public PermissionListBean(int icon, String title, String explain) {
        this.icon = icon;
        this.title = title;
        this.explain = explain;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }
}
