/*
 * Holds one consumption record: order ID, amount, order name, date and type, none required. The
 * amount is a String with SerializeType.Decimal and length 12. The date is a String with
 * serverType DateTime and length 8. Several annotations here leave out format or serverType,
 * unlike most models in this package. clone copies the bean with nothing to re-clone.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 消费记录对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerConsumeModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run by now, so orderId is 0 and every string is empty before the
	 * service code is set.
	 */
	public CustomerConsumeModel() {
		realServiceCode = "90200301";
	}
	
	
	///Int32,10,订单ID
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderId = 0;
	///Decimal,12,消费金额
	@SerializeField(index = 1, length = 12, require = false, type = SerializeType.Decimal)
	public String consumeAmount = "";
	///String,订单名称
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String orderName = "";
	///DateTime,8,消费日期
	@SerializeField(index = 3, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String consumeDate = "";
	///String,32,消费类型
	@SerializeField(index = 4, length = 32, require = false, serverType = "String", type = SerializeType.Default)
	public String consumeType = "";
	
	
	@Override
	public CustomerConsumeModel clone() {
		CustomerConsumeModel varCopy = null;
		
		try {
			// All fields are an int or Strings, so no nested object is replaced after the base
			// clone.
			varCopy = (CustomerConsumeModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the failure is only logged.
		return varCopy;
	}
}
