/*
 * Describes one message record as five annotated fields: a resource type and id, a read flag, a
 * publish time and a text body, at indexes 0 to 4. The constructor fixes realServiceCode, and
 * clone makes a copy and returns null if copying fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * resourseType is a plain int with no range check, so a code outside those listed in its comment
 * is still kept and serialized as given. publishTime is a String, not a date object, sized to the
 * 14 characters of yyyyMMddHHmmss.
 */
public class DistrictMyInfoItemModel extends CtripBusinessBean implements Cloneable{
	//资源类型:1.消息2.点评3.游记
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourseType = 0;
	//资源ID
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourseId = 0;
	//是否阅读    描述：true:已读false:未读
	@SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isReading = false;
	//发布时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String publishTime = "";
	//消息内容    描述：Info消息内容
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";
	//构造方法。  传入服务码
	public DistrictMyInfoItemModel(){
		super();
		realServiceCode = "22005701";
	}
	
	@Override
	public DistrictMyInfoItemModel clone() {
		DistrictMyInfoItemModel cloneObj = null;
		try {
			cloneObj = (DistrictMyInfoItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
