/*
 * Records whether the located city is open, together with its name, codes, detailed address and
 * driver-group values. Gson fills it, and it is passed between components as a Parcelable. Four
 * fields take their JSON keys from @SerializedName, and the other six are matched by their own
 * field names. writeToParcel and the Parcel constructor move all ten fields in one shared order,
 * so the two must always change together.
 */
package cn.alrolix.driver.intercity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CheckCityOpen implements Parcelable
{

	@SerializedName("isopen")
	private boolean isOpen;//是否开通
	@SerializedName("positionname")
	private String positionName;//定位地址
	@SerializedName("cityname")
	private String cityName;//城市名称
	@SerializedName("areacitycode")
	private String areaCityCode;//城市编码
	@SerializedName("addressdetailed")
	private String addressDetailed;//详细地址
	private String adcode;
	private String adname;
	private String drivergroup;// 车组模式
	private String driverrouteqrcode;// 车组唯一标识
	private String defcitycode;
	
	

	public String getDefcitycode() {
		return defcitycode;
	}

	public void setDefcitycode(String defcitycode) {
		this.defcitycode = defcitycode;
	}

	/**
	 * Returns the flag Gson reads from the isopen key. It is false on a new instance until it is
	 * set or deserialized.
	 */
	public boolean isOpen()
	{
		return isOpen;
	}

	public String getAdcode() {
		return adcode;
	}

	public String getDrivergroup() {
		return drivergroup;
	}

	public void setDrivergroup(String drivergroup) {
		this.drivergroup = drivergroup;
	}

	public String getDriverrouteqrcode() {
		return driverrouteqrcode;
	}

	public void setDriverrouteqrcode(String driverrouteqrcode) {
		this.driverrouteqrcode = driverrouteqrcode;
	}

	public void setAdcode(String adcode) {
		this.adcode = adcode;
	}

	public String getAdname() {
		return adname;
	}

	public void setAdname(String adname) {
		this.adname = adname;
	}

	/**
	 * Writes the same isOpen field that isOpen() reads.
	 */
	public void setOpen(boolean open)
	{
		isOpen = open;
	}

	public String getPositionName()
	{
		return positionName;
	}

	public void setPositionName(String positionName)
	{
		this.positionName = positionName;
	}

	public String getCityName()
	{
		return cityName;
	}

	public void setCityName(String cityName)
	{
		this.cityName = cityName;
	}

	public String getAreaCityCode()
	{
		return areaCityCode;
	}

	public void setAreaCityCode(String areaCityCode)
	{
		this.areaCityCode = areaCityCode;
	}

	public String getAddressDetailed()
	{
		return addressDetailed;
	}

	public void setAddressDetailed(String addressDetailed)
	{
		this.addressDetailed = addressDetailed;
	}

	public CheckCityOpen()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The flag is stored as a single byte, 1 for true and 0 for false, and it must stay the
		// first value written because the constructor reads it first.
		dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
		dest.writeString(this.positionName);
		dest.writeString(this.cityName);
		dest.writeString(this.areaCityCode);
		dest.writeString(this.addressDetailed);
		dest.writeString(this.adcode);
		dest.writeString(this.adname);
		dest.writeString(this.drivergroup);
		dest.writeString(this.driverrouteqrcode);
		// defcitycode is written last. A new field needs a matching position both here and in the
		// Parcel constructor, or every value after it is read into the wrong field.
		dest.writeString(this.defcitycode);
	}

	protected CheckCityOpen(Parcel in)
	{
		// Any nonzero byte reads as true, so the 1 written above gives true and the 0 gives false.
		this.isOpen = in.readByte() != 0;
		this.positionName = in.readString();
		this.cityName = in.readString();
		this.areaCityCode = in.readString();
		this.addressDetailed = in.readString();
		this.adcode = in.readString();
		this.adname = in.readString();
		this.drivergroup = in.readString();
		this.driverrouteqrcode = in.readString();
		this.defcitycode = in.readString();
	}

	public static final Creator<CheckCityOpen> CREATOR = new Creator<CheckCityOpen>()
	{
		@Override
		public CheckCityOpen createFromParcel(Parcel source)
		{
			return new CheckCityOpen(source);
		}

		@Override
		public CheckCityOpen[] newArray(int size)
		{
			return new CheckCityOpen[size];
		}
	};
}
