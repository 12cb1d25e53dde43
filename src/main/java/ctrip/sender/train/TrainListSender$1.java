package ctrip.sender.train;

import ctrip.sender.Sender;

class TrainListSender$1
  implements Sender.CheckValueInterface
{
  final TrainListSender sender;

  TrainListSender$1(TrainListSender sender)
  {
    // Holds the outer sender and adds no rule of its own.
    this.sender = sender;
  }

  @Override
  public boolean checkValue(String sessionTag, StringBuilder errInfo)
  {
    // Always returns true, so sendSearchTrainList never rejects a call before sending.
    boolean isCanSender = true;
    return isCanSender;
  }
}
