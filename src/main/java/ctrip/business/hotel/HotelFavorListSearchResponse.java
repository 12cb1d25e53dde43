/*
 * Response to the favourite list query: a required totalRecord and an optional list of
 * FavHotelItemModel entries. totalRecord is read as its own field and is not computed from the
 * list. clone() reassigns the list from BeanListCloner.cloneBeans on the super.clone() copy.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.FavHotelItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelFavorListSearchResponse extends CtripBusinessBean implements
		Cloneable {
	// Fileds
	// TotalRecord
	@SerializeField(index = 0, length = 0, require = true, format = "", type = SerializeType.Int4, serverType = "")
	public int totalRecord = 0;
	// FavHotelItems
	@SerializeField(index = 1, length = 0, require = false, format = "", type = SerializeType.List, serverType = "FavHotelItem")
	public ArrayList<FavHotelItemModel> favHotelItemList = new ArrayList<FavHotelItemModel>();

	// Constructors
	public HotelFavorListSearchResponse() {
		this.realServiceCode = "15002701";
	}

	@Override
	public HotelFavorListSearchResponse clone() {
		HotelFavorListSearchResponse myClone = null;
		try {
			myClone = (HotelFavorListSearchResponse) super.clone();
			myClone.favHotelItemList =BeanListCloner.cloneBeans(favHotelItemList);
		} catch (Exception e) {
			// If super.clone() fails, null comes back; if the list copy fails, the copy is
			// returned with its list as super.clone() set it.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
