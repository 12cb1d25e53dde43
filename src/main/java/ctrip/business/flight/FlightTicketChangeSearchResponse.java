/*
 * Carries the result of a ticket change search: a record count, a time limit, a contact time and a
 * list of flight group entries. Of these, only limitTime is marked required in its annotation.
 * clone makes a shallow copy and then replaces the group list through BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 改签查询 应答消息
 *
 */
public class FlightTicketChangeSearchResponse extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 返回记录总数,如不分页则其为瞬间返回数
	*/
	@SerializeField(format="", index=0, length=0, require=false, serverType="",type=SerializeType.Int4)
	public int recordCount = 0;
	
	/**
	 * 限制交易的时间
	*/
	@SerializeField(format="", index=1, length=0, require=true, serverType="",type=SerializeType.Int4)
	public int limitTime = 0;
	
	/**
	 * 效验的联系时间
	*/
	@SerializeField(format="", index=2, length=0, require=false, serverType="",type=SerializeType.DateTime)
	public String contactTime = "";
	
	/**
	 * 整分组航班信息集合
	*/
	@SerializeField(format="", index=3, length=0, require=false, serverType="FlightInlandChangeGroupInformation",type=SerializeType.List)
	public ArrayList<FlightInlandChangeGroupInformationModel> flightChagneGroupList = new ArrayList<FlightInlandChangeGroupInformationModel>();
	
	/**
	 * Only realServiceCode is set here; the fields keep their initializer defaults.
	 */
	public FlightTicketChangeSearchResponse()
	{
		// The same code is set by FlightTicketChangeSearchRequest.
		realServiceCode = "10002001";
	}
	
	@Override
	public FlightTicketChangeSearchResponse clone() {
		// Stays null if super.clone throws.
		FlightTicketChangeSearchResponse response = null;
		try {
			response = (FlightTicketChangeSearchResponse)super.clone();
			// Without this reassignment the copy and the original would hold the same list object.
			response.flightChagneGroupList = BeanListCloner.cloneBeans(this.flightChagneGroupList);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// Null only if super.clone failed; the exception has been logged.
		return response;
	}
	
}
