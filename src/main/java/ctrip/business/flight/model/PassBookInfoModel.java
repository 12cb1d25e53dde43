/*
 * Describes the itinerary receipt of an order: whether one exists, the type still unprinted, and
 * its serial number. The serial number is held as a String although its serverType is Int64. All
 * three fields are optional for the serializer.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：行程单信息数据对象  */ 
public class PassBookInfoModel  extends CtripBusinessBean implements Cloneable
{ 
	public PassBookInfoModel()
	{
		super();
		// PassengerEntityModel and PayInfoEntityModel in this package set the same code.
		this.realServiceCode = "10200301";
	}
    		
	/** 
	 * 行程单标识 
	 */ 
	@SerializeField(index=0, length=1, require=false,serverType="Boolean" , type=SerializeType.Default , format="")
	public boolean hasPass = false;
		
	/** 
	 * 未打印行程单类型 
	 */ 
	@SerializeField(index=1, length=0, require=false,serverType="" , type=SerializeType.Dynamic , format="")
	public String passType = "";
		
	/** 
	 * 行程单单号 
	 */ 
	@SerializeField(index=2, length=20, require=false,serverType="Int64" , type=SerializeType.Default , format="")
	public String serialNumber = "";
		
	@Override
	public PassBookInfoModel clone() {
		PassBookInfoModel _result = null;
		try {
			// Sharing the String values between copies is harmless, because String is immutable.
			_result = (PassBookInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
