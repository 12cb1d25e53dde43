/*
 * Holds one gift entry as six public @SerializeField fields at indexes 0 to 5, with a clone() that
 * copies the bean through the base class. The constructor sets the inherited realServiceCode, and
 * each field starts at a non-null default: 0, an empty string or a fresh PriceType.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TicketGiftModel  extends CtripBusinessBean   implements Cloneable {

	@Override
	public TicketGiftModel clone()
	{
		// This stays null, and null is what gets returned, only when super.clone() throws; the
		// exception is logged and not rethrown.
		TicketGiftModel newThis = null;
		try
			{
			newThis = (TicketGiftModel)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public TicketGiftModel()
	{
		realServiceCode = "15100401";
	}

	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int type = 0;
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tGType = 0;
	/**
	 * The value is kept as a String even though its serverType is Decimal.
	 */
	@SerializeField(format = "", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String tGValue = "";
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tGValidDay = 0;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tGRemark = "";
	@SerializeField(format = "", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType totalCashAmount = new PriceType();
}
