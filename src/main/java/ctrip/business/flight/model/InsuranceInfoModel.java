/*
 * Data bean for one insurance line on a booking: type text, type id, product id, count and price.
 * The constructor sets realServiceCode, and clone returns the superclass copy or null after
 * logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class InsuranceInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = false)
	public String insuranceType = "";
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false)
	public String insuranceTypeId = "";
	/**
	 * Fixed 10-character Default field with server type String, while the two fields above are
	 * Dynamic.
	 */
	@SerializeField(index = 2, length = 10, type = SerializeType.Default, serverType = "String", require = false)
	public String insuranceProductId = "";
	@SerializeField(format = "", index = 3, length = 4, type = SerializeType.Default, serverType = "Int32", require = false)
	public int insuranceNumber = 0;
	/**
	 * Holds a PriceType object but carries the same Default, Int32, width-4 annotation as the int
	 * insuranceNumber; clone does not reassign it.
	 */
	@SerializeField(format = "", index = 4, length = 4, type = SerializeType.Default, serverType = "Int32", require = false)
	public PriceType insurancePrice = new PriceType();

	public InsuranceInfoModel() {
		realServiceCode = "10401001";
	}

	@Override
	public InsuranceInfoModel clone(){
		// Null when super.clone throws.
		InsuranceInfoModel o = null;
		try {
			o = (InsuranceInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
