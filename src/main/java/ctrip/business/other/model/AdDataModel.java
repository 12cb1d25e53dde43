/*
 * Describes one advertising slot: a module type, a list of AdURLModel entries, an ID, and start
 * and end times held as strings. The constructor sets service code 95002001, the same code
 * AdURLModel uses. clone copies the bean through super.clone and then gives the copy the list
 * returned by BeanListCloner.cloneBeans.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @描述 广告
 */
public class AdDataModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The format lists 1 for home-page ads and 2 for dynamic home-page images; the default 0 is
	 * neither.
	 */
	@SerializeField(format = "1 = 首页广告;2 = 动态首页图片", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int moduleType = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "AdURL", type = SerializeType.List)
	public ArrayList<AdURLModel> adURLsList = new ArrayList<AdURLModel>();
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int adDataID = 0;
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String adStartTime = "";
	
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String adEndTime = "";
	
	public AdDataModel() {
		super();
		realServiceCode = "95002001";
	}
	
	@Override
	public AdDataModel clone() {
		AdDataModel model = null;
		
		try {
			// If cloneBeans throws after this point, the copy from super.clone is still returned,
			// holding whatever list super.clone gave it.
			model = (AdDataModel)super.clone();
			model.adURLsList = BeanListCloner.cloneBeans(adURLsList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
