/*
 * Describes one uploaded image by a required ID and category and an optional title, serialized at
 * indexes 0 to 2. The constructor sets the inherited service code, and clone copies the bean or
 * returns null on failure.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCommentUploadImageInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 图片ID
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int imageId = 0;


  /**
   * 图片标题
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String imageTitle = "";


  /**
   * 图片类别
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int imageCategory = 0;


	public HotelCommentUploadImageInformationModel()
	{
		super();
		realServiceCode = "15101701";
	}

  @Override
  public HotelCommentUploadImageInformationModel clone()
	{
		HotelCommentUploadImageInformationModel newModel = null;
		try
		{
			// The fields are two ints and one String, so nothing else needs copying after
			// super.clone.
			newModel = (HotelCommentUploadImageInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
