/*
 * Holds a hotel's review summary: a total count, five scores, two text fields for out-of-country
 * hotels and a satisfaction level. All nine fields are required in their SerializeField
 * annotations, at indexes 0 to 8. The constructor sets the inherited service code, and clone
 * copies the bean or returns null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The five score fields use SerializeType.Decimal1 but are declared as Strings, so they start as
 * "" rather than 0 and must be parsed before they are compared or averaged. The favoriteLevel
 * format allows 0 to 5, with 0 meaning no level. Nothing in this class rejects values outside that
 * range.
 */
public class HotelCommentInfoEntityModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 点评总数
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int commentTotal = 0;


  /**
   * 总体平均分
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
  public String customerPoint = "";


  /**
   * 房型
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
  public String ratPoints = "";


  /**
   * 位置
   */
  @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
  public String raAtPoints = "";


  /**
   * 服务
   */
  @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
  public String servPoints = "";


  /**
   * 设施
   */
  @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
  public String faclPoints = "";


  /**
   * 出境酒店点评文案
   */
  @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String outlandCommentRemark = "";


  /**
   * 出境酒店点评文案url
   */
  @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String outlandCommentUrl = "";


  /**
   * 满意度
   */
  @SerializeField(format = "0 = 无满意度;1 = 失望;2 = 勉强;3 = 不错;4 = 惊喜;5 = 超值", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int favoriteLevel = 0;


	public HotelCommentInfoEntityModel()
	{
		super();
		realServiceCode = "15100202";
	}

  @Override
  public HotelCommentInfoEntityModel clone()
	{
		HotelCommentInfoEntityModel newModel = null;
		try
		{
			newModel = (HotelCommentInfoEntityModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
