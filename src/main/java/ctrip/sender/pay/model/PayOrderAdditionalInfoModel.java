/*
 * Serializable holder for the extra order details shown on the payment page. The getters wrap the
 * title and content as SpannableString and return null when the text is null or empty, so a caller
 * can hide an empty section with a null test.
 */
package ctrip.sender.pay.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 支付页展开的订单附加信息：一段说明（标题、内容）和明细列表
 */
public class PayOrderAdditionalInfoModel implements java.io.Serializable {
    public String descriptionTitle = "";
    public String descriptionContent = "";
    public ArrayList<PayOrderAdditionalDetailInfoModel> detailInfoList = null;

    public Spannable getDescriptionTitle() {
        return TextUtils.isEmpty(descriptionTitle) ? null : new SpannableString(descriptionTitle);
    }

    public Spannable getDescriptionContent() {
        return TextUtils.isEmpty(descriptionContent) ? null : new SpannableString(descriptionContent);
    }
}
