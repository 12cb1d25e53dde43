/*
 * Describes one advertisement: the nested business and page context it belongs to, a numeric ad
 * number, an image address and a target address, serialized at indexes 0 to 3. Cloning also clones
 * the nested GlobalBusinessInformationModel, so the copy can be edited without touching the
 * original's context.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 广告列表
 */
public class GlobalADInformationModel extends CtripBusinessBean implements Cloneable{
 
	public GlobalADInformationModel() {
 		realServiceCode="95006101";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public GlobalADInformationModel clone() {
 		GlobalADInformationModel out = null;
 		try {
 			out = (GlobalADInformationModel) super.clone();
 			// super.clone() copies only the reference, so the nested model is cloned separately.
 			// The null check skips this step when the field, declared as a NullableClass, has been
 			// set to null.
 			if (globalBusinessInfoModel!= null) {out.globalBusinessInfoModel=globalBusinessInfoModel.clone();}
 		} catch (Exception e) {
 			// Any failure here is only logged and never rethrown to the caller.
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 广告展示相对应的业务信息
 	 */
	@SerializeField(index = 0, length = 0, require = true, serverType = "GlobalBusinessInformation", type = SerializeType.NullableClass)
	public GlobalBusinessInformationModel globalBusinessInfoModel = new GlobalBusinessInformationModel();
	
	/**
	 * AD编号
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int4)
	public int aDNumber  = 0;
	
	/**
	 * 图片地址
 	 */
	@SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic)
	public String imageUrl  = "";
	
	/**
	 * 跳转链接地址
 	 */
	@SerializeField(index = 3, length = 0, require = true, type = SerializeType.Dynamic)
	public String actionUrl  = "";

}
