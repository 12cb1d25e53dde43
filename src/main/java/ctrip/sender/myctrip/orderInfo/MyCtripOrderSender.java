package ctrip.sender.myctrip.orderInfo;

import ctrip.business.basic.BasicOrderCancelRequest;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.other.GetMyCtripNonOrderStatisticsRequest;
import ctrip.business.other.GetMyCtripOrderStatisticsRequest;
import ctrip.business.other.HideMyCtripOrdersRequest;
import ctrip.business.other.model.MyCtripNonOrderReqModel;
import ctrip.business.other.model.MyCtripOrderGroupItemModel;
import ctrip.business.other.model.MyCtripOrderInfoItemModel;
import ctrip.business.other.model.MyCtripOrderInfoReqModel;
import ctrip.business.system.GetMyCtripNonTravelOrderSearchRequest;
import ctrip.business.util.SenderCallBack;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonOrderStatisticsCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonTravelOrderSearchCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderCancelCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderStatisticsCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrdersHideCacheBean;

import java.util.ArrayList;

/**
 * Builds and sends the order-related requests for this screen group, each with a validation object
 * and a response callback bound to the caller's cache bean.
 */
public class MyCtripOrderSender extends Sender {
    /**
     * Lazily created singleton; the null check is not synchronized, so two threads racing the
     * first call could each create an instance.
     */
    private static MyCtripOrderSender instance = null;
    /**
     * Set only when a non-travel search succeeds and cleared when a fresh search starts; the
     * "more" and "after fail" calls read its flag
     * and pageIndex to rebuild the next request.
     */
    GetMyCtripNonTravelOrderSearchRequest lastGetMyCtripNonTravelOrderSearchRequest = null;

    private SenderCallBack createCallBack4BasicOrderCancel(MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean) {
        return new MyCtripOrderSender$8(this, myCtripOrderCancelCacheBean);
    }

    private SenderCallBack createCallBack4GetMyCtripNonOrderStatistics(MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean) {
        return new MyCtripOrderSender$5(this, myCtripNonOrderStatisticsCacheBean);
    }

    private SenderCallBack createCallBack4GetMyCtripOrderStatistics(MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean) {
        return new MyCtripOrderSender$1(this, myCtripOrderStatisticsCacheBean);
    }

    private SenderCallBack createCallBack4HideMyCtripOrders(MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean) {
        return new MyCtripOrderSender$10(this, myCtripOrdersHideCacheBean);
    }

    private SenderCallBack createCallBack4MyCtripNonTravelOrderSearch(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, GetMyCtripNonTravelOrderSearchRequest getMyCtripNonTravelOrderSearchRequest) {
        return new MyCtripOrderSender$6(this, myCtripNonTravelOrderSearchCacheBean, getMyCtripNonTravelOrderSearchRequest);
    }

    /**
     * Shared by the first-page, next-page and retry searches so all three build the request and
     * callback the same way.
     */
    private SenderResultModel createRequestAndCallBack(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, int flag, int pageIndex, SenderResultModel senderResultModel) {
        GetMyCtripNonTravelOrderSearchRequest createGetMyCtripNonTravelOrderSearchRequest = createGetMyCtripNonTravelOrderSearchRequest(myCtripNonTravelOrderSearchCacheBean, flag, pageIndex);
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequestBean(createGetMyCtripNonTravelOrderSearchRequest);
        // The callback gets this same request object, so that on success it becomes the last
        // request that paging continues from.
        senderService(senderResultModel, createCallBack4MyCtripNonTravelOrderSearch(myCtripNonTravelOrderSearchCacheBean, createGetMyCtripNonTravelOrderSearchRequest), requestEntity);
        return senderResultModel;
    }

    private SenderResultModel createResult4BasicOrderCancel(String str, MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean) {
        return checkValueAndGetSenderResul(new MyCtripOrderSender$9(this), str);
    }

    /**
     * The bean parameter is unused here; only the list is validated, and it must be neither null
     * nor empty.
     */
    private SenderResultModel createResult4GetMyCtripOrderStatistics(String str, MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean, ArrayList<MyCtripOrderGroupItemModel> arrayList) {
        return checkValueAndGetSenderResul(new MyCtripOrderSender$3(this, arrayList), str);
    }

    private SenderResultModel createResult4HideMyCtripOrders(String str, MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean) {
        return checkValueAndGetSenderResul(new MyCtripOrderSender$2(this), str);
    }

    private SenderResultModel createResult4MyCtripNonTravelOrderSearch(String str, MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        return checkValueAndGetSenderResul(new MyCtripOrderSender$7(this), str);
    }

    public static MyCtripOrderSender getInstance() {
        if (instance == null) {
            instance = new MyCtripOrderSender();
        }
        return instance;
    }

