/*
 * Response bean for service code 22009601, matching the tag search request. Slot 0 holds tagList,
 * a list of DistrictAskTagModel, and flag and extension follow in slots 1 and 2. clone() takes a
 * shallow copy through super.clone() and then gives tagList the result of
 * BeanListCloner.cloneBeans over the original list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictAskTagModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictAskTagSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictAskTagSearchResponse(){
		super();
		super.realServiceCode="22009601";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictAskTag", type = SerializeType.List)
	public ArrayList<DistrictAskTagModel> tagList = new ArrayList<DistrictAskTagModel>();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictAskTagSearchResponse clone() {
		DistrictAskTagSearchResponse newObj = null;
		try {
			newObj = (DistrictAskTagSearchResponse) super.clone();
			// A failure here is logged, and the copy is returned still holding the original's
			// tagList reference.
			newObj.tagList=BeanListCloner.cloneBeans(this.tagList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null only if super.clone() or the cast failed.
		return newObj;
	}
}
