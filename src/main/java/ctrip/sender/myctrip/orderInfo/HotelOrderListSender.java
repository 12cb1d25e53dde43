/*
 * Loads hotel order lists page by page, turning each response into HotelOrderListViewModel items
 * on a HotelOrderListCacheBean, and can patch one cached item in place. The public search starts
 * at page 1 with status 0 and flag 11. On success, page 1 replaces the list and later pages are
 * appended to a copy, after which hasMoreOrder is recomputed against the reported total. The last
 * successful request is stored on the cache bean itself, so each bean pages on its own, and
 * sendSearchHotelOrderListMore needs that bean to have had one success.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.HotelOrderListSearchRequest;
import ctrip.business.hotel.HotelOrderListSearchResponse;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public class HotelOrderListSender extends Sender
{
    private static HotelOrderListSender instance = null;
    
    public static HotelOrderListSender getInstance()
    {
        if (instance == null)
        {
            instance = new HotelOrderListSender();
        }
        return instance;
    }
    
    private HotelOrderListSender()
    {
    
    }
    
    /**
     * Private form that takes any status. It builds the page-1 request only after the check allows
     * sending, and sets flag to 11 on every such request.
     */
    private SenderResultModel sendSearchHotelOrderListByOrderStatus(HotelOrderListCacheBean cacheBean, int orderStatus)
    {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface()
        {
            @Override
            public boolean checkValue(String methodKey, StringBuilder errorValue)
            {
                return true;
            }
        }, "sendSearchHotelOrderListByOrderStatus");
        if (senderResultModel.isCanSender())
        {
            HotelOrderListSearchRequest request = new HotelOrderListSearchRequest();
            request.orderStatus = orderStatus;
            request.flag = 11;
            request.pageNumber = 1;
            // Reassigns the model that sendSearchHotelOrderListByRequest returns, which is the
            // same one passed in.
            senderResultModel = sendSearchHotelOrderListByRequest(cacheBean, senderResultModel, request);
        }
        return senderResultModel;
    }
    
    /**
     * Does not test isCanSender itself, so both callers test it before calling. The cache bean is
     * final because the callback writes to it.
     */
    private SenderResultModel sendSearchHotelOrderListByRequest(final HotelOrderListCacheBean cacheBean,
        SenderResultModel senderResultModel, HotelOrderListSearchRequest request)
    {
        RequestEntity entity = RequestEntity.getInstance();
        entity.setRequestBean(request);
        senderService(senderResultModel, new SenderCallBack()
        {
            @Override
            public boolean senderSuccess(SenderTask task, int index)
            {
                HotelOrderListSearchRequest orderRequest = (HotelOrderListSearchRequest)task.getRequestEntityArr()[index].getRequestBean();
                HotelOrderListSearchResponse response = (HotelOrderListSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
                // The total is copied before the list is rebuilt, so the hasMoreOrder test below
                // compares against this response's count.
                cacheBean.orderTotal = response.orderTotal;
                // the first page replaces the list, later pages are appended
                if (orderRequest.pageNumber == 1)
                {
                    // Page 1 converts the response items to view models and replaces the whole
                    // list.
                    cacheBean.orderList =
                        HotelOrderListViewModel.transModelToViewModelForHotel(response.hotelOrderItemList);
                }
                else
                {
                    // Later pages copy the existing view models with ListUtil.cloneViewModelList
                    // before appending, then swap in the new list, so the old list object is not
                    // grown.
                    ArrayList<HotelOrderListViewModel> orderItems = ListUtil.cloneViewModelList(cacheBean.orderList);
                    orderItems.addAll(HotelOrderListViewModel.transModelToViewModelForHotel(response.hotelOrderItemList));
                    cacheBean.orderList = orderItems;
                }
                // Uses >=, so a list that reaches or passes the total stops paging: with total 12,
                // 10 items after page 1 reports more, and 15 after page 2 reports none.
                if (cacheBean.orderList.size() >= response.orderTotal)
                {
                    cacheBean.hasMoreOrder = false;
                }
                else
                {
                    cacheBean.hasMoreOrder = true;
                }
                // Stored per cache bean and only on success, so a failed page keeps the last good
                // page number for the next "more" call.
                cacheBean.lastSuccessRequest = orderRequest;
                return true;
            }
            
            @Override
            public boolean senderFail(SenderTask task, int index)
            {
                // A failure leaves the list, total and stored request as they were.
                return false;
            }
        }, entity);
        return senderResultModel;
    }
    
    /**
     * Changes only the cached view model and sends nothing. Only the first item with a matching
     * orderId gets status 5 and the fixed remark; a null or empty list, or no match, leaves
     * everything unchanged.
     */
    public void refreshHotelOrderListByOrderId(long orderId, HotelOrderListCacheBean cacheBean)
    {
        ArrayList<HotelOrderListViewModel> orderList = cacheBean.orderList;
        if (orderList != null && orderList.size() > 0)
        {
            HotelOrderListViewModel orderListViewModel = null;
            Iterator<HotelOrderListViewModel> iterator = orderList.iterator();
            while (iterator.hasNext())
            {
                HotelOrderListViewModel item = iterator.next();
                if (item.orderId == orderId)
                {
                    orderListViewModel = item;
                    break;
                }
            }
            if (orderListViewModel == null)
            {
                return;
            }
            orderListViewModel.orderStatus = 5;
            orderListViewModel.orderStatusRemark = "已取消";
        }
    }
    
    public SenderResultModel sendGetHotelOrderDetail(HotelOrderDetailCacheBean cacheBean, long orderId)
    {
        // Delegates to HotelOrderDetailSender's singleton.
        return HotelOrderDetailSender.getInstance().sendGetOrderDetail(cacheBean, orderId);
    }
    
    public SenderResultModel sendSearchHotelOrderListByOrderStatus(HotelOrderListCacheBean cacheBean)
    {
        // Searches from page 1 with status 0.
        return sendSearchHotelOrderListByOrderStatus(cacheBean, 0);
    }
    
    public SenderResultModel sendSearchHotelOrderListMore(final HotelOrderListCacheBean cacheBean)
    {
        SenderResultModel senderResultModel =
            checkValueAndGetSenderResul(
                new CheckValueInterface()
                {
                    @Override
                    public boolean checkValue(String methodKey, StringBuilder errorValue)
                    {
                        // Fails the check when no bean is given or the bean has no successful page
                        // yet, and writes the reason into errorValue.
                        if (cacheBean == null || cacheBean.lastSuccessRequest == null)
                        {
                            errorValue.append("lastSuccessHotelOrderSearchRequest can't be null!");
                            return false;
                        }
                        return true;
                    }
                }, "sendSearchHotelOrderListMore");
        if (senderResultModel.isCanSender())
        {
            // Cloning leaves the stored request as it is while pageNumber goes up by one. The
            // stored request is replaced only if this page succeeds.
            HotelOrderListSearchRequest request = cacheBean.lastSuccessRequest.clone();
            request.pageNumber++;
            senderResultModel = sendSearchHotelOrderListByRequest(cacheBean, senderResultModel, request);
        }
        return senderResultModel;
    }
}
