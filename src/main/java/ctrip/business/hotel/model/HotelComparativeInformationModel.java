/*
 * Compares one room offer: a control bitmap, two PriceType amounts, currency and vendor, booking
 * status, pay type and sub-type, and three optional nested room-information models. The nested
 * models are marked NullableClass and start as new instances. clone replaces each non-null nested
 * model with that model's own clone, while roomPrice and refundAmount are left as super.clone set
 * them.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The controlBitMap format lists 1, 2, 4 and 8, which are distinct powers of two, so several can
 * be combined in one int. For example, 1 + 4 = 5 sets the first and third listed bits. roomStatus
 * takes 0, 1 or 2 per its format, payEType starts at HotelPayTypeEnum.NULL, and subPayType lists 1
 * to 3.
 */
public class HotelComparativeInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 位图
   */
  @SerializeField(format = "1 = 示例基础房;2 = 第三方;4 = 最低价房;8 = 示例马甲/供应商房", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int controlBitMap = 0;


  /**
   * 价格
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
  public PriceType roomPrice = new PriceType();


  /**
   * 货币
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String currency = "";


  /**
   * 供应商名称
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String vendorName = "";


  /**
   * 供应商状态
   */
  @SerializeField(format = "0 = 可订;1 = 满房;2 = 不可订", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int roomStatus = 0;


  /**
   * 付款方式编码
   */
  @SerializeField(format = "0=PP=网上预付;1=FG=前台现付", index = 5, length = 0, require = true, serverType = "HotelPayType", type = SerializeType.Enum)
  public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;


  /**
   * 支付方式
   */
  @SerializeField(format = "1 = 付款给示例;;2 = 付款给酒店;;3 = 现转预付", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int subPayType = 0;


  /**
   * 退款金额
   */
  @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Price)
  public PriceType refundAmount = new PriceType();


  /**
   * 基础房静态信息
   */
  @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "HotelCtripRoomInformation", type = SerializeType.NullableClass)
  public HotelCtripRoomInformationModel ctripRoomStaticInfoModel = new HotelCtripRoomInformationModel();


  /**
   * 第三方静态信息
   */
  @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "HotelThirdRoomInformation", type = SerializeType.NullableClass)
  public HotelThirdRoomInformationModel thirdRoomStaticInfoModel = new HotelThirdRoomInformationModel();


  /**
   * 比较房型信息
   */
  @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "HotelComparativeRoomInfo", type = SerializeType.NullableClass)
  public HotelComparativeRoomInfoModel comparativeRoomInfoModel = new HotelComparativeRoomInfoModel();


	public HotelComparativeInformationModel()
	{
		super();
		realServiceCode = "15005901";
	}

  @Override
  public HotelComparativeInformationModel clone()
	{
		HotelComparativeInformationModel newModel = null;
		try
		{
			newModel = (HotelComparativeInformationModel) super.clone();
      // The three NullableClass fields may be set to null, and calling clone on a null field would
      // throw. The catch would then return a copy whose remaining nested fields were left as
      // super.clone set them.
      if (this.ctripRoomStaticInfoModel != null)
      {
			  newModel.ctripRoomStaticInfoModel = this.ctripRoomStaticInfoModel.clone();
      }
      if (this.thirdRoomStaticInfoModel != null)
      {
			  newModel.thirdRoomStaticInfoModel = this.thirdRoomStaticInfoModel.clone();
      }
      if (this.comparativeRoomInfoModel != null)
      {
			  // HotelComparativeRoomInfoModel.clone returns null if its own copy fails, and in
			  // that case the new model's comparativeRoomInfoModel becomes null.
			  newModel.comparativeRoomInfoModel = this.comparativeRoomInfoModel.clone();
      }
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
