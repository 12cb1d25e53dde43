/*
 * Asks for a hotel's reviews filtered by keyword. hotelId is required and written as Int10, while
 * keyWord is optional and starts as an empty string.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @名称 HotelCommentKeywordSearch
 * @功能 根据关键字搜索评论
 */
public class HotelCommentKeywordSearchRequest extends CtripBusinessBean implements Cloneable {
    public HotelCommentKeywordSearchRequest() {
        // Same code as HotelCommentKeywordSearchResponse.
        realServiceCode = "15005501";
    }

    /**
     * 搜索关键字
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, index = 0, format = "", serverType = "")
    public String keyWord = "";
    /**
     * 酒店ID
     */
    @SerializeField(type = SerializeType.Int10, require = true, length = 0, index = 1, format = "", serverType = "")
    public int hotelId = 0;

    @Override
    public HotelCommentKeywordSearchRequest clone() {
        HotelCommentKeywordSearchRequest obj = null;
        try {
            // An int and an immutable String are the only fields, so the copy from super.clone
            // needs nothing more.
            obj = (HotelCommentKeywordSearchRequest) super.clone();
        } catch (Exception e) {
            // Logs the exception and falls through to return null.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }
}
