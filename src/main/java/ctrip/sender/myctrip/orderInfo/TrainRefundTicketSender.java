package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.train.TrainTicketReturnRequest;
import ctrip.business.train.model.ReturnTicketModel;
import ctrip.business.train.model.TrainPassengerItemModel;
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
    SenderResultModel senderResult = checkValueAndGetSenderResul(new TrainRefundTicketSender$1(this, cacheBean, returnPassengers), "sendRefundTicket");
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      TrainTicketReturnRequest returnRequest = new TrainTicketReturnRequest();
      requestEntity.addRequest(returnRequest);
      returnRequest.orderId = cacheBean.orderIdForDetail;
      returnRequest.contactName = cacheBean.contactName;
      returnRequest.contactMobile = cacheBean.contactMobilePhone;
      ArrayList<ReturnTicketModel> ticketList = new ArrayList<ReturnTicketModel>();
      Iterator<TrainPassengerItemModel> iterator = returnPassengers.iterator();
      while (iterator.hasNext())
      {
        TrainPassengerItemModel passenger = iterator.next();
        ReturnTicketModel returnTicket = new ReturnTicketModel();
        returnTicket.orderTicketId = passenger.orderTicketId;
        ticketList.add(returnTicket);
      }
      returnRequest.ticketsList = ticketList;
      senderService(senderResult, new TrainRefundTicketSender$2(this, passengers, returnPassengers), requestEntity);
    }
    return senderResult;
  }
}
