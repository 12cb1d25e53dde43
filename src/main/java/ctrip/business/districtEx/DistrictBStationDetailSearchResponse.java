/*
 * Response bean for service code 22013501 that holds one station's detail. Slots 0 to 21 carry
 * district and city ids, name fields, a comment score, image count and cover URL, station and poi
 * ids, a position as Decimal strings, text fields, a comment count, a nested NearPoiCountModel, an
 * isInChina flag, a list of DistrictTransportModelModel, and flag and extension. clone() first
 * takes a shallow copy, then clones nearCountModel when it is present, and then replaces
 * refTransportList through BeanListCloner.cloneBeans. These two reference-type fields are the only
 * ones not left shared with the original.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictTransportModelModel;
import ctrip.business.districtEx.model.NearPoiCountModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictBStationDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictBStationDetailSearchResponse(){
		super();
		super.realServiceCode="22013501";
	}

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;

	/**
	 * A Decimal kept as a String with pattern #0.0, one digit after the point, within length 8.
	 * The default empty string means no score.
	 */
	@SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String commentScore = "";

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int imageTotal = 0;

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageCoverUrl = "";

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int bStationId = 0;

	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiId = 0;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String rStationName = "";

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String eName = "";

	/**
	 * Uses the same six-digit pattern and length 12 as the request's position fields, and pairs
	 * with longitude in slot 11.
	 */
	@SerializeField(format = "#0.000000", index = 10, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 11, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduction = "";

	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address = "";

	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String officalWeb = "";

	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String phoneNumber = "";

	@SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	/**
	 * Typed NullableClass, so this field may be null after decoding even though it starts as a
	 * fresh NearPoiCountModel.
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "NearPoiCount", type = SerializeType.NullableClass)
	public NearPoiCountModel nearCountModel = new NearPoiCountModel();

	@SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	/**
	 * The DistrictTransportModelModel list in slot 19 defaults to an empty list, so a copy made
	 * without decoding still iterates safely.
	 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "DistrictTransportModel", type = SerializeType.List)
	public ArrayList<DistrictTransportModelModel> refTransportList = new ArrayList<DistrictTransportModelModel>();

	@SerializeField(format = "", index = 20, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictBStationDetailSearchResponse clone() {
		DistrictBStationDetailSearchResponse newObj = null;
		try {
			newObj = (DistrictBStationDetailSearchResponse) super.clone();
			// Skipping the clone when the field is null leaves the copy with the null that
			// super.clone() already set, and avoids a NullPointerException.
			if(this.nearCountModel != null)
				newObj.nearCountModel=this.nearCountModel.clone();
			// Runs after the nested clone, so if nearCountModel.clone() throws, this line is
			// skipped and the copy keeps the original's list reference.
			newObj.refTransportList=BeanListCloner.cloneBeans(this.refTransportList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone() or the cast failed. Failures after that point still return
		// a partly shared copy.
		return newObj;
	}
}
