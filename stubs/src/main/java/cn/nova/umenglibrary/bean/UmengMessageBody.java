// Stand-in for the vendor's Umeng module (cn.nova.umenglibrary.bean.UmengMessageBody): a Umeng push message as Gson
// reads it: the body (what to open on click) and the extra key/values.
package cn.nova.umenglibrary.bean;

import java.util.Map;

public class UmengMessageBody {
    public Body body;
    public Map<String, String> extra;

    public static class Body {
        public String after_open;
        public String activity;
        public String title;
        public String text;
        public String url;
        public String custom;
    }
}
