/*
 * Builds and sends the My Ctrip order requests (order statistics, non-order statistics, a paged
 * non-travel order search, order hiding and order cancellation) and writes each reply into the
 * cache bean the caller passes in. Every public send method first runs a check object through
 * checkValueAndGetSenderResul. It builds a request, wraps it in a RequestEntity and calls
 * senderService only when the returned model reports isCanSender. The reply goes to a matching
 * callback class, which copies fields into the bean; the two statistics callbacks also refresh the
 * unread-info view model held in SessionCache. The order search keeps state across calls in the
 * singleton, because the last successful request supplies the flag and page index that the "more"
 * and "after fail" calls reuse. Hide and cancel record the order id on the bean before sending, so
 * their callbacks can drop that order from the bean's order list.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.basic.BasicOrderCancelRequest;
import ctrip.business.basic.BasicOrderCancelResponse;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.other.GetMyCtripNonOrderStatisticsRequest;
import ctrip.business.other.GetMyCtripNonOrderStatisticsResponse;
import ctrip.business.other.GetMyCtripOrderStatisticsRequest;
import ctrip.business.other.GetMyCtripOrderStatisticsResponse;
import ctrip.business.other.HideMyCtripOrdersRequest;
import ctrip.business.other.HideMyCtripOrdersResponse;
import ctrip.business.other.model.MyCtripNonOrderReqModel;
import ctrip.business.other.model.MyCtripOrderCountGroupItemModel;
import ctrip.business.other.model.MyCtripOrderGroupItemModel;
import ctrip.business.other.model.MyCtripOrderInfoItemModel;
import ctrip.business.other.model.MyCtripOrderInfoReqModel;
import ctrip.business.system.GetMyCtripNonTravelOrderSearchRequest;
import ctrip.business.system.GetMyCtripNonTravelOrderSearchResponse;
import ctrip.business.system.model.MyCtripOrderEntityModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonOrderStatisticsCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripNonTravelOrderSearchCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderCancelCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrderStatisticsCacheBean;
import ctrip.viewcache.myctrip.orderInfo.MyCtripOrdersHideCacheBean;

import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;
import java.util.ArrayList;

/**
 * Used as a shared singleton from getInstance; its one mutable field links the paged search calls
 * to each other.
 */
public class MyCtripOrderSender extends Sender {
    /**
     * Created on the first getInstance call and never reset, so every caller of the sender shares
     * the same search state.
     */
    private static MyCtripOrderSender instance = null;
    /**
     * Set only when a non-travel search succeeds and cleared when a fresh search starts; the
     * "more" and "after fail" calls read its flag
     * and pageIndex to rebuild the next request.
     */
    GetMyCtripNonTravelOrderSearchRequest lastGetMyCtripNonTravelOrderSearchRequest = null;

    /**
     * Each createCallBack4 factory pairs a reply handler with the bean it will fill, and hands the
     * handler this sender as well.
     */
    private SenderCallBack createCallBack4BasicOrderCancel(MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean) {
        return new OrderCancelCallBack(this, myCtripOrderCancelCacheBean);
    }

    private SenderCallBack createCallBack4GetMyCtripNonOrderStatistics(MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean) {
        return new NonOrderStatisticsCallBack(this, myCtripNonOrderStatisticsCacheBean);
    }

    private SenderCallBack createCallBack4GetMyCtripOrderStatistics(MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean) {
        return new OrderStatisticsCallBack(this, myCtripOrderStatisticsCacheBean);
    }

    private SenderCallBack createCallBack4HideMyCtripOrders(MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean) {
        return new HideOrdersCallBack(this, myCtripOrdersHideCacheBean);
    }

    /**
     * The request goes into the callback so that, on success, it becomes the stored last request
     * whose flag and pageIndex later page calls read.
     */
    private SenderCallBack createCallBack4MyCtripNonTravelOrderSearch(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, GetMyCtripNonTravelOrderSearchRequest getMyCtripNonTravelOrderSearchRequest) {
        return new NonTravelOrderSearchCallBack(this, myCtripNonTravelOrderSearchCacheBean, getMyCtripNonTravelOrderSearchRequest);
    }

