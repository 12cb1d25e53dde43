/*
 * Describes an ad slot: the page it appears on, the ad kind, whether it shows, its position, a
 * frequency, and the FlightADContextsModel items it carries, serialized at indexes 0 to 5. clone
 * swaps the item list for the BeanListCloner result built from the original's list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightADInformationsModel
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * The format text maps 1 to 9 to specific flight pages, for example 1 to the flight home page
   * and 9 to the flight list page. The default 0 lies outside that range.
   */
  @SerializeField(format="1=机票首页;2=国内预订完成页一号位;3=国际预订完成页一号位;4=国内订单详情页一号位;5=国际订单详情页一号位;6=国内航班动态详情页一号位;7=国际航班动态详情页一号位;8=机场攻略底部位;9=机票列表页", index=0, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int pageType = 0;
  @SerializeField(format="1=Image;2=Html;3=Text", index=1, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int aDType = 0;
  @SerializeField(format="1=display;2=Do not display", index=2, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int isShow = 0;
  @SerializeField(format="1=Top;2=Centre;3=bottom;4=Unlimited", index=3, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int position = 0;
  @SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Int4)
  public int frequency = 0;
  @SerializeField(format="", index=5, length=0, require=false, serverType="FlightADContexts", type=SerializeType.List)
  public ArrayList<FlightADContextsModel> aDContextsList = new ArrayList();
  
  public FlightADInformationsModel()
  {
    this.realServiceCode = "13003001";
  }
  
  @Override
  public FlightADInformationsModel clone()
  {
    FlightADInformationsModel cloneObj = null;
    try
    {
      cloneObj = (FlightADInformationsModel)super.clone();
      cloneObj.aDContextsList = BeanListCloner.cloneBeans(this.aDContextsList);
    }
    catch (Exception ex)
    {
      // A throw from cloneBeans after super.clone leaves cloneObj set, so a copy whose list was
      // not replaced is returned instead of null.
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
