/*
 * Pairs an optional numeric image id with a required image URL as a serializable bean. clone()
 * returns a copy, or logs the exception and returns null if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 图片的信息*/
public class ImageInfoModel extends CtripBusinessBean implements Cloneable{
	public ImageInfoModel() {
		realServiceCode = "30300601";
	}

	@Override
	public ImageInfoModel clone() {
		ImageInfoModel _imageInfoModel = null;
		try {
			_imageInfoModel = (ImageInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _imageInfoModel;
	}
	
	/***图片ID*/
	@SerializeField(type = SerializeType.Int20, index = 0, serverType = "", length = 0, format = "", require = false)
	public long imageId = 0L;
	/***图片URL路径*/
	@SerializeField(type = SerializeType.Dynamic, index = 1, serverType = "", length = 0, format = "", require = true)
	public String imageUrl = "";
}
