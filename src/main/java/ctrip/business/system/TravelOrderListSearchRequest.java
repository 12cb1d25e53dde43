/*
 * Builds the request for a travel order list query. The constructor sets the service code, and
 * three annotated fields carry a service version, an order status code and a sorting model,
 * numbered 0 to 2 and all marked required. The status format lists its codes as distinct powers of
 * two, from 1 to 64. clone copies the bean and then re-clones the nested sorting model.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 旅行订单列表查询请求对象
//
**********************************************/
@SuppressWarnings("serial")
public class TravelOrderListSearchRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have already run when this body assigns realServiceCode. The response
	 * class assigns the same code string.
	 */
	public TravelOrderListSearchRequest() {
		realServiceCode = "90201101";
	}
	
	
	///服务版本号。默认为0
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	///订单状态
	@SerializeField(format = "1  = Submitted = 已提交;2  = Paid = 已支付;4  = Paying = 支付中;8  = Processing = 处理中;16 = Delivering = 已配送认;32 = Done = 已成交;64 = Canceled = 已取消", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int orderStatusID = 0;
	///排序信息
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "BasicFilterSetting", type = SerializeType.NullableClass)
	public BasicFilterSettingModel sortingInfoModel = new BasicFilterSettingModel();
	
	
	@Override
	public TravelOrderListSearchRequest clone() {
		TravelOrderListSearchRequest varCopy = null;
		
		try {
			// The base clone runs first. The nested model is then replaced, so the copy holds the
			// result of cloning it rather than the original's reference.
			varCopy = (TravelOrderListSearchRequest)super.clone();
			
			// When sortingInfoModel is null, the copy keeps what the base clone gave it, and no
			// method is called on null.
			if (sortingInfoModel != null)
				varCopy.sortingInfoModel = sortingInfoModel.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Any exception is logged and not thrown. If super.clone threw, this is null. If only the
		// nested clone threw, this is the partly built copy.
		return varCopy;
	}
}
