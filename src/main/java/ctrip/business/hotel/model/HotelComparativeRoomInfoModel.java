/*
 * Holds the comparison text for one room: a required breakfast string plus optional network and
 * bed-type strings. It uses the same service code as HotelComparativeInformationModel, which nests
 * it and calls this clone from its own clone. On failure this clone logs the exception and returns
 * null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelComparativeRoomInfoModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 早餐
   */
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String breakfast = "";


  /**
   * 网络
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String netWork = "";


  /**
   * 床型
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String bedTypeInfo = "";


	public HotelComparativeRoomInfoModel()
	{
		super();
		realServiceCode = "15005901";
	}

  @Override
  public HotelComparativeRoomInfoModel clone()
	{
		HotelComparativeRoomInfoModel newModel = null;
		try
		{
			newModel = (HotelComparativeRoomInfoModel) super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
