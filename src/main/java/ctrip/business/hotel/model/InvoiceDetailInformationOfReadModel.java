/*
 * Read-side invoice delivery details: delivery type name, fee, post type and post pay type codes,
 * and an optional reference order id. These are the fields at indexes 12 and 14 to 17 of
 * InvoiceInformationModel, here renumbered 0 to 4. deliveryFeeDisplayText is left out.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class InvoiceDetailInformationOfReadModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 0, length = 0, format = "")
	public String deliveryTypeName = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Price, index = 1, length = 0, format = "")
	public PriceType deliveryFee = new PriceType();

	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, format = "10000=平邮;1=EMS ;2=顺丰", index = 2, length = 0)
	public int postType = 0;// 10000=平邮;1=EMS ;2=顺丰

	@SerializeField(require = true, serverType = "", type = SerializeType.Int10, format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑", index = 3, length = 0)
	public int postPayType = 0;// 10000=免费;1=收费;2=积分;3=到付;4=捆绑

	/**
	 * The Int20 wire type pairs with a Java long, unlike the int code fields above.
	 */
	@SerializeField(require = false, serverType = "", type = SerializeType.Int20, index = 4, length = 0, format = "")
	public long referenceOrderID = 0;

	@Override
	public InvoiceDetailInformationOfReadModel clone() {
		InvoiceDetailInformationOfReadModel _r = null;
		try {
			_r = (InvoiceDetailInformationOfReadModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public InvoiceDetailInformationOfReadModel() {
		realServiceCode = "15020102";
	}

}
