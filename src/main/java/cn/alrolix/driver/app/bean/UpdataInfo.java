package cn.alrolix.driver.app.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import cn.alrolix.driver.MyApplication;

/**
 * 版本更新信息（/wyc/app/version/getVersionInfo 的 data）。
 * upgradetype："1" 提示更新，"2" 强制更新，其他为不更新。
 */
public class UpdataInfo implements Parcelable {
    private static final String PREF = "update_message";
    private static final String KEY_IGNORED_VERSION = "ignored_version";

    private String url;
    private String upgradetype;
    private String version;
    private String tips;
    public int minupdatesdkversion;

    public UpdataInfo() {
    }

    protected UpdataInfo(Parcel in) {
        url = in.readString();
        upgradetype = in.readString();
        version = in.readString();
        tips = in.readString();
        minupdatesdkversion = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public String getUpgradetype() {
        return upgradetype;
    }

    public String getVersion() {
        return version;
    }

    public String getTips() {
        return tips == null ? "" : tips;
    }

    /** 强制更新 */
    public boolean isForceUpdate() {
        return "2".equals(upgradetype);
    }

    /** 服务端版本高于已安装版本且需要更新 */
    public boolean isUpdate() {
        if (!"1".equals(upgradetype) && !"2".equals(upgradetype)) {
            return false;
        }
        return compareVersion(version, installedVersion()) > 0;
    }

    /** 需要弹框：有更新，且强制更新或该版本未被用户取消过 */
    public boolean isShowUpdate() {
        if (!isUpdate()) {
            return false;
        }
        if (isForceUpdate()) {
            return true;
        }
        String ignored = prefs().getString(KEY_IGNORED_VERSION, "");
        return !String.valueOf(version).equals(ignored);
    }

    /** 用户取消了本次（非强制）更新，记住该版本不再自动弹出 */
    public void saveUpdateMessage() {
        prefs().edit().putString(KEY_IGNORED_VERSION, String.valueOf(version)).apply();
    }

    private static SharedPreferences prefs() {
        return MyApplication.getApplication().getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    private static String installedVersion() {
        try {
            MyApplication app = MyApplication.getApplication();
            PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 逐段比较 1.2.10 形式的版本号 */
    static int compareVersion(String a, String b) {
        String[] pa = a == null ? new String[0] : a.trim().split("[^0-9]+");
        String[] pb = b == null ? new String[0] : b.trim().split("[^0-9]+");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            long va = i < pa.length && !pa[i].isEmpty() ? Long.parseLong(pa[i]) : 0;
            long vb = i < pb.length && !pb[i].isEmpty() ? Long.parseLong(pb[i]) : 0;
            if (va != vb) {
                return va > vb ? 1 : -1;
            }
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(upgradetype);
        dest.writeString(version);
        dest.writeString(tips);
        dest.writeInt(minupdatesdkversion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdataInfo> CREATOR = new Creator<UpdataInfo>() {
        @Override
        public UpdataInfo createFromParcel(Parcel in) {
            return new UpdataInfo(in);
        }

        @Override
        public UpdataInfo[] newArray(int size) {
            return new UpdataInfo[size];
        }
    };
}
