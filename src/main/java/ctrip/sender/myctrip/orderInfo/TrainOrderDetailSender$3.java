package ctrip.sender.myctrip.orderInfo;

import ctrip.sender.Sender;

class TrainOrderDetailSender$3
  implements Sender.CheckValueInterface
{
  final TrainOrderDetailSender sender;
  final int orderId;

  TrainOrderDetailSender$3(TrainOrderDetailSender sender, int orderId)
  {
    this.sender = sender;
    this.orderId = orderId;
  }

  @Override
  public boolean checkValue(String taskCode, StringBuilder errorMessage)
  {
    if (this.orderId <= 0)
    {
      errorMessage.append("orderId cat't be orderId <= 0");
      return false;
    }
    return true;
  }
}
