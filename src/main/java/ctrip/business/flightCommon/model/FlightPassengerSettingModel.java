/*
 * Binds one passenger to one segment: segment number (0 no split, 1 outbound, 2 return), passenger
 * index and ticket-type enum, all required. clone() is a plain field copy.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 乘客分程设置
 *
 */
public class FlightPassengerSettingModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightPassengerSettingModel(){
		// Same service code as FlightOrderTempInformationModel, which holds a list of these
		// settings.
		realServiceCode = "13001601";
	}

	/**
	 * 航程
	 */
	@SerializeField(format="0=不分航程;1=第一程（去程）;2=第二程（返程）",index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	public int segmentNo = 0;

	/**
	 * 乘机人索引
	 */
	@SerializeField(format="",index=1, length=0, require=true, serverType="", type=SerializeType.Int10)
	public int passengerID = 0;

	/**
	 * 对应乘机人的票型
	 */
	@SerializeField(format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",index=2, length=0, require=true, serverType="BasicPassengerType", type=SerializeType.Enum)
	public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;


	/**
	 * 克隆自己
	 */
	@Override
	public FlightPassengerSettingModel clone(){
		FlightPassengerSettingModel model = null;

		try{
			// No nested objects need copying: the fields are two ints and an enum constant.
			model = (FlightPassengerSettingModel)super.clone();
		}catch(Exception e){
			// Returns null after logging if the copy fails.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
