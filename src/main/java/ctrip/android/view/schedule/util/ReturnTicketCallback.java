/*
 * Finishes the domestic refund path of ScheduleOrderActions.loadOrderDetailByType for order type
 * 1. After the order-detail request succeeds, onSuccess moves the detail bean's view data into a
 * new operation cache bean. It then sends the refund/change service request with its second
 * argument true and cancels competing sessions. Finally it opens FlightReturnTicketActivity
 * through BusinessDialogHelper. The other callbacks do nothing.
 */
package ctrip.android.view.schedule.util;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.page.ActivityPageManager;
import ctrip.android.view.flight.inland.FlightReturnTicketActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;
import ctrip.viewcache.PageTagConstant;

/**
 * Callback that navigates to the return-ticket flow after loading domestic
 * flight order detail.
 */
class ReturnTicketCallback implements ActivityEntry {

    final ScheduleOrderActions outer;
    /**
     * Bean the detail request fills; it is read only in onSuccess, after that request has
     * completed.
     */
    final ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean bean;
    final int orderId;

    ReturnTicketCallback(
            ScheduleOrderActions outer,
            ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean bean,
            int orderId) {
        this.outer = outer;
        this.bean = bean;
        this.orderId = orderId;
    }

    @Override
    public void onStart(SenderResultModel resultModel) {}

    @Override
    public void onCancel(String tag, ResponseModel responseModel) {}

    @Override
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        FlightOrderOperationCacheBean cacheBean = new FlightOrderOperationCacheBean();
        // The refund page tag selects which view data move into the cache bean; the change
        // callback uses a different tag.
        bean.saveViewData(PageTagConstant.FlightOrderDetail_FlightOrderOperation_OrderDetailToOrderRefund, cacheBean);
        // true here, where RefundChangeCallback passes false; all other arguments match.
        SenderResultModel model = FlightOrderOperationSender.getInstance().sendRefundChangeService(
                orderId, true, true, cacheBean, bean.flightEntityList);
        // Only the new token survives the cancel, so an older request under the order-detail tag
        // does not run alongside this one.
        outer.cancelSession("FlightOrderDetailFragment", model.getToken());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model)
                .setFlagE(true).setFlagF(true).setFlagC(true)
                .setCacheBean(cacheBean)
                .setJumpTarget(FlightReturnTicketActivity.class)
                .setPageIndex(ActivityPageManager.getInstance().getPageIndex(FlightReturnTicketActivity.class)).build();
        // Skipped without an activity, because the helper needs it cast to CtripBaseActivityV2.
        if (outer.getActivity() != null) {
            BusinessDialogHelper.sendRequest(exchangeModel, outer.getFragment(), (CtripBaseActivityV2) outer.getActivity());
        }
    }

    @Override
    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache) {}
}
