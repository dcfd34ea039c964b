// Stand-in for the AMap SDK (com.amap.api.navi.R): the 7 attr ids the app passes as enter/exit
// animations (overridePendingTransition, AnimationUtils.loadAnimation); they point at platform anims.
package com.amap.api.navi;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int amap_navi_color_bg_btn_emuNavi = android.R.anim.fade_out;
        public static final int amap_navi_color_bg_line_tab = android.R.anim.fade_out;
        public static final int amap_navi_color_bg_route_foot = android.R.anim.fade_in;
        public static final int amap_navi_color_text_search_header_input = android.R.anim.fade_in;
        public static final int amap_navi_color_text_search_header_myloc = android.R.anim.fade_in;
        public static final int amap_navi_img_delIcon_input = android.R.anim.fade_out;
        public static final int amap_navi_img_icon_strategy_tab_highway_preferred_pressed = android.R.anim.fade_in;
    }
}
