/*
 * Data bean holding identifiers and an XML payload for a third-party payment: pid, two reference
 * numbers, a payment detail id and payInfoXml. The constructor sets realServiceCode, and clone
 * copies the bean or returns null after logging.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class KeyForThirdPayInfoModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0, length = 0, type = SerializeType.Dynamic, require = false)
	public String pid = "";
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = false)
	public String refNo = "";
	/**
	 * Kept as a String though the server type is Int64, with a fixed width of 20; the other four
	 * fields are Dynamic.
	 */
	@SerializeField(index = 2, length = 20, type = SerializeType.Default, serverType="Int64", require = false)
	public String paymentDetailId = "";
	@SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, require = false)
	public String referenceNo = "";
	@SerializeField(index = 4, length = 0, type = SerializeType.Dynamic, require = false)
	public String payInfoXml = "";

	public KeyForThirdPayInfoModel() {
		realServiceCode = "10401001";
	}

	@Override
	public KeyForThirdPayInfoModel clone() {
		// Null result when super.clone throws.
		KeyForThirdPayInfoModel o = null;
		try {
			o = (KeyForThirdPayInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
