/*
 * Carries the reply to the refund-or-change search: an optional ticket info block, a list of
 * flight segments, a service description, a flag and an extension string. clone copies shallowly
 * first. It then replaces ticketInfoModel through that model's own clone when it is not null, and
 * replaces the segment list through BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSegmentModel;
import ctrip.business.flight.model.FlightTicketInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 退改签搜索 应答消息
 *
 */
public class FlightTicketRefundChangeSearchResponse extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 机票信息
	*/
	@SerializeField(format="", index=0, length=0, require=false, serverType="FlightTicketInfo",type=SerializeType.NullableClass)
	public FlightTicketInfoModel ticketInfoModel = new FlightTicketInfoModel();
	
	/**
	 * 行程信息
	*/
	@SerializeField(format="", index=1, length=0, require=false, serverType="FlightSegment",type=SerializeType.List)
	public ArrayList<FlightSegmentModel> segmentList = new ArrayList<FlightSegmentModel>();
	
	/**
	 * 提供说明
	*/
	@SerializeField(format="", index=2, length=0, require=false, serverType="",type=SerializeType.Dynamic)
	public String serviceDescription = "";
	
	/**
	 * 标志位
	*/
	@SerializeField(format="", index=3, length=0, require=false, serverType="",type=SerializeType.Int10)
	public int flag = 0;
	
	/**
	 * 扩展参数
	*/
	@SerializeField(format="", index=4, length=0, require=false, serverType="",type=SerializeType.Dynamic)
	public String extension = "";
	
	public FlightTicketRefundChangeSearchResponse()
	{
		// The same code is set by FlightTicketRefundChangeSearchRequest.
		realServiceCode = "10400901";
	}
	
	@Override
	public FlightTicketRefundChangeSearchResponse clone() {
		// Stays null only if super.clone throws.
		FlightTicketRefundChangeSearchResponse response = null;
		try {
			response = (FlightTicketRefundChangeSearchResponse)super.clone();
			// A null ticketInfoModel (the field is NullableClass on the wire) stays null in the
			// copy.
			if (this.ticketInfoModel != null)
				response.ticketInfoModel = this.ticketInfoModel.clone();
			// This runs after the ticket info step. If that step throws, the list keeps the
			// original's reference.
			response.segmentList = BeanListCloner.cloneBeans(this.segmentList);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// Returned even when a later step failed, as long as super.clone succeeded.
		return response;
	}
	
}
