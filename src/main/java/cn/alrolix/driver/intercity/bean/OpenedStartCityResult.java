/*
 * Wraps a service reply that holds a code, a message and a map from group name to the CityVO
 * entries under that group, as the sample on the fields shows. writeToParcel flattens the map into
 * a count followed by key and list pairs. The Parcel constructor then rebuilds those pairs into a
 * new HashMap.
 */
package cn.alrolix.driver.intercity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenedStartCityResult implements Parcelable
{

	/**
	 * code : 1
	 * message : 查询信息
	 * data : {"下关":[{"isactive":1,"areacitycode":"320400","citycode":"320400","areacityname":"扬东街道","longitude":119.42013212755,"latitude":31.808284851821,"distance":3,"cityinitials":"c","cityname":"常州市","citylocation":"119.450409,31.797892","sort":0},{},...],"A组":[],...}
	 */
	private String code;
	private String message;
	private Map<String, List<CityVO>> data;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public Map<String, List<CityVO>> getData()
	{
		return data;
	}

	public void setData(Map<String, List<CityVO>> data)
	{
		this.data = data;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.code);
		dest.writeString(this.message);
		// The entry count goes first so the reader knows how many key and list pairs follow.
		// A missing map is written as -1.
		if (this.data == null)
		{
			dest.writeInt(-1);
			return;
		}
		dest.writeInt(this.data.size());
		for (Map.Entry<String, List<CityVO>> entry : this.data.entrySet())
		{
			dest.writeString(entry.getKey());
			// Each list is written through CityVO's writeToParcel, and a null list is written so
			// that it reads back as null.
			dest.writeTypedList(entry.getValue());
		}
	}

	public OpenedStartCityResult()
	{
	}

	protected OpenedStartCityResult(Parcel in)
	{
		this.code = in.readString();
		this.message = in.readString();
		int dataSize = in.readInt();
		// When the count is -1, the map stays null and the loop below runs zero times, since 0 <
		// -1 is false. For a count of 2, it reads two key and list pairs in the order they were
		// written.
		this.data = dataSize < 0 ? null : new HashMap<String, List<CityVO>>(dataSize);
		for (int i = 0; i < dataSize; i++)
		{
			String key = in.readString();
			List<CityVO> value = in.createTypedArrayList(CityVO.CREATOR);
			this.data.put(key, value);
		}
	}

	public static final Creator<OpenedStartCityResult> CREATOR = new Creator<OpenedStartCityResult>()
	{
		@Override
		public OpenedStartCityResult createFromParcel(Parcel source)
		{
			return new OpenedStartCityResult(source);
		}

		@Override
		public OpenedStartCityResult[] newArray(int size)
		{
			return new OpenedStartCityResult[size];
		}
	};
}
