/*
 * Top-level itinerary record: a line title, a distance, a remark, an author nickname, two flags
 * and a list of ScheduleDayItemModel. Each day holds its own SchedulePoiItemModel list, which
 * makes a three-level tree. It shares its realServiceCode value with the day and point classes.
 * Clone reassigns the day list through BeanListCloner, and ScheduleDayItemModel.clone does the
 * same for its point list.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 旅游脚本实体
 *
 */
public class ScheduleDetailModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String lineName = ""; //线路标题
	
	/**
	 * Declared as a Double on the server but kept as a String. Read as a DecimalFormat pattern,
	 * '0.##' keeps at most two decimals, so 12.5 shows as 12.5 and 3.0 as 3.
	 */
	@SerializeField(format = "0.##", index = 1, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = ""; //距离
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String remark = ""; //备注信息
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String nickName = ""; //攻略发布者
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ScheduleDayItem", type = SerializeType.List)
	public ArrayList<ScheduleDayItemModel> scheduleDayList = new ArrayList<ScheduleDayItemModel>();//具体攻略天列表
	
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isCollected = false; //是否已收藏
	
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isInChina = false;//是否是国内攻略
	
	public ScheduleDetailModel() {
		super.realServiceCode = "21010501";
	}
	
	@Override
	public ScheduleDetailModel clone() {
		ScheduleDetailModel cloneObj = null;
		try {
			cloneObj = (ScheduleDetailModel) super.clone();
			// A failure inside cloneBeans still returns a non-null copy whose list came from
			// super.clone(). Only a super.clone() failure returns null.
			cloneObj.scheduleDayList = BeanListCloner.cloneBeans(scheduleDayList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
