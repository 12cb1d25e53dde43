/*
 * Response body for the comment rule lookup. It has a required int resultCode with an optional
 * message, the required orderID of a commentable order, and a required userCommentStatus whose
 * format lists values 1 to 4. It ends with optional displayMessage text. All fields are primitives
 * or Strings, so clone() does nothing beyond super.clone().
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 *
 * Client响应，包体：用户点评规则查询
 * */

public class HotelOrderCommentRuleSearchResponse extends CtripBusinessBean implements Cloneable {


    public HotelOrderCommentRuleSearchResponse() {
        // Same service code as HotelOrderCommentRuleSearchRequest.
        realServiceCode = "15004101";
    }

    @Override
    public HotelOrderCommentRuleSearchResponse clone() {
        HotelOrderCommentRuleSearchResponse cloneBean = null;
        try {
            cloneBean = (HotelOrderCommentRuleSearchResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        // Null when super.clone() threw, so callers should check before use.
        return cloneBean;
    }

    //请求结果
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int resultCode = 0;

    //返回结果描述
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false)
    public String resultMessage = "";

    //可点评订单号
    @SerializeField(index = 2, type = SerializeType.Int20, require = true)
    public long orderID = 0;

    //点评条件: 1 - 有可点评订单;2 - 可非订单点评;3 - 不可点评（用户没有成交行为）;4 - 不可点评（没有可点评订单且之前点评过该酒店）;
    @SerializeField(index = 3, type = SerializeType.Int4, require = true, format = "1 - 有可点评订单;2 - 可非订单点评;3 - 不可点评（用户没有成交行为）;4 - 不可点评（没有可点评订单且之前点评过该酒店）;")
    public int userCommentStatus = 0;


    //描述说明
    @SerializeField(index = 4, type = SerializeType.Dynamic, require = false)
    public String displayMessage = "";
}
