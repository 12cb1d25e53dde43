/*
 * Describes one ticket delivery option, serialized at indices 0 to 3. It holds the delivery type
 * enum, its display name, the fee as a PriceType, and the list of BasicDeliverySiteModel sites to
 * choose from. All four fields are required, and each starts with a non-null default. clone gives
 * the copy the list that BeanListCloner returns, in place of the original's list reference.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicDeliverySiteModel;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 取票方式详细信息
 */
public class DeliveryTypeInformationModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 取票方式
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, require = true, length = 0, serverType = "BasicDeliveryType", format = "")
	public BasicDeliveryTypeEnum deliveryEType = BasicDeliveryTypeEnum.NULL;
	/**
	 * 取票方式名称
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String deliveryName = "";
	/**
	 * 取票费用
	 */
	@SerializeField(index = 2, type = SerializeType.Price, require = true, length = 0, serverType = "", format = "")
	public PriceType sendTicketFee = new PriceType();
	/**
	 * 可选取/送票地点
	 */
	@SerializeField(index = 3, type = SerializeType.List, require = true, length = 0, serverType = "BasicDeliverySite", format = "")
	public ArrayList<BasicDeliverySiteModel> deliveryAddressList = new ArrayList<BasicDeliverySiteModel>();

	/**
	 * Sets the fixed realServiceCode shared by every instance of this class.
	 */
	public DeliveryTypeInformationModel() {
		this.realServiceCode = "24000701";
	}

	@Override
	public DeliveryTypeInformationModel clone() {
		DeliveryTypeInformationModel out = null;
		try {
			out = (DeliveryTypeInformationModel) super.clone();
			// The enum and the name are left as copied, because enum constants and Strings are not
			// changed in place.
			out.deliveryAddressList = BeanListCloner.cloneBeans(deliveryAddressList);
		} catch (Exception e) {
			// If super.clone threw, out is null. If cloneBeans threw, out is returned with the
			// list reference from super.clone still in place.
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
