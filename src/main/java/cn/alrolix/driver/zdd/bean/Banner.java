package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页轮播图：图片地址和点击跳转的链接。
 */
public class Banner implements Parcelable {

    private String imgurl;
    private String hyperlink;

    public String getImgurl() {
        return imgurl;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgurl);
        dest.writeString(this.hyperlink);
    }

    protected Banner(Parcel in) {
        this.imgurl = in.readString();
        this.hyperlink = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
