/*
 * Carries a timetable list reply: departure and arrival city names, a total count and a list of
 * timetable item models, all optional. timetableTotal is its own field, and nothing in the bean
 * ties it to the size of the list. The constructor uses the request's service code. clone copies
 * the bean and replaces the list with the result of BeanListCloner.cloneBeans.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TimetableItemInforModel;

import java.util.ArrayList;

public class TrainTimetableListSearchResponse extends CtripBusinessBean
  implements Cloneable
{

  @SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String departCityName = "";

  @SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
  public String arriveCityName = "";

  @SerializeField(format="", index=2, length=4, require=false, serverType="Int32", type=SerializeType.Default)
  public int timetableTotal = 0;

  @SerializeField(format="", index=3, length=0, require=false, serverType="TimetableItemInfor", type=SerializeType.List)
  public ArrayList<TimetableItemInforModel> timetableItemInforList = new ArrayList<>();

  @Override
  public TrainTimetableListSearchResponse clone()
  {
    TrainTimetableListSearchResponse response = null;
    try
    {
      response = (TrainTimetableListSearchResponse)super.clone();
      // If this throws, the superclass copy is still returned with the list reference it carried
      // over, not null.
      response.timetableItemInforList = BeanListCloner.cloneBeans(this.timetableItemInforList);
    }
    catch (Exception e)
    {
      ExceptionLogger.logException("Exception", e);
    }
    return response;
  }

  public TrainTimetableListSearchResponse()
  {
    this.realServiceCode = "25100201";
  }
}
