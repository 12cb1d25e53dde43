/*
 * Acts as the success hook for the international flight order-detail request that
 * ScheduleOrderActions.loadOrderDetailByType sends for order type 2. When that request succeeds,
 * onSuccess copies the filled detail bean's view data into a new operation cache bean. It then
 * sends the refund/change info request built from the same bean and hands the result to
 * BusinessDialogHelper with the page index of GlobalOrderDetailOperationActivity. Cancel and
 * failure only write a debug trace, and onStart does nothing.
 */
package ctrip.android.view.schedule.util;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.page.ActivityPageManager;
import ctrip.android.view.flight.global.GlobalOrderDetailOperationActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;
import ctrip.viewcache.PageTagConstant;

/**
 * Callback that navigates to the international order operation flow after
 * loading intl flight order detail.
 */
class IntlOrderOperateCallback implements ActivityEntry {

    /**
     * Owner of the fragment, activity and session handling; every outgoing call in onSuccess goes
     * through it.
     */
    final ScheduleOrderActions outer;
    /**
     * Filled by the preceding detail request. onSuccess reads its flight list, policy info and
     * order id, so it is only meaningful once that request has succeeded.
     */
    final ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean bean;

    IntlOrderOperateCallback(
            ScheduleOrderActions outer,
            ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void onStart(SenderResultModel resultModel) {}

    @Override
    public void onCancel(String tag, ResponseModel responseModel) {
        TraceLog.logDebug("bussinessCancel");
    }

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        FlightOrderOperationCacheBean cacheBean = new FlightOrderOperationCacheBean();
        // Moves the loaded detail into the new cache bean under the detail-to-operation page tag.
        // The next request is given this same cache bean.
        bean.saveViewData(PageTagConstant.intlFlightOrderDetail_OrderOperate_intlFlightOrderDetailToOrderOperate, cacheBean);
        SenderResultModel model = FlightOrderOperationSender.getInstance().sendGetIntlFlightTicketRefundChangeInfoWithOrderID(
                cacheBean, bean.flightInfoInOrderDetailList, bean.policyInfoModel, bean.intOrderId, 1);
        // Cancels other sessions under the order-detail tag while keeping the new request's token,
        // so the new request is not cancelled with the older ones.
        outer.cancelSession("FlightOrderDetailFragment", model.getToken());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model)
                .setFlagE(true).setFlagF(true).setFlagC(true)
                .setCacheBean(cacheBean)
                .setPageIndex(ActivityPageManager.getInstance().getPageIndex(GlobalOrderDetailOperationActivity.class)).build();
        // With no activity the request is dropped, because the helper call needs the activity cast
        // to CtripBaseActivityV2.
        if (outer.getActivity() != null) {
            BusinessDialogHelper.sendRequest(exchangeModel, outer.getFragment(), (CtripBaseActivityV2) outer.getActivity());
        }
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {
        TraceLog.logDebug("bussinessFail");
    }
}
