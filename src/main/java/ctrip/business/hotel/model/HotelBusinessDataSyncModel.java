/*
 * Holds one synchronized data item for transfer. Its eight public fields carry SerializeField
 * indexes 0 to 7, a wire type and a required flag, and start at 0, "" or
 * HotelBasicOperateTypeEnum.NULL. The constructor sets the inherited realServiceCode, and clone
 * returns either a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelBasicOperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelBusinessDataSyncModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 数据Key
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int itemKey = 0;


  /**
   * 元项ID
   */
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int itemID = 0;


  /**
   * 元项名称
   */
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String itemName = "";


  /**
   * 元项简称
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String itemShortName = "";


  /**
   * 页面显示值
   */
  @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String itemValue = "";


  /**
   * 最新版本号
   */
  @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int dataVersion = 0;


  /**
   * 操作类型
   */
  @SerializeField(format = "Add = 1 =新增;Delete = 2 = 删除;Modify = 4 = 更新", index = 6, length = 0, require = true, serverType = "HotelBasicOperateType", type = SerializeType.Enum)
  public HotelBasicOperateTypeEnum operateType = HotelBasicOperateTypeEnum.NULL;


  /**
   * 用途
   */
  @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  public int dataFor = 0;


	public HotelBusinessDataSyncModel()
	{
		super();
		// The code string is set after super() so it replaces any value the superclass constructor
		// may leave in realServiceCode.
		realServiceCode = "15901901";
	}

  @Override
  public HotelBusinessDataSyncModel clone()
	{
		HotelBusinessDataSyncModel newModel = null;
		try
		{
			// Every field here is an int, an immutable String or an enum constant, so no field
			// needs a deeper copy after this call.
			newModel = (HotelBusinessDataSyncModel) super.clone();
		}
		catch (Exception e)
		{
			// A failed copy is only logged, so newModel stays null and is returned; callers must
			// check the result for null.
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
