/*
 * Sends hotel comment requests through one shared sender that reuses the comment list sender's
 * request building. The keyword autocomplete call sends the hotel id with the typed keyword and,
 * on success, stores the returned keyword list on the caller's search bean. The overridden request
 * builder adds keyword search information to the parent's request only when the bean is a search
 * bean.
 */
package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.HotelCommentKeywordSearchRequest;
import ctrip.business.hotel.HotelCommentKeywordSearchResponse;
import ctrip.business.hotel.HotelCommentSearchRequest;
import ctrip.business.hotel.model.HotelCommentSearchInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelCommentListCacheBean;
import ctrip.viewcache.hotel.HotelCommentSearchCacheBean;

/**
 *  基于HotelCommentSearchCacheBean的请求封装
 */
public class HotelCommentSearchSender extends HotelCommentListSender {
    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static HotelCommentSearchSender instance = null;

    private HotelCommentSearchSender(){}

    public static HotelCommentSearchSender getInstance()
    {
        // Only the first call constructs the sender, and later calls get the same object back.
        if(instance == null)
        {
            instance = new HotelCommentSearchSender();
        }
        return instance;
    }

    public SenderResultModel sendGetKeywordAutoCompleteByInput(final HotelCommentSearchCacheBean bean, String keyword){
        // The check always passes, so any decision in the result model comes from
        // checkValueAndGetSenderResul itself.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String value, StringBuilder errorMsg) {
                return true;
            }
        }, "sendGetKeywordAutoCompleteByInput");

        HotelCommentKeywordSearchRequest request = new HotelCommentKeywordSearchRequest();
        // The hotel id comes from the bean, but the keyword comes from the argument rather than
        // bean.keyword.
        request.hotelId = bean.hotelID;
        request.keyWord = keyword;

        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.addRequest(request);

        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int index) {
                HotelCommentKeywordSearchResponse response = (HotelCommentKeywordSearchResponse)task.getResponseEntityArr()[index].getResponseBean();
                // This replaces bean.keywordList with the response list, so the caller reads the
                // results from the bean it passed in.
                bean.keywordList = response.keywordList;

                return true;
            }

            @Override
            public boolean senderFail(SenderTask task,int index) {
                // On failure bean.keywordList is left as it was.
                return false;
            }
        }, requestEntity);
        return resultModel;
    }

    @Override
    protected HotelCommentSearchRequest setRequestByCacheBean(HotelCommentListCacheBean bean) {
        // The parent fills in the common list fields, and this override only adds the keyword.
        HotelCommentSearchRequest request = super.setRequestByCacheBean(bean);

        // A plain list bean gets the parent's request back unchanged, with no searchInfoModel set.
        if(bean instanceof HotelCommentSearchCacheBean){
            HotelCommentSearchCacheBean commentSearchCacheBean = (HotelCommentSearchCacheBean)bean;
            HotelCommentSearchInformationModel model = new HotelCommentSearchInformationModel();
            model.keyWord = commentSearchCacheBean.keyword;
            request.searchInfoModel = model;
        }

        return request;
    }
}
