package ctrip.sender.train;

import ctrip.sender.Sender;

class TrainListSender$3
  implements Sender.CheckValueInterface
{
  final TrainListSender sender;

  TrainListSender$3(TrainListSender sender)
  {
    // Holds the outer sender and adds no rule of its own.
    this.sender = sender;
  }

  @Override
  public boolean checkValue(String sessionTag, StringBuilder errInfo)
  {
    // Always returns true, so sendTrainRecommendFlight is never rejected before sending.
    boolean isCanSender = true;
    return isCanSender;
  }
}
