/*
 * Holds the detail returned for a port: ids, names, coordinates, contact text, comment figures, a
 * nearby-count model and a transport list, each field tagged with a serialization index. The
 * constructor gives every field a non-null starting value and sets the inherited realServiceCode.
 * The bean can therefore be read before anything is filled in. clone first makes a shallow copy,
 * then replaces the nested model with its own clone and the list with the result of
 * BeanListCloner.cloneBeans.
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

public class DistrictPortDetailSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Indexes run from 0 here to 21 on extension with no gaps and follow declaration order. A
	 * field inserted between two of them would share an index with an existing field unless every
	 * later one is renumbered.
	 */
	@SerializeField(index = 0, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int districtId;

	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String districtName;

	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int cityId;

	/**
	 * The score is a Decimal kept as a String. Its pattern has at least one integer digit and one
	 * fraction digit, giving shapes such as 4.5 or 0.8.
	 */
	@SerializeField(index = 3, length = 8, type = SerializeType.Decimal, serverType = "Decimal", require = false, format = "#0.0")

	public String commentScore;

	@SerializeField(index = 4, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int imageTotal;

	@SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String imageCoverUrl;

	@SerializeField(index = 6, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int portId;

	@SerializeField(index = 7, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int poiId;

	@SerializeField(index = 8, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String portName;

	@SerializeField(index = 9, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String eName;

	/**
	 * Latitude and longitude share length 12 and a six-fraction-digit pattern. That is enough for
	 * a value such as -122.419416, which is 11 characters.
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
	 * Unlike the plain fields, this is typed NullableClass. The constructor still starts it as an
	 * empty model, and clone copies it only when it is not null.
	 */
	@SerializeField(index = 17, length = 0, type = SerializeType.NullableClass, serverType = "NearPoiCount", require = false, format = "")
	public NearPoiCountModel nearCountModel;

	@SerializeField(index = 18, length = 1, type = SerializeType.Default, serverType = "Boolean", require = false, format = "")

	public boolean isInChina;

	/**
	 * A List field whose elements are described to the server as DistrictTransportModel.
	 */
	@SerializeField(index = 19, length = 0, type = SerializeType.List, serverType = "DistrictTransportModel", require = false, format = "")
	public ArrayList<DistrictTransportModelModel> refTransportList;

	@SerializeField(index = 20, length = 10, type = SerializeType.Default, serverType = "Int32", require = false, format = "")

	public int flag;

	@SerializeField(index = 21, length = 0, type = SerializeType.Dynamic, serverType = "String", require = false, format = "")

	public String extension;

	/**
	 * Object.clone copies field by field, so the copy at first points at the original's
	 * nearCountModel and refTransportList; both are then swapped for copies. If super.clone
	 * throws, the exception is logged and null is returned. If a later step throws, the partly
	 * built copy is returned, still sharing whatever was not yet replaced.
	 */
	@Override
	public DistrictPortDetailSearchResponse clone() {
		DistrictPortDetailSearchResponse clone = null;
		try {
			clone = (DistrictPortDetailSearchResponse) super.clone();
			if (nearCountModel != null) {
				clone.nearCountModel = nearCountModel.clone();
			}
			clone.refTransportList = BeanListCloner
					.cloneBeans(refTransportList);

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}

	/**
	 * Starts every String at an empty string, every number at zero, isInChina at false, and each
	 * object field at a new instance, so a fresh response holds no null.
	 */
	public DistrictPortDetailSearchResponse() {

		realServiceCode = "22013301";
		districtId = 0;
		districtName = "";
		cityId = 0;
		commentScore = "";
		imageTotal = 0;
		imageCoverUrl = "";
		portId = 0;
		poiId = 0;
		portName = "";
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
		flag = 0;
		extension = "";

	}
}
