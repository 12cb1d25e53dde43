/*
 * Holds one question's id and score as two optional Int32 values of length 10, serialized at index
 * 0 and 1. The constructor stores a service code, and clone makes a plain field copy, returning
 * null after logging if it fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 问题结构
 */
public class QuestionModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 问题ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",  type = SerializeType.Default)
	public int questionID = 0;
	
	/**
	 * 问题分值
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",  type = SerializeType.Default)
	public int grade = 0;
	
	
	public QuestionModel() {
		realServiceCode = "20103701";
	}

	@Override
	public QuestionModel clone() {
		QuestionModel model = null;
		try {
			model = (QuestionModel) super.clone();
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return model;
	}

}
