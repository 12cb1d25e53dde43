/*
 * Groups statistics items under one type code, whose format lists 1, 2 and 3, with an optional
 * list of HotelBasicItemSettingModel entries. clone copies the bean and then swaps in the list
 * returned by BeanListCloner.cloneBeans, so the copy does not keep this object's list reference.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelCommentStatGroupItemModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 点评统计项目分类
   */
  @SerializeField(format = "1= 出游类型;2= 住客印象;3= 房型列表", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int type = 0;


  /**
   * 子项目列表
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
  public ArrayList<HotelBasicItemSettingModel> itemsList = new ArrayList<HotelBasicItemSettingModel>();


	public HotelCommentStatGroupItemModel()
	{
		super();
		realServiceCode = "15101601";
	}

  @Override
  public HotelCommentStatGroupItemModel clone()
	{
		HotelCommentStatGroupItemModel newModel = null;
		try
		{
			newModel = (HotelCommentStatGroupItemModel) super.clone();
			// If this step throws, the exception is logged and the copy from super.clone is still
			// returned, holding whatever itemsList it received there.
			newModel.itemsList = BeanListCloner.cloneBeans(this.itemsList);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
