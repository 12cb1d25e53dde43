/*
 * Response bean for service code 22005301, paired with the banner request. Slot 0 holds
 * bannerList, a list of DistrictBannerItemModel, and flag and extension sit in slots 1 and 2.
 * clone() makes a shallow copy with super.clone() and then points bannerList at the result of
 * BeanListCloner.cloneBeans over the original list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictBannerSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictBannerSearchResponse(){
		super();
		super.realServiceCode="22005301";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	@Override
	public DistrictBannerSearchResponse clone() {
		DistrictBannerSearchResponse newObj = null;
		try {
			newObj = (DistrictBannerSearchResponse) super.clone();
			// If this throws, the catch logs it and the copy returned still shares the original's
			// bannerList.
			newObj.bannerList=BeanListCloner.cloneBeans(this.bannerList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		// Null only when super.clone() or the cast failed, so callers should check before use.
		return newObj;
	}
}
