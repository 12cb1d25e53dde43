/*
 * Groups hotel events under one category: an Int4 type whose annotation lists 1, 2 and 4, and a
 * list of HotelEventModel items. clone() copies the bean and then swaps the list for
 * BeanListCloner's result on the original list.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 活动分类
 * 
 * 
 */
public class HotelEventCategoryModel extends CtripBusinessBean implements Cloneable {

	public HotelEventCategoryModel() {
		super();
		this.realServiceCode = "15003001";
	}

	/* HTL节点 */
	/** 1=精选活动 2=热门地标 4=特色 */
	@SerializeField(format = "1=精选活动;2=热门地标;4=特色", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int eventType = 0;

	/**
	 * 活动列表
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelEvent", type = SerializeType.List)
	public ArrayList<HotelEventModel> eventList = new ArrayList<HotelEventModel>();


	@Override
	public HotelEventCategoryModel clone() {
		HotelEventCategoryModel cloneBean = null;
		try {
			cloneBean = (HotelEventCategoryModel) super.clone();
			// Replaces the list reference taken by super.clone(). If this call throws, the catch
			// logs it and the copy is still returned holding the old list reference.
			cloneBean.eventList = BeanListCloner.cloneBeans(eventList);

		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
