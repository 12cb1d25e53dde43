/*
 * Shows an international flight order's details and drives the actions on it: paying or continuing
 * payment, cancelling, refunding, editing delivery, claiming a rebate and opening ticket notices.
 * onCreateView finds the views and takes the order cache bean from the page's view data. Each
 * detail request (loadOrderDetail, reloadOrderDetail, the loading layout's retry, and onResume
 * when flagged) passes that bean to the sender, and on success refreshOrderView rebinds every
 * section from it. Dialogs are told apart by string tags, and the three button callbacks route
 * each tag to a customer-service call, a cancel, a reload or leaving the page. Payment results
 * come back through the PayResultListener methods, which close the payment fragment and reload the
 * order.
 */
package ctrip.android.view.flight.global.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.ActivityFinishHelper;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.fragment.FlightADFragment;
import ctrip.android.view.flight.common.fragment.FlightGiftInfoFragment;
import ctrip.android.view.flight.common.fragment.FlightRecommendedFragment;
import ctrip.android.view.flight.common.util.CheckInBusinessType;
import ctrip.android.view.flight.common.util.CheckInNavigator;
import ctrip.android.view.flight.common.util.TextSpanBuilder;
import ctrip.android.view.flight.global.GlobalFlightTempOrderActivity;
import ctrip.android.view.flight.global.GlobalOrderDetailOperationActivity;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.inland.FlightDispatchInfoEditActivity;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.WeChatHelper;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.business.flight.model.FlightRebookInformationModel;
import ctrip.business.flight.model.FlightTicketInformationModel;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.intFlight.model.FlightInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.FlightIntlInvoiceInformationModel;
import ctrip.business.intFlight.model.PassengerInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.payment.model.BlackPaymentWayEntityModel;
import ctrip.business.payment.model.PayRestrictEntityModel;
import ctrip.business.viewmodel.CraftKindModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.common.sender.FlightCommonSender;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.global.model.IntlFlightAnnouncementsViewModel;
import ctrip.sender.flight.global.model.IntlFlightPurchaseExplainViewModel;
import ctrip.sender.flight.global.model.IntlFlightRemarkViewModel;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;
import ctrip.sender.flight.global.sender.IntlFlightOrderDetailSender;
import ctrip.sender.flight.inland.bean.FlightGiftInfoCacheBean;
import ctrip.sender.flight.inland.sender.FlightOrderDetailSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Builds on FlightADFragment and uses its inherited PageCode, mViewData,
 * mCtripBussinessExchangeModel, cancelOtherSession and goHome. It is passed as the listener to
 * every dialog it opens and acts as the payment result listener, so each button press and pay
 * outcome comes back to the methods at the end of the class.
 */
