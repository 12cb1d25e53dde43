/*
 * Top level of a three-level zone and metro structure: a dataFor category code plus a list of
 * HotelZoneMetroItemModel, each holding HotelZoneMetroDataModel entries. Clone puts the list
 * returned by BeanListCloner.cloneBeans in place of the reference super.clone carried over.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class HotelZoneMetroInformationModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = false, type = SerializeType.Int4, format = "1 = 商业区;2 = 行政区;4 = 地铁线路", index = 0, length = 0, serverType = "")
	public int dataFor = 0; // 1 = 商业区;2 = 行政区;4 = 地铁线路

	@SerializeField(require = false, serverType = "HotelZoneMetroItem", type = SerializeType.List, index = 1, length = 0, format = "")
	public ArrayList<HotelZoneMetroItemModel> hotelZoneMetroItemList = new ArrayList<HotelZoneMetroItemModel>();

	@Override
	public HotelZoneMetroInformationModel clone() {
		HotelZoneMetroInformationModel _r = null;
		try {
			_r = (HotelZoneMetroInformationModel) super.clone();
			// This runs only after super.clone succeeded. If cloneBeans throws, the copy is still
			// returned, holding the list reference from super.clone.
			_r.hotelZoneMetroItemList = ctrip.business.privateClass.BeanListCloner
					.cloneBeans(hotelZoneMetroItemList);
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelZoneMetroInformationModel() {
		realServiceCode = "15005201";
	}

}
