/*
 * Renders an inland flight order from the shared cache and turns user actions into server
 * requests, dialogs and new screens. onCreateView inflates the layout, caches its views in fields
 * and takes the cache from mViewData. Requests are built with BussinessSendModelBuilder and sent
 * through BusinessDialogHelper.sendServer, most with businessCallback attached; its success path
 * calls bindOrderDetail, which repaints every section from the cache. Dialogs carry string tags
 * that the three button handlers match to pick the next step. The fields isModifyPayPending and
 * isPaySuccess carry rebooking payment state from the payment callbacks into the next bind.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.common.fragment.FlightADFragment;
import ctrip.android.view.flight.common.fragment.FlightGiftInfoFragment;
import ctrip.android.view.flight.common.fragment.FlightRecommendedFragment;
import ctrip.android.view.flight.common.util.AirlineIconUtil;
import ctrip.android.view.flight.common.util.CheckInBusinessType;
import ctrip.android.view.flight.common.util.CheckInNavigator;
import ctrip.android.view.flight.common.util.FirstOrderUtil;
import ctrip.android.view.flight.inland.FlightChangeActivity;
import ctrip.android.view.flight.inland.FlightDispatchInfoEditActivity;
import ctrip.android.view.flight.inland.FlightReturnTicketActivity;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayResultListener;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.WeChatHelper;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightInlandOrderDetailNoteInformationModel;
import ctrip.business.flight.model.FlightInlandOrderDetailStringModel;
import ctrip.business.flight.model.FlightInvoiceInformationModel;
import ctrip.business.flight.model.FlightRebookInformationModel;
import ctrip.business.flight.model.FlightStopCityItemModel;
import ctrip.business.flight.model.FlightTicketInformationModel;
import ctrip.business.flight.model.PassengerEntityModel;
import ctrip.business.flight.model.TrainDetailSectionInformationModel;
import ctrip.business.flight.model.TrainInformationModel;
import ctrip.business.flightCommon.model.NoteItemInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.HotelRecommendListSearchRequest;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CraftKindModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.ChangedPriceTypeEnum;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.common.sender.FlightCommonSender;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;
import ctrip.sender.flight.inland.bean.FlightGiftInfoCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.model.FlightPackageDisplayViewModel;
import ctrip.sender.flight.inland.model.FlightPackageInfoViewModel;
import ctrip.sender.flight.inland.model.FlightTrainTransferInfoViewModel;
import ctrip.sender.flight.inland.model.PataPriceViewModel;
import ctrip.sender.flight.inland.sender.FlightDetailBaseSender;
import ctrip.sender.flight.inland.sender.FlightOrderDetailSender;
import ctrip.sender.flight.inland.sender.FlightOrderResultSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.model.PayOrderAdditionalDetailInfoModel;
import ctrip.sender.pay.model.PayOrderAdditionalInfoModel;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Order detail screen for an inland flight order. It binds the order held in orderDetailCache into
 * the layout, then routes clicks to payment, cancel, change, refund, check-in and notes flows. It
 * also receives dialog button callbacks by tag and payment results as a PayResultListener.
 */
public class FlightOrderDetailFragment extends FlightADFragment implements OnClickListener, DialogButtonListener, DialogButtonListener3, DialogActionListener, PayResultListener
{
   /**
    * Reassigned from orderDetailCache.flightEntityList on every bindOrderDetail. The transfer,
    * train and totals binders index entries 0 and 1 directly, so they depend on this assignment
    * having run first in the same bind.
    */
   ArrayList<FlightEntityModel>       flightEntities                             = null;
   /**
    * Order state shared by every method here: taken from mViewData in onCreateView, updated by the
    * senders' responses and read on each bind. Most methods dereference it without a null check,
    * so it must be set before views are bound or clicks arrive.
    */
   FlightOrderDetailCacheBean         orderDetailCache                           = null;
   /**
    * Replaced with a new PaymentCacheBean by both verifyPayment and continuePayment, so a payment
    * request never starts from the state of an earlier attempt.
    */
   PaymentCacheBean                   paymentCache                               = null;

   private View                       rootView                                   = null;
   private ViewGroup                  passengerContainer                         = null;
   private ViewGroup                  departGroup                                = null;
   private ViewGroup                  returnGroup                                = null;
   /**
    * Holds the two cards and totals group used by both the train-plus-flight layout and the
    * two-flight transfer layout.
    */
   private ViewGroup                  trainContainer                             = null;
   private CtripLoadingLayout         loadingLayout                              = null;
   private TextView                   repayTimeView                              = null;
   private TextView                   paymentHintView                            = null;
   private TextView                   payStatusView                              = null;
   private View                       rebateButton                               = null;
   private View                       payContinueButton                          = null;
   private View                       rebateLayout                               = null;
   private TextView                   firstOrderTextView                         = null;
   private TextView                   rebateAmountView                           = null;
   private TextView                   supplyRebateView                           = null;
   private View                       activityView                               = null;
   private View                       couponView                                 = null;
   private View                       giftBoxView                                = null;
   private TextView                   giftCountView                              = null;
   private TextView                   deliveryDescriptionView                    = null;
   private TextView                   deliveryStatusView                         = null;
   private View                       giftPackageView                            = null;
   private View                       giftPackageRow                             = null;
   private View                       aviationPackageView                        = null;
   private View                       ticketPackageView                          = null;
   private View                       delayPackageView                           = null;
   private View                       airInsurancePackageView                    = null;
   private TextView                   ticketUrgeView                             = null;
   private TextView                   urgedStatusView                            = null;

   /**
    * segmentsLayout and expandButton are reassigned by bindTransferSegments and
    * bindSingleFlightTotals, and expandButton also by bindFlightSegment for multi-segment cards.
    * The toggle listeners read the fields rather than captured locals, so a toggle acts on
    * whatever the most recent binder stored.
    */
   LinearLayout                       segmentsLayout                             = null;
   /**
    * Assigned by showTransferNotes and set back to null by dismissDialog; loadTrainTransferInfo
    * and getCustomerView check it before use.
    */
   LinearLayout                       transferNotesLayout                        = null;
   private CtripLoadingLayout         transferLoadingLayout                      = null;
   private LinearLayout               trainNotesLayout                           = null;
   View                               expandButton                               = null;
   View                               expandDetailView                           = null;
   /**
    * The return card of a round trip uses this pair so it opens and closes independently of the
    * depart card.
    */
   View                               secondExpandButton                         = null;
   View                               secondExpandDetailView                     = null;
   View                               cancelOrderButton                          = null;

   private View                       changeButton                               = null;
   private View                       refundButton                               = null;
   private View                       checkinButton                              = null;
   private View                       contactButton                              = null;

   /**
    * Set by bindOrderDetail when the repay type is MODIFY_PAY and no payment has succeeded yet.
    * While set, the pay-success callbacks mark isPaySuccess, and handlePayError answers the
    * refresh code with a dialog that returns to this page.
    */
   private boolean                    isModifyPayPending                         = false;
   /**
    * Once true, the next bind shows paymentHintView and takes the else branch for the repay
    * countdown, hiding it.
    */
   private boolean                    isPaySuccess                               = false;

   /**
    * Start of the repay window used by isWithinRepayTime; it is the moment this view was created,
    * not the order time.
    */
   private long                       createTimeMillis                           = 0L;
   /**
    * These masks match the literals tested against FlightEntityModel.flag below: 0x200 marks a
    * rebooked segment, 0x400 turns on the check-in button, and 0x800 and 0x20000 pick the travel
    * package or airline direct-sale label.
    */
   private final int                  rebookFlag                                 = 0x00000200;
   private final int                  specialServiceFlag                         = 0x00000400;
   private final int                  travelPackageFlag                          = 0x00000800;
   private final int                  directSaleFlag                             = 0x00020000;
   /**
    * Set through setRefreshAndOrderId; onResume sends one reload and clears it, so a single
    * request produces a single reload.
    */
   private boolean                    needRefreshOnResume                        = false;

   /**
    * Copied from the cache at the start of bindOrderDetail; the note binders then use package
    * wording for refund and change titles and hide the end notes.
    */
   boolean                            isTravelPackage;
   /**
    * True when cancelOrder was asked for type 0, false for type 1.
    */
   boolean                            isFullCancel;

   /**
    * Only click type 2 is handled, by passing it to the activity's back navigation; other title
    * click types are ignored.
    */
   private CtripTitleClickListener    titleClickListener                         = new CtripTitleClickListener() {

                                                                                   public void onClick(View view, int clickType) {
                                                                                      switch (clickType) {
                                                                                         case 2:
                                                                                            getActivity().onBackPressed();
                                                                                            break;
                                                                                      }
                                                                                   }
                                                                                };

   /**
    * Callback attached to most requests from this page. Only onError and onSuccess do work, and
    * both return early once the fragment has no activity, because both go on to touch views and
    * dialogs.
    */
   ActionCallback                     businessCallback                           = new FlightOrderDetailFragment$2(this) {

                                                                                   public void onCancel(SenderResultModel model) {
                                                                                   }

                                                                                   public void onCancelNoWay(SenderResultModel model) {
                                                                                   }

                                                                                   public void onError(SenderResultModel model, ResponseModel response) {
                                                                                      if (getActivity() == null) {
                                                                                         return;
                                                                                      }
                                                                                      // Errors go through the change-payment check so a
                                                                                      // timed-out change payment gets its own confirm
                                                                                      // dialog instead of the generic error dialog.
                                                                                      handleChangePaymentResult(response);
                                                                                   }

                                                                                   public void onLoading(SenderResultModel model, boolean loading) {
                                                                                   }

                                                                                   public void onRetry(SenderResultModel model) {
                                                                                   }

                                                                                   public void onSaveInstance(SenderResultModel model, Bundle bundle) {
                                                                                   }

                                                                                   public void onSuccess(SenderResultModel model, ResponseModel response) {
                                                                                      if (model == null || getActivity() == null) {
                                                                                         return;
                                                                                      }
                                                                                      // Every successful request that carries this
                                                                                      // callback, including urge, cancel, verification and
                                                                                      // delivery-status calls, repaints the whole page
                                                                                      // from the updated cache and then shows delivery
                                                                                      // status in its loaded state.
                                                                                      bindOrderDetail();
                                                                                      updateDeliveryStatus(true);
                                                                                   }
                                                                                };

   /**
    * Registered on both the page loading layout and the transfer-notes loading layout; a refresh
    * from either reloads the whole order detail.
    */
   LoadingCallback                    loadingCallback                            = new FlightOrderDetailFragment$3(this) {

                                                                                   public void beforeRefresh() {
                                                                                      refreshOrderDetail();
                                                                                   }
                                                                                };

   /**
    * Reloads the order by its flight order id with a loading subtitle; the response reaches
    * businessCallback, which rebinds the page. Payment callbacks, timeout dialogs and the
    * price-change cancel all end here so the page matches the server after them.
    */
   final void refreshOrderDetail() {
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendGetFlightOrderDetail(orderDetailCache,
               orderDetailCache.orderIdOfFlight, "");
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagC(false).setFlagE(false).setFlagF(true).setFlagD(true)
               .setSubtitle("加载中...").addActivityEntry(businessCallback);
      BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
   }

   /**
    * Attached to the transfer-notes layout, its loading layout and two of its children; only the
    * child with the first id closes the tag_customer_view_1 dialog, and clicks anywhere else in
    * the layout are consumed with no effect.
    */
   private OnClickListener clickListener = new OnClickListener() {

                                            public void onClick(View view) {
                                               switch (view.getId()) {
                                                  case 2131363274:
                                                     dismissDialog("tag_customer_view_1");
                                                     break;
                                                  default:
                                                     break;
                                               }
                                            }
                                         };

   public FlightOrderDetailFragment() {
   }

   /**
    * Both outcomes end in an execute dialog: click_tag_for_excute_3 after copying the code,
    * click_tag_for_excute_4 when WeChat is missing; onPositiveBtnClick resolves each tag.
    */
   private void handleValidCodeShare() {
      if (WeChatHelper.getInstance(getActivity()).isInstalled()) {
         copyValidCodeToClipboard();
      } else {
         showInstallWeChatDialog();
      }
   }

   /**
    * Lists every related order id on its own line between two resource strings; confirming with
    * click_tag_fanxian_relative continues into handleValidCodeShare, so related orders see this
    * list before the code is shared.
    */
   private void showRelatedOrdersDialog() {
      Context context = CtripBaseApplication.getInstance();
      StringBuilder builder = new StringBuilder();
      builder.append(context.getString(2131559851));
      for (String orderId : orderDetailCache.relatedOrderIDList) {
         builder.append(orderId).append("\n");
      }
      showExecuteDialog("", builder.append(context.getString(2131559853)).toString(), context.getString(2131559855),
               context.getString(2131559857), false, false, "click_tag_fanxian_relative");
   }

   /**
    * Sends the urge-ticketing request for the flight order; on success businessCallback rebinds,
    * and updateUrgeTicketView then shows whatever urgedStatus the response left in the cache.
    */
   private void urgeTicket() {
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendFlightTicketUrgeRequest(orderDetailCache,
               orderDetailCache.orderIdOfFlight);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagF(true).setFlagC(false).setFlagD(true).setFlagE(false);
      builder.addActivityEntry(businessCallback);
      BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
   }

   /**
    * urgedStatus 1 with isCanUrgeTicket shows the urge button; 2 with the flag shows the urged
    * label instead; any other status, or the flag off, hides both. Nothing changes while either
    * the view or the cache is missing.
    */
   final void updateUrgeTicketView() {
      if (ticketUrgeView != null && orderDetailCache != null) {
         if (orderDetailCache.isCanUrgeTicket && orderDetailCache.urgedStatus == 1) {
            ticketUrgeView.setVisibility(View.VISIBLE);
            urgedStatusView.setVisibility(View.GONE);
         } else if (orderDetailCache.isCanUrgeTicket && orderDetailCache.urgedStatus == 2) {
            ticketUrgeView.setVisibility(View.GONE);
            urgedStatusView.setVisibility(View.VISIBLE);
         } else {
            ticketUrgeView.setVisibility(View.GONE);
            urgedStatusView.setVisibility(View.GONE);
         }
      }
   }

