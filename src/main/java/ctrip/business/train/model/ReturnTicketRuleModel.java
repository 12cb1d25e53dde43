/*
 * Refund rule bean with a fee percentage held as a String and a lowest fee held as a PriceType,
 * both optional Decimal fields of length 16. ReturnTicketInfoModel holds one and calls this clone
 * when it is cloned.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退票规则
 */
public class ReturnTicketRuleModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 退票规则
	 */
	public ReturnTicketRuleModel() {
		realServiceCode = "25101101";
	}

	@Override
	public ReturnTicketRuleModel clone() {
		ReturnTicketRuleModel newModel = null;

		try {
			// No field is replaced after super.clone, so lowestFee in the copy is whatever
			// super.clone gives; on failure null is returned after logging.
			newModel = (ReturnTicketRuleModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 手续费百分率
	 */
	@SerializeField(index = 0, length = 16, require = false, type = SerializeType.Decimal)
	public String feePercentage = "";

	/**
	 * 最低手续费
	 */
	@SerializeField(index = 1, length = 16, require = false, type = SerializeType.Decimal)
	public PriceType lowestFee = new PriceType();

};
