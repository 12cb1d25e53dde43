/*
 * Pairs a classification type with a string ID and a display name. The type field's format lists
 * 1, 2 and 3 as its codes, and the ID is kept as a String rather than an int. Construction sets
 * the inherited service code, and clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelClassificationInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 分类
   */
  @SerializeField(format = "1=连锁品牌;2=公寓式酒店;3=酒店主题", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int classificationType = 0;


  /**
   * 分类ID
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String classificationID = "";


  /**
   * 分类名称
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String classificationName = "";


	public HotelClassificationInformationModel()
	{
		super();
		realServiceCode = "15003301";
	}

  @Override
  public HotelClassificationInformationModel clone()
	{
		HotelClassificationInformationModel newModel = null;
		try
		{
			// With only an int and two Strings, the copy from super.clone needs no further
			// per-field copying.
			newModel = (HotelClassificationInformationModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
