/*
 * Sorts OtherHotelHotDataSynchronizeModel items by dataVersion ascending, then by cityId
 * ascending. Each argument is cast to that type, so any other element type throws
 * ClassCastException.
 */
package ctrip.model;

import ctrip.business.other.model.OtherHotelHotDataSynchronizeModel;

import java.util.Comparator;

/**
 * 酒店数据包的比较类,首先按照dataVersion排序，然后按照cityId排序
 */
public class ComparatorHotDataModel<T> implements Comparator<T>
{
	public int compare(T o , T o1)
	{
		OtherHotelHotDataSynchronizeModel item1 = (OtherHotelHotDataSynchronizeModel)o;
		OtherHotelHotDataSynchronizeModel item2 = (OtherHotelHotDataSynchronizeModel)o1;
		if(item1.dataVersion != item2.dataVersion)
		{
			return item1.dataVersion - item2.dataVersion;
		}
		else
		{
			return item1.cityId - item2.cityId;
		}
	}
}
