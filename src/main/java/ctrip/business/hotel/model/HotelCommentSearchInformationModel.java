/*
 * Wraps a single optional search keyword string. The constructor sets the inherited service code,
 * which it shares with HotelCardInformationModel and HotelCommentStatGroupItemModel. clone returns
 * a copy, or null when copying fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCommentSearchInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 搜索关键字
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String keyWord = "";


	public HotelCommentSearchInformationModel()
	{
		super();
		realServiceCode = "15101601";
	}

  @Override
  public HotelCommentSearchInformationModel clone()
	{
		HotelCommentSearchInformationModel newModel = null;
		try
		{
			newModel = (HotelCommentSearchInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
