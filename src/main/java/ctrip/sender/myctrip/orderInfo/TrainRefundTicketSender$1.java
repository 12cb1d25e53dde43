package ctrip.sender.myctrip.orderInfo;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.viewcache.myctrip.orderInfo.TrainRefundTicketCacheBean;

import java.util.ArrayList;

class TrainRefundTicketSender$1
  implements Sender.CheckValueInterface
{
  final TrainRefundTicketSender sender;
  final TrainRefundTicketCacheBean cacheBean;
  final ArrayList returnPassengers;

  TrainRefundTicketSender$1(TrainRefundTicketSender sender, TrainRefundTicketCacheBean cacheBean, ArrayList returnPassengers)
  {
    this.sender = sender;
    this.cacheBean = cacheBean;
    this.returnPassengers = returnPassengers;
  }

  @Override
  public boolean checkValue(String taskCode, StringBuilder errorMessage)
  {
    if (this.cacheBean.orderIdForDetail <= 0)
    {
      errorMessage.append("orderID can't be <= 0!");
      return false;
    }
    if (StringUtil.isEmpty(this.cacheBean.contactName))
    {
      errorMessage.append("contactName can't be null!");
      return false;
    }
    if (StringUtil.isEmpty(this.cacheBean.contactMobilePhone))
    {
      errorMessage.append("contactMobil can't be null!");
      return false;
    }
    if ((this.returnPassengers == null) || (this.returnPassengers.size() <= 0))
    {
      errorMessage.append("passengerList can't be <= 0!");
      return false;
    }
    return true;
  }
}
