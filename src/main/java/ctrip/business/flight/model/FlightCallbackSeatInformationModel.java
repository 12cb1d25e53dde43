/*
 * Holds seat callback data for one order: a flight number, an order id and the per-passenger seat
 * list, all three marked require=true. clone() takes a shallow copy and then assigns seatInfoList
 * from BeanListCloner.cloneBeans, replacing the list reference that super.clone() copied.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 机票. 座位回调信息
 */
public class FlightCallbackSeatInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightCallbackSeatInformationModel(){
		this.realServiceCode="10001301";
	}
	/**
	 * 航班编号
	 */
	@SerializeField(type=SerializeType.Dynamic,index=0,length=0,require=true,serverType="String",format="")
	public String flightNo="";
	/**
	 * 航班订单号
	 */
	@SerializeField(type=SerializeType.Int4,index=1,length=0,require=true,serverType="Int32",format="")
	public int orderID=0;
	/**
	 * 乘机人座位信息列表
	 */
	@SerializeField(type=SerializeType.List,index=2,length=0,require=true,serverType="FlightPassengerSeatInformation",format="")
	public ArrayList<FlightPassengerSeatInformationModel> seatInfoList=new ArrayList<FlightPassengerSeatInformationModel>();

	/**
	 * 克隆当前对象
	 */
	@Override
	public FlightCallbackSeatInformationModel clone() {
		FlightCallbackSeatInformationModel m = null;
		try {
			//先调用Object的方法进行浅拷贝
			m = (FlightCallbackSeatInformationModel) super.clone();
			// If this line throws, m is already the shallow copy and is returned still sharing
			// seatInfoList, and the exception is logged.
			m.seatInfoList= BeanListCloner.cloneBeans(this.seatInfoList);
		} catch (Exception e) {
			//记录异常信息
			ExceptionLogger.logException("Exception", e);
		}
		// Null only if super.clone() failed.
		return m;
	}
}
