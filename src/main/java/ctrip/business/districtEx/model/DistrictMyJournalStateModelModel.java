/*
 * Holds a small status snapshot for one journal: its id and four counters, all Int32 fields at
 * indexes 0 to 4. The constructor fixes realServiceCode and clone returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The five fields reuse names from DistrictMyJournalItemModel at other indexes, for example
 * loveCount is 1 here and 5 there, so values must be matched by name when one is applied to the
 * other. daysCount and picCount have width 4 while the other three have 10.
 */
public class DistrictMyJournalStateModelModel extends CtripBusinessBean implements Cloneable{
	//游记ID
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journalId = 0;
	//喜欢数
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int loveCount = 0;
	//评论数
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;
	//游玩天数
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int daysCount = 0;
	//图片数量
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int picCount = 0;
	//构造方法。  传入服务码
	public DistrictMyJournalStateModelModel(){
		super();
		realServiceCode = "22007301";
	}
	
	@Override
	public DistrictMyJournalStateModelModel clone() {
		DistrictMyJournalStateModelModel cloneObj = null;
		try {
			cloneObj = (DistrictMyJournalStateModelModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
