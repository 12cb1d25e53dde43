/*
 * Carries the V2 refund-or-change search reply. It holds the V1 reply's fields (ticket info,
 * segment list, service description, flag, extension) plus domestic refund delivery fee info and
 * order invoice info, and none is marked required. Each of the three nested models is a
 * NullableClass field. In clone, each one is null-checked and then replaced with its own clone(),
 * while the segment list is replaced through BeanListCloner. These steps run in order inside one
 * try block, so a failure midway leaves the later fields still referring to the original's
 * objects.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightInlandRefundDeliveryFeeInformationModel;
import ctrip.business.flight.model.FlightInlandRefundInvoiceInformationModel;
import ctrip.business.flight.model.FlightSegmentModel;
import ctrip.business.flight.model.FlightTicketInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 退改签搜索V2 应答消息
 *
 */
public class FlightTicketRefundChangeSearchV2Response extends CtripBusinessBean implements Cloneable{
	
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
	 * 国内退票-配送费用信息
	*/
	@SerializeField(format="", index=2, length=0, require=false, serverType="FlightInlandRefundDeliveryFeeInformation",type=SerializeType.NullableClass)
	public FlightInlandRefundDeliveryFeeInformationModel deliveryFeeInfoModel = new FlightInlandRefundDeliveryFeeInformationModel();
	
	/**
	 * 订单发票信息
	*/
	@SerializeField(format="", index=3, length=0, require=false, serverType="FlightInlandRefundInvoiceInformation",type=SerializeType.NullableClass)
	public FlightInlandRefundInvoiceInformationModel orderInvoiceInfoModel = new FlightInlandRefundInvoiceInformationModel();
	
	/**
	 * 提供说明
	*/
	@SerializeField(format="", index=4, length=0, require=false, serverType="",type=SerializeType.Dynamic)
	public String serviceDescription = "";
	
	/**
	 * 标志位
	*/
	@SerializeField(format="", index=5, length=0, require=false, serverType="",type=SerializeType.Int10)
	public int flag = 0;
	
	/**
	 * 扩展参数
	*/
	@SerializeField(format="", index=6, length=0, require=false, serverType="",type=SerializeType.Dynamic)
	public String extension = "";
	
	public FlightTicketRefundChangeSearchV2Response()
	{
		// The same code is set by FlightTicketRefundChangeSearchV2Request.
		realServiceCode = "10400902";
	}
	
	@Override
	public FlightTicketRefundChangeSearchV2Response clone() {
		// Stays null only if super.clone throws.
		FlightTicketRefundChangeSearchV2Response response = null;
		try {
			response = (FlightTicketRefundChangeSearchV2Response)super.clone();
			// A null ticketInfoModel stays null in the copy.
			if (this.ticketInfoModel != null)
				response.ticketInfoModel = this.ticketInfoModel.clone();
			// Without this reassignment the copy would hold the original's segment list object.
			response.segmentList = BeanListCloner.cloneBeans(this.segmentList);
			// The null check keeps a null delivery fee model as null, rather than calling clone on
			// it.
			if (this.deliveryFeeInfoModel != null)
				response.deliveryFeeInfoModel = this.deliveryFeeInfoModel.clone();
			// This is the last step. If an earlier step throws, orderInvoiceInfoModel remains the
			// original's reference.
			if (this.orderInvoiceInfoModel != null)
				response.orderInvoiceInfoModel = this.orderInvoiceInfoModel.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		// Returned even when a nested copy failed, provided super.clone succeeded.
		return response;
	}
	
}
