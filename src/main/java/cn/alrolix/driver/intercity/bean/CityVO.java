/*
 * Represents one city entry from the service: its area and second-level codes, initial letter,
 * coordinates, name, an extra address and an active flag. Gson fills the annotated fields from
 * their lowercase JSON keys, and address, which has no annotation, is matched by its own name.
 * Instances travel between components as a Parcelable. writeToParcel and the Parcel constructor
 * share one field order.
 */
package cn.alrolix.driver.intercity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CityVO implements Parcelable
{
	 @SerializedName("areacitycode")
	 private String areaCityCode;	        //城市地区码（如310000）
	 @SerializedName("citycode")
	 private String cityCode;	            //二级城市码（如310100）
	 @SerializedName("cityinitials")
	 private String cityInitials;       //城市首字母（如h）
	 @SerializedName("citylocation")
	 private String cityLocation;       //城市经纬度（格式：[经度,纬度] 如：121.486003,31.240091）
	 @SerializedName("cityname")
	 private String cityName;           //城市名称（如上海市）
	 private String address;
	 /**
	  * The flag is held as a String, so the 0 and 1 named in its comment are text values, not
	  * ints.
	  */
	 @SerializedName("isactive")
	 private String isactive;//0未开通 1开通



	public String getIsactive() {
		return isactive;
	}

	public void setIsactive(String isactive) {
		this.isactive = isactive;
	}

	public String getAreaCityCode()
	 {
		return areaCityCode;
	}

	public void setAreaCityCode(String areaCityCode)
	{
		this.areaCityCode = areaCityCode;
	}

	public String getCityCode()
	{
		return cityCode;
	}

	public void setCityCode(String cityCode)
	{
		this.cityCode = cityCode;
	}

	public String getCityInitials()
	{
		return cityInitials;
	}

	public void setCityInitials(String cityInitials)
	{
		this.cityInitials = cityInitials;
	}

	public String getCityLocation()
	{
		return cityLocation;
	}

	public void setCityLocation(String cityLocation)
	{
		this.cityLocation = cityLocation;
	}

	public String getCityName()
	{
		return cityName;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public String getAddress()
	{
		return address;
	}

	public void setAddress(String address)
	{
		this.address = address;
	}

	public CityVO()
	{
	}

	/**
	 * Leaves out address and isactive, so two entries that differ only in those fields print the
	 * same.
	 */
	@Override
	public String toString()
	{
		return "CityVO{" +
				"areaCityCode='" + areaCityCode + '\'' +
				", cityCode='" + cityCode + '\'' +
				", cityInitials='" + cityInitials + '\'' +
				", cityLocation='" + cityLocation + '\'' +
				", cityName='" + cityName + '\'' +
				'}';
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order here defines the Parcel layout. The protected constructor reads the same
		// seven strings in the same sequence.
		dest.writeString(this.areaCityCode);
		dest.writeString(this.cityCode);
		dest.writeString(this.cityInitials);
		dest.writeString(this.cityLocation);
		dest.writeString(this.cityName);
		dest.writeString(this.address);
		dest.writeString(this.isactive);
	}

	/**
	 * Reads the seven strings in the order writeToParcel wrote them. A field that was null when
	 * written reads back as null.
	 */
	protected CityVO(Parcel in)
	{
		this.areaCityCode = in.readString();
		this.cityCode = in.readString();
		this.cityInitials = in.readString();
		this.cityLocation = in.readString();
		this.cityName = in.readString();
		this.address = in.readString();
		this.isactive = in.readString();
	}

	/**
	 * Lets Parcel code rebuild CityVO entries, including the typed lists that
	 * OpenedStartCityResult reads through CityVO.CREATOR.
	 */
	public static final Creator<CityVO> CREATOR = new Creator<CityVO>()
	{
		@Override
		public CityVO createFromParcel(Parcel source)
		{
			return new CityVO(source);
		}

		@Override
		public CityVO[] newArray(int size)
		{
			return new CityVO[size];
		}
	};
}
