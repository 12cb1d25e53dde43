/*
 * Represents one labelled line of room information. itemType picks one of the eighteen kinds
 * listed in its format attribute, and the line carries an optional title, value text and extra
 * info. Only itemType is required, and its default of 0 is not among the listed codes. The
 * constructor sets realServiceCode to 17000101.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomBasicInfoModel  extends  CtripBusinessBean implements Cloneable{
	
	/**类型
	 */	
	@SerializeField(format="1=几早;2=床型说明;3=取消类型;4=面积;5=可住人数;6=楼层;7=加床;8=床宽;9=宽带;10=入住证件限制;11=返现或送券活动说明;12=最早最晚到店描述;13=房型描述;14=补充信息;15=促销活动说明;16=礼品活动描述;17：无烟房描述;18：有窗信息及房型缺陷描述;",index = 0, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int itemType = 0;
	/**标题
	 */	
	@SerializeField(format="",index = 1, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String itemTitle = "";
	/**描述内容

	 */	
	@SerializeField(format="",index = 2, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String itemValue = "";
	/**附加信息
	 */	
	@SerializeField(format="",index = 3, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String additionalInfo = "";
	
	/**
	 * Every field is an int or a String, so a copy cannot share mutable state with the original.
	 * If copying throws, the failure is logged and the method yields null.
	 */
	@Override
	public HotelRoomBasicInfoModel clone(){
		HotelRoomBasicInfoModel model = null;
		try {
			model = (HotelRoomBasicInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelRoomBasicInfoModel()
	{
		realServiceCode = "17000101";
	}
}
