/*
 * Routes the results of the order-detail fragment's service requests by checking which request
 * name the tag contains, then updates the fragment. On success, the continue-to-pay and
 * payment-info results navigate to the resolved PayTypeFragment with the fragment's payment cache.
 * An order-detail result redraws the view and loads recommendations. A cancel result picks its
 * reaction from orderCancelStatus, while delivery-status and external-number results call back
 * into the fragment. The handlers read the outcome from the fragment's orderCacheBean and
 * paymentCacheBean rather than from the ResponseModel, except where the response's error text is
 * shown.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.registry.ServiceLocator;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayTypeFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

class MyGlobalOrderDetailFragment$1 extends ActionCallback
{
    final MyGlobalOrderDetailFragment fragment;
    
    MyGlobalOrderDetailFragment$1(MyGlobalOrderDetailFragment myglobalorderdetailfragment)
    {
        fragment = myglobalorderdetailfragment;
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        // Tags are matched by substring, so the first matching branch wins; a tag containing two
        // request names is handled by the earlier branch.
        if (tag.contains("sendGetContinueToPayInfo"))
        {
            // The activity is cast to CtripBaseActivityV2 for navigation, so if it is missing, of
            // another type, or the payment cache is null, nothing happens.
            if (fragment.getActivity() != null && (fragment.getActivity() instanceof CtripBaseActivityV2) && fragment.paymentCacheBean != null)
            {
                // The fragment is registered as the pay callback before navigation, so it is in
                // place when the payment page opens.
                if (fragment.getActivity() instanceof PayForOrderBaseActivity)
                {
                    ((PayForOrderBaseActivity)fragment.getActivity()).setOnPayCallback(fragment);
                }
                CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
                // This branch passes buildPaymentBundle as extras, while the payment-info branch
                // below passes buildBusinessBundle.
                builder.setExtras(fragment.buildPaymentBundle());
                BusinessDialogHelper.navigate(ServiceLocator.getInstance().resolve(PayTypeFragment.class), fragment.paymentCacheBean, builder.build(), fragment, (CtripBaseActivityV2)fragment.getActivity());
            }
        } else
        if (tag.contains("sendGetIntlFlightOrderDetail"))
        {
            fragment.refreshOrderView();
            fragment.loadRecommendFragment();
        } else
        if (tag.contains("sendGetIntlFlightOrderCancel"))
        {
            // A prompt-driven cancel only checks cancelOrderSuccess. Otherwise, status 1 shows a
            // one-button dialog, status 2 shows a two-button dialog, and status 3 shows an execute
            // dialog tagged DIALOG_TAG_CANCEL_ORDER. Any other status shows nothing.
            if (fragment.cancelByPrompt)
            {
                if (fragment.orderCacheBean.cancelOrderSuccess)
                {
                    fragment.handleCancelResult();
                }
            } else
            if (fragment.orderCacheBean.orderCancelStatus == 1)
            {
                // The fragment is passed as the dialog handler, and the tag "cancelOrder1" lets it
                // tell this dialog apart from "cancelOrder2".
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "cancelOrder1");
                builder.setDialogContext(fragment.orderCacheBean.cancelOrderSuccessMessage).setSingleText("\u77e5\u9053\u4e86");
                DialogHelper2.showDialog(fragment.getFragmentManager(), builder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
            } else
            if (fragment.orderCacheBean.orderCancelStatus == 2)
            {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "cancelOrder2");
                builder.setDialogContext(fragment.orderCacheBean.cancelOrderSuccessMessage).setPostiveText("\u4fdd\u7559\u8ba2\u5355").setNegativeText("\u7ee7\u7eed\u53d6\u6d88");
                DialogHelper2.showDialog(fragment.getFragmentManager(), builder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
            } else
            if (fragment.orderCacheBean.orderCancelStatus == 3)
            {
                // The dialog has an empty title, and the server's cancel message serves as the
                // body.
                fragment.showExecuteDialogWithTag("", fragment.orderCacheBean.cancelOrderSuccessMessage, "\u53d6\u6d88\u8ba2\u5355", "\u70b9\u9519\u4e86", true, true, "DIALOG_TAG_CANCEL_ORDER");
            }
        } else
        if (tag.contains("senderFlightOrderDeliveryStatus"))
        {
            // This passes true on success; onFailure passes false for the same request.
            fragment.bindDeliveryTracking(true);
        } else
        if (tag.contains("sendGetFlightExternalNo"))
        {
            fragment.startPayment();
        } else
        if (tag.contains("sendGetPaymentInfo") && fragment.getActivity() != null && (fragment.getActivity() instanceof CtripBaseActivityV2) && fragment.paymentCacheBean != null)
        {
            // The group external number is copied from the order cache into the payment order info
            // before navigation, so the payment page receives it.
            fragment.paymentCacheBean.orderInfoModel.externalNOForGroup = fragment.orderCacheBean.paymentViewModel.externalNo;
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(new SenderResultModel());
            builder.setExtras(fragment.buildBusinessBundle());
            if (fragment.getActivity() instanceof PayForOrderBaseActivity)
            {
                ((PayForOrderBaseActivity)fragment.getActivity()).setOnPayCallback(fragment);
            }
            BusinessDialogHelper.navigate(ServiceLocator.getInstance().resolve(PayTypeFragment.class), fragment.paymentCacheBean, builder.build(), fragment, (CtripBaseActivityV2)fragment.getActivity());
        }
    }

    @Override
    public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        if (tag.contains("senderFlightOrderDeliveryStatus"))
        {
            // Delivery-status failure still binds the tracking area, with false in place of true.
            fragment.bindDeliveryTracking(false);
            return;
        }
        if (tag.contains("sendGetContinueToPayInfo"))
        {
            ToastUtil.show(responseModel.getErrorInfo());
            return;
        }
        if (tag.contains("sendGetFlightExternalNo"))
        {
            // A changePaymentResult of 1 shows the cached result message in a one-button dialog
            // tagged FLAG_CAN_CHECKIN, passing a null activity. Any other value toasts the
            // response's error text.
            int paymentResult = fragment.orderCacheBean.changePaymentResult;
            String resultMessage = fragment.orderCacheBean.changePayMentResultStr;
            if (paymentResult == 1)
            {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "FLAG_CAN_CHECKIN");
                builder.setTag("FLAG_CAN_CHECKIN").setSingleText("\u786e\u8ba4").setDialogContext(resultMessage);
                CtripDialogExchangeModel dialogModel = builder.creat();
                DialogHelper2.showDialog(fragment.getFragmentManager(), dialogModel, fragment, null);
                return;
            } else
            {
                ToastUtil.show(responseModel.getErrorInfo());
                return;
            }
        }
        if (tag.contains("sendGetIntlFlightOrderCancel"))
        {
            // The failure dialog appears only for a prompt-driven cancel that has a non-empty
            // message. Otherwise the cancel branch ends without showing anything, because the
            // generic dialog below sits on the else.
            if (fragment.cancelByPrompt && !StringUtil.emptyOrNull(fragment.orderCacheBean.cancelOrderSuccessMessage))
            {
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "cancelOrderFail");
                builder.setDialogContext(fragment.orderCacheBean.cancelOrderSuccessMessage).setSingleText("\u77e5\u9053\u4e86");
                DialogHelper2.showDialog(fragment.getFragmentManager(), builder.creat(), fragment, (CtripBaseActivityV2)fragment.getActivity());
                // Hides the cancel button after a failed full cancel.
                fragment.cancelOrderButton.setVisibility(View.GONE);
                return;
            }
        } else
        {
            // This covers every tag not handled above, using a tag distinct from the loading
            // callback's TAG_GLOBALORDERDETAIL_ERROR1.
            DialogHelper2.showErrorDialog(responseModel, fragment, (CtripBaseActivityV2)fragment.getActivity(), true, "TAG_GLOBALORDERDETAIL_ERROR");
        }
    }
}
