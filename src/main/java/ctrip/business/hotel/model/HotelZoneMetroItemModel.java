/*
 * Middle level of the zone and metro structure: an id, a remark and a list of
 * HotelZoneMetroDataModel landmark entries. Instances of this type sit in
 * HotelZoneMetroInformationModel.hotelZoneMetroItemList. Clone swaps in the list from
 * BeanListCloner.cloneBeans in place of the reference super.clone copied.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class HotelZoneMetroItemModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = false, type = SerializeType.Int10, index = 0, length = 0, serverType = "", format = "")
	public int zoneInforId = 0;

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "", format = "")
	public String remark = "";

	@SerializeField(require = false, serverType = "HotelZoneMetroData", type = SerializeType.List, index = 2, length = 0, format = "")
	public ArrayList<HotelZoneMetroDataModel> hotelZoneMetroDataList = new ArrayList<HotelZoneMetroDataModel>();

	@Override
	public HotelZoneMetroItemModel clone() {
		HotelZoneMetroItemModel _r = null;
		try {
			_r = (HotelZoneMetroItemModel) super.clone();
			// If cloneBeans throws here, _r is already set, so the copy is returned with the list
			// it got from super.clone.
			_r.hotelZoneMetroDataList = ctrip.business.privateClass.BeanListCloner
					.cloneBeans(hotelZoneMetroDataList);
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelZoneMetroItemModel() {
		realServiceCode = "15005201";
	}

}
