/*
 * Holds one picture record: an Int32 id at index 0 and three Dynamic strings for the full image
 * address, the list thumbnail address and the description. The constructor fixes realServiceCode
 * and clone returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * No field is checked or derived from another, so tinyPictrueUrl is not filled from pictrueUrl
 * when it is not set.
 */
public class DistrictPictrueItemModel extends CtripBusinessBean implements Cloneable{
	//图片Id
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pictureId = 0;
	//图片地址Url
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pictrueUrl = "";
	//列表用缩略图	描述：切成合适尺寸用作列表显示的图片
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tinyPictrueUrl = "";
	//介绍描述
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pictrueDesc = "";
	//构造方法。  传入服务码
	public DistrictPictrueItemModel(){
		super();
		realServiceCode = "22012401";
	}
	
	@Override
	public DistrictPictrueItemModel clone() {
		DistrictPictrueItemModel cloneObj = null;
		try {
			cloneObj = (DistrictPictrueItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