    public BasicOrderCancelRequest createBasicOrderCancelRequest(MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean, int orderId, BusinessTypeEnum businessTypeEnum) {
        BasicOrderCancelRequest basicOrderCancelRequest = new BasicOrderCancelRequest();
        basicOrderCancelRequest.orderId = orderId;
        basicOrderCancelRequest.businessType = businessTypeEnum;
        return basicOrderCancelRequest;
    }

    public GetMyCtripNonTravelOrderSearchRequest createGetMyCtripNonTravelOrderSearchRequest(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, int flag, int pageIndex) {
        GetMyCtripNonTravelOrderSearchRequest getMyCtripNonTravelOrderSearchRequest = new GetMyCtripNonTravelOrderSearchRequest();
        getMyCtripNonTravelOrderSearchRequest.flag = flag;
        // Pages after the first carry the booking date of the last cached item, used as a cursor.
        // This assumes the list is non-empty whenever hasMoreNoTravelOrderList is true; an empty
        // list would make get(-1) throw.
        if (pageIndex != 1 && myCtripNonTravelOrderSearchCacheBean.hasMoreNoTravelOrderList) {
            getMyCtripNonTravelOrderSearchRequest.bookingDate = myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.get(myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.size() - 1).myCtripOrderModel.bookingDate;
        }
        getMyCtripNonTravelOrderSearchRequest.pageIndex = pageIndex;
        return getMyCtripNonTravelOrderSearchRequest;
    }

    public GetMyCtripOrderStatisticsRequest createGetMyCtripOrderStatisticsRequest(MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean, ArrayList<MyCtripOrderGroupItemModel> arrayList) {
        GetMyCtripOrderStatisticsRequest getMyCtripOrderStatisticsRequest = new GetMyCtripOrderStatisticsRequest();
        getMyCtripOrderStatisticsRequest.myCtripOrderGroupList = arrayList;
        return getMyCtripOrderStatisticsRequest;
    }

    public HideMyCtripOrdersRequest createHideMyCtripOrdersRequest(MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean, long orderId, int flag) {
        HideMyCtripOrdersRequest hideMyCtripOrdersRequest = new HideMyCtripOrdersRequest();
        MyCtripOrderInfoReqModel myCtripOrderInfoReqModel = new MyCtripOrderInfoReqModel();
        myCtripOrderInfoReqModel.flag = flag;
        MyCtripOrderInfoItemModel myCtripOrderInfoItemModel = new MyCtripOrderInfoItemModel();
        myCtripOrderInfoItemModel.orderId = orderId;
        myCtripOrderInfoReqModel.orderIdList.add(myCtripOrderInfoItemModel);
        hideMyCtripOrdersRequest.myCtripOrderInfoReqList.add(myCtripOrderInfoReqModel);
        return hideMyCtripOrdersRequest;
    }

    /**
     * Passes only when no earlier check has appended an error message to the builder.
     */
    protected boolean returnCheckValue(StringBuilder sb) {
        return sb.length() <= 0;
    }

    public SenderResultModel sendHideMyCtripOrders(MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean, long orderId, int flag) {
        SenderResultModel createResult4HideMyCtripOrders = createResult4HideMyCtripOrders("sendHideMyCtripOrders", myCtripOrdersHideCacheBean);
        if (createResult4HideMyCtripOrders.isCanSender()) {
            HideMyCtripOrdersRequest createHideMyCtripOrdersRequest = createHideMyCtripOrdersRequest(myCtripOrdersHideCacheBean, orderId, flag);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(createHideMyCtripOrdersRequest);
            // Stored before sending because the success callback removes the item with this
            // orderId.
            myCtripOrdersHideCacheBean.orderId = orderId;
            senderService(createResult4HideMyCtripOrders, createCallBack4HideMyCtripOrders(myCtripOrdersHideCacheBean), requestEntity);
        }
        return createResult4HideMyCtripOrders;
    }

