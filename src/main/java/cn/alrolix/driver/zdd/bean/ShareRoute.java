package cn.alrolix.driver.zdd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 进行中线路的分享信息：标题、起终点地址、原价和优惠价。
 */
public class ShareRoute implements Parcelable {

    private String title;
    private String depdesaddress;
    private String originalPrice;
    private String discountPrice;

    public String getTitle() {
        return title;
    }

    public String getDepdesaddress() {
        return depdesaddress;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.depdesaddress);
        dest.writeString(this.originalPrice);
        dest.writeString(this.discountPrice);
    }

    protected ShareRoute(Parcel in) {
        this.title = in.readString();
        this.depdesaddress = in.readString();
        this.originalPrice = in.readString();
        this.discountPrice = in.readString();
    }

    public static final Creator<ShareRoute> CREATOR = new Creator<ShareRoute>() {
        @Override
        public ShareRoute createFromParcel(Parcel source) {
            return new ShareRoute(source);
        }

        @Override
        public ShareRoute[] newArray(int size) {
            return new ShareRoute[size];
        }
    };
}
