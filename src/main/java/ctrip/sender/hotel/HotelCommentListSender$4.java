package ctrip.sender.hotel;

import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.HotelCommentSearchResponse;
import ctrip.business.hotel.model.ThirdPartyCommentInformationModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentViewModel.CommentType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;

/**
 * Handles every comment-list page. Page 1 replaces the totals, filters and list, and later pages
 * append to the list.
 */
class HotelCommentListSender$4 extends SenderCallBack {
    final HotelCommentListSender sender;
    final HotelCommentListCacheBean cacheBean;

    @Override
    public boolean senderSuccess(SenderTask senderTask, int resultKey) {
        HotelCommentSearchRequest request =
                (HotelCommentSearchRequest) senderTask.getRequestEntityArr()[resultKey].getRequestBean();
        HotelCommentSearchResponse response =
                (HotelCommentSearchResponse) senderTask.getResponseEntityArr()[resultKey].getResponseBean();
        int page = request.sortingInfoModel.pageIndex;
        if (page == 1) {
            // WiseHotel scores come from the url parameters, so the server's values must not
            // overwrite them.
            if (cacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                cacheBean.commentAvgPoint = response.commentAvgPointModel;//全局点评统计
            }

            if (request.operationType == 0 && request.controlBitMap == 0) {//三方点评过滤类型为0 和包含图片为0 的时候才设置三方点评
                cacheBean.thirdPartyComment = response.thirdPartyCommentModel;//第三方点评
            } else {
                cacheBean.thirdPartyComment = new ThirdPartyCommentInformationModel();
            }

            cacheBean.commentTotal = response.commentTotal;
            cacheBean.recommendTotal = response.recommendTotal;
            cacheBean.notRecommendTotal = response.notRecommendTotal;
            cacheBean.hasImageTotal = response.imageRecommendTotal;

            // Example: 30 recommend and 10 not recommend gives (int)(0.75*100) = 75, shown as
            // "75%". A zero denominator leaves "0%".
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

        cacheBean.nextPageExpiredType = response.nextPageExpiredType;

        ArrayList<HotelCommentViewModel> responseList =
                HotelCommentViewModel.changeModel(response.commentDetailList, cacheBean.hotelModuleConfigGetter);

        //处理双历史点评逻辑插入点评分隔条的ViewModel
        if (response.historyStartIndex > -1 && !StringUtil.isEmpty(
                response.historySplitBarText)) {
            int indexFor_Insert = response.historyStartIndex;
            // The split bar's index is clamped to the list size, so add() cannot throw when the
            // server index is too large. The index counts only this page's items.
            indexFor_Insert = indexFor_Insert > response.commentDetailList.size() ? response.commentDetailList.size() : indexFor_Insert;
            HotelCommentViewModel splitBarViewModel = new HotelCommentViewModel();
            splitBarViewModel.commentType = HotelCommentViewModel.CommentType.SplitBar;
            splitBarViewModel.content = response.historySplitBarText;
            responseList.add(indexFor_Insert, splitBarViewModel);
        }

        if (page == 1) {
            cacheBean.commentList = responseList;
        } else {
            // Appends to a copy and then swaps the reference, so anyone holding the old list never
            // sees it change.
            ArrayList<HotelCommentViewModel> commentList =
                    ListUtil.cloneViewModelList(cacheBean.commentList);
            commentList.addAll(responseList);
            cacheBean.commentList = commentList;
        }

        // 判断是否还有下一页，如果当前页码小于总点评页数则有下一页
        cacheBean.hasMoreComment = page < response.commentCount;
        cacheBean.lastSuccessRequest = request;
        cacheBean.saveCommentListDataToCache();
        return true;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int resultKey) {
        return false;
    }

    HotelCommentListSender$4(HotelCommentListSender sender, HotelCommentListCacheBean cacheBean) {
        this.sender = sender;
        this.cacheBean = cacheBean;
    }
}
