/*
 * Carries the data for paying again from the order detail page: a repay type code, external, bill
 * and check numbers, an amount and a time. The fields use SerializeField indices 0 to 5. clone
 * returns a copy, or null after logging if super.clone throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单详情页再支付信息
 */
public class FlightRePayInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Sets the same realServiceCode as FlightRebookInformationModel.
	 */
	public FlightRePayInfoInOrderDetailModel()
	{
		realServiceCode="10200301";
	}

	@Override
	public FlightRePayInfoInOrderDetailModel clone() {
		FlightRePayInfoInOrderDetailModel o = null;
		try {
			o = (FlightRePayInfoInOrderDetailModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	/**
	 * Codes 1 to 4 are listed. Code 3 is described as also covering continued payment (code 1).
	 */
	@SerializeField(format = "1=继续支付;2=补扣款;3=可修改支付方式（包含了可继续支付）;4=未提交订单继续支付", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=0,
			serverType="")
	public int repayType = 0;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=1,
			serverType="")
	public String externalNo = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=2,
			serverType="")
	public String billNo = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = false,
			index=3,
			serverType="")
	public PriceType amount = new PriceType();
	
	/**
	 * Int20 maps to a Java long here, not an int. It is 0 when unset.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int20, 
			require = false,
			index=4,
			serverType="")
	public long rePayTime = 0;
	
	/**
	 * A Dynamic string at the last index, 5. It starts empty.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=5,
			serverType="")
	public String checkNo = "";

}
