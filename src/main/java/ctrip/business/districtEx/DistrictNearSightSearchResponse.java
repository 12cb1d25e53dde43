/*
 * Response bean for the nearby sight search, under the request's service code. It holds a list of
 * sight item models, then flag and extension. Cloning rebuilds the list after the bean copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.NearSightItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictNearSightSearchResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * The list starts empty rather than null.
	 */
	@SerializeField(type = SerializeType.List, require = false, format = "", serverType = "NearSightItem", index = 0, length = 0)
	public ArrayList<NearSightItemModel> sightItemList = new ArrayList<NearSightItemModel>();
	@SerializeField(type = SerializeType.Default, require = false, format = "", serverType = "Int32", index = 1, length = 10)
	public int flag = 0;
	@SerializeField(type = SerializeType.Dynamic, require = false, format = "", serverType = "String", index = 2, length = 0)
	public String extension = "";

	public DistrictNearSightSearchResponse() {
		this.realServiceCode = "22000301";
	}

	@Override
	public DistrictNearSightSearchResponse clone() {
		DistrictNearSightSearchResponse result = null;
		try {
			result = (DistrictNearSightSearchResponse) super.clone();
			// Replaces the list reference from super.clone() with the result of
			// BeanListCloner.cloneBeans. If this call throws, the result built so far is still
			// returned.
			result.sightItemList = BeanListCloner.cloneBeans(this.sightItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}

}
