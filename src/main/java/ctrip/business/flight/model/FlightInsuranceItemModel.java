/*
 * Holds one insurance product as ten public fields, each tagged by a SerializeField annotation
 * that gives its index, length and type. The constructor only sets the inherited realServiceCode,
 * every field starts as an empty string, zero or a new PriceType, and clone() copies the bean
 * through super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The annotation indexes run from 0 to 9 in declaration order. insuredAmount has length 10, while
 * the other Int32 field length is 4.
 */
public class FlightInsuranceItemModel extends CtripBusinessBean implements Cloneable {

	public FlightInsuranceItemModel() {
		// Every instance gets this fixed code in realServiceCode, a field it inherits rather than
		// declares.
		realServiceCode = "10400201";
	}
	
	// 1.保险类型
	@SerializeField(index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default, format = "")
	public int insuranceType = 0;
	
	// 2.供应商TypeID
	@SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
	public String typeId = "";
	
	// 3.TypeID
	@SerializeField(index = 2, length = 0, require = false, type = SerializeType.Dynamic)
	public String productId = "";
	
	// 4.最小发送数量
	@SerializeField(index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default, format = "")
	public int minNumber = 0;
	
	// 5.单价
	@SerializeField(index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType price = new PriceType();
	
	// 6.支持的发送渠道
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.Dynamic)
	public String supportedSendSites = "";
	
	// 7.备注
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String remark = "";
	
	// 8.销售提示
	@SerializeField(index = 7, length = 0, require = false, type = SerializeType.Dynamic)
	public String saleRemark = "";
	
	// 9.保额
	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int insuredAmount = 0;
	
	// 10.扩展字段
	@SerializeField(index = 9, length = 0, require = false, type = SerializeType.Dynamic)
	public String extention = "";
	
	/**
	 * This clone re-clones nothing after super.clone(). Unlike the list and section models, it has
	 * no nested beans or lists to replace.
	 */
	@Override
	public FlightInsuranceItemModel clone() {
		FlightInsuranceItemModel cloneValue = null;
		try {
			cloneValue = (FlightInsuranceItemModel) super.clone();
		} catch (Exception e) {
			// A failing super.clone() is only logged, so cloneValue stays null and callers must
			// check the result before use.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneValue;
	}

}
