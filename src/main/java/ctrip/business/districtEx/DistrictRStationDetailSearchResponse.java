/*
 * Holds the detail returned for a station: district and city ids, names, coordinates, contact
 * text, comment figures, a nearby-count model, a transport list and a product list. Each field is
 * tagged with a serialization index from 0 to 22. The constructor gives every field a non-null
 * starting value and sets realServiceCode to the code shared with
 * DistrictRStationDetailSearchRequest. clone builds a shallow copy, then replaces the nested model
 * and both lists with copies in declaration order.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictRStationProductModel;
import ctrip.business.districtEx.model.DistrictTransportModelModel;
import ctrip.business.districtEx.model.NearPoiCountModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictRStationDetailSearchResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Indexes 0 to 19 repeat the layout of DistrictPortDetailSearchResponse, with the station id
	 * and name at 6 and 8 where that class has the port's. This class adds refProductList at 20,
	 * which moves flag to 21 and extension to 22.
	 */
	@SerializeField(index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int districtId;

	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String districtName;

	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int cityId;

	/**
	 * One fraction digit with at least one integer digit, as in 3.0 or 4.7. The value is kept as a
	 * String, not a number.
	 */
	@SerializeField(index = 3, length = 8, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.0")

	public String commentScore;

	@SerializeField(index = 4, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int imageTotal;

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String imageCoverUrl;

	@SerializeField(index = 6, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int rStationId;

	@SerializeField(index = 7, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int poiId;

	@SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String rStationName;

	@SerializeField(index = 9, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String eName;

	/**
	 * Six fraction digits within length 12, e.g. 39.904211 for a latitude.
	 */
	@SerializeField(index = 10, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String latitude;

	@SerializeField(index = 11, length = 12, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.000000")

	public String longitude;

	@SerializeField(index = 12, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String introduction;

	@SerializeField(index = 13, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String address;

	@SerializeField(index = 14, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String officalWeb;

	@SerializeField(index = 15, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String phoneNumber;

	@SerializeField(index = 16, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int commentCount;

	/**
	 * Typed NullableClass. It starts as an empty model, and clone copies it only when it is
	 * non-null.
	 */
	@SerializeField(index = 17, length = 0, type = SerializeType.NullableClass, serverType = "NearPoiCount", require = false, format = "")
	public NearPoiCountModel nearCountModel;

	@SerializeField(index = 18, length = 1, type = SerializeType.Default, serverType = "Boolean", require = false, format = "")

	public boolean isInChina;

	@SerializeField(index = 19, length = 0, type = SerializeType.List, serverType = "DistrictTransportModel", require = false, format = "")
	public ArrayList<DistrictTransportModelModel> refTransportList;

	/**
	 * A second List field; its elements are DistrictRStationProductModel, tagged with serverType
	 * DistrictRStationProduct.
	 */
	@SerializeField(index = 20, length = 0, type = SerializeType.List, serverType = "DistrictRStationProduct", require = false, format = "")
	public ArrayList<DistrictRStationProductModel> refProductList;

	@SerializeField(index = 21, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 22, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	/**
	 * After Object.clone's shallow copy, the model is cloned if present, then refTransportList and
	 * then refProductList go through BeanListCloner.cloneBeans. An exception from super.clone
	 * yields null after logging. An exception in a later step returns the copy as far as it got,
	 * so fields not yet replaced are still shared with the original.
	 */
	@Override
	public DistrictRStationDetailSearchResponse clone() {
		DistrictRStationDetailSearchResponse clone = null;
		try {
			clone = (DistrictRStationDetailSearchResponse) super.clone();
			if (nearCountModel != null) {
				clone.nearCountModel = nearCountModel.clone();
			}
			clone.refTransportList = BeanListCloner
					.cloneBeans(refTransportList);
			clone.refProductList = BeanListCloner.cloneBeans(refProductList);

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	/**
	 * Every String starts as an empty string, numbers start at zero and isInChina at false. The
	 * model and both lists get new instances, so a fresh response has no null fields.
	 */
	public DistrictRStationDetailSearchResponse() {

		realServiceCode = "22013401";
		districtId = 0;
		districtName = "";
		cityId = 0;
		commentScore = "";
		imageTotal = 0;
		imageCoverUrl = "";
		rStationId = 0;
		poiId = 0;
		rStationName = "";
		eName = "";
		latitude = "";
		longitude = "";
		introduction = "";
		address = "";
		officalWeb = "";
		phoneNumber = "";
		commentCount = 0;
		nearCountModel = new NearPoiCountModel();
		isInChina = false;
		refTransportList = new ArrayList<DistrictTransportModelModel>();
		refProductList = new ArrayList<DistrictRStationProductModel>();
		flag = 0;
		extension = "";

	}
}
