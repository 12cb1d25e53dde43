/*
 * Describes one invoice delivery option for service code 15020102: code, name, hotel description,
 * fee, post type, payment type and an enabled marker. The fee is a PriceType object and the only
 * field not required. postType and postPayType hold numeric codes whose meanings are listed in
 * their format strings, 0 to 2 and 0 to 4. clone returns the super.clone() copy with no fields
 * replaced.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 發票配送方式信息
 * 服務編碼：15020102
 *
 */
public class HotelInvoiceDeliveryModeInformationModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 配送代码
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int4, index=0, length=0, require=true, format="")
	public int iD = 0;
	
	/**
	 * 配送名称
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=1, length=0, require=true, format="")
	public String name = "";
	
	/**
	 * 酒店配送方式描述
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=2, length=0, require=true, format="")
	public String hotelDescription = "";
	
	/**
	 * 配送费用
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Price, index=3, length=0, require=false, format="")
	public PriceType value = new PriceType();
	
	/**
	 * 邮局代码：0=平邮;1=EMS ;2=顺丰
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=4, length=0, require=true, format="0=平邮;1=EMS ;2=顺丰")
	public int postType = 0;
	
	/**
	 * 邮寄费用付款方式：0=免费;1=收费;2=积分;3=到付;4=捆绑
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=5, length=0, require=true, format="0=免费;1=收费;2=积分;3=到付;4=捆绑")
	public int postPayType = 0;
	
	/**
	 * 是否可用
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int4, index=6, length=0, require=true, format="")
	public int enabled = 0;
	
	/**
	 * DefaultConstructor
	 */
	public HotelInvoiceDeliveryModeInformationModel() {
		super();
		// Uses the same service code, 15020102, as the invoice type and limit models.
		realServiceCode = "15020102";
	}
	
	@Override
	public HotelInvoiceDeliveryModeInformationModel clone() {
		HotelInvoiceDeliveryModeInformationModel o = null;
		try{
			// No field is replaced after this call, so the result is exactly what super.clone()
			// returns.
			o = (HotelInvoiceDeliveryModeInformationModel)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// Null is returned only if super.clone() throws, after the exception is logged.
		return o;
	}
}
