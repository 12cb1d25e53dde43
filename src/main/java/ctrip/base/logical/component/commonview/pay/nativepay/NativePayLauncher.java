/*
 * Turns the JSON param from an H5 page into a new PaymentCacheBean and puts the bean and the
 * page's return URLs into a Bundle. It then records the container with PaymentDialogHelper as the
 * page waiting for a result and starts PayForWebActivity. An empty or malformed param ends
 * silently with no page opened and nothing returned to the H5 side.
 */
package ctrip.base.logical.component.commonview.pay.nativepay;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.commonview.pay.PayForWebActivity;
import ctrip.base.logical.component.commonview.pay.support.PaymentDialogHelper;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.FileLogUtil;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;

/**
 * 由 H5 页面调起客户端的支付页（PayForWebActivity 中的 PayTypeFragment），支付的订单来自页面传来的 param：
 * 订单 orderID、externalNo、billNo、busType、requestID、orderDesc、currency、price（分）、remainTime（分钟），
 * 以及支付后回到的页面 from（离开支付页）、sback（成功）、rback（回退）、eback（失败）；
 * 支付页回到页面时带回的参数用的是同样的名字。
 */
public class NativePayLauncher {

    public static void startPay(H5Container h5Container, String param) {
        // A null container or an empty param does nothing, and the page gets no reply.
        if (h5Container == null || StringUtil.emptyOrNull(param)) {
            return;
        }
        JSONObject json;
        try {
            // Malformed JSON is logged and the launch is dropped.
            json = new JSONObject(param);
        } catch (JSONException e) {
            LogUtil.e("NativePayLauncher param error: " + e);
            return;
        }
        // The raw param is written to the payment file log only outside product builds.
        if (!FileLogUtil.isProduct()) {
            FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | payNative：" + param);
        }
        // Each call builds a fresh bean; missing keys fall back to the defaults below. Example:
        // {"orderID":123,"price":9900} gives orderID 123, price 9900, currency "RMB", and empty
        // strings for the text fields.
        PaymentCacheBean paymentCacheBean = new PaymentCacheBean();
        paymentCacheBean.requestID = json.optString("requestID", "");
        paymentCacheBean.orderInfoModel.orderID = json.optLong("orderID", 0);
        paymentCacheBean.orderInfoModel.externalNOForGroup = json.optString("externalNo", "");
        paymentCacheBean.orderInfoModel.orderDesc = json.optString("orderDesc", "");
        paymentCacheBean.orderInfoModel.mainCurrency = json.optString("currency", "RMB");
        paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue = json.optInt("price", 0);
        paymentCacheBean.orderSubmitPaymentModel.billNO = json.optString("billNo", "");
        // When the lookup gives null, for example for an unknown busType, both business-type
        // fields keep the bean's defaults.
        BasicBusinessTypeEnum businessType = (BasicBusinessTypeEnum) EnumUtil.getEnumByValue(json.optInt("busType", 0),
                BasicBusinessTypeEnum.class);
        if (businessType != null) {
            paymentCacheBean.mBuzTypeEnum = businessType;
            paymentCacheBean.orderSubmitPaymentModel.businessTypeEnum = businessType;
        }
        // A missing remainTime stores 0.
        paymentCacheBean.remianTime = json.optInt("remainTime", 0);
        // The order time is stamped with the moment the native page is launched.
        paymentCacheBean.createOrderTime = DateUtil.getCurrentCalendar();

        Bundle bundle = new Bundle();
        // Missing return URLs are stored as empty strings; PaymentDialogHelper.dismissWithMessage
        // ignores an empty url, so such a page is never reloaded.
        bundle.putString("TAG_H5_URL_FROM", json.optString("from", ""));
        bundle.putString("TAG_H5_URL_RBACK", json.optString("rback", ""));
        bundle.putString("TAG_H5_URL_SBACK", json.optString("sback", ""));
        bundle.putString("TAG_H5_URL_EBACK", json.optString("eback", ""));
        CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
        pageModel.setViewData(paymentCacheBean);
        // The pay page must read the bean back under this same "CtripBaseExchangeModel" key.
        bundle.putParcelable("CtripBaseExchangeModel", pageModel);

        // 支付页回到页面时，由页面打开回传的地址
        PaymentDialogHelper.show(h5Container);
        Intent intent = new Intent(h5Container, PayForWebActivity.class);
        intent.putExtras(bundle);
        h5Container.startActivity(intent);
    }

    /**
     * Alias that only delegates to startPay.
     */
    public static void launch(H5Container h5Container, String param) {
        startPay(h5Container, param);
    }
}
