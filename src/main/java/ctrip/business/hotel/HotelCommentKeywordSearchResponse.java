/*
 * Carries the keyword-search reply as an optional list of HotelCommentKeywordInformationModel
 * entries, empty until filled. It pairs with its request through the shared service code, and
 * clone copies the object and replaces its list through BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelCommentKeywordInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @名称 HotelCommentKeywordSearch
 * @功能 根据关键字搜索评论
 */
public class HotelCommentKeywordSearchResponse extends CtripBusinessBean implements Cloneable {
    public HotelCommentKeywordSearchResponse() {
        // Matches the code set by HotelCommentKeywordSearchRequest.
        realServiceCode = "15005501";
    }

    /**
     * 关键字信息
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 0, format = "", serverType = "HotelCommentKeywordInformation")
    public ArrayList<HotelCommentKeywordInformationModel> keywordList = new ArrayList<HotelCommentKeywordInformationModel>();

    @Override
    public HotelCommentKeywordSearchResponse clone() {
        HotelCommentKeywordSearchResponse obj = null;
        try {
            obj = (HotelCommentKeywordSearchResponse) super.clone();
            // Gives the copy its own keywordList rather than the reference it got from
            // super.clone.
            obj.keywordList = BeanListCloner.cloneBeans(this.keywordList);
        } catch (Exception e) {
            // If copying fails, the error is logged and obj is returned: null, or a copy whose
            // list may still be shared.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
