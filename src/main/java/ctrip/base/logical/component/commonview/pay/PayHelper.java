/*
 * Static helpers for the payment-method page. The need* checks use getInputCtrl to pick a card's
 * add, check or update input-control model. validatePayOptions relies on those checks so that it
 * tests only the fields the current operation asks for, and it returns a list of error states for
 * the page to show. buildOrderSubmitPaymentModel copies the user's choices from PaymentCacheBean
 * into a new submit model, reading the selectPayType bits to decide which channels are used. The
 * remaining methods keep no state of their own: they format amounts and card-number input, show
 * dialogs, and map banks to logo drawables through a map that initCardTypeResourceMap fills once
 * and getBankLogoId reads.
 */
package ctrip.base.logical.component.commonview.pay;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.unicom.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.controller.BusinessController;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.business.pay.model.CreditCardViewPageModel.PayCardOperateEnum;
import ctrip.business.pay.model.PayCardInputCtrlViewModel;
import ctrip.business.pay.model.PaymentType;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 支付方式页的公用方法：卡需要填写哪些项、金额显示、提交模型、对话框、银行 logo
 */
public class PayHelper {

    /**
     * Package name whose presence isWechatInstalled looks up through the package manager.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** 卡主类型：8 为美国运通 */
    private static final int CARD_MAIN_TYPE_AMEX = 8;

    /* ---------- 卡要填写的项（按操作类型取 添加/查询/修改 的控制） ---------- */

    private static PayCardInputCtrlViewModel getInputCtrl(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        // A null card or operation yields no control model, so every need* method below answers
        // false for it.
        if (card == null || operateEnum == null) {
            return null;
        }
        // Each card carries separate input rules per operation. Any operation outside these three
        // cases also yields null.
        switch (operateEnum) {
            case ADD:
                return card.inputCtrl_Add;
            case CHECK:
                return card.inputCtrl_Check;
            case UPDATE:
                return card.inputCtrl_Update;
            default:
                return null;
        }
    }

    /**
     * Reads needBankCardNO from the control model that operateEnum selects. The other need*
     * methods follow the same pattern, each with its own flag and the same false result when there
     * is no model.
     */
    public static boolean needCardNum(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needBankCardNO;
    }

    public static boolean needExpireDate(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needExpireDate;
    }

    public static boolean needCvv(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needCVV;
    }

    public static boolean needCardHolder(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needName;
    }

    public static boolean needIdCardType(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needCardType;
    }

    public static boolean needIdCardNo(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needCardNo;
    }

    public static boolean needPhoneNo(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needPhoneNo;
    }

    public static boolean needVerifyCode(CreditCardViewItemModel card, PayCardOperateEnum operateEnum) {
        PayCardInputCtrlViewModel ctrl = getInputCtrl(card, operateEnum);
        return ctrl != null && ctrl.needVerfyCode;
    }

    /**
     * A null card counts as not Amex, so validatePayOptions then expects a three-digit CVV.
     */
    public static boolean isAmexCard(CreditCardViewItemModel card) {
        return card != null && card.cardTypeMain == CARD_MAIN_TYPE_AMEX;
    }

