/*
 * Holds one passenger-type setting paired with a passenger count, each field marked with
 * SerializeField metadata. The constructor fixes realServiceCode, and clone() relies on
 * super.clone() alone because the two fields are an enum and an int.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 出行人设置模型
 */
public class BasicPassengerSettingModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Starts as NULL, which is neither of the Adult=1 and Child=2 entries listed in the format;
	 * require=false marks the field optional.
	 */
	@SerializeField(format = "Adult=1=成人;Child=2=儿童",length = 0, type = SerializeType.Enum,require=false,serverType = "BasicPassengerType",index=0)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Int4,require=false,serverType = "Int32",index=1)
	public int passengerCount = 0;
	

	
	/**
	 * Every instance gets realServiceCode 99000001, the same value BasicPriceModel and
	 * BasicTinyImageModel set.
	 */
	public BasicPassengerSettingModel(){
		realServiceCode = "99000001";
	}
	
	
	@Override
	public BasicPassengerSettingModel clone() {
		// If super.clone() throws, the exception is only logged and this method returns null, so
		// callers receive null instead of an exception.
		BasicPassengerSettingModel newModel = null;
		try {
			newModel = (BasicPassengerSettingModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
