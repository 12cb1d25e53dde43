/*
 * Response to the event query. It holds an optional list with one HotelEventCategoryModel per
 * event category. clone() takes the super.clone() copy and reassigns its list from
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelEventCategoryModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelEventQueryResponse extends CtripBusinessBean implements
		Cloneable {
	// 活动信息列表，每一项为一个活动类别的信息
	@SerializeField(index = 0, length = 0, require = false, format = "", type = SerializeType.List, serverType = "HotelEventCategory")
	public ArrayList<HotelEventCategoryModel> allEventsList = new ArrayList<HotelEventCategoryModel>();

	// Constructors
	public HotelEventQueryResponse() {
		this.realServiceCode = "15003001";
	}

	@Override
	public HotelEventQueryResponse clone() {
		HotelEventQueryResponse myClone = null;
		try {
			myClone = (HotelEventQueryResponse) super.clone();
			myClone.allEventsList = BeanListCloner.cloneBeans(allEventsList);
		} catch (Exception e) {
			// If super.clone() throws, null is returned. If cloneBeans throws, the copy is
			// returned with its list still as super.clone() set it.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
