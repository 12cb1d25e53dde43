/*
 * Holds an order's invoice request: whether one is wanted, display text, location, title, body,
 * remark, the recipient's name, address, postcode and phone, and delivery type, fee text, fee and
 * post codes. Annotated indexes run 0 through 17 in declaration order. Fields 12 to 17 match
 * InvoiceDetailInformationOfReadModel apart from deliveryFeeDisplayText at 13. The constructor
 * sets the same code string as HotelUserLimitInfoModel, OrderOptionalModel and
 * OrderProcessInformationModel.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class InvoiceInformationModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	/**
	 * needInvoice is required, as are title, body, recipient, address, phone and the delivery
	 * fields. Their defaults leave needInvoice false and every required string empty until set.
	 */
	@SerializeField(require = true, type = SerializeType.Boolean, index = 0, length = 0, serverType = "", format = "")
	public boolean needInvoice = false;

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 1, length = 0, serverType = "", format = "")
	public String invoiceDisplayText = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 2, length = 0, serverType = "", format = "")
	public String provinceName = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 3, length = 0, serverType = "", format = "")
	public String cityName = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 4, length = 0, serverType = "", format = "")
	public String locationName = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 5, length = 0, serverType = "", format = "")
	public String title = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 6, length = 0, serverType = "", format = "")
	public String invoicebody = "";

	@SerializeField(require = false, type = SerializeType.Dynamic, index = 7, length = 0, serverType = "", format = "")
	public String remark = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 8, length = 0, serverType = "", format = "")
	public String revPerName = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 9, length = 0, serverType = "", format = "")
	public String address = "";

	/**
	 * Unlike the Dynamic string fields, postCode uses the Default wire type with a declared length
	 * of 8 and serverType String.
	 */
	@SerializeField(require = false, type = SerializeType.Default, length = 8, serverType = "String", index = 10, format = "")
	public String postCode = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 11, length = 0, serverType = "", format = "")
	public String mobilephone = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 12, length = 0, format = "")
	public String deliveryTypeName = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 13, length = 0, format = "")
	public String deliveryFeeDisplayText = "";

	/**
	 * deliveryFee starts as a new PriceType, so it is not null by default.
	 */
	@SerializeField(require = true, serverType = "", type = SerializeType.Price, index = 14, length = 0, format = "")
	public PriceType deliveryFee = new PriceType();

	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, format = "10000=平邮;1=EMS ;2=顺丰", index = 15, length = 0)
	public int postType = 0;// 10000=平邮;1=EMS ;2=顺丰

	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑", index = 16, length = 0)
	public int postPayType = 0;// 10000=免费;1=收费;2=积分;3=到付;4=捆绑

	/**
	 * This optional Int20 field is a Java long, matching referenceOrderID in the read model.
	 */
	@SerializeField(require = false, serverType = "", type = SerializeType.Int20, index = 17, length = 0, format = "")
	public long referenceOrderID = 0;

	@Override
	public InvoiceInformationModel clone() {
		InvoiceInformationModel _r = null;
		try {
			// Only super.clone builds the copy. No line here replaces deliveryFee, so the copy
			// holds whatever PriceType super.clone left in it. On failure it logs and returns
			// null.
			_r = (InvoiceInformationModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public InvoiceInformationModel() {
		realServiceCode = "15101401";
	}

}
