/*
 * Carries one product's details as ten @SerializeField fields at indexes 0 to 9, with a clone()
 * that copies the bean through the base class and a constructor that fills the inherited
 * realServiceCode. Every field starts non-null, with prices as fresh PriceType objects and text as
 * empty strings, so a freshly built instance has no null fields.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TicketProductDetailModel  extends CtripBusinessBean   implements Cloneable {

	@Override
	public TicketProductDetailModel clone()
	{
		// Null is returned only when super.clone() throws; the exception is logged and not
		// rethrown.
		TicketProductDetailModel newThis = null;
		try
			{
			newThis = (TicketProductDetailModel)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public TicketProductDetailModel()
	{
		realServiceCode = "15004401";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int productID = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productName = "";
	/**
	 * Each PriceType price is followed by its own currency string at the next index: salePrice at
	 * 2 pairs with index 3, and oriPrice at 4 pairs with index 5.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType salePrice = new PriceType();
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String  salePriceCurrency = "";
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType oriPrice = new PriceType();
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String origPriceCurrency = "";
	/**
	 * distanceRemark, productImage and ticketDetailUrl are the only fields marked require = false;
	 * the other seven are required.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String distanceRemark = "";
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
	public String hRatingOverAll = "";
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productImage = "";
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ticketDetailUrl = "";
}
