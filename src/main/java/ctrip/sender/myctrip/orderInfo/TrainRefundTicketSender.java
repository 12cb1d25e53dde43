/*
 * Submits a refund request for chosen tickets of a train order and, when it succeeds, marks those
 * passengers as refunding. sendRefundTicket reads the order id and contact details from the cache
 * bean and checks them with RefundTicketCheck. It then turns each selected passenger into a
 * ReturnTicketModel carrying only orderTicketId and sends the request. RefundTicketCallBack
 * matches passengers against the selected ones by orderTicketId and updates them in place.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.train.TrainTicketReturnRequest;
import ctrip.business.train.model.ReturnTicketModel;
import ctrip.business.train.model.TrainPassengerItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.TrainRefundTicketCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class TrainRefundTicketSender extends Sender
{
  private static TrainRefundTicketSender instance;

  private TrainRefundTicketSender()
  {
  }

  public static TrainRefundTicketSender getInstance()
  {
    if (instance == null)
      instance = new TrainRefundTicketSender();
    return instance;
  }

  public SenderResultModel sendRefundTicket(TrainRefundTicketCacheBean cacheBean, ArrayList<TrainPassengerItemModel> passengers, ArrayList<TrainPassengerItemModel> returnPassengers)
  {
    // The check covers the bean's order id, contact name and mobile number, and returnPassengers,
    // stopping at the first failure so the error message names one problem.
    SenderResultModel senderResult = checkValueAndGetSenderResul(new RefundTicketCheck(this, cacheBean, returnPassengers), "sendRefundTicket");
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      TrainTicketReturnRequest returnRequest = new TrainTicketReturnRequest();
      requestEntity.addRequest(returnRequest);
      returnRequest.orderId = cacheBean.orderIdForDetail;
      returnRequest.contactName = cacheBean.contactName;
      returnRequest.contactMobile = cacheBean.contactMobilePhone;
      ArrayList<ReturnTicketModel> ticketList = new ArrayList<ReturnTicketModel>();
      // Only orderTicketId is taken from each selected passenger; two selected passengers give a
      // ticketsList of two models in the same order.
      Iterator<TrainPassengerItemModel> iterator = returnPassengers.iterator();
      while (iterator.hasNext())
      {
        TrainPassengerItemModel passenger = iterator.next();
        ReturnTicketModel returnTicket = new ReturnTicketModel();
        returnTicket.orderTicketId = passenger.orderTicketId;
        ticketList.add(returnTicket);
      }
      returnRequest.ticketsList = ticketList;
      // Both lists go to the callback so that matching entries of the full passenger list can be
      // updated after success.
      senderService(senderResult, new RefundTicketCallBack(this, passengers, returnPassengers), requestEntity);
    }
    return senderResult;
  }

  static class RefundTicketCheck
    implements Sender.CheckValueInterface
  {
    final TrainRefundTicketSender sender;
    final TrainRefundTicketCacheBean cacheBean;
    final ArrayList returnPassengers;

    RefundTicketCheck(TrainRefundTicketSender sender, TrainRefundTicketCacheBean cacheBean, ArrayList returnPassengers)
    {
      this.sender = sender;
      this.cacheBean = cacheBean;
      this.returnPassengers = returnPassengers;
    }

    @Override
    public boolean checkValue(String taskCode, StringBuilder errorMessage)
    {
      if (this.cacheBean.orderIdForDetail <= 0)
      {
        errorMessage.append("orderID can't be <= 0!");
        return false;
      }
      if (StringUtil.isEmpty(this.cacheBean.contactName))
      {
        errorMessage.append("contactName can't be null!");
        return false;
      }
      if (StringUtil.isEmpty(this.cacheBean.contactMobilePhone))
      {
        errorMessage.append("contactMobil can't be null!");
        return false;
      }
      // A null or empty selection is refused, so a sent request always names at least one ticket.
      if ((this.returnPassengers == null) || (this.returnPassengers.size() <= 0))
      {
        errorMessage.append("passengerList can't be <= 0!");
        return false;
      }
      return true;
    }
  }

  static class RefundTicketCallBack extends SenderCallBack
  {
    final TrainRefundTicketSender sender;
    final ArrayList passengers;
    final ArrayList returnPassengers;

    RefundTicketCallBack(TrainRefundTicketSender sender, ArrayList passengers, ArrayList returnPassengers)
    {
      this.sender = sender;
      this.passengers = passengers;
      this.returnPassengers = returnPassengers;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int taskPosition)
    {
      // On failure no passenger is changed, so enableReturnTicket and the ticket status keep their
      // values.
      return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int taskPosition)
    {
      // Every passenger is compared with every selected passenger by orderTicketId. With tickets
      // 11, 12 and 13 and only 12 selected, only the passenger holding 12 gets status code 1, the
      // fixed remark and enableReturnTicket false. Matching entries are changed in place, so any
      // holder of those objects sees the update; a duplicate selection just sets the same values
      // again.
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
}
