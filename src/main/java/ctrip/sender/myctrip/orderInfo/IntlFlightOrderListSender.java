/*
 * Loads lists of OrderModel orders page by page into an IntlFlightOrderListCacheBean through the
 * inherited senderService, and can patch one cached order in place. A status search always starts
 * at page 1. On success, page 1 replaces intFlightOrderList and later pages are appended to a
 * copy, after which hasMoreintlFlightOrder is recomputed from totalCount. The request behind the
 * latest success is held on the singleton, shared by all beans. sendSearchIntFlightOrderListMore
 * reuses it with the next page number, so it needs a prior success.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.HotelOrderListSearchRequest;
import ctrip.business.intFlight.IntlFlightOrderListSearchRequest;
import ctrip.business.intFlight.IntlFlightOrderListSearchResponse;
import ctrip.business.intFlight.model.OrderModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.global.sender.IntlFlightOrderDetailSender;
import ctrip.viewcache.myctrip.orderInfo.IntlFlightOrderListCacheBean;

import java.util.ArrayList;

public class IntlFlightOrderListSender extends Sender
{
    private static IntlFlightOrderListSender instance = null;
    private HotelOrderListSearchRequest lastSuccessHotelOrderSearchRequest = null;
    /**
     * Request of the latest successful page. It is written only by the success callback and read
     * by sendSearchIntFlightOrderListMore, and because it lives on the singleton every bean shares
     * it.
     */
    IntlFlightOrderListSearchRequest lastSuccessIntlFlightOrderListSearchRequest = null;
    
    public static IntlFlightOrderListSender getInstance()
    {
        if (instance == null)
        {
            instance = new IntlFlightOrderListSender();
        }
        return instance;
    }
    
    private IntlFlightOrderListSender()
    {
    
    }
    
    /**
     * Sends only when the result model allows it and returns that same model. The bean is updated
     * later, in the success callback.
     */
    private SenderResultModel sendSearchIntFlightOrderList(final IntlFlightOrderListCacheBean bean,
        SenderResultModel senderResultModel, IntlFlightOrderListSearchRequest request)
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
                    // The request and response are taken from the task at requestIndex, so the
                    // page number is the one sent with this response.
                    IntlFlightOrderListSearchRequest orderRequest = (IntlFlightOrderListSearchRequest)task.getRequestEntityArr()[requestIndex].getRequestBean();
                    IntlFlightOrderListSearchResponse response = (IntlFlightOrderListSearchResponse)task.getResponseEntityArr()[requestIndex].getResponseBean();
                    // the first page replaces the list, later pages are appended
                    if (orderRequest.pageNumber == 1)
                    {
                        bean.intFlightOrderList = response.orderList;
                    }
                    else
                    {
                        // Copies the current list before appending, so the list object the bean
                        // held before is not grown; the bean then gets the copy.
                        ArrayList<OrderModel> orderModels = ListUtil.cloneList(bean.intFlightOrderList);
                        orderModels.addAll(response.orderList);
                        bean.intFlightOrderList = orderModels;
                    }
                    // Compared for exact equality with totalCount: with a total of 30, sizes 15
                    // after page 1 report more, and 30 after page 2 clear the flag.
                    if (bean.intFlightOrderList.size() == response.totalCount)
                    {
                        bean.hasMoreintlFlightOrder = false;
                    }
                    else
                    {
                        bean.hasMoreintlFlightOrder = true;
                    }
                    // Remembered only on success, so a failed page keeps the previous page number
                    // and the next "more" call requests the same page again.
                    lastSuccessIntlFlightOrderListSearchRequest = orderRequest;
                    return true;
                }
                
                @Override
                public boolean senderFail(SenderTask task, int requestIndex)
                {
                    // A failure leaves the bean and the remembered request unchanged.
                    return false;
                    
                }
            }, entity);
        }
        return senderResultModel;
    }
    
    /**
     * Edits the cached list in place without a request. Only the first order whose orderID matches
     * gets status 16 and the fixed remark.
     */
    public void refreshIntlFlightOrderListByOrderId(int orderId, IntlFlightOrderListCacheBean cacheBean)
    {
        ArrayList<OrderModel> orderItemList = cacheBean.intFlightOrderList;
        for (OrderModel flightOrderItemModel : orderItemList)
        {
            if (flightOrderItemModel.orderID == orderId)
            {
                flightOrderItemModel.orderStatus = 16;
                flightOrderItemModel.orderStatusRemark = "已取消";
                break;
            }
        }
    }
    
    public SenderResultModel sendGetIntFlightOrderDetail(IntlFlightOrderDetailCacheBean flightOrderDetailCacheBean, String orderId)
    {
        // The order id is a String here and is passed through to IntlFlightOrderDetailSender's
        // singleton along with an empty string.
        return IntlFlightOrderDetailSender.getInstance().sendGetIntlFlightOrderDetail(flightOrderDetailCacheBean,
            orderId, "");
    }
    
    public SenderResultModel sendSearchIntFlightOrderListByOrderStatus(IntlFlightOrderListCacheBean cacheBean,
        int orderStatus)
    {
        // This check accepts every call, so the result depends only on what
        // checkValueAndGetSenderResul itself decides.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface()
        {
            @Override
            public boolean checkValue(String methodKey, StringBuilder errorValue)
            {
                return true;
            }
        }, "sendSearchIntFlightOrderListByOrderStatus");
        // Built even when sending is not allowed, because sendSearchIntFlightOrderList tests
        // isCanSender before using it.
        IntlFlightOrderListSearchRequest request = new IntlFlightOrderListSearchRequest();
        request.orderStatus = orderStatus;
        request.pageNumber = 1;
        return sendSearchIntFlightOrderList(cacheBean, senderResultModel, request);
    }
    
    public SenderResultModel sendSearchIntFlightOrderListMore(IntlFlightOrderListCacheBean cacheBean)
    {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface()
        {
            @Override
            public boolean checkValue(String methodKey, StringBuilder errorValue)
            {
                // Without a successful earlier page there is nothing to continue, so the reason is
                // written to errorValue and the check fails.
                if (lastSuccessIntlFlightOrderListSearchRequest == null)
                {
                    errorValue.append("lastSuccessIntlFlightOrderListSearchRequest can't be null!");
                    return false;
                }
                return true;
            }
        }, "sendSearchIntFlightOrderListMore");
        if (senderResultModel.isCanSender())
        {
            // The clone keeps the stored request intact while pageNumber rises by one; for
            // example, a stored page 3 sends page 4 with the same status.
            IntlFlightOrderListSearchRequest request = lastSuccessIntlFlightOrderListSearchRequest.clone();
            request.pageNumber++;
            sendSearchIntFlightOrderList(cacheBean, senderResultModel, request);
        }
        return senderResultModel;
    }
}
