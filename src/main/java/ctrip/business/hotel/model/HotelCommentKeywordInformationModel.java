/*
 * Records one review keyword and how many times it occurs; keyword is optional in its annotation
 * while count is required. The constructor sets the inherited service code, and clone copies the
 * bean, logging any failure and returning null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCommentKeywordInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 关键字
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String keyword = "";


  /**
   * 次数
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int count = 0;


	public HotelCommentKeywordInformationModel()
	{
		super();
		realServiceCode = "15005501";
	}

  @Override
  public HotelCommentKeywordInformationModel clone()
	{
		HotelCommentKeywordInformationModel newModel = null;
		try
		{
			// One field is a String and the other an int, so no nested copy follows this call.
			newModel = (HotelCommentKeywordInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