    public SenderResultModel sendMyCtripNonOrderStatistics(MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean, ArrayList<MyCtripNonOrderReqModel> arrayList) {
        // Validation runs on the caller's list before the extra entry is added, so an empty input
        // is rejected even though the request would never be empty.
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new MyCtripOrderSender$4(this, arrayList), "sendMyCtripNonOrderStatistics");
        if (checkValueAndGetSenderResul.isCanSender()) {
            // Always appends one more entry with flag 3 and empty start and end times. This
            // changes the caller's list, and each call adds another such entry.
            MyCtripNonOrderReqModel myCtripNonOrderReqModel = new MyCtripNonOrderReqModel();
            myCtripNonOrderReqModel.flag = 3;
            myCtripNonOrderReqModel.startTime = "";
            myCtripNonOrderReqModel.endTime = "";
            arrayList.add(myCtripNonOrderReqModel);
            GetMyCtripNonOrderStatisticsRequest getMyCtripNonOrderStatisticsRequest = new GetMyCtripNonOrderStatisticsRequest();
            getMyCtripNonOrderStatisticsRequest.myCtripNonOrderReqList = arrayList;
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(getMyCtripNonOrderStatisticsRequest);
            senderService(checkValueAndGetSenderResul, createCallBack4GetMyCtripNonOrderStatistics(myCtripNonOrderStatisticsCacheBean), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    public SenderResultModel sendMyCtripNonTravelOrderSearch(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        // A fresh search drops all cached results, then starts from page 1 with flag 511.
        myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.clear();
        this.lastGetMyCtripNonTravelOrderSearchRequest = null;
        SenderResultModel createResult4MyCtripNonTravelOrderSearch = createResult4MyCtripNonTravelOrderSearch("sendMyCtripNonTravelOrderSearch", myCtripNonTravelOrderSearchCacheBean);
        return createResult4MyCtripNonTravelOrderSearch.isCanSender() ? createRequestAndCallBack(myCtripNonTravelOrderSearchCacheBean, 511, 1, createResult4MyCtripNonTravelOrderSearch) : createResult4MyCtripNonTravelOrderSearch;
    }

    public SenderResultModel sendMyCtripNonTravelOrderSearchAfterFail(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        // Resends the last successful request's page unchanged. With no prior success, this falls
        // back to a full fresh search, which clears the list.
        if (this.lastGetMyCtripNonTravelOrderSearchRequest != null) {
            SenderResultModel createResult4MyCtripNonTravelOrderSearch = createResult4MyCtripNonTravelOrderSearch("sendMyCtripNonTravelOrderSearchAfterFail", myCtripNonTravelOrderSearchCacheBean);
            if (createResult4MyCtripNonTravelOrderSearch.isCanSender()) {
                return createRequestAndCallBack(myCtripNonTravelOrderSearchCacheBean, this.lastGetMyCtripNonTravelOrderSearchRequest.flag, this.lastGetMyCtripNonTravelOrderSearchRequest.pageIndex, createResult4MyCtripNonTravelOrderSearch);
            }
            return createResult4MyCtripNonTravelOrderSearch;
        }
        return sendMyCtripNonTravelOrderSearch(myCtripNonTravelOrderSearchCacheBean);
    }

    public SenderResultModel sendMyCtripNonTravelOrderSearchMore(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        // Asks for the page after the last successful one, e.g. pageIndex 2 becomes 3. Returns
        // null when no search has succeeded yet, so callers must check for null.
        if (this.lastGetMyCtripNonTravelOrderSearchRequest != null) {
            SenderResultModel createResult4MyCtripNonTravelOrderSearch = createResult4MyCtripNonTravelOrderSearch("sendMyCtripNonTravelOrderSearchMore", myCtripNonTravelOrderSearchCacheBean);
            if (createResult4MyCtripNonTravelOrderSearch.isCanSender()) {
                return createRequestAndCallBack(myCtripNonTravelOrderSearchCacheBean, this.lastGetMyCtripNonTravelOrderSearchRequest.flag, this.lastGetMyCtripNonTravelOrderSearchRequest.pageIndex + 1, createResult4MyCtripNonTravelOrderSearch);
            }
            return createResult4MyCtripNonTravelOrderSearch;
        }
        return null;
    }

    public SenderResultModel sendMyCtripOrderCancel(MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean, int orderId, BusinessTypeEnum businessTypeEnum) {
        SenderResultModel createResult4BasicOrderCancel = createResult4BasicOrderCancel("sendMyCtripOrderCancel", myCtripOrderCancelCacheBean);
        if (createResult4BasicOrderCancel.isCanSender()) {
            BasicOrderCancelRequest createBasicOrderCancelRequest = createBasicOrderCancelRequest(myCtripOrderCancelCacheBean, orderId, businessTypeEnum);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(createBasicOrderCancelRequest);
            // Recorded so the cancel callback can drop this order from the cached list.
            myCtripOrderCancelCacheBean.orderId = orderId;
            senderService(createResult4BasicOrderCancel, createCallBack4BasicOrderCancel(myCtripOrderCancelCacheBean), requestEntity);
        }
        return createResult4BasicOrderCancel;
    }

    public SenderResultModel sendMyCtripOrderStatistics(MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean, ArrayList<MyCtripOrderGroupItemModel> arrayList) {
        SenderResultModel createResult4GetMyCtripOrderStatistics = createResult4GetMyCtripOrderStatistics("sendMyCtripOrderStatistics", myCtripOrderStatisticsCacheBean, arrayList);
        if (createResult4GetMyCtripOrderStatistics.isCanSender()) {
            GetMyCtripOrderStatisticsRequest createGetMyCtripOrderStatisticsRequest = createGetMyCtripOrderStatisticsRequest(myCtripOrderStatisticsCacheBean, arrayList);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(createGetMyCtripOrderStatisticsRequest);
            senderService(createResult4GetMyCtripOrderStatistics, createCallBack4GetMyCtripOrderStatistics(myCtripOrderStatisticsCacheBean), requestEntity);
        }
        return createResult4GetMyCtripOrderStatistics;
    }
}
