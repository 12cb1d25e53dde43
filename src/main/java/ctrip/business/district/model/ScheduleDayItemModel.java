/*
 * Describes one day of an itinerary: its index, its title, its text content and a list of
 * SchedulePoiItemModel entries for that day. The list is tagged as a List-typed field at index 3.
 * Clone reassigns that list from BeanListCloner.cloneBeans instead of keeping the field as
 * super.clone() left it.
 */
package ctrip.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 天脚本信息实体
 *
 */
public class ScheduleDayItemModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int dayIndex = 0; //天索引  表示第几天
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = ""; //天脚本标题
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content = ""; //天脚本内容
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "SchedulePoiItem", type = SerializeType.List)
	public ArrayList<SchedulePoiItemModel> schedulePoiList = new ArrayList<SchedulePoiItemModel>();//天目的地列表
	
	public ScheduleDayItemModel() {
		super.realServiceCode = "21010501";
	}
	
	@Override
	public ScheduleDayItemModel clone() {
		ScheduleDayItemModel cloneObj = null;
		try {
			cloneObj = (ScheduleDayItemModel) super.clone();
			// If cloneBeans throws after super.clone() succeeded, the logged copy is still
			// returned, holding whatever list super.clone() gave it. Only a super.clone() failure
			// yields null.
			cloneObj.schedulePoiList = BeanListCloner.cloneBeans(schedulePoiList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
}
