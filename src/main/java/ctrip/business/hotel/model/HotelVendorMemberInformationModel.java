/*
 * Holds a vendor code, member number and member level as annotated string fields for the
 * serializer. It has a clone that returns null on failure and a constructor that sets the
 * inherited service code.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelVendorMemberInformationModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", index = 0, length = 0, format = "")
	public String vendorCode = "";

	/**
	 * This is the only optional field of the three. Its index 1 sits between the two required
	 * fields.
	 */
	@SerializeField(require = false, type = SerializeType.Dynamic, serverType = "", index = 1, length = 0, format = "")
	public String vendorMemberNo = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", index = 2, length = 0, format = "")
	public String vendorMemberLevel = "";

	@Override
	public HotelVendorMemberInformationModel clone() {
		// If super.clone throws, the exception is logged and null is returned, so callers of clone
		// must check for null.
		HotelVendorMemberInformationModel _r = null;
		try {
			_r = (HotelVendorMemberInformationModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelVendorMemberInformationModel() {
		// This is the same code string that InvoiceDetailInformationOfReadModel sets.
		realServiceCode = "15020102";
	}

}
