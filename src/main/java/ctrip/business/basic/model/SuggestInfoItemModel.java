/*
 * Holds one suggestion entry as public fields, each tagged with a SerializeField index from 0 to
 * 9, a wire type and a require flag, and is the element type of the list in
 * SuggestInformationModel. It stores only ints, a long and Strings, so its clone() adds nothing to
 * what super.clone() returns.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestInfoItemModel extends CtripBusinessBean implements Cloneable{

	public SuggestInfoItemModel(){
		super();
		// Fixed code kept in the inherited realServiceCode field; SuggestInformationModel,
		// TravelCarInformationModel, TravelFlightInformationModel and TravelHotelInformationModel
		// set the same value.
		this.realServiceCode = "30300601";
	}	
	
	//1：Recommend Taxi; 2: TTD Taxi; 3:TTD One Day Tour; 4: TTD Activites; 5: Hotel 6 : TTD Product
	@SerializeField(format="1：推荐用车;2：TTD用车;3：TTD一日游;4：TTD活动;5：酒店;6 : TTD产品", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int type = 0;
	
	//11 : Airport Drop-off;12 : Airport Pickup;13 : Taxi
	//21 : TTD User Taxi
	//31 : TTD User One Day Tour
	//41 : TTD User Activity
	//51 : Hotel
	//61 : TTD User Product
	@SerializeField(format="11：送机;12：接机;13：打车;21：TTD用车;31：TTD一日游;41：TTD活动;51：酒店;61 : TTD产品", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int subType = 0;
	
	/**
	 * Unlike type and subType, title is marked require = false, as is every field from index 2
	 * through 9.
	 */
	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String title = "";
	
	//picture url
	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String imgUrl = "";
	
	//product name
	@SerializeField(format="酒店推荐：城市名称;TTD：TTD产品名称", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String productName = "";
	
	//product ID
	@SerializeField(format="酒店推荐：城市ID;TTD：TTD产品ID", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long productId = 0;
	
	//product description
	@SerializeField(format="", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String subTitle = "";
	
	//rec url
	@SerializeField(format="5.9下发TTD详情页跳转URL和酒店跳转URL", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String hrefUrl = "";
	
	//price tag
	@SerializeField(format="", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
	public java.lang.String displayAmount = "";
	
	//business type
	@SerializeField(format="", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int bizType = 0;
	
	/**
	 * Returns the super.clone() result cast to this type; since every field is a primitive or an
	 * immutable String, sharing them with the copy is harmless. If anything throws, the exception
	 * is logged and null is returned, so callers need to check the result.
	 */
	@Override
	public SuggestInfoItemModel clone(){
		SuggestInfoItemModel obj = null;
		try{
			obj = (SuggestInfoItemModel)super.clone();
		}catch(Exception ex){
			ExceptionLogger.logException("Exception", ex);
		}
		return obj;
	}
}
