/*
 * Carries the detail query for one ticket at indices 0 to 11. A version and a departure date are
 * required. The optional fields are ids for train, ticket, stations and seat type, a distance,
 * free-text name and extension, an int flag and a member flag. Ints default to 0 and strings to
 * empty, so an unset optional field keeps those values. The constructor sets the service code
 * shared with TrainTicketDetailSearchResponse, and clone logs any failure and returns null.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainTicketDetailSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int serviceVersion = 0;

  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int trainId = 0;

  @SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String trainName = "";

  @SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int ticketId = 0;

  /**
   * The yyyyMMdd pattern makes 8 characters (four for the year and two each for month and day),
   * which matches length=8. serverType is DateTime although the Java field is a String.
   */
  @SerializeField(format="yyyyMMdd", index=4, length=8, require=true, serverType="DateTime", type=SerializeType.Default)
  public String departureDate = "";

  @SerializeField(format="", index=5, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int departureStationID = 0;

  @SerializeField(format="", index=6, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int arrivalStationID = 0;

  @SerializeField(format="", index=7, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int seatTypeId = 0;

  @SerializeField(format="", index=8, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int distance = 0;

  @SerializeField(format="", index=9, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String extension = "";

  @SerializeField(format="", index=10, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int flag = 0;

  /**
   * The boolean is declared with length=10 and serverType Boolean under SerializeType.Default, the
   * same length as the Int32 fields around it.
   */
  @SerializeField(format="", index=11, length=10, require=false, serverType="Boolean", type=SerializeType.Default)
  public boolean isCtripMember = false;

  @Override
  public TrainTicketDetailSearchRequest clone()
  {
    try
    {
      TrainTicketDetailSearchRequest request = (TrainTicketDetailSearchRequest)super.clone();
      return request;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainTicketDetailSearchRequest()
  {
    this.realServiceCode = "25100401";
  }
}
