package ctrip.sender.train;

import ctrip.sender.Sender;

class TrainOrderResultSender$1
  implements Sender.CheckValueInterface
{
  final TrainOrderResultSender sender;

  TrainOrderResultSender$1(TrainOrderResultSender sender)
  {
    this.sender = sender;
  }

  @Override
  public boolean checkValue(String sessionTag, StringBuilder errInfo)
  {
    // Always returns true, so the recommended hotel search is never rejected before sending.
    boolean isCanSender = true;
    return isCanSender;
  }
}
