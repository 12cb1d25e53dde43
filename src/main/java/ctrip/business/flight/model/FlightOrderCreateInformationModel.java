/*
 * Holds order creation data: trip type, order id, an anonymity flag, a check code and the total
 * price. clone() copies it through super.clone(). Every field except checkNo is marked require =
 * true.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * orderID is a long serialized as Int20, wider than the Int4 and Int10 types used for int fields
 * in these models. The tripType format lists OW, RT and MT as 1, 2 and 4.
 */
public class FlightOrderCreateInformationModel extends CtripBusinessBean implements Cloneable {

	public FlightOrderCreateInformationModel() {
		realServiceCode = "10401002";
	}
	
	// 1.航程类型
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	
	// 2.订单号
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;
	
	// 3.是否匿名
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isAnonymous = false;
	
	// 4.查询验证码
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String checkNo = "";
	
	// 5.总价
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();
	
	/**
	 * If super.clone() throws, the exception is logged and null is returned, so callers must check
	 * the result.
	 */
	@Override
	public FlightOrderCreateInformationModel clone() {
		FlightOrderCreateInformationModel cloneValue = null;
		try {
			cloneValue = (FlightOrderCreateInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}
}
