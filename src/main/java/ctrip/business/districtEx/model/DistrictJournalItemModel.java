/*
 * Carries one journal entry as plain public fields, each tagged with a SerializeField annotation
 * that gives its index, server type, width and, for dates and decimals, a format. The constructor
 * runs the superclass constructor and then fixes realServiceCode, and clone returns a
 * field-for-field copy or null on failure. No method reads or checks the fields, so any value is
 * kept as assigned, including a negative count.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Annotation indexes run from 0 to 21 in declaration order with no gaps or repeats, so a new field
 * would take index 22 to keep that sequence. Widths follow the server type: Int32 fields use 10 or
 * 4, the Boolean uses 1, Dynamic strings use 0, and both DateTime fields use 14, which is the
 * length of the pattern yyyyMMddHHmmss (4+2+2+2+2+2 = 14 characters).
 */
public class DistrictJournalItemModel extends CtripBusinessBean implements Cloneable{
	//游记ID
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journalId = 0;
	//游记标题
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String journalTitle = "";
	//封面图片
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = "";
	//所属Tag    描述：1:城市2:目的地
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int fromType = 0;
	//所属Tag    描述：1:城市2:目的地
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journalType = 0;
	//喜欢数
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int loveCount = 0;
	//评论数
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;
	//作者
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String authorName = "";
	//发布时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 8, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String publishTime = "";
	//最后更新时间,最后修改时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 9, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String lastUpdateTime = "";
	//服务器版本号,服务器版本号
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serverVersion = 0;
	//用户Icon　描述：0：普通用户1:论坛版主2：点评达人
	@SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int label = 0;
	//描述：0：没有收藏1：已经被收藏
	@SerializeField(format = "", index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasCollection = false;
	//游玩天数
	@SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int daysCount = 0;
	//图片数量
	@SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int picCount = 0;
	//游记列表封面图片
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tinyImageUrl = "";
	//浏览
	@SerializeField(format = "", index = 16, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int lookCount = 0;
	//旅行天数
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelDayCount = "";
	//出发时间
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelTime = "";
	//与谁同行
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelFriend = "";
	//人均消费
	@SerializeField(format = "", index = 20, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int averagePrice = 0;
	//标签
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String journalTag = "";
	//构造方法。  传入服务码
	public DistrictJournalItemModel(){
		super();
		// Runs after super(), so this fixed code replaces any realServiceCode the superclass
		// constructor left; every model in this package sets its code the same way.
		realServiceCode = "22003201";
	}
	
	@Override
	public DistrictJournalItemModel clone() {
		DistrictJournalItemModel cloneObj = null;
		try {
			// The cast is needed because super.clone is not typed as this class; the covariant
			// return type then spares callers their own cast.
			cloneObj = (DistrictJournalItemModel) super.clone();
		} catch (Exception e) {
			// Any exception is logged and the method returns null instead of throwing, so callers
			// must check the result before using it.
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
