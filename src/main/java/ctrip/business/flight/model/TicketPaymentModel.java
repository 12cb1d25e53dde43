/*
 * Carries the fee breakdown for a ticket refund: an int refundType, five PriceType amounts and a
 * refundRemark string, all optional. cCardPayFee, refundFee and insuranceAmount are serialized as
 * Decimal with length 8 and format "#0.##", while totalPrice and otherFee use type Price with no
 * length or format. Each PriceType field starts as a new PriceType rather than null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 申请办理退票的费用信息
 * @className TicketPaymentModel 
 *
 */
public class TicketPaymentModel extends CtripBusinessBean implements Cloneable{
	
	public TicketPaymentModel(){
		super();
		// Shares this service code with TicketSpecialServiceModel.
		this.realServiceCode = "10400902";
	}
	
	/** 退票方式*/
	@SerializeField(index=0,length = 0,type = SerializeType.Int4,require = false,serverType = "",format = "")
	public int refundType = 0;
	
	/** 信用卡手续费*/
	@SerializeField(index=1,length = 8,type = SerializeType.Decimal,require = false,serverType ="decimal" ,format = "#0.##")
	public PriceType cCardPayFee = new PriceType();
	
	/** 总退款金额*/
	@SerializeField(index=2,length = 0,type = SerializeType.Price,require = false,serverType = "",format = "")
	public PriceType totalPrice = new PriceType();
	
	/** 其他费用*/
	@SerializeField(index=3,length = 0,type = SerializeType.Price,require = false,serverType = "",format = "")
	public PriceType otherFee = new PriceType();
	
	/** 退改签手续费*/
	@SerializeField(index=4,length = 8,type = SerializeType.Decimal,require = false,serverType ="decimal" ,format = "#0.##")
	public PriceType refundFee = new PriceType();
	
	/** 保险费用*/
	@SerializeField(index=5,length = 8,type = SerializeType.Decimal,require = false,serverType ="decimal" ,format = "#0.##")
	public PriceType insuranceAmount = new PriceType();
	
	/** 退款备注*/
	@SerializeField(index=6,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String refundRemark = "";

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public TicketPaymentModel clone() {
		TicketPaymentModel model = null;
		try
		{
		    model = (TicketPaymentModel)super.clone();
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		// Null if super.clone() threw; the exception is logged rather than propagated.
		return model;
	}
}
