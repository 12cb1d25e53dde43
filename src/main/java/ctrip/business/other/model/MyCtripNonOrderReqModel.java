/*
 * Requests non-order data within a creation time window. The Int10 flag picks the kind through its
 * format text: 1 for favorites and 2 for invoices. The start time is required, while the end time
 * has require set to false, so it may be left unset. Cloning copies fields and returns null after
 * logging on failure.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 非订单信息请求
 */
public class MyCtripNonOrderReqModel extends CtripBusinessBean implements Cloneable{
 
	public MyCtripNonOrderReqModel() {
 		// Shared with MyFavoriteTypeModel, MyInvoiceTypeModel and MyPromocodeTypeModel.
 		realServiceCode="95007301";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public MyCtripNonOrderReqModel clone() {
 		MyCtripNonOrderReqModel out = null;
 		try {
 			out = (MyCtripNonOrderReqModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 类型
 	 */
	@SerializeField(format = "1:我的收藏;2:我的发票", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int flag  = 0;
	
	/**
	 * 创建时间起
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "DateTime", type = SerializeType.DateTime)
	public String startTime  = "";
	
	/**
	 * 创建时间至
 	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DateTime", type = SerializeType.DateTime)
	public String endTime  = "";

}
