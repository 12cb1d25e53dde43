/*
 * Card-number range entry that ties a payment-way ID to a start and an end number, all required
 * strings. Because the bounds are strings, plain string comparison puts "9" after "10". Card
 * numbers of differing length therefore need numeric or padded comparison against these bounds.
 * clone returns a copy or null after logging.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 卡号段实体
 * 
 */
public class CardNumSegmentEntityModel extends CtripBusinessBean implements Cloneable
{
	public CardNumSegmentEntityModel()
	{
		this.realServiceCode = "31000101";
	}

	/**
	 * 卡支付方式唯一ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cNPayMentWayID = "";

	/**
	 * 起始号码
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String startNumber = "";

	/**
	 * 结束号码
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String endNumber = "";

	@Override
	public CardNumSegmentEntityModel clone()
	{
		CardNumSegmentEntityModel newObj = null;
		try
		{
			newObj = (CardNumSegmentEntityModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			// A failed copy yields null for the caller rather than an exception.
			newObj = null;
		}
		return newObj;
	}
}
