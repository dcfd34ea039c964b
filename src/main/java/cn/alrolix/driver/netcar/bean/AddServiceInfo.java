package cn.alrolix.driver.netcar.bean;

import java.util.List;

/**
 * 增值服务说明(getAddServiceInfo 的 data,或改状态时服务端的提示 addservicetextlist)。
 * 每段 AddServiceText 有标题和若干行,每行由若干 TextItem 组成(type 为样式,actionKey 为点击动作)。
 */
public class AddServiceInfo {
    private List<AddServiceText> addservicetextlist;

    public List<AddServiceText> getAddservicetextlist() {
        return addservicetextlist;
    }

    public void setAddservicetextlist(List<AddServiceText> addservicetextlist) {
        this.addservicetextlist = addservicetextlist;
    }

    public static class AddServiceText {
        private TextItem title;
        private List<List<TextItem>> list;

        public TextItem getTitle() {
            return title;
        }

        public List<List<TextItem>> getList() {
            return list;
        }
    }

    public static class TextItem {
        private String content;
        private String type;
        private String actionKey;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getActionKey() {
            return actionKey;
        }
    }
}
