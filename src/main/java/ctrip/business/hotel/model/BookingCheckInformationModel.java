/*
 * Holds one required Int10 field, controlBitMap, whose format string lists the values 1 and 2; the
 * default 0 is neither of them.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	预订校验信息
*/
@SuppressWarnings("serial")
public class BookingCheckInformationModel extends CtripBusinessBean implements Cloneable
{
    public BookingCheckInformationModel()
    {
        realServiceCode = "15020102";
    }
    
	/** 操作 */
	@SerializeField(format = "1=发票信息检查;2=最小可定间数校验", length = 0, serverType = "", type = SerializeType.Int10, index = 0, require = true)
	public int controlBitMap = 0;

    @Override 
	public BookingCheckInformationModel clone()
	{
		try
		{
			// Copy from super.clone, or null after logging; the single int field needs no extra
			// copying.
			return (BookingCheckInformationModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
