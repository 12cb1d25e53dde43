/*
 * Holds the reply to an icon upload: a result code, a message and a list of BasicItemSettingModel
 * entries for the user's icons. Its service code matches UserIconUploadRequest, and clone copies
 * the list through BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
  *用户头像上传
  *
  */
public class UserIconUploadResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * Every field in this class is required; this list starts empty, not null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
    public ArrayList<BasicItemSettingModel> userIconList = new ArrayList<BasicItemSettingModel>();
	
	public UserIconUploadResponse() {
		realServiceCode = "95003901";
	}
	
	@Override
	public UserIconUploadResponse clone() {
		UserIconUploadResponse cloneObj=null;
		try {
            cloneObj=(UserIconUploadResponse) super.clone();
            // If cloneBeans throws, the logged exception leaves the clone holding the original
            // list reference from the shallow copy.
            cloneObj.userIconList=BeanListCloner.cloneBeans(userIconList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return cloneObj;
	}
}