    /**
     * Shared by all three search entry points. It builds the page request, sends it and returns
     * the same result model it was given, so the caller gets back the model whose isCanSender
     * check allowed the send. For example, sendMyCtripNonTravelOrderSearch passes flag 511 and
     * page 1.
     */
    private SenderResultModel createRequestAndCallBack(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, int flag, int pageIndex, SenderResultModel senderResultModel) {
        GetMyCtripNonTravelOrderSearchRequest createGetMyCtripNonTravelOrderSearchRequest = createGetMyCtripNonTravelOrderSearchRequest(myCtripNonTravelOrderSearchCacheBean, flag, pageIndex);
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequestBean(createGetMyCtripNonTravelOrderSearchRequest);
        senderService(senderResultModel, createCallBack4MyCtripNonTravelOrderSearch(myCtripNonTravelOrderSearchCacheBean, createGetMyCtripNonTravelOrderSearchRequest), requestEntity);
        return senderResultModel;
    }

    /**
     * Runs the cancel check, which passes only while the error builder stays empty; the string
     * passed in is the calling method's name.
     */
    private SenderResultModel createResult4BasicOrderCancel(String str, MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean) {
        return checkValueAndGetSenderResul(new OrderCancelCheck(this), str);
    }

    /**
     * The group list goes into the check, so a null or empty list stops the send before any
     * request is built.
     */
    private SenderResultModel createResult4GetMyCtripOrderStatistics(String str, MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean, ArrayList<MyCtripOrderGroupItemModel> arrayList) {
        return checkValueAndGetSenderResul(new OrderStatisticsCheck(this, arrayList), str);
    }

    private SenderResultModel createResult4HideMyCtripOrders(String str, MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean) {
        return checkValueAndGetSenderResul(new HideOrdersCheck(this), str);
    }

    /**
     * Wraps the search check in a result model; all three search entry points call this before
     * deciding whether to send.
     */
    private SenderResultModel createResult4MyCtripNonTravelOrderSearch(String str, MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        return checkValueAndGetSenderResul(new NonTravelOrderSearchCheck(this), str);
    }

    /**
     * Plain null check: the first caller creates the instance and every later call returns that
     * same object.
     */
    public static MyCtripOrderSender getInstance() {
        if (instance == null) {
            instance = new MyCtripOrderSender();
        }
        return instance;
    }

    /**
     * Fills only the order id and the business type. sendMyCtripOrderCancel records the order id
     * on the bean separately.
     */
    public BasicOrderCancelRequest createBasicOrderCancelRequest(MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean, int orderId, BusinessTypeEnum businessTypeEnum) {
        BasicOrderCancelRequest basicOrderCancelRequest = new BasicOrderCancelRequest();
        basicOrderCancelRequest.orderId = orderId;
        basicOrderCancelRequest.businessType = businessTypeEnum;
        return basicOrderCancelRequest;
    }

    /**
     * For page 1 the request carries only the flag and page index. For a later page, when the bean
     * says more orders exist, it also carries the booking date of the last item already in the
     * bean's list. Example: the list holds 25 items, hasMoreNoTravelOrderList is true and
     * pageIndex is 2, so bookingDate comes from the item at index 24. When the flag is false, a
     * later page is sent with no booking date set.
     */
    public GetMyCtripNonTravelOrderSearchRequest createGetMyCtripNonTravelOrderSearchRequest(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, int flag, int pageIndex) {
        GetMyCtripNonTravelOrderSearchRequest getMyCtripNonTravelOrderSearchRequest = new GetMyCtripNonTravelOrderSearchRequest();
        getMyCtripNonTravelOrderSearchRequest.flag = flag;
        // The search callback sets this flag to true in the same step in which it adds 25 entries
        // to this list.
        if (pageIndex != 1 && myCtripNonTravelOrderSearchCacheBean.hasMoreNoTravelOrderList) {
            getMyCtripNonTravelOrderSearchRequest.bookingDate = myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.get(myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.size() - 1).myCtripOrderModel.bookingDate;
        }
        getMyCtripNonTravelOrderSearchRequest.pageIndex = pageIndex;
        return getMyCtripNonTravelOrderSearchRequest;
    }

    /**
     * The caller's list object itself becomes the request's group list; no copy is made here.
     */
    public GetMyCtripOrderStatisticsRequest createGetMyCtripOrderStatisticsRequest(MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean, ArrayList<MyCtripOrderGroupItemModel> arrayList) {
        GetMyCtripOrderStatisticsRequest getMyCtripOrderStatisticsRequest = new GetMyCtripOrderStatisticsRequest();
        getMyCtripOrderStatisticsRequest.myCtripOrderGroupList = arrayList;
        return getMyCtripOrderStatisticsRequest;
    }

