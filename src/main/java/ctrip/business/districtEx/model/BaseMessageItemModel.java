/*
 * Carries a user's contact and identity details: nickname, phone, certificate type and number, and
 * the id of an uploaded certificate image, tagged for serialization at indexes 0 to 4.
 * certificateType takes length 4 while certificateImgId takes 10.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BaseMessageItemModel extends CtripBusinessBean implements Cloneable {
	public BaseMessageItemModel() {
		// Assigns the inherited realServiceCode with this model's own string.
		realServiceCode = "22011101";
	}

		/**
	 * 用户昵称
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String nickName = "";
	/**
	 * 联系电话
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telePhone = "";
	/**
	 * 证件类型
	 */
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int certificateType = 0;
	/**
	 * 证件号码
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String certificateNumber = "";
	/**
	 * 证件图片编号（上传图片后返回的Id）
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int certificateImgId = 0;


	@Override
	public BaseMessageItemModel clone() {
		BaseMessageItemModel cloneObj = null;
		try {
			// Every field is an int or a String, so the result of super.clone needs no further
			// steps; an exception is logged and null is returned.
			cloneObj = (BaseMessageItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
