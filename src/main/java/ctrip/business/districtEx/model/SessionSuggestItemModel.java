/*
 * Pairs an integer index with a list of MainSuggestItemModel suggestions, and copies itself by
 * cloning the bean first and then the list.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class SessionSuggestItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Declared as Int32 with length 4, where most Int32 fields in these beans use length 10.
	 */
	@SerializeField(serverType = "Int32", length = 4, index = 0, type = SerializeType.Default, require = false, format = "")
	public int index = 0;
	@SerializeField(serverType = "MainSuggestItem", length = 0, index = 1, type = SerializeType.List, require = false, format = "")
	public ArrayList<MainSuggestItemModel> suggestList = new ArrayList<MainSuggestItemModel>();

	public SessionSuggestItemModel() {
		// Sets the same service code as SpecialSubjectItemModel.
		realServiceCode = "22003201";
	}

	/**
	 * The list is replaced with the result of BeanListCloner.cloneBeans after super.clone(). An
	 * exception is logged and leaves either null, if super.clone() failed, or a copy still sharing
	 * the original list.
	 */
	@Override
	public SessionSuggestItemModel clone() {
		SessionSuggestItemModel result = null;
		try {
			result = (SessionSuggestItemModel) super.clone();
			result.suggestList = BeanListCloner.cloneBeans(suggestList);
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}
		return result;
	}
}