    /**
     * Puts the single order id into one item model inside one request model, so each hide request
     * covers one order with the given flag.
     */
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
     * Pass rule every check class ends with: true only when nothing has been appended to the error
     * builder. For instance, after OrderStatisticsCheck appends its message the length is above
     * zero, and this would return false.
     */
    protected boolean returnCheckValue(StringBuilder sb) {
        return sb.length() <= 0;
    }

    /**
     * Same shape as the other sends: check first, then build, wrap and send only when isCanSender
     * allows it. The result model is returned either way.
     */
    public SenderResultModel sendHideMyCtripOrders(MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean, long orderId, int flag) {
        SenderResultModel createResult4HideMyCtripOrders = createResult4HideMyCtripOrders("sendHideMyCtripOrders", myCtripOrdersHideCacheBean);
        if (createResult4HideMyCtripOrders.isCanSender()) {
            HideMyCtripOrdersRequest createHideMyCtripOrdersRequest = createHideMyCtripOrdersRequest(myCtripOrdersHideCacheBean, orderId, flag);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(createHideMyCtripOrdersRequest);
            // Recorded on the bean because HideOrdersCallBack filters the bean's order list by
            // this id once the reply arrives.
            myCtripOrdersHideCacheBean.orderId = orderId;
            senderService(createResult4HideMyCtripOrders, createCallBack4HideMyCtripOrders(myCtripOrdersHideCacheBean), requestEntity);
        }
        return createResult4HideMyCtripOrders;
    }

