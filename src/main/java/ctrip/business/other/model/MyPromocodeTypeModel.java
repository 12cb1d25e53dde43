/*
 * Holds a total count for promo codes in one Int10 field. It has the same shape as the favorite
 * and invoice count models and shares the service code of the non-order request. Clone yields a
 * field copy, or null on failure.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * promocode数组信息
 */
public class MyPromocodeTypeModel extends CtripBusinessBean implements Cloneable{
 
	public MyPromocodeTypeModel() {
 		realServiceCode="95007301";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyPromocodeTypeModel clone() {
 		MyPromocodeTypeModel out = null;
 		try {
 			out = (MyPromocodeTypeModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 总数
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int totalCount  = 0;

}
