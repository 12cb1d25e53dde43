package ctrip.sender.myctrip.orderInfo;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class TrainOrderDetailSender$4 extends SenderCallBack
{
  final TrainOrderDetailSender sender;

  TrainOrderDetailSender$4(TrainOrderDetailSender sender)
  {
    this.sender = sender;
  }

  @Override
  public boolean senderFail(SenderTask senderTask, int taskPosition)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask senderTask, int taskPosition)
  {
    return true;
  }
}
