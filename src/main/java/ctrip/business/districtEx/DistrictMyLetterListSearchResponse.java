/*
 * Response bean for the paged list query, sharing the request's service code. It holds a total
 * count, a list of item models, and the flag and extension slots. Cloning copies the bean first
 * and then copies the item list on its own.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictMyLetterItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictMyLetterListSearchResponse extends CtripBusinessBean
		implements Cloneable {
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 0, length = 10)
	public int totalCount = 0;
	/**
	 * The list starts empty rather than null, so it can be iterated before any items are added.
	 */
	@SerializeField(type = SerializeType.List, require = false, format = "", serverType = "DistrictMyLetterItem", index = 1, length = 0)
	public ArrayList<DistrictMyLetterItemModel> itemList = new ArrayList<DistrictMyLetterItemModel>();
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 2, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 3, length = 0)
	public String extension = "";

	public DistrictMyLetterListSearchResponse() {
		this.realServiceCode = "22005501";
	}

	/**
	 * Returns null only when super.clone() itself fails. The failure is logged, not rethrown.
	 */
	@Override
	public DistrictMyLetterListSearchResponse clone() {
		DistrictMyLetterListSearchResponse result = null;
		try {
			result = (DistrictMyLetterListSearchResponse) super.clone();
			// Replaces the list reference that super.clone() copied with the list from
			// BeanListCloner.cloneBeans. If that call throws, result is already set and is
			// returned still holding the list super.clone() left in it.
			result.itemList = BeanListCloner.cloneBeans(this.itemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
