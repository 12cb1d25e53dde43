/*
 * Holds an image as a small URL, a large URL, a title and a description, all optional Strings
 * serialized as Dynamic at indexes 0 to 3. The constructor uses the same service code as the
 * airport and flight detail models in this package. clone returns a super.clone copy, or null
 * after logging.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBasicImageModel
  extends CtripBusinessBean
  implements Cloneable
{
  @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String smallUrl = "";
  @SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String largeUrl = "";
  @SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String imageTitle = "";
  @SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String imageDescription = "";
  
  public FlightBasicImageModel()
  {
    this.realServiceCode = "13001601";
  }
  
  @Override
  public FlightBasicImageModel clone()
  {
    FlightBasicImageModel cloneObj = null;
    try
    {
      cloneObj = (FlightBasicImageModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
