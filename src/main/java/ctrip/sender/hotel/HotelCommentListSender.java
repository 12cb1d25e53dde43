/*
 * Builds and sends hotel comment requests and writes their results into a
 * HotelCommentListCacheBean, which serves as both the input and the output. A first page comes
 * from sendGetHotelCommentList, or from the URL-parameter variant that fills the bean first. That
 * page may be restored from the bean's cache; otherwise setRequestByCacheBean builds a page-1
 * request. CommentListCallBack writes totals, filter tabs and the merged list back into the bean
 * and records lastSuccessRequest. sendGetMoreHotelCommentList clones that request to ask for the
 * next page, while every allowed send stores lastRequest for refresh. Separate paths fetch the
 * order comment rule and submit a "useful" vote with three request slots.
 */
package ctrip.sender.hotel;

import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.HotelCommentSearchResponse;
import ctrip.business.hotel.HotelCommentUsefulSubmitRequest;
import ctrip.business.hotel.HotelOrderCommentRuleSearchRequest;
import ctrip.business.hotel.HotelOrderCommentRuleSearchResponse;
import ctrip.business.hotel.model.CommentAvgPointInformationModel;
import ctrip.business.hotel.model.ThirdPartyCommentInformationModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.HotelCommentListCacheBean.CommentExpiredTypeEnum;
import ctrip.viewcache.hotel.HotelCommentListCacheBean.CommentFilterTypeEnum;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel.CommentOrderType;
import ctrip.viewcache.hotel.viewmodel.HotelCommentRuleViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;
import java.util.HashMap;
import ctrip.viewcache.hotel.viewmodel.HotelCommentFilterViewModel;

public class HotelCommentListSender extends HotelSender {
    /**
     * Size of the request array built by sendHotelCommentUsefulSubmit. CommentUsefulCallBack
     * compares resultKey against the literal 2, so changing this count without changing that check
     * changes which failure undoes the stored mark.
     */
    private static final int NUM_MAX_COMMENT_USEFUL_SUBMIT_RETRY = 3;
    private static HotelCommentListSender instance = null;

