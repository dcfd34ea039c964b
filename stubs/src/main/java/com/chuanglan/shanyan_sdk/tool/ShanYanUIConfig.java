// Stand-in for Shanyan one-key login (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig): the look of the authorisation
// page, kept as named settings (the page itself is never shown here: one-key login is not available).
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private ShanYanUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(b.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthNavTransparent(boolean v) { return put("authNavTransparent", v); }
        public Builder setStatusBarColor(int v) { return put("statusBarColor", v); }
        public Builder setLightColor(boolean v) { return put("lightColor", v); }
        public Builder setNavTextSize(int v) { return put("navTextSize", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setNavText(String v) { return put("navText", v); }
        public Builder setNavTextColor(int v) { return put("navTextColor", v); }
        public Builder setNavReturnBtnWidth(int v) { return put("navReturnBtnWidth", v); }
        public Builder setNavReturnBtnHeight(int v) { return put("navReturnBtnHeight", v); }
        public Builder setNavReturnBtnOffsetX(int v) { return put("navReturnBtnOffsetX", v); }
        public Builder setNavReturnImgHidden(boolean v) { return put("navReturnImgHidden", v); }
        public Builder setAuthBGImgPath(Drawable v) { return put("authBGImg", v); }
        public Builder setDialogDimAmount(float v) { return put("dialogDimAmount", v); }
        public Builder setFullScreen(boolean v) { return put("fullScreen", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberSize(int v) { return put("numberSize", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumFieldHeight(int v) { return put("numFieldHeight", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnImgPath(Drawable v) { return put("logBtnImg", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", new int[]{base, link}); }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return put("privacyText", new String[]{a, b, c, d, e});
        }
        public Builder setPrivacyOffsetX(int v) { return put("privacyOffsetX", v); }
        public Builder setPrivacyOffsetY(int v) { return put("privacyOffsetY", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setCheckBoxMargin(int l, int t, int r, int b) { return put("checkBoxMargin", new int[]{l, t, r, b}); }
        public Builder setCheckBoxHidden(boolean v) { return put("checkBoxHidden", v); }
        public Builder setCheckedImgPath(Drawable v) { return put("checkedImg", v); }
        public Builder setUncheckedImgPath(Drawable v) { return put("uncheckedImg", v); }
        public Builder setShanYanSloganHidden(boolean v) { return put("shanYanSloganHidden", v); }
        public Builder setPrivacyNavColor(int v) { return put("privacyNavColor", v); }
        public Builder setPrivacyNavReturnImgPath(Drawable v) { return put("privacyNavReturnImg", v); }
        public Builder setPrivacyNavReturnBtnWidth(int v) { return put("privacyNavReturnBtnWidth", v); }
        public Builder setPrivacyNavReturnBtnHeight(int v) { return put("privacyNavReturnBtnHeight", v); }
        public Builder setPrivacyNavTextSize(int v) { return put("privacyNavTextSize", v); }
        public Builder setPrivacyNavTextColor(int v) { return put("privacyNavTextColor", v); }
        public Builder setLoadingView(View v) { return put("loadingView", v); }

        public Builder addCustomView(View view, boolean finishOnClick, boolean type, ShanYanCustomInterface listener) {
            customViews.add(view);
            if (view != null && listener != null) {
                view.setOnClickListener(v -> listener.onClick(v.getContext(), v));
            }
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
