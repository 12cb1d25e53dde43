/*
 * Holds the main figures of one flight order as public fields: order id, user grade, total price,
 * delivery and payment method, a same-day print flag, an instant rebate and travel money. Each
 * field carries a SerializeField annotation numbering it by index and giving its server type,
 * length and whether it is required. The constructor fixes the inherited realServiceCode, and
 * clone returns a copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：订单主要信息数据对象  */ 
public class OrderInfoModel  extends CtripBusinessBean implements Cloneable
{ 
	public OrderInfoModel()
	{
		super();
		// Every instance starts with this code. PassengerInfoModel and PriceInfoModel in this
		// package set the same value.
		this.realServiceCode = "10401001";
	}
    		
	/** 
	 * 订单号 
	 */ 
	@SerializeField(index=0, length=10, require=false,serverType="Int32" , type=SerializeType.Default , format="")
	public int orderId = 0;
		
	/**
	 * Required, and declared as Int32 with length 4, while orderId is optional with length 10.
	 */
	@SerializeField(index=1, length=4, require=true,serverType="Int32" , type=SerializeType.Default , format="")
	public int userGrade = 0;
		
	/** 
	 * 订单总金额 
	 */ 
	@SerializeField(index=2, length=16, require=true,serverType="Decimal" , type=SerializeType.Default)
	public PriceType price = new PriceType();
		
	/** 
	 * 配送方式 
	 */ 
	@SerializeField(index=3, length=0, require=true,serverType="DeliveryType" , type=SerializeType.Enum , format="PJN=1=不邮寄;PJS=2=邮寄;SND=4=市内配送;GET=8=市内自取;AIR=16=机场自取;EMS=32=快递;CND=64=商旅送票信息")
	public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;
		
	/** 
	 * 支付方式 
	 */ 
	@SerializeField(index=4, length=0, require=true,serverType="PrePayType" , type=SerializeType.Enum , format="UnKnown =0=未知;CASH =1=现金 ;CCARD =2=信用卡 ;ThirdPay =4=第三方支付 ;TMPay =8=礼品卡支付 ")
	public PrePayTypeEnum payType = PrePayTypeEnum.NULL;
		
	/** 
	 * 当日打票标记 
	 */ 
	@SerializeField(index=5, length=1, require=true,serverType="Boolean" , type=SerializeType.Default)
	public boolean isTodayPrint = false;
		
	/** 
	 * 订单立返金额 
	 */ 
	@SerializeField(index=6, length=8, require=true,serverType="Decimal" , type=SerializeType.Default)
	public PriceType rebateAmount = new PriceType();
		
	/**
	 * Unlike the other price fields it names no serverType and uses SerializeType.Decimal
	 * directly, and it is optional.
	 */
	@SerializeField(index=7, length=10, require=false , type=SerializeType.Decimal)
	public PriceType travelMoney = new PriceType();
		
	@Override
	public OrderInfoModel clone() {
		OrderInfoModel _result = null;
		try {
			// The PriceType fields are not cloned one by one, so the copy holds whatever
			// super.clone() gave it.
			_result = (OrderInfoModel)super.clone();
		} catch (Exception e) {
			// The exception is logged and not rethrown, so the method then returns null and
			// callers must check for it.
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
