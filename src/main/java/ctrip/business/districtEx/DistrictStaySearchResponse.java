/*
 * Holds a district stay search result as a raw byte array plus flag and extension, using the same
 * service code as DistrictStaySearchRequest and offering a shallow clone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictStaySearchResponse extends CtripBusinessBean
  implements Cloneable
{

  /**
   * content defaults to null, unlike the empty-string defaults of the String fields, so readers
   * check it before use.
   */
  @SerializeField(format="", index=0, length=0, require=false, serverType="Byte[]", type=SerializeType.ByteArray)
  public byte[] content = null;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  public DistrictStaySearchResponse()
  {
    this.realServiceCode = "22003501";
  }

  @Override
  public DistrictStaySearchResponse clone()
  {
    DistrictStaySearchResponse o = null;
    try {
      // The shallow copy shares the content array with the original, so writing into one array's
      // bytes shows up in the other.
      o = (DistrictStaySearchResponse)super.clone();
    } catch (Exception e) {
      ExceptionLogger.logException("Exception", e);
    }

    return o;
  }
}
