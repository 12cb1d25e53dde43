package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

class TrainOrderListSender$2
  implements Sender.CheckValueInterface
{
  final TrainOrderListSender sender;

  TrainOrderListSender$2(TrainOrderListSender sender)
  {
    this.sender = sender;
  }

  @Override
  public boolean checkValue(String taskCode, StringBuilder errorMessage)
  {
    return true;
  }
}
