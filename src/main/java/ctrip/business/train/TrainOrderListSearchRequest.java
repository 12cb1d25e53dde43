/*
 * Carries three required int fields (a version, an order status and a page number), tagged for
 * serialization at indices 0 to 2. The constructor fixes the service code to the same value the
 * order list response uses, which pairs the two beans.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainOrderListSearchRequest extends CtripBusinessBean implements Cloneable
{
  @SerializeField(format="", index=0, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int serviceVersion = 0;
  @SerializeField(format="", index=1, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int orderStatus = 0;

  @SerializeField(format="", index=2, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int pageNumber = 0;

  @Override
  public TrainOrderListSearchRequest clone()
  {
    // Any exception from the superclass clone is logged and null is returned, so callers must
    // check the result before using it.
    try
    {
      TrainOrderListSearchRequest request = (TrainOrderListSearchRequest)super.clone();
      return request;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainOrderListSearchRequest()
  {
    this.realServiceCode = "25101001";
  }
}