    public static boolean isWechatInstalled() {
        // Uses the application context held by BusinessController. While that context is null, the
        // check answers false.
        Context context = BusinessController.getApplication();
        if (context == null) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the catch turns that into false. Flag 0 asks for no extra package details.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /* ---------- 金额 ---------- */

    public static String formatPrice(long priceValue) {
        // Formatting is done entirely by PasswordDialogLauncher.formatPrice; nothing is added
        // here.
        return PasswordDialogLauncher.formatPrice(priceValue);
    }

    public static void setPriceText(Context context, TextView textView, String label, String currency, long priceValue,
                                    int labelStyle, int integralStyle, int pointStyle, int decimalStyle) {
        // Pass-through to PasswordDialogLauncher.setPriceText. The four style ids are handed on
        // unchanged.
        PasswordDialogLauncher.setPriceText(context, textView, label, currency, priceValue, labelStyle, integralStyle,
                pointStyle, decimalStyle);
    }

    /**
     * 提示文字中的 %s 换成「¥金额」（没有 %s 时接在末尾），金额突出显示
     */
    public static SpannableString buildNoticeContent(String template, String price, Context context) {
        // A null template is treated as empty, so the result is then just the highlighted amount.
        String text = template == null ? "" : template;
        String priceText = "\uffe5" + price;
        // Only the first "%s" is replaced, and any later one stays as literal text. Example:
        // template "Pay %s now" with price "12.50" gives "Pay ", the currency sign, "12.50 now",
        // and the span starts at index 4.
        int start = text.indexOf("%s");
        if (start >= 0) {
            text = text.substring(0, start) + priceText + text.substring(start + 2);
        } else {
            // With no placeholder, the span starts at the old end of the text, where the amount is
            // appended.
            start = text.length();
            text = text + priceText;
        }
        SpannableString result = new SpannableString(text);
        // The span covers the currency sign plus the amount, so it ends at start +
        // priceText.length(). EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the
        // style.
        result.setSpan(new TextAppearanceSpan(context, R.style.text_15_ff9a14), start, start + priceText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * 卡号输入每 4 位加一个空格；isAmex 时按运通卡 4-6-5 分组
     */
    public static void formatCardNumberInput(final EditText editText, int maxLength, final boolean isAmex) {
        // A null field is ignored, and no listener is attached.
        if (editText == null) {
            return;
        }
        // The length filter counts the inserted spaces too, so maxLength must allow for them: 16
        // digits in groups of four need 19, and 15 Amex digits in 4-6-5 groups need 17. setFilters
        // also replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The s.replace call below fires afterTextChanged again. This flag makes that
                // nested call return at once instead of regrouping in a loop.
                if (formatting) {
                    return;
                }
                // Only spaces are stripped, so the text is regrouped from scratch on every change,
                // including deletes and pastes. Any other character is grouped like a digit.
                String digits = s.toString().replace(" ", "");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Example: Amex input "123456789012345" gets spaces before index 4 and index
                    // 10, giving "1234 567890 12345". Other cards get a space before every fourth
                    // character, so "12345678" becomes "1234 5678".
                    boolean groupStart = isAmex ? (i == 4 || i == 10) : (i > 0 && i % 4 == 0);
                    if (groupStart) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(i));
                }
                String formatted = builder.toString();
                // Replacing only when the text differs avoids a needless edit, and the extra
                // callback it would fire, once the text is already grouped.
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /* ---------- 提交 ---------- */

    /**
     * 按所选支付方式（selectPayType 的位：1 券、2 卡、4 支付宝/储蓄卡、8 微信、16 现金、128 积分担保）
     * 生成提交模型
     */
    public static OrderSubmitPaymentModel buildOrderSubmitPaymentModel(PaymentCacheBean cacheBean) {
        // A null cache bean yields an empty model rather than null.
        OrderSubmitPaymentModel model = new OrderSubmitPaymentModel();
        if (cacheBean == null) {
            return model;
        }
        int payType = cacheBean.selectPayType;
        model.businessTypeEnum = cacheBean.mBuzTypeEnum;
        if (cacheBean.orderInfoModel != null) {
            // The order info goes through clone(). By contrast, thirdPayInfo and
            // selectDebitCardForPayment2 below are assigned as the very objects the cache bean
            // holds.
            model.orderInfoModel = cacheBean.orderInfoModel.clone();
        }
        model.foreignCardFee = new PriceType(cacheBean.foreignCardCharge);

        // Bit 2 marks card payment. The card page model is carried over only when that bit is set.
        model.isUseCreditCard = PaymentType.containPayType(payType, 2);
        if (model.isUseCreditCard && cacheBean.cardViewPageModel != null) {
            model.cardViewPageModel = cacheBean.cardViewPageModel.clone();
        }

        boolean isAlipay = PaymentType.containPayType(payType, 4);
        boolean isWechat = PaymentType.containPayType(payType, 8);
        model.isUseThirdPay = isAlipay || isWechat;
        // When both the 4 and 8 bits are set, only this branch runs: selectThirdPayType becomes 4,
        // and alipay_type and thirdPayCardNum are filled only here.
        if (isAlipay) {
            model.selectThirdPayType = 4;
            model.thirdPayInfo = cacheBean.alipayInfoModel;
            model.alipay_type = cacheBean.alipay_type;
            model.thirdPayCardNum = cacheBean.thirdPayCardNum;
        } else if (isWechat) {
            model.selectThirdPayType = 8;
            model.thirdPayInfo = cacheBean.weichatInfoModel;
        }
        if (model.isUseThirdPay && cacheBean.selectDebitCardForPayment2 != null) {
            model.selectDebitCardForPayment2 = cacheBean.selectDebitCardForPayment2;
        }

        // travelMoneyOfUsedThisTime includes the wallet cash, which is sent on its own below.
        model.travelMoneyOfUsed.priceValue = cacheBean.travelMoneyOfUsedThisTime - cacheBean.walletMoneyOfUsedThisTime;
        // Example: 5000 used in total with 2000 of it from the wallet leaves 3000 here. Because
        // the flag follows this remainder, a payment made of wallet cash alone sets isUseWallet
        // but not isUseTravelMoney.
        model.isUseTravelMoney = model.travelMoneyOfUsed.priceValue > 0;
        model.travelMoneyOfPassword = cacheBean.travelMoneyOfPassword;
        model.travelMoneyOfPaymentWayID = cacheBean.travelMoneyOfPaymentWayID;

        model.isUseWallet = cacheBean.walletMoneyOfUsedThisTime > 0;
        model.walletMoneyOfUsed.priceValue = cacheBean.walletMoneyOfUsedThisTime;

        // A null or zero coupon amount leaves isUseCoupon false and uesCouponAmount untouched.
        model.isUseCoupon = cacheBean.couponAmountOfUsed != null && cacheBean.couponAmountOfUsed.priceValue > 0;
        if (model.isUseCoupon) {
            model.uesCouponAmount.priceValue = cacheBean.couponAmountOfUsed.priceValue;
        }

        // Cash and integral guarantee are read straight from bits 16 and 128 of selectPayType.
        model.isUseCash = PaymentType.containPayType(payType, 16);
        model.isUseIntegralGuarantee = PaymentType.containPayType(payType, 128);

        if (cacheBean.dispatchModel != null) {
            model.dispatchModel = cacheBean.dispatchModel.clone();
        }
        // 位：1 风控，4 实时支付，0x10 用了钱包或券时的指纹支付
        if (cacheBean.isNeedCardRisk) {
            model.opAdapterBitMap |= 1;
        }
        if (cacheBean.isRealTimePay) {
            model.opAdapterBitMap |= 4;
        }
        // This bit depends on the use flags set above, so it must come after them. With risk,
        // real-time pay and fingerprint with wallet cash all set, the map is 1 | 4 | 0x10 = 0x15.
        if (cacheBean.isUseFingerPay && (model.isUseWallet || model.isUseTravelMoney)) {
            model.opAdapterBitMap |= 0x10;
        }
        return model;
    }

    /**
     * 卡信息的格式检查（空项已由页面检查）。每项错误给出栏位代码与提示：11 CVV，13 卡号，14 持卡人，
     * 15 有效期，17 证件号，18 验证码，19 手机号；有效期已过以对话框提示（checked）
     */
    public static List<PayOptionState> validatePayOptions(PaymentCacheBean cacheBean, boolean isAboardBooking,
                                                          PayCardOperateEnum operateEnum) {
        // The returned list is never null. It is empty when there is nothing to check or no field
        // is wrong.
        List<PayOptionState> result = new ArrayList<PayOptionState>();
        if (cacheBean == null || cacheBean.cardViewPageModel == null) {
            return result;
        }
        CreditCardViewPageModel pageModel = cacheBean.cardViewPageModel;
        CreditCardViewItemModel card = pageModel.selectCreditCard;
        if (card == null) {
            return result;
        }
        LogUtil.d("validatePayOptions, aboard booking = " + isAboardBooking);
        // Saved cards skip this check. A new card's number must be 12 to 19 digits with nothing
        // else, since matches tests the whole string and any grouping spaces fail it.
        if (needCardNum(card, operateEnum) && pageModel.isNewCard) {
            String cardNum = card.getCardNum();
            if (!cardNum.matches("\\d{12,19}")) {
                result.add(createState(13, R.string.error_length_card_no, false));
            }
        }
        if (needCvv(card, operateEnum)) {
            // Amex cards need exactly 4 CVV digits and others exactly 3. A null cvvNo fails the
            // check.
            int cvvLength = isAmexCard(card) ? 4 : 3;
            if (pageModel.cvvNo == null || !pageModel.cvvNo.matches("\\d{" + cvvLength + "}")) {
                result.add(createState(11, isAmexCard(card) ? R.string.error_cvv2 : R.string.error_cvv1, false));
            }
        }
        if (needCardHolder(card, operateEnum) && StringUtil.emptyOrNull(pageModel.cardHolderName)) {
            result.add(createState(14, R.string.error_no_holder, false));
        }
        // Only the expiry error sets showDialog to true, which the class comment ties to showing
        // it in a dialog.
        if (needExpireDate(card, operateEnum) && isExpired(card.getExpireDate())) {
            result.add(createState(15, R.string.error_no_validity_date, true));
        }
        if (needIdCardNo(card, operateEnum)
                && (pageModel.idCard == null || StringUtil.emptyOrNull(pageModel.idCard.iDCardNo))) {
            result.add(createState(17, R.string.error_user_id_card_number_missing, false));
        }
        // The phone number must be exactly 11 digits starting with 1, so a number starting with 2
        // or one of 10 digits fails, and null fails too.
        if (needPhoneNo(card, operateEnum) && (card.phoneNO == null || !card.phoneNO.matches("1\\d{10}"))) {
            result.add(createState(19, R.string.pay_incorrect_phone_no, false));
        }
        if (needVerifyCode(card, operateEnum) && StringUtil.emptyOrNull(pageModel.verifyNo)) {
            result.add(createState(18, R.string.pay_no_verify_no, false));
        }
        // Errors appear in check order (card number, CVV, holder, expiry, ID number, phone, verify
        // code), not in field-code order.
        return result;
    }

    /**
     * Packs an error into PayOptionState by reusing its fields: value holds the field code,
     * selectedId the message resource id, and checked the dialog flag.
     */
    private static PayOptionState createState(int field, int messageId, boolean showDialog) {
        PayOptionState state = new PayOptionState();
        state.value = field;
        state.selectedId = messageId;
        state.checked = showDialog;
        return state;
    }

    /**
     * yyyyMM(dd) 的有效期早于本月为过期；格式不对时不算过期
     */
    private static boolean isExpired(String expireDate) {
        // Text under six characters is never expired. Only the first four characters (year) and
        // the next two (month) are read, and any day part is ignored.
        if (StringUtil.emptyOrNull(expireDate) || expireDate.length() < 6) {
            return false;
        }
        int year = StringUtil.toInt(expireDate.substring(0, 4));
        int month = StringUtil.toInt(expireDate.substring(4, 6));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Counting months as year*12+month lets one
        // comparison span years. Example: expiry month 3 of year Y against current month 4 of Y
        // gives Y*12+3 < Y*12+4, so the card is expired, while the current month itself still
        // counts as valid.
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        return year * 12 + month < current;
    }

    /* ---------- 对话框 ---------- */

    public static void showConfirmDialog(Fragment fragment, String title, String content, String positiveText,
                                         String negativeText, String tag, boolean backable, boolean spaceable) {
        // Passing no listeners leaves both buttons to the fragment's handling by tag.
        showConfirmDialog(fragment, title, content, positiveText, negativeText, tag, backable, spaceable, null, null);
    }

    /**
     * 两个按钮的对话框；监听为空的按钮交给 fragment 的 ExecuteDialogListener 按 tag 处理
     */
    public static void showConfirmDialog(Fragment fragment, String title, String content, String positiveText,
                                         String negativeText, String tag, boolean backable, boolean spaceable,
                                         View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        // Without a fragment or its fragment manager, the call returns silently and nothing is
        // shown.
        if (fragment == null || fragment.getFragmentManager() == null) {
            return;
        }
        // The title bar is shown only when the title is non-empty.
        CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag)
                .setDialogTitle(title).setDialogContext(content).setPostiveText(positiveText)
                .setNegativeText(negativeText).setHasTitle(!StringUtil.emptyOrNull(title))
                .setBackable(backable).setSpaceable(spaceable);
        if (positiveListener != null) {
            builder.setCompatibilityPositiveListener(positiveListener);
        }
        if (negativeListener != null) {
            builder.setCompatibilityNegativeListener(negativeListener);
        }
        // creat() builds the dialog model. The fragment is passed as the dialog's owner together
        // with its activity.
        DialogHelper2.showDialog(fragment.getFragmentManager(), builder.creat(), fragment, fragment.getActivity());
    }

    public static void showSingleDialog(Fragment fragment, String title, String content, String buttonText,
                                        boolean backable, boolean spaceable, String tag, View.OnClickListener listener) {
        // Pass-through to PasswordDialogLauncher.showSingleButtonDialog with the arguments in the
        // same order.
        PasswordDialogLauncher.showSingleButtonDialog(fragment, title, content, buttonText, backable, spaceable, tag,
                listener);
    }

    /* ---------- 银行 logo ---------- */

    /**
     * 银行表中每家银行的 ItemID 对应 drawable「bank_代码」（有这张图的才记入）
     */
    public static void initCardTypeResourceMap(HashMap<String, String> cardTypeId2ResourceIdMap, Context context) {
        // Only an empty map is filled, so a filled map works as a cache and repeat calls do
        // nothing. A null map or context also returns.
        if (cardTypeId2ResourceIdMap == null || context == null || !cardTypeId2ResourceIdMap.isEmpty()) {
            return;
        }
        // Banks come grouped from DatabaseAccess. A null result leaves the map empty, so a later
        // call tries again.
        HashMap<String, ArrayList<BasicLocationDataModel>> groups = DatabaseAccess.getDebitCardGroups();
        if (groups == null) {
            return;
        }
        for (ArrayList<BasicLocationDataModel> banks : groups.values()) {
            for (BasicLocationDataModel bank : banks) {
                if (bank == null || StringUtil.emptyOrNull(bank.itemCode)) {
                    continue;
                }
                // Example: item code "ABC" looks for the drawable "bank_abc". The key is the item
                // id as a string.
                String name = "bank_" + bank.itemCode.toLowerCase();
                // getIdentifier returns 0 for a missing resource, so banks without an image get no
                // entry and getBankLogoId falls back for them.
                if (context.getResources().getIdentifier(name, "drawable", context.getPackageName()) != 0) {
                    cardTypeId2ResourceIdMap.put(String.valueOf(bank.itemID), name);
                }
            }
        }
    }

    /**
     * 先按卡类型查银行 logo，再按卡组织（6 万事达，7 Visa，8 运通，9 大来，10 JCB），都没有时为通用银行图
     */
    public static int getBankLogoId(CreditCardViewItemModel card, HashMap<String, String> cardTypeId2ResourceIdMap,
                                    Context context) {
        // A null card always gets the generic bank image.
        if (card == null) {
            return R.drawable.bank_default;
        }
        if (cardTypeId2ResourceIdMap != null && context != null) {
            // The key is cardTypeId as a string, matching the itemID keys written by
            // initCardTypeResourceMap. The stored name is resolved to a drawable id again here.
            String name = cardTypeId2ResourceIdMap.get(String.valueOf(card.cardTypeId));
            if (!StringUtil.emptyOrNull(name)) {
                int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                if (id != 0) {
                    return id;
                }
            }
        }
        // Reached when there is no bank entry or its image cannot be resolved. Unlisted brand
        // codes also get the generic image.
        switch (card.cardTypeMain) {
            case 6:
                return R.drawable.bank_master;
            case 7:
                return R.drawable.bank_visa;
            case 8:
                return R.drawable.bank_ae;
            case 9:
                return R.drawable.bank_dc;
            case 10:
                return R.drawable.bank_jcb;
            default:
                return R.drawable.bank_default;
        }
    }
}
