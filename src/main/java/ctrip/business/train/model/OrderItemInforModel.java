/*
 * Bean for one order: id, creation time, status code and text, total price, a list of
 * ItineraryItemModel legs and an electronic order number, all optional. orderDate is a
 * 14-character yyyyMMddHHmmss string, and price is a String marked Decimal with format #0.# and
 * length 16. Its clone copies the order with super.clone, then replaces the legs list with the
 * result of BeanListCloner.cloneBeans.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单信息集合
 */
public class OrderItemInforModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 订单信息
	 */
	public OrderItemInforModel() {
		// ItineraryItemModel, the type held in itineraryItemList, sets this same code.
		realServiceCode = "25101001";
	}

	@Override
	public OrderItemInforModel clone() {
		OrderItemInforModel newModel = null;

		try {
			newModel = (OrderItemInforModel) super.clone();
			// Runs after super.clone has set newModel, so if cloneBeans throws, the catch logs it
			// and the copy is still returned with its list field not replaced.
			newModel.itineraryItemList = BeanListCloner.cloneBeans(itineraryItemList);
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 订单ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderId = 0;

	/**
	 * 订单生成时间
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String orderDate = "";

	/**
	 * 订单状态
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderStatus = 0;

	/**
	 * 订单状态描述
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String orderStatusRemark = "";

	/**
	 * 订单总金额
	 */
	@SerializeField(format = "#0.#", index = 4, length = 16, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";

	/**
	 * 行程单信息集合
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "ItineraryItem", type = SerializeType.List)
	public ArrayList<ItineraryItemModel> itineraryItemList = new ArrayList<ItineraryItemModel>();

	/**
	 * 电子订单号
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String electronicOrderNo = "";

};
