/*
 * Carries the reply to a ticket return: an order id, an int result and a result message, all
 * optional, under the same service code as TrainTicketReturnRequest. clone returns a field copy
 * or, after logging a failure, null.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainTicketReturnResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int orderId = 0;

  /**
   * result is declared as a plain Int32 with length 4, and the annotation's empty format gives no
   * mapping of its values.
   */
  @SerializeField(format="", index=1, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int result = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String resultMessage = "";

  @Override
  public TrainTicketReturnResponse clone()
  {
    try
    {
      TrainTicketReturnResponse response = (TrainTicketReturnResponse)super.clone();
      return response;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainTicketReturnResponse()
  {
    this.realServiceCode = "25101201";
  }
}
