/*
 * Turns service-item beans, or a whitespace-separated string, into TagViewHelper.TagInfo objects
 * for a tag view. Bean tags take their text, id and clickable state from the bean; string tags use
 * the word as both text and id and are never clickable.
 */
package cn.alrolix.driver.netcar.adapter;

import cn.alrolix.driver.app.util.TagViewHelper;
import cn.alrolix.driver.netcar.bean.AddServiceItem;

import java.util.ArrayList;
import java.util.List;

public class AddServiceItemTagAdapter {

    /**
     * A null list gives an empty list, null entries are skipped, and input order is kept.
     */
    public static  List<AddServiceItemTag> convertToTagInfoList(List<AddServiceItem> addServiceItems) {
        if (addServiceItems == null) {
            return new ArrayList<>();
        }
        List<AddServiceItemTag> tagInfoList = new ArrayList<>(addServiceItems.size());
        for (AddServiceItem item : addServiceItems) {
            if (item != null) {
                tagInfoList.add(new AddServiceItemTag(item));
            }
        }
        return tagInfoList;
    }

    /**
     * Null or blank input gives an empty list. Splitting on whitespace runs turns "  wifi  water "
     * into "", "wifi", "water"; the empty leading piece is skipped, so two tags result.
     */
    public static List<TagViewHelper.TagInfo> convertToTagInfoList(String content) {
        if (content == null || content.trim().isEmpty()) {
            return new ArrayList<>();
        }
        String[] words = content.split("\\s+");  
        List<TagViewHelper.TagInfo> tagInfoList = new ArrayList<>(words.length);
        for (String word : words) {
            if (word == null || word.trim().isEmpty()) {
                continue;
            }
            tagInfoList.add(new StringTagInfo(word.trim()));  
        }
        return tagInfoList;
    }

    /**
     * Wraps one bean and reads its name, code and click flag each time they are asked for.
     */
    public static class AddServiceItemTag implements TagViewHelper.TagInfo{

        private AddServiceItem serviceItem;

        public AddServiceItemTag(AddServiceItem serviceItem) {
            this.serviceItem = serviceItem;
        }

        @Override
        public String getTagText() {
            return serviceItem.getName();
        }

        @Override
        public boolean isClickable() {
            // Clickable only when isclick is exactly "1"; null or any other value gives false.
            return  "1".equals(serviceItem.getIsclick());
        }

        @Override
        public String getTagId() {
            return serviceItem.getCode();
        }

        public AddServiceItem getServiceItem() {
            return serviceItem;
        }
    }

    /**
     * Tags made from plain text; because the text doubles as the id, repeated words give tags with
     * equal ids.
     */
    public static class StringTagInfo implements TagViewHelper.TagInfo {
        private String text;

        public StringTagInfo(String text) {
            this.text = text;
        }

        @Override
        public String getTagText() {
            return text;
        }

        @Override
        public String getTagId(){
            return text;
        }

        @Override
        public boolean isClickable() {
            return false;
        }
    }
}
