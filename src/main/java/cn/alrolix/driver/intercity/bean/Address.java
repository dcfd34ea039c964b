package cn.alrolix.driver.intercity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城际/拼团选择的地点：名称、详细地址、所在城市、区县和经纬度（"经度,纬度"）。
 */
public class Address implements Parcelable {

    private String name;//地点名称
    private String address;//详细地址
    private String addressname;//地址简称
    private String cityname;//城市名称
    private String citycode;//城市编码
    private String countryName;//区县名称
    private String countryCode;//区县编码
    private String location;//经纬度

    public Address() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 写入顺序须与下面的构造方法读取顺序一致
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.addressname);
        dest.writeString(this.cityname);
        dest.writeString(this.citycode);
        dest.writeString(this.countryName);
        dest.writeString(this.countryCode);
        dest.writeString(this.location);
    }

    protected Address(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.addressname = in.readString();
        this.cityname = in.readString();
        this.citycode = in.readString();
        this.countryName = in.readString();
        this.countryCode = in.readString();
        this.location = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
