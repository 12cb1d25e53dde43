package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

class TrainOrderListSender$1
  implements Sender.CheckValueInterface
{
  final TrainOrderListSender sender;

  TrainOrderListSender$1(TrainOrderListSender sender)
  {
    this.sender = sender;
  }

  @Override
  public boolean checkValue(String taskCode, StringBuilder errorMessage)
  {
    if (this.sender.lastSuccessTrainOrderListSearchRequest == null)
    {
      errorMessage.append("lastSuccessTrainOrderListSearchRequest can't be null!");
      return false;
    }
    return true;
  }
}