   /**
    * Routes the continue-pay button by repay type. A CONTINUE_SUBMIT order past its window gets a
    * timeout dialog; related orders get a confirmation that lists them; otherwise type value 1
    * continues payment, 3 fetches an external number and 4 resubmits the order. Other values and a
    * null payment model do nothing.
    */
   private void continuePay() {
      FlightDetailPaymentViewModel paymentViewModel = orderDetailCache.paymentViewModel;
      if (paymentViewModel != null) {
         boolean isRelatedOrder = orderDetailCache.isRelatedOrder;
         FlightRepayTypeEnum payType = paymentViewModel.flightDetailPayType;
         // The window check comes before the related-order branch, so an expired resubmission is
         // stopped even when the order has related orders.
         if (payType == FlightRepayTypeEnum.CONTINUE_SUBMIT && !isWithinRepayTime()) {
            showExecuteDialog("", getString(2131560052), getString(2131560051), getString(2131560050), false, false,
                     "click_tag_submit_out_of_time");
         } else if (isRelatedOrder) {
            showRelatedPayDialog(payType);
         } else {
            switch (payType.getValue()) {
               case 1:
                  continuePayment();
                  break;
               case 3:
                  fetchExternalNo();
                  break;
               case 4:
                  submitContinued();
                  break;
               default:
                  break;
            }
         }
      }
   }

   /**
    * With the price-changed code, new segment prices go into the cache before the dialog text is
    * built; the alert's tag then sends the positive button to verifyPayment and the negative one
    * to a full reload. Without that code, verification starts at once.
    */
   final void checkPriceChanged() {
      if (FlightOperationCodeEnum.priceHasChanged.equals(orderDetailCache.operationCode)) {
         updatePricesFromPata();
         Context context = CtripBaseApplication.getInstance().getApplicationContext();
         showExecuteDialog(context.getString(2131559797), buildPriceChangedMessage(), context.getString(2131559798),
                  context.getString(2131559796), false, false, "click_tag_pata_alert");
      } else {
         verifyPayment();
      }
   }

   /**
    * segmentNo 1 overwrites the price of flight entity 0 and segmentNo 2 that of entity 1; other
    * segment numbers are skipped. pataPriceModel and its list must be present.
    */
   private void updatePricesFromPata() {
      ArrayList pataPriceList = orderDetailCache.pataPriceModel.pataPriceList;
      int size = pataPriceList.size();

      for (int index = 0; index < size; index++) {
         PataPriceViewModel priceModel = (PataPriceViewModel) pataPriceList.get(index);
         if (priceModel.segmentNo == 1) {
            orderDetailCache.flightEntityList.get(0).price = priceModel.changedPrice.getPriceValueForDisplay();
         } else if (priceModel.segmentNo == 2) {
            orderDetailCache.flightEntityList.get(1).price = priceModel.changedPrice.getPriceValueForDisplay();
         }
      }
   }

   /**
    * One line per change, then the new total. A single entry uses the shorter string with no
    * segment word; with several, segmentNo 2 is named as the second leg and any other value as the
    * first. Entries that are neither UP nor DOWN add nothing, and with no model or list the result
    * is empty.
    */
   private String buildPriceChangedMessage() {
      StringBuilder builder = new StringBuilder();
      if (orderDetailCache.pataPriceModel != null) {
         ArrayList pataPriceList = orderDetailCache.pataPriceModel.pataPriceList;
         if (pataPriceList != null) {
            for (int index = 0; index < pataPriceList.size(); index++) {
               PataPriceViewModel priceModel = (PataPriceViewModel) pataPriceList.get(index);
               if (priceModel != null) {
                  String segmentName;
                  if (priceModel.segmentNo == 2) {
                     segmentName = "二";
                  } else {
                     segmentName = "一";
                  }
                  if (ChangedPriceTypeEnum.UP.equals(priceModel.changedPriceType)) {
                     if (pataPriceList.size() == 1) {
                        builder.append(CtripBaseApplication.getInstance().getString(2131559803,
                                 new Object[] { priceModel.changedPrice.getPriceValueForDisplay() })).append("\n");
                     } else {
                        builder.append(CtripBaseApplication.getInstance().getString(2131559802,
                                 new Object[] { segmentName, priceModel.changedPrice.getPriceValueForDisplay() })).append("\n");
                     }
                  } else if (ChangedPriceTypeEnum.DOWN.equals(priceModel.changedPriceType)) {
                     if (pataPriceList.size() == 1) {
                        builder.append(CtripBaseApplication.getInstance().getString(2131559801,
                                 new Object[] { priceModel.changedPrice.getPriceValueForDisplay() })).append("\n");
                     } else {
                        builder.append(CtripBaseApplication.getInstance().getString(2131559800,
                                 new Object[] { segmentName, priceModel.changedPrice.getPriceValueForDisplay() })).append("\n");
                     }
                  }
               }
            }

            // Using getPayAmount means the total reflects pataTotalAmount whenever price-change
            // data is present.
            PriceType totalPrice = new PriceType(getPayAmount());
            builder.append(CtripBaseApplication.getInstance()
                     .getString(2131559795, new Object[] { totalPrice.getPriceValueForDisplay() }));
         }
      }

      return builder.toString();
   }

   /**
    * Returns paymentViewModel.payAmount only when the code is not price-changed and the pata list
    * is null or empty; otherwise pataTotalAmount. For example a normal code with one pata entry
    * still pays pataTotalAmount.
    */
   private int getPayAmount() {
      return !FlightOperationCodeEnum.priceHasChanged.equals(orderDetailCache.operationCode)
               && (orderDetailCache.pataPriceModel == null || orderDetailCache.pataPriceModel.pataPriceList == null || orderDetailCache.pataPriceModel.pataPriceList
                        .isEmpty()) ? orderDetailCache.paymentViewModel.payAmount.priceValue
               : orderDetailCache.pataTotalAmount;
   }

   /**
    * Builds a fresh payment cache from the order's payment model, pay-type restrictions and
    * amount, then asks the server to verify it for the master order. The amount comes from
    * getPayAmount, so an accepted price change is what gets charged, and repayTime is narrowed to
    * int for remianTime. Nothing is sent once the fragment is detached.
    */
   private void verifyPayment() {
      paymentCache = new PaymentCacheBean();
      paymentCache.requestID = orderDetailCache.paymentViewModel.guid;
      paymentCache.orderInfoModel.externalNOForGroup = orderDetailCache.paymentViewModel.externalNo;
      paymentCache.remianTime = (int) orderDetailCache.paymentViewModel.repayTime;
      paymentCache.createOrderTime = DateUtil.getCurrentCalendar();
      paymentCache.payRestrictModel.payTypeList = orderDetailCache.payTypeList;
      paymentCache.payRestrictModel.blackPaymentWayIDList = orderDetailCache.blackPaymentList;
      paymentCache.payRestrictModel.subTypeList = orderDetailCache.subPayType;
      paymentCache.orderInfoModel.orderDesc = getOrderIdText();
      paymentCache.orderInfoModel.mainOrderAmount.priceValue = getPayAmount();
      paymentCache.orderInfoModel.mainCurrency = "RMB";
      paymentCache.isNeedCardRisk = orderDetailCache.paymentViewModel.isOpenPayRiskFlag;
      SenderResultModel model = FlightDetailBaseSender.getInstance().sendVerifyPaymentInfo(
               paymentCache, orderDetailCache.masterOrderId);
      String loadingText = FlightPassengerHelper.getStringRes(2131558800);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagE(false).setFlagD(true).setFlagF(true).setSubtitle(loadingText).addActivityEntry(businessCallback);
      if (getActivity() != null) {
         BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
      }
   }

   /**
    * repayTime is in minutes: 30 gives 1,800,000 ms, so the check passes until thirty minutes
    * after createTimeMillis. Recreating the view resets that start point.
    */
   private boolean isWithinRepayTime() {
      long repayMillis = orderDetailCache.paymentViewModel.repayTime * 60L * 1000L;
      return System.currentTimeMillis() - createTimeMillis <= repayMillis;
   }

   /**
    * Inflates a new notes layout on each call, hooks its loading layout to loadingCallback and its
    * clicks to clickListener, then loads and shows the notes, so no views from an earlier opening
    * are reused.
    */
   private void showTransferNotes() {
      transferNotesLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(2130903289, null);
      transferLoadingLayout = (CtripLoadingLayout) transferNotesLayout.findViewById(2131363273);
      transferLoadingLayout.setCallBackListener(loadingCallback);
      transferNotesLayout.findViewById(2131363274).setOnClickListener(clickListener);
      transferNotesLayout.setOnClickListener(clickListener);
      transferNotesLayout.findViewById(2131363275).setOnClickListener(clickListener);
      transferLoadingLayout.setOnClickListener(clickListener);
      loadTrainTransferInfo();
   }

   /**
    * Requests transfer notes only while the cached list is empty, binding the request to the
    * transfer loading layout; otherwise the cached notes are bound at once. The dialog is shown in
    * both cases, and getCustomerView returns this layout for tag_customer_view_1. After
    * dismissDialog has cleared the layout nothing happens.
    */
   private void loadTrainTransferInfo() {
      if (transferNotesLayout != null) {
         if (orderDetailCache.trainTransferInfoModel.size() <= 0) {
            transferLoadingLayout.showLoading();
            SenderResultModel model = FlightOrderDetailSender.getInstance().sendTrainTransferInfo(orderDetailCache, 1);
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
            builder.setFlagH(true).setFlagD(false).setFlagF(false).setLoadingLayout(transferLoadingLayout);
            if (getActivity() != null) {
               BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
            }
         } else {
            transferLoadingLayout.removeLoading();
            bindTrainTransferNotes((ViewGroup) transferNotesLayout.findViewById(2131363275));
         }
         showCustomerDialog("tag_customer_view_1");
      }
   }

   /**
    * Shows the train ticket remark in a customer dialog under tag_customer_view_2; tapping the
    * text closes it. trainNotesLayout must be assigned before showCustomerDialog because
    * getCustomerView returns it for that tag.
    */
   private void showTrainTicketNotes() {
      trainNotesLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(2130903284, null);
      TextView notesView = (TextView) trainNotesLayout.findViewById(2131363186);
      notesView.setText(orderDetailCache.trainInfoModel.trainTicketRemark);
      notesView.setOnClickListener(new OnClickListener() {

         public void onClick(View view) {
            dismissDialog("tag_customer_view_2");
         }
      });
      showCustomerDialog("tag_customer_view_2");
   }

   /**
    * Fills one leg of the transfer breakdown. When bindNotes builds structured notes they replace
    * the plain refund, change and end notes; otherwise the plain notes show, with package titles
    * and no end notes for travel packages. Class text is shown only when the class grade prefix is
    * non-empty.
    */
   private View bindSegmentView(View view, FlightEntityModel model, String title) {
      view.setVisibility(View.VISIBLE);
      setTextOrHide(view, 2131362831, title);
      if (!bindNotes((ViewGroup) view, model)) {
         String refnote = model.refnote;
         if (isTravelPackage) {
            setTextOrHide(view, 2131362838, "套餐退订");
         }
         setTextOrHide(view, 2131362839, refnote);
         String rernote = model.rernote;
         if (isTravelPackage) {
            setTextOrHide(view, 2131362836, "套餐更改");
         }
         setTextOrHide(view, 2131362837, rernote);
         if (isTravelPackage) {
            setTextOrHide(view, 2131362841, null);
            setTextOrHide(view, 2131362840, null);
         } else {
            setTextOrHide(view, 2131362841, model.endnote);
         }
      }

      String className = FlightCommUtil.getClassGradePrefixForDisplayText(StringUtil.toInt(model.classForDisplay));
      String classText = className + model.flightClass;
      if (!StringUtil.isEmpty(className)) {
         setTextOrHide(view, 2131362850, classText);
         setTextOrHide(view, 2131362851, model.specialClassDeclare);
      }
      return view;
   }

   /**
    * Static forwarders to the private setTextOrHide and addRebookInfoItem, for callers that hold a
    * fragment reference instead of calling from inside the class.
    */
   static TextView setTextOrHide(FlightOrderDetailFragment fragment, View parent, int viewId, String text) {
      return fragment.setTextOrHide(parent, viewId, text);
   }

   static void addRebookInfoItem(FlightOrderDetailFragment fragment, ViewGroup container, FlightRebookInformationModel model) {
      fragment.addRebookInfoItem(container, model);
   }

   /**
    * The common path for putting text on screen: null or empty text hides the view, any other text
    * shows and sets it. A missing id only logs and returns null, so callers that go on to use the
    * returned view, as bindOrderDetail does for delivery, need the id to exist.
    */
   private TextView setTextOrHide(View parent, int viewId, String text) {
      TextView textView = (TextView) parent.findViewById(viewId);
      if (textView == null) {
         LogUtil.e("textValue ==" + text + "--对应-TextView  id 错误");
      } else if (StringUtil.isEmpty(text)) {
         textView.setVisibility(View.GONE);
      } else {
         textView.setVisibility(View.VISIBLE);
         textView.setText(text);
      }
      return textView;
   }

   /**
    * Wraps ticket numbers into lines that fit maxWidth. Each number is appended with ", " until
    * the measured line plus the next number reaches maxWidth; then the line is closed and the
    * number opens a new one. Null entries and empty numbers are skipped. Example: with A, B, C
    * where "A, B" fits and "A, B, C" does not, the lines are "A, B, " and "C, ", giving "A, B,
    * \nC" after the final trim.
    */
   private String joinTicketNumbers(ArrayList<FlightTicketInformationModel> tickets, TextView textView, float maxWidth) {
      String result;
      if (tickets != null && tickets.size() != 0) {
         ArrayList<String> lines = new ArrayList<>();
         String line = "";

         for (int index = 0; index < tickets.size(); index++) {
            if (tickets.get(index) != null) {
               String ticketNo = tickets.get(index).ticketNo;
               if (!StringUtil.isEmpty(ticketNo)) {
                  if (isTextOverflow(textView, line + ticketNo, maxWidth)) {
                     lines.add(line);
                     line = ticketNo + ", ";
                  } else {
                     line = line + ticketNo + ", ";
                  }
               }
            }
         }

         lines.add(line);
         if (lines.size() > 0) {
            result = "";
            for (int index = 0; index < lines.size(); index++) {
               String current = lines.get(index);
               // An empty line appears only when the very first number already overflows; it is
               // skipped, and a newline follows each kept line that is not last.
               if (!StringUtil.isEmpty(current)) {
                  result = result + current;
                  if (index != lines.size() - 1) {
                     result = result + "\n";
                  }
               }
            }
         } else {
            result = "";
         }
         // drop the trailing ", "
         if (result.length() > 2) {
            result = result.substring(0, result.length() - 2);
         }
      } else {
         result = "";
      }

      return result;
   }

