/*
 * Holds one city record for data synchronization in 27 public fields, serialized at SerializeField
 * indexes 0 to 26. The fields cover names in several languages, IDs, location, weighting
 * coefficients and foreign state and country details, and all start at 0 or "". The constructor
 * sets the inherited realServiceCode, and clone makes a copy or returns null when copying fails.
 * Unlike HotelBusinessDataSyncModel, operateType is a plain int whose format lists 1, 2 and 4, so
 * the class itself accepts any int there.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Only dataFor, flag, countryNameEN, stateName, stateNameEN and timeZone are marked required;
 * every other field has require = false. Several values that are numeric on the server side are
 * kept as Strings of type Default. latitude and longitude have serverType double and length 16.
 * discountWeightFlag, groupWeightFlag, vacationWeightFlag and hotFlag have serverType decimal and
 * length 18. Callers must parse these strings before doing arithmetic with them. firstLetter is
 * declared with length 1, and cityNameJP and countryName with length 16.
 */
public class HotelCityDataSynchronizeModel extends CtripBusinessBean implements Cloneable
{
  /**
   * 城市ID
   */
  @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
  public int cityID = 0;


  /**
   * 城市名称
   */
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String cityName = "";


  /**
   * 城市英文名称
   */
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String cityNameEN = "";


  /**
   * 城市拼音名称
   */
  @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String cityNamePY = "";


  /**
   * 城市日文名称
   */
  @SerializeField(format = "", index = 4, length = 16, require = false, serverType = "String", type = SerializeType.Default)
  public String cityNameJP = "";


  /**
   * 上级ID
   */
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int10)
  public int parentID = 0;


  /**
   * 展示名称
   */
  @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
  public String showName = "";


  /**
   * 首字母
   */
  @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "String", type = SerializeType.Default)
  public String firstLetter = "";


  /**
   * 所属国家ID
   */
  @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Int10)
  public int countryID = 0;


  /**
   * 国家名称
   */
  @SerializeField(format = "", index = 9, length = 16, require = false, serverType = "String", type = SerializeType.Default)
  public String countryName = "";


  /**
   * 版本号
   */
  @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  public int dataVersion = 0;


  /**
   * 操作类型
   */
  @SerializeField(format = "1 = Add  ;2 = Delete  ;4 = Modify", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  public int operateType = 0;


  /**
   * 用途
   */
  @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int dataFor = 0;


  /**
   * 分类
   */
  @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int flag = 0;


  /**
   * 纬度
   */
  @SerializeField(format = "", index = 14, length = 16, require = false, serverType = "double", type = SerializeType.Default)
  public String latitude = "";


  /**
   * 经度
   */
  @SerializeField(format = "", index = 15, length = 16, require = false, serverType = "double", type = SerializeType.Default)
  public String longitude = "";


  /**
   * 权重
   */
  @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Int4)
  public int weightFlag = 0;


  /**
   * 区域ID
   */
  @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Int10)
  public int districtId = 0;


  /**
   * 折扣系数
   */
  @SerializeField(format = "", index = 18, length = 18, require = false, serverType = "decimal", type = SerializeType.Default)
  public String discountWeightFlag = "";


  /**
   * 团购系数
   */
  @SerializeField(format = "", index = 19, length = 18, require = false, serverType = "decimal", type = SerializeType.Default)
  public String groupWeightFlag = "";


  /**
   * 度假酒店系数
   */
  @SerializeField(format = "", index = 20, length = 18, require = false, serverType = "decimal", type = SerializeType.Default)
  public String vacationWeightFlag = "";


  /**
   * 热门系数
   */
  @SerializeField(format = "", index = 21, length = 18, require = false, serverType = "decimal", type = SerializeType.Default)
  public String hotFlag = "";


  /**
   * 城市数据ID
   */
  @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "", type = SerializeType.Int10)
  public int cityDataId = 0;


  /**
   * 国外酒店英文国家名称
   */
  @SerializeField(format = "", index = 23, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String countryNameEN = "";


  /**
   * 国外酒店省/州名称
   */
  @SerializeField(format = "", index = 24, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String stateName = "";


  /**
   * 国外酒店省/州名称英文
   */
  @SerializeField(format = "", index = 25, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  public String stateNameEN = "";


  /**
   * 时区
   */
  @SerializeField(format = "", index = 26, length = 0, require = true, serverType = "", type = SerializeType.Int10)
  public int timeZone = 0;


	/**
	 * Apart from the field initializers, construction sets only realServiceCode, after super() has
	 * run.
	 */
	public HotelCityDataSynchronizeModel()
	{
		super();
		// No other model in this document uses this code string.
		realServiceCode = "15902001";
	}

  @Override
  public HotelCityDataSynchronizeModel clone()
	{
		HotelCityDataSynchronizeModel newModel = null;
		try
		{
			// All 27 fields are ints or immutable Strings, so nothing needs a deeper copy after
			// the superclass clone.
			newModel = (HotelCityDataSynchronizeModel) super.clone();
		}
		catch (Exception e)
		{
			// On failure the exception is only logged and null is returned, so callers must handle
			// a null copy.
			ExceptionLogger.logException("Exception", e);
		}
		return newModel;
	}
}
