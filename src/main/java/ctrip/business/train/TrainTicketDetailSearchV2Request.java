/*
 * Carries the second form of the ticket detail query, which names the ticket by train number,
 * station and seat type strings instead of numeric ids. It also holds a Boolean member flag and a
 * yyyyMMdd departure date. Every field except orderType is required, and all use typed
 * SerializeType values with empty serverType. Its service code differs from the first form's and
 * is shared with TrainTicketDetailSearchV2Response. clone returns a copy, or null after logging.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainTicketDetailSearchV2Request extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int serviceVersion = 0;

  @SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String trainNumber = "";

  @SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String departStation = "";

  @SerializeField(format="", index=3, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String arriveStation = "";

  @SerializeField(format="", index=4, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  public String seatType = "";

  @SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
  public String orderType = "";

  @SerializeField(format="", index=6, length=0, require=true, serverType="", type=SerializeType.Boolean)
  public boolean isCtripMember = false;

  /**
   * Unlike the first form's departureDate, length is 0 here rather than 8, although the pattern
   * still yields 8 characters.
   */
  @SerializeField(format="yyyyMMdd", index=7, length=0, require=true, serverType="", type=SerializeType.DateTime)
  public String departDate = "";

  @Override
  public TrainTicketDetailSearchV2Request clone()
  {
    try
    {
      TrainTicketDetailSearchV2Request request = (TrainTicketDetailSearchV2Request)super.clone();
      return request;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainTicketDetailSearchV2Request()
  {
    this.realServiceCode = "25100402";
  }
}
