/*
 * Request for service code 95006101 that sends a service version, a client system code, optional
 * business information and required device information. clone copies both nested models whenever
 * they are non-null, so the copy does not share them with the original.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.DeviceInformationModel;
import ctrip.business.other.model.GlobalBusinessInformationModel;
import ctrip.business.privateClass.ExceptionLogger;

public class GlobalADListSearchRequest extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true,
			type = SerializeType.Int4)
	public int serviceVersion = 0 ;

	/**
	 * The format text maps codes to platforms, for example 32 for android and 12 for iphone. The
	 * default 0 is not among the listed codes, so it has to be set before sending.
	 */
	@SerializeField(
			format = "09 = H5 12 = iphone 22 = Symbian 32 = android 42 = iPad 52 = android Pad 62 = WindowsPhone 72 = WindowsPad",
			index = 1,
			length = 0,
			require = true,
			type = SerializeType.Int4)
	public int systemCode = 0 ;

	/**
	 * Optional, unlike the device information below, and starts as an empty model.
	 */
	@SerializeField(
			index = 2,
			length = 0,
			require = false,
			serverType = "GlobalBusinessInformation",
			type = SerializeType.NullableClass)
	public GlobalBusinessInformationModel globalBusinessInfoModel = new GlobalBusinessInformationModel();

	/**
	 * Required, and it starts as an empty DeviceInformationModel rather than null.
	 */
	@SerializeField(
			index = 3,
			length = 0,
			require = true,
			serverType = "DeviceInformation",
			type = SerializeType.NullableClass)
	public DeviceInformationModel deviceInfoModel = new DeviceInformationModel();

	public GlobalADListSearchRequest() {
		this.realServiceCode  = "95006101" ;
	}

	/**
	 * Each nested model is cloned only when non-null, so a null field stays null in the copy. A
	 * thrown exception is logged and newObj is returned as it stands.
	 */
	public GlobalADListSearchRequest clone()  {
		GlobalADListSearchRequest newObj = null ;
		try {
			newObj = (GlobalADListSearchRequest) super.clone();
			if (this.globalBusinessInfoModel != null ){
				newObj.globalBusinessInfoModel = this.globalBusinessInfoModel.clone() ; 
			};
			if (this.deviceInfoModel != null ){
				newObj.deviceInfoModel = this.deviceInfoModel.clone() ; 
			};
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
