/*
 * Holds the reply to a batch image upload: an overall result, an error code, an optional message
 * and a per-image result list. Its service code matches UploadImagesRequest. clone copies the
 * result list through BeanListCloner and shares the remaining immutable fields. The error code
 * defaults to 0, which is not among the codes its format lists.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.ImageResultListModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
  *上传图片
  *
  */
public class UploadImagesResponse extends CtripBusinessBean implements Cloneable {

    /**
     *0：成功;1：失败	@see SerializeField 
     */
    @SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int result = 0;

    /**
     *101：非法用户;102：图片大小超过限制（2M）;103：SessionID已过期;104：非法图片文件（JPG/BMP/GIF）	@see SerializeField 
     */
    @SerializeField(format = "101：非法用户;102：图片大小超过限制（2M）;103：SessionID已过期;104：非法图片文件（JPG/BMP/GIF）", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int errorCode = 0;

    /**
     * This is the only optional field, and it carries an annotated length of 100 under Default
     * type.
     */
    @SerializeField(format = "", index = 2, length = 100, require = false, serverType = "String", type = SerializeType.Default)
    public String resultMessage = "";

    /**
     * Required list that starts empty rather than null.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "ImageResultList", type = SerializeType.List)
    public ArrayList<ImageResultListModel> imageResultList = new ArrayList<ImageResultListModel>();
	
	public UploadImagesResponse() {
		realServiceCode = "95008801";
	}
	
	@Override
	public UploadImagesResponse clone() {
		UploadImagesResponse cloneObj=null;
		try {
            cloneObj=(UploadImagesResponse) super.clone();
            // If cloneBeans throws, the clone keeps the original list reference from the shallow
            // copy and is still returned.
            cloneObj.imageResultList=BeanListCloner.cloneBeans(imageResultList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
