/*
 * Carries a batch image upload made of a user id, a session id, an encrypted token and a list of
 * image models. The two fixed-width fields use Default type with length 20, while the session id
 * is Dynamic with length 0. The constructor sets the service code shared with
 * UploadImagesResponse, and clone copies the image list through BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.ImageListModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
  *上传图片
  *
  */
public class UploadImagesRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Default type with an annotated length of 20; encryptedToken uses the same settings.
     */
    @SerializeField(format = "", index = 0, length = 20, require = true, serverType = "String", type = SerializeType.Default)
    public String userId = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String sessionID = "";

    @SerializeField(format = "", index = 2, length = 20, require = true, serverType = "String", type = SerializeType.Default)
    public String encryptedToken = "";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "ImageList", type = SerializeType.List)
    public ArrayList<ImageListModel> imageList = new ArrayList<ImageListModel>();
	
	public UploadImagesRequest() {
		realServiceCode = "95008801";
	}
	
	@Override
	public UploadImagesRequest clone() {
		UploadImagesRequest cloneObj=null;
		try {
            cloneObj=(UploadImagesRequest) super.clone();
            // The Strings can stay shared, but the list is replaced with the one BeanListCloner
            // returns; if that throws, the half-made copy is still returned after logging.
            cloneObj.imageList=BeanListCloner.cloneBeans(imageList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
