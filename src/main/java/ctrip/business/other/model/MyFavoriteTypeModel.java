/*
 * Carries the total number of favorites as one Int10 count. It shares a service code with the
 * non-order request, whose flag value 1 selects favorites. Clone is a field copy that logs and
 * returns null on failure.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 收藏类型
 */
public class MyFavoriteTypeModel extends CtripBusinessBean implements Cloneable{
 
	public MyFavoriteTypeModel() {
 		realServiceCode="95007301";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyFavoriteTypeModel clone() {
 		MyFavoriteTypeModel out = null;
 		try {
 			out = (MyFavoriteTypeModel) super.clone();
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
