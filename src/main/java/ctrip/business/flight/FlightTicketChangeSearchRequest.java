/*
 * Carries a ticket change search for one flight: the order id, the departure and arrival city
 * codes, the departure date, the flight number, the airline code, the cabin class and the search
 * type. Each field's SerializeType fixes its wire form. For example, Code3 is used for the city
 * codes, Code2 for the airline, Code8 for the flight number and Int20 for the long order id.
 * searchType's format gives 1 for an ordinary search and 2 for a search after a flight change.
 * classGrade stays FlightClassGradeEnum.NULL until it is set.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 改签查询 请求消息
 *
 */
public class FlightTicketChangeSearchRequest extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 消息版本，用于惟一性标识服务接口
	*/
	@SerializeField(format="", index=0, length=0, require=true, serverType="",type=SerializeType.Int4)
	public int serviceVersion = 0;
	
	/**
	 * 机票订单ID
	*/
	@SerializeField(format="", index=1, length=0, require=true, serverType="",type=SerializeType.Int20)
	public long orderId = 0;
	
	/**
	 * 始发城市三字码
	*/
	@SerializeField(format="", index=2, length=0, require=true, serverType="",type=SerializeType.Code3)
	public String departCityCode = "";
	
	/**
	 * 到达城市三字码
	*/
	@SerializeField(format="", index=3, length=0, require=true, serverType="",type=SerializeType.Code3)
	public String arriveCityCode = "";
	
	/**
	 * 出发日期
	*/
	@SerializeField(format="", index=4, length=0, require=true, serverType="",type=SerializeType.DateTime)
	public String departDate = "";
	
	/**
	 * 航空公司航班号
	*/
	@SerializeField(format="", index=5, length=0, require=true, serverType="",type=SerializeType.Code8)
	public String flightNo = "";
	
	/**
	 * 航空公司二字码
	*/
	@SerializeField(format="", index=6, length=0, require=true, serverType="",type=SerializeType.Code2)
	public String airlineCode = "";
	
	/**
	 * 客舱等级
	*/
	@SerializeField(format="0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index=7, length=0, require=true, serverType="FlightClassGrade",type=SerializeType.Enum)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
	
	/**
	 * 1:普通改签查询;2：航变改签查询
	*/
	@SerializeField(format="1:普通改签查询;2：航变改签查询", index=8, length=0, require=true, serverType="",type=SerializeType.Int4)
	public int searchType = 0;
	
	/**
	 * Field defaults come from the initializers. The constructor only sets the service code.
	 */
	public FlightTicketChangeSearchRequest()
	{
		// The same code is set by FlightTicketChangeSearchResponse.
		realServiceCode = "10002001";
	}
	
	@Override
	public FlightTicketChangeSearchRequest clone() {
		// Stays null if super.clone throws.
		FlightTicketChangeSearchRequest response = null;
		try {
			// Every field is a primitive, a String or an enum constant, so the shallow copy is
			// complete.
			response = (FlightTicketChangeSearchRequest)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// Null here means the copy failed, and the exception has already been logged.
		return response;
	}
	
}
