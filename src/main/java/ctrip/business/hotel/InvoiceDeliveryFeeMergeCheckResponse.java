/*
 * Response bean for the invoice delivery fee merge check, created with the same service code as
 * its request, 15003701. It returns a required result code and message, an optional prompt text,
 * the total delivery fee as a PriceType, and the required invoice list. clone reassigns the
 * invoice list with BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelOrderInvoiceRefModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店发票配送费合并校验
 *
 */
public class InvoiceDeliveryFeeMergeCheckResponse extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 结果
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)
	public int result = 0;

	/**
	 * 结果描述
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Dynamic, serverType = "", index = 1)
	public String resultMessage = "";

	/**
	 * 提示文案
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 2)
	public String promptText = "";

	/**
	 * 总的配送费
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Price, serverType = "", index = 3)
	public PriceType deliveryFee = new PriceType();

	/**
	 * 索要发票列表信息
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.List, serverType = "HotelOrderInvoiceRef", index = 4)
	public ArrayList<HotelOrderInvoiceRefModel> invoicesList = new ArrayList<HotelOrderInvoiceRefModel>();

	public InvoiceDeliveryFeeMergeCheckResponse() {
		super();
		// Same code as InvoiceDeliveryFeeMergeCheckRequest.
		this.realServiceCode = "15003701";
	}

	@Override
	public InvoiceDeliveryFeeMergeCheckResponse clone() {
		InvoiceDeliveryFeeMergeCheckResponse retBean = null;
		try {
			retBean = (InvoiceDeliveryFeeMergeCheckResponse) super.clone();
			// deliveryFee is an object but is not reassigned, so it keeps whatever reference
			// super.clone gave the copy.
			retBean.invoicesList = BeanListCloner.cloneBeans(this.invoicesList);
		} catch (Exception e) {
			// The exception is logged and retBean is returned as it stands, which is null if
			// super.clone failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
