package ctrip.sender.myctrip.orderInfo;

import ctrip.business.train.model.TrainPassengerItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

import java.util.ArrayList;
import java.util.Iterator;

class TrainRefundTicketSender$2 extends SenderCallBack
{
  final TrainRefundTicketSender sender;
  final ArrayList passengers;
  final ArrayList returnPassengers;

  TrainRefundTicketSender$2(TrainRefundTicketSender sender, ArrayList passengers, ArrayList returnPassengers)
  {
    this.sender = sender;
    this.passengers = passengers;
    this.returnPassengers = returnPassengers;
  }

  @Override
  public boolean senderFail(SenderTask senderTask, int taskPosition)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask senderTask, int taskPosition)
  {
    Iterator passengerIterator = this.passengers.iterator();
    while (passengerIterator.hasNext())
    {
      TrainPassengerItemModel passenger = (TrainPassengerItemModel)passengerIterator.next();
      Iterator returnIterator = this.returnPassengers.iterator();
      while (returnIterator.hasNext())
      {
        TrainPassengerItemModel returnPassenger = (TrainPassengerItemModel)returnIterator.next();
        if (returnPassenger.orderTicketId != passenger.orderTicketId)
          continue;
        passenger.ticketStatueCode = 1;
        passenger.ticketStatueRemark = "退票处理中";
        passenger.enableReturnTicket = false;
      }
    }
    return true;
  }
}
