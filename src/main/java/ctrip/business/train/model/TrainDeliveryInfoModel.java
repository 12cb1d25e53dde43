/*
 * Holds the delivery details for a train order: receiver, address, area, fee and delivery type.
 * None of the fields is required. clone() makes only the super.clone() copy, so the PriceType fee
 * object is not cloned here.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 配送信息实体
 */
public class TrainDeliveryInfoModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String receiverName = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address = "";

	/**
	 * areaID and deliverTypeID both use the Int10 type and not Default with an explicit length.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int areaID = 0;

	/**
	 * Each instance gets its own PriceType at construction. The copy returned by clone() holds
	 * whatever reference super.clone() leaves in this field.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType deliveryFee = new PriceType();

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int deliverTypeID = 0;

	public TrainDeliveryInfoModel() {
		this.realServiceCode = "25100603";
	}

	@Override
	public TrainDeliveryInfoModel clone() {
		TrainDeliveryInfoModel _model = null;
		try {
			// On failure the exception is logged and null is returned.
			_model = (TrainDeliveryInfoModel) super.clone();

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
