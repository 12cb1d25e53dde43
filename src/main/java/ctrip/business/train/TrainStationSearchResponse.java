/*
 * Carries the station search reply: an optional update time in the same 14-digit pattern as the
 * request field, and a required list of station models. The constructor sets the request's service
 * code. clone copies the bean and swaps in the list returned by BeanListCloner.cloneBeans.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TrainStationModel;

import java.util.ArrayList;

public class TrainStationSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="yyyyMMddHHmmss", index=0, length=0, require=false, serverType="", type=SerializeType.DateTime)
  public String lastUpdateTime = "";

  @SerializeField(format="", index=1, length=0, require=true, serverType="TrainStation", type=SerializeType.List)
  public ArrayList<TrainStationModel> trainStationList = new ArrayList<>();

  @Override
  public TrainStationSearchResponse clone()
  {
    TrainStationSearchResponse response = null;
    try
    {
      response = (TrainStationSearchResponse)super.clone();
      // A throw here leaves response as the superclass copy, and that copy is returned instead of
      // null.
      response.trainStationList = BeanListCloner.cloneBeans(this.trainStationList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return response;
  }

  public TrainStationSearchResponse()
  {
    this.realServiceCode = "25101301";
  }
}
