/*
 * Holds the price breakdown for one passenger type: whether child pricing was applied, the
 * standard price, the discounted price, the discount rate as a one-decimal string, the fuel charge
 * and the airport tax. Every field is optional. clone() returns the superclass copy, or null on
 * failure.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 价格详细信息
 *
 */
public class FlightPriceDetailInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightPriceDetailInformationModel(){
		// Shares this service code with FlightOrderTempInformationModel and
		// FlightPassengerSettingModel.
		realServiceCode = "13001601";
	}

	/**
	 * 乘机人类型
	 */
	@SerializeField(format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index=0, length=0, require=false, serverType="BasicPassengerType", type=SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	/**
	 * 是否申请儿童价
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Boolean)
	public boolean isApplyChild = false;

	/**
	 * 标准价格
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Price)
	public PriceType standPrice = new PriceType();

	/**
	 * 折扣率后的价格
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Price)
	public PriceType price = new PriceType();

	/**
	 * 折扣率
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Decimal1)
	public String discount = "";

	/**
	 * 燃油税
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Price)
	public PriceType fuelCharge = new PriceType();

	/**
	 * 机建税
	 */
	@SerializeField(format="", index=6, length=0, require=false, serverType="", type=SerializeType.Price)
	public PriceType tax = new PriceType();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightPriceDetailInformationModel clone(){
		FlightPriceDetailInformationModel model = null;

		try{
			// The whole copy comes from super.clone(); no field is replaced afterward.
			model = (FlightPriceDetailInformationModel)super.clone();
		}catch(Exception e){
			// The error is logged rather than rethrown, leaving model null for the caller.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