    protected HotelCommentListSender() {
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public static HotelCommentListSender getInstance() {
        if (instance == null) {
            instance = new HotelCommentListSender();
        }

        return instance;
    }

    /**
     * Records the request as lastRequest only when the check allowed sending, and before the reply
     * arrives. A refresh therefore resends the latest attempted page even if it failed;
     * lastSuccessRequest is set only by CommentListCallBack on success.
     */
    private SenderResultModel sendGetHotelCommentListByRequest(final HotelCommentListCacheBean cacheBean, SenderResultModel resultModel, HotelCommentSearchRequest request) {
        if (resultModel.isCanSender()) {
            cacheBean.lastRequest = request;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new CommentListCallBack(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendGetHotelCommentList(final HotelCommentListCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CommentListCheck(this), "sendGetHotelCommentList");
        // Stale cached data is cleared before the restore attempt. A successful restore fills the
        // bean and marks the result as not unsynced, so no network call is made.
        cacheBean.clearCommentListDataCacheIfNecessary();
        if (cacheBean.restoreCommentListDataFromCache()) {//缓存有效,便直接使用

            resultModel.setUnSync(false);
            return resultModel;
        } else {
            HotelCommentSearchRequest request = setRequestByCacheBean(cacheBean);
            // Clearing lastSuccessRequest makes MoreCommentListCheck refuse paging until this
            // fresh first page succeeds. The empty list keeps earlier comments out of the bean
            // while the page loads.
            cacheBean.lastSuccessRequest = null;
            cacheBean.commentList = new ArrayList<>();
            return sendGetHotelCommentListByRequest(cacheBean, resultModel, request);
        }
    }

    /**
     * 根据穿的url , 填充进来的参数,发出获取点评的请求
     *
     * @param cacheBean
     * @param map
     * @return
     */
    public SenderResultModel sendGetHotelCommentListByUrl(final HotelCommentListCacheBean cacheBean, HashMap<String, String> map) {
        int hotelId = StringUtil.toInt(map.get("hotelID"));
        // A negative parsed id is stored as 0.
        hotelId = hotelId < 0 ? 0 : hotelId;
        cacheBean.hotelID = hotelId;
        String hotelName = map.get("hotelName");
        // A missing hotelName is stored as an empty string.
        hotelName = hotelName == null ? "" : hotelName;
        cacheBean.hotelName = hotelName;

        int dataType = StringUtil.toInt(map.get("hotelDataType"));
        // Value 3 selects WiseHotel, and only then are the average points taken from the map, each
        // missing score defaulting to "0.0". The callback keeps the response's averages only for
        // other hotel types, so these values survive the request.
        if (dataType == 3) {
            cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
            cacheBean.favoriteRemark = map.get("favoriteRemark") != null ? map.get("favoriteRemark") : "";
            cacheBean.commentAvgPoint = new CommentAvgPointInformationModel();
            cacheBean.commentAvgPoint.custPoint = map.get("custPoint") != null ? map.get("custPoint") : "0.0";//公寓客户观点总分值
            cacheBean.commentAvgPoint.raAtPoint = map.get("raAtPoint") != null ? map.get("raAtPoint") : "0.0";//公寓房型和管家点评分值
            cacheBean.commentAvgPoint.ratPoint = map.get("ratPoint") != null ? map.get("ratPoint") : "0.0";//公寓位置地段点评的总分值
            cacheBean.commentAvgPoint.servicePoint = map.get("servicePoint") != null ? map.get("servicePoint") : "0.0";//公寓服务设施 点评总分值
            cacheBean.commentAvgPoint.faclPoint = map.get("faclPoint") != null ? map.get("faclPoint") : "0.0";//公寓服务设施 点评总分值
        } else if (dataType == 2) {
            cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        } else {
            cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
        }
        // Filter and expiry type are reset so the request built next covers all comments, whatever
        // values the bean held before.
        cacheBean.commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;
        cacheBean.commentExpiredType = HotelCommentListCacheBean.CommentExpiredTypeEnum.CommentNormal;
        return sendGetHotelCommentList(cacheBean);
    }

    public SenderResultModel sendGetHotelOrderCommentRule(final HotelCommentListCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CommentRuleCheck(this), "sendGetHotelOrderCommentRule");
        if (resultModel.isCanSender()) {
            HotelOrderCommentRuleSearchRequest request = new HotelOrderCommentRuleSearchRequest();
            request.hotelID = cacheBean.hotelID;
            // The rule request carries hotelDataType 1 for NormalHotel and 2 for OverseasHotel;
            // for WiseHotel neither branch assigns it. The reply is copied into
            // cacheBean.commentRuleModel by CommentRuleCallBack through setupCommentRule.
            if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel) {
                request.hotelDataType = 1;
            } else if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                request.hotelDataType = 2;
            }

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new CommentRuleCallBack(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    /**
     * The check in MoreCommentListCheck refuses to send when there is no lastSuccessRequest, so the clone below
     * never works on null.
     */
    public SenderResultModel sendGetMoreHotelCommentList(final HotelCommentListCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new MoreCommentListCheck(this, cacheBean), "sendGetMoreHotelCommentList");
        // without a previous successful request there is no page to continue from
        if (!resultModel.isCanSender()) {
            return resultModel;
        }
        // Cloning leaves lastSuccessRequest unchanged until this page succeeds and the callback
        // replaces it. For example, if the last success was page 2, this request asks for page 3.
        HotelCommentSearchRequest request = cacheBean.lastSuccessRequest.clone();
        request.sortingInfoModel.pageIndex++;
        // The expiry type comes from nextPageExpiredType, saved from the previous response, not
        // from the 0 set on the first-page request.
        request.expiredType = cacheBean.nextPageExpiredType;
        return sendGetHotelCommentListByRequest(cacheBean, resultModel, request);
    }

    /**
     * Resends lastRequest unchanged, including its page index. RefreshCommentListCheck refuses to send when it is null.
     */
    public SenderResultModel sendGetRefreshHotelCommentList(final HotelCommentListCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new RefreshCommentListCheck(this, cacheBean), "sendGetRefreshHotelCommentList");
        // There is no isCanSender test here. The helper sends nothing and leaves lastRequest alone
        // when the check failed, so a null lastRequest is never passed to setRequestBean.
        HotelCommentSearchRequest request = cacheBean.lastRequest;
        return sendGetHotelCommentListByRequest(cacheBean, resultModel, request);
    }

    public SenderResultModel sendHotelCommentUsefulSubmit(final HotelCommentListCacheBean cacheBean, HotelCommentViewModel commentViewModel) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendHotelCommentUsefulSubmit");
        // The mark is applied locally before the request goes out: isUseful, usefulCount and the
        // stored id all change first. A null view model, or one already marked useful, sends
        // nothing and reports canSender false, so repeated calls cannot raise usefulCount twice.
        if (commentViewModel != null && !commentViewModel.isUseful) {
            commentViewModel.isUseful = true;
            commentViewModel.usefulCount++;

            // Only CommentUsefulCallBack.senderFail removes this stored id again, and only on slot
            // 2. The in-memory isUseful and usefulCount set above are not reverted there.
            HotelCacheableDB.instance().addUsefulComment(commentViewModel.commentId);
            HotelCommentUsefulSubmitRequest request = new HotelCommentUsefulSubmitRequest();
            request.hotelId = cacheBean.hotelID;
            request.commentId = commentViewModel.commentId;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);

            // The same entity fills all three slots; CommentUsefulCallBack treats slot 2 as the final attempt.
            RequestEntity requestEntityArr[] = new RequestEntity[NUM_MAX_COMMENT_USEFUL_SUBMIT_RETRY];
            for (int index = 0; index < NUM_MAX_COMMENT_USEFUL_SUBMIT_RETRY; index++) {
                requestEntityArr[index] = requestEntity;
            }

            senderService(resultModel, new CommentUsefulCallBack(this), requestEntityArr);
        } else {
            resultModel.setCanSender(false);
        }
        return resultModel;
    }

    protected HotelCommentSearchRequest setRequestByCacheBean(HotelCommentListCacheBean cacheBean) {
        HotelCommentSearchRequest request = new HotelCommentSearchRequest();
        request.hotelId = cacheBean.hotelID;

        BasicFilterSettingModel sortingInfoModel = new BasicFilterSettingModel();
        // The request always starts at page 1, in descending order. Later pages are derived from
        // it by sendGetMoreHotelCommentList.
        sortingInfoModel.pageIndex = 1;
        // Hot order maps to orderBy 2; any other order type maps to 1.
        sortingInfoModel.orderBy = cacheBean.commentFilterViewModel.commentOrderType == HotelCommentFilterViewModel.CommentOrderType.Hot ? 2 : 1;
        sortingInfoModel.direction = BasicDirectionTypeEnum.DESC;
        request.sortingInfoModel = sortingInfoModel;

        request.hotelCommentStatQueryList = cacheBean.commentFilterViewModel.createRequestQueryList();//点评标签;
        request.hotelType = 0;
        // hotelType is 3 only for WiseHotel and 0 for Normal and Overseas hotels alike.
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            request.hotelType = 3;
        }
        request.operationType = 0;

        // Recommend maps to operationType 1 and NotRecommended to 2. HasImage keeps operationType
        // 0 and sets bit 1 of controlBitMap instead. ALL changes neither field, which is the
        // combination the callback requires before it keeps third-party comments.
        if (cacheBean.commentFilterType == HotelCommentListCacheBean.CommentFilterTypeEnum.Recommend) {
            request.operationType = 1;
        } else if (cacheBean.commentFilterType == HotelCommentListCacheBean.CommentFilterTypeEnum.NotRecommended) {
            request.operationType = 2;
        } else if (cacheBean.commentFilterType == HotelCommentListCacheBean.CommentFilterTypeEnum.HasImage) {
            request.controlBitMap = request.controlBitMap | 1;
        }

        request.expiredType = 0;
        request.limitImageMaxNumber = -1;
        // The top-set id is sent as a one-element string, e.g. 12345 becomes "12345". It is
        // omitted when the id is 0 or negative.
        if (cacheBean.topSetCommentId > 0) {
            request.topSetCommentIdList = String.valueOf(cacheBean.topSetCommentId);
        }
        return request;
    }

    static void setupCommentRule(HotelCommentRuleViewModel commentRuleModel, HotelOrderCommentRuleSearchResponse response) {
        commentRuleModel.userCommentStatus = response.userCommentStatus;
        // A non-positive orderID becomes 0. isCanComment is true only for status 1 or 2, so any
        // other status, including 0, gives false.
        commentRuleModel.orderId = response.orderID > 0L ? response.orderID : 0L;
        commentRuleModel.isCanComment = commentRuleModel.userCommentStatus == 1
                || commentRuleModel.userCommentStatus == 2;
        commentRuleModel.displayMessage = response.displayMessage;
    }

    static class CommentListCheck implements Sender.CheckValueInterface {
        final HotelCommentListSender sender;

        CommentListCheck(HotelCommentListSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String methodName, StringBuilder errorMessage) {
            // This check has no conditions, so it never refuses the first-page sends.
            return true;
        }
    }

    static class MoreCommentListCheck implements Sender.CheckValueInterface {
        final HotelCommentListSender sender;
        final HotelCommentListCacheBean cacheBean;

        @Override
        public boolean checkValue(String methodName, StringBuilder errorMessage) {
            boolean canRequest = true;
            if (cacheBean.lastSuccessRequest == null) {
                errorMessage.append("cacheBean.lastSuccessRequest can't be null!");
                canRequest = false;
            }
            return canRequest;
        }

        MoreCommentListCheck(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class RefreshCommentListCheck implements Sender.CheckValueInterface {
        final HotelCommentListSender sender;
        final HotelCommentListCacheBean cacheBean;

        @Override
        public boolean checkValue(String methodName, StringBuilder errorMessage) {
            boolean canRefresh = true;
            // This tests lastRequest, which every allowed send sets. A refresh therefore works
            // after a failed page, while "more" still needs a success.
            if (cacheBean.lastRequest == null) {
                errorMessage.append("cacheBean.lastSuccessRequest can't be null!");
                canRefresh = false;
            }
            return canRefresh;
        }

        RefreshCommentListCheck(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class CommentListCallBack extends SenderCallBack {
        final HotelCommentListSender sender;
        final HotelCommentListCacheBean cacheBean;

        @Override
        public boolean senderSuccess(SenderTask senderTask, int resultKey) {
            // The request is read back from the task by resultKey, so page number and filters are
            // the ones actually sent, not the bean's current state.
            HotelCommentSearchRequest request =
                    (HotelCommentSearchRequest) senderTask.getRequestEntityArr()[resultKey].getRequestBean();
            HotelCommentSearchResponse response =
                    (HotelCommentSearchResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
            int page = request.sortingInfoModel.pageIndex;
            if (page == 1) {
                // For WiseHotel the bean keeps the averages filled from URL parameters in
                // sendGetHotelCommentListByUrl.
                if (cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                    cacheBean.commentAvgPoint = response.commentAvgPointModel;//全局点评统计
                }

                if (request.operationType == 0 && request.controlBitMap == 0) {//三方点评过滤类型为0 和包含图片为0 的时候才设置三方点评
                    cacheBean.thirdPartyComment = response.thirdPartyCommentModel;//第三方点评
                } else {
                    // Filtered views get an empty third-party model rather than null.
                    cacheBean.thirdPartyComment = new ThirdPartyCommentInformationModel();
                }

                cacheBean.commentTotal = response.commentTotal;
                cacheBean.recommendTotal = response.recommendTotal;
                cacheBean.notRecommendTotal = response.notRecommendTotal;
                cacheBean.hasImageTotal = response.imageRecommendTotal;

                // With recommendTotal 3 and notRecommendTotal 1, the result is 3/4×100 = 75, shown
                // as "75%". The int cast truncates, so 2 of 3 gives 66. When both totals are 0 the
                // division is skipped and the text is "0%".
                int recommendPercent = 0;
                if (cacheBean.recommendTotal + cacheBean.notRecommendTotal > 0) {
                    recommendPercent =
                            (int) (Float.valueOf(cacheBean.recommendTotal) / Float.valueOf(cacheBean.recommendTotal + cacheBean.notRecommendTotal)
                                    * 100);
                    if (recommendPercent < 0) {
                        recommendPercent = 0;
                    } else if (recommendPercent > 100) {
                        recommendPercent = 95;
                    }
                }
                cacheBean.recommendPrecent = recommendPercent + "%";
                cacheBean.commentFilterViewModel.updateFilterTabList(response.hotelCommentStatGroupList);
            }

            // Saved on every page so sendGetMoreHotelCommentList can put it into the next request.
            cacheBean.nextPageExpiredType = response.nextPageExpiredType;

            ArrayList<HotelCommentViewModel> responseList =
                    HotelCommentViewModel.changeModel(response.commentDetailList, cacheBean.hotelModuleConfigGetter);

            //处理双历史点评逻辑插入点评分隔条的ViewModel
            if (response.historyStartIndex > -1 && !StringUtil.isEmpty(
                    response.historySplitBarText)) {
                int indexFor_Insert = response.historyStartIndex;
                // The index is clamped to the size of the response's detail list. With 10 comments
                // and historyStartIndex 15, the split bar goes at 10, after the last comment; an
                // index of -1 or blank text inserts nothing.
                indexFor_Insert = indexFor_Insert > response.commentDetailList.size() ? response.commentDetailList.size() : indexFor_Insert;
                HotelCommentViewModel splitBarViewModel = new HotelCommentViewModel();
                splitBarViewModel.commentType = HotelCommentViewModel.CommentType.SplitBar;
                splitBarViewModel.content = response.historySplitBarText;
                responseList.add(indexFor_Insert, splitBarViewModel);
            }

            if (page == 1) {
                cacheBean.commentList = responseList;
            } else {
                // Later pages copy the existing list, append to the copy and assign it to the
                // bean, rather than adding into the list the bean already holds.
                ArrayList<HotelCommentViewModel> commentList =
                        ListUtil.cloneViewModelList(cacheBean.commentList);
                commentList.addAll(responseList);
                cacheBean.commentList = commentList;
            }

            // 判断是否还有下一页，如果当前页码小于总点评页数则有下一页
            cacheBean.hasMoreComment = page < response.commentCount;
            // Set only here, after the list is merged, so paging continues from the last page that
            // arrived. The bean then saves the updated list for restoreCommentListDataFromCache.
            cacheBean.lastSuccessRequest = request;
            cacheBean.saveCommentListDataToCache();
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int resultKey) {
            // A failure leaves the list, totals and lastSuccessRequest as they were. lastRequest
            // still holds the failed request for a refresh.
            return false;
        }

        CommentListCallBack(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class CommentRuleCheck implements Sender.CheckValueInterface {
        final HotelCommentListSender sender;

        @Override
        public boolean checkValue(String methodName, StringBuilder errorMessage) {
            return true;
        }

        CommentRuleCheck(HotelCommentListSender sender) {
            this.sender = sender;
        }
    }

    static class CommentRuleCallBack extends SenderCallBack {
        final HotelCommentListSender sender;
        final HotelCommentListCacheBean cacheBean;

        @Override
        public boolean senderFail(SenderTask senderTask, int resultKey) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int resultKey) {
            HotelOrderCommentRuleSearchResponse response =
                    (HotelOrderCommentRuleSearchResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
            // The rule response is copied into the bean's existing commentRuleModel, which is not
            // replaced.
            HotelCommentListSender.setupCommentRule(cacheBean.commentRuleModel, response);
            return true;
        }

        CommentRuleCallBack(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
            this.sender = sender;
            this.cacheBean = cacheBean;
        }
    }

    static class CommentUsefulCallBack extends SenderCallBack {
        final HotelCommentListSender sender;

        @Override
        public boolean senderFail(SenderTask senderTask, int resultKey) {
            // only the last of the three retries rolls back the locally stored "useful" mark
            if (resultKey == 2) {
                HotelCommentUsefulSubmitRequest request =
                        (HotelCommentUsefulSubmitRequest) senderTask.getRequestEntityArr()[resultKey].getRequestBean();
                // This reads the comment id from the request in the failing slot, which is the one
                // shared entity built in sendHotelCommentUsefulSubmit.
                HotelCacheableDB.instance().removeUsefulComment(request.commentId);
            }
            return true;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int resultKey) {
            return false;
        }

        CommentUsefulCallBack(HotelCommentListSender sender) {
            this.sender = sender;
        }
    }
}
