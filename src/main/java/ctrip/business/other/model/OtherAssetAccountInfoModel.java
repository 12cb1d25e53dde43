package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 资产账户信息
 */
public class OtherAssetAccountInfoModel extends CtripBusinessBean implements Cloneable{
	/**
	 * //机票账户
	 * machine="" length="0" index="0" desc="" require="true"
	 * 后端：Decimal 客户端：Price
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType="Decimal",type = SerializeType.Price)
	public PriceType travelTicketAmount = new PriceType();
	/**
	 * //礼券账户
	 * machine="" length="0" index="1" desc="" require="true"
	 * 后端：Decimal 客户端：Price
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType="Decimal",type = SerializeType.Price)
	public PriceType couponAmount = new PriceType();
	/**
	 * //现金账户
	 * machine="" length="0" index="2" desc="" require="true"
	 * 后端：Decimal 客户端：Price
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType="Decimal",type = SerializeType.Price)
	public PriceType cashAmount = new PriceType();
	/**
	 * //体验币
	 * machine="" length="0" index="3" desc="" require="true"
	 * 后端：Int32 客户端：Int10
	 */
	@SerializeField(format = "", index = 3,length = 0,require = true, serverType="Int32",type = SerializeType.Int10)	
	public int experienceAmount = 0;
	/**
	 * //商户账户
	 * machine="" length="0" index="4" desc="" require="true"
	 * 后端： 客户端：Price
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType="", type = SerializeType.Price)
	public PriceType merchantBalance = new PriceType();
	

	@Override
	public OtherAssetAccountInfoModel clone(){
		OtherAssetAccountInfoModel other = null;
		try{
			Object tempObject = super.clone();
			other = (OtherAssetAccountInfoModel)tempObject;
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		
		return other;
	}
	/**
	 * The constructor sets the service code for asset accounts.
	 */
	public OtherAssetAccountInfoModel(){
		this.realServiceCode = "95003801";
	}
}
