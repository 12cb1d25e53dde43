/*
 * Describes one online payment option: a payment type enum, a card-selection id and a flag.
 * payType starts as PrePayTypeEnum.NULL, so an unset item is distinct from cash, credit card or
 * third-party payment, whose codes 1, 2 and 4 appear in its format string. clone is a plain
 * inherited copy.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PrePayTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @brief 航班在线支付类型描述
 */
public class FlightOnlyPaymentItemModel extends CtripBusinessBean implements
		Cloneable {
	public FlightOnlyPaymentItemModel(){
		realServiceCode = "11000301" ;
	}
			
	/**
	 * @brief 支付类型
	 */
	@SerializeField(format="CASH=1=现金;CCARD=2=信用卡;ThirdPay=4=第三方支付", index = 0, length = 0, require = false, serverType = "PrePayType", type = SerializeType.Enum)
	public PrePayTypeEnum payType = PrePayTypeEnum.NULL;

	/**
	 * @brief 卡选择Id
	 */
	@SerializeField(format="", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cardTypeId = 0;

	/**
	 * @brief 标志（0:无二级）
	 */
	@SerializeField(format="", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * The two ints and the enum reference need no deep copy, because enum constants are shared
	 * singletons. On failure the method logs and returns null.
	 */
	@Override
	public FlightOnlyPaymentItemModel clone() {
		FlightOnlyPaymentItemModel newModel = null;

		try {
			newModel = (FlightOnlyPaymentItemModel) super.clone();
		} catch (Exception Ex) {
			ExceptionLogger.logException("Exception", Ex);
		}
		return newModel;
	}
}
