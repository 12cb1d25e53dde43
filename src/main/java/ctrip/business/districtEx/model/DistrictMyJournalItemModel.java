/*
 * Carries one journal entry together with review state, unread comment counts and a notice count,
 * each field tagged for serialization. The constructor fixes realServiceCode and clone returns a
 * field copy or null. The fields hold whatever is assigned to them; nothing here validates or
 * derives one from another.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Shares most field names with DistrictJournalItemModel but not its indexes: noticeCount takes
 * index 7, which shifts authorName to 8, and serverVersion (11) comes before lastUpdateTime (12)
 * here, where the other class has lastUpdateTime at 9 and serverVersion at 10. It drops
 * hasCollection and tinyImageUrl and adds noticeCount, commentAddCount and journalState, for 23
 * fields at indexes 0 to 22. journalState is an unchecked int, so a value outside the codes listed
 * in its comment is kept as is.
 */
public class DistrictMyJournalItemModel extends CtripBusinessBean implements Cloneable{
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
	//点评提示    描述：当有点评是 数字大于0，无数字等于0，无提示为null
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int noticeCount = 0;
	//作者
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String authorName = "";
	//更新时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 9, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String publishTime = "";
	//当前有几条未读    描述：当有多条未读评论  显示 n条新评论
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentAddCount = 0;
	//服务端版本号
	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serverVersion = 0;
	//最后修改时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 12, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String lastUpdateTime = "";
	//用户Icon    描述：0：普通用户1:论坛版主2：点评达人
	@SerializeField(format = "", index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int label = 0;
	//游玩天数
	@SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int daysCount = 0;
	//图片数量
	@SerializeField(format = "", index = 15, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int picCount = 0;
	//描述：0:草稿1:待审批2:审批通过但未上线3:已上线4:审批退回5:已删除6：删除，但是已上线7:删除，审批不通过8:failed
	@SerializeField(format = "", index = 16, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journalState = 0;
	//浏览
	@SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int lookCount = 0;
	//旅行天数
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelDayCount = "";
	//出发时间
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelTime = "";
	//与谁同行
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelFriend = "";
	//人均消费
	@SerializeField(format = "", index = 21, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int averagePrice = 0;
	//标签
	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String journalTag = "";
	//构造方法。  传入服务码
	public DistrictMyJournalItemModel(){
		super();
		// Set after super() so this code replaces any value the superclass constructor assigned.
		realServiceCode = "22003601";
	}
	
	@Override
	public DistrictMyJournalItemModel clone() {
		DistrictMyJournalItemModel cloneObj = null;
		try {
			cloneObj = (DistrictMyJournalItemModel) super.clone();
		} catch (Exception e) {
			// The catch covers unchecked exceptions as well, so callers see a logged failure and a
			// null return rather than a throw.
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
