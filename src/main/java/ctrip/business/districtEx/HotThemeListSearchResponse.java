/*
 * Response bean for service code "22009301" that returns two lists of HotThemeDistrictItemModel,
 * districtList and overseaDistrictList, along with flag, extension, coverImg and introduction
 * strings. clone copies the bean through the superclass, then sets each list in the copy from
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.HotThemeDistrictItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotThemeListSearchResponse extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotThemeDistrictItem", type = SerializeType.List)
	public ArrayList<HotThemeDistrictItemModel> districtList = new ArrayList<HotThemeDistrictItemModel>();

	/**
	 * Uses the same element type and serverType as districtList, so only the index separates the
	 * two lists.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotThemeDistrictItem", type = SerializeType.List)
	public ArrayList<HotThemeDistrictItemModel> overseaDistrictList = new ArrayList<HotThemeDistrictItemModel>();

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * coverImg and introduction come after flag and extension at indices 4 and 5, so here
	 * extension is not the last field.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String introduction = "";
	
	public HotThemeListSearchResponse() {
		super();
		realServiceCode = "22009301";
	}

	@Override
	public HotThemeListSearchResponse clone() {
		HotThemeListSearchResponse bean = null;
		try {
			// The lists are cloned one after the other. If the second call throws, the returned
			// copy already holds the cloned districtList, but overseaDistrictList is as
			// super.clone left it.
			bean = (HotThemeListSearchResponse) super.clone();
			bean.districtList = BeanListCloner.cloneBeans(this.districtList);
			bean.overseaDistrictList = BeanListCloner.cloneBeans(this.overseaDistrictList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
