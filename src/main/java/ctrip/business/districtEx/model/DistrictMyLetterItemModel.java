/*
 * Represents one letter record with an id, the string letterUser, a read flag, a publish time and
 * a title, annotated at indexes 0 to 4. The constructor fixes realServiceCode and clone returns a
 * copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 我的私信
 *
 */
public class DistrictMyLetterItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * letterId is a plain Int32 at index 0 with width 10; zero is its default, so a zero here
	 * cannot by itself tell an unset id from one set to zero.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int letterId = 0;
	/**
	 * letterUser is a Dynamic String with width 0, like the other free-text fields, and starts as
	 * an empty string rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String letterUser = "";
	//是否阅读    描述：true:已读false:未读
	@SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isReading = false;
	//发布时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String publishTime = "";
	//私有消息标题
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String letterTitle = "";
	//构造方法。  传入服务码
	public DistrictMyLetterItemModel(){
		super();
		realServiceCode = "22005501";
	}
	
	@Override
	public DistrictMyLetterItemModel clone() {
		DistrictMyLetterItemModel cloneObj = null;
		try {
			cloneObj = (DistrictMyLetterItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
