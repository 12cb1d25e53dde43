/*
 * Static helpers for the payment page; the class holds only constants and keeps no state. Install
 * checks ask the package manager for the two Alipay packages. startAliPay and startWeixinPay
 * launch a payment. dispatchMessage parses Alipay's result text and calls exactly one
 * AlipayListener method. formatPrice and setPriceText turn an amount in fen into a styled yuan
 * string. The dialog helpers build exchange models for DialogHelper2 and send button results back
 * to the fragment by tag. showCustomViewDialog hosts any view in CustomViewDialogFragment, which
 * removes itself when recreated without that view.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import ctrip.business.controller.BusinessController;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.util.LogUtil;
import ctrip.business.database.DatabaseAccess;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.viewcache.UserRecordUtil;

/**
 * 支付页的对话框、金额显示、输入框设置，以及支付宝的调起与结果分发
 */
public class PasswordDialogLauncher {

    /** 支付宝钱包（客户端）与支付宝快捷支付（安全支付服务）的包名 */
    private static final String ALIPAY_GPHONE_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String ALIPAY_MSP_PACKAGE = "com.alipay.android.app";

    /** AlipayLauncher 的 Message what：1 客户端支付，3 收银台支付 */
    private static final int MSG_ALIPAY_LOCAL = 1;
    /**
     * dispatchMessage ignores every message whose what is neither of these two.
     */
    private static final int MSG_ALIPAY_COUNTER = 3;

    /**
     * Compared as strings with the resultStatus value taken from the result text.
     */
    private static final String ALIPAY_STATUS_SUCCESS = "9000";
    private static final String ALIPAY_STATUS_CANCEL = "6001";

    public static boolean isAlipayGphoneInstalled() {
        return isPackageInstalled(ALIPAY_GPHONE_PACKAGE);
    }

    public static boolean isIAlixInstalled() {
        return isPackageInstalled(ALIPAY_MSP_PACKAGE);
    }

    /**
     * Same check as isAlipayGphoneInstalled, under another name.
     */
    public static boolean isAliWalletInstalled() {
        return isAlipayGphoneInstalled();
    }

    /**
     * Same check as isIAlixInstalled, under another name.
     */
    public static boolean isAliQuickPayInstalled() {
        return isIAlixInstalled();
    }

