/*
 * Holds the base data of one package sold with an international flight: a package type, a numeric
 * subtype, an ID, a name, a remark and a description URL. Each is an optional SerializeField, with
 * indexes running 0 to 5 without gaps. Every field is a String, an int or an enum, so the shallow
 * copy from super.clone needs no further steps.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlPackageBaseInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPackageBaseInformationModel() {
		realServiceCode = "13001601";
	}

	/**
	 * The format lists two codes, 1 and 2; until a value is set or read in, the field holds
	 * BasicPackageTypeEnum.NULL.
	 */
	@SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡", index = 0, length = 0, require = false, serverType = "BasicPackageType", type = SerializeType.Enum)
	public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;

	/**
	 * packageSubType defaults to 0, and nothing in this class checks it against packageType.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int packageSubType = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageID = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageName = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageRemark="";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String packageDescriptionURL="";
	
	@Override
	public FlightIntlPackageBaseInformationModel clone() {
		FlightIntlPackageBaseInformationModel result = null;
		try {
			// No field refers to a mutable object, so this shallow copy is complete; if it throws,
			// the exception is logged and null is returned.
			result = (FlightIntlPackageBaseInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
