/*
 * Holds one ad image as two required strings: the image URL and the action URL. The constructor
 * sets service code 95002001. clone returns the copy from super.clone, or null after logging if
 * that throws.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 图片地址
 */
public class AdURLModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String imageURL = "";
	
	/**
	 * Although the field is a string, its format lists 1 for an H5 URL, 2 for an app URL and 3 for
	 * no jump.
	 */
	@SerializeField(format = "1 = 跳转H5的Url;2 = 跳转APP的Url;3 = 不跳转", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String actionURL = "";
	
	public AdURLModel() {
		super();
		realServiceCode = "95002001";
	}
	
	@Override
	public AdURLModel clone() {
		AdURLModel model = null;
		
		try {
			model = (AdURLModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
