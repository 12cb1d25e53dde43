/*
 * Carries a ticket change application. It holds the order id in both int and long form, a list of
 * change entries, a contact block, and three PriceType amounts for the new price, the difference
 * and the fee. It also holds check number, PNR and extension strings. SerializeField indices run 0
 * through 11. submitType's format gives 0 for a self-service change and 1 for a change caused by a
 * flight change, and flag's format gives 1 for a completed PATA check. clone reassigns the list
 * and the contact model after the shallow copy. The three PriceType fields are not reassigned, so
 * the original and the copy hold the same PriceType objects.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.TicketChangeInfoModel;
import ctrip.business.flight.model.TicketContactInfoModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 改签申请 请求消息
 *
 */
public class FlightTicketChangeRequest extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 改签申请类型
	*/
	@SerializeField(format="0 = 自主改签;1 = 航变改签 ", index=0, length=0, require=true, serverType="",type=SerializeType.Int4)
	public int submitType = 0;
	
	/**
	 * 机票订单ID
	*/
	@SerializeField(format="", index=1, length=10, require=true, serverType="Int32",type=SerializeType.Default)
	public int orderId = 0;
	
	/**
	 * 机票订单ID长整型
	*/
	@SerializeField(format="", index=2, length=0, require=true, serverType="",type=SerializeType.Int20)
	public long longOrderId = 0;
	
	/**
	 * 改签信息
	*/
	@SerializeField(format="", index=3, length=0, require=true, serverType="TicketChangeInfo",type=SerializeType.List)
	public ArrayList<TicketChangeInfoModel> flightTicketChangeInfoList = new ArrayList<TicketChangeInfoModel>();
	
	/**
	 * 联系人信息
	*/
	@SerializeField(format="", index=4, length=0, require=true, serverType="TicketContactInfo",type=SerializeType.Class)
	public TicketContactInfoModel ticketContactInfoModel = new TicketContactInfoModel();
	
	/**
	 * 完成pata检查（改签二期）
	*/
	@SerializeField(format="1=完成PATA检查（改签二期）", index=5, length=10, require=false, serverType="Int32",type=SerializeType.Default)
	public int flag = 0;
	
	/**
	 * 改签后的价格
	*/
	@SerializeField(format="", index=6, length=0, require=true, serverType="",type=SerializeType.Price)
	public PriceType price = new PriceType();
	
	/**
	 * 差价
	*/
	@SerializeField(format="", index=7, length=0, require=true, serverType="",type=SerializeType.Price)
	public PriceType priceDifferential = new PriceType();
	
	/**
	 * 改签手续费
	*/
	@SerializeField(format="", index=8, length=0, require=true, serverType="",type=SerializeType.Price)
	public PriceType serviceFee = new PriceType();
	
	/**
	 * 检票号
	*/
	@SerializeField(format="", index=9, length=0, require=true, serverType="",type=SerializeType.Dynamic)
	public String checkNo = "";
	
	/**
	 * PNR
	*/
	@SerializeField(format="", index=10, length=0, require=false, serverType="",type=SerializeType.Dynamic)
	public String pNR = "";
	
	/**
	 * 参数1 扩展
	*/
	@SerializeField(format="", index=11, length=0, require=false, serverType="String",type=SerializeType.Dynamic)
	public String extension = "";
	
	/**
	 * All defaults come from the field initializers. Only realServiceCode is set here.
	 */
	public FlightTicketChangeRequest()
	{
		// The same code is set by FlightTicketChangeResponse.
		realServiceCode = "10400801";
	}
	
	@Override
	public FlightTicketChangeRequest clone() {
		// Stays null only if super.clone throws. If the list or contact step throws, the copy is
		// returned with whatever fields were already replaced.
		FlightTicketChangeRequest response = null;
		try {
			response = (FlightTicketChangeRequest)super.clone();
			// Object.clone left this field pointing at the original's list, so it is reassigned
			// from BeanListCloner.cloneBeans.
			response.flightTicketChangeInfoList = BeanListCloner.cloneBeans(this.flightTicketChangeInfoList);
			// A null contact model is kept as null in the copy, because super.clone already copied
			// that null.
			if (this.ticketContactInfoModel != null)
				response.ticketContactInfoModel = this.ticketContactInfoModel.clone();
		}
		catch (Exception e)
		{
			// Logged only. The method still returns response.
			ExceptionLogger.logException("Exception", e);
		}
		return response;
	}
	
}
