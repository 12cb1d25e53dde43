/*
 * Carries the condition categories returned for HotelConditionSearchRequest as a list of
 * CategoryItemModel, and shares that request's realServiceCode. clone makes a shallow copy and
 * then replaces the list with one cloned through BeanListCloner, so the copy's categories are
 * separate from the original's.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.CategoryItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelConditionSearchResponse extends CtripBusinessBean implements Cloneable
{
	public HotelConditionSearchResponse() {
		realServiceCode = "15100002";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CategoryItem", type = SerializeType.List)
	public ArrayList<CategoryItemModel> categoryList = new ArrayList<CategoryItemModel>();

	@Override
	public HotelConditionSearchResponse clone() {
		HotelConditionSearchResponse thisClass = null;

		try
		{
			thisClass = (HotelConditionSearchResponse) super.clone();

			thisClass.categoryList = BeanListCloner.cloneBeans(categoryList);
		}
		catch(Exception ex)
		{
			// Returns null if super.clone threw, or a copy still sharing categoryList if only
			// cloneBeans threw.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
