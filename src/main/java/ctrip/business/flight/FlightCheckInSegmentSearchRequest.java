/*
 * Request bean for service code 10001601 that looks up check-in segments by airline code and
 * passenger credential. operateType selects the operation per its format string: 0 lists segments,
 * 1 runs the Detr operation, and the paired response with the same code carries a Detr result
 * model. credentialType defaults to the enum's NULL constant rather than Java null. Its format
 * string maps the wire values 1, 2 and 3 to ID card, passport and ticket number.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInSegmentSearchRequest extends CtripBusinessBean implements Cloneable{

	//接口版本
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion=0;
	//航空公司代码
	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "",type = SerializeType.Code2)
	public String airlineCode="";
	//证件类型
	@SerializeField(format = "1=NI=身份证;2=PP=护照;3=TN=票号",index = 2,length = 0,require = false,serverType = "FlightInlandCheckInCredentialType",type = SerializeType.Enum)
	public FlightInlandCheckInCredentialTypeEnum credentialType=FlightInlandCheckInCredentialTypeEnum.NULL;
	//证件号
	@SerializeField(format = "",index = 3,length = 0,require = true,serverType = "",type = SerializeType.Dynamic)
	public String credentialNo="";
	//0=查询列表操作;1=Detr操作
	@SerializeField(format = "0=查询列表操作;1=Detr操作",index = 4,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	public int operateType=0;
	//DetrToken
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String detrToken="";


	public FlightCheckInSegmentSearchRequest() {
		// Set before any field is assigned, so even a default-constructed request names its
		// service.
		realServiceCode = "10001601";
	}

	@Override
	public FlightCheckInSegmentSearchRequest clone(){
		FlightCheckInSegmentSearchRequest clonedModel = null ;
		try {
			// Every field is a primitive, a String or an enum constant, so none needs copying
			// after super.clone(); on failure null is returned after logging.
			clonedModel=(FlightCheckInSegmentSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
