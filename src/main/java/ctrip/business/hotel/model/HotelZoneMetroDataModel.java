/*
 * Describes one landmark entry in a zone or metro listing: index, name in several spellings, first
 * letter, flag, weight, coordinates and code. Items of this type sit in
 * HotelZoneMetroItemModel.hotelZoneMetroDataList. All ten annotated fields are optional. Clone
 * returns null after logging if super.clone fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelZoneMetroDataModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = false, type = SerializeType.Int4, index = 0, length = 0, serverType = "", format = "")
	public int landmarkIndex = 0;

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "", format = "")
	public String landmarkName = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 2, length = 0, serverType = "", format = "")
	public String landmarkNamePY = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 3, length = 0, serverType = "", format = "")
	public String landmarkNameJP = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 4, length = 0, serverType = "", format = "")
	public String firstLetter = "";

	@SerializeField(require = false, type = SerializeType.Int10, format = "256 = 表示热门", index = 5, length = 0, serverType = "")
	public int flag = 0;// 256 = 表示热门

	@SerializeField(require = false, type = SerializeType.Int4, index = 6, length = 0, serverType = "", format = "")
	public int weightFlag = 0;

	/**
	 * Coordinates are kept as Strings under the Decimal6 wire type, so their default is the empty
	 * string, not a number. Code that parses them must handle an empty value.
	 */
	@SerializeField(require = false, type = SerializeType.Decimal6, index = 7, length = 0, serverType = "", format = "")
	public String latitude = "";

	@SerializeField(require = false, type = SerializeType.Decimal6, index = 8, length = 0, serverType = "", format = "")
	public String longitude = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 9, length = 0, serverType = "", format = "")
	public String landmarkCode = "";

	@Override
	public HotelZoneMetroDataModel clone() {
		// All fields are ints or Strings, so no list or object field needs replacing after
		// super.clone.
		HotelZoneMetroDataModel _r = null;
		try {
			_r = (HotelZoneMetroDataModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelZoneMetroDataModel() {
		// This code string is shared with HotelZoneMetroInformationModel and
		// HotelZoneMetroItemModel, the two classes that nest this one.
		realServiceCode = "15005201";
	}

}
