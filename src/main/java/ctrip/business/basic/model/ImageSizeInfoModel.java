/*
 * Holds an image's height and width as two required Int4 fields. clone() returns a copy, or logs
 * the exception and returns null if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**<br> 图片大小*/
public class ImageSizeInfoModel extends CtripBusinessBean implements Cloneable{
	public ImageSizeInfoModel() {
		realServiceCode = "30300403";
	}

	@Override
	public ImageSizeInfoModel clone() {
		ImageSizeInfoModel _imageSizeInfoModel = null;
		try {
			_imageSizeInfoModel = (ImageSizeInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _imageSizeInfoModel;
	}
	
	/***图片高度*/
	@SerializeField(type = SerializeType.Int4, index = 0, serverType = "", length = 0, format = "", require = true)
	public int height = 0;
	/***图片宽度*/
	@SerializeField(type = SerializeType.Int4, index = 1, serverType = "", length = 0, format = "", require = true)
	public int width = 0;
}
