/*
 * Carries a paged timetable query at indices 0 to 2: a required version and page number, with an
 * optional train id. The constructor fixes the service code shared with the timetable list
 * response, and clone returns a field copy or null after logging.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainTimetableListSearchRequest extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int serviceVersion = 0;

  /**
   * length=10 differs from the length=4 of the other two Int32 fields and matches the id fields in
   * the ticket detail request.
   */
  @SerializeField(format="", index=1, length=10, require=false, serverType="Int32", type=SerializeType.Default)
  public int trainId = 0;

  @SerializeField(format="", index=2, length=4, require=true, serverType="Int32", type=SerializeType.Default)
  public int pageNumber = 0;

  @Override
  public TrainTimetableListSearchRequest clone()
  {
    try
    {
      TrainTimetableListSearchRequest request = (TrainTimetableListSearchRequest)super.clone();
      return request;
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }return null;
  }

  public TrainTimetableListSearchRequest()
  {
    this.realServiceCode = "25100201";
  }
}
