/*
 * Holds a small order's int status and id, both serialized as Int10, and a PriceType amount
 * serialized as Decimal with length 16, all optional. The clone method returns a typed copy, or
 * null if super.clone() throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 小订单相关信息
 * @className TinyOrderInfoModel 
 */
public class TinyOrderInfoModel extends CtripBusinessBean implements Cloneable{
	public TinyOrderInfoModel()
	{
		super();
		// Set after the superclass constructor so this fixed code is the one each instance keeps.
		this.realServiceCode = "10401001";
	}
	/*小订单状态*/
	@SerializeField(index=0,length=0,type=SerializeType.Int10,require=false,format="")
	public int orderType = 0;
	/*小订单号*/
	@SerializeField(index=1,length=0,type=SerializeType.Int10,require=false,format="")
	public int orderId = 0;
	/*小订单返现总金额*/
	@SerializeField(index=2,length=16,type=SerializeType.Decimal,require=false)
	public PriceType orderAmount = new PriceType();
	@Override
	public TinyOrderInfoModel clone(){
		TinyOrderInfoModel temp = null;
		try {
			temp = (TinyOrderInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e );
		}
		return temp;
	}
}
