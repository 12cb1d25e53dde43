/*
 * Completes the domestic change flow begun by ScheduleOrderActions.startFlightOrderDetailFlow,
 * which attaches this object to its order-detail request. On success, the loaded detail bean is
 * copied into a new operation cache bean. A refund/change service request is then built for the
 * same order id with its second argument false. The result is sent with FlightChangeActivity as
 * its jump target. Start, cancel and failure are ignored.
 */
package ctrip.android.view.schedule.util;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.page.ActivityPageManager;
import ctrip.android.view.flight.inland.FlightChangeActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;
import ctrip.viewcache.PageTagConstant;

/**
 * Callback that starts the flight change flow after loading order
 * detail.
 */
class RefundChangeCallback implements ActivityEntry {

    final ScheduleOrderActions outer;
    /**
     * Filled by the preceding detail request; its flightEntityList feeds the change request.
     */
    final ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean bean;
    /**
     * Same order id the detail request used, reused for the change request.
     */
    final int orderId;

    RefundChangeCallback(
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
    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
        FlightOrderOperationCacheBean cacheBean = new FlightOrderOperationCacheBean();
        // Uses the detail-to-change page tag; ReturnTicketCallback runs the same steps with the
        // refund tag.
        bean.saveViewData(PageTagConstant.FlightOrderDetail_FlightOrderOperation_OrderDetailToOrderChange, cacheBean);
        // Passing false here, where ReturnTicketCallback passes true, is the only argument that
        // differs between the change and refund requests.
        SenderResultModel model = FlightOrderOperationSender.getInstance().sendRefundChangeService(
                orderId, false, true, cacheBean, bean.flightEntityList);
        outer.cancelSession("FlightOrderDetailFragment", model.getToken());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model)
                .setFlagE(true).setFlagF(true).setFlagC(true)
                .setJumpTarget(FlightChangeActivity.class)
                .setPageIndex(ActivityPageManager.getInstance().getPageIndex(FlightChangeActivity.class))
                .setCacheBean(cacheBean).build();
        if (outer.getActivity() != null) {
            // Reads the fragment field directly, while the sibling callbacks call getFragment();
            // both give the same object.
            BusinessDialogHelper.sendRequest(exchangeModel, outer.fragment, (CtripBaseActivityV2) outer.getActivity());
        }
    }

    @Override
    public void onCancel(String tag, ResponseModel responseModel) {}

    @Override
    public void onFail(String tag, ResponseModel model, boolean isFromCache) {}
}
