/*
 * Carries a card's title, its ID and a comment count as three required serialized fields at
 * indexes 0 to 2. The constructor sets the inherited service code, and clone returns null when
 * copying fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCardInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 卡片标题
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String cardTitle = "";


  /**
   * 专题ID
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int cardID = 0;


  /**
   * 卡片上的评论数
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int commentCount = 0;


	public HotelCardInformationModel()
	{
		super();
		// HotelCommentSearchInformationModel and HotelCommentStatGroupItemModel set this same code
		// string in their constructors.
		realServiceCode = "15101601";
	}

  @Override
  public HotelCardInformationModel clone()
	{
		HotelCardInformationModel newModel = null;
		try
		{
			newModel = (HotelCardInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
