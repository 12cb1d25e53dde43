/*
 * Describes one ad item: title, image and link URLs, the dates it runs, an H5 link, a URL type, a
 * display flag and an optional style, serialized at indexes 0 to 7. aDDateInfoList goes out as a
 * List of ADDateInformation entries, and styleModel as a NullableClass. FlightADInformationsModel
 * holds a list of these. clone replaces the list and the style with values built from the
 * original's.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightADContextsModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String title = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String imageUrl = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String linkedUrl = "";
  @SerializeField(format="", index=3, length=0, require=false, serverType="ADDateInformation", type=SerializeType.List)
  public ArrayList<ADDateInformationModel> aDDateInfoList = new ArrayList();
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String linkedH5Url = "";
  /**
   * Per the format text, 1 is an internal jump and 2 an external jump; the default 0 matches
   * neither.
   */
  @SerializeField(format="1=内部跳转;2=外部跳转", index=5, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int urlType = 0;
  @SerializeField(format="1=display;2=Do not display", index=6, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int flag = 0;
  @SerializeField(format="", index=7, length=0, require=false, serverType="FlightADStyle", type=SerializeType.NullableClass)
  public FlightADStyleModel styleModel = new FlightADStyleModel();
  
  public FlightADContextsModel()
  {
    this.realServiceCode = "13003001";
  }
  
  @Override
  public FlightADContextsModel clone()
  {
    FlightADContextsModel cloneObj = null;
    try
    {
      cloneObj = (FlightADContextsModel)super.clone();
      cloneObj.aDDateInfoList = BeanListCloner.cloneBeans(this.aDDateInfoList);
      // styleModel is public and declared NullableClass, so it can be null. The guard leaves a
      // null style as it is instead of calling clone on it.
      if (this.styleModel != null) {
        cloneObj.styleModel = this.styleModel.clone();
      }
    }
    catch (Exception ex)
    {
      // If cloneBeans or the style clone throws after super.clone succeeded, cloneObj is already
      // set, so the caller gets that partly replaced copy rather than null.
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
