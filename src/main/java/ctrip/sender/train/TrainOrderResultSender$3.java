package ctrip.sender.train;

import ctrip.sender.Sender;

class TrainOrderResultSender$3
  implements Sender.CheckValueInterface
{
  final TrainOrderResultSender sender;
  final int orderId;

  TrainOrderResultSender$3(TrainOrderResultSender sender, int orderId)
  {
    this.sender = sender;
    this.orderId = orderId;
  }

  @Override
  public boolean checkValue(String sessionTag, StringBuilder errInfo)
  {
    boolean isCanSender = true;
    // Order IDs of zero or below are rejected, and the message goes into errInfo for the caller.
    if (this.orderId <= 0)
    {
      isCanSender = false;
      errInfo.append("orderId can't  be <= 0!");
    }
    return isCanSender;
  }
}
