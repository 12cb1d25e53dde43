/*
 * Describes one room offered for auction: its ID, name, picture URL, two prices, a disclaimer and
 * a booking URL, with all seven fields marked required at indexes 0 to 6. It carries the same
 * rawPrice and recommendPrice PriceType pair as AuctionInformationModel.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	可拍卖的房间信息
*/
@SuppressWarnings("serial")
public class AuctionRoomInformationModel extends CtripBusinessBean implements Cloneable
{
    public AuctionRoomInformationModel()
    {
        // Service code shared with AuctionInformationModel, set on the inherited field.
        realServiceCode = "15100202";
    }
    
	/** 房间id */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 0, require = true)
	public int roomID = 0;

	/** 房型名称 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 1, require = true)
	public String roomName = "";

	/** 房型图片url */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 2, require = true)
	public String roomPicUrl = "";

	/** 底价 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Price, index = 3, require = true)
	public PriceType rawPrice = new PriceType(); 

	/** 建议价 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Price, index = 4, require = true)
	public PriceType recommendPrice = new PriceType(); 

	/** 免责声明 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 5, require = true)
	public String disclaimer = "";

	/** 预订URL */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 6, require = true)
	public String bookURL = "";

    /**
     * Returns the cast super.clone result; rawPrice and recommendPrice are not copied by this
     * method, and any exception is logged and turned into a null return.
     */
    @Override 
	public AuctionRoomInformationModel clone()
	{
		try
		{
			return (AuctionRoomInformationModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