    public SenderResultModel sendMyCtripNonOrderStatistics(MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean, ArrayList<MyCtripNonOrderReqModel> arrayList) {
        // Validation runs on the caller's list before the extra entry is appended, so a null or
        // empty list is rejected even though a flag-3 entry would otherwise have been sent.
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new NonOrderStatisticsCheck(this, arrayList), "sendMyCtripNonOrderStatistics");
        if (checkValueAndGetSenderResul.isCanSender()) {
            // Appends to the caller's own list, so a list reused across calls gains one more
            // flag-3 entry with empty start and end times on every allowed send.
            MyCtripNonOrderReqModel myCtripNonOrderReqModel = new MyCtripNonOrderReqModel();
            myCtripNonOrderReqModel.flag = 3;
            myCtripNonOrderReqModel.startTime = "";
            myCtripNonOrderReqModel.endTime = "";
            arrayList.add(myCtripNonOrderReqModel);
            GetMyCtripNonOrderStatisticsRequest getMyCtripNonOrderStatisticsRequest = new GetMyCtripNonOrderStatisticsRequest();
            // The same list object, now holding the appended entry, becomes the request payload.
            getMyCtripNonOrderStatisticsRequest.myCtripNonOrderReqList = arrayList;
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(getMyCtripNonOrderStatisticsRequest);
            senderService(checkValueAndGetSenderResul, createCallBack4GetMyCtripNonOrderStatistics(myCtripNonOrderStatisticsCacheBean), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Starts a fresh search. The bean's list is emptied and the stored last request dropped before
     * the check runs, so both are reset even when the check then blocks the send; otherwise page 1
     * is requested with flag 511.
     */
    public SenderResultModel sendMyCtripNonTravelOrderSearch(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.clear();
        this.lastGetMyCtripNonTravelOrderSearchRequest = null;
        SenderResultModel createResult4MyCtripNonTravelOrderSearch = createResult4MyCtripNonTravelOrderSearch("sendMyCtripNonTravelOrderSearch", myCtripNonTravelOrderSearchCacheBean);
        return createResult4MyCtripNonTravelOrderSearch.isCanSender() ? createRequestAndCallBack(myCtripNonTravelOrderSearchCacheBean, 511, 1, createResult4MyCtripNonTravelOrderSearch) : createResult4MyCtripNonTravelOrderSearch;
    }

    /**
     * Resends with the flag and page index of the last successful request, without adding one to
     * the page. With no successful request since the last fresh start, it falls back to a full
     * fresh search, which also empties the bean's list.
     */
    public SenderResultModel sendMyCtripNonTravelOrderSearchAfterFail(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        if (this.lastGetMyCtripNonTravelOrderSearchRequest != null) {
            SenderResultModel createResult4MyCtripNonTravelOrderSearch = createResult4MyCtripNonTravelOrderSearch("sendMyCtripNonTravelOrderSearchAfterFail", myCtripNonTravelOrderSearchCacheBean);
            if (createResult4MyCtripNonTravelOrderSearch.isCanSender()) {
                return createRequestAndCallBack(myCtripNonTravelOrderSearchCacheBean, this.lastGetMyCtripNonTravelOrderSearchRequest.flag, this.lastGetMyCtripNonTravelOrderSearchRequest.pageIndex, createResult4MyCtripNonTravelOrderSearch);
            }
            return createResult4MyCtripNonTravelOrderSearch;
        }
        return sendMyCtripNonTravelOrderSearch(myCtripNonTravelOrderSearchCacheBean);
    }

    /**
     * Asks for the page after the last successful one; for example, a stored pageIndex of 2 gives
     * a request for page 3 with the stored flag.
     */
    public SenderResultModel sendMyCtripNonTravelOrderSearchMore(MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean) {
        if (this.lastGetMyCtripNonTravelOrderSearchRequest != null) {
            SenderResultModel createResult4MyCtripNonTravelOrderSearch = createResult4MyCtripNonTravelOrderSearch("sendMyCtripNonTravelOrderSearchMore", myCtripNonTravelOrderSearchCacheBean);
            if (createResult4MyCtripNonTravelOrderSearch.isCanSender()) {
                return createRequestAndCallBack(myCtripNonTravelOrderSearchCacheBean, this.lastGetMyCtripNonTravelOrderSearchRequest.flag, this.lastGetMyCtripNonTravelOrderSearchRequest.pageIndex + 1, createResult4MyCtripNonTravelOrderSearch);
            }
            return createResult4MyCtripNonTravelOrderSearch;
        }
        // Returns null rather than a result model when no search has succeeded since the last
        // fresh start, so callers must test for null.
        return null;
    }

    public SenderResultModel sendMyCtripOrderCancel(MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean, int orderId, BusinessTypeEnum businessTypeEnum) {
        SenderResultModel createResult4BasicOrderCancel = createResult4BasicOrderCancel("sendMyCtripOrderCancel", myCtripOrderCancelCacheBean);
        if (createResult4BasicOrderCancel.isCanSender()) {
            BasicOrderCancelRequest createBasicOrderCancelRequest = createBasicOrderCancelRequest(myCtripOrderCancelCacheBean, orderId, businessTypeEnum);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(createBasicOrderCancelRequest);
            // Recorded on the bean so OrderCancelCallBack knows which order to remove from the
            // bean's list.
            myCtripOrderCancelCacheBean.orderId = orderId;
            senderService(createResult4BasicOrderCancel, createCallBack4BasicOrderCancel(myCtripOrderCancelCacheBean), requestEntity);
        }
        return createResult4BasicOrderCancel;
    }

    /**
     * The group list is both validated by OrderStatisticsCheck and sent as the payload, so its
     * emptiness alone decides whether anything is sent.
     */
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

    /**
     * Handles the order statistics reply. It adds each returned count group to the bean, then
     * recomputes five totals from the bean and writes them into the session's unread-info model.
     */
    static class OrderStatisticsCallBack extends SenderCallBack {
        final MyCtripOrderSender sender;
        final MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean;

        OrderStatisticsCallBack(MyCtripOrderSender sender, MyCtripOrderStatisticsCacheBean myCtripOrderStatisticsCacheBean) {
            this.sender = sender;
            this.myCtripOrderStatisticsCacheBean = myCtripOrderStatisticsCacheBean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            // Failure leaves the bean and the session model as they were.
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            if (responseEntity != null) {
                // The response bean is cast and its group list read with no null check on either.
                for (MyCtripOrderCountGroupItemModel model : ((GetMyCtripOrderStatisticsResponse) responseEntity.getResponseBean()).myCtripOrderCountGroupList) {
                    this.myCtripOrderStatisticsCacheBean.addCtripOrderCountGroupItem(model);
                }
            }
            // Reached even when the response entity is null; the totals are then recomputed from
            // the bean without any new groups.
            UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
            unReadInfoViewModel.myCtripUnReadMsgTotalNum = this.myCtripOrderStatisticsCacheBean.countUnreaderOrderCountGroupList();
            unReadInfoViewModel.myCtripUnTravelOrderNum = this.myCtripOrderStatisticsCacheBean.countNoGooutOrderCountGroupList();
            unReadInfoViewModel.myCtripUnpayOrderNum = this.myCtripOrderStatisticsCacheBean.countUnpayOrderCountGroupList();
            unReadInfoViewModel.myCtripUnCommentOrderNum = this.myCtripOrderStatisticsCacheBean.countUnCommentOrderCountGroupList();
            unReadInfoViewModel.myCtripAllOrderNum = this.myCtripOrderStatisticsCacheBean.countAllOrderCountGroupList();
            // The changed model is stored back under userUnReadInfoModel, so later reads from
            // SessionCache see the new counts.
            SessionCache.getInstance().put(SessionCacheEnum.userUnReadInfoModel, unReadInfoViewModel);
            return true;
        }
    }

    /**
     * Has no rule of its own; it passes exactly when the shared error builder is still empty.
     */
    static class HideOrdersCheck implements Sender.CheckValueInterface {
        final MyCtripOrderSender sender;

        HideOrdersCheck(MyCtripOrderSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String msg, StringBuilder stringBuilder) {
            return this.sender.returnCheckValue(stringBuilder);
        }
    }

    static class OrderStatisticsCheck implements Sender.CheckValueInterface {
        final MyCtripOrderSender sender;
        /**
         * Kept from construction so checkValue can test the very list that will be sent.
         */
        final ArrayList orderGroupList;

        OrderStatisticsCheck(MyCtripOrderSender sender, ArrayList arrayList) {
            this.sender = sender;
            this.orderGroupList = arrayList;
        }

        @Override
        public boolean checkValue(String msg, StringBuilder stringBuilder) {
            // A null or empty list adds a message to the builder and fails. Any other list defers
            // to the empty-builder rule, which this check has just left untouched.
            if (this.orderGroupList == null || this.orderGroupList.isEmpty()) {
                stringBuilder.append("myCtriporderGroupList can't be null or empty!");
                return false;
            } else {
                return this.sender.returnCheckValue(stringBuilder);
            }
        }
    }

    static class NonOrderStatisticsCheck implements Sender.CheckValueInterface {
        final MyCtripOrderSender sender;
        /**
         * Holds the caller's list before the send method appends its extra entry, though it refers
         * to the same object.
         */
        final ArrayList myCtripNonOrderReqList;

        NonOrderStatisticsCheck(MyCtripOrderSender sender, ArrayList arrayList) {
            this.sender = sender;
            this.myCtripNonOrderReqList = arrayList;
        }

        @Override
        public boolean checkValue(String msg, StringBuilder stringBuilder) {
            // Same pattern as the order statistics check: a null or empty list fails with a
            // message, and anything else falls through to the shared rule.
            if (this.myCtripNonOrderReqList == null || this.myCtripNonOrderReqList.isEmpty()) {
                stringBuilder.append("myCtripNonOrderList can't be null or empty!");
                return false;
            } else {
                return this.sender.returnCheckValue(stringBuilder);
            }
        }
    }

    /**
     * Handles the non-order statistics reply. It copies the invoice, favorite and promocode models
     * plus the return code and message into the bean, then sets three counts in the unread-info
     * model from their totalCount fields.
     */
    static class NonOrderStatisticsCallBack extends SenderCallBack {
        final MyCtripOrderSender sender;
        final MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean;

        NonOrderStatisticsCallBack(MyCtripOrderSender sender, MyCtripNonOrderStatisticsCacheBean myCtripNonOrderStatisticsCacheBean) {
            this.sender = sender;
            this.myCtripNonOrderStatisticsCacheBean = myCtripNonOrderStatisticsCacheBean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            // Starts as null so the later guard can tell whether a response entity was present.
            GetMyCtripNonOrderStatisticsResponse response = null;
            if (responseEntity != null) {
                response = (GetMyCtripNonOrderStatisticsResponse) responseEntity.getResponseBean();
                this.myCtripNonOrderStatisticsCacheBean.setResponseValues(response.myInvoiceModel, response.myFavoriteModel, response.myPromocodeModel, response.returnCode, response.returnMsg);
            }
            // Tests the local response, which stays null when no response entity arrived, so in
            // that case the session model is left alone.
            if (response != null) {
                UnReadInfoViewModel unReadInfoViewModel = SessionCache.getInstance().getUnReadInfoViewModel();
                unReadInfoViewModel.myCtripInvoiceNum = response.myInvoiceModel.totalCount;
                unReadInfoViewModel.myCtripFavoriteNum = response.myFavoriteModel.totalCount;
                unReadInfoViewModel.myCtripPromocodeNum = response.myPromocodeModel.totalCount;
                SessionCache.getInstance().put(SessionCacheEnum.userUnReadInfoModel, unReadInfoViewModel);
            }
            return true;
        }
    }

    /**
     * Handles each search page. It sets the "more" flag, appends up to 25 converted entries to the
     * bean's list, and records its own request as the last successful one.
     */
    static class NonTravelOrderSearchCallBack extends SenderCallBack {
        final MyCtripOrderSender sender;
        final MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean;
        /**
         * The request that produced this reply, kept so success can store it for the next page
         * call.
         */
        final GetMyCtripNonTravelOrderSearchRequest request;

        NonTravelOrderSearchCallBack(MyCtripOrderSender sender, MyCtripNonTravelOrderSearchCacheBean myCtripNonTravelOrderSearchCacheBean, GetMyCtripNonTravelOrderSearchRequest request) {
            this.sender = sender;
            this.myCtripNonTravelOrderSearchCacheBean = myCtripNonTravelOrderSearchCacheBean;
            this.request = request;
        }

        /**
         * A failed page leaves lastGetMyCtripNonTravelOrderSearchRequest pointing at the previous
         * success, which is the request sendMyCtripNonTravelOrderSearchAfterFail resends.
         */
        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            if (responseEntity != null) {
                GetMyCtripNonTravelOrderSearchResponse response = (GetMyCtripNonTravelOrderSearchResponse) responseEntity.getResponseBean();
                // A 26th entry only signals that another page exists; at most 25 are kept
                if (response.myCtripOrderEntityList.size() >= 26) {
                    this.myCtripNonTravelOrderSearchCacheBean.hasMoreNoTravelOrderList = true;
                } else {
                    this.myCtripNonTravelOrderSearchCacheBean.hasMoreNoTravelOrderList = false;
                }
                // Worked case: with 30 entries, items 1 to 25 are converted and added. The 26th is
                // converted, countIndex reaches 26 and the loop ends before adding it, so entries
                // 27 to 30 are never visited. With 10 entries, all 10 are added and the flag is
                // false.
                int countIndex = 0;
                for (MyCtripOrderEntityModel myCtripOrderEntityItem : response.myCtripOrderEntityList) {
                    MyCtripNonTravelOrderItemViewModel myCtripNonTravelOrderItemViewModel = new MyCtripNonTravelOrderItemViewModel();
                    myCtripNonTravelOrderItemViewModel.setModelByMyCtripOrderEntityModel(myCtripOrderEntityItem);
                    countIndex++;
                    if (countIndex == 26) {
                        break;
                    }
                    // Appends rather than replaces, so the bean's list grows page by page until a
                    // fresh search empties it.
                    this.myCtripNonTravelOrderSearchCacheBean.myCtripNonTravelOrderSearchList.add(myCtripNonTravelOrderItemViewModel);
                }
            }
            // Stored even when the response entity is null, so a following "more" call still moves
            // the page index past this request.
            this.sender.lastGetMyCtripNonTravelOrderSearchRequest = this.request;
            return true;
        }
    }

    static class NonTravelOrderSearchCheck implements Sender.CheckValueInterface {
        final MyCtripOrderSender sender;

        NonTravelOrderSearchCheck(MyCtripOrderSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String msg, StringBuilder stringBuilder) {
            return this.sender.returnCheckValue(stringBuilder);
        }
    }

    /**
     * Handles the cancel reply. Whenever a response bean is present, it copies the result, message
     * and flag, and removes the cancelled order from the bean's list; the result value does not
     * affect the removal.
     */
    static class OrderCancelCallBack extends SenderCallBack {
        final MyCtripOrderSender sender;
        final MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean;

        OrderCancelCallBack(MyCtripOrderSender sender, MyCtripOrderCancelCacheBean myCtripOrderCancelCacheBean) {
            this.sender = sender;
            this.myCtripOrderCancelCacheBean = myCtripOrderCancelCacheBean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            if (responseEntity != null) {
                BasicOrderCancelResponse basicOrderCancelResponse = (BasicOrderCancelResponse) responseEntity.getResponseBean();
                if (basicOrderCancelResponse != null) {
                    this.myCtripOrderCancelCacheBean.result = basicOrderCancelResponse.result;
                    this.myCtripOrderCancelCacheBean.resultMessage = basicOrderCancelResponse.resultMessage;
                    this.myCtripOrderCancelCacheBean.flag = basicOrderCancelResponse.flag;
                    // A new list is built and then assigned instead of removing in place, so the
                    // loop never edits the list it is walking.
                    ArrayList<MyCtripNonTravelOrderItemViewModel> tempArray = new ArrayList<>();
                    for (MyCtripNonTravelOrderItemViewModel model : this.myCtripOrderCancelCacheBean.myCtripNonTravelOrderList) {
                        // Compares against the id sendMyCtripOrderCancel stored. Every match is
                        // dropped, so a list with ids 7, 9, 7 and orderId 7 leaves only 9.
                        if (model.myCtripOrderModel.orderId != this.myCtripOrderCancelCacheBean.orderId) {
                            tempArray.add(model);
                        }
                    }
                    this.myCtripOrderCancelCacheBean.myCtripNonTravelOrderList = tempArray;
                }
            }
            return true;
        }
    }

    /**
     * Performs only the shared empty-builder test, so a cancel is never blocked by its arguments.
     */
    static class OrderCancelCheck implements Sender.CheckValueInterface {
        final MyCtripOrderSender sender;

        OrderCancelCheck(MyCtripOrderSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String msg, StringBuilder stringBuilder) {
            // Returns the sender's rule directly because nothing is appended to the builder here.
            return this.sender.returnCheckValue(stringBuilder);
        }
    }

    /**
     * Handles the hide reply. Unlike the cancel handler, it changes the bean only when the reply's
     * returnCode is 0; any other code or a missing response leaves the list, returnCode and
     * returnMsg as they were.
     */
    static class HideOrdersCallBack extends SenderCallBack {
        final MyCtripOrderSender sender;
        /**
         * Carries the orderId that sendHideMyCtripOrders stored before sending, which the filter
         * below compares against.
         */
        final MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean;

        HideOrdersCallBack(MyCtripOrderSender sender, MyCtripOrdersHideCacheBean myCtripOrdersHideCacheBean) {
            this.sender = sender;
            this.myCtripOrdersHideCacheBean = myCtripOrdersHideCacheBean;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int index) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int index) {
            ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
            if (responseEntity != null) {
                HideMyCtripOrdersResponse hideMyCtripOrdersResponse = (HideMyCtripOrdersResponse) responseEntity.getResponseBean();
                if (hideMyCtripOrdersResponse != null && hideMyCtripOrdersResponse.returnCode == 0) {
                    // The filtered list leaves out the hidden order and is stored back into the
                    // bean's list, along with returnCode and returnMsg.
                    ArrayList<MyCtripNonTravelOrderItemViewModel> arrayList = new ArrayList<>();
                    for (MyCtripNonTravelOrderItemViewModel myCtripNonTravelOrderItemViewModel : this.myCtripOrdersHideCacheBean.myCtripNonTravelOrderList) {
                        // Every entry with the hidden id is dropped, so duplicates of that order
                        // all disappear; for example, ids 4, 5, 4 with orderId 4 leave only 5.
                        if (myCtripNonTravelOrderItemViewModel.myCtripOrderModel.orderId != this.myCtripOrdersHideCacheBean.orderId) {
                            arrayList.add(myCtripNonTravelOrderItemViewModel);
                        }
                    }
                    this.myCtripOrdersHideCacheBean.myCtripNonTravelOrderList = arrayList;
                    // Only a returnCode of 0 reaches this point, so the stored code on this path
                    // is always 0.
                    this.myCtripOrdersHideCacheBean.returnCode = hideMyCtripOrdersResponse.returnCode;
                    this.myCtripOrdersHideCacheBean.returnMsg = hideMyCtripOrdersResponse.returnMsg;
                }
            }
            return true;
        }
    }
}
