/*
 * Loads flight order lists page by page into a FlightOrderListCacheBean through the inherited
 * senderService, and can patch one cached item in place. A search by status always starts at page
 * 1. On success, page 1 replaces the bean's list and later pages are appended to a copy, after
 * which hasMoreFlightOrder is recomputed from the reported total. The request behind each success
 * is kept on the singleton, so sendSearchFlightOrderListMore only works after a successful search
 * and reuses its filters with the next page number.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightOrderListSearchRequest;
import ctrip.business.flight.FlightOrderListSearchResponse;
import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.sender.FlightOrderDetailSender;
import ctrip.viewcache.myctrip.orderInfo.FlightOrderListCacheBean;

import java.util.ArrayList;

public class FlightOrderListSender extends Sender
{
    private static FlightOrderListSender instance = null;
    /**
     * Request of the latest successful page, set only in the success callback. It lives on the
     * singleton, so every cache bean passed in shares it. sendSearchFlightOrderListMore refuses to
     * run while it is null.
     */
    FlightOrderListSearchRequest lastSuccessFlightOrderSearchRequest = null;
    
    public static FlightOrderListSender getInstance()
    {
        if (instance == null)
        {
            instance = new FlightOrderListSender();
        }
        return instance;
    }
    
    private FlightOrderListSender()
    {
    
    }
    
    /**
     * Sends one request only when the result model allows it, and returns that same model. The
     * bean is changed later, in the success callback, not here.
     */
    private SenderResultModel sendSearchFlightOrderList(final FlightOrderListCacheBean bean,
        SenderResultModel senderResultModel, FlightOrderListSearchRequest request)
    {
        if (senderResultModel.isCanSender())
        {
            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(request);
            senderService(senderResultModel, new SenderCallBack()
            {
                @Override
                public boolean senderSuccess(SenderTask task, int requestIndex)
                {
                    // The request and response are read back from the task at requestIndex, so the
                    // page number tested below is the one actually sent with this response.
                    FlightOrderListSearchRequest orderRequest = (FlightOrderListSearchRequest)task.getRequestEntityArr()[requestIndex].getRequestBean();
                    FlightOrderListSearchResponse response = (FlightOrderListSearchResponse)task.getResponseEntityArr()[requestIndex].getResponseBean();
                    bean.flightOrderTotal = response.orderTotal;
                    // the first page replaces the list, later pages are appended
                    if (orderRequest.pageNumber == 1)
                    {
                        bean.flightOrderItemList = response.flightOrderItemList;
                    }
                    else
                    {
                        // Copies the current list before appending, so the list object the bean
                        // held before is not modified; the bean then gets the new list.
                        ArrayList<FlightOrderItemModel> orderItems = ListUtil.cloneList(bean.flightOrderItemList);
                        orderItems.addAll(response.flightOrderItemList);
                        bean.flightOrderItemList = orderItems;
                    }
                    // Exact equality against the total: with total 25 and pages of 10, sizes 10
                    // and 20 report more, and page 3 bringing 5 items reaches 25 and clears the
                    // flag.
                    if (bean.flightOrderItemList.size() == response.orderTotal)
                    {
                        bean.hasMoreFlightOrder = false;
                    }
                    else
                    {
                        bean.hasMoreFlightOrder = true;
                    }
                    // Remembered only on success, so after a failed page 3 the stored request is
                    // still page 2 and the next "more" call asks for page 3 again.
                    lastSuccessFlightOrderSearchRequest = orderRequest;
                    return true;
                }
                
                @Override
                public boolean senderFail(SenderTask task, int requestIndex)
                {
                    // A failure leaves the bean and the remembered request untouched.
                    return false;
                    
                }
            }, entity);
        }
        return senderResultModel;
    }
    
    /**
     * Changes the bean's own list in place and sends nothing. Only the first item whose orderId
     * matches gets status 16 and the fixed remark; any later duplicate is left as it is.
     */
    public void refreshFlightOrderListByOrderId(int orderId, FlightOrderListCacheBean cacheBean)
    {
        ArrayList<FlightOrderItemModel> orderItemList = cacheBean.flightOrderItemList;
        for (FlightOrderItemModel flightOrderItemModel : orderItemList)
        {
            if (flightOrderItemModel.orderId == orderId)
            {
                flightOrderItemModel.orderStatus = 16;
                flightOrderItemModel.orderStatusRemark = "已取消";
                break;
            }
        }
    }
    
    public SenderResultModel sendGetFlightOrderDetail(FlightOrderDetailCacheBean flightOrderDetailCacheBean, int orderId)
    {
        // Delegates to FlightOrderDetailSender's singleton, passing an empty string as its third
        // argument.
        return FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(flightOrderDetailCacheBean, orderId, "");
    }
    
    public SenderResultModel sendSearchFlightOrderListByOrderStatus(FlightOrderListCacheBean cacheBean, int orderStatus)
    {
        // This check accepts every call; the key string names this method for
        // checkValueAndGetSenderResul.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface()
        {
            @Override
            public boolean checkValue(String methodKey, StringBuilder errorValue)
            {
                return true;
            }
        }, "sendSearchFlightOrderListByOrderStatus");
        // The request is built even when sending is not allowed, because sendSearchFlightOrderList
        // tests isCanSender itself before using it.
        FlightOrderListSearchRequest request = new FlightOrderListSearchRequest();
        request.orderStatus = orderStatus;
        request.pageNumber = 1;
        return sendSearchFlightOrderList(cacheBean, senderResultModel, request);
    }
    
    public SenderResultModel sendSearchFlightOrderListMore(FlightOrderListCacheBean cacheBean)
    {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface()
        {
            @Override
            public boolean checkValue(String methodKey, StringBuilder errorValue)
            {
                // Paging needs a page that already succeeded; otherwise the reason goes into
                // errorValue and false is returned, and the code below sends only when isCanSender
                // is true.
                if (lastSuccessFlightOrderSearchRequest == null)
                {
                    errorValue.append("lastSuccessFlightOrderSearchRequest can't be null!");
                    return false;
                }
                return true;
            }
        }, "sendSearchFlightOrderListMore");
        if (senderResultModel.isCanSender())
        {
            // Cloning keeps the stored request unchanged while pageNumber goes up; for example, a
            // stored page 2 with status 3 sends page 3 with status 3.
            FlightOrderListSearchRequest request = lastSuccessFlightOrderSearchRequest.clone();
            request.pageNumber++;
            sendSearchFlightOrderList(cacheBean, senderResultModel, request);
        }
        return senderResultModel;
    }
}
