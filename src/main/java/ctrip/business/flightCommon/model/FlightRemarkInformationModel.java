/*
 * Holds the rule texts for one passenger type: refund and change rules, rules for changes before
 * and after departure, and no-show rules, all as strings. The passenger type starts at its NULL
 * enum constant. Every field is a string or enum constant, so clone needs only the superclass
 * copy.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 备注信息
 *
 */
@SuppressWarnings("all")
public class FlightRemarkInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 乘客类型
	 */
	@SerializeField( type = SerializeType.Enum, require = false, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0,length=0,serverType = "BasicPassengerType")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * 退改签规则
	 */
	@SerializeField( type = SerializeType.Dynamic, require = false,format = "",index = 1,length = 0,serverType = "")
	public String refNote = "";
	
	/**
	 * 起飞前更改规则
	 */
	@SerializeField( type = SerializeType.Dynamic, require = false,format = "",index = 2,length = 0,serverType = "")
	public String rerNote = "";
	
	/**
	 * 起飞后更改规则
	 */
	@SerializeField( type = SerializeType.Dynamic, require = false,format = "",index = 3,length = 0,serverType = "")
	public String endNote = "";
	
	/**
	 * NoShow规则
	 */
	@SerializeField( type = SerializeType.Dynamic, require = false,format = "",index = 4,length = 0,serverType = "")
	public String noShow = "";
	
	/**
	 * Sets only the inherited service code; the text fields keep their empty-string defaults.
	 */
	public FlightRemarkInformationModel() {
		realServiceCode = "13001601";
	}

	@Override
	public FlightRemarkInformationModel clone() {
		FlightRemarkInformationModel other = null;
		
		try {
			// Strings and enum constants are immutable, so the copy needs no further work.
			other = (FlightRemarkInformationModel) super.clone();
		} catch (Exception ex) {
			// Failure is logged and null returned.
			ExceptionLogger.logException("Exception", ex);
		}
		
		return other;
	}
	
	
}
