/*
 * Carries an auction's titles, intro and booking links, its time window and two prices, with all
 * eight fields marked required at indexes 0 to 7. startTime and endTime are DateTime fields held
 * as Strings, and rawPrice and recommendPrice are PriceType objects created along with the model.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	拍卖信息
*/
@SuppressWarnings("serial")
public class AuctionInformationModel extends CtripBusinessBean implements Cloneable
{
    public AuctionInformationModel()
    {
        // Same service code as AuctionRoomInformationModel, set on the inherited realServiceCode
        // field.
        realServiceCode = "15100202";
    }
    
	/** 主标题 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 0, require = true)
	public String mainTitle = "";

	/** 副标题 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 1, require = true)
	public String subTitle = "";

	/** 介绍URL */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 2, require = true)
	public String introURL = "";

	/** 开始时间 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.DateTime, index = 3, require = true)
	public String startTime = "";

	/** 结束时间 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.DateTime, index = 4, require = true)
	public String endTime = "";

	/** 底价 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Price, index = 5, require = true)
	public PriceType rawPrice = new PriceType(); 

	/** 建议价 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Price, index = 6, require = true)
	public PriceType recommendPrice = new PriceType(); 

	/** 预订URL */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Dynamic, index = 7, require = true)
	public String bookURL = "";

    /**
     * Casts the super.clone result; the two PriceType fields are not cloned here, so the copy
     * shares them with the original unless super.clone copies them. On failure the exception is
     * logged and null is returned.
     */
    @Override 
	public AuctionInformationModel clone()
	{
		try
		{
			return (AuctionInformationModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
