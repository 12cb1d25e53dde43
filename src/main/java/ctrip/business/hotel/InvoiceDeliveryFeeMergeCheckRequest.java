/*
 * Request bean for the merged check of invoice delivery fees, created with service code 15003701.
 * It describes one booking by hotel, room, optional rate plan, stay dates given as Date-typed
 * strings, pay type, sub pay type and an optional original order ID, and adds the required list of
 * invoices being asked for. controlBitMap sums flags from its format list, which are 1, 4, 8 and
 * 16. For example, a booking with flags 4 and 16 set is sent as 4 + 16 = 20. clone copies the bean
 * and then reassigns invoicesList with BeanListCloner; every other field is kept as super.clone
 * sets it.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelPayTypeEnum;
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
public class InvoiceDeliveryFeeMergeCheckRequest extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 服务版本
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)
	public int serviceVersion = 0;

	/**
	 * 酒店数字ID
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 1)
	public int hotelID = 0;

	/**
	 * 房型ID
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 2)
	public int roomID = 0;

	/**
	 * Optional int at index 3; it stays 0 when the caller does not set it.
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Int10, serverType = "", index = 3)
	public int checkAVID = 0;

	/**
	 * 政策ID
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 4)
	public String ratePlanID = "";

	/**
	 * 入住日期
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Date, serverType = "", index = 5)
	public String checkInDate = "";

	/**
	 * 离店日期
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Date, serverType = "", index = 6)
	public String checkOutDate = "";

	/**
	 * 0=PP=网上预付;1=FG=前台现付
	 */
	@SerializeField(format = "0=PP=网上预付;1=FG=前台现付", length = 0, require = true, type = SerializeType.Enum, serverType = "HotelPayType", index = 7)
	public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

	/**
	 * 1 = 付款给携程;;2 = 付款给酒店;;3 = 现转预付;
	 */
	@SerializeField(format = "1 = 付款给携程;;2 = 付款给酒店;;3 = 现转预付;", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 8)
	public int subPayType = 0;

	/**
	 * 1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单;
	 */
	@SerializeField(format = "1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单;", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 9)
	public int controlBitMap = 0;

	/**
	 * 原始订单号
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 10)
	public String originalOrderID = "";

	/**
	 * 索要发票列表信息
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.List, serverType = "HotelOrderInvoiceRef", index = 11)
	public ArrayList<HotelOrderInvoiceRefModel> invoicesList = new ArrayList<HotelOrderInvoiceRefModel>();

	/**
	 * Required int at index 12, serialized after the invoice list. Its default is 0, so a caller
	 * that does not set it sends 0.
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 12)
	public int shadowID = 0;

	public InvoiceDeliveryFeeMergeCheckRequest() {
		super();
		// The matching response bean uses the same code.
		this.realServiceCode = "15003701";
	}

	@Override
	public InvoiceDeliveryFeeMergeCheckRequest clone() {
		InvoiceDeliveryFeeMergeCheckRequest retBean = null;
		try {
			retBean = (InvoiceDeliveryFeeMergeCheckRequest) super.clone();
			// The other fields are ints, Strings and the payEType enum constant, and none of them
			// is reassigned. The invoice list is the only mutable container here.
			retBean.invoicesList = BeanListCloner.cloneBeans(this.invoicesList);
		} catch (Exception e) {
			// Logged, not thrown. The result is null, or a copy that still shares invoicesList if
			// only the list copy failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
