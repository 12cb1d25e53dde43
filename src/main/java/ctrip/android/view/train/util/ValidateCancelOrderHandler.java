/*
 * Turns the answer of the cancel check request into a confirmation dialog. The loopj handler calls
 * onSuccess first, which writes order id, can-cancel flag and message into the order cache bean.
 * It then calls onFinish, which reads that bean to pick the dialog. After a failed request
 * onSuccess never runs, so onFinish decides from whatever values the bean held before.
 */
package ctrip.android.view.train.util;

import android.support.v4.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.train.Train6OrderCacheBean;

import org.json.JSONObject;

/**
 * HTTP handler that stores the cancel check answer (order id, can-cancel flag, message) in the
 * order cache bean. It then shows one of three confirmation dialogs.
 */
class ValidateCancelOrderHandler extends AsyncHttpResponseHandler {
    final TrainOrderManager manager;
    final Fragment fragment;
    /**
     * Shared with the caller, who therefore sees the values onSuccess wrote once the request is
     * done.
     */
    final Train6OrderCacheBean orderCacheBean;
    final CtripProcessDialogFragment dialog;

    /**
     * The progress dialog must be non-null, because onFinish dismisses it without a check.
     */
    ValidateCancelOrderHandler(final TrainOrderManager order, final Train6OrderCacheBean cache, final Fragment fragment, final CtripProcessDialogFragment processDialog) {
        super();
        manager = order;
        orderCacheBean = cache;
        this.fragment = fragment;
        dialog = processDialog;
    }

    @Override
    public void onFinish() {
        // onFinish runs after both success and failure. The progress dialog closes first, and no
        // confirmation is shown once the fragment has no activity.
        dialog.dismissSelf();
        if (this.fragment != null && this.fragment.getActivity() != null) {
            // The three cases are no order id (zero or less), an order that cannot be cancelled,
            // and one that can. Only the first case uses a different positive button text.
            if (this.orderCacheBean.orderID <= 0) {
                // Each case uses its own tag string, so the three dialogs are distinct by tag.
                final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder noOrderBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "cancel_wait_pay_order_1_confirm");
                // The body text is the message left in the bean by onSuccess, or by whatever set
                // it earlier.
                noOrderBuilder.setBackable(false).setSpaceable(false).setDialogContext(this.orderCacheBean.canCancelResponseMessage).creat();
                noOrderBuilder.setNegativeText(PubFun.getMyString(this.fragment.getActivity(), 2131563298)).setPostiveText(PubFun.getMyString(this.fragment.getActivity(), 2131563300));
                // The activity is cast to CtripBaseActivityV2, so the fragment must be hosted in
                // such an activity.
                DialogHelper2.showDialogFragment(this.fragment.getFragmentManager(), noOrderBuilder.creat(), this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
            }
            else if (this.orderCacheBean.orderID > 0 && !this.orderCacheBean.bIsCanCancel) {
                final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder notCancelableBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "cancel_wait_pay_order_2_confirm");
                notCancelableBuilder.setBackable(false).setSpaceable(false).setDialogContext(this.orderCacheBean.canCancelResponseMessage).creat();
                notCancelableBuilder.setNegativeText(PubFun.getMyString(this.fragment.getActivity(), 2131563298)).setPostiveText(PubFun.getMyString(this.fragment.getActivity(), 2131563120));
                DialogHelper2.showDialogFragment(this.fragment.getFragmentManager(), notCancelableBuilder.creat(), this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
            }
            else if (this.orderCacheBean.orderID > 0 && this.orderCacheBean.bIsCanCancel) {
                final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder confirmCancelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "cancel_wait_pay_order_3_confirm");
                confirmCancelBuilder.setBackable(false).setSpaceable(false).setDialogContext(this.orderCacheBean.canCancelResponseMessage).creat();
                confirmCancelBuilder.setNegativeText(PubFun.getMyString(this.fragment.getActivity(), 2131563298)).setPostiveText(PubFun.getMyString(this.fragment.getActivity(), 2131563120));
                DialogHelper2.showDialogFragment(this.fragment.getFragmentManager(), confirmCancelBuilder.creat(), this.fragment, (CtripBaseActivityV2)this.fragment.getActivity());
            }
        }
    }

    @Override
    public void onSuccess(String response) {
        // A malformed body is swallowed, and the finish step then works from whatever the bean
        // already held.
        try {
            final JSONObject jsonObject = new JSONObject(response);
            // optInt and optBoolean give 0 and false for missing keys, which the finish step
            // treats as the no-order case.
            this.orderCacheBean.orderID = jsonObject.optInt("OrderId");
            // optBoolean also reads a string "true" or "false" as the flag.
            this.orderCacheBean.bIsCanCancel = jsonObject.optBoolean("IsCanCancel");
            // A server message replaces the stored one only for a positive order id and a
            // non-empty message.
            if (this.orderCacheBean.orderID > 0 && !StringUtil.isEmpty(jsonObject.optString("message"))) {
                // Example: OrderId 123 with message "x" replaces the stored text with x, while
                // OrderId 0 with message "x" keeps the old text.
                this.orderCacheBean.canCancelResponseMessage = jsonObject.optString("message");
            }
            // Falls back to a string resource so the dialog has text even when none was stored.
            if (StringUtil.isEmpty(this.orderCacheBean.canCancelResponseMessage)) {
                this.orderCacheBean.canCancelResponseMessage = PubFun.getMyString(this.fragment.getActivity(), 2131563301);
            }
        }
        catch (Exception ex) {}
    }
}
