package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

class TrainOrderDetailSender$1
  implements Sender.CheckValueInterface
{
  final TrainOrderDetailSender sender;
  final int orderId;

  TrainOrderDetailSender$1(TrainOrderDetailSender sender, int orderId)
  {
    this.sender = sender;
    this.orderId = orderId;
  }

  @Override
  public boolean checkValue(String taskCode, StringBuilder errorMessage)
  {
    if (this.orderId <= 0)
    {
      errorMessage.append("orderId can't be empty or null !");
      return false;
    }
    return true;
  }
}
