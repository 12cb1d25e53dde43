/*
 * Holds one passenger-type sales limit for the domestic flight package service: a passenger type
 * with a minimum and a maximum count. Each field's annotation fixes its wire type and its index
 * from 0 to 2. The constructor tags every instance with a service code, and clone returns a copy
 * built by super.clone() alone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒旅-服务-机票动态组国内旅客销售要求 
 * */
public class FlightInlandPassengerSaleInformationModel extends CtripBusinessBean 
	implements Cloneable {

	/**
	 * 旅客类型
	 * 格式："0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人"
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Enum, serverType = "BasicPassengerType", require = false, index = 0, length = 0,
			format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	/**
	 * 最小数量
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 1, require = false, serverType = "", length = 0, format = "")
	public int minCount = 0;
	/**
	 * 最大数量
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 2, require = false, serverType = "", length = 0, format = "")
	public int maxCount = 0;
	
    public FlightInlandPassengerSaleInformationModel() {
        // Every new instance carries this service code, and five other models in this package set
        // the same string.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPassengerSaleInformationModel clone() {
        FlightInlandPassengerSaleInformationModel cloneModel = null;
        try {
            // If super.clone() throws, the exception is only logged and the method returns null,
            // so callers must check the result.
            cloneModel = (FlightInlandPassengerSaleInformationModel)super.clone();
        } catch (Exception e) {
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
