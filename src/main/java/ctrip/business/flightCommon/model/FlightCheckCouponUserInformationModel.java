/*
 * Describes the coupon user by a required int grade and an optional passenger type enum,
 * serialized at indexes 0 and 1. clone returns a super.clone copy, or null after logging.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckCouponUserInformationModel
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * The format text lists 1 as ordinary (non-members send 1), 2 as gold, 3 as platinum and 4 as
   * diamond; the default 0 is outside that list.
   */
  @SerializeField(format="1=普通（非会员传1）;2=金牌Gold;3=白金Platinum;4=钻石Diamond", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
  public int userGrade = 0;
  @SerializeField(format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index=1, length=0, require=false, serverType="BasicPassengerType", type=SerializeType.Enum)
  public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
  
  public FlightCheckCouponUserInformationModel()
  {
    this.realServiceCode = "13002401";
  }
  
  @Override
  public FlightCheckCouponUserInformationModel clone()
  {
    FlightCheckCouponUserInformationModel cloneObj = null;
    try
    {
      cloneObj = (FlightCheckCouponUserInformationModel)super.clone();
    }
    catch (Exception ex)
    {
      ExceptionLogger.logException("Exception", ex);
    }
    return cloneObj;
  }
}
