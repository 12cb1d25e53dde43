/*
 * Reports the outcome for one business item parsed and added to a list. It holds a sub-result flag
 * with an error code and message, business and sub-business type codes, the item's name and
 * identity string, dates, cities and a memo. Only the sub-result, error code, both type codes and
 * the departure date are required. clone() returns a copy, or logs the exception and returns null
 * if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**<br> 解析添加的业务列表*/
public class ParseMessagesModel extends CtripBusinessBean implements Cloneable{
	public ParseMessagesModel() {
		realServiceCode = "30300301";
	}

	@Override
	public ParseMessagesModel clone() {
		ParseMessagesModel _messagesModel = null;
		try {
			_messagesModel = (ParseMessagesModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _messagesModel;
	}
	
	/***子结果 0：成功;1：失败*/
	@SerializeField(type = SerializeType.Int4, index = 0, serverType = "", length = 0, format = "0：成功;1：失败", require = true)
	public int subResult = 0;
	/***处理失败错误码*/
	@SerializeField(type = SerializeType.Dynamic, index = 1, serverType = "", length = 0, format = "", require = true)
	public String errorCode = "";
	/***处理失败错误原因*/
	@SerializeField(type = SerializeType.Dynamic, index = 2, serverType = "", length = 0, format = "", require = false)
	public String resultMessage = "";
	/***业务原始类型 1=国内机票;2= 国际机票;3= 国内酒店;4= 海外酒店;5= 火车;6= 自由行;7= 用车;9=POI;15=备忘录*/
	@SerializeField(type = SerializeType.Int4, index = 3, serverType = "", length = 0, format = "1=国内机票;2= 国际机票;3= 国内酒店;4= 海外酒店;5= 火车;6= 自由行;7= 用车;9=POI;15=备忘录", require = true)
	public int bizType = 0;
	/***子业务原始类型 1=国内机票;2= 国际机票;3= 国内酒店;4= 海外酒店;5= 火车;6=接机;7=送机;8=日时租;9=景点;10=娱乐;11=购物;12=餐饮;15= 普通备忘录; 16= 酒店备忘录*/
	@SerializeField(type = SerializeType.Int4, index = 4, serverType = "", length = 0, format = "1=国内机票;2= 国际机票;3= 国内酒店;4= 海外酒店;5= 火车;6=接机;7=送机;8=日时租;9=景点;10=娱乐;11=购物;12=餐饮;15=普通备忘录;16=酒店备忘录", require = true)
	public int subBizType = 0;
	/***子业务原始的名称*/
	@SerializeField(type = SerializeType.Dynamic, index = 5, serverType = "", length = 0, format = "", require = false)
	public String itemName = "";
	/***用于标识同一订单不同行程的唯一标识*/
	@SerializeField(type = SerializeType.Dynamic, index = 6, serverType = "", length = 0, format = "", require = false)
	public String itemIdentity = "";
	/***出发日期*/
	@SerializeField(type = SerializeType.DateTime, index = 7, serverType = "", length = 0, format = "", require = true)
	public String departDate = "";
	/***到达日期*/
	@SerializeField(type = SerializeType.DateTime, index = 8, serverType = "", length = 0, format = "", require = false)
	public String arriveDate = "";
	/***出发城市*/
	@SerializeField(type = SerializeType.Dynamic, index = 9, serverType = "", length = 0, format = "", require = false)
	public String departCityName = "";
	/***到达城市*/
	@SerializeField(type = SerializeType.Dynamic, index = 10, serverType = "", length = 0, format = "", require = false)
	public String arriveCityName = "";
	/***备注信息*/
	@SerializeField(type = SerializeType.Dynamic, index = 11, serverType = "", length = 0, format = "", require = false)
	public String memo = "";
}
