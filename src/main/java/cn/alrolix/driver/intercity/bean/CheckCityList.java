/*
 * Holds three lists of Address entries that Gson fills from the keys addresslist, destination and
 * departure, and that can be passed between Android components as a Parcelable. writeToParcel
 * writes the three lists in a fixed order, and the Parcel constructor reads them back in that same
 * order through Address.CREATOR.
 */
package cn.alrolix.driver.intercity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCityList implements Parcelable
{
	@SerializedName("addresslist")   //目的地集合
	private List<Address> addressList;

	@SerializedName("destination")  //出发地集合
	private List<Address> destinationList;

	@SerializedName("departure")   //出发区域集合
	private List<Address> departureList;

	public List<Address> getAddressList()
	{
		return addressList;
	}

	public void setAddressList(List<Address> addressList)
	{
		this.addressList = addressList;
	}

	public List<Address> getDestinationList()
	{
		return destinationList;
	}

	public void setDestinationList(List<Address> destinationList)
	{
		this.destinationList = destinationList;
	}

	public List<Address> getDepartureList()
	{
		return departureList;
	}

	public void setDepartureList(List<Address> departureList)
	{
		this.departureList = departureList;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The order here must match the reads in the Parcel constructor, because inserting or
		// reordering a list shifts every later read.
		dest.writeTypedList(this.addressList);
		dest.writeTypedList(this.destinationList);
		dest.writeTypedList(this.departureList);
	}

	public CheckCityList()
	{
	}

	/**
	 * CREATOR calls this constructor. Each list is rebuilt as a new ArrayList, and a list written
	 * as null comes back as null.
	 */
	protected CheckCityList(Parcel in)
	{
		this.addressList = in.createTypedArrayList(Address.CREATOR);
		this.destinationList = in.createTypedArrayList(Address.CREATOR);
		this.departureList = in.createTypedArrayList(Address.CREATOR);
	}

	public static final Creator<CheckCityList> CREATOR = new Creator<CheckCityList>()
	{
		@Override
		public CheckCityList createFromParcel(Parcel source)
		{
			return new CheckCityList(source);
		}

		@Override
		public CheckCityList[] newArray(int size)
		{
			return new CheckCityList[size];
		}
	};
}
