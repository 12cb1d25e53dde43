/*
 * Response bean for the order reminder call, holding a success flag and an optional list of
 * messages. It carries service code 15003401, like ReminderOrderRequest.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class ReminderOrderResponse extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Per the format text, true means success and false means failure; it starts false.
	 */
	@SerializeField(index = 0, format = "True = 成功;False = 失败", length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean result = false;
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "BasicMessageInformation", type = SerializeType.List)
	public ArrayList<BasicMessageInformationModel> reminderMessageList = new ArrayList();

	public ReminderOrderResponse() {
		this.realServiceCode = "15003401";
	}

	/**
	 * The message list is replaced with the result of BeanListCloner.cloneBeans instead of keeping
	 * this response's list reference; a logged failure yields null or a partly copied bean.
	 */
	public ReminderOrderResponse clone() {
		Object bean = null;
		try {
			bean = super.clone();
			((ReminderOrderResponse) bean).reminderMessageList = BeanListCloner
					.cloneBeans(this.reminderMessageList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ((ReminderOrderResponse) bean);
	}
}
