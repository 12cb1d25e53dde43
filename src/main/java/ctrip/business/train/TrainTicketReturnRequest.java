/*
 * Carries a ticket return request: a required order id, contact name and mobile, and a required
 * list of return ticket models. clone copies the bean and replaces ticketsList with the result of
 * BeanListCloner.cloneBeans. The constructor sets the code shared with TrainTicketReturnResponse.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.ReturnTicketModel;

import java.util.ArrayList;

public class TrainTicketReturnRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=10, require=true, serverType="Int32", type=SerializeType.Default)
  public int orderId = 0;

  @SerializeField(format="", index=1, length=0, require=true, serverType="String", type=SerializeType.Dynamic)
  public String contactName = "";

  @SerializeField(format="", index=2, length=0, require=true, serverType="String", type=SerializeType.Dynamic)
  public String contactMobile = "";

  @SerializeField(format="", index=3, length=0, require=true, serverType="ReturnTicket", type=SerializeType.List)
  public ArrayList<ReturnTicketModel> ticketsList = new ArrayList<>();

  @Override
  public TrainTicketReturnRequest clone()
  {
    TrainTicketReturnRequest request = null;
    try
    {
      request = (TrainTicketReturnRequest)super.clone();
      // A throw here still returns the superclass copy with the list it carried over; only a
      // failure in super.clone yields null.
      request.ticketsList = BeanListCloner.cloneBeans(this.ticketsList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return request;
  }

  public TrainTicketReturnRequest()
  {
    this.realServiceCode = "25101201";
  }
}
