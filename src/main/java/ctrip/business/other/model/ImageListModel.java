/*
 * Carries one numbered image as raw bytes: an Int4 sequence index and a ByteArray field that stays
 * null until filled, whose format text names Base64 or a binary stream. Clone makes a field copy,
 * and if copying fails it logs the error and returns null.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 图片列表
 */
public class ImageListModel extends CtripBusinessBean implements Cloneable{
 
	public ImageListModel() {
 		realServiceCode="95008801";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public ImageListModel clone() {
 		ImageListModel out = null;
 		try {
 			out = (ImageListModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 *序号
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int index  = 0;
	
	/**
	 *Base64或二进制流
 	 */
	@SerializeField(format = "Base64或二进制流", index = 1, length = 0, require = true, serverType = "", type = SerializeType.ByteArray)
	public byte[] image  = null;

}
