/*
 * Loads the user's train orders page by page into a TrainOrderListCacheBean. Both public send
 * methods prepare a TrainOrderListSearchRequest and share sendGetTrainOrderList, which submits it
 * with OrderListCallBack. The callback replaces the list for page 1, appends later pages, updates
 * hasMoreTrainOrder and records the request in lastSuccessTrainOrderListSearchRequest.
 * sendGetTrainOrderListMore depends on that recorded request, so a status search must succeed
 * before paging further. refreshTrainOrderListByOrderId edits the cached list locally without
 * sending a request.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.train.TrainOrderListSearchRequest;
import ctrip.business.train.TrainOrderListSearchResponse;
import ctrip.business.train.model.OrderItemInforModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderListCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class TrainOrderListSender extends Sender
{
  private static TrainOrderListSender instance;
  /**
   * Set only by a successful callback with a non-null response. It therefore stays the last good
   * query, so after a failed page request, calling sendGetTrainOrderListMore again asks for the
   * same page.
   */
  TrainOrderListSearchRequest lastSuccessTrainOrderListSearchRequest = null;

  private TrainOrderListSender()
  {
  }

  /**
   * Shared by both public senders; when the check has failed nothing is submitted, which also
   * keeps a null searchRequest from being sent.
   */
  private SenderResultModel sendGetTrainOrderList(TrainOrderListCacheBean cacheBean, SenderResultModel senderResult, TrainOrderListSearchRequest searchRequest)
  {
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      requestEntity.addRequest(searchRequest);
      senderService(senderResult, new OrderListCallBack(this, cacheBean), requestEntity);
    }
    return senderResult;
  }

  public static TrainOrderListSender getInstance()
  {
    if (instance == null)
      instance = new TrainOrderListSender();
    return instance;
  }

  public void refreshTrainOrderListByOrderId(int orderId, TrainOrderListCacheBean cacheBean)
  {
    ArrayList<OrderItemInforModel> orderList = cacheBean.orderInforItemList;
    if ((orderList != null) && (orderList.size() > 0))
    {
      Iterator<OrderItemInforModel> iterator = orderList.iterator();
      while (iterator.hasNext())
      {
        OrderItemInforModel orderItem = iterator.next();
        // Only the first item whose orderId matches is updated, and then the method returns; a
        // null or empty list, or no match, leaves the bean unchanged.
        if (orderItem.orderId != orderId)
          continue;
        orderItem.orderStatus = 64;
        orderItem.orderStatusRemark = "已取消";
        return;
      }
    }
  }

  public SenderResultModel sendGetTrainOrderByOrderStatus(TrainOrderListCacheBean cacheBean, int orderStatus)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new OrderListByStatusCheck(this), "sendGetTrainOrderByOrderStatus");
    TrainOrderListSearchRequest searchRequest = new TrainOrderListSearchRequest();
    searchRequest.orderStatus = orderStatus;
    // Always starts at page 1, so a successful response replaces the cached list rather than
    // appending to it.
    searchRequest.pageNumber = 1;
    return sendGetTrainOrderList(cacheBean, senderResult, searchRequest);
  }

  public SenderResultModel sendGetTrainOrderListMore(TrainOrderListCacheBean cacheBean)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new MoreOrderListCheck(this), "sendTrainOrderListMore");
    TrainOrderListSearchRequest searchRequest = null;
    // Paging continues from the last successful query: if page 2 succeeded, this requests page 3
    // with the same status filter. searchRequest stays null only when MoreOrderListCheck has
    // already failed.
    if (this.lastSuccessTrainOrderListSearchRequest != null)
    {
      searchRequest = this.lastSuccessTrainOrderListSearchRequest.clone();
      searchRequest.pageNumber = (1 + searchRequest.pageNumber);
    }
    return sendGetTrainOrderList(cacheBean, senderResult, searchRequest);
  }

  static class MoreOrderListCheck
    implements Sender.CheckValueInterface
  {
    final TrainOrderListSender sender;

    MoreOrderListCheck(TrainOrderListSender sender)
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

  static class OrderListByStatusCheck
    implements Sender.CheckValueInterface
  {
    final TrainOrderListSender sender;

    OrderListByStatusCheck(TrainOrderListSender sender)
    {
      this.sender = sender;
    }

    @Override
    public boolean checkValue(String taskCode, StringBuilder errorMessage)
    {
      return true;
    }
  }

  static class OrderListCallBack extends SenderCallBack
  {
    final TrainOrderListSender sender;
    final TrainOrderListCacheBean cacheBean;

    OrderListCallBack(TrainOrderListSender sender, TrainOrderListCacheBean cacheBean)
    {
      this.sender = sender;
      this.cacheBean = cacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int taskPosition)
    {
      return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int taskPosition)
    {
      // The request is read back from the task, so the page number that was actually sent decides
      // between replacing and appending.
      TrainOrderListSearchRequest searchRequest = (TrainOrderListSearchRequest)senderTask.getRequestEntityArr()[taskPosition].getRequestBean();
      TrainOrderListSearchResponse response = (TrainOrderListSearchResponse)senderTask.getResponseEntityArr()[taskPosition].getResponseBean();
      if (response != null)
      {
        this.cacheBean.orderTotalRail = response.orderTotal;
        if (searchRequest.pageNumber == 1)
        {
          this.cacheBean.orderInforItemList = response.orderItemInforList;
        }
        else
        {
          // Later pages are appended to the list returned by ListUtil.cloneList for the current
          // list, and that list becomes the bean's list.
          ArrayList orderList = ListUtil.cloneList(this.cacheBean.orderInforItemList);
          orderList.addAll(response.orderItemInforList);
          this.cacheBean.orderInforItemList = orderList;
        }
        // Compares the list size with the server total. With an orderTotal of 25, a first page of
        // 20 sets hasMoreTrainOrder to true, and appending the remaining 5 sets it to false.
        if (this.cacheBean.orderInforItemList.size() == response.orderTotal)
          this.cacheBean.hasMoreTrainOrder = false;
        else
          this.cacheBean.hasMoreTrainOrder = true;
        this.sender.lastSuccessTrainOrderListSearchRequest = searchRequest;
      }
      return true;
    }
  }
}
