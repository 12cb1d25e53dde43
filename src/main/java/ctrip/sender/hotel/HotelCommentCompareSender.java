/*
 * Loads pages of hotel reviews and accumulates them in the HotelCommentDataHolder inside a
 * HotelCommentCompareCacheBean. sendGetHotelCommentList either restores data from the cache bean
 * or builds a first-page request for the selected hotel. sendGetMoreHotelCommentList clones the
 * last successful request for the next page, and sendGetRefreshHotelCommentList resends the last
 * request attempted. All three pass through one private method that records lastRequest, sends,
 * and on success merges the page into the holder and records lastSuccessRequest, so loading more
 * needs an earlier successful load.
 */
package ctrip.sender.hotel;

import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.HotelCommentSearchResponse;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelCommentCompareCacheBean;
import ctrip.viewcache.hotel.HotelCommentCompareCacheBean.HotelCommentDataHolder;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;

import java.util.ArrayList;

/**
 * 酒店点评的sender
 *
 */
public class HotelCommentCompareSender extends Sender {

    /**
     * Single lazily created instance handed out by getInstance.
     */
    private static HotelCommentCompareSender instance = null;

    private HotelCommentCompareSender() {

    }

    public static HotelCommentCompareSender getInstance() {
        if (instance == null) {
            instance = new HotelCommentCompareSender();
        }
        return instance;
    }

    /**
     * 获取酒店评论列表总调度方法
     *
     * @param holder
     * @param result
     * @param request
     */
    private SenderResultModel sendGetHotelCommentListByRequest(final HotelCommentCompareCacheBean.HotelCommentDataHolder holder,
                                                               SenderResultModel result, HotelCommentSearchRequest request) {
        if (result.isCanSender()) {
            // lastRequest is recorded before sending, even if the request later fails, so refresh
            // can retry it. lastSuccessRequest is set only in senderSuccess.
            holder.lastRequest = request;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.addRequest(request);
            SenderCallBack senderCallBack = new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask st, int requestId) {
                    // The page index is read from the request stored in the task at requestId,
                    // that is, the request actually sent.
                    HotelCommentSearchRequest request = (HotelCommentSearchRequest) st.getRequestEntityArr()[requestId].getRequestBean();
                    HotelCommentSearchResponse response = (HotelCommentSearchResponse) st.getResponseEntityArr()[requestId].getResponseBean();
                    int currentPageIndex = request.sortingInfoModel.pageIndex;
                    // These fields are set only when page 1 arrives: the average score, the
                    // third-party comment model and the recommendation percentage. Later pages
                    // leave them as they are.
                    if (currentPageIndex == 1) {
                        holder.commentAvgPoint = response.commentAvgPointModel;
                        holder.thirdPartyComment = response.thirdPartyCommentModel;
                        int recommendPercentInt = 0;
                        // The percentage is recommendTotal over the sum, truncated by the int
                        // cast: 37 of 50 gives 0.74 and "74%", and 2 of 3 gives "66%". With both
                        // totals zero the division is skipped and the text is "0%". Values below 0
                        // become 0 and values above 100 become 95.
                        if ((response.recommendTotal + response.notRecommendTotal) > 0) {
                            Float recommendFloat = Float.valueOf(response.recommendTotal) / Float.valueOf(response.recommendTotal + response.notRecommendTotal);
                            recommendPercentInt = (int) (recommendFloat * 100);
                            if (recommendPercentInt < 0) {
                                //如果是负数显示0
                                recommendPercentInt = 0;//负数或0都显示0%
                            } else if (recommendPercentInt > 100) {
                                //超过100%显示95%
                                recommendPercentInt = 95;
                            }
                        }

                        holder.recommendPercent = recommendPercentInt + "%";

                    }

                    // Updated on every page and later used as expiredType when the next page is
                    // requested.
                    holder.nextPageExpiredType = response.nextPageExpiredType;
                    ArrayList<HotelCommentViewModel> commentList = HotelCommentViewModel.changeModel(response.commentDetailList, null);

                    // A split bar entry is inserted only when the server gives a non-negative
                    // historyStartIndex and non-empty bar text. The index is capped at the size of
                    // the response's comment list, so 15 with 10 comments inserts at position 10,
                    // the end.
                    if (response.historyStartIndex > -1 && !StringUtil.emptyOrNull(response.historySplitBarText)) {
                        int index = response.historyStartIndex;
                        if (index > response.commentDetailList.size()) {
                            index = response.commentDetailList.size();
                        }
                        HotelCommentViewModel bar = new HotelCommentViewModel();
                        bar.commentType = HotelCommentViewModel.CommentType.SplitBar;
                        bar.content = response.historySplitBarText;
                        commentList.add(index, bar);
                    }
                    // Page 1 replaces the list. Later pages build a new list from
                    // ListUtil.cloneViewModelList of the current one, add the new entries, and
                    // swap the holder's reference.
                    if (currentPageIndex == 1) {
                        holder.commentList = commentList;
                    } else {
                        ArrayList<HotelCommentViewModel> newList = ListUtil.cloneViewModelList(holder.commentList);
                        newList.addAll(commentList);
                        holder.commentList = newList;
                    }


                    // There are no more pages once the current page index reaches commentCount;
                    // for example, page 3 with a commentCount of 3 sets hasMoreComment false.
                    if (currentPageIndex >= response.commentCount) {
                        holder.hasMoreComment = false;
                    } else {
                        holder.hasMoreComment = true;
                    }
                    holder.lastSuccessRequest = request;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask st, int requestId) {

                    return false;
                }
            };

