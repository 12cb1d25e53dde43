/*
 * Holds the reply to a multiple contact validation: an optional message, and a required list with
 * one validation result per contact. It shares its service code with
 * TrainMultipleValidateContactRequest. clone copies the object shallowly and then reassigns the
 * results list, so the copy does not keep the original ArrayList.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainMultipleValidateContactResponse extends CtripBusinessBean implements Cloneable {

	public TrainMultipleValidateContactResponse() {
		super();
		realServiceCode = "25101501";
	}
	
	/**
	 * The message.
	 * 提示信息。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = false, serverType = "",
	type = SerializeType.Dynamic)
	public String message = "";

	/**
	 * Validation results for each contact.
	 * 每个联系人的验证结果。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "TrainValidateContactResult",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainValidateContactResultModel> trainValidateContactList = new ArrayList<ctrip.business.train.model.TrainValidateContactResultModel>();

	/**
	 * The message is an immutable String and needs no extra work; only the results list is
	 * reassigned.
	 */
	@Override
	public TrainMultipleValidateContactResponse clone() {
		TrainMultipleValidateContactResponse ret = null;
		try {
			ret = (TrainMultipleValidateContactResponse) super.clone();
			// Without this, both objects would share one results list.
			ret.trainValidateContactList = BeanListCloner
					.cloneBeans(trainValidateContactList);
		} catch (Exception e) {
            // On a list copy failure, ret is returned still sharing the original results list.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
