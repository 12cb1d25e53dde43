/*
 * Describes one image result by its sequence index, image ID and full image address. Unlike most
 * strings in these models, the two strings use the Default type with declared lengths of 50 and
 * 200. Cloning is a plain field copy that logs and returns null on failure.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 图片列表
 */
public class ImageResultListModel extends CtripBusinessBean implements Cloneable{
 
	public ImageResultListModel() {
 		// Uses the same service code as ImageListModel.
 		realServiceCode="95008801";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public ImageResultListModel clone() {
 		ImageResultListModel out = null;
 		try {
 			out = (ImageResultListModel) super.clone();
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
	 *图片ID
 	 */
	@SerializeField(format = "", index = 1, length = 50, require = true, serverType = "String", type = SerializeType.Default)
	public String imageID  = "";
	
	/**
	 *完整的图片地址
 	 */
	@SerializeField(format = "", index = 2, length = 200, require = true, serverType = "String", type = SerializeType.Default)
	public String imageURL  = "";

}
