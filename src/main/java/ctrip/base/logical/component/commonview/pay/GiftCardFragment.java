/*
 * Lets the user choose which stored balances (ticket types X, Y, W and a legacy NULL type) to put
 * toward an order. It then either pays the order outright or hands the chosen amounts back to the
 * target fragment. All state lives in a PaymentCacheBean passed in as view data; onCreateView
 * builds one row per type with a positive available amount, computes the amounts and snapshots the
 * ticket list so a back press can detect changes. Submitting runs a chain: password-set check,
 * rebate and invoice dialogs, fingerprint or password check, risk verification, then
 * submitPayment. Dialog results come back by tag through the button callbacks, and every request
 * is sent under the "GIFTCARD_SESSION" session name.
 */
package ctrip.base.logical.component.commonview.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.h5.url.H5MyCtripURL;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyListener;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyManager;
import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerPayHelper;
import ctrip.base.logical.component.commonview.pay.support.PayBackInterceptFragment;
import ctrip.base.logical.component.commonview.pay.support.RiskCheckHelper;
import ctrip.base.logical.component.commonview.pay.support.RiskVerifyCallback;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.model.RiskControlInfo;
import ctrip.sender.pay.model.RiskSubtypeInfo;
import ctrip.sender.pay.model.TravelTicketPaymentModel;
import ctrip.sender.pay.sender.CtripPaymentSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftCardFragment extends CtripServiceFragment implements CustomViewProvider,
        DialogButtonListener2, DialogDismissListener, PayBackInterceptFragment {
    private TextView tipView;
    private TextView stillNeedPayView;
    private CtripTextView submitView;
    /**
     * Clones of the ticket models taken once in onCreateView; interceptBack compares the live list
     * against it and restores it when changes are discarded.
     */
    private ArrayList<TravelTicketPaymentModel> originalTicketList;
    private LinearLayout ticketContainer;
    /**
     * Row holders per ticket type, set by addTicketItems only for types whose available amount is
     * positive, so each may stay null and every use checks for that.
     */
    private GiftCardViewHolder xTicketItem;
    private GiftCardViewHolder yTicketItem;
    private GiftCardViewHolder wTicketItem;

    @Deprecated
    private GiftCardViewHolder nullTicketItem;
    private ScrollView contentScrollView;
    /**
     * Filled from the PAY_ACTION_CODE_PREFIX extra in onCreate.
     */
    protected String payActionCodePrefix;

    /**
     * Shared payment state taken from mViewData; this fragment writes selections, used amounts and
     * flags into it, and the target fragment reads them after onStateChanged.
     */
    PaymentCacheBean cacheBean;
    /**
     * Last value submitted in the password dialog; copied into the submit model or into the cache
     * bean by submitPayment.
     */
    String password;
    /**
     * Sum of the travel-money and wallet totals, set in onCreateView; a positive value together
     * with nothing left to pay selects the direct-payment path and the extra dialogs.
     */
    int totalBalance;
    /**
     * Sum of usePaymentPrice over available, selected tickets, wallet (W) included.
     */
    private int travelMoneyUsed;
    /**
     * giftCardAmount minus travelMoneyUsed; zero means the selected balances cover the usable
     * order amount.
     */
    private int remainingPayAmount;
    /**
     * Set before leaving for the password web page so onResume reloads account info once on
     * return.
     */
    private boolean reloadOnResume;
    /**
     * Order amount the balances are applied to, as produced by calculateUsableAmount; may be
     * reduced by the invoice delivery fee.
     */
    int giftCardAmount;
    private CtripTitleView titleView;
    /**
     * Created in getCustomerView when the password dialog is built; passwordCallback reports
     * errors into it.
     */
    PasswordDialog passwordView;
    /**
     * Fingerprint-pay flag as it stood when the view was built, used to restore that setting when
     * selection changes are thrown away.
     */
    private boolean initialFingerPay;

    /**
     * Handles the account-info request sent on open, on retry and after returning from the
     * password page.
     */
    private BusinessCallback accountInfoCallback = new BusinessCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel rm, boolean local) {
            // Fingerprint pay is turned on only when the device supports it and the user has
            // enabled it; in every other case it is turned off.
            if (cacheBean.isNativeSupportFinger && cacheBean.hasOpenFingerPay) {
                cacheBean.isUseFingerPay = true;
            } else {
                cacheBean.isUseFingerPay = false;
            }
        }

        @Override
        public void onFail(String tag, ResponseModel rm, boolean local) {
            // With a response present, shows a retry/cancel dialog that cannot be dismissed by
            // back; its positive button resends the request and its negative button removes this
            // fragment.
            if (rm != null) {
                rm.getErrorInfo();
                CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "DIALOG_TAG_CHECK_TICKET_FAILED")//
                        .setBackable(false)//
                        .setSpaceable(false)
                        .setPostiveText(getResources().getString(R.string.retry))//
                        .setNegativeText(CtripBaseApplication.getInstance().getResources().getString(R.string.cancel)).setDialogContext(getResources().getString(R.string.commom_error_service_fail))//
                        .creat();
                DialogHelper2.showDialogFragment(getFragmentManager(), dialogModel, GiftCardFragment.this, null);
            }
        }
    };
    /**
     * Subtypes from the last startRiskVerify call; fillRiskInfo copies them into the cache bean
     * before submitting.
     */
    private List<RiskSubtypeInfo> riskSubtypes = new ArrayList<>();
    private String className = "";
    /**
     * True while at least one ticket with a nonzero use price is selected; seeded from the
     * IS_USETICKET extra and decides whether submit pays or clears usage.
     */
    boolean useTicket = false;
    /**
     * Passed to the verify-payment request; defaults to 1 when the extra is missing.
     */
    private int pageType = 1;
    @Deprecated
    private boolean dispatchNotNeeded = false;

    /**
     * Rows carry their TravelTicketTypeEnum as the view tag (set in addTicketItems); a click flips
     * the selection of every model of that type.
     */
    private View.OnClickListener ticketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickUtil.isFastDoubleClick();

            Object tag = v.getTag();
            if (tag instanceof TravelTicketTypeEnum) {
                TravelTicketTypeEnum ticketTypeEnum = (TravelTicketTypeEnum) tag;
                for (TravelTicketPaymentModel ticketModel : cacheBean.travelTicketList) {
                    if (ticketModel.ticketType == ticketTypeEnum) {
                        ticketModel.isSelected = !ticketModel.isSelected;
                    }
                }

                // Amounts are recomputed before the loop below reads usePaymentPrice, so the zero
                // check sees prices from calculateUseTravelTicketPrice for the new selection.
                refreshAmounts(false);

                boolean useZeroTicket = false;
                for (TravelTicketPaymentModel ticketModel : cacheBean.travelTicketList) {
                    // A ticket left with a zero use price is forced unselected; because it adds
                    // zero, the sums just computed by refreshAmounts stay valid.
                    if (ticketModel.usePaymentPrice.priceValue == 0) {
                        ticketModel.isSelected = false;
                    }
                    // Ends true if any ticket is still selected after the zero-price pass.
                    useZeroTicket |= ticketModel.isSelected;
                }
                useTicket = useZeroTicket;

                refreshTicketViews();
            }

        }
    };

    /**
     * Submit entry point; the double-click guard drops rapid repeats before any dialog or request
     * starts.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(ClickUtil.isFastDoubleClick()) {
                return;
            }
            boolean hasShown = false;

            switch (v.getId()) {
                case R.id.ctvSubmit:

                    // Without a ticket password the only option is a dialog whose positive button
                    // opens the password page through gotoForgetPassword.
                    if (!cacheBean.hasSetTicketPassword) { // 如果密码还没有设置
                        CtripActionLogUtil.logCode("c_pay_error_nopassword");
                        PasswordDialogLauncher.showDialog(GiftCardFragment.this, "",
                                getString(R.string.pay_password_not_set_hint),
                                getString(R.string.go_to_set),
                                getString(R.string.cancel), "DIALOG_TAG_PASSWORD_NOT_YET_SET",
                                false, true);
                    } else {
                        if (useTicket) {
                            // pay with/no gift card
                            if (totalBalance > 0 && cacheBean.isUseCoupon) {
                                PasswordDialogLauncher.showDialog(GiftCardFragment.this, "",
                                        getString(R.string.pay_use_gift_card_no_cash_return), getString(R.string.btn_confirm),
                                        getString(R.string.cancel), "DIALOG_TAG_NO_REBATE",
                                        false, true);
                                hasShown = true;
                            } else {
                                hasShown = checkDispatchInvoice(cacheBean.dispatchModel); // 需要发票时提示
                            }
                            // Identity verification starts here only when no dialog was shown;
                            // otherwise the dialog's positive button in onPositiveBtnClick
                            // continues the chain.
                            if (!hasShown) {
                                verifyIdentity(cacheBean.isUseFingerPay);
                            }
                        } else {
                            // Nothing selected: fingerprint pay is cancelled, used amounts are
                            // zeroed and the target is told false before closing; the target must
                            // implement OnStateChangeListener or the cast fails.
                            FingerPayHelper.cancelFingerPay(cacheBean);
                            // 将使用金额设置为0
                            cacheBean.travelMoneyOfUsedThisTime = 0;
                            cacheBean.walletMoneyOfUsedThisTime = 0;
                            if (getTargetFragment() != null) {
                                ((OnStateChangeListener) getTargetFragment())
                                        .onStateChanged(false);
                            }
                            dismissSelf();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Result of the verify-payment request sent only by the direct-payment path of submitPayment.
     */
    private BusinessCallback paymentCallback = new BusinessCallback() {

        @Override
        public void onSuccess(String tag, ResponseModel rm, boolean local) {
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                PasswordDialogLauncher.savePayInfo(cacheBean, "location");
            }

            if (cacheBean.orderInfoModel != null) {
                // Sets bit 1 of selectPayType and stores the amount actually paid as the main
                // order amount before notifying the target.
                cacheBean.selectPayType |= 1;
                cacheBean.orderInfoModel.mainOrderAmount.priceValue = giftCardAmount;

                Fragment target = getTargetFragment();
                if (target != null) {
                    if (target instanceof OnStateChangeListener) {
                        ((OnStateChangeListener) getTargetFragment())
                                .onStateChanged(true);
                    }
                    // A PayTypeFragment target gets both the state change and the paid order id;
                    // any other target gets only the state change if it implements
                    // OnStateChangeListener.
                    if (target instanceof PayTypeFragment) {
                        ((PayTypeFragment) target)
                                .notifyPaySuccess(cacheBean.orderInfoModel.orderID);
                    }
                }
            }
        }

        @Override
        public void onFail(String tag, ResponseModel rm, boolean local) {
            if (rm != null) {
                String info = rm.getErrorInfo();
                boolean hasHandled = false;

                FlightOperationCodeEnum flightOperationCodeEnum = cacheBean.flightErrorCode;
                // A flight operation code other than noOperation is offered to a PayTypeFragment
                // target first, which reports whether it handled the failure.
                if (flightOperationCodeEnum != null && flightOperationCodeEnum != FlightOperationCodeEnum.noOperation) {
                    int flightOperationCode = flightOperationCodeEnum.getValue();
                    Fragment fragment = getTargetFragment();
                    if (fragment != null && fragment instanceof PayTypeFragment) {
                        hasHandled = ((PayTypeFragment) fragment).notifyPayFailed(cacheBean.orderInfoModel.orderID, flightOperationCode, info);
                    }
                }

                // status error
                if (cacheBean.errorCode == 5) {
                    PasswordDialogLauncher.showErrorDialog(GiftCardFragment.this, info,
                            getString(R.string.btn_confirm),
                            "ERROR_TAG_REFRESH_GIFT_CARD");
                    hasHandled = true;
                    // need risk control
                } else if (cacheBean.errorCode == 7) {
                    PasswordDialogLauncher.showErrorDialog(GiftCardFragment.this, info,
                            getString(R.string.btn_confirm),
                            "ERROR_TAG_NEED_RISKCTRL");
                    hasHandled = true;
                } else if (cacheBean.errorCode == 9) {
                    // Code 9 drops fingerprint pay and asks for the password, but leaves
                    // hasHandled false, so the error text is also shown as a toast. Example:
                    // errorCode 9 with info "X" gives the password dialog plus a toast "X".
                    FingerPayHelper.cancelFingerPay(cacheBean);
                    showPasswordDialog();
                }

                if (!hasHandled) {
                    ToastUtil.show(info);
                }
            }
        }
    };

    /**
     * Reached after risk checks pass (or when none are needed); the subtype argument is not used
     * here.
     */
    RiskVerifyCallback riskCallback = new RiskVerifyCallback() {
        @Override
        public void onVerified(RiskSubtypeInfo riskSubtypeInfo) {
            submitPayment();
        }
    };

    BusinessCallback passwordCallback = new BusinessCallback() {
        @Override
        public void onSuccess(String tag, ResponseModel rm, boolean local) {
            // A correct password closes the password dialog and moves on to risk verification; a
            // wrong one keeps the dialog open and shows the server message in it.
            FragmentUtil.removeFragmentByTag(getFragmentManager(), "tag_custom_view_password");
            startRiskVerify(riskCallback);
        }

        @Override
        public void onFail(String tag, ResponseModel rm, boolean local) {
            if (rm != null) {
                String info = rm.getErrorInfo();
                passwordView.showError(info);
            }
        }
    };

    /**
     * Click title callback
     */
    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {
        @Override
        public void onLogoClick(View v) {
            CtripActionLogUtil.logCode("c_pay_wallet_back");
        }
    };

    /**
     * Inflates a row for each ticket with a positive available amount and stores its holder in the
     * field for its type. If two models share a type, the later holder replaces the earlier one
     * and only the later row is added.
     */
    private void addTicketItems(LayoutInflater inflater) {
        for (TravelTicketPaymentModel ticketViewModel : cacheBean.travelTicketList) {
            if (ticketViewModel.availabAmount.priceValue > 0) { // 不再查找金额为0的账户类型
                View viewTicket = inflater.inflate(R.layout.gift_card_item,
                        null);
                TravelTicketTypeEnum travelTicketTypeEnum = null;
                GiftCardViewHolder giftCardViewHolder = new GiftCardViewHolder(this);
                switch (ticketViewModel.ticketType) {
                    case X:
                        xTicketItem = giftCardViewHolder;
                        travelTicketTypeEnum = TravelTicketTypeEnum.X;
                        break;
                    case Y:
                        yTicketItem = giftCardViewHolder;
                        travelTicketTypeEnum = TravelTicketTypeEnum.Y;
                        break;
                    case W:
                        wTicketItem = giftCardViewHolder;
                        travelTicketTypeEnum = TravelTicketTypeEnum.W;
                        break;
                    case NULL:// 兼容老版本
                        nullTicketItem = giftCardViewHolder;
                        travelTicketTypeEnum = TravelTicketTypeEnum.NULL;
                        break;
                }

                // The enum tag is what ticketClickListener reads to know which type was tapped.
                viewTicket.setTag(travelTicketTypeEnum);

                giftCardViewHolder.view = viewTicket;
                giftCardViewHolder.icon = (ImageView) viewTicket
                        .findViewById(R.id.ivIcon);
                giftCardViewHolder.titleView = (TextView) viewTicket
                        .findViewById(R.id.list_item_line_1);
                giftCardViewHolder.subtitleView = (TextView) viewTicket
                        .findViewById(R.id.list_item_line_2);
                giftCardViewHolder.priceView = (TextView) viewTicket
                        .findViewById(R.id.tv_right);

            }
        }
        // 添加ticket 添加的顺序是y,x,w,null
        if (yTicketItem != null) {
            ticketContainer.addView(yTicketItem.view);
        }

        if (xTicketItem != null) {
            ticketContainer.addView(xTicketItem.view);
        }

        if (wTicketItem != null) {
            ticketContainer.addView(wTicketItem.view);
        }

        if (nullTicketItem != null) {
            ticketContainer.addView(nullTicketItem.view);
        }

    }

    /**
     * bind view.
     *
     * @param view
     */
    private void bindViews(View view) {
        // Needs cacheBean, so initPaymentCache must run first.
        titleView = (CtripTitleView) view.findViewById(R.id.ctvTitle);
        contentScrollView = (ScrollView) view
                .findViewById(R.id.giftCardContentScrollView);

        ticketContainer = (LinearLayout) view
                .findViewById(R.id.gift_card_item_container);

        tipView = (TextView) view.findViewById(R.id.tvTip);
        // At this point totalBalance and remainingPayAmount are not yet computed, so only the
        // display-setting tip appears; refreshTicketViews redraws it after onCreateView computes
        // them.
        updateTipText(tipView);

        stillNeedPayView = (TextView) view.findViewById(R.id.tvStillNeedPay);
        submitView = (CtripTextView) view.findViewById(R.id.ctvSubmit);
        // 文案改为 使用
        submitView.setText(R.string.confirm_to_use);

        TextView textview = (TextView) view.findViewById(R.id.tv_total_amount);
        // Reads orderInfoModel directly, so the cache bean must carry an order with a main amount.
        textview.setText(getString(R.string.pay_order_sum_prefix)
                + getString(R.string.RMB)
                + PasswordDialogLauncher.formatPrice(cacheBean.orderInfoModel.mainOrderAmount.priceValue));
    }

    /**
     * Builds the tip from display setting 10 and, when balances exist and nothing is left to pay,
     * a finishing hint on a new line. With an empty setting and a covered order the text starts
     * with a line break.
     */
    private void updateTipText(TextView tipView) {
        StringBuilder tipBuilder = new StringBuilder();
        String tip = cacheBean.getStringFromPayDisplaySettings(10);
        if (!StringUtil.emptyOrNull(tip)) {
            tipBuilder.append(tip);
        }

        if (totalBalance > 0 && remainingPayAmount == 0) {
            tipBuilder.append("\n").append(getString(R.string.pay_click_pay_button_to_finish_order));
        }

        tipView.setText(tipBuilder.toString());
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * 风控校验.
     */
    private void startRiskVerify(RiskVerifyCallback riskCallback) {

        // Subtypes depend on fingerprint use, the ticket list and any existing risk info. An empty
        // or null result calls onVerified(null) at once, which leads straight to submitPayment.
        riskSubtypes = RiskCheckHelper.getRiskSubtypes(cacheBean.isUseFingerPay, cacheBean.travelTicketList,
                cacheBean.riskCtrlInfo);
        if (riskSubtypes == null || riskSubtypes.size() <= 0) {
            riskCallback.onVerified(null);
        } else {
            // Only the first subtype is sent to verification, with giftCardAmount as the price
            // shown to the user.
            RiskCheckHelper
                    .startVerify(this, riskCallback, cacheBean, "GIFTCARD_SESSION",
                            riskSubtypes.get(0), new PriceType(giftCardAmount));
        }
    }

    /**
     * Styles one row: full-strength text when available and selectable, dimmed otherwise. The
     * row's enabled state follows isSelectable alone, so an unavailable but selectable row still
     * accepts clicks.
     */
    private void updateTicketItem(GiftCardViewHolder mButtonHolder,
                                  boolean isAvailab,
                                  boolean isSelectable,
                                  String title, String right, String subtitle) {
        if (mButtonHolder != null && getActivity() != null) {
            ViewGroup viewGroup = (ViewGroup) mButtonHolder.view;
            // The first child of the row view is the element whose background changes with the
            // row's state.
            View line = viewGroup.getChildAt(0);
            SpannableStringBuilder sp_title = new SpannableStringBuilder(title);
            SpannableString sp_subtitle = new SpannableString(subtitle);
            SpannableString sp_right = new SpannableString(right);

            if (isAvailab && isSelectable) {
                sp_title.setSpan(
                        new TextAppearanceSpan(getActivity(),
                                R.style.text_16_000000), 0, title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 可用 且可选
                sp_subtitle.setSpan(new TextAppearanceSpan(getActivity(),
                                R.style.text_13_000000_a40), 0, subtitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp_right.setSpan(
                        new TextAppearanceSpan(getActivity(),
                                R.style.text_16_000000), 0, right.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                line.setBackgroundResource(R.drawable.no_angle_shape_normal);
                mButtonHolder.icon.setEnabled(true);
            } else {
                sp_title.setSpan(
                        new TextAppearanceSpan(getActivity(),
                                R.style.text_16_000000_a40), 0, title.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 不可用 或不可选
                sp_subtitle.setSpan(new TextAppearanceSpan(getActivity(),
                                R.style.text_13_000000_a40), 0, subtitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp_right.setSpan(
                        new TextAppearanceSpan(getActivity(),
                                R.style.text_14_000000_a40), 0, right.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                line.setBackgroundColor(getResources().getColor(
                        R.color.main_bg_pay));
                mButtonHolder.icon.setEnabled(false);
            }
            mButtonHolder.titleView.setText(sp_title);
            mButtonHolder.subtitleView.setText(sp_subtitle);
            mButtonHolder.priceView.setText(sp_right);
            viewGroup.setEnabled(isSelectable);
        }
    }

    /**
     * 提交支付校验.
     */
    private void sendVerifyPayment(BasicUseTypeEnum basicUseType,
                                   OrderSubmitPaymentModel submitPaymentModel) {
        // Builds the verify-payment request from the cache bean and submit model; the result goes
        // to paymentCallback, with a loading dialog the user cannot cancel.
        SenderResultModel verifyRequestToken = CtripPaymentSender.getInstance()
                .sendVerifyPaymentInfo(cacheBean,
                        basicUseType,
                        submitPaymentModel,
                        pageType);
        cancelOtherSession("GIFTCARD_SESSION", verifyRequestToken.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                verifyRequestToken);
        CtripBussinessExchangeModel model = builder.setJumpFirst(false)//
                .setShowLoading(true)//
                .setCancelable(false)//
                .setShowErrorInfo(true)//
                .setProcessText(getString(R.string.pay_ing)
                        + getString(R.string.suspension_points))//
                .create();
        model.setCallback(paymentCallback);
        BusinessDialogHelper.sendService(model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * fill risk submit info for payment cache bean.
     *
     * @param paymentCacheBean
     * @param mRiskSubTypeInfoList
     */
    private void fillRiskInfo(PaymentCacheBean paymentCacheBean,
                              List<RiskSubtypeInfo> mRiskSubTypeInfoList) {

        // A null or empty list, or a null bean, leaves the bean untouched. Otherwise the
        // risk-control containers are created as needed and each subtype is stored by
        // risk_PayType, a later entry replacing an earlier one with the same key.
        if (mRiskSubTypeInfoList != null && mRiskSubTypeInfoList.size() > 0
                && paymentCacheBean != null) {
            if (paymentCacheBean.riskCtrlInfo == null) {
                paymentCacheBean.riskCtrlInfo = new RiskControlInfo();
            }

            if (paymentCacheBean.riskCtrlInfo.riskTypeInfoMap == null) {
                paymentCacheBean.riskCtrlInfo.riskTypeInfoMap = new HashMap<>();
            }

            for (RiskSubtypeInfo riskSubTypeInfo : mRiskSubTypeInfoList) {
                paymentCacheBean.riskCtrlInfo.riskTypeInfoMap.put(
                        riskSubTypeInfo.risk_PayType, riskSubTypeInfo);
            }
        }

    }

    /**
     * 校验密码.
     */
    private void sendVerifyPassword(String password) {
        // Sends the entered password for checking; passwordCallback either continues to risk
        // verification or shows the error in the dialog.
        SenderResultModel verifyRequestToken = CtripPaymentSender.getInstance()
                .sendVerifyTravelTicket(password);
        cancelOtherSession("GIFTCARD_SESSION", verifyRequestToken.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                verifyRequestToken);
        CtripBussinessExchangeModel model = builder.setJumpFirst(true)//
                .setShowLoading(true)//
                .setCancelable(false)//
                .setShowErrorInfo(true)//
                .setProcessText(getString(R.string.verify_password)
                        + getString(R.string.suspension_points))//
                .create();
        model.setCallback(passwordCallback);
        BusinessDialogHelper.sendService(model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Fingerprint when enabled; otherwise fingerprint pay is cancelled in the cache bean first, so
     * later requests do not carry the fingerprint flag.
     */
    private void verifyIdentity(boolean isUseFingerPay) {
        if (isUseFingerPay) {
            verifyFinger();
        } else {
            FingerPayHelper.cancelFingerPay(cacheBean);
            showPasswordDialog();
        }
    }

    /**
     * 需要发票且未使用钱包现金时弹出提示.
     *
     * @return 是否已弹出提示
     */
    private boolean checkDispatchInvoice(DispatchModel mDispatchModel) {
        // Shows a dialog only when balances exist, nothing is left to pay, no W ticket is selected
        // and the order needs an invoice; only the first W ticket in the list is checked.
        boolean hasShown = false;
        boolean useWalletAccount = false;
        for (TravelTicketPaymentModel item : cacheBean.travelTicketList) {
            if (item.ticketType == TravelTicketTypeEnum.W) {
                useWalletAccount = item.isSelected;
                break;
            }
        }
        if (totalBalance > 0 && remainingPayAmount == 0 && !useWalletAccount && cacheBean.isNeedInvoice) {
            if (cacheBean.invoiceDeliveryFee.priceValue > 0) {
                // Recalculates ticket prices against the full order amount so
                // calculateUsableAmount(true) below sees current use prices when deciding whether
                // to subtract the delivery fee.
                cacheBean.calculateUseTravelTicketPrice(cacheBean.orderInfoModel.mainOrderAmount.priceValue); // 先触发一次金额计算
                // Both dialog variants share the DIALOG_TAG_NO_DISPATCH tag; its positive button
                // marks the dispatch as not needed, recomputes amounts with the fee and continues
                // to identity verification.
                PasswordDialogLauncher.showDialog(GiftCardFragment.this, "",
                        getString(R.string.pay_use_gift_card_should_pay) + getString(R.string.RMB) + PasswordDialogLauncher.formatPrice(calculateUsableAmount(true)),
                        getString(R.string.btn_confirm),
                        getString(R.string.cancel), "DIALOG_TAG_NO_DISPATCH",
                        false, true);
            } else {
                PasswordDialogLauncher.showDialog(GiftCardFragment.this, "",
                        getString(R.string.pay_use_gift_card_no_invoice),
                        getString(R.string.btn_confirm),
                        getString(R.string.cancel), "DIALOG_TAG_NO_DISPATCH",
                        false, true);
            }
            hasShown = true;
        }
        return hasShown;
    }

    @Override
    public View getCustomerView(String tag) {
        View view = null;
        // Only the password dialog tag yields a view; any other tag returns null.
        if ("tag_custom_view_password".equals(tag)) {
            passwordView = new PasswordDialog(getActivity(),
                    6,
                    new PasswordInputListener() {

                        @Override
                        public void onCancel() {
                            FragmentUtil.removeFragmentByTag(getFragmentManager(),
                                    "tag_custom_view_password");
                        }

                        @Override
                        public void onSubmit(String input) {
                            // Stored before the request so submitPayment and
                            // buildSubmitPaymentModel can forward the value that passed
                            // verification.
                            password = input;
                            sendVerifyPassword(input);
                        }

                        @Override
                        public void onForgetPassword() {
                            FragmentUtil.removeFragmentByTag(getFragmentManager(),
                                    "tag_custom_view_password");
                            // The log code depends on whether a password already exists; both
                            // cases go to the same password page.
                            if (cacheBean.hasSetTicketPassword) {
                                CtripActionLogUtil.logCode("c_pay_wallet_forget");
                            } else {
                                CtripActionLogUtil.logCode("c_pay_wallet_set");
                            }
                            gotoForgetPassword();
                        }
                    });
            view = passwordView.getCustomerView(tag);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The page code is assigned before super.onCreate.
        PageCode = "widget_pay_wallet";
        super.onCreate(savedInstanceState);
        // Without extra data the defaults stay: empty class name, page type 1, useTicket false.
        if (mExtraData != null) {
            className = mExtraData.getString("CLASS_NAME");
            pageType = mExtraData.getInt("PAGE_TYPE_BUSINESS", 1);
            useTicket = mExtraData.getBoolean("IS_USETICKET", false);
            payActionCodePrefix = mExtraData.getString("PAY_ACTION_CODE_PREFIX");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: the cache bean is needed by bindViews, and the ticket container bound
        // there is needed by addTicketItems.
        View view = inflater.inflate(R.layout.gift_card_layout, null);
        initPaymentCache();
        bindViews(view);
        addTicketItems(inflater);
        // 总金额余额 为 定金优惠券和现金之和
        totalBalance = cacheBean.travelMoneyOfTotal.priceValue
                + cacheBean.walletMoneyOfTotal.priceValue;

        // The snapshot below is taken after this first recalculation, so an unchanged selection
        // compares equal in interceptBack.
        refreshAmounts(false);
        originalTicketList = new ArrayList<>();
        for (TravelTicketPaymentModel ticketPaymentModel : cacheBean.travelTicketList) {
            originalTicketList.add(ticketPaymentModel.clone());
        }
        // Captured before the account-info reply, which may change isUseFingerPay.
        initialFingerPay = cacheBean.isUseFingerPay;
        refreshTicketViews();
        setListeners(view);
        // The reply handler sets isUseFingerPay; a failure opens the retry dialog.
        sendGetAccountInfo2();
        return view;
    }

    private void setListeners(final View view) {
        // Treats a gap of more than 100 pixels between the root view and this view as a shown soft
        // keyboard. Example: root 1920, view 1200 gives 720, so keyboardVisible becomes true.
        ViewTreeObserver.OnGlobalLayoutListener listener = ((new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = view.getRootView().getHeight() - view.getHeight();
                if (heightDiff > 100) {
                    keyboardVisible = true;
                } else {
                    keyboardVisible = false;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    View focusedView = activity.getCurrentFocus();
                    onFocusedViewChanged(focusedView);
                }
            }
        }));

        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        titleView.setOnTitleClickListener(titleClickListener);

        // Click listeners go only to rows that addTicketItems created.
        if (xTicketItem != null) {
            xTicketItem.view.setOnClickListener(ticketClickListener);
        }
        if (yTicketItem != null) {
            yTicketItem.view.setOnClickListener(ticketClickListener);
        }
        if (wTicketItem != null) {
            wTicketItem.view.setOnClickListener(ticketClickListener);
        }
        if (nullTicketItem != null) {
            nullTicketItem.view.setOnClickListener(ticketClickListener);
        }
        submitView.setOnClickListener(submitClickListener);
    }

    boolean keyboardVisible = false;

    /**
     * Recomputes the usable amount, has the cache bean assign ticket use prices for it, then
     * derives used and remaining amounts. Example: usable 10000 with selected tickets using 6000
     * leaves 4000 to pay.
     */
    private void refreshAmounts(boolean includingInvoiceFee) {
        giftCardAmount = calculateUsableAmount(includingInvoiceFee);
        cacheBean.calculateUseTravelTicketPrice(giftCardAmount);
        travelMoneyUsed = sumTravelMoneyUsed();
        remainingPayAmount = giftCardAmount - travelMoneyUsed;
    }

    /**
     * @param includingFee 是否扣除发票快递费
     * @return 可用于支付的订单金额
     */
    private int calculateUsableAmount(boolean includingFee) {
        // Without includingFee, or with no delivery fee, the full main order amount is returned.
        int priceValue = cacheBean.orderInfoModel.mainOrderAmount.priceValue;
        if (includingFee && cacheBean.invoiceDeliveryFee.priceValue > 0) {
            int usePriceInTravelMoneyCurrentTime = sumTravelMoneyUsed();
            // 钱包抵扣金额（按角或元取整）等于订单金额时扣除快递费
            if (priceValue - (PaymentCacheBean.isNeedPrecisedToJiao(cacheBean.mBuzTypeEnum)
                    ? usePriceInTravelMoneyCurrentTime - usePriceInTravelMoneyCurrentTime % 10
                    : usePriceInTravelMoneyCurrentTime - usePriceInTravelMoneyCurrentTime % 100) == 0
                    && cacheBean.includeInTotalPrice) {
                priceValue = cacheBean.orderInfoModel.mainOrderAmount.priceValue - cacheBean.invoiceDeliveryFee.priceValue;
            }
        }
        return priceValue;
    }

    final void showPasswordDialog() {
        // Opens a custom dialog whose content comes from getCustomerView for the same tag; back is
        // allowed but tapping outside does not close it.
        CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER,
                "tag_custom_view_password")//
                .setBackable(true)//
                .setSpaceable(false)//
                .creat();
        DialogHelper2.showDialogFragment(getFragmentManager(), dialogModel, this, (CtripBaseActivityV2) getActivity());
    }

    private void onFocusedViewChanged(View focusedView) {
        if (keyboardVisible) {
        }
    }

    private void initPaymentCache() {
        // mViewData must be a PaymentCacheBean, otherwise this cast throws.
        cacheBean = ((PaymentCacheBean) mViewData);
    }

    private void verifyFinger() {
        boolean hasNotShown = false;
        FragmentActivity activity = getActivity();
        FingerIdentifyManager fimanager = FingerIdentifyManager.getInstance(activity);
        // Device support and at least one enrolled fingerprint are both required to mark native
        // fingerprint support.
        if (fimanager.isSupported(activity) &&
                fimanager.hasRegisteredFinger(activity)) {
            cacheBean.isNativeSupportFinger = true;
        } else {
            cacheBean.isNativeSupportFinger = false;
        }

        // If support is missing or identification cannot start, fingerprint pay is cancelled and
        // the password dialog is used instead.
        if (fimanager == null || !cacheBean.isNativeSupportFinger || !fimanager.startIdentify(activity, false,
                new FingerIdentifyListener() {

                    @Override
                    public void onSuccess(int errorCode) {
                        // The handler is built on the thread running this callback; its message
                        // from the async fingerprint-pay step starts risk verification.
                        Handler myhandler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                startRiskVerify(riskCallback);
                            }
                        };
                        FingerPayHelper.startFingerPayAsync(cacheBean, myhandler);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        // The dialog tag leads onSingleBtnClick to cancel fingerprint pay and show
                        // the password dialog.
                        PasswordDialogLauncher.showSingleButtonDialog(GiftCardFragment.this, "",
                                "无法验证指纹，请使用支付密码完成支付",
                                getString(R.string.btn_confirm),
                                false, false, "ERROR_TAG_FINGER_FAILED",
                                null);
                    }

                    @Override
                    public void onWarning(int errorCode) {
                        // A warning skips the dialog and falls back to the password at once.
                        FingerPayHelper.cancelFingerPay(cacheBean);
                        showPasswordDialog();
                    }
                })) {
            if (!hasNotShown) {
                FingerPayHelper.cancelFingerPay(cacheBean);
                showPasswordDialog();
            }
        }
    }

    /**
     * 刷新gift card信息的金额.
     */
    final void refreshTicketViews() {
        // Updates only rows with a positive available amount, matching the rows addTicketItems
        // created.
        for (TravelTicketPaymentModel ticketViewModel : cacheBean.travelTicketList) {
            GiftCardViewHolder holder = null;
            String name = "";
            if (ticketViewModel.availabAmount.priceValue > 0) {// 不再查找金额为0的账户类型
                switch (ticketViewModel.ticketType) {
                    case X:
                        holder = xTicketItem;
                        name = getString(R.string.pay_gift_card_renwoxing);
                        break;
                    case Y:
                        holder = yTicketItem;
                        name = getString(R.string.pay_gift_card_renwoyou);
                        break;
                    case W:
                        holder = wTicketItem;
                        name = getString(R.string.pay_cash);
                        break;
                    case NULL:
                        holder = nullTicketItem;
                        name = getString(R.string.pay_gift_card);
                        break;
                }
                if (holder != null) {
                    String title;
                    String right;
                    String subtitle;
                    // Available cards show the amount to be used on the right and the available
                    // balance below; unavailable ones show an unavailable notice and their whole
                    // balance.
                    if (ticketViewModel.isAvailab) {// 是否可用
                        right = getString(R.string.RMB) + PasswordDialogLauncher.formatPrice(ticketViewModel.usePaymentPrice.priceValue);
                        title = getString(R.string.pay_use) + name;
                        subtitle = getString(R.string.available)//
                                + getString(R.string.RMB)//
                                + PasswordDialogLauncher.formatPrice(ticketViewModel.availabAmount.priceValue);
                    } else {
                        // 对于不可用的卡，显示“当前订单不可用“
                        right = getString(R.string.pay_this_order_unavailable);
                        title = name;
                        subtitle = getString(R.string.trip_all_balance)//
                                + getString(R.string.RMB)//
                                + PasswordDialogLauncher.formatPrice(ticketViewModel.availabAmount.priceValue);
                    }

                    holder.icon.setSelected(ticketViewModel.isSelected);
                    updateTicketItem(holder, ticketViewModel.isAvailab,//
                            ticketViewModel.isSelectable,
                            title, right, subtitle);
                }
            }
        }// end for

        // Three footer states: balances selected but short shows the remaining amount and a "use"
        // button; balances covering the order hide it and show "pay"; nothing selected hides it
        // and shows plain confirm.
        if (useTicket) {
            if (remainingPayAmount > 0) {
                stillNeedPayView.setVisibility(View.VISIBLE);

                int olabTextCapLengthInternal = R.style.text_14_333333;
                int olabTextNumIntegralPartLengthInternal = R.style.text_15_ff9a14;
                int olabTextNumIntegralPartLengthInternalPoint = R.style.text_20_ff9a14;
                int olabTextNumDecimalPartLengthInternal = R.style.text_15_ff9a14;
                PasswordDialogLauncher.setPriceText(getActivity(),
                        stillNeedPayView,
                        getString(R.string.hotel_order_extra),
                        getString(R.string.RMB),
                        remainingPayAmount,
                        olabTextCapLengthInternal,
                        olabTextNumIntegralPartLengthInternal,
                        olabTextNumIntegralPartLengthInternalPoint,
                        olabTextNumDecimalPartLengthInternal);
                // Sets the remaining-amount line to a fixed 23 dp height after its styled text is
                // set.
                stillNeedPayView.setHeight(DensityUtil.dipToPixel(23.0F));

                // 如果款不够就显示使用
                submitView.setText(R.string.confirm_to_use);
            } else {
                // 如果款够就显示支付
                stillNeedPayView.setVisibility(View.GONE);
                submitView.setText(R.string.confirm_to_pay);
            }
        } else {
            stillNeedPayView.setVisibility(View.GONE);
            submitView.setText(R.string.btn_confirm);
        }
        updateTipText(tipView);
    }

    private void sendGetAccountInfo2() {
        // Requests account info with the current cache bean; the reply goes to
        // accountInfoCallback.
        SenderResultModel getAccountTravelToken = CtripPaymentSender
                .getInstance().sendGetAccountInfo(cacheBean, true);
        cancelOtherSession("GIFTCARD_SESSION",
                getAccountTravelToken.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builderAccount2 = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                getAccountTravelToken);
        CtripBussinessExchangeModel modelAccount2 = builderAccount2
                .setJumpFirst(false)//
                .setShowLoading(true)//
                .setCancelable(false)//
                .setShowErrorInfo(true)//
                .create();
        modelAccount2.setCallback(accountInfoCallback);
        BusinessDialogHelper
                .sendService(modelAccount2, this, (CtripBaseActivityV2) getActivity());
    }

    final void submitPayment() {
        // risk control.
        fillRiskInfo(cacheBean, riskSubtypes);
        cacheBean.stillNeedToPay.priceValue = remainingPayAmount;

        // Fully covered with a positive balance: the order is paid here, as a guarantee or a
        // normal payment depending on isGurantee, and paymentCallback handles the result.
        if (totalBalance > 0 && cacheBean.stillNeedToPay.priceValue == 0) { // 已全部付款
            cacheBean.selectPayType = 1;
            cacheBean.orderSubmitPaymentModel = buildSubmitPaymentModel(giftCardAmount, travelMoneyUsed);
            if (cacheBean.isGurantee) {
                sendVerifyPayment(BasicUseTypeEnum.Guarantee, cacheBean.orderSubmitPaymentModel);
            } else {
                sendVerifyPayment(BasicUseTypeEnum.Pay, cacheBean.orderSubmitPaymentModel);
            }
        } else {
            // 用还用不完，都需要跳回父Fragment
            if (getTargetFragment() != null) {
                // 主单使用金额
                cacheBean.orderInfoModel.mainOrderAmount.priceValue = giftCardAmount;

                // 真正使用的券消值
                cacheBean.travelMoneyOfUsedThisTime = travelMoneyUsed;
                // 真正使用钱包的金额值
                cacheBean.walletMoneyOfUsedThisTime = sumWalletMoneyUsed();

                // 券密码值
                cacheBean.travelMoneyOfPassword = password;
                // 通知跳回到上一个Fragment，并带入结果true
                ((OnStateChangeListener) getTargetFragment()).onStateChanged(true);
            }
            dismissSelf();
        }
    }// end method

    /**
     * Counts every available, selected ticket, wallet (W) included.
     */
    private int sumTravelMoneyUsed() {
        int travelMoney = 0;
        for (TravelTicketPaymentModel ticketViewModel : cacheBean.travelTicketList) {
            if (ticketViewModel.isAvailab && ticketViewModel.isSelected) {
                travelMoney += ticketViewModel.usePaymentPrice.priceValue;
            }
        }// end for
        return travelMoney;
    }

    /**
     * Counts only available, selected W tickets, so it is a part of sumTravelMoneyUsed.
     */
    private int sumWalletMoneyUsed() {
        int walletMoney = 0;
        for (TravelTicketPaymentModel ticketViewModel : cacheBean.travelTicketList) {
            if (ticketViewModel.ticketType == TravelTicketTypeEnum.W && ticketViewModel.isAvailab && ticketViewModel.isSelected) {
                walletMoney += ticketViewModel.usePaymentPrice.priceValue;
            }
        }// end for
        return walletMoney;
    }

    final void gotoForgetPassword() {
        // Set before leaving so account info is reloaded when the user comes back with a new
        // password.
        reloadOnResume = true;
        H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
        builder.type = "myctrip";
        builder.modelType = 5;
        builder.myCtripActionType = H5MyCtripURL.eH5MyCtripURLType.H5URLType_FORGET_GIFT_CARD_PASSWORD;
        H5JumpModel jumpModel = builder.creator();
        H5JumpUtil.jumpToH5(getActivity(), jumpModel);
    }

    /**
     * Builds the request body for the direct-payment path from a cloned order with the paid
     * amount. Example: X using 3000 and W using 2000 give travelMoney 5000 and walletMoney 2000,
     * so travel money used is 3000 and both usage flags are true.
     */
    public OrderSubmitPaymentModel buildSubmitPaymentModel(int totalAmount, int travelMoney) {
        OrderSubmitPaymentModel orderSubmitPaymentModel = new OrderSubmitPaymentModel();

        orderSubmitPaymentModel.orderInfoModel = cacheBean.orderInfoModel.clone();
        orderSubmitPaymentModel.businessTypeEnum = cacheBean.mBuzTypeEnum;

        if (orderSubmitPaymentModel.orderInfoModel != null && orderSubmitPaymentModel.orderInfoModel.mainOrderAmount != null) {
            orderSubmitPaymentModel.orderInfoModel.mainOrderAmount.priceValue = totalAmount;
        }

        int walletMoney = sumWalletMoneyUsed();

        //是否使用了卡券
        if (travelMoney - walletMoney > 0) {
            orderSubmitPaymentModel.isUseTravelMoney = true;
        }

        //是否使用了钱包
        if (walletMoney > 0) {
            orderSubmitPaymentModel.isUseWallet = true;
        }

        orderSubmitPaymentModel.isUseCreditCard = false;
        orderSubmitPaymentModel.isUseThirdPay = false;
        orderSubmitPaymentModel.travelMoneyOfUsed.priceValue = travelMoney - walletMoney;
        orderSubmitPaymentModel.travelMoneyOfPassword = password;

        orderSubmitPaymentModel.walletMoneyOfUsed.priceValue = walletMoney;

        // Dispatch model.
        orderSubmitPaymentModel.dispatchModel = cacheBean.dispatchModel.clone();

        //如果不需要发票请求中需要需要带上配送方式枚举为eNotNeedExpenseAccount
        if (dispatchNotNeeded) {
            dispatchNotNeeded = false;
            orderSubmitPaymentModel.dispatchModel.selectDispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
        }

        // coupon info.
        orderSubmitPaymentModel.isUseCoupon = false;
        orderSubmitPaymentModel.uesCouponAmount.priceValue = 0;

        orderSubmitPaymentModel.travelMoneyOfPaymentWayID = cacheBean.travelMoneyOfPaymentWayID;
        //钱包支付方式是否需要风控校验
        if (cacheBean.isNeedCardRisk) {
            orderSubmitPaymentModel.opAdapterBitMap |= 1;
        }
        //实时支付
        if (cacheBean.isRealTimePay) {
            orderSubmitPaymentModel.opAdapterBitMap |= 4;
        }

        //使用指纹支付密码
        if (cacheBean.isUseFingerPay && (orderSubmitPaymentModel.isUseWallet || orderSubmitPaymentModel.isUseTravelMoney)) {
            orderSubmitPaymentModel.opAdapterBitMap |= 0x10;
        }

        return orderSubmitPaymentModel;
    }

    @Override
    public boolean interceptBack() {
        boolean intercepted = false;
        if (originalTicketList != null && cacheBean != null) {
            boolean isAmountChanged = !isSameTicketList(originalTicketList, cacheBean.travelTicketList);
            if (isAmountChanged) {
                // The dialog differs by whether balances are still selected; both tags are handled
                // in the dialog button callbacks.
                if (useTicket) {
                    PasswordDialogLauncher.showDialog(this, "",
                            getString(R.string.pay_input_pay_password_to_confirm_update),
                            getString(R.string.btn_confirm),
                            getString(R.string.discard_change), "DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED",
                            false, false);
                } else {
                    PasswordDialogLauncher.showDialog(this, "",
                            "确认不使用示例钱包的金额?",
                            "不使用",
                            "再想想", "DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED_TO_ZERO",
                            false, false);
                }
                intercepted = true;
            } else {
                cacheBean.travelTicketList = originalTicketList;
                if (initialFingerPay) {
                    FingerPayHelper.startFingerPay(cacheBean);
                } else {
                    FingerPayHelper.cancelFingerPay(cacheBean);
                }
            }
        }
        return intercepted;
    }

    /**
     * Lists match only if they have the same size and equal elements at each index, using
     * TravelTicketPaymentModel.equals.
     */
    private static boolean isSameTicketList(ArrayList<TravelTicketPaymentModel> list0, ArrayList<TravelTicketPaymentModel> list1) {
        boolean isSame = true;
        if (list0.size() == list1.size()) {
            for (int i = 0; i < list0.size(); i++) {
                isSame &= list0.get(i).equals(list1.get(i));
            }
        } else {
            isSame = false;
        }
        return isSame;
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if ("DIALOG_TAG_CHECK_TICKET_FAILED".equals(tag)) { // 点击退出按钮
                // Cancel on the account-info failure dialog closes this fragment.
                FragmentUtil.removeFragment(getFragmentManager(), this);
            } else if ("DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED".equals(tag)) {
                // Discarding changes restores the snapshot and the starting fingerprint setting,
                // then closes the page.
                cacheBean.travelTicketList = originalTicketList;
                // 恢复指纹支付设置
                if (initialFingerPay) {
                    FingerPayHelper.startFingerPay(cacheBean);
                } else {
                    FingerPayHelper.cancelFingerPay(cacheBean);
                }

                if ("DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED".equals(tag)) {
                    dismissSelf();
                }
            } else if ("DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED_TO_ZERO".equals(tag)) {

            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Rapid repeat taps on a dialog button are ignored.
        if (!ClickUtil.isFastDoubleClick()) {
            if (!StringUtil.emptyOrNull(tag)) {
                if ("DIALOG_TAG_NO_DISPATCH".equals(tag)) {
                    // 不需要发票，重新计算金额
                    dispatchNotNeeded = true;
                    refreshAmounts(true);
                    verifyIdentity(cacheBean.isUseFingerPay);
                } else if ("error dialog with call".equals(tag) && getActivity() != null) {
                    //call servicephone 电话
                    ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                } else if ("DIALOG_TAG_NO_INVOICE".equals(tag)) {
                    verifyIdentity(cacheBean.isUseFingerPay);
                } else if ("DIALOG_TAG_NO_REBATE".equals(tag)) {
                    // After the no-rebate dialog, the invoice check still runs; identity
                    // verification starts only if it showed nothing.
                    boolean hasShown = checkDispatchInvoice(cacheBean.dispatchModel);
                    if (!hasShown) {
                        verifyIdentity(cacheBean.isUseFingerPay);
                    }
                } else if ("DIALOG_TAG_CHECK_TICKET_FAILED".equals(tag)) {
                    sendGetAccountInfo2();
                } else if ("DIALOG_TAG_PASSWORD_NOT_YET_SET".equals(tag)) {
                    gotoForgetPassword();
                } else if ("DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED".equals(tag)) {
                } else if ("DIALOG_TAG_USED_TICKET_AMOUNT_CHANGED_TO_ZERO".equals(tag)) {
                    // Confirming that no balance is used clears usage, cancels fingerprint pay,
                    // reports false to the target and closes.
                    cacheBean.travelMoneyOfUsedThisTime = 0;
                    cacheBean.walletMoneyOfUsedThisTime = 0;

                    FingerPayHelper.cancelFingerPay(cacheBean);

                    if (getTargetFragment() != null) {
                        ((OnStateChangeListener) getTargetFragment())
                                .onStateChanged(false);
                    }
                    dismissSelf();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads account info only after a trip to the password page, and only once.
        if (reloadOnResume) {
            reloadOnResume = false;
            sendGetAccountInfo2();
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        if (!StringUtil.emptyOrNull(tag)) {
            if ("ERROR_TAG_REFRESH_GIFT_CARD".equals(tag)) {
                Fragment target = getTargetFragment();
                // Refreshes and closes only when the target is a PayTypeFragment; otherwise the
                // page stays open.
                if (target != null) {
                    // 从GiftCard关闭后都需要刷新mCacheBean的变化
                    if (target instanceof PayTypeFragment) {
                        ((PayTypeFragment) target).refreshTicketInfo();
                        dismissSelf();
                    }

                }
            } else if ("ERROR_TAG_NEED_RISKCTRL".equals(tag)) {
                // Retries risk verification, which leads to submitPayment on success.
                startRiskVerify(riskCallback);
            } else if ("ERROR_TAG_FINGER_FAILED".equals(tag)) {
                FingerPayHelper.cancelFingerPay(cacheBean);
                showPasswordDialog();
            }
        }
    }

}
