/*
 * Holds one product link with a title, a price, a link address and a product type code, annotated
 * at indexes 0 to 3. The constructor fixes realServiceCode and clone returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * price is free text rather than a number, and type is an unchecked int, so a code outside those
 * listed in its comment is kept as given.
 */
public class DistrictRStationProductModel extends CtripBusinessBean implements Cloneable{
	//标题
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";
	//价格
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String price = "";
	//链接Url
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = "";
	//产品类型    描述：1.交通2.门票3.酒店4.跟团游5.自由行6.保险
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int type = 0;
	//构造方法。  传入服务码
	public DistrictRStationProductModel(){
		super();
		realServiceCode = "22013401";
	}
	
	@Override
	public DistrictRStationProductModel clone() {
		DistrictRStationProductModel cloneObj = null;
		try {
			cloneObj = (DistrictRStationProductModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
