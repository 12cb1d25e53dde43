/*
 * Describes one price category: a type string whose format lists 1, 2 and 3 as the allowed codes,
 * and a list of HotelTinyPriceModel entries. Its clone copies the bean, then replaces
 * priceInfoList with the list returned by BeanListCloner.cloneBeans instead of keeping this
 * object's reference.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelCategoryPriceBaseInformationModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 价格类型
   */
  @SerializeField(format = "1=房价总额;2=担保总额;3=税和服务费总额", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String type = "";


  /**
   * 价格信息列表
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
  public ArrayList<HotelTinyPriceModel> priceInfoList = new ArrayList<HotelTinyPriceModel>();


	public HotelCategoryPriceBaseInformationModel()
	{
		super();
		realServiceCode = "15101401";
	}

  @Override
  public HotelCategoryPriceBaseInformationModel clone()
	{
		HotelCategoryPriceBaseInformationModel newModel = null;
		try
		{
			newModel = (HotelCategoryPriceBaseInformationModel) super.clone();
			// If cloneBeans throws, the catch logs it and still returns the copy from super.clone,
			// holding whatever priceInfoList that call gave it.
			newModel.priceInfoList = BeanListCloner.cloneBeans(this.priceInfoList);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
