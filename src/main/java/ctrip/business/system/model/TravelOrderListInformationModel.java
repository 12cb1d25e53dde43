package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Travel Card order execution summary information class.
 * 旅游卡订单执行概要信息类。
 */
public class TravelOrderListInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Order status values are single bits (1, 2, 4 up to 64), so orderStatusID can be tested with
	 * a mask as well as by equality.
	 */
	public TravelOrderListInformationModel() {
		super();
		// The service code differs from the order item models in the same package.
		realServiceCode = "90201101";
	}
	
	/**
	 * ordering ID.
	 * 订单ID。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = true, serverType = "",
	type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * Order date.
	 * 订单日期。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = true, serverType = "",
	type = SerializeType.DateTime)
	public String orderDate = "";

	/**
	 * Order status identification.
	 * 订单状态标识。
	 * <br /><br />1  = Submitted = 已提交;2  = Paid = 已支付;4  = Paying = 支付中;8  = Processing = 处理中;16 = Delivering = 已配送认;32 = Done = 已成交;64 = Canceled = 已取消;
	 */
	@SerializeField(format = "1  = Submitted = 已提交;2  = Paid = 已支付;4  = Paying = 支付中;8  = Processing = 处理中;16 = Delivering = 已配送认;32 = Done = 已成交;64 = Canceled = 已取消", index = 2,
	length = 0, require = true, serverType = "",
	type = SerializeType.Int4)
	public int orderStatusID = 0;

	/**
	 * Order status.
	 * 订单状态。
	 * <br /><br />1  = Submitted = 已提交;2  = Paid = 已支付;4  = Paying = 支付中;8  = Processing = 处理中;16 = Delivering = 已配送认;32 = Done = 已成交;64 = Canceled = 已取消;
	 */
	@SerializeField(format = "1  = Submitted = 已提交;2  = Paid = 已支付;4  = Paying = 支付中;8  = Processing = 处理中;16 = Delivering = 已配送认;32 = Done = 已成交;64 = Canceled = 已取消", index = 3,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String orderStatus = "";

	/**
	 * Travel card type identification.
	 * 旅游卡类型标识。
	 * <br /><br />0 = 电子卡;1 = 实体卡;
	 */
	@SerializeField(format = "0 = 电子卡;1 = 实体卡", index = 4,
	length = 0, require = true, serverType = "",
	type = SerializeType.Int4)
	public int travelTypeID = 0;

	/**
	 * Travel Card type.
	 * 旅游卡类型。
	 */
	@SerializeField(format = "", index = 5,
	length = 0, require = true, serverType = "",
	type = SerializeType.Dynamic)
	public String travelType = "";

	/**
	 * Currency of the price.
	 * 价格的货币。
	 */
	@SerializeField(format = "", index = 6,
	length = 0, require = true, serverType = "",
	type = SerializeType.Code4)
	public String currency = "";

	/**
	 * Price.
	 * 价格。
	 */
	@SerializeField(format = "", index = 7,
	length = 0, require = true, serverType = "",
	type = SerializeType.Price)
	public ctrip.business.handle.PriceType price = new ctrip.business.handle.PriceType();

	@Override
	public TravelOrderListInformationModel clone() {
		// Remains null when super.clone throws, since the exception is only logged.
		TravelOrderListInformationModel ret = null;
		try {
			// Shallow copy: the clone shares the same PriceType instance as this object, so
			// changing price on either one changes both.
			ret = (TravelOrderListInformationModel) super.clone();
		} catch (Exception e) {
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
