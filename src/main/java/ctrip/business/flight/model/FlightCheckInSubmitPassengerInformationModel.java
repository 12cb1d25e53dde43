/*
 * Holds the passenger side of a check-in submission: credential type, credential or ticket number,
 * ticket number, name and mobile number. In FlightCheckInPassengerInformationModel most of these
 * fields are optional. Here every field except ticketNo is marked required, so a submission has to
 * fill in the name, credential details and mobile number.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 乘客值机提交信息model
 */
public class FlightCheckInSubmitPassengerInformationModel extends CtripBusinessBean implements Cloneable
{

	/**构造方法*/
	public FlightCheckInSubmitPassengerInformationModel()
	{
		// Uses the same service code as FlightCheckInSubmitInformationModel, the flight part of
		// the same submission.
		realServiceCode = "10001801";
	}

	/** 国内值机证件类型 <font color="red">[必填字段]</font>
	 * 1=NI=身份证;2=PP=护照;3=TN=票号
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, require = true, serverType = "FlightInlandCheckInCredentialType", format = "1=NI=身份证;2=PP=护照;3=TN=票号")
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;
	
	/** 证件号或票号  <font color="red">[必填字段]</font> */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true)
	public String credentialNo = "";
	
	/** 票号  <font color="red">[选填字段]</font> */
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
	public String ticketNo = "";
	
	/** 乘客姓名   <font color="red">[必填字段]</font> */
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = true)
	public String passengerName = "";
	
	/** 值机手机号 <font color="red">[必填字段]</font> */
	@SerializeField(index = 4, type = SerializeType.Dynamic, require = true)
	public String mobilephone = "";

	
	/**克隆*/
	@Override
	public FlightCheckInSubmitPassengerInformationModel clone()
	{
		// Remains null if copying fails, and the caller then receives null.
		FlightCheckInSubmitPassengerInformationModel model = null;
		try
		{
			// The fields are one enum and four strings, so sharing them with the original is
			// enough and no further copying follows.
			model = (FlightCheckInSubmitPassengerInformationModel)super.clone();
		}
		catch(Exception e)
		{
			// The exception is logged and not rethrown.
			ExceptionLogger.logException("Exception",e);
		}
		// Returns the copy, or null after a logged failure.
		return model;
	}
	
}
