/*
 * Holds one day's weather entry for a travel guide: a date string, day and night weather text, and
 * integer maximum and minimum temperatures, serialized at indexes 0 to 4. A fixed realServiceCode
 * is set at construction, and clone returns the superclass copy or null after logging a failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 旅游指南*天气
 */
public class WeatherItemModel extends CtripBusinessBean implements Cloneable
{
  /**
   * The format yyyyMMdd is eight characters, matching length 8, and the date stays as plain text
   * in that form rather than being parsed.
   */
  @SerializeField(format = "yyyyMMdd", index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
  public String wDate = "";//月日时间
  @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String weatherDay = "";//月日气温
  @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
  public String weatherNight = "";//月夜气温
  @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
  public int temperatureMax = 0;//最高气温
  @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
  public int temperatureMin = 0;//最低气温

  public WeatherItemModel()
  {
    this.realServiceCode = "22000101";
  }

  @Override
  public WeatherItemModel clone()
  {
    WeatherItemModel result = null;
    try {
      result = (WeatherItemModel)super.clone();
    }
    catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }
    return result;
  }
}