   /**
    * The gift request is not sent here: the prepared builder and the gift cache, holding
    * sourceType 1 and the order's gift id string, go to FlightGiftInfoFragment as arguments and
    * that fragment is added on top under its own tag.
    */
   private void showGiftInfo() {
      FlightGiftInfoCacheBean giftCache = new FlightGiftInfoCacheBean();
      giftCache.sourceType = 1;
      giftCache.giftID = orderDetailCache.giftIds;
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendFlightGiftInfo(giftCache);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      Bundle bundle = new Bundle();
      CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
      pageModel.setViewData(giftCache);
      bundle.putParcelable("CtripBaseExchangeModel", pageModel);
      bundle.putParcelable("CtripBussinessExchangeModel", builder);
      FlightGiftInfoFragment fragment = new FlightGiftInfoFragment();
      fragment.setArguments(bundle);
      FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, fragment.getTagName());
   }

   /**
    * The click path sends type 1; the click_tag_for_excute_1 and cancelOrder2 dialog tags send
    * type 0. The result returns through businessCallback, which repaints the page.
    */
   private void cancelOrder(int cancelType) {
      isFullCancel = cancelType == 0;
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendCancelFlightOrder(orderDetailCache,
               orderDetailCache.orderIdOfFlight, cancelType);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagE(false).setFlagF(true).setFlagD(true).setSubtitle("取消中...")
               .addActivityEntry(businessCallback);
      if (getActivity() != null) {
         BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
      }
   }

   /**
    * Looks the button up again on each bind and shows it, with this fragment as listener, only
    * when the cache allows cancelling.
    */
   private void updateCancelButton(int orderStatus, int flag) {
      cancelOrderButton = rootView.findViewById(2131363213);
      if (orderDetailCache.canIshowCancelButton) {
         cancelOrderButton.setVisibility(View.VISIBLE);
         cancelOrderButton.setOnClickListener(this);
      } else {
         cancelOrderButton.setVisibility(View.GONE);
      }
   }

   /**
    * Train orders show only the contact button, and only when refund or change is allowed; their
    * change and refund buttons keep their current visibility. Other orders show change and refund
    * by their flags, with package labels for travel packages. Check-in shows when any segment has
    * bit 0x400. Listeners are attached only to buttons that are shown.
    */
   private void bindOperationButtons(View parent) {
      int checkinVisibility = View.GONE;
      changeButton = parent.findViewById(2131363215);
      refundButton = parent.findViewById(2131363217);
      checkinButton = parent.findViewById(2131363221);
      contactButton = parent.findViewById(2131363219);

      int changeVisibility;
      if (canChangeTicket()) {
         changeVisibility = View.VISIBLE;
      } else {
         changeVisibility = View.GONE;
      }
      int refundVisibility;
      if (canRefundTicket()) {
         refundVisibility = View.VISIBLE;
      } else {
         refundVisibility = View.GONE;
      }
      if (hasSpecialFlagEntity()) {
         checkinVisibility = View.VISIBLE;
      }

      if (orderDetailCache.isTrainFlight) {
         if (canRefundTicket() || canChangeTicket()) {
            contactButton.setVisibility(View.VISIBLE);
            contactButton.setOnClickListener(this);
         }
      } else {
         if (isTravelPackage) {
            setTextOrHide(changeButton, 2131363216, "套餐更改");
            setTextOrHide(refundButton, 2131363218, "套餐退订");
         }
         changeButton.setVisibility(changeVisibility);
         refundButton.setVisibility(refundVisibility);
         if (refundVisibility == View.VISIBLE) {
            refundButton.setOnClickListener(this);
         }
         if (changeVisibility == View.VISIBLE) {
            changeButton.setOnClickListener(this);
         }
      }

      checkinButton.setVisibility(checkinVisibility);
      if (checkinVisibility == View.VISIBLE) {
         checkinButton.setOnClickListener(this);
      }
   }

   /**
    * Sums the two legs for the totals row. price, tax and oilFee are strings parsed with
    * Integer.parseInt, so both entities must exist and hold plain integers; prices "500" and "300"
    * display as "800".
    */
   private void bindTransferSegments(ViewGroup group) {
      group.findViewById(2131362807).setVisibility(View.VISIBLE);
      group.findViewById(2131362813).setVisibility(View.VISIBLE);

      int firstPrice = Integer.parseInt(flightEntities.get(0).price);
      String totalPrice = "" + (Integer.parseInt(flightEntities.get(1).price) + firstPrice);
      int firstTax = Integer.parseInt(flightEntities.get(0).tax);
      String totalTax = "" + (Integer.parseInt(flightEntities.get(1).tax) + firstTax);
      int firstOilFee = Integer.parseInt(flightEntities.get(0).oilFee);
      String totalOilFee = "" + (Integer.parseInt(flightEntities.get(1).oilFee) + firstOilFee);
      setTextOrHide(group, 2131362822, totalPrice);
      setTextOrHide(group, 2131362825, totalTax);
      setTextOrHide(group, 2131362828, totalOilFee);

      // The package label wins: if either leg has bit 0x800 the travel package label shows;
      // otherwise either leg with 0x20000 gives the direct-sale label; with neither the label
      // hides.
      if ((flightEntities.get(0).flag & 0x800) != 2048 && (flightEntities.get(1).flag & 0x800) != 2048) {
         if ((flightEntities.get(0).flag & 0x20000) != 131072 && (flightEntities.get(1).flag & 0x20000) != 131072) {
            setTextOrHide(group, 2131362819, null);
         } else {
            setTextOrHide(group, 2131362819, "航司直销");
         }
      } else {
         setTextOrHide(group, 2131362819, "旅行套餐");
      }
      // The per-leg breakdown starts collapsed; expandButton's selected state records whether it
      // is open and each tap flips both.
      segmentsLayout = (LinearLayout) group.findViewById(2131362852);
      segmentsLayout.setVisibility(View.GONE);

      bindSegmentView(segmentsLayout.findViewById(2131362853), flightEntities.get(0), "第一程");
      bindSegmentView(segmentsLayout.findViewById(2131362854), flightEntities.get(1), "第二程");

      expandButton = group.findViewById(2131362829);
      expandButton.setSelected(false);
      expandButton.setOnClickListener(new OnClickListener() {

         public void onClick(View view) {
            boolean expanded = !expandButton.isSelected();
            expandButton.setSelected(expanded);
            segmentsLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
         }
      });

      // The two class prefixes are joined before the empty check, so the class wording is added
      // when either leg has a prefix.
      if (!StringUtil.isEmpty(FlightCommUtil.getClassGradePrefixForDisplayText(StringUtil.toInt(flightEntities.get(0).classForDisplay))
               + FlightCommUtil.getClassGradePrefixForDisplayText(StringUtil.toInt(flightEntities.get(1).classForDisplay)))) {
         setTextOrHide(group, 2131362829, isTravelPackage ? "退改说明、舱位说明" : "退改签条件、舱位说明");
      } else {
         setTextOrHide(group, 2131362829, isTravelPackage ? "退改说明" : "退改签条件");
      }
   }

   /**
    * Fills one flight card: date, route, airline and class, times, airports, first stop, rebooking
    * rows, fare parts, flag remark and notes. isSingle leaves out the expand toggle and class
    * heading; otherwise isReturn picks the first or second pair of expand fields, so depart and
    * return cards toggle separately. showSegmentIcon with a segmentIndex from 1 picks one of four
    * backgrounds.
    */
   private void bindFlightSegment(ViewGroup group, FlightEntityModel model, boolean isSingle, boolean isReturn,
            boolean showSegmentIcon, int segmentIndex) {
      group.setVisibility(View.VISIBLE);
      group.setFocusable(true);
      String departDate = DateUtil.formatDate(model.departTime);
      String cityText = model.departCityName + "-" + model.arriveCityName;
      group.findViewById(2131362808);
      if (showSegmentIcon) {
         int[] icons = { 2130839741, 2130839863, 2130839827, 2130839616 };
         // segmentIndex 1 selects the first icon; an index past four falls back to resource 0.
         // When showSegmentIcon is true the index must be at least 1, since 0 would read index -1.
         int icon = segmentIndex - 1 < icons.length ? icons[segmentIndex - 1] : 0;
         group.findViewById(2131362809).setBackgroundResource(icon);
      }
      AirlineIconUtil.getAirlineIconId(model.airlineCode);
      setTextOrHide(group, 2131362810, departDate);
      setTextOrHide(group, 2131362811, cityText);

      String airLine = model.airLine;
      String flightNo = model.flightNo;
      CraftKindModel craftKindModel = FlightDBUtils.getCraftKindModel(model.airCraft);
      String className = FlightCommUtil.getClassGradePrefixForDisplayText(StringUtil.toInt(model.classForDisplay));
      String classText = className + model.flightClass;
      if (craftKindModel != null) {
         String craftText = craftKindModel.getCraftKindName() + craftKindModel.getCraftType();
         TextView airLineView = setTextOrHide(group, 2131362796,
                  classText + " " + (StringUtil.isEmpty(craftKindModel.getCraftKindName()) ? "" : craftText));
         // When the class text is longer than 3 characters, the font drops to 13 dip
         // so it still fits beside the aircraft type.
         if (classText != null && classText.length() > 3) {
            // This size change applies only in the aircraft-type branch; the other branch keeps
            // the layout's text size.
            airLineView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
         }
      } else {
         setTextOrHide(group, 2131362796, classText);
      }
      setTextOrHide(group, 2131362795, airLine + flightNo);

      String departTime = DateUtil.formatTime(model.departTime);
      String arriveTime = DateUtil.formatTime(model.arriveTime);
      String departAirport = model.departAirportBuilding;
      String arriveAirport = model.arriveAirportBuilding;
      // For this flight kind the flight number, exact times and terminal names are blanked and the
      // class view loses its left margin, so the airport fields below fall back to the model's
      // plain airport names.
      if (isHxFlight()) {
         setTextOrHide(group, 2131362795, "");
         setTextOrHide(group, 2131362796, classText);
         TextView classView = (TextView) group.findViewById(2131362796);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         params.setMargins(DensityUtil.dipToPixel(0.0F), 0, 0, 0);
         classView.setLayoutParams(params);
         departTime = "--:--";
         arriveTime = "--:--";
         departAirport = "";
         arriveAirport = "";
      }

      // The terminal building text is preferred; when empty the plain airport name is used, and
      // any non-null name is passed through StringUtil.formatAirportName.
      if (StringUtil.isEmpty(departAirport)) {
         departAirport = model.departAirport;
      }
      if (departAirport != null) {
         departAirport = StringUtil.formatAirportName(departAirport);
      }
      if (StringUtil.isEmpty(arriveAirport)) {
         arriveAirport = model.arriveAirport;
      }
      String arriveAirportText = arriveAirport != null ? StringUtil.formatAirportName(arriveAirport) : arriveAirport;

      setTextOrHide(group, 2131362797, departTime);
      setTextOrHide(group, 2131362801, arriveTime);
      setTextOrHide(group, 2131362798, departAirport);
      setTextOrHide(group, 2131362802, arriveAirportText);

      // Only the first stop is shown, as arrival and departure times joined by " ~ " plus the city
      // name.
      ArrayList stopCityList = model.flightStopCityItemList;
      if (stopCityList != null && stopCityList.size() > 0) {
         FlightStopCityItemModel stopCity = (FlightStopCityItemModel) stopCityList.get(0);
         String stopDepartTime = FlightPassengerHelper.formatTimeHHmm(stopCity.departTime);
         setTextOrHide(group, 2131362799, FlightPassengerHelper.formatTimeHHmm(stopCity.arriveTime) + " ~ " + stopDepartTime);
         setTextOrHide(group, 2131362800, "经停    " + stopCity.cityName);
      }

      // A segment with bit 0x200 and at least one record shows the rebooking panel; the detail
      // list is cleared first so binding the same card again does not duplicate rows.
      // rebookInfoList must be non-null whenever the bit is set.
      boolean isRebook = (model.flag & 0x200) == 512;
      ArrayList rebookInfoList = model.rebookInfoList;
      if (isRebook && rebookInfoList.size() > 0) {
         LinearLayout rebookPanel = (LinearLayout) group.findViewById(2131362814);
         rebookPanel.setVisibility(View.VISIBLE);
         ((TextView) rebookPanel.findViewById(2131362816)).setText(model.rebookRemark);
         LinearLayout rebookDetails = (LinearLayout) rebookPanel.findViewById(2131362815);
         rebookDetails.removeAllViews();
         for (int index = 0; index < rebookInfoList.size(); index++) {
            addRebookInfoItem(rebookDetails, (FlightRebookInformationModel) rebookInfoList.get(index));
         }
      }

      // Fare parts are shown as stored; this card does no arithmetic, unlike the transfer totals.
      String priceText = "" + model.price;
      String taxText = "" + model.tax;
      String oilFeeText = "" + model.oilFee;
      setTextOrHide(group, 2131362822, priceText);
      setTextOrHide(group, 2131362825, taxText);
      setTextOrHide(group, 2131362828, oilFeeText);
      setTextOrHide(group, 2131362819, model.flagRemark);

      if (!bindNotes(group, model)) {
         String refnote = model.refnote;
         if (isTravelPackage) {
            setTextOrHide(group, 2131362838, "套餐退订");
         }
         setTextOrHide(group, 2131362839, refnote);
         String rernote = model.rernote;
         if (isTravelPackage) {
            setTextOrHide(group, 2131362836, "套餐更改");
         }
         setTextOrHide(group, 2131362837, rernote);
         if (isTravelPackage) {
            setTextOrHide(group, 2131362841, null);
            setTextOrHide(group, 2131362840, null);
         } else {
            setTextOrHide(group, 2131362841, model.endnote);
         }
      }

      // On cards of multi-segment orders a tap anywhere on the card toggles its detail area, and
      // the class heading is set here.
      if (!isSingle) {
         if (!isReturn) {
            expandButton = group.findViewById(2131362829);
            expandButton.setSelected(false);
            expandDetailView = group.findViewById(2131362830);
            group.setOnClickListener(new OnClickListener() {

               public void onClick(View view) {
                  boolean expanded = !expandButton.isSelected();
                  expandButton.setSelected(expanded);
                  expandDetailView.setVisibility(expanded ? View.VISIBLE : View.GONE);
               }
            });
         } else {
            secondExpandButton = group.findViewById(2131362829);
            secondExpandButton.setSelected(false);
            secondExpandDetailView = group.findViewById(2131362830);
            group.setOnClickListener(new OnClickListener() {

               public void onClick(View view) {
                  boolean expanded = !secondExpandButton.isSelected();
                  secondExpandButton.setSelected(expanded);
                  secondExpandDetailView.setVisibility(expanded ? View.VISIBLE : View.GONE);
               }
            });
         }

         if (!StringUtil.isEmpty(className)) {
            setTextOrHide(group, 2131362850, classText);
            setTextOrHide(group, 2131362851, model.specialClassDeclare);
            setTextOrHide(group, 2131362829, isTravelPackage ? "退改说明、舱位说明" : "退改签条件、舱位说明");
         } else {
            setTextOrHide(group, 2131362829, isTravelPackage ? "退改说明" : "退改签条件");
         }
      }
   }

   /**
    * Adds one row per rebooking record with passenger, flight number, dates in format 4 and an
    * optional stop city; when the stop city is empty that view keeps its inflated content. Nothing
    * is added while detached or when the model or container is null.
    */
   private void addRebookInfoItem(ViewGroup container, FlightRebookInformationModel model) {
      if (getActivity() != null && model != null && container != null) {
         RelativeLayout itemLayout = (RelativeLayout) getActivity().getLayoutInflater().inflate(2130903295, null);
         ((TextView) itemLayout.findViewById(2131363339)).setText(model.passengerName);
         ((TextView) itemLayout.findViewById(2131363340)).setText(getString(2131559867, new Object[] { model.flightNo }));
         String departDate = DateUtil.formatDate(model.departDate, 4);
         ((TextView) itemLayout.findViewById(2131363341)).setText(getString(2131559865, new Object[] { departDate }));
         if (!StringUtil.isEmpty(model.stopCityName)) {
            ((TextView) itemLayout.findViewById(2131363342))
                     .setText(getString(2131559866, new Object[] { model.stopCityName }));
         }
         String arrivalDate = DateUtil.formatDate(model.arrivalDate, 4);
         ((TextView) itemLayout.findViewById(2131363343)).setText(getString(2131559864, new Object[] { arrivalDate }));
         container.addView(itemLayout);
      }
   }

   /**
    * Reuses the flight card's view ids for a train leg and reads only the first section, so
    * trainSectionList must not be empty.
    */
   private void bindTrainSegment(ViewGroup group, TrainInformationModel trainInfo) {
      group.setVisibility(View.VISIBLE);
      group.setFocusable(true);
      TrainDetailSectionInformationModel section = trainInfo.trainSectionList.get(0);
      String cityText = section.departCityName + "-" + section.arrivalCityName;
      setTextOrHide(group, 2131362810, DateUtil.formatDate(section.departDate));
      setTextOrHide(group, 2131362811, cityText);
      String trainNumber = section.trainNumber;
      setTextOrHide(group, 2131362796, section.trainTypeName + "  " + section.seatName);
      setTextOrHide(group, 2131362795, trainNumber);
      String departTime = DateUtil.formatTime(section.departDate);
      String arrivalTime = DateUtil.formatTime(section.arrivalDate);
      String departStationName = section.departStationName;
      String arrivalStationName = section.arrivalStationName;
      setTextOrHide(group, 2131362797, departTime);
      setTextOrHide(group, 2131362801, arrivalTime);
      setTextOrHide(group, 2131362798, departStationName);
      setTextOrHide(group, 2131362802, arrivalStationName);
   }

   /**
    * changePaymentResult 1 shows the server text in a single-button dialog tagged
    * click_tag_out_of_time, whose button reloads the order in onSingleBtnClick; any other value
    * shows the standard error dialog for the response.
    */
   void handleChangePaymentResult(ResponseModel response) {
      int changePaymentResult = orderDetailCache.changePaymentResult;
      String changePaymentResultText = orderDetailCache.changePayMentResultStr;
      if (changePaymentResult == 1) {
         CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE,
                  "click_tag_out_of_time");
         builder.setTag("click_tag_out_of_time").setSingleText("确认").setDialogContext(changePaymentResultText);
         CtripDialogExchangeModel dialogModel = builder.creat();
         DialogHelper2.showDialog(getFragmentManager(), dialogModel, this, null);
      } else {
         DialogHelper2.showErrorDialog(response, this, (CtripBaseActivityV2) getActivity(), true);
      }
   }

   /**
    * Builds the related-order confirmation by repay type value: 1 and 4 list ids one per line
    * under the amount, while 3 numbers them from 1 with a format string. The tag set here sends
    * onPositiveBtnClick to continuePayment, fetchExternalNo or submitContinued. Other types show
    * nothing.
    */
   private void showRelatedPayDialog(FlightRepayTypeEnum payType) {
      Context context = CtripBaseApplication.getInstance();
      StringBuilder builder = new StringBuilder();
      FlightDetailPaymentViewModel paymentViewModel = orderDetailCache.paymentViewModel;
      ArrayList relatedOrderIDList = orderDetailCache.relatedOrderIDList;
      switch (payType.getValue()) {
         case 1: {
            builder.append(context.getString(2131559852, paymentViewModel.payAmount.getPriceValueForDisplay()))
                     .append(context.getString(2131559854));
            for (String orderId : (ArrayList<String>) relatedOrderIDList) {
               builder.append(orderId).append("\n");
            }
            showExecuteDialog("", builder.append(context.getString(2131559856)).toString(), context.getString(2131559858),
                     context.getString(2131559859), false, false, "click_tag_pay_relative");
            break;
         }
         case 3: {
            builder.append(context.getString(2131559845));
            for (int index = 0; index < relatedOrderIDList.size(); index++) {
               builder.append(context.getString(2131559880, Integer.valueOf(index + 1), relatedOrderIDList.get(index)))
                        .append("\n");
            }
            showExecuteDialog("", builder.append(context.getString(2131559846)).toString(),
                     context.getString(2131559829, paymentViewModel.payAmount.getPriceValueForDisplay()),
                     context.getString(2131559828), false, false, "click_tag_modify_pay_relative");
            break;
         }
         case 4: {
            builder.append(context.getString(2131559852, paymentViewModel.payAmount.getPriceValueForDisplay()))
                     .append(context.getString(2131559854));
            for (String orderId : (ArrayList<String>) relatedOrderIDList) {
               builder.append(orderId).append("\n");
            }
            showExecuteDialog("", builder.append(context.getString(2131559856)).toString(), context.getString(2131559858),
                     context.getString(2131559859), false, false, "click_tag_continue_submit");
            break;
         }
         default:
            break;
      }
   }

   /**
    * Adds one invoice row with a fixed label and the given title, 5 dip below the previous row.
    */
   private void addInvoiceTitle(String title, int index, LinearLayout container) {
      View invoiceView = LayoutInflater.from(getActivity()).inflate(2130903291, null);
      TextView nameView = (TextView) invoiceView.findViewById(2131363307);
      TextView titleView = (TextView) invoiceView.findViewById(2131363308);
      nameView.setText(getString(2131559841));
      titleView.setText(title);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, DensityUtil.dipToPixel(5.0F), 0, 0);
      container.addView(invoiceView, params);
   }

   /**
    * A null tag becomes an empty string so the builder and the later tag comparison in
    * onSingleBtnClick always receive a string.
    */
   void showSingleButtonDialog(String title, String content, String buttonText, boolean spaceable, boolean backable, String tag) {
      if (tag == null) {
         tag = "";
      }
      CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
      builder.setTag(tag);
      builder.setDialogContext(content);
      builder.setBackable(backable);
      builder.setDialogTitle(title);
      builder.setSingleText(buttonText);
      builder.setSpaceable(spaceable);
      CtripDialogExchangeModel dialogModel = builder.creat();
      DialogHelper2.showDialog(getFragmentManager(), dialogModel, this, null);
   }

   /**
    * Rebuilds the rows from scratch; a null list leaves existing rows in place. The ticket width
    * is screen width minus 120 dip and the label width: a 1080 px screen at density 3 with a 90 px
    * label gives 1080 - 360 - 90 = 630 px. The ticket row hides when there are no tickets or every
    * number is empty.
    */
   private void bindPassengers(ArrayList<PassengerEntityModel> passengers) {
      if (passengers != null) {
         passengerContainer.removeAllViews();
         int size = passengers.size();
         for (int index = 0; index < size; index++) {
            PassengerEntityModel passenger = passengers.get(index);
            ViewGroup itemView = (ViewGroup) View.inflate(getActivity(), 2130903287, null);
            setTextOrHide(itemView, 2131363268, passenger.passengerName);
            setTextOrHide(itemView, 2131363269, passenger.iDCard + "  " + passenger.iDCardNo);
            LinearLayout ticketLayout = (LinearLayout) itemView.findViewById(2131363270);
            TextView ticketNumberView = (TextView) itemView.findViewById(2131363272);
            TextView ticketTitleView = (TextView) itemView.findViewById(2131363271);
            if (passenger.ticketNumberInfoList != null && !passenger.ticketNumberInfoList.isEmpty()) {
               ticketLayout.setVisibility(View.VISIBLE);
               float titleWidth = ticketTitleView.getPaint().measureText(ticketTitleView.getText().toString());
               float maxWidth = ScreenUtil.getScreenWidth() - DensityUtil.dipToPixel(120.0F) - titleWidth;
               String ticketNumbers = joinTicketNumbers(passenger.ticketNumberInfoList, ticketNumberView, maxWidth);
               if (StringUtil.isEmpty(ticketNumbers)) {
                  ticketLayout.setVisibility(View.GONE);
               } else {
                  ticketNumberView.setText(ticketNumbers);
               }
            } else {
               ticketLayout.setVisibility(View.GONE);
            }
            passengerContainer.addView(itemView);
         }
      }
   }

   /**
    * Three states. Without tracking records both rows hide. With loaded false only the status row
    * shows, holding a placeholder string. With loaded true the description row shows when
    * non-empty and the status row shows the first step's detail, hiding when there are no steps or
    * the first is null. Visibility is set on each text view's parent row.
    */
   void updateDeliveryStatus(boolean loaded) {
      if (orderDetailCache != null) {
         if (orderDetailCache.hasDeliveryTrackingRecords) {
            if (loaded) {
               String description = orderDetailCache.deliveryDescribetions;
               if (StringUtil.isEmpty(description)) {
                  ((View) deliveryDescriptionView.getParent()).setVisibility(View.GONE);
               } else {
                  ((View) deliveryDescriptionView.getParent()).setVisibility(View.VISIBLE);
                  deliveryDescriptionView.setText(description);
               }
               ArrayList deliveryStepsList = orderDetailCache.deliveryStepsList;
               if (deliveryStepsList != null && deliveryStepsList.size() > 0) {
                  DeliveryStatusViewModel statusModel = (DeliveryStatusViewModel) deliveryStepsList.get(0);
                  if (statusModel != null) {
                     ((View) deliveryStatusView.getParent()).setVisibility(View.VISIBLE);
                     deliveryStatusView.setText(statusModel.statusDetail);
                  } else {
                     ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
                  }
               } else {
                  ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
               }
            } else {
               ((View) deliveryDescriptionView.getParent()).setVisibility(View.GONE);
               ((View) deliveryStatusView.getParent()).setVisibility(View.VISIBLE);
               deliveryStatusView.setText(CtripBaseApplication.getInstance().getString(2131559843));
            }
         } else {
            ((View) deliveryDescriptionView.getParent()).setVisibility(View.GONE);
            ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
         }
      }
   }

   /**
    * Returns true when it showed its own feedback; creditCardPayFailed passes the result on. For
    * CONTINUE_SUBMIT orders the refresh code shows the timeout dialog and the retry code a toast;
    * for a pending rebooking payment the refresh code shows a single-button dialog back to this
    * page. Any other case returns false.
    */
   private boolean handlePayError(int errorCode, String message) {
      boolean handled = false;
      FlightDetailPaymentViewModel paymentViewModel = orderDetailCache.paymentViewModel;
      if (paymentViewModel != null && paymentViewModel.flightDetailPayType == FlightRepayTypeEnum.CONTINUE_SUBMIT) {
         if (errorCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
            showExecuteDialog("", getString(2131560052), getString(2131560051), getString(2131560050), false, false,
                     "click_tag_submit_pay_out_of_time");
            handled = true;
         } else if (errorCode == FlightOperationCodeEnum.popToastAndRetry.getValue()) {
            ToastUtil.show("订单提交失败，请重试");
            handled = true;
         }
      } else if (isModifyPayPending && errorCode == FlightOperationCodeEnum.returnOrderDetailAndRefresh.getValue()) {
         showSingleButtonDialog(CtripBaseApplication.getInstance().getString(2131562943), message, "确认", false, false,
                  "CLICK_TAG_GOORDERDETAIL");
         handled = true;
      }
      return handled;
   }

   /**
    * Turns the segment's first note group into the encoded string that buildNoteView reads and
    * places the result in the limits container. Returns true only when a non-empty string was
    * built and that container exists, hiding the no-limits view; otherwise that view shows and
    * callers fall back to plain notes.
    */
   private boolean bindNotes(ViewGroup group, FlightEntityModel model) {
      String formattedNotes;
      if (model.noteList != null && model.noteList.size() > 0) {
         ArrayList detailList = new ArrayList<>();
         ArrayList notes = model.noteList.get(0).noteList;
         for (Object note : notes) {
            detailList.add(FlightCommUtil.createDetailStringModelFromOrder((FlightInlandOrderDetailStringModel) note));
         }
         if (FlightCommUtil.canListConvert2FormatString(detailList)) {
            formattedNotes = FlightCommUtil.getInlandFormatStringWithList(detailList);
         } else {
            formattedNotes = "";
         }
      } else {
         formattedNotes = "";
      }

      LinearLayout limitsLayout = (LinearLayout) group.findViewById(2131362834);
      LinearLayout noLimitsLayout = (LinearLayout) group.findViewById(2131362835);
      boolean bound;
      if (formattedNotes.length() != 0 && limitsLayout != null) {
         // The note view appended by an earlier call is removed first, so binding the same
         // group twice shows the notes once.
         View oldNoteView = limitsLayout.findViewWithTag("order_detail_note_view");
         if (oldNoteView != null) {
            limitsLayout.removeView(oldNoteView);
         }
         View noteView = buildNoteView(formattedNotes);
         noteView.setTag("order_detail_note_view");
         limitsLayout.addView(noteView);
         if (noLimitsLayout != null) {
            noLimitsLayout.setVisibility(View.GONE);
         }
         bound = true;
      } else {
         if (noLimitsLayout != null) {
            noLimitsLayout.setVisibility(View.VISIBLE);
         }
         bound = false;
      }
      return bound;
   }

   /**
    * The measured width is truncated to int before comparing, and reaching maxWidth exactly counts
    * as overflow.
    */
   private boolean isTextOverflow(TextView textView, String text, float maxWidth) {
      return (int) textView.getPaint().measureText(text) >= maxWidth;
   }

   /**
    * For multi-trip orders each row comes from FlightOrderDetailAdapter by index and gets a 5 dip
    * top margin; the container is cleared first so rebinding does not duplicate rows. Reading
    * layout params after addView works because a LinearLayout assigns its own params to a child
    * that had none. Nothing is added while resources are unavailable.
    */
   private void addSegmentViews(View parent) {
      int size = flightEntities.size();
      LinearLayout container = (LinearLayout) parent.findViewById(2131363224);
      container.removeAllViews();
      FlightOrderDetailAdapter adapter = new FlightOrderDetailAdapter(this);
      if (getResources() != null) {
         int topMargin = DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 5.0F);
         for (int index = 0; index < size; index++) {
            View itemView = adapter.getView(index, null, null);
            container.addView(itemView);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
            params.topMargin = topMargin;
            itemView.setLayoutParams(params);
         }
      }
   }

   /**
    * Rebuilds the notes: per transfer entry a title when non-empty, then per item a subtitle and a
    * description with their own text appearances. With no entries the transfer loading layout
    * hides instead; the container is needed whenever entries exist.
    */
   void bindTrainTransferNotes(ViewGroup container) {
      CtripBaseApplication application = CtripBaseApplication.getInstance();
      if (container != null) {
         container.removeAllViews();
      }
      if (orderDetailCache.trainTransferInfoModel.size() > 0) {
         for (Object transferItem : orderDetailCache.trainTransferInfoModel) {
            FlightTrainTransferInfoViewModel transferInfo = (FlightTrainTransferInfoViewModel) transferItem;
            TextView titleView = new TextView(application);
            titleView.setTextAppearance(application, 2131624929);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (!StringUtil.isEmpty(transferInfo.noteTitle)) {
               titleView.setText(transferInfo.noteTitle);
               container.addView(titleView);
            }
            if (transferInfo.noteItemList.size() > 0) {
               for (Object noteObject : transferInfo.noteItemList) {
                  NoteItemInformationModel noteItem = (NoteItemInformationModel) noteObject;
                  TextView subTitleView = new TextView(application);
                  subTitleView.setTextAppearance(application, 2131624929);
                  subTitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                  subTitleView.setText(noteItem.noteSecondTitle);
                  container.addView(subTitleView);
                  TextView descView = new TextView(application);
                  descView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                  descView.setTextAppearance(application, 2131624608);
                  descView.setText(noteItem.desc);
                  container.addView(descView);
               }
            }
         }
      } else {
         transferLoadingLayout.setVisibility(View.GONE);
      }
   }

   /**
    * Totals row for one flight entity, used under the train-and-flight cards. The label follows
    * the same precedence as the transfer totals: bit 0x800 gives the package label, else 0x20000
    * the direct-sale label. The class heading is set only when structured notes are absent, and
    * the area it toggles starts collapsed.
    */
   private void bindSingleFlightTotals(ViewGroup group, FlightEntityModel model) {
      group.findViewById(2131362807).setVisibility(View.VISIBLE);
      group.findViewById(2131362813).setVisibility(View.VISIBLE);
      String priceText = "" + model.price;
      String taxText = "" + model.tax;
      String oilFeeText = "" + model.oilFee;

      setTextOrHide(group, 2131362820, "总价");
      setTextOrHide(group, 2131362822, priceText);
      setTextOrHide(group, 2131362825, taxText);
      setTextOrHide(group, 2131362828, oilFeeText);

      if ((model.flag & 0x800) == 2048) {
         setTextOrHide(group, 2131362819, "旅行套餐");
      } else if ((model.flag & 0x20000) == 131072) {
         setTextOrHide(group, 2131362819, "航司直销");
      } else {
         setTextOrHide(group, 2131362819, null);
      }

      segmentsLayout = (LinearLayout) group.findViewById(2131362830);
      segmentsLayout.setVisibility(View.GONE);

      if (!bindNotes(group, model)) {
         String refnote = model.refnote;
         if (isTravelPackage) {
            setTextOrHide(group, 2131362838, "套餐退订");
         }
         setTextOrHide(group, 2131362839, refnote);
         String rernote = model.rernote;
         if (isTravelPackage) {
            setTextOrHide(group, 2131362836, "套餐更改");
         }
         setTextOrHide(group, 2131362837, rernote);
         if (isTravelPackage) {
            setTextOrHide(group, 2131362841, null);
            setTextOrHide(group, 2131362840, null);
         } else {
            setTextOrHide(group, 2131362841, model.endnote);
         }

         String className = FlightCommUtil.getClassGradePrefixForDisplayText(StringUtil.toInt(model.classForDisplay));
         String classText = className + model.flightClass;
         if (!StringUtil.isEmpty(className)) {
            setTextOrHide(group, 2131362850, classText);
            setTextOrHide(group, 2131362851, model.specialClassDeclare);
            setTextOrHide(group, 2131362829, isTravelPackage ? "退改说明、舱位说明" : "退改签条件、舱位说明");
         } else {
            setTextOrHide(group, 2131362829, isTravelPackage ? "退改说明" : "退改签条件");
         }
      }

      expandButton = group.findViewById(2131362829);
      expandButton.setSelected(false);
      expandButton.setOnClickListener(new OnClickListener() {

         public void onClick(View view) {
            boolean expanded = !expandButton.isSelected();
            expandButton.setSelected(expanded);
            segmentsLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
         }
      });
   }

   /**
    * Passed to the check-in navigator; true only for exactly one flight entity and exactly one
    * passenger.
    */
   private boolean isSingleFlightSinglePassenger() {
      return orderDetailCache.flightEntityList != null && orderDetailCache.flightEntityList.size() == 1
               && orderDetailCache.passengerEntityList != null && orderDetailCache.passengerEntityList.size() == 1;
   }

   // Notes are encoded as "@line"-separated entries of "<orderType>@flag<title>@note<items>@desc<suffix>",
   // where items are "@and"-separated "<key>@eq<value>" pairs.
   private View buildNoteView(String notesText) {
      DensityUtil.dipToPixel(12.0F);
      DensityUtil.dipToPixel(10.0F);
      // Only entries whose leading order type equals masterOrderType are drawn, each with a top
      // divider, a title, key/value rows and an optional suffix, and a bottom divider closes the
      // list. The container gets 6 dip above and below, and rows after the first get 3 dip. A
      // malformed entry or missing view returns null for the whole view, not just that entry.
      int verticalMargin = DensityUtil.dipToPixel(6.0F);
      int itemMargin = DensityUtil.dipToPixel(3.0F);
      Context context = CtripBaseApplication.getInstance();
      LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
      DisplayMetrics metrics = new DisplayMetrics();
      ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
      int widthPixels = metrics.widthPixels;
      // On a 1080 px wide screen titles get 248 px and value columns 378 px; -2 is WRAP_CONTENT
      // for the height.
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams((int) (widthPixels * 0.23), -2);
      LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams((int) (widthPixels * 0.35), -2);
      LinearLayout container = new LinearLayout(context);
      container.setOrientation(LinearLayout.VERTICAL);
      String[] lines = notesText.split("@line");

      for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
         String[] flagParts = lines[lineIndex].split("@flag");
         // An entry such as "2@flagTitle@note..." is drawn only when masterOrderType is 2, and its
         // text after @flag replaces the entry; a matching entry therefore needs the @flag marker.
         if (StringUtil.toInt(flagParts[0]) == orderDetailCache.masterOrderType) {
            lines[lineIndex] = flagParts[1];
            if (lines[lineIndex].length() != 0) {
               View divider = new View(context);
               divider.setBackgroundColor(Color.rgb(200, 199, 204));
               container.addView(divider, -1, DensityUtil.dipToPixel(1.0F));
               LinearLayout itemLayout = (LinearLayout) inflater.inflate(2130903263, null);
               // An entry with no @note marker aborts the whole view with null.
               String[] noteParts = lines[lineIndex].split("@note");
               if (noteParts.length < 2) {
                  return null;
               }
               String[] descParts = noteParts[1].split("@desc");
               TextView titleView = (TextView) itemLayout.findViewById(2131363053);
               if (titleView == null) {
                  return null;
               }
               titleView.setText(noteParts[0]);
               LinearLayout descContainer = (LinearLayout) itemLayout.findViewById(2131363054);
               if (descContainer == null) {
                  return null;
               }
               titleView.setLayoutParams(titleParams);

               boolean hasDesc;
               if (!StringUtil.isEmpty(descParts[0])) {
                  // Each @and item becomes one key/value row; an item without @eq sets only the
                  // key and leaves the value view as inflated.
                  String[] descItems = descParts[0].split("@and");
                  int itemIndex = 0;
                  hasDesc = false;
                  while (itemIndex < descItems.length) {
                     LinearLayout descItemLayout = (LinearLayout) inflater.inflate(2130903259, null);
                     if (descItemLayout == null) {
                        return null;
                     }
                     LinearLayout descTextContainer = (LinearLayout) descItemLayout.findViewById(2131363050);
                     if (descTextContainer == null) {
                        return null;
                     }
                     descTextContainer.setLayoutParams(descParams);
                     LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                     if (itemIndex == 0) {
                        itemParams.setMargins(0, 0, 0, 0);
                     } else {
                        itemParams.setMargins(0, itemMargin, 0, 0);
                     }
                     descItemLayout.setLayoutParams(itemParams);
                     TextView keyView = (TextView) descItemLayout.findViewById(2131363048);
                     TextView valueView = (TextView) descItemLayout.findViewById(2131363049);
                     if (keyView == null || valueView == null) {
                        return null;
                     }
                     String[] pair = descItems[itemIndex].split("@eq");
                     keyView.setText(pair[0]);
                     if (pair.length > 1) {
                        valueView.setText(pair[1]);
                     }
                     descContainer.addView(descItemLayout);
                     itemIndex++;
                     hasDesc = true;
                  }
               } else {
                  hasDesc = false;
               }

               // When no rows were added the value column hides, so the title stands alone.
               if (!hasDesc) {
                  descContainer.setVisibility(View.GONE);
               }

               TextView suffixView = (TextView) itemLayout.findViewById(2131363055);
               // Text after @desc becomes the suffix when present and non-empty; otherwise the
               // suffix view hides.
               if (descParts.length > 1 && !StringUtil.isEmpty(descParts[1])) {
                  suffixView.setText(descParts[1]);
               } else {
                  suffixView.setVisibility(View.GONE);
               }

               container.addView(itemLayout);
            }
         }
      }
      View bottomDivider = new View(context);
      bottomDivider.setBackgroundColor(Color.rgb(200, 199, 204));
      container.addView(bottomDivider, -1, DensityUtil.dipToPixel(1.0F));

      LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      containerParams.setMargins(0, verticalMargin, 0, verticalMargin);
      container.setLayoutParams(containerParams);
      return container;
   }

   /**
    * Used for repay type 1. Requests continue-to-pay data for the master order with the bill
    * number, external number and amount from the payment model into a fresh payment cache; the
    * response goes to businessCallback.
    */
   private void continuePayment() {
      FlightDetailPaymentViewModel paymentViewModel = orderDetailCache.paymentViewModel;
      paymentCache = new PaymentCacheBean();
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendGetContinueToPayInfo(paymentCache,
               orderDetailCache.masterOrderId, paymentViewModel.billNo, paymentViewModel.externalNo, paymentViewModel.payAmount);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagD(true).setFlagC(false).addActivityEntry(businessCallback);
      BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
   }

   /**
    * Used for repay type 3; the request reads all its input from the order cache.
    */
   private void fetchExternalNo() {
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendGetFlightExternalNo(orderDetailCache);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagD(true).setFlagC(false).addActivityEntry(businessCallback);
      BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
   }

   /**
    * Used for repay type 4; like the external-number request it reads everything from the cache
    * and reports to businessCallback.
    */
   private void submitContinued() {
      SenderResultModel model = FlightOrderDetailSender.getInstance().sendContinuedSubmit(orderDetailCache);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagD(true).setFlagC(false).addActivityEntry(businessCallback);
      BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
   }

   private boolean canChangeTicket() {
      return orderDetailCache.canIChangeTicket;
   }

   private boolean canRefundTicket() {
      return orderDetailCache.canIRefundTicket;
   }

   /**
    * Stops at the first non-null segment with bit 0x400; the result decides whether the check-in
    * button shows.
    */
   private boolean hasSpecialFlagEntity() {
      boolean found = false;
      ArrayList flightEntityList = orderDetailCache.flightEntityList;
      for (int index = 0; index < flightEntityList.size(); index++) {
         FlightEntityModel entity = (FlightEntityModel) flightEntityList.get(index);
         if (entity != null && (entity.flag & 0x400) == 1024) {
            found = true;
            break;
         }
      }
      return found;
   }

   /**
    * Each package row shows only when its has-flag is set. The gift text joins name, count, 份 and
    * the total, so name X, count 2 and display price 30 give "X2份 共30元". When none of the five
    * flags is set the whole package section hides.
    */
   private void bindPackages() {
      FlightPackageInfoViewModel packageModel = orderDetailCache.packageModel;
      if (packageModel.hasGift) {
         FlightPackageDisplayViewModel giftModel = orderDetailCache.packageModel.giftModel;
         giftPackageRow.setVisibility(View.VISIBLE);
         giftPackageView.setVisibility(View.VISIBLE);
         StringBuilder builder = new StringBuilder();
         builder.append(giftModel.packageName).append(giftModel.count).append("份").append(" 共")
                  .append(giftModel.totalAmount.getPriceValueForDisplay()).append("元");
         setTextOrHide(giftPackageView, 2131363240, builder.toString());
      } else {
         giftPackageRow.setVisibility(View.GONE);
         giftPackageView.setVisibility(View.GONE);
      }

      if (packageModel.hasAviation) {
         FlightPackageDisplayViewModel aviationModel = orderDetailCache.packageModel.aviationModel;
         aviationPackageView.setVisibility(View.VISIBLE);
         setTextOrHide(aviationPackageView, 2131363246, aviationModel.packageName);
         setTextOrHide(aviationPackageView, 2131363247, "共" + aviationModel.totalAmount.getPriceValueForDisplay() + "元");
      } else {
         aviationPackageView.setVisibility(View.GONE);
      }

      if (packageModel.hasTicket) {
         FlightPackageDisplayViewModel ticketModel = orderDetailCache.packageModel.ticketModel;
         ticketPackageView.setVisibility(View.VISIBLE);
         setTextOrHide(ticketPackageView, 2131363252, ticketModel.packageName);
         setTextOrHide(ticketPackageView, 2131363253, "共" + ticketModel.totalAmount.getPriceValueForDisplay() + "元");
      } else {
         ticketPackageView.setVisibility(View.GONE);
      }

      if (packageModel.hasDelay) {
         FlightPackageDisplayViewModel delayModel = orderDetailCache.packageModel.delayModel;
         delayPackageView.setVisibility(View.VISIBLE);
         setTextOrHide(delayPackageView, 2131363249, delayModel.packageName);
         setTextOrHide(delayPackageView, 2131363250, "共" + delayModel.totalAmount.getPriceValueForDisplay() + "元");
      } else {
         delayPackageView.setVisibility(View.GONE);
      }

      if (packageModel.hasAirInsurance) {
         FlightPackageDisplayViewModel airInsuranceModel = orderDetailCache.packageModel.airInsuranceModel;
         airInsurancePackageView.setVisibility(View.VISIBLE);
         setTextOrHide(airInsurancePackageView, 2131363243, airInsuranceModel.packageName);
         setTextOrHide(airInsurancePackageView, 2131363244, "共" + airInsuranceModel.totalAmount.getPriceValueForDisplay() + "元");
      } else {
         airInsurancePackageView.setVisibility(View.GONE);
      }
      if (!packageModel.hasGift && !packageModel.hasAviation && !packageModel.hasTicket && !packageModel.hasDelay
               && !packageModel.hasAirInsurance) {
         rootView.findViewById(2131363241).setVisibility(View.GONE);
      }
   }

   /**
    * Rebuilds the page from the cache after each successful request. Header, status and urge views
    * bind first. The itinerary layout is chosen in this order: transfer, train plus flight, one
    * segment, multi-trip, then round trip with two or more segments. Passenger, delivery, invoice,
    * cancel, payment and rebate sections bind only when passengers exist; the operation buttons
    * bind last in every case.
    */
   final void bindOrderDetail() {
      int hiddenVisibility = View.GONE;
      String orderStatusRemark = orderDetailCache.orderStatusRemark;
      String orderId = "" + orderDetailCache.orderIdOfFlight;
      String orderTime = DateUtil.formatDate(DateUtil.toCalendar(orderDetailCache.orderTime), 7);
      isTravelPackage = orderDetailCache.isTravelPackage;
      String payTypeName = orderDetailCache.payTypeName;
      if (isModifyPayPending && isPaySuccess) {
         paymentHintView.setVisibility(View.VISIBLE);
      } else {
         paymentHintView.setVisibility(View.GONE);
      }

      String totalPrice = CtripBaseApplication.getInstance().getString(2131559863, new Object[] { orderDetailCache.orderAmountForDetail });
      SpannableStringBuilder style = new SpannableStringBuilder(totalPrice);
      // Characters 5 to 6 and 6 to the end get separate text appearances, so the formatted string
      // must be at least 6 characters long or setSpan throws.
      style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131624762), 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      style.setSpan(new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131625018), 6, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      ((TextView) rootView.findViewById(2131363190)).setText(style);

      setTextOrHide(rootView, 2131363192, orderStatusRemark);
      setTextOrHide(rootView, 2131363195, orderId);
      setTextOrHide(rootView, 2131363196, orderTime);
      setTextOrHide(rootView, 2131363197, payTypeName);

      if (isHxFlight()) {
         if (orderDetailCache.orderSpecialRemark != null && orderDetailCache.orderSpecialRemark.length() > 0) {
            setTextOrHide(rootView, 2131363226, orderDetailCache.orderSpecialRemark);
         } else {
            setTextOrHide(rootView, 2131363226, getString(2131559873));
         }
      }
      updateUrgeTicketView();
      flightEntities = orderDetailCache.flightEntityList;
      if (flightEntities != null && flightEntities.size() > 0) {
         int size = flightEntities.size();
         TripTypeEnum tripTypeOrderDetail = orderDetailCache.tripTypeOrderDetail;
         if (orderDetailCache.isTransferFlight) {
            showTransferLayout();
         } else if (orderDetailCache.isTrainFlight) {
            View transferNotesButton = rootView.findViewById(2131363227);
            transferNotesButton.setVisibility(View.VISIBLE);
            transferNotesButton.setOnClickListener(this);
            ((TextView) rootView.findViewById(2131363225)).setText("行程信息");
            bindTrainLayout();
         } else if (size == 1) {
            departGroup.findViewById(2131362809).setVisibility(View.INVISIBLE);
            bindFlightSegment(departGroup, flightEntities.get(0), true, false, false, 0);
         } else if (TripTypeEnum.MT.equals(tripTypeOrderDetail)) {
            addSegmentViews(rootView);
         } else if (TripTypeEnum.RT.equals(tripTypeOrderDetail) && size > 1) {
            bindFlightSegment(departGroup, flightEntities.get(0), false, false, false, 0);
            bindFlightSegment(returnGroup, flightEntities.get(1), false, true, false, 0);
            ((TextView) departGroup.findViewById(2131362809)).setText("去");
            ((TextView) returnGroup.findViewById(2131362809)).setText("返");
         }
      }

      ArrayList passengerEntityList = orderDetailCache.passengerEntityList;
      if (passengerEntityList != null && passengerEntityList.size() > 0) {
         String contactMobile = orderDetailCache.contactMobile;
         String delivery = orderDetailCache.delivery;
         String deliveryFee = orderDetailCache.deliveryFee;
         String deliveryAddress = orderDetailCache.deliveryAddress;
         ArrayList<String> invoiceTitles = new ArrayList<>();
         for (Object invoiceItem : orderDetailCache.invoiceInfoList) {
            FlightInvoiceInformationModel invoiceInfo = (FlightInvoiceInformationModel) invoiceItem;
            if (!StringUtil.isEmpty(invoiceInfo.title)) {
               invoiceTitles.add(invoiceInfo.title);
            }
         }

         bindPassengers(passengerEntityList);
         setTextOrHide(rootView, 2131363237, contactMobile);
         bindPackages();

         // Paid courier and EMS show the dispatch display name instead; other methods get the fee
         // appended when getNumberType reports 1 and the value is non-zero, so method M with fee
         // "20" becomes "M ￥20". delivery must be non-null.
         if (!delivery.contains("收费快递") && !delivery.equalsIgnoreCase("收费快递") && !"EMS".equals(delivery)) {
            if (!StringUtil.isEmpty(deliveryFee) && 1 == StringUtil.getNumberType(deliveryFee)
                     && Integer.parseInt(deliveryFee) != 0) {
               delivery = delivery + " ￥" + deliveryFee;
            }
         } else {
            delivery = orderDetailCache.emsDispatchNameForDisplay;
         }

         View deliveryView = setTextOrHide(rootView, 2131363255, delivery);
         if (StringUtil.isEmpty(delivery)) {
            ((View) deliveryView.getParent()).setVisibility(View.GONE);
         } else {
            ((View) deliveryView.getParent()).setVisibility(View.VISIBLE);
         }

         View deliveryChangeView = rootView.findViewById(2131363256);
         // With nothing to modify the change link hides and the delivery text shrinks to wrap its
         // content; otherwise the link opens the dispatch edit screen through onClick.
         if (!orderDetailCache.isNeedModifyDelivery && !orderDetailCache.isNeedModifyInvoice) {
            deliveryChangeView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = deliveryView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            deliveryView.setLayoutParams(layoutParams);
         } else {
            deliveryChangeView.setVisibility(View.VISIBLE);
            deliveryChangeView.setOnClickListener(this);
         }

         View trainTipsView = rootView.findViewById(2131363260);
         if (orderDetailCache.isTrainFlight) {
            rootView.findViewById(2131363257).setVisibility(View.VISIBLE);
            trainTipsView.setVisibility(View.VISIBLE);
            trainTipsView.setOnClickListener(this);
         } else {
            rootView.findViewById(2131363257).setVisibility(View.GONE);
            trainTipsView.setVisibility(View.GONE);
         }

         LinearLayout invoiceContainer = (LinearLayout) rootView.findViewById(2131363261);
         invoiceContainer.removeAllViews();
         int index = 0;
         for (String invoiceTitle : invoiceTitles) {
            addInvoiceTitle(invoiceTitle, index, invoiceContainer);
            index++;
         }

         if (StringUtil.isEmpty(deliveryAddress)) {
            ((View) rootView.findViewById(2131363262).getParent()).setVisibility(View.GONE);
         } else {
            ((View) rootView.findViewById(2131363262).getParent()).setVisibility(View.VISIBLE);
            setTextOrHide(rootView, 2131363262, deliveryAddress);
         }

         int flag = orderDetailCache.flag;
         updateCancelButton(orderDetailCache.orderStatus, flag);

         FlightRepayTypeEnum repayType = orderDetailCache.paymentViewModel.flightDetailPayType;
         // The continue-pay button shows only for CONTINUE_PAY, MODIFY_PAY and CONTINUE_SUBMIT.
         payContinueButton.setVisibility(repayType != FlightRepayTypeEnum.CONTINUE_PAY
                  && repayType != FlightRepayTypeEnum.MODIFY_PAY
                  && repayType != FlightRepayTypeEnum.CONTINUE_SUBMIT ? View.GONE : View.VISIBLE);
         // after a rebooking, show the remaining time to pay for it
         if (repayType == FlightRepayTypeEnum.MODIFY_PAY && !isPaySuccess) {
            // Setting this is what later lets the pay-success callbacks mark isPaySuccess; after
            // that the next bind hides this countdown and shows the payment hint.
            isModifyPayPending = true;
            repayTimeView.setVisibility(View.VISIBLE);
            repayTimeView.setText(FlightPassengerHelper.formatRemainingTime(orderDetailCache.paymentViewModel.repayTime));
         } else {
            repayTimeView.setVisibility(View.GONE);
         }
         // The pay status label shows for every repay type except ALREADY_PAY.
         payStatusView.setVisibility(repayType != FlightRepayTypeEnum.ALREADY_PAY ? View.VISIBLE : hiddenVisibility);
         if (orderDetailCache.isFirstOrder) {
            setTextOrHide(rootView, 2131363191, orderDetailCache.firstOrderDesc);
         } else {
            setTextOrHide(rootView, 2131363191, null);
         }
         // Rebate, activity, gift and coupon views are bound only on this passenger path.
         bindActivitiesAndRebate();
      }

      bindOperationButtons(rootView);
   }

   /**
    * Adds the recommendation fragment into its container only when the order has segments, giving
    * it a hotel search request and a recommendation list built from the cache.
    */
   final void showRecommended() {
      if (orderDetailCache != null && orderDetailCache.flightEntityList != null && orderDetailCache.flightEntityList.size() > 0) {
         FlightRecommendedFragment fragment = new FlightRecommendedFragment();
         fragment.setLogTag("FlightOrderDetailFragment_img");
         HotelRecommendListSearchRequest searchRequest = FlightCommonSender.getIns().getFlightHotelRecommendRequest(orderDetailCache);
         ArrayList recommendInfoList = FlightCommonSender.getIns().getOrderDetailRemdinfoModel(orderDetailCache);
         fragment.setSearchRequest(searchRequest);
         fragment.setCarInfoList(recommendInfoList);
         FragmentTransactionHelper.addFragmentToContainer(getFragmentManager(), fragment, 2131363266, "FlightRecommendedFragment");
      }
   }

   /**
    * Puts a train leg and flight entity 0 into two cards, ordered by trainInfoModel.flag: 1 puts
    * the train first. A bridge view on the first card names the connection city and the reserved
    * transfer time, and the totals come from the flight entity alone.
    */
   private void bindTrainLayout() {
      trainContainer.setVisibility(View.VISIBLE);
      ViewGroup firstGroup = (ViewGroup) trainContainer.findViewById(2131363231);
      ViewGroup secondGroup = (ViewGroup) trainContainer.findViewById(2131363233);
      boolean isTrainFirst = 1 == orderDetailCache.trainInfoModel.flag;
      if (isTrainFirst) {
         bindTrainSegment(firstGroup, orderDetailCache.trainInfoModel);
         ((TextView) firstGroup.findViewById(2131362809)).setBackgroundResource(2130838563);
      } else {
         bindFlightSegment(firstGroup, flightEntities.get(0), true, false, false, 0);
         ((TextView) firstGroup.findViewById(2131362809)).setBackgroundResource(2130838538);
      }

      firstGroup.findViewById(2131362817).setVisibility(View.GONE);
      firstGroup.findViewById(2131362813).setVisibility(View.GONE);
      firstGroup.findViewById(2131362818).setVisibility(View.GONE);

      View segmentBridge = firstGroup.findViewById(2131362804);
      segmentBridge.setVisibility(View.VISIBLE);
      trainContainer.findViewById(2131363232).setVisibility(View.GONE);
      if (isTrainFirst) {
         setTextOrHide(segmentBridge, 2131362805,
                  orderDetailCache.trainInfoModel.trainSectionList.get(0).arrivalCityName + "转");
      } else {
         setTextOrHide(segmentBridge, 2131362805, flightEntities.get(0).arriveCityName + "转");
      }
      int changeTime = orderDetailCache.trainInfoModel.trainSectionList.get(0).changeTime;
      StringBuilder changeTimeString = new StringBuilder();
      changeTimeString.append("预留换乘时间");
      // changeTime counts minutes: 45 gives "45m" and 135 gives "2h15m".
      if (changeTime / 60 == 0) {
         changeTimeString.append(changeTime % 60 + "m");
      } else {
         changeTimeString.append(changeTime / 60 + "h" + changeTime % 60 + "m");
      }
      setTextOrHide(segmentBridge, 2131362806, changeTimeString.toString());

      if (isTrainFirst) {
         bindFlightSegment(secondGroup, flightEntities.get(0), true, false, false, 0);
         ((TextView) secondGroup.findViewById(2131362809)).setBackgroundResource(2130838538);
      } else {
         bindTrainSegment(secondGroup, orderDetailCache.trainInfoModel);
         ((TextView) secondGroup.findViewById(2131362809)).setBackgroundResource(2130838563);
      }

      secondGroup.findViewById(2131362817).setVisibility(View.GONE);
      secondGroup.findViewById(2131362813).setVisibility(View.GONE);
      secondGroup.findViewById(2131362807).setVisibility(View.GONE);

      ViewGroup totalGroup = (ViewGroup) trainContainer.findViewById(2131363234);
      totalGroup.setVisibility(View.VISIBLE);
      bindSingleFlightTotals(totalGroup, flightEntities.get(0));
   }

   /**
    * Shows two flight legs as one journey: the first card's route runs from leg 0's departure city
    * to leg 1's arrival city, the connection city label sits between, and the second card hides
    * its date and route. Totals sum both legs, so at least two entities are needed.
    */
   private void showTransferLayout() {
      trainContainer.setVisibility(View.VISIBLE);
      ViewGroup firstGroup = (ViewGroup) trainContainer.findViewById(2131363231);
      ViewGroup secondGroup = (ViewGroup) trainContainer.findViewById(2131363233);
      bindFlightSegment(firstGroup, flightEntities.get(0), true, false, false, 0);
      firstGroup.findViewById(2131362817).setVisibility(View.GONE);
      firstGroup.findViewById(2131362813).setVisibility(View.GONE);
      firstGroup.findViewById(2131362809).setVisibility(View.INVISIBLE);
      setTextOrHide(firstGroup, 2131362811, flightEntities.get(0).departCityName + "-" + flightEntities.get(1).arriveCityName);
      setTextOrHide(trainContainer, 2131363232, "中转" + flightEntities.get(0).arriveCityName);
      bindFlightSegment(secondGroup, flightEntities.get(1), true, false, false, 0);
      secondGroup.findViewById(2131362808).setVisibility(View.GONE);
      secondGroup.findViewById(2131362811).setVisibility(View.GONE);
      secondGroup.findViewById(2131362817).setVisibility(View.GONE);
      secondGroup.findViewById(2131362813).setVisibility(View.GONE);
      ViewGroup totalGroup = (ViewGroup) trainContainer.findViewById(2131363234);
      totalGroup.setVisibility(View.VISIBLE);
      bindTransferSegments(totalGroup);
   }

   private boolean isHxFlight() {
      return orderDetailCache != null && orderDetailCache.isHxFlight;
   }

   /**
    * The rebate amount shows only when it parses to a positive int. The rebate button follows
    * canIRebateMoneyForDetail but hides once a supplementary rebate exists, while its listener is
    * still attached when allowed. The gift count is the number of ";"-separated ids, so "a;b;c"
    * gives 3. This method only shows the activity, gift and coupon views, it does not hide them.
    */
   private void bindActivitiesAndRebate() {
      String rebateAmount = orderDetailCache.rebateAmount;
      int rebateValue = StringUtil.toInt(rebateAmount);
      if (!StringUtil.isEmpty(rebateAmount) && rebateValue > 0) {
         rebateLayout.setVisibility(View.VISIBLE);
         rebateAmountView.setText(rebateAmount);
      } else {
         rebateLayout.setVisibility(View.GONE);
      }

      boolean canRebate = orderDetailCache.canIRebateMoneyForDetail;
      int rebateVisibility = canRebate ? View.VISIBLE : View.GONE;
      rebateButton.setVisibility(rebateVisibility);
      if (orderDetailCache.hasAlreadySupplyRebat) {
         supplyRebateView.setVisibility(View.VISIBLE);
         rebateButton.setVisibility(View.GONE);
      }
      if (canRebate) {
         rebateButton.setOnClickListener(this);
      }

      TourActivityOrderDetailViewModel tourActivityModel = orderDetailCache.tourActivityOrderDetailViewModel;
      if (tourActivityModel != null && tourActivityModel.hasActivity) {
         activityView.setVisibility(View.VISIBLE);
         ((TextView) activityView.findViewById(2131363208)).setText(tourActivityModel.activityTitle);
         ((TextView) activityView.findViewById(2131363209)).setText(tourActivityModel.activityPirce);
      }

      if (orderDetailCache.hasGiftInfo && !StringUtil.isEmpty(orderDetailCache.giftIds)) {
         giftBoxView.setVisibility(View.VISIBLE);
         int giftCount = orderDetailCache.giftIds.split(";").length;
         giftCountView.setText(giftCount + "条信息");
      }

      TourActivityOrderDetailViewModel couponModel = orderDetailCache.couponOrderDetailViewModel;
      if (couponModel != null && couponModel.hasActivity) {
         couponView.setVisibility(View.VISIBLE);
         ((TextView) couponView.findViewById(2131363204)).setText(couponModel.activityTitle);
         ((TextView) couponView.findViewById(2131363205))
                  .setText(couponModel.activityPirce + couponModel.activityAddition1);
         ((TextView) couponView.findViewById(2131363206)).setText(couponModel.activityAddition2);
      }
   }

   /**
    * Copies the code with the text ClipboardManager; if copying throws, no dialog appears.
    * Otherwise the dialog tagged click_tag_for_excute_3 opens WeChat when confirmed.
    */
   private void copyValidCodeToClipboard() {
      String validCodeForDetail = orderDetailCache.validCodeForDetail;
      String message = "您的验证码\"" + validCodeForDetail + "\"已复制，请在微信聊天输入框中粘贴后发送";
      try {
         ((ClipboardManager) getActivity().getSystemService("clipboard")).setText(validCodeForDetail);
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }
      showExecuteDialog("", message, "发给易游", "取消", true, true, "click_tag_for_excute_3");
   }

   /**
    * Confirming this dialog, tag click_tag_for_excute_4, opens the WeChat download page through a
    * view intent.
    */
   private void showInstallWeChatDialog() {
      showExecuteDialog("", "您还没有安装微信，现在就去安装，别忘记把您的验证码发给\"易游网\"哦！",
               "去下载", "取消", true, true, "click_tag_for_excute_4");
   }

   /**
    * Reloads through the order-result sender into the page's loading layout with no activity
    * passed and no callback entry attached, unlike refreshOrderDetail.
    */
   private void refreshOnResume() {
      SenderResultModel model = FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(orderDetailCache,
               orderDetailCache.orderIdOfFlight);
      BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
      builder.setFlagE(true).setFlagF(true).setFlagC(false);
      builder.setLoadingLayout(loadingLayout);
      BusinessDialogHelper.sendServer(builder.build(), this, null);
   }

   /**
    * When delivery status is needed, other sessions under this page's name are cancelled in favour
    * of the new token and the request is sent with every flag off; success rebinds through
    * businessCallback. Otherwise both delivery rows hide.
    */
   final void refreshDeliveryStatus() {
      if (orderDetailCache.isNeedDeliveryStatus) {
         SenderResultModel model = FlightOrderDetailSender.getInstance().senderFlightOrderDeliveryStatus(orderDetailCache,
                  orderDetailCache.orderIdOfFlight);
         if (model != null) {
            cancelOtherSession("FlightOrderDetailFragment", model.getToken());
            BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
            builder.setFlagF(false).setFlagE(false).setFlagC(false).setFlagD(false).setFlagH(false).addActivityEntry(businessCallback);
            if (getActivity() != null) {
               BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
            }
         }
      } else {
         ((View) deliveryDescriptionView.getParent()).setVisibility(View.GONE);
         ((View) deliveryStatusView.getParent()).setVisibility(View.GONE);
      }
   }

   /**
    * Opens the dispatch edit screen with the whole order cache as its view data and FromNative set
    * to true.
    */
   private void openDispatchEdit() {
      Bundle bundle = new Bundle();
      CtripPageExchangeModel pageModel = new CtripPageExchangeModel();
      pageModel.setViewData(orderDetailCache);
      bundle.putParcelable("CtripBaseExchangeModel", pageModel);
      Intent intent = new Intent(getActivity(), FlightDispatchInfoEditActivity.class);
      intent.putExtras(bundle);
      intent.putExtra("FromNative", true);
      getActivity().startActivity(intent);
   }

   /**
    * Arguments for the payment page: title from getOrderIdText, business type 153, master order
    * id, RMB and the stored pay amount, with page type 2. Each build also logs the order under
    * this page's code.
    */
   final Bundle buildPayBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("PAY_TO_TITLE", getOrderIdText());
      bundle.putString("CLASS_NAME", "PayForFlight");
      bundle.putInt("BUSINESS_TYPE", 153);
      bundle.putLong("ORDER_ID", orderDetailCache.masterOrderId);
      HashMap logParams = new HashMap<>();
      CtripActionLogUtil.logOrder(String.valueOf(orderDetailCache.masterOrderId), PageCode, logParams);
      bundle.putString("MAIN_CURRENCY", "RMB");
      bundle.putInt("MAIN_ORDER_AMOUNT", orderDetailCache.paymentViewModel.payAmount.priceValue);
      bundle.putInt("PAGE_TYPE_BUSINESS", 2);
      bundle.putString("PAY_ACTION_CODE_PREFIX", "FLN11");
      return bundle;
   }

   /**
    * Same base keys without title, currency or amount, and with page type 1.
    */
   final Bundle buildPayBundleSimple() {
      Bundle bundle = new Bundle();
      bundle.putString("CLASS_NAME", "PayForFlight");
      bundle.putInt("BUSINESS_TYPE", 153);
      bundle.putLong("ORDER_ID", orderDetailCache.masterOrderId);
      HashMap logParams = new HashMap<>();
      CtripActionLogUtil.logOrder(String.valueOf(orderDetailCache.masterOrderId), PageCode, logParams);
      bundle.putInt("PAGE_TYPE_BUSINESS", 1);
      bundle.putString("PAY_ACTION_CODE_PREFIX", "FLN11");
      return bundle;
   }

   /**
    * Carries the subtitle and fee breakdown instead of a title and does no order logging.
    */
   final Bundle buildPaySubBundle() {
      Bundle bundle = new Bundle();
      bundle.putString("PAY_TO_SUB_TITLE", buildPayDescription());
      bundle.putSerializable("PAY_ORDER_ADDITIONAL_INFO", buildAdditionalInfo());
      bundle.putString("CLASS_NAME", "PayForFlight");
      bundle.putInt("BUSINESS_TYPE", 153);
      bundle.putLong("ORDER_ID", orderDetailCache.masterOrderId);
      bundle.putInt("PAGE_TYPE_BUSINESS", 1);
      bundle.putString("PAY_ACTION_CODE_PREFIX", "FLN11");
      return bundle;
   }

   /**
    * Each related-order entry becomes a name/value row under one fee-detail heading; keys become
    * names, values are cast to String, and row order follows the map's key iteration order.
    */
   private PayOrderAdditionalInfoModel buildAdditionalInfo() {
      PayOrderAdditionalInfoModel additionalInfo = new PayOrderAdditionalInfoModel();
      additionalInfo.detailInfoList = new ArrayList<>();
      HashMap relatedOrders = orderDetailCache.relatedOrders;
      PayOrderAdditionalDetailInfoModel feeDetail = new PayOrderAdditionalDetailInfoModel();
      feeDetail.subDetailInfoList = new ArrayList<>();
      feeDetail.name = "费用明细:";
      for (String orderKey : (Set<String>) relatedOrders.keySet()) {
         PayOrderAdditionalDetailInfoModel subDetail = new PayOrderAdditionalDetailInfoModel();
         subDetail.name = orderKey;
         subDetail.value = (String) relatedOrders.get(orderKey);
         feeDetail.subDetailInfoList.add(subDetail);
      }
      additionalInfo.detailInfoList.add(feeDetail);
      return additionalInfo;
   }

   /**
    * Two lines: segment 0's departure in format 5, then the deadline that
    * FirstOrderUtil.formatCalendar derives from now and repayTime narrowed to int.
    */
   private String buildPayDescription() {
      StringBuilder builder = new StringBuilder();
      String departText = DateUtil.formatDate(orderDetailCache.flightEntityList.get(0).departTime, 5);
      builder.append("出发:").append(departText + "\n");
      builder.append("为保证出票，请在")
               .append(FirstOrderUtil.formatCalendar(DateUtil.getCurrentCalendar(),
                        (int) orderDetailCache.paymentViewModel.repayTime)).append("前完成支付");
      return builder.toString();
   }

   /**
    * For related orders it is the first id plus 等 when more follow, so ids [A, B] give "A等";
    * otherwise the flight order id. A related order needs at least one id.
    */
   final String getOrderIdText() {
      StringBuilder builder = new StringBuilder();
      if (orderDetailCache.isRelatedOrder) {
         ArrayList relatedOrderIDList = orderDetailCache.relatedOrderIDList;
         builder.append((String) relatedOrderIDList.get(0));
         if (relatedOrderIDList.size() > 1) {
            builder.append("等");
         }
      } else {
         builder.append(orderDetailCache.orderIdOfFlight);
      }
      return builder.toString();
   }

   /**
    * Shows a customer dialog with back and outside-touch dismissal; getCustomerView supplies the
    * body for the two tags this page uses. Nothing happens while detached.
    */
   public void showCustomerDialog(String tag) {
      if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
         CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, tag);
         builder.setTag(tag).setBackable(true).setSpaceable(true);
         CtripDialogExchangeModel dialogModel = builder.creat();
         DialogHelper2.showDialog(getActivity().getSupportFragmentManager(), dialogModel, this,
                  (CtripBaseActivityV2) getActivity());
      }
   }

   /**
    * Two-button dialog whose tag is matched later in onPositiveBtnClick or onNegtiveBtnClick.
    */
   public void showExecuteDialog(String title, String content, String positiveText, String negativeText, boolean spaceable,
            boolean backable, String tag) {
      CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
      builder.setTag(tag);
      builder.setDialogContext(content);
      builder.setBackable(backable);
      builder.setDialogTitle(title);
      builder.setPostiveText(positiveText);
      builder.setNegativeText(negativeText);
      builder.setSpaceable(spaceable);
      CtripDialogExchangeModel dialogModel = builder.creat();
      DialogHelper2.showDialog(getFragmentManager(), dialogModel, this, null);
   }

   /**
    * -1 keeps the current id; orderDetailCache must already be set whenever another id is passed.
    */
   public void setRefreshAndOrderId(boolean refreshOnResume, long orderIdOfFlight) {
      needRefreshOnResume = refreshOnResume;
      if (orderIdOfFlight != -1L) {
         orderDetailCache.orderIdOfFlight = orderIdOfFlight;
      }
   }

   /**
    * transferNotesLayout is cleared for any tag, so loadTrainTransferInfo does nothing after a
    * close until showTransferNotes inflates a new layout.
    */
   public void dismissDialog(String tag) {
      if (getActivity().getSupportFragmentManager() != null) {
         FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), tag);
         transferNotesLayout = null;
      }
   }

   /**
    * Delegates to handlePayError and returns its answer unchanged.
    */
   public boolean creditCardPayFailed(long orderId, OrderSubmitPaymentModel paymentModel, int errorCode, String message) {
      return handlePayError(errorCode, message);
   }

   /**
    * Marks a pending rebooking payment as paid, removes the payment page and reloads, so the next
    * bind shows the payment hint.
    */
   public void creditCardPaySuccess(long orderId, OrderSubmitPaymentModel paymentModel) {
      if (isModifyPayPending) {
         isPaySuccess = true;
      }
      FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
      refreshOrderDetail();
   }

   /**
    * Returns the dialog body for the two customer tags, stretched to fill the parent; any other
    * tag, or a layout already cleared, yields null.
    */
   public View getCustomerView(String tag) {
      LinearLayout layout = null;
      if ("tag_customer_view_1".equalsIgnoreCase(tag)) {
         if (transferNotesLayout != null) {
            transferNotesLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
         }
         layout = transferNotesLayout;
      } else if ("tag_customer_view_2".equalsIgnoreCase(tag)) {
         if (trainNotesLayout != null) {
            trainNotesLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
         }
         layout = trainNotesLayout;
      }
      return layout;
   }

   /**
    * Every tag gets the main loading layout as its only server interface.
    */
   public ArrayList<ServerInterface> getServerInterfaces(String tag) {
      ArrayList<ServerInterface> list = new ArrayList<>();
      list.add(loadingLayout);
      return list;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Opened after its request answered (order list, order result): the cache holds the order,
      // which goes to the loading callback as a page that waits gets it from its loading layout.
      if (mCtripBussinessExchangeModel == null && orderDetailCache != null) {
         loadingCallback.onSuccess("", null, true);
         return;
      }
      // Recommendations load for any login status other than NonMemberLogin, and only when the
      // early return above was not taken.
      if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.NonMemberLogin) {
         showRecommended();
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Dispatches by view id. The rebate button shows the related-order list first for related
    * orders. Change and refund save the cache into an operation bean under their page tags, cancel
    * other sessions under this page's name and jump to their screen on success, change with
    * request code 101. Cancel sends type 1, and both contact ids dial the service phone.
    */
   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case 2131363201:
            if (orderDetailCache.isRelatedOrder) {
               showRelatedOrdersDialog();
               break;
            }
            handleValidCodeShare();
            break;
         case 2131363210:
            CtripActionLogUtil.logCode("c_giftbox_detail");
            showGiftInfo();
            break;
         case 2131363213:
            CtripActionLogUtil.logCode("c_cancel_order");
            cancelOrder(1);
            break;
         case 2131363214:
            CtripActionLogUtil.logCode("c_pay_continue");
            continuePay();
            break;
         case 2131363215:
            CtripActionLogUtil.logCode("c_change_flight");
            if (getActivity() != null) {
               CtripActionLogUtil.logCode("c_change_flight");
               FlightOrderOperationCacheBean bean = new FlightOrderOperationCacheBean();
               // The cache is saved into the bean before sending, and the bean goes with the
               // builder as its cache bean, so the change screen receives this order's data.
               orderDetailCache.saveViewData(PageTagConstant.FlightOrderDetail_FlightOrderOperation_OrderDetailToOrderChange, bean);
               SenderResultModel model = FlightOrderOperationSender.getInstance().sendRefundChangeService(
                        orderDetailCache.orderIdOfFlight, false, true, bean, orderDetailCache.flightEntityList);
               cancelOtherSession("FlightOrderDetailFragment", model.getToken());
               BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
               builder.setFlagE(true).setFlagF(true).setFlagC(true)
                        .setJumpTarget(ActivityRegistry.getInstance().getTarget(FlightChangeActivity.class))
                        .setCacheBean(bean).setRequestCode(101);
               if (getActivity() != null) {
                  BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
               }
            }
            break;
         case 2131363217:
            CtripActionLogUtil.logCode("c_refund");
            if (getActivity() != null) {
               FlightOrderOperationCacheBean bean = new FlightOrderOperationCacheBean();
               orderDetailCache.saveViewData(PageTagConstant.FlightOrderDetail_FlightOrderOperation_OrderDetailToOrderRefund, bean);
               SenderResultModel model = FlightOrderOperationSender.getInstance().sendRefundChangeService(
                        orderDetailCache.orderIdOfFlight, true, true, bean, orderDetailCache.flightEntityList);
               cancelOtherSession("FlightOrderDetailFragment", model.getToken());
               BussinessSendModelBuilder builder = new BussinessSendModelBuilder(model);
               builder.setFlagE(true).setFlagF(true).setFlagC(true).setCacheBean(bean)
                        .setJumpTarget(ActivityRegistry.getInstance().getTarget(FlightReturnTicketActivity.class));
               if (getActivity() != null) {
                  BusinessDialogHelper.sendServer(builder.build(), this, (CtripBaseActivityV2) getActivity());
               }
            }
            break;
         case 2131363219:
            CtripActionLogUtil.logCode("c_contact_ctrip");
            ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            break;
         case 2131363221:
            CtripActionLogUtil.logCode("c_checkin");
            if (getActivity() != null) {
               CheckInNavigator.newInstance().startCheckIn(isSingleFlightSinglePassenger(),
                        (int) orderDetailCache.orderIdOfFlight, CheckInBusinessType.BU_FLIGHT_ORDER_DETAIL_INLAND, this,
                        (CtripBaseActivityV2) getActivity());
            }
            break;
         case 2131363222:
            CtripActionLogUtil.logCode("c_ticket_urge");
            urgeTicket();
            break;
         case 2131363227:
            CtripActionLogUtil.logCode("c_transfer_notes");
            showTransferNotes();
            break;
         case 2131363256:
            CtripActionLogUtil.logCode("c_change_dispatch");
            openDispatchEdit();
            break;
         case 2131363260:
            CtripActionLogUtil.logCode("c_getticket_notes");
            showTrainTicketNotes();
            break;
         case 2131363265:
            CtripActionLogUtil.logCode("c_contact_ctrip");
            ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
            break;
         default:
            break;
      }
   }

   /**
    * Also sets PageCode and starts the repay window. The cache is replaced only when mViewData is
    * present. Every view field the binders use is looked up here; only the continue-pay, gift box,
    * contact and urge listeners are attached now, the rest during binding.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      PageCode = "flight_inland_orderdetail";
      createTimeMillis = System.currentTimeMillis();
      if (mViewData != null) {
         orderDetailCache = (FlightOrderDetailCacheBean) mViewData;
      }
      rootView = View.inflate(getActivity(), 2130903285, null);
      passengerContainer = (ViewGroup) rootView.findViewById(2131363236);
      departGroup = (ViewGroup) rootView.findViewById(2131363228);
      returnGroup = (ViewGroup) rootView.findViewById(2131363229);
      trainContainer = (ViewGroup) rootView.findViewById(2131363230);
      loadingLayout = (CtripLoadingLayout) rootView.findViewById(2131363188);
      ((CtripTitleView) rootView.findViewById(2131363187)).setOnTitleClickListener(titleClickListener);
      loadingLayout.setCallBackListener(loadingCallback);
      repayTimeView = (TextView) rootView.findViewById(2131363193);
      paymentHintView = (TextView) rootView.findViewById(2131363198);
      payStatusView = (TextView) rootView.findViewById(2131363223);
      rebateButton = rootView.findViewById(2131363201);
      payContinueButton = rootView.findViewById(2131363214);
      payContinueButton.setOnClickListener(this);
      rebateLayout = rootView.findViewById(2131363199);
      firstOrderTextView = (TextView) rootView.findViewById(2131363191);
      rebateAmountView = (TextView) rootView.findViewById(2131363200);
      supplyRebateView = (TextView) rootView.findViewById(2131363202);
      activityView = rootView.findViewById(2131363207);
      couponView = rootView.findViewById(2131363203);
      giftBoxView = rootView.findViewById(2131363210);
      giftCountView = (TextView) rootView.findViewById(2131363212);
      giftBoxView.setOnClickListener(this);
      deliveryDescriptionView = (TextView) rootView.findViewById(2131363263);
      deliveryStatusView = (TextView) rootView.findViewById(2131363264);
      giftPackageView = rootView.findViewById(2131363239);
      giftPackageRow = rootView.findViewById(2131363238);
      aviationPackageView = rootView.findViewById(2131363245);
      delayPackageView = rootView.findViewById(2131363248);
      ticketPackageView = rootView.findViewById(2131363251);
      airInsurancePackageView = rootView.findViewById(2131363242);
      rootView.findViewById(2131363265).setOnClickListener(this);
      ticketUrgeView = (TextView) rootView.findViewById(2131363222);
      ticketUrgeView.setOnClickListener(this);
      urgedStatusView = (TextView) rootView.findViewById(2131363194);
      return rootView;
   }

   /**
    * Closing the first cancel prompt hides the cancel button, the two timeout dialogs open a new
    * inquiry, the price-change alert reloads instead of paying, and cancelOrder2 cancels with type
    * 0. The WeChat tags do nothing.
    */
   public void onNegtiveBtnClick(String tag) {
      if ("click_tag_for_excute_2".equalsIgnoreCase(tag)) {
         cancelOrderButton.setVisibility(View.GONE);
      } else if ("click_tag_for_excute_3".equalsIgnoreCase(tag)
               || "click_tag_for_excute_4".equalsIgnoreCase(tag)) {
      } else if ("click_tag_for_excute_5".equals(tag)) {
         getActivity().finish();
      } else if ("click_tag_submit_out_of_time".equalsIgnoreCase(tag)) {
         CheckInNavigator.newInstance().openInquireNewTask((CtripBaseActivityV2) getActivity());
      } else if ("click_tag_submit_pay_out_of_time".equalsIgnoreCase(tag)) {
         CheckInNavigator.newInstance().openInquireNewTask((CtripBaseActivityV2) getActivity());
      } else if ("click_tag_pata_alert".equalsIgnoreCase(tag)) {
         refreshOrderDetail();
      } else if ("cancelOrder2".equalsIgnoreCase(tag)) {
         cancelOrder(0);
      }
   }

   /**
    * Each tag starts its step: full cancel, service call, WeChat open or download, the three
    * related-order payment paths, reloads after timeouts, and verifyPayment after the price-change
    * alert. For the payment-timeout tag the payment page is removed before the reload.
    */
   public void onPositiveBtnClick(String tag) {
      if ("click_tag_for_excute_1".equalsIgnoreCase(tag)) {
         cancelOrder(0);
      } else if ("click_tag_for_excute_2".equalsIgnoreCase(tag)) {
         cancelOrderButton.setVisibility(View.GONE);
         ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
      } else if ("click_tag_for_excute_3".equalsIgnoreCase(tag)) {
         WeChatHelper.getInstance(getActivity()).openWeChat();
      } else if ("click_tag_for_excute_4".equalsIgnoreCase(tag)) {
         try {
            Uri uri = Uri.parse("http://weixin.qq.com/m");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getActivity().startActivity(intent);
         } catch (Exception e) {
         }
      } else if ("click_tag_for_excute_5".equals(tag)) {
         if (getActivity() != null) {
            getActivity().finish();
         }
         ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
      } else if ("error dialog with call".equals(tag)) {
         if (getActivity() != null) {
            getActivity().finish();
         }
         ErrorDialogHelper.callServicePhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
      } else if ("click_tag_pay_relative".equalsIgnoreCase(tag)) {
         continuePayment();
      } else if ("click_tag_fanxian_relative".equalsIgnoreCase(tag)) {
         handleValidCodeShare();
      } else if ("click_tag_modify_pay_relative".equalsIgnoreCase(tag)) {
         fetchExternalNo();
      } else if ("click_tag_continue_submit".equalsIgnoreCase(tag)) {
         submitContinued();
      } else if ("click_tag_submit_out_of_time".equalsIgnoreCase(tag)) {
         refreshOrderDetail();
      } else if ("click_tag_submit_pay_out_of_time".equalsIgnoreCase(tag)) {
         FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
         refreshOrderDetail();
      } else if ("click_tag_pata_alert".equalsIgnoreCase(tag)) {
         verifyPayment();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is cleared right after sending, so later resumes do not reload again unless
      // setRefreshAndOrderId sets it once more.
      if (needRefreshOnResume) {
         refreshOnResume();
         needRefreshOnResume = false;
      }
   }

   /**
    * click_tag_out_of_time from handleChangePaymentResult reloads the order;
    * CLICK_TAG_GOORDERDETAIL from handlePayError removes the payment page first. cancelOrder1
    * hides the cancel button, and the two click_tag_for_single tags do nothing.
    */
   public void onSingleBtnClick(String tag) {
      if ("click_tag_for_excute_5".equalsIgnoreCase(tag)) {
         getActivity().finish();
      } else if ("click_tag_for_single_1".equalsIgnoreCase(tag)) {
      } else if ("click_tag_out_of_time".equalsIgnoreCase(tag)) {
         refreshOrderDetail();
      } else if ("CLICK_TAG_GOORDERDETAIL".equalsIgnoreCase(tag)) {
         FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
         refreshOrderDetail();
      } else if ("click_tag_for_single_2".equalsIgnoreCase(tag)) {
      } else if ("cancelOrder1".equalsIgnoreCase(tag)) {
         cancelOrderButton.setVisibility(View.GONE);
      }
   }

   /**
    * Cancel and failure both remove the payment page and reload without touching isPaySuccess, so
    * a pending rebooking payment stays pending.
    */
   public void thirdPayCancel(long orderId, OrderSubmitPaymentModel paymentModel) {
      FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
      refreshOrderDetail();
   }

   public void thirdPayFail(long orderId, OrderSubmitPaymentModel paymentModel) {
      FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
      refreshOrderDetail();
   }

   /**
    * Mirrors creditCardPaySuccess: a pending rebooking payment is marked paid before the page
    * reloads.
    */
   public void thirdPaySuccess(long orderId, OrderSubmitPaymentModel paymentModel) {
      if (isModifyPayPending) {
         isPaySuccess = true;
      }
      FragmentTransactionHelper.removeFragment(getActivity().getSupportFragmentManager(), PayTypeFragment.class.getName());
      refreshOrderDetail();
   }

}
