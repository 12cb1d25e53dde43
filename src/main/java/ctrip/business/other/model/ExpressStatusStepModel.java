/*
 * Holds one step of an express delivery's progress: a detail text and a time string. Each is a
 * required field, serialized in index order, the first as a Dynamic string and the second as a
 * DateTime. Copies are made through clone, which logs any failure and then yields null.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 快递状态
 */
public class ExpressStatusStepModel extends CtripBusinessBean implements Cloneable{
 
	public ExpressStatusStepModel() {
 		// Uses the same service code as OrderExpressInformationModel.
 		realServiceCode="95007001";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public ExpressStatusStepModel clone() {
 		ExpressStatusStepModel out = null;
 		try {
 			out = (ExpressStatusStepModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 快递状态详情描述
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String stepStatusDetail  = "";
	
	/**
	 * 运输状态描述时间
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String stepStatusTime  = "";

}
