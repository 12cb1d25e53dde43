/*
 * Request bean that submits a seat-selection application for an existing order, carrying service
 * version, order ID, flight number and a seat list. The constructor sets the same realServiceCode
 * as FlightSendBookSubmitResponse, which pairs the two beans. clone copies the bean with
 * super.clone() and then reassigns the seat list.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 发送选座申请至对接系统
 */
public class FlightSendBookSubmitRequest extends CtripBusinessBean implements Cloneable {
	
	public FlightSendBookSubmitRequest() {
		realServiceCode = "10001201";
	}
	
	@Override
	public FlightSendBookSubmitRequest clone() {
		FlightSendBookSubmitRequest cloneObj = null;
		try
		{
			cloneObj = (FlightSendBookSubmitRequest)super.clone();
			// Reassigns the list reference that super.clone() copied, so adding to or removing
			// from the clone's seat list does not change the original's list object. On an
			// exception the logger is called and cloneObj is returned as it stands, possibly null.
			cloneObj.seatInfoList = BeanListCloner.cloneBeans(this.seatInfoList);
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * 服务版本号
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "Int32", format = "")
	public int serviceVersion = 0;
	
	/**
	 * 创单后orderID
	 */
	@SerializeField(index = 1, type = SerializeType.Int10, require = true, length = 0, serverType = "Int32", format = "")
	public int orderID = 0;
	
	/**
	 * 本次提单的航班号
	 */
	@SerializeField(index = 2, type = SerializeType.Code8, require = true, length = 0, serverType = "String", format = "")
	public String flightNo = "";
	
	/**
	 * 座位信息列表
	 */
	@SerializeField(index = 3, type = SerializeType.List, require = false, length = 0, serverType = "FlightSubmitSeatInformation", format = "")
	public ArrayList<FlightSubmitSeatInformationModel> seatInfoList = new ArrayList<FlightSubmitSeatInformationModel>();

}