            senderService(result, senderCallBack, requestEntity);
        }
        return result;
    }

    /**
     * 根据缓存中bean设置request
     *
     * @param selectHotelModel
     */
    private HotelCommentSearchRequest setRequestByCacheBean(HotelBasicInformationModel selectHotelModel) {
        // Always a first-page request: pageIndex 1 and orderBy 2 in descending order, the type
        // flags 0, and limitImageMaxNumber -1. Later pages come from this request by incrementing
        // pageIndex.
        HotelCommentSearchRequest request = new HotelCommentSearchRequest();
        request.hotelId = selectHotelModel.hotelID;
        BasicFilterSettingModel model = new BasicFilterSettingModel();
        model.pageIndex = 1;
        model.orderBy = 2;
        model.direction = BasicDirectionTypeEnum.DESC;
        request.sortingInfoModel = model;
        request.hotelType = 0;
        request.operationType = 0;
        request.expiredType = 0;
        request.limitImageMaxNumber = -1;
        return request;
    }

    /**
     * 获得酒店点评列表
     *
     * @param hotelCommentsCacheBean
     */
    public SenderResultModel sendGetHotelCommentList(final HotelCommentCompareCacheBean hotelCommentsCacheBean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {

            @Override
            public boolean checkValue(String errPreStr, StringBuilder stringBuilder) {
                return true;
            }
        }, "sendGetHotelCommentList");

        // Cached data wins: when the restore succeeds no request is made, and the result is
        // flagged with setUnSync(false).
        if (hotelCommentsCacheBean.restoreCommentDataFromCache()) {
            result.setUnSync(false);
        } else {
            HotelBasicInformationModel selectHotelModel = hotelCommentsCacheBean.getSelectHotelModel();
            // Without a selected hotel nothing is sent, and the result reports canSender false.
            if (selectHotelModel == null) {
                result.setCanSender(false);
            } else {
                HotelCommentSearchRequest request = setRequestByCacheBean(selectHotelModel);
                result = sendGetHotelCommentListByRequest(hotelCommentsCacheBean.commentDataHolder, result, request);
            }
        }

        return result;
    }

    /**
     * 获取更多点评
     *
     * @param hotelCommentsCacheBean
     */
    public SenderResultModel sendGetMoreHotelCommentList(final HotelCommentCompareCacheBean hotelCommentsCacheBean) {
        SenderResultModel result = checkValueAndGetSenderResul(null, "sendGetMoreHotelCommentList");
        HotelCommentDataHolder holder = hotelCommentsCacheBean.commentDataHolder;
        // Needs an earlier successful load, since it starts from lastSuccessRequest. The clone is
        // moved one page forward and given the expiry type from the previous response.
        HotelCommentSearchRequest request = holder.lastSuccessRequest.clone();

        request.sortingInfoModel.pageIndex++;
        request.expiredType = holder.nextPageExpiredType;
        result = sendGetHotelCommentListByRequest(holder, result, request);
        return result;
    }

    /**
     * 获取刷新点评
     *
     * @param hotelCommentsCacheBean
     */
    public SenderResultModel sendGetRefreshHotelCommentList(final HotelCommentCompareCacheBean hotelCommentsCacheBean) {

        SenderResultModel result = checkValueAndGetSenderResul(null, "sendGetRefreshHotelCommentList");
        HotelCommentDataHolder holder = hotelCommentsCacheBean.commentDataHolder;
        // Resends holder.lastRequest unchanged, which may be a request that failed. Its page index
        // is kept, so a page-one request replaces the list and a later page appends to it.
        result = sendGetHotelCommentListByRequest(holder, result, holder.lastRequest);
        return result;
    }
}
