/*
 * Prices for one passenger type on a flight: list price, sale price, fuel charge and tax as
 * PriceType values, plus a discount and a child-ticket flag. passengerType starts at
 * BasicPassengerTypeEnum.NULL, and its format string gives adult 1, child 2 and baby 3. discount
 * is a String that is serialized as Decimal1. Each price field starts as a new PriceType.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 乘客航班价格信息
 */
public class FlightPriceInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightPriceInformationModel() {
		realServiceCode = "11000802";
	}
	
	/**
	 * @brief 乘客类型
	 */
	@SerializeField(format="Adult=1=成人;Child=2=儿童;Baby=3=婴儿", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * @brief 是否儿童票
	 */
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Boolean)
	public boolean isApplyChild = false;
	
	/**
	 * @brief 牌价
	 */
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Price)
	public PriceType standPrice = new PriceType();
	
	/**
	 * @brief 销售价格
	 */
	@SerializeField(index = 3, length = 0, require = false, type = SerializeType.Price)
	public PriceType price = new PriceType();
	
	/**
	 * @brief 折扣
	 */
	@SerializeField(index = 4, length = 0, require = false, type = SerializeType.Decimal1)
	public String discount = "";
	
	/**
	 * @brief 燃油费
	 */
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.Price)
	public PriceType fuelCharge = new PriceType();
	
	/**
	 * @brief 税金
	 */
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Price)
	public PriceType tax = new PriceType();
	
	/**
	 * Only super.clone is called, and the four PriceType fields are not re-cloned here. Whether
	 * the copy and the original share them depends on CtripBusinessBean's clone, unlike the list
	 * fields that FlightPolicyInformationModel replaces explicitly.
	 */
	@Override
	public FlightPriceInformationModel clone() {
		
		FlightPriceInformationModel newModel = null;
		
		try {
			newModel = (FlightPriceInformationModel)super.clone();
		} catch (Exception Ex) {
			// Failure is logged and swallowed, so null is returned to the caller.
			ExceptionLogger.logException("Exception", Ex);
		}
		
		return newModel;
	}

}