    private static boolean isPackageInstalled(String packageName) {
        // Uses the application context; with no application yet, every install check reports
        // false.
        Context context = BusinessController.getApplication();
        if (context == null) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the package is absent, which maps to false; flags
            // 0 request no extra package details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 按支付宝方式调起：1 客户端，4 收银台，0 网页（在 PayForWebActivity 中打开 meta 地址）
     */
    public static void startAliPay(String meta, int aliPayType, String logTag, PayForOrderBaseActivity activity) {
        // Logged before the checks, so ignored calls are logged too.
        LogUtil.d("startAliPay " + logTag + ", type = " + aliPayType);
        if (activity == null || StringUtil.emptyOrNull(meta)) {
            return;
        }
        // Any type other than 1, 4 or 0 reaches default and does nothing.
        switch (aliPayType) {
            case 1:
                activity.goAliPayLocal(meta);
                break;
            case 4:
                activity.goAliPayForSimpleCounter(meta);
                break;
            case 0: {
                Intent intent = new Intent(activity, PayForWebActivity.class);
                Bundle bundle = new Bundle();
                // For the web mode, meta is passed as the page address under this key.
                bundle.putString("TAG_H5_URL_FROM", meta);
                intent.putExtras(bundle);
                activity.goAliPayWap(intent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 支付宝的结果串交给 AlipayListener：resultStatus 9000 成功，6001 用户取消，其余（含没有结果）失败
     */
    public static void dispatchMessage(Message msg, String actionPrefix, AlipayListener listener) {
        if (msg == null || listener == null) {
            return;
        }
        if (msg.what != MSG_ALIPAY_LOCAL && msg.what != MSG_ALIPAY_COUNTER) {
            return;
        }
        // A missing or non-String obj gives null, so both values come back "" and the fail branch
        // is taken.
        String result = msg.obj instanceof String ? (String) msg.obj : null;
        // Example: "resultStatus={9000};memo={};result={...}" gives status "9000" and memo "", so
        // alipayLocalSuccess("") is called.
        String status = getAlipayResultValue(result, "resultStatus");
        String memo = getAlipayResultValue(result, "memo");
        LogUtil.d(actionPrefix + "alipay result: " + result);
        if (ALIPAY_STATUS_SUCCESS.equals(status)) {
            listener.alipayLocalSuccess(memo);
        } else if (ALIPAY_STATUS_CANCEL.equals(status)) {
            listener.alipayLocalCancel(memo);
        } else {
            listener.alipayLocalFail(memo);
        }
    }

    /**
     * 取结果串 key={value} 中的 value；没有时为 ""
     */
    static String getAlipayResultValue(String result, String key) {
        if (result == null) {
            return "";
        }
        String start = key + "={";
        // indexOf finds the first occurrence only; a repeated key uses its first value.
        int begin = result.indexOf(start);
        if (begin < 0) {
            return "";
        }
        begin += start.length();
        // Example: key "memo" in "resultStatus={6001};memo={cancel}" starts after "memo={" and
        // ends at the next "}", giving "cancel". With no closing brace the result is "".
        int end = result.indexOf("}", begin);
        return end < 0 ? "" : result.substring(begin, end);
    }

    /**
     * 以分为单位的金额转为元，去掉末尾的 0：12000 为 "120"，12050 为 "120.5"
     */
    public static String formatPrice(long priceValue) {
        // The sign is handled apart, so the fen part is always 0 to 99. Example: -12005 gives yuan
        // 120 and fen 5, then "-120.05".
        String sign = priceValue < 0 ? "-" : "";
        long value = Math.abs(priceValue);
        long yuan = value / 100;
        long fen = value % 100;
        if (fen == 0) {
            return sign + yuan;
        } else if (fen % 10 == 0) {
            return sign + yuan + "." + (fen / 10);
        }
        return sign + yuan + "." + (fen < 10 ? "0" + fen : String.valueOf(fen));
    }

    /**
     * 显示「标签 + 币种 + 金额」，金额的整数、小数点与小数部分各用一种样式
     */
    public static void setPriceText(Context context, TextView textView, String label, String currency, long priceValue,
                                    int labelStyle, int integralStyle, int pointStyle, int decimalStyle) {
        String price = formatPrice(priceValue);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendStyled(context, builder, label, labelStyle);
        // The currency takes the integer style, the same as the integer part of the amount.
        appendStyled(context, builder, currency, integralStyle);
        // Example: "120.5" becomes "120" in the integer style, "." in the point style and "5" in
        // the decimal style; "120" has no point and takes the integer style whole.
        int point = price.indexOf('.');
        if (point < 0) {
            appendStyled(context, builder, price, integralStyle);
        } else {
            appendStyled(context, builder, price.substring(0, point), integralStyle);
            appendStyled(context, builder, ".", pointStyle);
            appendStyled(context, builder, price.substring(point + 1), decimalStyle);
        }
        textView.setText(builder);
    }

    private static void appendStyled(Context context, SpannableStringBuilder builder, String text, int style) {
        // An empty or null label or currency adds neither text nor span.
        if (StringUtil.emptyOrNull(text)) {
            return;
        }
        // The start is taken before appending, so the span covers only the new text;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge unstyled.
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new TextAppearanceSpan(context, style), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 限制输入长度；isNumber 时只能输入数字
     */
    public static void setupEditText(EditText editText, int maxLength, boolean isNumber) {
        if (editText == null) {
            return;
        }
        // Replaces any filters the field already had with this one length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // When isNumber is false the field keeps its current input type.
        if (isNumber) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * 两个按钮的对话框，结果由 fragment 的 ExecuteDialogListener 按 tag 处理
     */
    public static void showDialog(Fragment fragment, String title, String content, String positiveText,
                                  String negativeText, String tag, boolean backable, boolean spaceable) {
        // A fragment with no fragment manager, for example one not yet attached, gets no dialog.
        if (fragment == null || fragment.getFragmentManager() == null) {
            return;
        }
        // The title bar is shown only when a non-empty title is given.
        CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                .setDialogTitle(title).setDialogContext(content).setPostiveText(positiveText)
                .setNegativeText(negativeText).setHasTitle(!StringUtil.emptyOrNull(title))
                .setBackable(backable).setSpaceable(spaceable).creat();
        DialogHelper2.showDialog(fragment.getFragmentManager(), model, fragment, fragment.getActivity());
    }

    /**
     * 一个按钮的错误提示，结果由 fragment 的 SingleDialogListener 按 tag 处理
     */
    public static void showErrorDialog(Fragment fragment, String content, String buttonText, String tag) {
        // No title, and the dialog cannot be closed with back or a tap outside.
        showSingleButtonDialog(fragment, "", content, buttonText, false, false, tag, null);
    }

    /**
     * 一个按钮的对话框；listener 不为空时按钮点击也交给它
     */
    public static void showSingleButtonDialog(Fragment fragment, String title, String content, String buttonText,
                                              boolean backable, boolean spaceable, String tag,
                                              View.OnClickListener listener) {
        if (fragment == null || fragment.getFragmentManager() == null) {
            return;
        }
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
                .setDialogTitle(title).setDialogContext(content).setSingleText(buttonText)
                .setHasTitle(!StringUtil.emptyOrNull(title)).setBackable(backable).setSpaceable(spaceable);
        // Without a listener, only the tag-based handling described above applies.
        if (listener != null) {
            builder.setCompatibilityPositiveListener(listener);
        }
        DialogHelper2.showDialog(fragment.getFragmentManager(), builder.creat(), fragment, fragment.getActivity());
    }

    /**
     * 记下本次用卡支付的卡类型，下次进入支付页时默认选中
     */
    public static void savePayInfo(PaymentCacheBean cacheBean, String logTag) {
        // Saves nothing unless card payment was chosen and a card is selected; any null along the
        // chain also stops it.
        if (cacheBean == null || cacheBean.orderSubmitPaymentModel == null
                || !cacheBean.orderSubmitPaymentModel.isUseCreditCard
                || cacheBean.orderSubmitPaymentModel.cardViewPageModel == null
                || cacheBean.orderSubmitPaymentModel.cardViewPageModel.selectCreditCard == null) {
            return;
        }
        int cardTypeId = cacheBean.orderSubmitPaymentModel.cardViewPageModel.selectCreditCard.cardTypeId;
        LogUtil.d(logTag + " save pay card type " + cardTypeId);
        // The card type id is stored as a string under the common credit card bank key.
        UserRecordUtil.getInstance().saveSelectRecord(cacheBean, DatabaseAccess.creditcardCommonBankId,
                String.valueOf(cardTypeId));
    }

    /**
     * 调起微信支付：meta 为服务器签好的支付参数（appid=…&partnerid=…&prepayid=…&noncestr=…&timestamp=…&package=…&sign=…），
     * 经微信 SDK 发出。没有安装微信或发不出时按支付失败把结果交回支付页
     */
    public static void startWeixinPay(String meta, PayForOrderBaseActivity activity) {
        if (activity == null) {
            return;
        }
        LogUtil.d("startWeixinPay " + meta);
        IWXAPI api = ShareDispatcher.getInstance(activity).getWxApi();
        boolean started = false;
        // Without WeChat installed or with an empty meta, no request is sent and the failure path
        // below runs.
        if (api.isWXAppInstalled() && !StringUtil.emptyOrNull(meta)) {
            // Prefixing "?" lets Uri read meta as a query string, so each field comes from
            // getQueryParameter; an absent field gives null.
            Uri params = Uri.parse("?" + meta);
            PayReq request = new PayReq();
            request.appId = params.getQueryParameter("appid");
            request.partnerId = params.getQueryParameter("partnerid");
            request.prepayId = params.getQueryParameter("prepayid");
            request.nonceStr = params.getQueryParameter("noncestr");
            request.timeStamp = params.getQueryParameter("timestamp");
            request.packageValue = params.getQueryParameter("package");
            request.sign = params.getQueryParameter("sign");
            // sendReq returns false when the request could not be handed to WeChat.
            started = api.sendReq(request);
        }
        if (!started) {
            // The failure reaches the page through onNewIntent, marked as a WeChat Pay result with
            // error code -1.
            Intent result = new Intent(activity, activity.getClass());
            result.putExtra(PayForOrderBaseActivity.WX_IS_FROM_WXPAY, true);
            result.putExtra(PayForOrderBaseActivity.WX_ERR_CODE, -1);
            activity.onNewIntent(result);
        }
    }

    /**
     * 以给定 view 为内容的对话框，按 tag 加入 activity 的 FragmentManager（按 tag 关闭）
     */
    public static void showCustomViewDialog(Fragment fragment, FragmentActivity activity, View view, String tag,
                                            boolean backable, boolean spaceable) {
        // An explicit activity wins; otherwise the fragment's activity is used, and with neither
        // nothing is shown.
        FragmentActivity host = activity != null ? activity : (fragment != null ? fragment.getActivity() : null);
        if (host == null || view == null) {
            return;
        }
        // With a fragment, its fragment manager holds the dialog; otherwise the activity's support
        // manager does.
        FragmentManager fragmentManager = fragment != null ? fragment.getFragmentManager()
                : host.getSupportFragmentManager();
        CustomViewDialogFragment dialogFragment = new CustomViewDialogFragment();
        // The view and flag are set as fields, not arguments, so a recreated fragment has neither.
        dialogFragment.contentView = view;
        dialogFragment.spaceable = spaceable;
        // Cancelable controls closing with back; spaceable is applied in onCreateDialog to taps
        // outside.
        dialogFragment.setCancelable(backable);
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * 内容为给定 view 的对话框
     */
    public static class CustomViewDialogFragment extends DialogFragment {
        View contentView;
        boolean spaceable;

        /**
         * Brought back by the system after its activity was made anew (the phone turned, the app
         * restored), it has no content: the view was the old activity's. It then closes instead of
         * showing an empty dialog.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (contentView == null) {
                // Showing as a dialog is turned off first, and commitAllowingStateLoss lets the
                // removal go through even if state was already saved.
                setShowsDialog(false);
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            if (contentView != null) {
                // A view can have only one parent, so it is detached from its old one before
                // becoming the dialog's content; adding it while attached would throw
                // IllegalStateException.
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
            }
            // spaceable decides whether a tap outside the dialog closes it.
            dialog.setCanceledOnTouchOutside(spaceable);
            return dialog;
        }
    }
}
