/*
 * Holds the payment choices for one ticket order as public fields, each tagged with a
 * SerializeField annotation that gives its index, length, server type and format. The constructor
 * sets the inherited realServiceCode. clone() returns the copy made by super.clone() and adds no
 * copying of its own.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 选票支付信息实体
 */
public class TicketPayInformationModel extends CtripBusinessBean implements Cloneable 
{
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int saleMode = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int ticketId = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int trainId = 0;

	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int seatTypeId = 0;

	/**
	 * The date is held as a String. Its length of 14 matches the pattern yyyyMMddHHmmss, which has
	 * 4+2+2+2+2+2 = 14 characters.
	 */
	@SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departureDate = "";

	/**
	 * cardTypeId is the only one of the eight annotated fields marked require = true. The others
	 * keep their 0 or empty-string defaults when left unset.
	 */
	@SerializeField(format = "", index = 5, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int cardTypeId = 0;

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cardInfoId = 0;

	@SerializeField(format = "", index = 7, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String paymentWayID = "";

	public TicketPayInformationModel() 
	{
		// Set here, so every instance built through this constructor carries this code before any
		// field is filled in.
		this.realServiceCode = "25100601";
	}

	@Override
	public TicketPayInformationModel clone()
	{
		TicketPayInformationModel _model = null;
		try
		{
			// If super.clone() throws, the exception is logged and the method returns null, so
			// callers must handle a null copy.
			_model = (TicketPayInformationModel) super.clone();

		} catch (Exception e)
		{
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
