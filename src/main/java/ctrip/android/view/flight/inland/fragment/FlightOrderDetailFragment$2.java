/*
 * Routes the results of the order detail screen's server requests back into the owning fragment,
 * picking a branch by which request name the tag contains. Successes refresh the order or show a
 * cancel dialog, bind detail data, update delivery state, fill paymentCache and open
 * PayTypeFragment, mark a ticket urge, or recheck the price. Failures show an error dialog, a
 * toast or a message. In this callback only the sendGetFlightExternalNo success creates
 * paymentCache, and both pay-page branches do nothing while it is null. A tag that matches no
 * branch is ignored.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.sender.FlightOrderDetailSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

class FlightOrderDetailFragment$2 extends ActionCallback
{

    /**
     * Owning fragment; every branch reads and updates its cache, views and helper methods.
     */
    final FlightOrderDetailFragment fragment;

    /**
     * Matching uses contains, so a branch fires for any tag that includes its request name, and
     * the first test in the chain that matches wins; cancel is tested before all the others.
     */
    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        if (tag.contains("sendCancelFlightOrder"))
        {
            // For a full cancel only cancelOrderSuccess matters: true shows a toast and reloads
            // the order, and false leaves the if-chain so the method ends with no feedback.
            if (fragment.isFullCancel)
            {
                if (fragment.orderDetailCache.cancelOrderSuccess)
                {
                    ToastUtil.show("\u53D6\u6D88\u6210\u529F");
                    fragment.refreshOrderDetail();
                    return;
                }
            } else
            if (fragment.orderDetailCache.orderCancelStatus == 1)
            {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripdialogexchangemodelbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "cancelOrder1");
                ctripdialogexchangemodelbuilder.setDialogContext(fragment.orderDetailCache.cancelOrderSuccessMessage).setSingleText("\u77E5\u9053\u4E86");
                DialogHelper2.showDialogFragment(fragment.getFragmentManager(), ctripdialogexchangemodelbuilder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
                return;
            } else
            if (fragment.orderDetailCache.orderCancelStatus == 2)
            {
                // Unlike status 1, this is an EXCUTE dialog with positive and negative buttons,
                // under the tag cancelOrder2.
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripdialogexchangemodelbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "cancelOrder2");
                ctripdialogexchangemodelbuilder.setDialogContext(fragment.orderDetailCache.cancelOrderSuccessMessage).setPostiveText("\u4FDD\u7559\u8BA2\u5355").setNegativeText("\u7EE7\u7EED\u53D6\u6D88");
                DialogHelper2.showDialogFragment(fragment.getFragmentManager(), ctripdialogexchangemodelbuilder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
                return;
            } else
            if (fragment.orderDetailCache.orderCancelStatus == 3)
            {
                // The title is empty; the two true flags and the tag click_tag_for_excute_1 pass
                // unchanged to showExecuteDialog.
                fragment.showExecuteDialog("", fragment.orderDetailCache.cancelOrderSuccessMessage, "\u53D6\u6D88\u8BA2\u5355", "\u70B9\u9519\u4E86", true, true, "click_tag_for_excute_1");
                return;
            }
        } else
        {
            if (tag.contains("sendGetFlightOrderDetail"))
            {
                // Once the detail loads, the data is bound first and then delivery status and
                // recommendations are refreshed. FlightOrderDetailFragment$3 runs the same
                // sequence after its load.
                fragment.bindOrderDetail();
                fragment.refreshDeliveryStatus();
                fragment.showRecommended();
                return;
            }
            if (tag.contains("senderFlightOrderDeliveryStatus"))
            {
                // A delivery status success passes true to updateDeliveryStatus; the matching
                // failure in onFail passes false.
                fragment.updateDeliveryStatus(true);
                return;
            }
            if (tag.contains("sendGetContinueToPayInfo"))
            {
                // Needs an attached CtripBaseActivityV2 and an existing paymentCache. If either is
                // missing, the branch falls through and the user gets no feedback.
                if (fragment.getActivity() != null && (fragment.getActivity() instanceof CtripBaseActivityV2) && fragment.paymentCache != null)
                {
                    // Only a PayForOrderBaseActivity host gets the fragment registered as its pay
                    // callback; other hosts still open the pay page without it.
                    if (fragment.getActivity() instanceof PayForOrderBaseActivity)
                    {
                        ((PayForOrderBaseActivity)fragment.getActivity()).setOnPayCallback(fragment);
                    }
                    // The pay type list, payment blacklist and sub types are copied from the order
                    // cache into the payment restrictions, replacing what paymentCache held.
                    fragment.paymentCache.payRestrictModel.payTypeList = fragment.orderDetailCache.payTypeList;
                    fragment.paymentCache.payRestrictModel.blackPaymentWayIDList = fragment.orderDetailCache.blackPaymentList;
                    fragment.paymentCache.payRestrictModel.subTypeList = fragment.orderDetailCache.subPayType;
                    // The empty SenderResultModel means no request is sent here; the builder only
                    // carries the pay bundle as extras for the page change.
                    CtripBussinessExchangeModel.BussinessSendModelBuilder bussinesssendmodelbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
                    bussinesssendmodelbuilder.setExtras(fragment.buildPayBundle());
                    // PayTypeFragment is opened by its ServiceLocator tag and receives
                    // paymentCache as its data.
                    BusinessDialogHelper.goNextPage(ServiceLocator.getInstance().getTag(PayTypeFragment.class), fragment.paymentCache, bussinesssendmodelbuilder.build(), fragment, (CtripBaseActivityV2)fragment.getActivity());
                    return;
                }
            } else
            {
                if (tag.contains("sendGetFlightExternalNo"))
                {
                    // A new PaymentCacheBean replaces any earlier one, so no state from an earlier
                    // payment attempt carries over.
                    fragment.paymentCache = new PaymentCacheBean();
                    // The payment view model's guid becomes the request ID, and its externalNo
                    // becomes the group external number.
                    fragment.paymentCache.requestID = fragment.orderDetailCache.paymentViewModel.guid;
                    fragment.paymentCache.orderInfoModel.externalNOForGroup = fragment.orderDetailCache.paymentViewModel.externalNo;
                    fragment.paymentCache.payRestrictModel.payTypeList = fragment.orderDetailCache.payTypeList;
                    fragment.paymentCache.payRestrictModel.blackPaymentWayIDList = fragment.orderDetailCache.blackPaymentList;
                    fragment.paymentCache.payRestrictModel.subTypeList = fragment.orderDetailCache.subPayType;
                    // The order description comes from getOrderIdText, the amount copies only
                    // priceValue, and the currency is fixed to RMB.
                    fragment.paymentCache.orderInfoModel.orderDesc = fragment.getOrderIdText();
                    fragment.paymentCache.orderInfoModel.mainOrderAmount.priceValue = fragment.orderDetailCache.paymentViewModel.payAmount.priceValue;
                    fragment.paymentCache.orderInfoModel.mainCurrency = "RMB";
                    fragment.paymentCache.isNeedCardRisk = fragment.orderDetailCache.paymentViewModel.isOpenPayRiskFlag;
                    // Verification is built from the freshly filled paymentCache plus
                    // masterOrderId.
                    SenderResultModel senderresultmodel = FlightOrderDetailSender.getInstance().sendVerifyPaymentInfo(fragment.paymentCache, fragment.orderDetailCache.masterOrderId);
                    CtripBussinessExchangeModel.BussinessSendModelBuilder bussinesssendmodelbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderresultmodel);
                    // A progress dialog that cannot be cancelled stays up while verification runs,
                    // and fragment.businessCallback is attached to receive the result.
                    bussinesssendmodelbuilder.setShowProgress(true).setCancelable(false).addActivityEntry(fragment.businessCallback);
                    BusinessDialogHelper.sendServer(bussinesssendmodelbuilder.build(), fragment, (CtripBaseActivityV2)fragment.getActivity());
                    return;
                }
                if (tag.contains("sendGetPaymentInfo"))
                {
                    // Same guard as the continue-to-pay branch, but the restriction lists are not
                    // copied again here.
                    if (fragment.getActivity() != null && (fragment.getActivity() instanceof CtripBaseActivityV2) && fragment.paymentCache != null)
                    {
                        if (fragment.getActivity() instanceof PayForOrderBaseActivity)
                        {
                            ((PayForOrderBaseActivity)fragment.getActivity()).setOnPayCallback(fragment);
                        }
                        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinesssendmodelbuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
                        // The MODIFY_PAY pay type uses buildPayBundleSimple; every other value
                        // uses buildPaySubBundle.
                        bussinesssendmodelbuilder.setExtras(fragment.orderDetailCache.paymentViewModel.flightDetailPayType == FlightRepayTypeEnum.MODIFY_PAY ? fragment.buildPayBundleSimple() : fragment.buildPaySubBundle());
                        BusinessDialogHelper.goNextPage(ServiceLocator.getInstance().getTag(PayTypeFragment.class), fragment.paymentCache, bussinesssendmodelbuilder.build(), fragment, (CtripBaseActivityV2)fragment.getActivity());
                        return;
                    }
                } else
                {
                    if (tag.contains("sendFlightTicketUrgeRequest"))
                    {
                        // With no orderDetailCache nothing happens, not even the confirmation
                        // dialog.
                        if (fragment.orderDetailCache != null)
                        {
                            // 2 is written into urgedStatus before updateUrgeTicketView, so the
                            // view redraws from the new value.
                            fragment.orderDetailCache.urgedStatus = 2;
                            fragment.updateUrgeTicketView();
                            // The message and button text come from string resources. The failure
                            // path in onFail uses a different message with the same button text
                            // and the same click_tag_for_single_2 tag.
                            fragment.showSingleButtonDialog("", CtripBaseApplication.getInstance().getString(2131560055), CtripBaseApplication.getInstance().getString(2131561986), false, false, "click_tag_for_single_2");
                            return;
                        }
                    } else
                    {
                        if (tag.contains("sendContinuedSubmit"))
                        {
                            // A continued-submit response leads straight to checkPriceChanged.
                            fragment.checkPriceChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures use the same contains matching, in a flat chain where the cancel test comes last.
     */
    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        // Declared up front but used only by the cancel-failure branch.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripdialogexchangemodelbuilder;
        if (tag.contains("sendGetFlightOrderDetail"))
        {
            // Detail-load and payment-info failures both go to showErrorDialog with the response
            // and true.
            DialogHelper2.showErrorDialog(responseModel, fragment, (CtripBaseActivityV2)fragment.getActivity(), true);
            return;
        }
        if (tag.contains("senderFlightOrderDeliveryStatus"))
        {
            fragment.updateDeliveryStatus(false);
            return;
        }
        if (tag.contains("sendGetContinueToPayInfo"))
        {
            // A continue-to-pay failure only shows the server's error text as a toast.
            ToastUtil.show(responseModel.getErrorInfo());
            return;
        }
        if (tag.contains("sendGetFlightExternalNo"))
        {
            // An external number failure is handed, with its response, to
            // handleChangePaymentResult.
            fragment.handleChangePaymentResult(responseModel);
            return;
        }
        if (tag.contains("sendGetPaymentInfo"))
        {
            DialogHelper2.showErrorDialog(responseModel, fragment, (CtripBaseActivityV2)fragment.getActivity(), true);
            return;
        }
        if (tag.contains("sendFlightTicketUrgeRequest"))
        {
            fragment.showSingleButtonDialog("", CtripBaseApplication.getInstance().getString(2131560054), CtripBaseApplication.getInstance().getString(2131561986), false, false, "click_tag_for_single_2");
            return;
        }
        // A cancel failure gives feedback only for a full cancel with a non-empty
        // cancelOrderSuccessMessage, which becomes the dialog text. A partial cancel failure, or
        // any unmatched tag, ends silently.
        if (tag.contains("sendCancelFlightOrder") && fragment.isFullCancel && !StringUtil.isEmpty(fragment.orderDetailCache.cancelOrderSuccessMessage))
        {
            ctripdialogexchangemodelbuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "cancelOrderFail");
            ctripdialogexchangemodelbuilder.setDialogContext(fragment.orderDetailCache.cancelOrderSuccessMessage).setSingleText("\u77E5\u9053\u4E86");
            DialogHelper2.showDialogFragment(fragment.getFragmentManager(), ctripdialogexchangemodelbuilder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
            // After the dialog the cancel button is hidden, so it cannot be pressed again on this
            // screen.
            fragment.cancelOrderButton.setVisibility(View.GONE);
            return;
        }
    }

    FlightOrderDetailFragment$2(FlightOrderDetailFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
