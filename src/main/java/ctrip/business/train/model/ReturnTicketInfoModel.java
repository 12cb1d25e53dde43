/*
 * Ticket refund result bean: an int result flag, error text, tips, a refund failure tip and a
 * ReturnTicketRuleModel rule sent as NullableClass with server type ReturnTicketRule. Its clone
 * copies itself with super.clone and then clones the rule, so the copy holds its own
 * ReturnTicketRuleModel.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 退票信息
 */
public class ReturnTicketInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 退票信息
	 */
	public ReturnTicketInfoModel() {
		realServiceCode = "25101101";
	}

	@Override
	public ReturnTicketInfoModel clone() {
		ReturnTicketInfoModel newModel = null;

		try {
			newModel = (ReturnTicketInfoModel) super.clone();
			// The rule field is public and sent as NullableClass, so it may be null; skipping the
			// call then avoids a NullPointerException. If ruleModel.clone fails, it returns null,
			// which becomes the copy's rule.
			if (ruleModel != null)
				newModel.ruleModel = ruleModel.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 退票结果标识
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int uIFlag = 0;

	/**
	 * 错误信息
	 */
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String errMsg = "";

	/**
	 * tips
	 */
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String tips = "";

	/**
	 * 退票失败提示
	 */
	@SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
	public String onlineErrorTips = "";

	/**
	 * 退票规则
	 */
	@SerializeField(index = 4, length = 0, require = false, serverType = "ReturnTicketRule", type = SerializeType.NullableClass)
	public ReturnTicketRuleModel ruleModel = new ReturnTicketRuleModel();

};