public class MyGlobalOrderDetailFragment extends FlightADFragment
        implements View.OnClickListener, DialogButtonListener, DialogButtonListener3, DialogActionListener, PayResultListener {
    private TextView couponLabelView;
    private TextView couponDescView;
    private TextView couponCodeView;
    private Button payImmediatelyButton;
    private LinearLayout announcementsLayout;
    private ImageView announcementsArrow;
    private LinearLayout announcementsContent;
    private CtripTextView getCoinView;
    private View coinLayout;
    private TextView coinAmountView;
    private TextView deliveryTypeView;
    private TextView deliveryStatusView;
    private TextView modifyPaidTipView;
    private TextView firstOrderTipsView;
    private TextView confirmationRemarkView;
    /**
     * Set by cancelOrder. It is true for a type 0 cancel, which comes from the cancelOrder2
     * negative button or the DIALOG_TAG_CANCEL_ORDER positive button, and false for type 1 from
     * the cancel button. Nothing in this class reads it.
     */
    boolean cancelByPrompt;
    LinearLayout selfPickTimeLayout;
    TextView selfPickTimeView;
    /**
     * Replaced by a new instance in startPayment and in the CONTINUE_PAY branch of startRepay,
     * then handed to the payment sender. It carries the request id, the allowed and blocked pay
     * types, the order text, the amount and the currency.
     */
    PaymentCacheBean paymentCacheBean;
    private View contactCtripView;
    Button cancelOrderButton;
    private TextView orderStatusView;
    private TextView payTimeView;
    private View rootView;
    private View refundView;
    private View changeView;
    private TextView webCheckInView;
    private LayoutInflater inflater;
    /**
     * The order being shown, taken from mViewData in onCreateView. Each detail request passes it
     * to the sender, and once a request succeeds, refreshOrderView, the bind methods and the click
     * handlers all read it. It must be set before any of them run.
     */
    IntlFlightOrderDetailCacheBean orderCacheBean;
    private LinearLayout flightListLayout;
    private CtripLoadingLayout loadingLayout;
    private Button repayButton;
    private LinearLayout activityLayout;
    private TextView activityTitleView;
    private TextView activityPriceView;
    private LinearLayout giftInfoLayout;
    private TextView giftInfoView;
    private RelativeLayout couponLayout;

    /**
     * Makes bindAnnouncements inflate and add the notice rows only on the first expansion; later
     * calls only toggle visibility. Nothing in this class resets it.
     */
    private boolean announcementsFilled = false;
    /**
     * Set through setNeedRefresh. onResume clears it and reloads the order once.
     */
    private boolean needRefresh = false;
    /**
     * Set by refreshOrderView when the pay type is MODIFY_PAY, and nothing in this class sets it
     * back to false. It decides whether handlePayFailure shows its dialog and whether a payment
     * success sets modifyPaySucceeded.
     */
    private boolean isModifyPay = false;
    /**
     * Set by a payment success callback while isModifyPay holds. The reload that follows then
     * shows the modified-and-paid tip in refreshOrderView.
     */
    private boolean modifyPaySucceeded = false;
    /**
     * Tag of the confirmation remark dialog. getCustomerView matches it to return the view built
     * by showRemarkDialog, and a tap on that view removes the fragment with the same tag.
     */
    private final String confirmationDialogTag = "tag_confirmation_remarik";
    /**
     * One callback serves every exchange started here that passes it. MyGlobalOrderDetailFragment$1
     * routes each result by its sender name; callback keeps the load-detail and cancel-order
     * handling in the older form.
     */
    private ActionCallback actionCallback = new MyGlobalOrderDetailFragment$1(this) {

        // Routes on a substring of actionCode. A failed detail load first removes any payment
        // fragment, then shows a non-cancelable dialog tagged TAG_GLOBALORDERDETAIL_ERROR1, whose
        // buttons either go home or close the page. A failed cancel shows a cancelable dialog with
        // an empty tag, so all three button callbacks return at once and nothing else follows.
        public void callback(boolean isSuccess, ResponseModel result, String actionCode) {
            final IntlFlightOrderDetailSender sender = IntlFlightOrderDetailSender.getInstance();
            if (actionCode.contains("sendGetIntlFlightOrderDetail")) {// 加载订单详情
                if (isSuccess) {
                    refreshOrderView();
                } else if (getActivity() != null) {
                    // The payment fragment may still be on top when a reload after payment fails;
                    // it is removed so the error dialog is not shown behind it.
                    FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
                    showSingleDialog("", result.getErrorInfo(), "确认", false, false, "TAG_GLOBALORDERDETAIL_ERROR1");
                }
            } else if (actionCode.contains("sendGetIntlFlightOrderCancel")) {// 取消订单
                if (isSuccess) {
                    handleCancelResult();
                } else {
                    showSingleDialog("", result.getErrorInfo(), "确认", true, true, "");
                }
            }
        }
    };
    private LoadingCallback loadingCallback = new MyGlobalOrderDetailFragment$2(this) {

        // A retry from the loading layout sends the detail request again, but only while the
        // fragment is attached, because reloadOrderDetail casts getActivity() for the exchange.
        public void retry() {
            if (getActivity() != null) {
                reloadOrderDetail();
            }
        }

    };
    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {

        @Override
        public void onTitleClick(View view) {
            // Title bar clicks go through the same onClick switch, so the back, home and phone ids
            // share its double-tap guard with the page's own buttons.
            MyGlobalOrderDetailFragment.this.onClick(view);
        }
    };

    /**
     * Shows only the first coupon, and only when its deductionType is below 2. Type 1 is
     * multiplied by the passenger count: an amount displayed as 50 with two passengers gives '
     * ￥50x2人', and a zero amount gives '  x2人'. Any other type below 2 shows the amount alone, or
     * just two spaces when it is zero.
     */
    private void showCouponInfo() {
        // Hidden first, so after a refresh the row stays hidden for an order with no coupon or an
        // unsupported deduction type.
        couponLayout.setVisibility(View.GONE);
        // couponInfoList is used without a null check, so the bean must always carry a list, even
        // an empty one.
        ArrayList<FlightOrderCouponInformationModel> coupons = orderCacheBean.couponInfoList;
        FlightOrderCouponInformationModel couponInforModel = null;
        if (coupons.size() > 0) {
            couponInforModel = coupons.get(0);
        }
        if (couponInforModel == null || couponInforModel.deductionType >= 2) {
            return;
        }

        String discountAmount = "";
        if (couponInforModel.deductionType == 1) {// 抵扣人数
            if (couponInforModel.couponAmount.priceValue == 0) {
                discountAmount = "  x" + orderCacheBean.passengerInOrderDetailList.size() + "人";
            } else {
                discountAmount = "  ￥" + couponInforModel.couponAmount.getPriceValueForDisplay() + "x" + orderCacheBean.passengerInOrderDetailList.size()
                        + "人";
            }
        } else {// 抵扣金额
            if (couponInforModel.couponAmount.priceValue == 0) {
                discountAmount = "  ";
            } else {
                discountAmount = "  ￥" + couponInforModel.couponAmount.getPriceValueForDisplay();
            }
        }

        couponLayout.setVisibility(View.VISIBLE);
        couponLabelView.setText("优惠券");
        couponDescView.setText(couponInforModel.couponName + discountAmount);
        couponCodeView.setText("(券码:" + couponInforModel.couponCode + ")");
    }

    private void loadDeliveryStatus() {
        // When isNeedDeliveryStatus is set, a silent request goes out through the shared callback,
        // with no cover, progress or error dialog. Otherwise both delivery rows are hidden. No
        // request is sent if the sender returns null or the fragment is detached.
        if (orderCacheBean.isNeedDeliveryStatus) {// 需要获取发货报销状态，重新获取并且显示获取结果
            final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
            SenderResultModel sender = s.senderFlightOrderDeliveryStatus(orderCacheBean, orderCacheBean.intOrderId);
            if (sender != null) {
                // Uses the same session key as the detail, cancel and refund requests, passing
                // this request's token with it.
                cancelOtherSession("SESSION_MYGLOBALORDERDETAILFRAGMENT", sender.getToken());
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
                // The request is not cancelable and shows neither progress nor errors, so a failed
                // status lookup leaves the page as it was bound.
                builder.setCancelable(false).setShowCover(false).setCoverBackable(false).setShowProcess(false).setShowErrorInfo(false)
                        .setActionCallback(actionCallback);
                if (getActivity() != null) {
                    BusinessDialogHelper.startExchange(builder.build(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
                }
            }
        } else {// 展示获取发货报销状态前状态
            ((View) deliveryTypeView.getParent()).setVisibility(View.GONE);
            ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * 初始化支付页面参数
     *
     * @return Bundle
     */
    final Bundle buildPaymentBundle() {
        // Logs the order id under this page's PageCode before building the bundle. The order id
        // goes in both as title text and as a long, with the amount from the pay view model's
        // priceValue and the fixed currency RMB.
        Bundle bundle = new Bundle();
        HashMap<String, Object> customsMap = new HashMap<String, Object>();
        CtripActionLogUtil.logOrder(orderCacheBean.intOrderId + "", PageCode, customsMap);
        bundle.putString("PAY_TO_TITLE", getOrderIdText());
        bundle.putInt("BUSINESS_TYPE", 152);
        bundle.putLong("ORDER_ID", orderCacheBean.intOrderId);
        bundle.putString("MAIN_CURRENCY", "RMB");
        bundle.putInt("MAIN_ORDER_AMOUNT", orderCacheBean.paymentViewModel.payAmount.priceValue);
        bundle.putInt("PAGE_TYPE_BUSINESS", 2);
        return bundle;
    }

    /**
     * Carries the same business type and order id as buildPaymentBundle but a different page type,
     * and has no amount or currency.
     */
    final Bundle buildBusinessBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("BUSINESS_TYPE", 152);
        bundle.putLong("ORDER_ID", orderCacheBean.intOrderId);
        bundle.putInt("PAGE_TYPE_BUSINESS", 1);
        return bundle;
    }

    /**
     * The order id as plain decimal text, used as the payment title and as the payment order
     * description.
     */
    private String getOrderIdText() {
        return orderCacheBean.intOrderId + "";
    }

    /**
     * Builds one segment header. It shows the date of the segment's first flight and the route
     * from its first departure city to its last arrival city, cut to 10 characters. The segment's
     * flightList must hold at least one flight.
     */
    private View createSegmentHeaderView(int i, FlightInfoInOrderDetailModel m) {
        View view = inflater.inflate(R.layout.gl_flight_segment_header_detail, null);
        ImageView iconImageView = (ImageView) view.findViewById(R.id.gl_list_left_image);
        TextView iconTextView = (TextView) view.findViewById(R.id.gl_list_left_image_word);
        TextView hearddateTextView = (TextView) view.findViewById(R.id.gl_header_date);
        TextView cityTextView = (TextView) view.findViewById(R.id.gl_list_header_city);
        hearddateTextView.setText(DateUtil.formatDate(m.flightList.get(0).departDate));
        cityTextView.setText(StringUtil.truncate(
                m.flightList.get(0).dCityName + "-" + m.flightList.get(m.flightList.size() - 1).aCityName,
                10, ""));
        // Multi-trip shows the vertical label from getSegmentLabel, and round trip shows 去 for
        // index 0 and 返 for every later index. One-way and any other trip type hide both the icon
        // image and the label.
        if (TripTypeEnum.MT == orderCacheBean.tripType) {
            iconTextView.setVisibility(View.VISIBLE);
            iconImageView.setVisibility(View.GONE);
            iconTextView.setText(getSegmentLabel(i));
        } else if (TripTypeEnum.RT == orderCacheBean.tripType) {
            iconTextView.setVisibility(View.VISIBLE);
            if (i == 0) {
                iconTextView.setText("去");
            } else {
                iconTextView.setText("返");
            }
            iconImageView.setVisibility(View.GONE);
        } else {
            iconTextView.setVisibility(View.GONE);
            iconImageView.setVisibility(View.GONE);
        }

        return view;

    }

    /**
     * Inflates one flight leg row: airline and number, cabin, aircraft, operating carrier,
     * departure and arrival date, time and airport, duration, an optional note, a tappable
     * confirmation number and any rebooked flights.
     */
    private View createFlightItemView(FlightInOrderDetailModel m) {
        View view = inflater.inflate(R.layout.gl_flight_segment_list, null);
        TextView flightTextView = (TextView) view.findViewById(R.id.gl_list_info_d);
        TextView flightClassTextView = (TextView) view.findViewById(R.id.gl_ticket_class);
        TextView aircraftTextView = (TextView) view.findViewById(R.id.gl_list_info_flight);
        TextView carrierTextView = (TextView) view.findViewById(R.id.gl_list_info_carrier);
        // Removes '国际' from the airline name, cuts the result to 6 characters, then appends the
        // flight number.
        flightTextView.setText(StringUtil.truncate(m.airLineName.replace("国际", ""), 6) + m.flightNo);
        // classGrade is turned into text, and getCabinName gets an empty cabinName. The cabin text
        // therefore always comes from the class grade letter, and an unknown grade gives an empty
        // string.
        flightClassTextView.setText(getCabinName(m.classGrade + "", ""));
        // A null aircraft model hides the row. Otherwise each blank field is filled with '(未获取到)'
        // on the returned model object itself, before the kind name and type are shown.
        CraftKindModel craftKindModel = FlightDBUtils.getCraftKindModel(m.craftType);
        if (craftKindModel != null) {
            aircraftTextView.setVisibility(View.VISIBLE);
            if (StringUtil.emptyOrNull(craftKindModel.getMinSeats()))
                craftKindModel.setMinSeats("(未获取到)");
            if (StringUtil.emptyOrNull(craftKindModel.getMaxSeats()))
                craftKindModel.setMaxSeats("(未获取到)");
            if (StringUtil.emptyOrNull(craftKindModel.getCraftType()))
                craftKindModel.setCraftType("(未获取到)");
            if (StringUtil.emptyOrNull(craftKindModel.getCraftName()))
                craftKindModel.setCraftName("(未获取到)");
            if (StringUtil.emptyOrNull(craftKindModel.getWidthLevel()))
                craftKindModel.setWidthLevel("(未获取到)");
            aircraftTextView.setText(craftKindModel.getCraftKindName() + " " + craftKindModel.getCraftType());
        } else {
            aircraftTextView.setVisibility(View.GONE);
        }

        // The row appears when carrier is non-empty, but its text uses carrierFlightNo.
        if (!StringUtil.emptyOrNull(m.carrier)) {
            carrierTextView.setText("(实际承运" + m.carrierFlightNo + ")");
            carrierTextView.setVisibility(View.VISIBLE);
        } else {
            carrierTextView.setVisibility(View.GONE);
        }

        TextView departdateTextView = (TextView) view.findViewById(R.id.gl_header_date);
        TextView departtimeTextView = (TextView) view.findViewById(R.id.gl_list_info_s1_time);
        TextView departcityTextView = (TextView) view.findViewById(R.id.gl_list_info_s1_city);
        TextView arrivedateTextView = (TextView) view.findViewById(R.id.gl_list_info_e1_date);
        TextView arrivetimeTextView = (TextView) view.findViewById(R.id.gl_list_info_e1_time);
        TextView arrivecityTextView = (TextView) view.findViewById(R.id.gl_list_info_e1_city);
        TextView costtimeTextView = (TextView) view.findViewById(R.id.gl_list_info_time);
        TextView dcrepeatWComment = (TextView) view.findViewById(R.id.popTitle);

        // Set first from formatDateText, then overwritten below with hours and minutes when
        // departDate has at least 12 characters.
        departtimeTextView.setText(formatDateText(m.departDate));
        // The date text is characters 5 to 9 of the format-7 string. It is set only when that
        // string has at least 10 characters; otherwise the layout's own text stays.
        String testdate = DateUtil.formatCalendar(DateUtil.toCalendar(m.departDate), 7);
        if (!StringUtil.emptyOrNull(testdate) && testdate.length() >= 10) {
            departdateTextView.setText(testdate.substring(5, 10));
        }
        // Characters 8–9 become the hour and 10–11 the minute, so a value whose characters 8 to 11
        // are 0930 shows 09:30.
        if (m.departDate != null && m.departDate.length() >= 12) {
            departtimeTextView
                    .setText(m.departDate.substring(8, 10) + ":" + m.departDate.substring(10, 12));
        }

        // The arrival side repeats the departure steps: the date text only from a string of at
        // least 10 characters, and the time only from an arrival value of at least 12.
        testdate = DateUtil.formatCalendar(DateUtil.toCalendar(m.arrivalDate), 7);
        if (!StringUtil.emptyOrNull(testdate) && testdate.length() >= 10) {
            arrivedateTextView.setText(testdate.substring(5, 10));
        }
        if (m.arrivalDate != null && m.arrivalDate.length() >= 12) {
            arrivetimeTextView.setText(
                    m.arrivalDate.substring(8, 10) + ":" + m.arrivalDate.substring(10, 12));
        }
        // Each airport shows its local name, with the English name below it in a smaller style
        // when one exists.
        departcityTextView.setText(buildSpannedText(m.dPortName, m.dpotNameEn));
        arrivecityTextView.setText(buildSpannedText(m.aPortName, m.aportNameEn));

        // A null or empty duration is shown as it is; any other value gets the '约' prefix.
        String tempjoureyTime = FlightCommUtil.convertMinutesToTimeStr(m.journeyTime);
        costtimeTextView.setText(tempjoureyTime != null && tempjoureyTime.length() > 0 ? "约" + tempjoureyTime : tempjoureyTime);

        // Hidden and cleared first. When flag has bit value 1 set, the note is shown with the
        // extension text up to its first '|'.
        dcrepeatWComment.setVisibility(View.GONE);
        dcrepeatWComment.setText("");
        if ((m.flag & 1) == 1) {
            dcrepeatWComment.setVisibility(View.VISIBLE);
            setTextIfPresent(dcrepeatWComment, m.extension);
        }
        // 有预订凭证时显示预订凭证
        if (!StringUtil.emptyOrNull(m.confirmationInfoModel.remarik)) {
            // remarik is split on '|'. The first part, plus ':' and the confirmation number,
            // becomes the label, and the last part is what the tap dialog shows. For 'A|B' the
            // label is 'A:' followed by the number and the dialog shows 'B'. With no '|', both use
            // the whole string.
            String remarik = m.confirmationInfoModel.remarik;
            String[] s = remarik.split("\\|");
            remarik = s[0] + ":" + m.confirmationInfoModel.confirmationNumber;
            final TextView tvConfirmation = (TextView) view.findViewById(R.id.tv_confirmation_number);
            tvConfirmation.setVisibility(View.VISIBLE);
            tvConfirmation.setText(remarik);
            // The icon is given 16 dp square bounds because setCompoundDrawables draws a drawable
            // at the bounds already set on it.
            Drawable dr = getResources().getDrawable(R.drawable.flt_detail_confirmation_remark_btn);
            dr.setBounds(0, 0, DensityUtil.dipToPixel(16.0F), DensityUtil.dipToPixel(16.0F));
            tvConfirmation.setCompoundDrawables(null, null, dr, null);
            // Captured as final so the click listener can pass it to showRemarkDialog each time
            // the number is tapped.
            final String result = s[s.length - 1];
            tvConfirmation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showRemarkDialog(result);
                }
            });
        }
        // Rebooked flights appear only when flag has bit value 4 set and rebookInfoList is
        // non-empty. The container is cleared before rows are added, so the inflated layout's own
        // children never mix with them.
        boolean canChangeFlight = (m.flag & 4) == 4;
        ArrayList<FlightRebookInformationModel> rebookInfoList = m.rebookInfoList;
        if (canChangeFlight && rebookInfoList != null && rebookInfoList.size() > 0) {
            LinearLayout changTicketContainer = (LinearLayout) view.findViewById(R.id.ll_flight_changeticket_layout);
            changTicketContainer.setVisibility(View.VISIBLE);
            TextView title = (TextView) changTicketContainer.findViewById(R.id.changeticket_title);
            if (!StringUtil.emptyOrNull(m.rebookRemark)) {
                title.setText(m.rebookRemark);
                title.setVisibility(View.VISIBLE);
            } else {
                title.setVisibility(View.GONE);
            }

            LinearLayout rebookContainer = (LinearLayout) changTicketContainer
                    .findViewById(R.id.changeticket_flight_container);
            rebookContainer.removeAllViews();
            // 更新航班信息
            for (int j = 0; j < rebookInfoList.size(); j++) {
                addRebookItem(rebookContainer, rebookInfoList.get(j));
            }
        }

        return view;
    }

    /**
     * Hides the TextView for null or empty text, otherwise shows it and sets the text. It returns
     * the view, and refreshOrderView calls it with "" to hide the pay tip before deciding whether
     * to show it.
     */
    private TextView setTextOrHide(View view, int id, String text) {
        TextView v = (TextView) view.findViewById(id);
        if (StringUtil.emptyOrNull(text)) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
            v.setText(text);
        }
        return v;
    }

    /**
     * Standard fragment factory; the bundle becomes the fragment's arguments so the framework can
     * recreate it.
     */
    public static MyGlobalOrderDetailFragment newInstance(Bundle bundle) {
        MyGlobalOrderDetailFragment fragment = new MyGlobalOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a new notice model on each call from the segment list and the policy. It holds
     * per-segment change, refund, endorsement and no-show conditions, purchase notes, visa limits
     * and remarks. It returns null when either input is null, and bindAnnouncements then does
     * nothing. Section titles are set only when some entry has both a title and a description, and
     * bindAnnouncements shows a section only when its title is set.
     */
    private IntlFlightAnnouncementsViewModel getFlightAnnouncementsModel(
            ArrayList<FlightInfoInOrderDetailModel> mFlightList, PolicyInfoInOrderDetailModel policyModel) {
        IntlFlightAnnouncementsViewModel announcementsModel = null;
        if (mFlightList == null || policyModel == null) {
            return announcementsModel;
        }

        announcementsModel = new IntlFlightAnnouncementsViewModel();
        {
            int flightSize = mFlightList.size();
            boolean isRemarkEmpty = true;
            // 将数据加载到对应的数据模型
            announcementsModel.flightRemarkModelList = new ArrayList<>();
            // One remark model is added for each non-null segment, even when all its parts end up
            // empty. A null segment adds nothing, so list positions can differ from segment
            // indexes.
            for (int i = 0; i < flightSize; i++) {
                FlightInfoInOrderDetailModel model = mFlightList.get(i);
                if (model == null) {
                    continue;
                }
                // 退改签
                IntlFlightRemarkViewModel remarkModel = new IntlFlightRemarkViewModel();
                remarkModel.changeDescModel = new BasicDescriptionViewModel();
                String changeNoRerInfo = "";
                String changeRerNodeInfo = "";
                // Picks the change-condition title and fields by trip type. Multi-trip numbers
                // each segment and uses the outbound fields for all of them; one-way uses the
                // outbound fields. Round trip uses the outbound fields for index 0 and the
                // b-prefixed fields for index 1. Any other index or trip type leaves the title
                // empty, so that part is hidden later.
                if (TripTypeEnum.MT == orderCacheBean.tripType) {
                    remarkModel.changeDescModel.title = "第" + toChineseNumber(i) + "程更改条件：";
                    changeNoRerInfo = policyModel.nonRer;
                    changeRerNodeInfo = policyModel.rerNote;
                } else if (TripTypeEnum.OW == orderCacheBean.tripType) {
                    remarkModel.changeDescModel.title = "更改条件：";
                    changeNoRerInfo = policyModel.nonRer;
                    changeRerNodeInfo = policyModel.rerNote;
                } else if (TripTypeEnum.RT == orderCacheBean.tripType) {
                    if (i == 0) {
                        remarkModel.changeDescModel.title = "去程更改条件：";
                        changeNoRerInfo = policyModel.nonRer;
                        changeRerNodeInfo = policyModel.rerNote;
                    } else if (i == 1) {
                        remarkModel.changeDescModel.title = "返程更改条件：";
                        changeNoRerInfo = policyModel.bNonRer;
                        changeRerNodeInfo = policyModel.bRerNote;
                    }
                }
                // A free-text note takes precedence over the code. The codes T, F and H, in any
                // case, map to cannot change, can change and conditional change; any other code
                // leaves the description empty.
                if (!StringUtil.emptyOrNull(changeRerNodeInfo)) {
                    remarkModel.changeDescModel.description = changeRerNodeInfo;
                } else if (!StringUtil.emptyOrNull(changeNoRerInfo)) {
                    if ("T".equalsIgnoreCase(changeNoRerInfo)) {
                        remarkModel.changeDescModel.description = "不得更改";
                    } else if ("F".equalsIgnoreCase(changeNoRerInfo)) {
                        remarkModel.changeDescModel.description = "可以更改";
                    } else if ("H".equalsIgnoreCase(changeNoRerInfo)) {
                        remarkModel.changeDescModel.description = "有条件更改";
                    }
                }

                // A part counts only when both title and description are non-empty. isRemarkEmpty
                // is declared outside the segment loop, so it stays false once any segment sets
                // it.
                if (StringUtil.emptyOrNull(remarkModel.changeDescModel.title)
                        || StringUtil.emptyOrNull(remarkModel.changeDescModel.description)) {
                } else {
                    isRemarkEmpty = false;
                }

                // 退票
                remarkModel.refundDescModel = new BasicDescriptionViewModel();
                String refundNoRerInfo = "";
                String refundRerNodeInfo = "";
                // For multi-trip and round trip, the first segment uses the unused-ticket refund
                // fields and every later segment uses the b-prefixed partly-used fields. One-way
                // always uses the unused-ticket fields.
                if (TripTypeEnum.MT == orderCacheBean.tripType) {
                    if (i == 0) {
                        remarkModel.refundDescModel.title = "未使用退票条件：";
                        refundNoRerInfo = policyModel.nonRef;
                        refundRerNodeInfo = policyModel.refNote;
                    } else {
                        remarkModel.refundDescModel.title = "部分使用退票条件：";
                        refundNoRerInfo = policyModel.bNonRef;
                        refundRerNodeInfo = policyModel.bRefNote;
                    }
                } else if (TripTypeEnum.OW == orderCacheBean.tripType) {
                    remarkModel.refundDescModel.title = "未使用退票条件：";
                    refundNoRerInfo = policyModel.nonRef;
                    refundRerNodeInfo = policyModel.refNote;
                } else if (TripTypeEnum.RT == orderCacheBean.tripType) {
                    if (i == 0) {
                        remarkModel.refundDescModel.title = "未使用退票条件：";
                        refundNoRerInfo = policyModel.nonRef;
                        refundRerNodeInfo = policyModel.refNote;
                    } else {
                        remarkModel.refundDescModel.title = "部分使用后退票条件：";
                        refundNoRerInfo = policyModel.bNonRef;
                        refundRerNodeInfo = policyModel.bRefNote;
                    }
                }
                // Same precedence as for changes: the refund note wins, otherwise the T, F or H
                // code maps to its fixed text, and any other code leaves the part hidden.
                if (!StringUtil.emptyOrNull(refundRerNodeInfo)) {
                    remarkModel.refundDescModel.description = refundRerNodeInfo;
                } else if (!StringUtil.emptyOrNull(refundNoRerInfo)) {
                    if ("T".equalsIgnoreCase(refundNoRerInfo)) {
                        remarkModel.refundDescModel.description = "不得退票";
                    } else if ("F".equalsIgnoreCase(refundNoRerInfo)) {
                        remarkModel.refundDescModel.description = "可以退票";
                    } else if ("H".equalsIgnoreCase(refundNoRerInfo)) {
                        remarkModel.refundDescModel.description = "有条件退票";
                    }
                }

                if (StringUtil.emptyOrNull(remarkModel.refundDescModel.title)
                        || StringUtil.emptyOrNull(remarkModel.refundDescModel.description)) {
                } else {
                    isRemarkEmpty = false;
                }

                // 签转
                remarkModel.signDescModel = new BasicDescriptionViewModel();
                String signNoRerInfo = "";
                // Endorsement has no free-text note, so only the T, F or H code gives a
                // description. Round trip uses bNonEnd for every segment after the first.
                if (TripTypeEnum.MT == orderCacheBean.tripType) {
                    remarkModel.signDescModel.title = "第" + toChineseNumber(i) + "程签转条件：";
                    signNoRerInfo = policyModel.nonEnd;
                } else if (TripTypeEnum.OW == orderCacheBean.tripType) {
                    remarkModel.signDescModel.title = "签转条件：";
                    signNoRerInfo = policyModel.nonEnd;
                } else if (TripTypeEnum.RT == orderCacheBean.tripType) {
                    if (i == 0) {
                        remarkModel.signDescModel.title = "去程签转条件：";
                        signNoRerInfo = policyModel.nonEnd;
                    } else {
                        remarkModel.signDescModel.title = "返程签转条件：";
                        signNoRerInfo = policyModel.bNonEnd;
                    }
                }
                if (!StringUtil.emptyOrNull(signNoRerInfo)) {
                    if ("T".equalsIgnoreCase(signNoRerInfo)) {
                        remarkModel.signDescModel.description = "不得签转";
                    } else if ("F".equalsIgnoreCase(signNoRerInfo)) {
                        remarkModel.signDescModel.description = "可以签转";
                    } else if ("H".equalsIgnoreCase(signNoRerInfo)) {
                        remarkModel.signDescModel.description = "有条件签转";
                    }
                }

                if (StringUtil.emptyOrNull(remarkModel.signDescModel.title)
                        || StringUtil.emptyOrNull(remarkModel.signDescModel.description)) {
                } else {
                    isRemarkEmpty = false;
                }
                // noshow
                remarkModel.noShowDescModel = new BasicDescriptionViewModel();
                // No-show takes endNote as it is, with the same text for every segment; a null or
                // empty note hides the part.
                String noShowEndNodeInfo = "";
                remarkModel.noShowDescModel.title = "NoShow条件：";
                noShowEndNodeInfo = policyModel.endNote;

                remarkModel.noShowDescModel.description = noShowEndNodeInfo;

                if (StringUtil.emptyOrNull(remarkModel.noShowDescModel.title)
                        || StringUtil.emptyOrNull(remarkModel.noShowDescModel.description)) {
                } else {
                    isRemarkEmpty = false;
                }
                announcementsModel.flightRemarkModelList.add(remarkModel);

                // Checked after each segment. Once any part in any segment is complete,
                // remarkTitle is '退改签', and bindAnnouncements shows the remark section.
                if (isRemarkEmpty) {
                } else {
                    announcementsModel.remarkTitle = "退改签";
                }
            }

            // 购票说明
            int explainStatus = 0;
            // explainStatus only records that a purchase note was added; its final value, 1, 2 or
            // 3, depends on which check ran last. Any nonzero value sets the purchase explanation
            // title.
            announcementsModel.flightPurchaseExplainModel = new IntlFlightPurchaseExplainViewModel();
            FlightInfoInOrderDetailModel baggageModel = null;
            FlightInOrderDetailModel baggageOneModel = null;
            String baggageInfo = "";
            // Baggage text comes only from the first leg of the first segment, with nulls checked
            // at each step.
            if (flightSize > 0) {
                baggageModel = mFlightList.get(0);
                if (baggageModel != null) {
                    ArrayList<FlightInOrderDetailModel> flightList = baggageModel.flightList;
                    if (flightList != null && flightList.size() > 0) {
                        baggageOneModel = flightList.get(0);
                        if (baggageOneModel != null) {
                            baggageInfo = baggageOneModel.baggage;
                        }
                    }
                }
            }
            // 行李规定
            if (StringUtil.emptyOrNull(baggageInfo)) {
            } else {
                explainStatus = 1;
                announcementsModel.flightPurchaseExplainModel.baggageDescModel = new BasicDescriptionViewModel();
                announcementsModel.flightPurchaseExplainModel.baggageDescModel.title = "行李规定：";
                announcementsModel.flightPurchaseExplainModel.baggageDescModel.description = baggageInfo;
            }
            // 机票停留天数和有效期
            if (StringUtil.emptyOrNull(policyModel.stayDeadLine)) {

            } else {
                // The stay and validity text comes straight from stayDeadLine and is shown only
                // when it is non-empty.
                explainStatus = 2;
                announcementsModel.flightPurchaseExplainModel.standingAndValidityDescModel = new BasicDescriptionViewModel();
                announcementsModel.flightPurchaseExplainModel.standingAndValidityDescModel.title = "机票停留天数和有效期：";
                announcementsModel.flightPurchaseExplainModel.standingAndValidityDescModel.description = policyModel.stayDeadLine;
            }
            // 不同机场
            if (flightSize > 0) {
                // Only the first segment is checked for different airports. For each pair of
                // adjacent legs, a case-insensitive mismatch between the earlier leg's arrival
                // port and the next leg's departure port adds the fixed warning. A segment with
                // one leg, or a blank port code, adds nothing.
                FlightInfoInOrderDetailModel dipferentModel = mFlightList.get(0);
                if (dipferentModel != null) {
                    ArrayList<FlightInOrderDetailModel> flightList = dipferentModel.flightList;
                    if (flightList != null && flightList.size() > 1) {
                        FlightInOrderDetailModel preFlightI = null;
                        FlightInOrderDetailModel curFlightI = null;
                        String preStr = "";
                        String curStr = "";
                        int size = flightList.size();

                        for (int i = 1; i < size; i++) {
                            preFlightI = flightList.get(i - 1);
                            curFlightI = flightList.get(i);
                            if (preFlightI != null && curFlightI != null) {
                                preStr = preFlightI.aport;
                                curStr = curFlightI.dport;
                                if ((StringUtil.emptyOrNull(preStr) || StringUtil.emptyOrNull(curStr))) {

                                } else {

                                    if (!preStr.equalsIgnoreCase(curStr)) {
                                        explainStatus = 3;
                                        announcementsModel.flightPurchaseExplainModel.diffAirportDescModel = new BasicDescriptionViewModel();
                                        announcementsModel.flightPurchaseExplainModel.diffAirportDescModel.title = "不同机场：";
                                        announcementsModel.flightPurchaseExplainModel.diffAirportDescModel.description = "请注意：此行程需要在不同机场转机，请合理安排您的时间和行程";

                                    }

                                }
                            }
                        }

                    }
                }
            }

            if (explainStatus == 0) {

            } else {
                announcementsModel.purchaseExplainTitle = "购票说明";
            }

            // 签证限制
            StringBuilder sb = new StringBuilder();
            // Visa limits gather flightTransit and overTWTransit from every segment into two
            // texts, skipping a value equal to the one added just before it. 'X','X','Y' gives
            // 'X\nY', while 'X','Y','X' gives 'X\nY\nX'.
            StringBuilder combineSb = new StringBuilder();
            String signPre = "";

            String combinePre = "";
            FlightInfoInOrderDetailModel model;
            if (flightSize > 0) {
                for (int i = 0; i < flightSize; i++) {
                    model = mFlightList.get(i);
                    if (model != null) {
                        if (!StringUtil.emptyOrNull(model.flightTransit)) {
                            // 转机签证
                            if (StringUtil.emptyOrNull(signPre)) {
                                signPre = model.flightTransit;
                                sb.append(signPre);
                            } else {
                                if (signPre.equals(model.flightTransit)) {
                                } else {
                                    signPre = model.flightTransit;
                                    sb.append("\n");
                                    sb.append(signPre);
                                }
                            }

                        }

                        if (!StringUtil.emptyOrNull(model.overTWTransit)) {
                            if (StringUtil.emptyOrNull(combinePre)) {
                                combinePre = model.overTWTransit;
                                combineSb.append(combinePre);
                            } else {
                                if (combinePre.equals(model.overTWTransit)) {
                                } else {
                                    combinePre = model.overTWTransit;
                                    combineSb.append("\n");
                                    combineSb.append(combinePre);
                                }
                            }

                        }
                    }
                }
            }
            String signTransit = sb.toString();
            String combineTransit = combineSb.toString();
            // With only one of the two texts non-empty, that text is used; with both, they are
            // joined by a newline. With neither, flightSignLimitsModel stays null and
            // bindAnnouncements hides the row.
            if (StringUtil.emptyOrNull(signTransit) && StringUtil.emptyOrNull(combineTransit)) {

            } else {
                announcementsModel.flightSignLimitsModel = new BasicDescriptionViewModel();
                if (!StringUtil.emptyOrNull(signTransit) && StringUtil.emptyOrNull(combineTransit)) {
                    announcementsModel.flightSignLimitsModel.description = signTransit;
                } else if (StringUtil.emptyOrNull(signTransit) && !StringUtil.emptyOrNull(combineTransit)) {
                    announcementsModel.flightSignLimitsModel.description = combineTransit;
                } else if (!StringUtil.emptyOrNull(signTransit) && !StringUtil.emptyOrNull(combineTransit)) {
                    announcementsModel.flightSignLimitsModel.description = signTransit + "\n" + combineTransit;
                }
                announcementsModel.flightSignLimitsModel.title = "签证限制";
            }

            // 备注
            if (StringUtil.emptyOrNull(policyModel.note)) {

            } else {
                // The remark comes straight from the policy note and is created only when the note
                // is non-empty.
                announcementsModel.commentsDescModel = new BasicDescriptionViewModel();
                announcementsModel.commentsDescModel.title = "备注";
                announcementsModel.commentsDescModel.description = policyModel.note;
            }
        }

        return announcementsModel;
    }

    /**
     * Returns the local name, then on a new line the English name in the 15-size gray style. The
     * span is counted back from the end so it covers only the English text. With no English name
     * the result is the local name alone.
     */
    private CharSequence buildSpannedText(String cityName, String cityNameEn) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(cityName);
        if (!StringUtil.emptyOrNull(cityNameEn)) {
            span.append('\n');
            span.append(cityNameEn);
            span.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flt_com_text_15_909090), span.length()
                    - cityNameEn.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Returns a vertical label with a newline after each character, for positions 0 to 8 (第一程 to
     * 第九程). Position 9 or more gives an empty label.
     */
    private String getSegmentLabel(int positon) {
        String textString = "";
        switch (positon) {
            case 0:
                textString = "第\n一\n程";
                break;
            case 1:
                textString = "第\n二\n程";
                break;
            case 2:
                textString = "第\n三\n程";
                break;
            case 3:
                textString = "第\n四\n程";
                break;
            case 4:
                textString = "第\n五\n程";
                break;
            case 5:
                textString = "第\n六\n程";
                break;
            case 6:
                textString = "第\n七\n程";
                break;
            case 7:
                textString = "第\n八\n程";
                break;
            case 8:
                textString = "第\n九\n程";

                break;

            default:
                break;
        }
        return textString;

    }

    /**
     * Maps delivery codes to display names, ignoring case. Unknown codes give an empty string, and
     * that includes EMS, which bindDelivery handles before calling this.
     */
    private String getDeliveryTypeName(String deliveryType) {
        String deliveryTypeName = "";
        if ("AIR".equalsIgnoreCase(deliveryType)) {
            deliveryTypeName = "机场自取";
        } else if ("GET".equalsIgnoreCase(deliveryType)) {
            deliveryTypeName = "市内自取";
        } else if ("PJN".equalsIgnoreCase(deliveryType)) {
            deliveryTypeName = "不需要报销凭证";
        } else if ("PJS".equalsIgnoreCase(deliveryType)) {
            deliveryTypeName = "邮寄报销凭证";
        } else if ("SND".equalsIgnoreCase(deliveryType)) {
            deliveryTypeName = "市内配送";
        }
        return deliveryTypeName;
    }

    /**
     * Joins ticket numbers with ', ' and starts a new line when the text, measured with tvv's
     * paint, would reach maxWidth. If '111' and '222' fit, the result is '111, 222, ', cut to
     * '111, 222'. If '111, 222' overflows, '111, ' is kept as a line and '222, ' starts the next,
     * giving '111, \n222'. Null entries and blank numbers are skipped, and a null or empty list
     * gives ''.
     */
    private String joinTicketNumbers(ArrayList<FlightTicketInformationModel> ticketNumberInfoList, TextView tvv,
                                     float maxWidth) {
        String content = "";
        if (!(ticketNumberInfoList == null || ticketNumberInfoList.size() == 0)) {
            ArrayList<String> strslist = new ArrayList<String>();
            String cur = "";
            String item = "";
            for (int j = 0; j < ticketNumberInfoList.size(); j++) {
                if (ticketNumberInfoList.get(j) == null) {
                    continue;
                }
                item = ticketNumberInfoList.get(j).ticketNo;
                if (!StringUtil.emptyOrNull(item)) {
                    cur = cur + item;
                    // The width check measures the line with the new number added but without its
                    // trailing ', '.
                    if (isTextOverflow(tvv, cur, maxWidth)) {
                        // Removes the number just added, so the finished line ends with the
                        // previous ', ', and that number then starts the next line.
                        strslist.add(cur.substring(0, cur.length() - item.length()));
                        cur = item + ", ";
                    } else {
                        cur = cur + ", ";
                    }
                }
            }
            // The last, unfinished line is always added, so the list is never empty here and the
            // else branch below does not run.
            strslist.add(cur);
            if (strslist.size() > 0) {
                for (int j = 0; j < strslist.size(); j++) {
                    cur = strslist.get(j);
                    if (!StringUtil.emptyOrNull(cur)) {
                        content = content + cur;
                        if (j != strslist.size() - 1) {
                            content = content + "\n";
                        }
                    }
                }
            } else {
                content = "";
            }

            // Cuts the trailing ', ' from the last line only; earlier lines keep theirs before
            // each newline.
            if (content.length() > 2) {
                content = content.substring(0, content.length() - 2);
            }
        }
        return content;
    }

    /**
     * Finds the cancel button and the contact, coupon, activity, gift and notice views. The cancel
     * button starts disabled, and refreshOrderView enables it after the first successful load.
     */
    private void bindViews(View view) {
        cancelOrderButton = (Button) view.findViewById(R.id.gl_btn_cancel_ticket);
        cancelOrderButton.setEnabled(false);
        contactCtripView = view.findViewById(R.id.linearlayout_order_call1);
        couponLayout = (RelativeLayout) view.findViewById(R.id.layout_coupon);// 优惠券
        couponLabelView = (TextView) view.findViewById(R.id.coupon_lable);
        couponDescView = (TextView) view.findViewById(R.id.coupon_desc);
        couponCodeView = (TextView) view.findViewById(R.id.coupon_code);
        activityLayout = (LinearLayout) view.findViewById(R.id.linearlayout_activity);// 活动
        activityTitleView = (TextView) view.findViewById(R.id.textview_activity_head);
        activityPriceView = (TextView) view.findViewById(R.id.textview_activity_richtext);
        giftInfoLayout = (LinearLayout) view.findViewById(R.id.linearlayout_gift_info);// 礼品信息
        giftInfoView = (TextView) view.findViewById(R.id.flight_gift_info);
        announcementsLayout = (LinearLayout) view.findViewById(R.id.ll_annoucements);// 购票说明、签注、备注
        announcementsArrow = (ImageView) view.findViewById(R.id.iv_anno_arrow);
        announcementsContent = (LinearLayout) view.findViewById(R.id.ll_annoucements_content);
    }

    /**
     * Adds one rebook row with the passenger, flight number, departure and arrival times in format
     * 4, and the stop city when there is one; otherwise the stop-city view keeps its inflated
     * content. It returns without adding anything when detached, or when the model or group is
     * null.
     */
    private void addRebookItem(ViewGroup group, FlightRebookInformationModel model) {
        if (getActivity() == null || model == null || group == null) {
            return;
        }
        RelativeLayout item = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.rebook_layout, null);
        TextView tv = ((TextView) item.findViewById(R.id.rebook_item_tv1));
        tv.setText(model.passengerName);
        tv = ((TextView) item.findViewById(R.id.rebook_item_tv2));
        tv.setText(getString(R.string.flt_flightlist_chinese_rebook_flightno, model.flightNo));

        tv = ((TextView) item.findViewById(R.id.rebook_item_tv3));
        String testdate = DateUtil.formatDate(model.departDate, 4);
        tv.setText(getString(R.string.flt_flightlist_chinese_rebook_takeoff, testdate));

        if (!StringUtil.emptyOrNull(model.stopCityName)) {

            tv = ((TextView) item.findViewById(R.id.rebook_item_tv4));
            tv.setText(getString(R.string.flt_flightlist_chinese_rebook_stopcity, model.stopCityName));

        }
        testdate = DateUtil.formatDate(model.arrivalDate, 4);
        tv = ((TextView) item.findViewById(R.id.rebook_item_tv5));
        tv.setText(getString(R.string.flt_flightlist_chinese_rebook_arriveday, testdate));
        group.addView(item);

    }

    /**
     * Toggles the notice panel on each call and sets the arrow's selected state to match. The rows
     * are filled only on the first call with non-null input, and announcementsFilled then makes
     * later calls return right after the toggle, so the per-segment blocks are never added twice.
     */
    private void bindAnnouncements(LinearLayout mAnnouncementsContainer, IntlFlightAnnouncementsViewModel announcements) {
        if (announcements == null || mAnnouncementsContainer == null) {
            return;
        }

        if (mAnnouncementsContainer.getVisibility() == View.VISIBLE) {
            announcementsArrow.setSelected(false);
            mAnnouncementsContainer.setVisibility(View.GONE);
        } else {
            announcementsArrow.setSelected(true);
            mAnnouncementsContainer.setVisibility(View.VISIBLE);
        }
        if (announcementsFilled) {
            return;
        }

        // Remark section: one inflated block per non-null remark model. Each of the block's four
        // parts is shown only when both its title and description are non-empty.
        LinearLayout linearLayout1 = (LinearLayout) mAnnouncementsContainer.findViewById(R.id.orderdetail_gl_remark_container);
        String remarkTitle = announcements.remarkTitle;
        if (!StringUtil.emptyOrNull(remarkTitle)) {
            linearLayout1.setVisibility(View.VISIBLE);
            TextView remarkTitleView = (TextView) mAnnouncementsContainer
                    .findViewById(R.id.orderdetail_gl_remark_title);
            remarkTitleView.setText(remarkTitle);
            // 退改条件填充
            ArrayList<IntlFlightRemarkViewModel> mRemarkModelList = announcements.flightRemarkModelList;
            if (mRemarkModelList != null) {
                for (IntlFlightRemarkViewModel model : mRemarkModelList) {
                    if (model == null) {
                        continue;
                    }

                    // Inflates from the application context, not the activity, so the blocks take
                    // their styles from the application theme.
                    LayoutInflater layoutInflater = LayoutInflater.from(CtripBaseApplication.getInstance());
                    LinearLayout containerView = (LinearLayout) layoutInflater.inflate(
                            R.layout.global_flight_order_detail_remark_layout, null, false);

                    // 更改条件
                    TextView remarkChangeTitle = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_change_alltitle);
                    TextView remarkChangeValue = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_change_alldescription);
                    remarkChangeTitle.setVisibility(View.GONE);
                    remarkChangeValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel changeDescModel = model.changeDescModel;
                    if (changeDescModel == null || StringUtil.emptyOrNull(changeDescModel.title)
                            || StringUtil.emptyOrNull(changeDescModel.description)) {

                    } else {
                        remarkChangeTitle.setVisibility(View.VISIBLE);
                        remarkChangeValue.setVisibility(View.VISIBLE);
                        remarkChangeTitle.setText(changeDescModel.title);
                        remarkChangeValue.setText(changeDescModel.description);
                    }
                    // 退票条件
                    TextView remarkRefundTitle = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_refund_alltitle);
                    TextView remarkRefundValue = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_refund_alldescription);
                    remarkRefundTitle.setVisibility(View.GONE);
                    remarkRefundValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel refundDescModel = model.refundDescModel;
                    if (refundDescModel == null || StringUtil.emptyOrNull(refundDescModel.title)
                            || StringUtil.emptyOrNull(refundDescModel.description)) {

                    } else {
                        remarkRefundTitle.setVisibility(View.VISIBLE);
                        remarkRefundValue.setVisibility(View.VISIBLE);
                        remarkRefundTitle.setText(refundDescModel.title);
                        remarkRefundValue.setText(refundDescModel.description);
                    }

                    // 签转条件
                    TextView remarkSignTitle = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_sign_alltitle);
                    TextView remarkSignValue = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_sign_alldescription);
                    remarkSignTitle.setVisibility(View.GONE);
                    remarkSignValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel signDescModel = model.signDescModel;
                    if (signDescModel == null || StringUtil.emptyOrNull(signDescModel.title)
                            || StringUtil.emptyOrNull(signDescModel.description)) {

                    } else {
                        remarkSignTitle.setVisibility(View.VISIBLE);
                        remarkSignValue.setVisibility(View.VISIBLE);
                        remarkSignTitle.setText(signDescModel.title);
                        remarkSignValue.setText(signDescModel.description);
                    }

                    // NoShow条件
                    TextView remarkNoShowTitle = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_noshow_alltitle);
                    TextView remarkNoShowValue = (TextView) containerView
                            .findViewById(R.id.orderdetail_gl_remark_noshow_alldescription);
                    remarkNoShowTitle.setVisibility(View.GONE);
                    remarkNoShowValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel noShowDescModel = model.noShowDescModel;
                    if (noShowDescModel == null || StringUtil.emptyOrNull(noShowDescModel.title)
                            || StringUtil.emptyOrNull(noShowDescModel.description)) {

                    } else {
                        remarkNoShowTitle.setVisibility(View.VISIBLE);
                        remarkNoShowValue.setVisibility(View.VISIBLE);
                        remarkNoShowTitle.setText(noShowDescModel.title);
                        remarkNoShowValue.setText(noShowDescModel.description);
                    }

                    containerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT));
                    linearLayout1.addView(containerView);
                }
            }

        } else {
            linearLayout1.setVisibility(View.GONE);
        }

        // The purchase section fills views that are already in the layout instead of inflating new
        // ones. Baggage, stay and validity, and different airports each show only when their model
        // has both a title and a description.
        LinearLayout linearLayout2 = (LinearLayout) mAnnouncementsContainer
                .findViewById(R.id.orderdetail_gl_order_container);
        String orderTitle = announcements.purchaseExplainTitle;
        if (!StringUtil.emptyOrNull(orderTitle)) {
            linearLayout2.setVisibility(View.VISIBLE);
            {
                TextView orderTitleView = (TextView) mAnnouncementsContainer
                        .findViewById(R.id.orderdetail_gl_remark_order_title);
                orderTitleView.setText(orderTitle);
                orderTitleView.setVisibility(View.VISIBLE);
                // 购票说明容器
                IntlFlightPurchaseExplainViewModel orderVM = announcements.flightPurchaseExplainModel;
                if (orderVM != null) {
                    // 行李规定
                    TextView orderBagTitle = (TextView) mAnnouncementsContainer
                            .findViewById(R.id.orderdetail_gl_order_bag_alltitle);
                    TextView orderBagValue = (TextView) mAnnouncementsContainer
                            .findViewById(R.id.orderdetail_gl_order_bag_alldescription);
                    orderBagTitle.setVisibility(View.GONE);
                    orderBagValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel orderDescModel = orderVM.baggageDescModel;
                    if (orderDescModel == null || StringUtil.emptyOrNull(orderDescModel.title)
                            || StringUtil.emptyOrNull(orderDescModel.description)) {

                    } else {
                        orderBagTitle.setVisibility(View.VISIBLE);
                        orderBagValue.setVisibility(View.VISIBLE);
                        orderBagTitle.setText(orderDescModel.title);
                        orderBagValue.setText(orderDescModel.description);
                    }
                    // 机票停留天数和有效期
                    TextView orderVisaTitle = (TextView) mAnnouncementsContainer
                            .findViewById(R.id.orderdetail_gl_order_visa_alltitle);
                    TextView orderVisaValue = (TextView) mAnnouncementsContainer
                            .findViewById(R.id.orderdetail_gl_order_visa_alldescription);
                    orderVisaTitle.setVisibility(View.GONE);
                    orderVisaValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel standingAndValidityDescModel = orderVM.standingAndValidityDescModel;
                    if (standingAndValidityDescModel == null || StringUtil.emptyOrNull(standingAndValidityDescModel.title)
                            || StringUtil.emptyOrNull(standingAndValidityDescModel.description)) {

                    } else {
                        orderVisaTitle.setVisibility(View.VISIBLE);
                        orderVisaValue.setVisibility(View.VISIBLE);
                        orderVisaTitle.setText(standingAndValidityDescModel.title);
                        orderVisaValue.setText(standingAndValidityDescModel.description);
                    }
                    // 不同机场
                    TextView orderReturnTitle = (TextView) mAnnouncementsContainer
                            .findViewById(R.id.orderdetail_gl_order_return_alltitle);
                    TextView orderReturnValue = (TextView) mAnnouncementsContainer
                            .findViewById(R.id.orderdetail_gl_order_return_alldescription);
                    orderReturnTitle.setVisibility(View.GONE);
                    orderReturnValue.setVisibility(View.GONE);
                    BasicDescriptionViewModel diffAirportDescModel = orderVM.diffAirportDescModel;

                    if (diffAirportDescModel == null || StringUtil.emptyOrNull(diffAirportDescModel.title)
                            || StringUtil.emptyOrNull(diffAirportDescModel.description)) {

                    } else {
                        orderReturnTitle.setVisibility(View.VISIBLE);
                        orderReturnValue.setVisibility(View.VISIBLE);
                        orderReturnTitle.setText(diffAirportDescModel.title);
                        orderReturnValue.setText(diffAirportDescModel.description);
                    }

                }

            }

        } else {
            // 购票说明
            linearLayout2.setVisibility(View.GONE);
        }
        // 签证限制
        TextView ticketSignTitle = (TextView) mAnnouncementsContainer
                .findViewById(R.id.orderdetail_gl_ticket_sign_alltitle);
        // Visa limits and remarks are bound whatever the two section titles are, each row shown
        // only with a non-empty title and description.
        TextView ticketSignValue = (TextView) mAnnouncementsContainer
                .findViewById(R.id.orderdetail_gl_ticket_sign_alldescription);
        ticketSignTitle.setVisibility(View.GONE);
        ticketSignValue.setVisibility(View.GONE);
        BasicDescriptionViewModel ticketSignModel = announcements.flightSignLimitsModel;
        if (ticketSignModel == null || StringUtil.emptyOrNull(ticketSignModel.title)
                || StringUtil.emptyOrNull(ticketSignModel.description)) {

        } else {
            ticketSignTitle.setVisibility(View.VISIBLE);
            ticketSignValue.setVisibility(View.VISIBLE);
            ticketSignTitle.setText(ticketSignModel.title);
            ticketSignValue.setText(ticketSignModel.description);
        }

        // 备注
        TextView ticketOtherTitle = (TextView) mAnnouncementsContainer
                .findViewById(R.id.orderdetail_gl_ticket_other_alltitle);
        TextView ticketOtherValue = (TextView) mAnnouncementsContainer
                .findViewById(R.id.orderdetail_gl_ticket_other_alldescription);
        ticketOtherTitle.setVisibility(View.GONE);
        ticketOtherValue.setVisibility(View.GONE);
        BasicDescriptionViewModel ticketOtherModel = announcements.commentsDescModel;

        if (ticketOtherModel == null || StringUtil.emptyOrNull(ticketOtherModel.title)
                || StringUtil.emptyOrNull(ticketOtherModel.description)) {

        } else {
            ticketOtherTitle.setVisibility(View.VISIBLE);
            ticketOtherValue.setVisibility(View.VISIBLE);
            ticketOtherTitle.setText(ticketOtherModel.title);
            ticketOtherValue.setText(ticketOtherModel.description);
        }

        // Set only after every section is filled. An early return for null input leaves it false,
        // so a later call can still fill the rows.
        announcementsFilled = true;

    }

    /**
     * Builds remark, '￥' and price, then '燃油￥' and the fuel charge, then '税￥' and the tax; the
     * fuel shows 0 when isContainOil is set. For example, remark 成人, price 3000 with fuel included
     * and tax 500 gives '成人￥3000 燃油￥0 税￥500'. Any exception while reading the price fields leaves
     * the view empty.
     */
    private void showPriceInfo(TextView tvPriceInfo) {
        if (tvPriceInfo == null || getActivity() == null) {
            return;
        }
        try {
            String remark = orderCacheBean.priceInfoModel.remark;

            String price = orderCacheBean.priceInfoModel.price;
            String fuel;
            if (orderCacheBean.priceInfoModel.isContainOil) {
                fuel = "0";
            } else {
                fuel = orderCacheBean.priceInfoModel.fuelCharge;
            }
            String tax = orderCacheBean.priceInfoModel.tax;

            SpannableStringBuilder span = new SpannableStringBuilder(remark + "￥" + price + " 燃油￥" + fuel + " 税￥" + tax);

            tvPriceInfo.setText(span);

        } catch (Exception e) {
            tvPriceInfo.setText("");
        }
    }

    /**
     * Shows the text before the first '|', so 'abc|def' shows 'abc'; a value without '|' is shown
     * whole. A null or empty value leaves the view unchanged.
     */
    private void setTextIfPresent(TextView title, String value) {
        if (!StringUtil.emptyOrNull(value)) {
            if (value.contains("|")) {
                String[] v = value.split("\\|");
                if (v.length == 1) {
                    title.setText(v[0]);
                } else if (v.length > 1) {
                    title.setText(v[0]);
                }
            } else {
                title.setText(value);
            }
        }

    }

    /**
     * Adds a row with the invoice label and str at 15 sp and a 10 dp top margin. addContactRow
     * builds the same row with the contact label.
     */
    private void addInvoiceRow(String str, LinearLayout container) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View convertView = factory.inflate(R.layout.flight_order_detail_row, null);
        TextView rowTV1 = (TextView) convertView.findViewById(R.id.flight_order_container_row_tv1);
        TextView rowTV2 = (TextView) convertView.findViewById(R.id.flight_order_container_row_tv2);

        rowTV1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rowTV2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        rowTV1.setText(getString(R.string.flt_order_info_Invoices));
        rowTV2.setText(str);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params2.setMargins(0, DensityUtil.dipToPixel(10.0F), 0, 0);
        container.addView(convertView, params2);
    }

    /**
     * Two-button dialog that reports back through onPositiveBtnClick or onNegtiveBtnClick with its
     * tag. It does nothing when the fragment is detached, the activity is finishing, or the host
     * is not a CtripBaseActivityV2, because the show call casts to that type.
     */
    private void showExecuteDialog(String title, String subtitle, String posText, String negText, String tag,
                                   boolean isCancelable, boolean hasTitle) {
        if (getActivity() == null || getActivity().isFinishing()
                || !(getActivity() instanceof CtripBaseActivityV2)) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                tag);
        builder.setDialogTitle(title).setDialogContext(subtitle)
                .setPostiveText(posText).setNegativeText(negText)
                .setSpaceable(isCancelable).setBackable(hasTitle);

        DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());

    }

    /**
     * Single-button dialog whose tag reaches onSingleBtnClick. An empty posText keeps the
     * builder's default button text. Before the cast it checks only that an activity is present.
     */
    private void showSingleDialog(String title, String subtitle, String posText, boolean isCancelable,
                                  boolean hasTitle, String tag) {
        if (getActivity() == null) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                tag);
        builder.setDialogTitle(title).setDialogContext(subtitle).setSpaceable(isCancelable).setBackable(hasTitle);

        if (!StringUtil.emptyOrNull(posText)) {
            builder.setSingleText(posText);
        }

        DialogHelper2.showDialog(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 支付失败
     */
    private boolean handlePayFailure(int errorCode, String errorMsg) {
        // Returns true only for a modify-pay order whose error code equals
        // returnOrderDetailAndRefresh. The dialog tagged CLICK_TAG_GOORDERDETAIL then lets
        // onSingleBtnClick close the payment fragment and reload. Any other failure returns false
        // to the payment caller.
        if (isModifyPay && errorCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            showSingleDialog(CtripBaseApplication.getInstance().getString(R.string.tip_title), errorMsg, "确认", false,
                    false, "CLICK_TAG_GOORDERDETAIL");
        } else {
            return false;
        }
        return true;
    }

    private boolean isTextOverflow(TextView view, String addString, float maxWidth) {
        Paint textPaint = view.getPaint();
        // The painted width is truncated to an int before the comparison, so 199.7 px against a
        // maxWidth of 200 counts as fitting.
        int strlength = (int) textPaint.measureText(addString);
        if (strlength >= maxWidth) {
            return true;
        }
        return false;
    }

    /**
     * Consulted only when cabinName is empty; Y, F, C and S map to their string resources. Any
     * other grade, or a non-empty cabinName, gives ''.
     */
    private String getCabinName(String classGrade, String cabinName) {
        if (StringUtil.emptyOrNull(cabinName)) {
            if ("Y".equalsIgnoreCase(classGrade)) {// 经济舱
                return getString(R.string.flt_Cabin_Y);
            } else if ("F".equalsIgnoreCase(classGrade)) {// 头等舱
                return getString(R.string.flt_Cabin_F);
            } else if ("C".equalsIgnoreCase(classGrade)) { // 商务舱
                return getString(R.string.flt_Cabin_C);
            } else if ("S".equalsIgnoreCase(classGrade)) {
                return getString(R.string.flt_Cabin_S);
            }
        }
        return "";
    }

    /**
     * 取消订单操作 type:0为根据提示取消，1为常规取消请求
     */
    private void cancelOrder(int type) {
        // Both types go through the shared callback with a cancelable progress dialog. The result
        // arrives in the callback's cancel branch and, on success, in handleCancelResult.
        cancelByPrompt = type == 0;
        final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
        SenderResultModel senderResultModel = s.sendGetIntlFlightOrderCancel(orderCacheBean,
                orderCacheBean.intOrderId, type);
        // Uses the same session key as the detail requests and passes this cancel's token with it.
        cancelOtherSession("SESSION_MYGLOBALORDERDETAILFRAGMENT", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setShowCover(false).setCancelable(true).setCoverBackable(false).setShowProcess(true)
                .setProcessText(getString(R.string.flt_cancel_ticket_text));
        CtripBussinessExchangeModel bizModel = builder.build();
        bizModel.setActionCallback(actionCallback);
        BusinessDialogHelper.startExchange(bizModel, MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Used by showCancelMessage to show the cancel message returned with the order, together with
     * a button that opens the call dialog.
     */
    private void showDialDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        // The dial dialog's positive button is labelled "call" and its negative button "cancel".
        // onPositiveBtnClick handles the DIALOG_TAG_DIAL tag by opening the call dialog.
        showExecuteDialog("", msg, getString(R.string.flt_immediate_telephone),
                getString(R.string.flt_Cancel), "DIALOG_TAG_DIAL", true, true);
    }

    /**
     * The value shown under the contact label is the invoice type name that bindDelivery passes
     * in.
     */
    private void addContactRow(String str, LinearLayout container) {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        View convertView = factory.inflate(R.layout.flight_order_detail_row, null);
        TextView rowTV1 = (TextView) convertView.findViewById(R.id.flight_order_container_row_tv1);
        TextView rowTV2 = (TextView) convertView.findViewById(R.id.flight_order_container_row_tv2);

        rowTV1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rowTV2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        rowTV1.setText(R.string.flt_order_info_contact);
        rowTV2.setText(str);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        params2.setMargins(0, DensityUtil.dipToPixel(10.0F), 0, 0);
        container.addView(convertView, params2);
    }

    /**
     * Drops the first five characters of DateUtil.formatDate's text. If more than five remain, the
     * first five of the rest take the 12-size style: a 16-character result becomes 11 characters
     * with the first five styled. Ten characters or fewer leave the rest unstyled, a result
     * shorter than five is kept whole, and a null result gives ''.
     */
    private CharSequence formatDateText(String dateStr) {
        String dateString = DateUtil.formatDate(dateStr);
        CharSequence result = dateString;
        if (result == null) {
            result = "";
        } else if (dateString.length() >= 5) {
            String subDate = dateString.substring(5);
            if (subDate.length() > 5) {
                SpannableString span = new SpannableString(subDate);
                result = span;
                span.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), R.style.flt_com_text_12_494949),
                        0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                result = subDate;
            }
        }
        return result;
    }

    /**
     * Zero-based: 0 gives 一, 9 gives 十 and 29 gives 三十. Negative numbers and 30 or more give ''.
     */
    private String toChineseNumber(int providedCount) {
        String chineseMarks[] = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六",
                "十七", "十八", "十九", "二十", "二一", "二二", "二三", "二四", "二五", "二六", "二七", "二八", "二九", "三十",};
        if (providedCount >= 0 && providedCount < chineseMarks.length) {
            return chineseMarks[providedCount];
        }

        return "";
    }

    /**
     * Builds a new payment bean: the request id comes from the pay view model's guid. When
     * supportPaymentInfoModel exists, it adds the allowed pay types and a blocked list from
     * blackCardTypes split on ';'. It then sets the order text, amount, RMB and the card-risk
     * flag, and sends the payment info request through the shared callback.
     */
    final void startPayment() {
        paymentCacheBean = new PaymentCacheBean();
        paymentCacheBean.requestID = orderCacheBean.paymentViewModel.guid;
        if (orderCacheBean.supportPaymentInfoModel != null) {
            if (paymentCacheBean.payRestrictModel == null) {
                paymentCacheBean.payRestrictModel = new PayRestrictEntityModel();
            }
            paymentCacheBean.payRestrictModel.payTypeList = orderCacheBean.supportPaymentInfoModel.supportPayType;
            paymentCacheBean.payRestrictModel.subTypeList = orderCacheBean.supportPaymentInfoModel.subSupportPayType;
            // The empty list set here is replaced by the filled list below, so a blank
            // blackCardTypes leaves an empty blocked list, never null.
            paymentCacheBean.payRestrictModel.blackPaymentWayIDList = new ArrayList<BlackPaymentWayEntityModel>();
            ArrayList<BlackPaymentWayEntityModel> list = new ArrayList<BlackPaymentWayEntityModel>();
            String paytypes = orderCacheBean.supportPaymentInfoModel.blackCardTypes;
            if (!StringUtil.emptyOrNull(paytypes)) {
                // Each part after splitting on ';' becomes one blocked entry, so 'A;B' gives two.
                String[] temp = StringUtil.split(paytypes, ";");
                if (temp != null && temp.length > 0) {
                    for (int j = 0; j < temp.length; j++) {
                        BlackPaymentWayEntityModel model = new BlackPaymentWayEntityModel();
                        model.blackPaymentWayID = temp[j];
                        list.add(model);
                    }
                }
            }
            paymentCacheBean.payRestrictModel.blackPaymentWayIDList = list;

        }
        paymentCacheBean.orderInfoModel.orderDesc = getOrderIdText();
        paymentCacheBean.orderInfoModel.mainOrderAmount.priceValue = orderCacheBean.paymentViewModel.payAmount.priceValue;
        paymentCacheBean.orderInfoModel.mainCurrency = "RMB";
        paymentCacheBean.isNeedCardRisk = orderCacheBean.paymentViewModel.isOpenPayRiskFlag;
        final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
        SenderResultModel sender = s.sendGetPaymentInfo(paymentCacheBean, orderCacheBean.intOrderId);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                sender);
        builder.setShowProcess(true).setCoverBackable(false).setActionCallback(actionCallback);
        BusinessDialogHelper.startExchange(builder.build(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Dispatches on the pay type. CONTINUE_PAY builds a payment bean with the same pay-type limits
     * as startPayment and asks for continue-pay info with the bill number, external number and
     * amount. MODIFY_PAY requests an external number, and CONTINUE_SUBMIT opens the temp order
     * page. ALREADY_PAY and other types do nothing after the log line. A null pay view model
     * returns before logging.
     */
    private void startRepay() {
        FlightDetailPaymentViewModel payModel = orderCacheBean.paymentViewModel;
        if (payModel == null) {
            return;
        }

        CtripActionLogUtil.logCode("c_pay_continue");
        if (payModel.flightDetailPayType == FlightRepayTypeEnum.CONTINUE_PAY) {
            paymentCacheBean = new PaymentCacheBean();
            if (orderCacheBean.supportPaymentInfoModel != null) {
                if (paymentCacheBean.payRestrictModel == null) {
                    paymentCacheBean.payRestrictModel = new PayRestrictEntityModel();
                }
                paymentCacheBean.payRestrictModel.payTypeList = orderCacheBean.supportPaymentInfoModel.supportPayType;
                paymentCacheBean.payRestrictModel.subTypeList = orderCacheBean.supportPaymentInfoModel.subSupportPayType;
                paymentCacheBean.payRestrictModel.blackPaymentWayIDList = new ArrayList<BlackPaymentWayEntityModel>();
                ArrayList<BlackPaymentWayEntityModel> list = new ArrayList<BlackPaymentWayEntityModel>();
                String paytypes = orderCacheBean.supportPaymentInfoModel.blackCardTypes;
                if (!StringUtil.emptyOrNull(paytypes)) {
                    String[] temp = StringUtil.split(paytypes, ";");
                    if (temp != null && temp.length > 0) {
                        for (int j = 0; j < temp.length; j++) {
                            BlackPaymentWayEntityModel model = new BlackPaymentWayEntityModel();
                            model.blackPaymentWayID = temp[j];
                            list.add(model);
                        }
                    }
                }
                paymentCacheBean.payRestrictModel.blackPaymentWayIDList = list;

            }
            final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
            SenderResultModel sender = s.sendGetContinueToPayInfo(paymentCacheBean, orderCacheBean.intOrderId,
                    orderCacheBean.paymentViewModel.billNo, orderCacheBean.paymentViewModel.externalNo,
                    orderCacheBean.paymentViewModel.payAmount);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    sender);
            // Unlike the other requests here, this one shows errors through the exchange itself,
            // with the progress text '查询中…'.
            builder.setCoverBackable(false).setCancelable(true).setShowProcess(true).setShowErrorInfo(true)
                    .setProcessText("查询中…").setActionCallback(actionCallback);
            BusinessDialogHelper.startExchange(builder.build(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
        } else if (payModel.flightDetailPayType == FlightRepayTypeEnum.MODIFY_PAY) {
            final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
            SenderResultModel sender = s.sendGetIntlFlightExternalNo(orderCacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    sender);
            builder.setShowProcess(true).setCoverBackable(false).setActionCallback(actionCallback);
            BusinessDialogHelper.startExchange(builder.build(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
        } else if (payModel.flightDetailPayType == FlightRepayTypeEnum.CONTINUE_SUBMIT) {
            // 临时单继续提交订单
            startTempOrderPage();
        }

    }

    /**
     * Builds a full-screen black TextView with the remark in the 24-size white style and stores it
     * in confirmationRemarkView before showing a CUSTOMER dialog with the same tag, because
     * getCustomerView hands that stored view to the dialog. Tapping the text removes the dialog by
     * its tag. Nothing is shown when detached, when the host is another activity type, or when
     * there is no fragment manager.
     */
    final void showRemarkDialog(String remark) {
        confirmationRemarkView = new TextView(getActivity());
        confirmationRemarkView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        confirmationRemarkView.setGravity(Gravity.CENTER);
        confirmationRemarkView.setBackgroundColor(getResources().getColor(R.color.black));
        TextSpanBuilder tsBuilder = new TextSpanBuilder(CtripBaseApplication.getInstance());
        confirmationRemarkView.setText(tsBuilder.buildStyledText(remark, R.style.flt_com_text_24_ffffff));
        confirmationRemarkView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentTransactionHelper.removeFragment(getFragmentManager(), confirmationDialogTag);
            }
        });

        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder;

        builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, confirmationDialogTag);
        builder.setHasTitle(false).setBackable(true).setSpaceable(true);
        if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
            if (getFragmentManager() != null) {

                DialogHelper2.showDialog(getFragmentManager(), builder.creat(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());

            }
        }

    }

    /**
     * 加载内嵌的推荐信息Fragment
     */
    final void loadRecommendFragment() {
        // Needs at least one segment. It builds a hotel request and car info from the order bean,
        // passes both to FlightRecommendedFragment, and adds that fragment to
        // flightRecommendedContainer with a fixed tag.
        if (orderCacheBean == null || orderCacheBean.flightInfoInOrderDetailList == null
                || orderCacheBean.flightInfoInOrderDetailList.size() <= 0) {
            return;
        }
        FlightRecommendedFragment flightRcFragment = new FlightRecommendedFragment();
        flightRcFragment.setLogTag("MyGlobalOrderDetailFragment_img");
        HotelRecommendListSearchRequest request = FlightCommonSender.getIns().getGlobalHotelRecommendRequest(orderCacheBean);
        ArrayList carInfoList = FlightCommonSender.getIns().getGlobalOrderDetailRemdinfoModel(orderCacheBean);

        // 参数传递
        flightRcFragment.setSearchRequest(request);
        flightRcFragment.setCarInfoList(carInfoList);

        FragmentTransactionHelper.addFragmentToContainer(getFragmentManager(), flightRcFragment,
                R.id.flightRecommendedContainer, "FlightRecommendedFragment");

    }

    /**
     * Copies the rebate code itself to the clipboard and puts it into the dialog text. If the
     * clipboard call throws, no dialog appears. The dialog's positive tag, click_tag_for_excute_3,
     * makes onPositiveBtnClick call WeChatHelper.launchWeChat.
     */
    private void copyRebateCode() {
        String code = orderCacheBean.rebateViewModel.rebateCode;
        String cpText = String.format(CtripBaseApplication.getInstance().getString(R.string.flight_order_detail_cpcode_text), code);
        try {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(code);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        showExecuteDialogWithTag("", cpText, "发给途悦", "取消", true, true, "click_tag_for_excute_3");
    }

    /**
     * Its positive tag, click_tag_for_excute_4, makes onPositiveBtnClick open the WeChat download
     * page in a browser.
     */
    private void showInstallWeChatDialog() {
        showExecuteDialogWithTag("", "您还没有安装微信，现在就去安装，别忘记把您的验证码发给\"途悦旅行网\"哦！", "去下载", "取消", true, true,
                "click_tag_for_excute_4");
    }

    /**
     * A temp order that cannot be converted to an immediate order (isCanTempToImmd false) offers a
     * call under the tag DIALOG_TICKET_TAG_DIAL. Otherwise the temp order is loaded and its page
     * opened.
     */
    private void payImmediately() {
        if (!orderCacheBean.isCanTempToImmd) {
            String warningStr = "此订单请电话通知出票";
            showExecuteDialog("", warningStr, getString(R.string.flt_immediate_telephone),
                    getString(R.string.cancel), "DIALOG_TICKET_TAG_DIAL", true, true);

        } else {
            startTempOrderPage();
        }
    }

    /**
     * Fills a new IntFlightOrderCacheBean through the temp order request. On success the exchange
     * jumps to GlobalFlightTempOrderActivity, found by its registry key, with that bean. Both the
     * pay-now button and a CONTINUE_SUBMIT repay use it.
     */
    private void startTempOrderPage() {
        IntFlightOrderCacheBean mCacheBean = new IntFlightOrderCacheBean();
        final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
        SenderResultModel sender = s.sendGetTempOrderInfo(mCacheBean, orderCacheBean.intOrderId);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builer = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        String footer = ActivityRegistry.getInstance().getActivityKey(GlobalFlightTempOrderActivity.class);
        builer.setShowCover(true).setCancelable(true).setCoverBackable(true).setShowProcess(false).setJumpActivityKey(footer)
                .setJumpCacheBean(mCacheBean).setJumpFirst(true);
        BusinessDialogHelper.startExchange(builer.build(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The claim button shows when isCanRebate is set. An already-claimed rebate forces it visible,
     * disabled and labelled as received. The coin row then shows only with canRebate, a non-empty
     * display amount and priceValue above 0, so a claimed rebate with canRebate false keeps the
     * disabled button but hides the row.
     */
    private void bindRebate() {
        boolean canRebate = orderCacheBean.rebateViewModel.isCanRebate;
        int appVisibility = canRebate ? View.VISIBLE : View.GONE;
        getCoinView.setVisibility(appVisibility);
        if (orderCacheBean.rebateViewModel.isAlreadyRebate) {
            coinLayout.setVisibility(View.VISIBLE);
            getCoinView.setVisibility(View.VISIBLE);
            getCoinView.setEnabled(false);
            getCoinView.setText(CtripBaseApplication.getInstance().getString(R.string.received));
        }

        if (canRebate) {
            // The click listener is attached only when canRebate is set, so a disabled claimed
            // button never receives it in that case.
            getCoinView.setOnClickListener(this);
        }

        String rebate = orderCacheBean.rebateViewModel.rebateAmount.getPriceValueForDisplay();
        int rebateValue = orderCacheBean.rebateViewModel.rebateAmount.priceValue;

        if (!canRebate || StringUtil.emptyOrNull(rebate) || rebateValue <= 0) {
            coinLayout.setVisibility(View.GONE);
        } else {
            coinLayout.setVisibility(View.VISIBLE);
            coinAmountView.setText(rebate);
        }

    }

    /**
     * Sets the status, id and order date, and prePayName when prePayType is non-null. The total
     * joins '订单总额：', the currency symbol resource and surcharge, each in its own style.
     */
    private void bindOrderHeader() {
        orderStatusView = (TextView) rootView.findViewById(R.id.flt_gl_orderstatus_title);
        TextView orderId = (TextView) rootView.findViewById(R.id.orderinfoid);
        TextView orderDate = (TextView) rootView.findViewById(R.id.orderinfodate);
        TextView payType = (TextView) rootView.findViewById(R.id.order_paytype);

        orderStatusView.setText(orderCacheBean.orderStatusRemarkInt);
        orderId.setText(orderCacheBean.intOrderId + "");
        orderDate.setText(DateUtil.formatDate(orderCacheBean.orderDate));
        if (orderCacheBean.payInfoModel.prePayType != null) {
            payType.setText(orderCacheBean.payInfoModel.prePayName);
        }

        TextView totalPrice = (TextView) rootView.findViewById(R.id.orderinfototalprice);
        int lenFix = 0;
        // 前缀
        String strFix = "订单总额：";
        lenFix = strFix.length();
        // 价格符号
        String priceText = getString(R.string.flight_price);
        int len2 = priceText.length();
        // 订单总额
        String totalPriceStr = orderCacheBean.priceInfoModel.surcharge;
        // surcharge is measured with length(), so it must be non-null. With a one-character symbol
        // and a surcharge of '3200', the three spans cover 0–5, 5–6 and 6–10.
        int surchangeLen = totalPriceStr.length();

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(strFix);
        span.append(priceText);
        span.append(totalPriceStr);
        span.setSpan(new TextAppearanceSpan(getActivity(), R.style.flt_com_text_12_666666), 0, lenFix,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(getActivity(), R.style.flt_com_text_18_f47b00), lenFix, lenFix + len2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(getActivity(), R.style.flt_com_text_22_f47b00), lenFix + len2, lenFix + len2
                + surchangeLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        totalPrice.setText(span);
    }

    /**
     * The change and refund entries show according to the order flags, and each gets the click
     * listener only when shown.
     */
    private void bindActionButtons() {
        if (orderCacheBean.isNeedShowChangeButton) {
            changeView.setVisibility(View.VISIBLE);
            changeView.setOnClickListener(this);
        } else {
            changeView.setVisibility(View.GONE);
        }
        if (orderCacheBean.isNeedShowRefundButton) {
            refundView.setVisibility(View.VISIBLE);
            refundView.setOnClickListener(this);
        } else {
            refundView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the passenger list from scratch. Each non-null passenger gets a name, an ID line
     * and ticket numbers wrapped to the width left on screen. bindDelivery runs at the end for
     * every order, including one with no passengers.
     */
    private void bindPassengers() {
        final LinearLayout contactLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderinfo);
        contactLayout.removeAllViews();
        TextView contactMobile = (TextView) rootView.findViewById(R.id.orderdetail_contact_mobile);
        contactMobile.setText(orderCacheBean.contactInfoModel.mobilePhone);
        int insuranceNum = 0;
        int insuranceTotalPrice = 0;
        PassengerInOrderDetailModel insurancePassengerInfoModel;

        ArrayList<PassengerInOrderDetailModel> mPassengerInfoList = orderCacheBean.passengerInOrderDetailList;
        if (mPassengerInfoList != null && mPassengerInfoList.size() > 0) {
            for (PassengerInOrderDetailModel model : mPassengerInfoList) {
                if (model == null) {
                    continue;
                }

                StringBuilder idCardBulider = new StringBuilder();
                // The ID type name is looked up in the local database by passportID. With no
                // match, only a space and the passport number are shown.
                IDCardChildModel mModel = DatabaseAccess.getIdCardModelById(String.valueOf(model.passportID));
                if (mModel != null) {
                    idCardBulider.append(mModel.idCardName);
                }
                idCardBulider.append(" ").append(model.passportNo);

                // 订单中的乘机人
                View passengerItemView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                        R.layout.flt_order_detail_gl_passenger_layout, null);
                // 姓名
                setTextOrHide(passengerItemView, R.id.orderdetail_gl_contact_name, model.passengerName);

                // 证件类型
                setTextOrHide(passengerItemView, R.id.flt_order_detail_idcard, idCardBulider.toString());

                LinearLayout ticketNumberLayout = (LinearLayout) passengerItemView
                        .findViewById(R.id.flt_order_detail_ticket_num_layout);
                TextView ticketNumberTv = (TextView) passengerItemView.findViewById(R.id.flt_order_detail_ticket_numbers);
                TextView tvf = (TextView) passengerItemView.findViewById(R.id.flt_order_detail_ticket_number_label);

                // The ticket row hides when the list is null or empty, and also when joining
                // leaves nothing to show.
                if (model.ticketNumberInfoList == null || model.ticketNumberInfoList.isEmpty()) {
                    ticketNumberLayout.setVisibility(View.GONE);
                } else {
                    ticketNumberLayout.setVisibility(View.VISIBLE);
                    Paint tp = tvf.getPaint();
                    String str = tvf.getText().toString();
                    float strw = tp.measureText(str);
                    // Width for one line of numbers: the screen width minus 120 dp minus the width
                    // of the label text.
                    float singlerowwidth = ScreenUtil.getScreenWidth() - DensityUtil.dipToPixel(120.0F) - strw;
                    String ticketNumbers = joinTicketNumbers(model.ticketNumberInfoList, ticketNumberTv, singlerowwidth);
                    if (StringUtil.emptyOrNull(ticketNumbers)) {
                        ticketNumberLayout.setVisibility(View.GONE);
                    } else {
                        ticketNumberTv.setText(ticketNumbers);
                    }
                }

                contactLayout.addView(passengerItemView);

                // 累计保险份数和总价
                if (model.insuranceNum > 0) {
                    // Totals add price times copies for each passenger: two passengers with 2
                    // copies at 30 each give 4 copies and '共120元'.
                    insuranceNum += model.insuranceNum;
                    int singleTotal = model.insurancePrice;
                    insuranceTotalPrice += (singleTotal * model.insuranceNum);
                }
            }

            // The insurance type comes from the first passenger only: T, or any unknown value,
            // shows accident insurance, and D shows delay insurance. The section hides when no
            // passenger has any copies.
            insurancePassengerInfoModel = mPassengerInfoList.get(0);
            // 拿到保险信息
            View insuranceView = rootView.findViewById(R.id.single_insurance);// 保险view
            View insuranceLineView = rootView.findViewById(R.id.flt_order_bottom_single_insurance);// 保险分隔线
            if (insurancePassengerInfoModel != null && insuranceView != null) {
                if (insuranceNum == 0) {
                    // 隐藏保险
                    insuranceView.setVisibility(View.GONE);
                    insuranceLineView.setVisibility(View.GONE);
                } else {
                    insuranceLineView.setVisibility(View.VISIBLE);
                    insuranceView.setVisibility(View.VISIBLE);
                    TextView insuranceDesc = (TextView) insuranceView.findViewById(R.id.flt_orderdetail_gl_single_insurance_desc);
                    TextView insuranceType = (TextView) insuranceView.findViewById(R.id.flt_orderdetail_gl_single_insurance_type);
                    StringBuilder sb = new StringBuilder();
                    insuranceType
                            .setText("T".equalsIgnoreCase(insurancePassengerInfoModel.insuranceType) ? "航空意外险" : "D"
                                    .equalsIgnoreCase(insurancePassengerInfoModel.insuranceType) ? "航空延时险" : "航空意外险");
                    sb.append("共").append(insuranceTotalPrice).append("元");
                    insuranceDesc.setText(sb.toString());
                }
            }
        }
        bindDelivery();// 获取配送信息
    }

    /**
     * EMS shows emsDispatchnameForDisplay, and any other code shows its mapped name. The edit link
     * shows when the invoice or the delivery may be changed.
     */
    private void bindDelivery() {
        TextView send_detail = (TextView) rootView.findViewById(R.id.orderdetail_deliver_type);

        String tempSend = orderCacheBean.deliverInfoModel.deliveryType;
        if (!StringUtil.emptyOrNull(tempSend) && "EMS".equalsIgnoreCase(tempSend)) {
            send_detail.setText(orderCacheBean.emsDispatchnameForDisplay);
        } else {
            send_detail.setText(getDeliveryTypeName(tempSend));
        }

        TextView resendInfo = (TextView) rootView.findViewById(R.id.gl_flght_order_detail_update);
        if (orderCacheBean.isNeedModifyInvoice || orderCacheBean.isNeedModifyDelivery) {
            resendInfo.setVisibility(View.VISIBLE);
            resendInfo.setOnClickListener(this);
        } else {
            resendInfo.setVisibility(View.GONE);
        }

        // 市内配送费
        LinearLayout delivery_msg3 = (LinearLayout) rootView.findViewById(R.id.is_recognition_receipt);
        TextView delivery_detail3 = (TextView) rootView.findViewById(R.id.orderdetail_send_five);
        // Only city delivery (SND) shows the fee row, as sendTicketFee followed by 元.
        if ("SND".equalsIgnoreCase(orderCacheBean.deliverInfoModel.deliveryType)) {
            delivery_msg3.setVisibility(View.VISIBLE);
            delivery_detail3.setText(orderCacheBean.deliverInfoModel.sendTicketFee + "元");
        } else {
            delivery_msg3.setVisibility(View.GONE);
        }

        LinearLayout llDeliver = (LinearLayout) rootView.findViewById(R.id.orderdetail_deliver);
        // Cleared first so a reload does not repeat rows. Each invoice with both a title and a
        // type name adds two rows; others are skipped. invoiceInfoList must be non-null.
        llDeliver.removeAllViews();

        ArrayList<FlightIntlInvoiceInformationModel> invoiceModels = orderCacheBean.invoiceInfoList;
        for (FlightIntlInvoiceInformationModel invoiceModel : invoiceModels) {
            if (StringUtil.emptyOrNull(invoiceModel.title) || StringUtil.emptyOrNull(invoiceModel.invoiceTypeName)) {
                continue;
            }
            addContactRow(invoiceModel.invoiceTypeName, llDeliver);
            addInvoiceRow(invoiceModel.title, llDeliver);
        }

        LinearLayout delivery_msg4 = (LinearLayout) rootView.findViewById(R.id.delivery_msg4);
        TextView delivery_detail4 = (TextView) rootView.findViewById(R.id.orderdetail_send_six);
        // The address row shows only when the delivery has a non-empty address.
        if (!StringUtil.emptyOrNull(orderCacheBean.deliverInfoModel.address)) {
            delivery_msg4.setVisibility(View.VISIBLE);
            delivery_detail4.setText(orderCacheBean.deliverInfoModel.address);
        } else {
            delivery_msg4.setVisibility(View.GONE);
        }

    }

    /**
     * Called by refreshOrderView only when there is at least one segment.
     */
    private void bindFlights() {
        bindFlightSegments();
        bindPriceInfo();
    }

    /**
     * Rebuilds the flight area: for each segment a header, each leg, and between adjacent legs a
     * stop row with the connecting city and layover time. Segments after the first get a 10 dp top
     * margin.
     */
    private void bindFlightSegments() {
        flightListLayout.removeAllViews();
        int defaultPadding10 = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int count = orderCacheBean.flightInfoInOrderDetailList.size();
        for (int i = 0; i < count; i++) {
            View view = inflater.inflate(R.layout.gl_flight_segment_detail, null);
            LinearLayout lllist = (LinearLayout) view.findViewById(R.id.ll_flt_order_fl_detail_template);
            lllist.removeAllViews();

            FlightInfoInOrderDetailModel gls = orderCacheBean.flightInfoInOrderDetailList.get(i);

            View headview = createSegmentHeaderView(i, gls);
            lllist.addView(headview);
            // 航班
            int singleLen = gls.flightList.size();
            for (int j = 0; j < singleLen; j++) {
                FlightInOrderDetailModel dfs = gls.flightList.get(j);

                View viewlist = createFlightItemView(dfs);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for width and height.
                lllist.addView(viewlist, -1, -2);

                if (singleLen > 1 && j < singleLen - 1) {
                    View departSubview = inflater.inflate(R.layout.gl_flight_segment_detail_template, null);// 停留时间
                    TextView stopcityTextView = (TextView) departSubview.findViewById(R.id.gl_stop_city);
                    TextView stoptimeTextView = (TextView) departSubview.findViewById(R.id.stop_time);
                    FlightInOrderDetailModel tempDfs = gls.flightList.get(j);
                    FlightInOrderDetailModel nextDfs = gls.flightList.get(j + 1);
                    stopcityTextView.setText(tempDfs.aCityName + "转");
                    // Layover minutes are split into hours and minutes: 135 gives '停留:  2小时15分钟',
                    // 120 gives '停留:  2小时', 45 gives '停留:  45分钟', and 0 clears the text.
                    int minu = DateUtil.minutesBetween(tempDfs.arrivalDate, nextDfs.departDate);

                    int h = minu / 60;
                    int t = minu % 60;
                    if (h != 0 && t != 0) {
                        stoptimeTextView.setText("停留:  " + h + "小时" + t + "分钟");
                    } else if (h != 0 && t == 0) {
                        stoptimeTextView.setText("停留:  " + h + "小时");
                    } else if (h == 0 && t != 0) {
                        stoptimeTextView.setText("停留:  " + t + "分钟");
                    } else {
                        stoptimeTextView.setText("");
                    }

                    lllist.addView(departSubview, -1, -2);
                }

            }

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params1.setMargins(0, defaultPadding10, 0, 0);
            }
            flightListLayout.addView(view, params1);
        }
    }

    /**
     * True when the first leg of any segment has bit value 0x400 (1024) set in its flag. Only
     * first legs are checked, and every segment must have one. The result keeps the operation bar
     * visible in refreshOrderView.
     */
    private boolean hasSpecialFlight() {
        boolean result = false;
        for (int i = 0; i < orderCacheBean.flightInfoInOrderDetailList.size(); i++) {
            FlightInfoInOrderDetailModel flightInOrderDetailModel = orderCacheBean.flightInfoInOrderDetailList.get(i);
            int value = flightInOrderDetailModel.flightList.get(0).flag & 0x400;
            if (1024 == value) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void bindPriceInfo() {
        // 价格明细
        TextView priceDetailTV = (TextView) rootView.findViewById(R.id.order_flighttotal);
        // Price details appear under the flights, filled by showPriceInfo, which clears the view
        // if the price model can't be read.
        showPriceInfo(priceDetailTV);
    }

    /**
     * Attaches listeners to the controls present in every order. The change, refund, repay, rebate
     * and edit-link views get theirs only when refreshOrderView shows them. It must run after the
     * findViewById calls in onCreateView.
     */
    private void bindClickListeners() {
        cancelOrderButton.setOnClickListener(this);
        contactCtripView.setOnClickListener(this);
        webCheckInView.setOnClickListener(this);
        announcementsLayout.setOnClickListener(this);
        payImmediatelyButton.setOnClickListener(this);
    }

    /**
     * Saves this order's view data into a new operation cache bean under the detail-to-operate
     * page tag. It then requests refund and change info for the segments and policy with the value
     * 1, and on success jumps to GlobalOrderDetailOperationActivity with that bean.
     */
    private void startRefundFlow() {
        FlightOrderOperationCacheBean cacheBean = new FlightOrderOperationCacheBean();
        orderCacheBean.saveViewData(PageTagConstant.intlFlightOrderDetail_OrderOperate_intlFlightOrderDetailToOrderOperate,
                cacheBean);

        SenderResultModel operListSender = FlightOrderOperationSender.getInstance()
                .sendGetIntlFlightTicketRefundChangeInfoWithOrderID(cacheBean, orderCacheBean.flightInfoInOrderDetailList,
                        orderCacheBean.policyInfoModel, orderCacheBean.intOrderId, 1);

        // Uses the same session key as the other detail requests, passing the refund request's
        // token.
        cancelOtherSession("SESSION_MYGLOBALORDERDETAILFRAGMENT", operListSender.getToken());

        CtripBussinessExchangeModel.BussinessSendModelBuilder builer = new CtripBussinessExchangeModel.BussinessSendModelBuilder(operListSender);
        String footer = ActivityRegistry.getInstance().getActivityKey(GlobalOrderDetailOperationActivity.class);
        builer.setShowCover(true).setCancelable(true).setCoverBackable(true).setShowProcess(false).setJumpActivityKey(footer)
                .setJumpCacheBean(cacheBean).setJumpFirst(true);

        BusinessDialogHelper.startExchange(builer.build(), MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Opens the delivery edit page directly with an Intent, carrying the order bean in a page
     * exchange model under 'CtripBaseExchangeModel' and FromNative set to true.
     */
    private void startDispatchEdit() {
        Bundle dispatchBundle = new Bundle();
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        exchangeModel.setData(orderCacheBean);
        dispatchBundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
        Intent intent = new Intent(getActivity(), FlightDispatchInfoEditActivity.class);
        intent.putExtras(dispatchBundle);
        intent.putExtra("FromNative", true);
        getActivity().startActivity(intent);
    }

    /**
     * When the returned order says the cancel did not succeed, its message is offered with a call
     * button and the cancel button hides. On success, finishActivity runs first, then a toast if
     * the fragment is still attached, and then the order reloads by its own id.
     */
    final void handleCancelResult() {
        if (!orderCacheBean.cancelOrderSuccess) {
            showCancelMessage();
        } else {
            ActivityFinishHelper.finishActivity(getActivity());
            if (getActivity() != null) {
                ToastUtil.show(getString(R.string.flt_cancel_ok));
            }
            loadOrderDetail(orderCacheBean.intOrderId);
        }
    }

    private void showCancelMessage() {
        showDialDialog(orderCacheBean.cancelOrderSuccessMessage);
        cancelOrderButton.setVisibility(View.GONE);
    }

    /**
     * Hidden first; it is shown only when the model reports an activity and both the title and the
     * price are non-empty.
     */
    private void bindTourActivity() {
        activityLayout.setVisibility(View.GONE);
        TourActivityOrderDetailViewModel acticityViewModel = orderCacheBean.tourActivityOrderDetailViewModel;
        if (acticityViewModel == null || !acticityViewModel.hasActivity) {
            return;
        }

        String actMsg = acticityViewModel.activityTitle;
        String actPrice = acticityViewModel.activityPirce;

        if (StringUtil.emptyOrNull(actMsg) || StringUtil.emptyOrNull(actPrice)) {
            return;
        }

        activityLayout.setVisibility(View.VISIBLE);
        activityTitleView.setText(actMsg);
        activityPriceView.setText(actPrice);

    }

    /**
     * Counts gifts by splitting giftIds on ';', so 'a;b;c' shows '3条信息'. Trailing empty parts are
     * dropped, so 'a;b;' shows 2. Tapping opens the gift page.
     */
    private void bindGiftInfo() {
        giftInfoLayout.setVisibility(View.GONE);

        if (orderCacheBean.hasGiftInfo) {
            giftInfoLayout.setVisibility(View.VISIBLE);
            String[] gifts = orderCacheBean.giftIds.split(";");
            giftInfoView.setText(gifts.length + "条信息");
            giftInfoView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openGiftPage();
                }
            });
        }

    }

    /**
     * Builds the gift request with source type 2 and the gift ids but does not send it here. The
     * builder goes into the fragment arguments under 'CtripBussinessExchangeModel', next to the
     * page model that holds the cache bean, and the fragment is then added with its own tag name.
     */
    final void openGiftPage() {
        FlightGiftInfoCacheBean cacheBean = new FlightGiftInfoCacheBean();
        cacheBean.sourceType = 2;
        cacheBean.giftID = orderCacheBean.giftIds;
        SenderResultModel giftSender = FlightOrderDetailSender.getInstance().sendFlightGiftInfo(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bizBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(giftSender);
        // 启动礼品页面
        Bundle giftBundle = new Bundle();
        CtripPageExchangeModel pageExchangeModel = new CtripPageExchangeModel();
        pageExchangeModel.setData(cacheBean);
        giftBundle.putParcelable("CtripBaseExchangeModel", pageExchangeModel);
        giftBundle.putParcelable("CtripBussinessExchangeModel", bizBuilder);

        FlightGiftInfoFragment giftInfoFragment = new FlightGiftInfoFragment();
        giftInfoFragment.setArguments(giftBundle);
        FragmentTransactionHelper.addFragment(getFragmentManager(), giftInfoFragment, giftInfoFragment.getTagName());
    }

    /**
     * Rebinds the whole page after a successful detail load: flights when there are any,
     * first-order tip, header, passengers and delivery, rebate, activity, gifts, coupon, pay row,
     * delivery status, modify-pay tip, buttons, self pick-up time and the operation bar. The pay
     * view model and the policy model must be non-null.
     */
    protected void refreshOrderView() {
        if (orderCacheBean.flightInfoInOrderDetailList.size() > 0) {
            bindFlights();
        }

        if (orderCacheBean.isFirstOrder) {
            firstOrderTipsView.setVisibility(View.VISIBLE);
            firstOrderTipsView.setText(orderCacheBean.firstOrderDesc);
        } else {
            firstOrderTipsView.setVisibility(View.GONE);
        }

        bindOrderHeader();
        bindPassengers();
        bindRebate();

        bindTourActivity();
        bindGiftInfo();
        // 优惠券
        showCouponInfo();

        // The pay tip is hidden first, so only the CONTINUE_PAY branch shows it.
        setTextOrHide(rootView, R.id.tv_order_pay_tip, "");

        // CONTINUE_PAY shows the repay button and the unpaid tip. MODIFY_PAY sets isModifyPay and
        // shows the time left from repayTime. CONTINUE_SUBMIT shows only the repay button, and
        // every other type hides both the button and the time.
        if (orderCacheBean.paymentViewModel.flightDetailPayType == FlightRepayTypeEnum.CONTINUE_PAY) {
            repayButton.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            repayButton.setOnClickListener(this);
            setTextOrHide(rootView, R.id.tv_order_pay_tip, "订单尚未支付，请您尽快完成支付，否则订单会被取消");
        } else if (orderCacheBean.paymentViewModel.flightDetailPayType == FlightRepayTypeEnum.MODIFY_PAY) {
            // 修改同继续支付
            isModifyPay = true;
            payTimeView.setVisibility(View.VISIBLE);
            payTimeView.setText(FlightPassengerHelper.formatRemainingTime(orderCacheBean.paymentViewModel.repayTime));
            repayButton.setVisibility(View.VISIBLE);
            repayButton.setOnClickListener(this);
        } else if (orderCacheBean.paymentViewModel.flightDetailPayType == FlightRepayTypeEnum.CONTINUE_SUBMIT) {
            repayButton.setVisibility(View.VISIBLE);
            payTimeView.setVisibility(View.GONE);
            repayButton.setOnClickListener(this);
        } else {
            repayButton.setVisibility(View.GONE);
            payTimeView.setVisibility(View.GONE);
        }
        // 发货报销状态
        loadDeliveryStatus();
        // 修改同继续支付
        if (isModifyPay && modifyPaySucceeded) {
            // The modify-pay success tip needs both flags. modifyPaySucceeded is set by a payment
            // success callback just before this reload.
            modifyPaidTipView.setVisibility(View.VISIBLE);
        } else {
            modifyPaidTipView.setVisibility(View.GONE);
        }

        // Enabled only here, after the data is bound; bindViews leaves it disabled until the first
        // successful load.
        cancelOrderButton.setEnabled(true);
        bindActionButtons();
        // Only a temp order shows the pay-now button; payImmediately then checks whether it can be
        // converted.
        if (orderCacheBean.isTempOrder) {
            payImmediatelyButton.setVisibility(View.VISIBLE);
        } else {
            payImmediatelyButton.setVisibility(View.GONE);
        }

        // 自助取票时间

        if (!StringUtil.emptyOrNull(orderCacheBean.policyInfoModel.latestTicketPrintTime)) {
            // Shows the latest self pick-up print time in format 4, with a leading space.
            selfPickTimeLayout.setVisibility(View.VISIBLE);
            selfPickTimeView.setVisibility(View.VISIBLE);
            selfPickTimeView.setText(" " + DateUtil.formatDate(orderCacheBean.policyInfoModel.latestTicketPrintTime, 4));
        } else {
            selfPickTimeLayout.setVisibility(View.GONE);
            selfPickTimeView.setVisibility(View.GONE);
        }

        if (orderCacheBean.canIshowCancelButton) {// 取消订单按钮
            cancelOrderButton.setVisibility(View.VISIBLE);
        } else {
            cancelOrderButton.setVisibility(View.GONE);
        }
        // 无可用操作时隐藏操作栏
        if (orderCacheBean.paymentViewModel.flightDetailPayType == FlightRepayTypeEnum.ALREADY_PAY && !orderCacheBean.isNeedShowChangeButton
                && !orderCacheBean.isNeedShowRefundButton && !orderCacheBean.isCanTempToImmd && !orderCacheBean.canIshowCancelButton
                && !hasSpecialFlight()) {
            // Hidden only when the order is paid and no change, refund, pay-now, cancel or
            // special-flight case applies. Nothing here sets it visible again, so once hidden it
            // stays hidden for this view.
            View occupyInfoView = rootView.findViewById(R.id.linearlayout_order_find_situation);
            occupyInfoView.setVisibility(View.GONE);
        }

    }

    /**
     * Loads by the given id into the same order bean, with a cancelable progress text. It is used
     * after a cancel, after payment results, from a dialog reload and from onResume.
     * reloadOrderDetail does the same with the bean's own id.
     */
    public void loadOrderDetail(long orderId) {
        final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
        SenderResultModel senderResultModel = s.sendGetIntlFlightOrderDetail(orderCacheBean,
                orderId + "", "");
        // Each new detail request passes its token with the shared session key.
        cancelOtherSession("SESSION_MYGLOBALORDERDETAILFRAGMENT", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setShowCover(false).setCancelable(true).setCoverBackable(false).setShowProcess(true)
                .setProcessText("加载中...");
        CtripBussinessExchangeModel bizModel = builder.build();
        bizModel.setActionCallback(actionCallback);

        BusinessDialogHelper.startExchange(bizModel, MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Like showExecuteDialog, but without the activity checks and with null passed as the
     * activity. The tag is given both in the constructor and through setTag.
     */
    public void showExecuteDialogWithTag(String title, String subtitle, String posText, String negText,
                                         boolean spaceable, boolean hasTitle, String Tag) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                Tag);
        builder.setTag(Tag);
        builder.setDialogContext(subtitle);
        builder.setBackable(hasTitle);
        builder.setDialogTitle(title);
        builder.setPostiveText(posText);
        builder.setNegativeText(negText);
        builder.setSpaceable(spaceable);
        CtripDialogExchangeModel excuteModel = builder.creat();
        DialogHelper2.showDialog(getFragmentManager(), excuteModel, MyGlobalOrderDetailFragment.this, null);

    }

    /**
     * 为页面绑定配送发放信息
     *
     * @param needLong 是否已获取到最新发货报销状态
     */
    protected void bindDeliveryTracking(boolean needLong) {
        // With no tracking records, both delivery rows hide. needLong false shows only the status
        // row, with a loading text. needLong true shows the type row with deliveryDescribetions
        // when it is non-empty, and the status row with the first step's statusDetail, hiding each
        // row otherwise. A null order bean changes nothing.
        if (orderCacheBean != null) {
            if (orderCacheBean.hasDeliveryTrackingRecords) {
                if (needLong) {
                    String deliveryType = orderCacheBean.deliveryDescribetions;
                    if (StringUtil.emptyOrNull(deliveryType)) {
                        ((View) deliveryTypeView.getParent()).setVisibility(View.GONE);
                    } else {
                        ((View) deliveryTypeView.getParent()).setVisibility(View.VISIBLE);
                        deliveryTypeView.setText(deliveryType);
                    }

                    ArrayList<DeliveryStatusViewModel> deliveryTrackingStatusList = orderCacheBean.deliveryStepsList;
                    if (deliveryTrackingStatusList != null && deliveryTrackingStatusList.size() > 0) {
                        DeliveryStatusViewModel model = deliveryTrackingStatusList.get(0);
                        if (model != null && !StringUtil.emptyOrNull(model.statusDetail)) {
                            ((View) deliveryStatusView.getParent()).setVisibility(View.VISIBLE);
                            deliveryStatusView.setText(model.statusDetail);
                        } else {
                            ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
                        }
                    } else {
                        ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
                    }
                } else {
                    ((View) deliveryTypeView.getParent()).setVisibility(View.GONE);
                    ((View) deliveryStatusView.getParent()).setVisibility(View.VISIBLE);
                    deliveryStatusView.setText(CtripBaseApplication.getInstance().getString(R.string.load_status));
                }
            } else {
                ((View) deliveryTypeView.getParent()).setVisibility(View.GONE);
                ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
            }
        }

    }

    /**
     * 重新刷新飞机票订单详情
     */
    public void reloadOrderDetail() {
        // Same request as loadOrderDetail, but the id comes from the order bean. The loading
        // layout's retry uses it.
        final IntlFlightOrderDetailSender s = IntlFlightOrderDetailSender.getInstance();
        SenderResultModel senderResultModel = s.sendGetIntlFlightOrderDetail(orderCacheBean,
                orderCacheBean.intOrderId + "", "");
        cancelOtherSession("SESSION_MYGLOBALORDERDETAILFRAGMENT", senderResultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setShowCover(false).setCancelable(true).setCoverBackable(false).setShowProcess(true)
                .setProcessText("加载中...");
        CtripBussinessExchangeModel bizModel = builder.build();
        bizModel.setActionCallback(actionCallback);

        BusinessDialogHelper.startExchange(bizModel, MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * onResume reads the flag, so a true value set here causes one reload the next time the
     * fragment resumes.
     */
    public void setNeedRefresh(boolean needRefress) {
        needRefresh = needRefress;
    }

    /**
     * Passes the result code to handlePayFailure. It returns true only when that method showed its
     * own dialog for a modify-pay reload.
     */
    public boolean creditCardPayFailed(long orderID, OrderSubmitPaymentModel payModel, int resultCode,
                                       String msgInfo) {
        return handlePayFailure(resultCode, msgInfo);
    }

    /**
     * Removes the payment fragment, records the modify-pay success when isModifyPay holds, and
     * reloads by the paid order id so refreshOrderView can show the tip.
     */
    public void creditCardPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());

        if (isModifyPay) {
            // 修改后已刷新为带修改同继续支付状态
            modifyPaySucceeded = true;
        }
        loadOrderDetail(orderID);
    }

    /**
     * Returns the remark view built by showRemarkDialog for its tag, and null for any other tag.
     */
    public View getCustomerView(String Tag) {
        return confirmationDialogTag.equals(Tag) ? confirmationRemarkView : null;
    }

    /**
     * Returns a new list holding only the loading layout, whatever the tag.
     */
    public ArrayList<ServerInterface> getServerInterfaces(String tag) {
        ArrayList<ServerInterface> interfaceList = new ArrayList<>();
        interfaceList.add(loadingLayout);
        return interfaceList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Opened after its request answered (order list): the cache holds the order, which goes to
        // the loading callback as a page that waits gets it from its loading layout.
        if (mCtripBussinessExchangeModel == null && orderCacheBean != null) {
            // This early return also skips the recommendation fragment for a page opened on this
            // path.
            loadingCallback.onSuccess("", null, true);
            return;
        }
        // 判断是会员才展示
        ApplicationCache applicationCache = ApplicationCache.getInstance();
        ApplicationCache.LoginStatusEnum loginStatus = applicationCache.getLoginStatus();
        if (ApplicationCache.LoginStatusEnum.NonMemberLogin != loginStatus) {
            loadRecommendFragment();
        }
    }

    @Override
    public void onClick(View v) {
        // Fast double taps are dropped for every id, including title bar ids forwarded by
        // titleClickListener.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back_header:// 退出事件
                CtripActionLogUtil.logCode("c_back");
                FragmentActivity activity = getActivity();
                if (activity instanceof CtripBaseActivityV2) {
                    // Sends a synthetic back key-down to the host so its own back handling runs; a
                    // host of any other type ignores the tap.
                    KeyEvent backPressEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_BACK);
                    ((CtripBaseActivityV2) activity).onKeyDown(KeyEvent.KEYCODE_BACK,
                            backPressEvent);
                }
                break;
            case R.id.flt_head_return: // 返回主页
                CtripActionLogUtil.logCode("c_back_home");
                goHome(0);
                break;

            case R.id.toolbar_ctriptitleview_phone:// 电话
                CtripActionLogUtil.logCode("c_phonecall");
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                break;

            case R.id.gl_flght_order_detail_update:// 修改行程单寄送信息
                CtripActionLogUtil.logCode("c_change_dispatch");
                startDispatchEdit();
                break;
            case R.id.tv_order_detail_getcoin:// 领取返现
                // With WeChat installed, the rebate code is copied and a send dialog shown;
                // otherwise the install dialog appears.
                if (WeChatHelper.getInstance(getActivity()).isWeChatInstalled()) {
                    copyRebateCode();
                    break;
                }
                showInstallWeChatDialog();
                break;
            case R.id.gl_btn_cancel_ticket:
                CtripActionLogUtil.logCode("c_cancel_order");
                // Type 1 is the plain cancel request; the result comes back through the shared
                // callback.
                cancelOrder(1);
                break;
            case R.id.linearlayout_order_change_ticket:// 改签
                CtripActionLogUtil.logCode("c_change_flight");
                // A flight change has no flow in this page; it only opens the customer service
                // call dialog.
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                break;
            case R.id.linearlayout_order_retreat_ticket: // 退票
                CtripActionLogUtil.logCode("c_refund");
                startRefundFlow();
                break;
            case R.id.gl_btn_webcheckin: // 在线值机
                CtripActionLogUtil.logCode("c_checkin");
                CheckInNavigator.newInstance().startCheckIn(false, 0, CheckInBusinessType.BU_FLIGHT_ORDER_DETAIL_GLOBAL,
                        MyGlobalOrderDetailFragment.this, (CtripBaseActivityV2) getActivity());
                break;
            case R.id.gl_btn_pay_immediately:// 立即支付
                CtripActionLogUtil.logCode("c_pay_immediate");
                payImmediately();
                break;
            case R.id.btn_repay:// 继续支付
                startRepay();
                break;

            case R.id.ll_annoucements:// 购票说明、签注、备注
                // The notice model is rebuilt from the current data on each tap, but
                // bindAnnouncements fills the rows only the first time.
                bindAnnouncements(announcementsContent, getFlightAnnouncementsModel(
                        orderCacheBean.flightInfoInOrderDetailList, orderCacheBean.policyInfoModel));

                break;

            case R.id.linearlayout_order_call1:// 联系客服
                CtripActionLogUtil.logCode("c_contact_ctrip");
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set before anything else, because buildPaymentBundle logs the order under it.
        PageCode = "flight_int_orderdetail";
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.gl_flight_order_detail_layout, null);
        // mViewData must hold an IntlFlightOrderDetailCacheBean, or the cast fails.
        orderCacheBean = (IntlFlightOrderDetailCacheBean) mViewData;
        bindViews(rootView);
        flightListLayout = (LinearLayout) rootView.findViewById(R.id.ll_flt_order_fl);// 内嵌的航班

        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.ctriploading_layout);
        // A retry from the loading layout goes to loadingCallback, which sends the detail request
        // again.
        loadingLayout.setCallBackListener(loadingCallback);

        CtripTitleView titleview = (CtripTitleView) rootView.findViewById(R.id.commhead);

        titleview.setOnTitleClickListener(titleClickListener);
        refundView = rootView.findViewById(R.id.linearlayout_order_retreat_ticket);

        changeView = rootView.findViewById(R.id.linearlayout_order_change_ticket);
        webCheckInView = (TextView) rootView.findViewById(R.id.gl_btn_webcheckin);
        getCoinView = (CtripTextView) rootView.findViewById(R.id.tv_order_detail_getcoin);
        coinLayout = rootView.findViewById(R.id.lauout_order_detail_coin);
        coinAmountView = (TextView) rootView.findViewById(R.id.textview_order_detail_coin);

        repayButton = (Button) rootView.findViewById(R.id.btn_repay);
        deliveryTypeView = (TextView) rootView.findViewById(R.id.gl_irr_type_menu_content);
        deliveryStatusView = (TextView) rootView.findViewById(R.id.gl_irr_status_menu_content);
        payImmediatelyButton = (Button) rootView.findViewById(R.id.gl_btn_pay_immediately);
        selfPickTimeLayout = (LinearLayout) rootView.findViewById(R.id.gl_ll_self_pick_time);
        selfPickTimeView = (TextView) rootView.findViewById(R.id.gl_receipt_delay);
        payTimeView = (TextView) rootView.findViewById(R.id.tv_paytext);

        modifyPaidTipView = (TextView) rootView.findViewById(R.id.orderdetailcoucontent11);
        firstOrderTipsView = (TextView) rootView.findViewById(R.id.firstOrderTipsTV);
        bindClickListeners();

        return rootView;
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // The negative button on 'error dialog with call' closes the page. On
        // TAG_GLOBALORDERDETAIL_ERROR1 it opens the call dialog, then goes home when fromOrder is
        // set and closes the page otherwise. On cancelOrder2 it sends a prompted cancel of type 0.
        if (StringUtil.emptyOrNull(tag))
            return;
        if ("error dialog with call".equals(tag)) {
            if (getActivity() != null) {
                ((MyGlobalOrderDetailActivity) getActivity()).finishCurrentActivity();
            }

        } else if (tag.equals("TAG_GLOBALORDERDETAIL_ERROR1")) {// 电话

            // Casts the host to MyGlobalOrderDetailActivity to read fromOrder, so this tag assumes
            // that host.
            if (getActivity() != null && ((MyGlobalOrderDetailActivity) getActivity()).fromOrder) {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                goHome(0);
            } else {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                ((MyGlobalOrderDetailActivity) getActivity()).finishCurrentActivity();
            }

        } else if ("cancelOrder2".equalsIgnoreCase(tag)) {
            cancelOrder(0);
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // DIALOG_TAG_DIAL and DIALOG_TAG_CANCEL_ORDER repeat the fast-double-tap guard, because
        // dialog buttons do not pass through onClick. Most other tags open the call dialog, and
        // some also leave the page.
        if (StringUtil.emptyOrNull(tag))
            return;
        if ("DIALOG_TAG_DIAL".equals(tag)) {
            if (!ClickUtil.isFastDoubleClick()) {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            }
        } else if ("DIALOG_TAG_CANCEL_ORDER".equals(tag)) {
            if (!ClickUtil.isFastDoubleClick()) {
                cancelOrder(0);
            }
        } else if ("error dialog with call".equals(tag)) {
            if (getActivity() != null) {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                ((MyGlobalOrderDetailActivity) getActivity()).finishCurrentActivity();
            }
        } else if (tag.equals("TAG_GLOBALORDERDETAIL_ERROR1")) {

            if (getActivity() != null && ((MyGlobalOrderDetailActivity) getActivity()).fromOrder) {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                goHome(0);
            } else {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
                ((MyGlobalOrderDetailActivity) getActivity()).finishCurrentActivity();
            }

        } else if ("TAG_GLOBALORDERDETAIL_ERROR".equals(tag)) {
            if (getActivity() != null) {
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            }

        } else if ("click_tag_for_excute_3".equalsIgnoreCase(tag)) {
            // Positive button of the copy dialog from copyRebateCode: switches to WeChat so the
            // copied code can be pasted.
            WeChatHelper.getInstance(getActivity()).launchWeChat();
        } else if ("click_tag_for_excute_4".equalsIgnoreCase(tag)) {
            try {
                // Opens the download page with ACTION_VIEW; any failure, such as no app able to
                // handle it, is ignored.
                Uri uri = Uri.parse("http://weixin.qq.com/m");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getActivity().startActivity(intent);
            } catch (Exception e) {

            }
        } else if ("DIALOG_TICKET_TAG_DIAL".equalsIgnoreCase(tag)) {
            if (getActivity() != null)
                ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the reload, so one flag gives exactly one reload.
        if (needRefresh) {
            needRefresh = false;
            loadOrderDetail(orderCacheBean.intOrderId);
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // 'error dialog' closes the page. TAG_GLOBALORDERDETAIL_ERROR1, from a failed detail load,
        // goes home when fromOrder is set and closes the page otherwise.
        if (StringUtil.emptyOrNull(tag))
            return;
        if ("error dialog".equals(tag)) {
            if (getActivity() != null) {
                ((MyGlobalOrderDetailActivity) getActivity()).finishCurrentActivity();
            }
        } else if (tag.equals("TAG_GLOBALORDERDETAIL_ERROR1")) {
            if (getActivity() != null && ((MyGlobalOrderDetailActivity) getActivity()).fromOrder) {
                goHome(0);
            } else {
                ((MyGlobalOrderDetailActivity) getActivity()).finishCurrentActivity();
            }

        } else if ("CLICK_TAG_GOORDERDETAIL".equals(tag) || "FLAG_CAN_CHECKIN".equals(tag)) {
            // Shared by the modify-pay failure dialog and FLAG_CAN_CHECKIN: closes the payment
            // fragment and reloads the order by its own id.
            FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
            loadOrderDetail(orderCacheBean.intOrderId);
        } else if ("cancelOrder1".equalsIgnoreCase(tag)) {
            // cancelOrder1 only hides the cancel button; no request is sent.
            cancelOrderButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void thirdPayCancel(long orderID, OrderSubmitPaymentModel payModel) {
        // A cancelled or failed third-party payment closes the payment fragment and reloads,
        // without touching modifyPaySucceeded.
        FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
        loadOrderDetail(orderID);
    }

    @Override
    public void thirdPayFail(long orderID, OrderSubmitPaymentModel payModel) {
        FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
        loadOrderDetail(orderID);
    }

    @Override
    public void thirdPaySuccess(long orderID, OrderSubmitPaymentModel payModel) {
        // Same as a card payment success: records the modify-pay success when isModifyPay holds,
        // then reloads by the paid order id.
        FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());

        if (isModifyPay) {
            // 修改后已刷新为带修改同继续支付状态
            modifyPaySucceeded = true;
        }
        loadOrderDetail(orderID);
    }

}
