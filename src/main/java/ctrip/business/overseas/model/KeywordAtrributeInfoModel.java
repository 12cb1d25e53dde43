/*
 * Holds one keyword attribute as three optional strings, the keyword, its English form and a
 * value, serialized in that index order and copied by a clone based on super.clone().
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class KeywordAtrributeInfoModel extends CtripBusinessBean implements Cloneable{
	public KeywordAtrributeInfoModel() {
		this.realServiceCode = "17000701";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keyword = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keywordEn = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keyvalue = "";
	
	/**
	 * Only String fields, so super.clone() is the full copy; KeywordInfoModel.clone() calls this
	 * for its nested attribute, and a failure here hands it null.
	 */
	@Override
	public KeywordAtrributeInfoModel clone(){
		KeywordAtrributeInfoModel ret = null;
		try {
			ret = (KeywordAtrributeInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
}
