/*
 * Starts order operations for the schedule page and holds the state they share. Each flight entry
 * point sends an order-detail request with a callback attached. On success, that callback sends
 * the follow-up operation request through cancelSession and BusinessDialogHelper, using this
 * object's fragment and activity. Hotel detail and travel-card deletion each send one request
 * after cancelling other sessions under the page's tag. showListDialog builds the action list and
 * its dialog; OrderActionClickListener later dismisses that dialog, and findViewByTag returns the
 * list for the dialog's tag.
 */
package ctrip.android.view.schedule.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.page.ActivityPageManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.android.view.hotel.HotelSearchHelper;
import ctrip.android.view.schedule.DialogProvider;
import ctrip.android.view.schedule.widget.OrderActionListView;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.sender.myctrip.orderInfo.HotelOrderDetailSender;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

/**
 * Handles order actions from the schedule page: hotel order detail,
 * flight refund/change, travel card deletion and the action list dialog.
 */
public class ScheduleOrderActions {

    /**
     * Service fragment whose cancelOtherSession backs cancelSession; every request path uses it.
     */
    final CtripServiceFragment fragment;
    final Activity activity;
    /**
     * Builds dialogs from exchange models; the list dialog it returns is kept in dialogFragment.
     */
    final DialogProvider dialogFactory;
    /**
     * Tag given to cancelSession for hotel and travel-card requests; the flight callbacks use
     * their own fixed tag.
     */
    final String sessionTag;
    /**
     * Null until showListDialog runs in a base activity; OrderActionClickListener dismisses it
     * after a tap.
     */
    CtripBaseDialogFragment dialogFragment = null;
    /**
     * Last list built by showListDialog and returned by findViewByTag; each call replaces it.
     */
    OrderActionListView listView;

    public ScheduleOrderActions(
            Activity activity,
            CtripServiceFragment fragment,
            DialogProvider dialogFactory,
            String sessionTag) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogFactory = dialogFactory;
        this.sessionTag = sessionTag;
    }

    final Activity getActivity() {
        return activity;
    }

    final Fragment getFragment() {
        return fragment;
    }

    private CtripBaseDialogFragment createDialog(CtripDialogExchangeModel model) {
        return dialogFactory.createDialog(model);
    }

    /**
     * Used for the change label. The detail request carries RefundChangeCallback, which sends the
     * change request only once the detail bean is filled.
     */
    final void startFlightOrderDetailFlow(int orderId) {
        ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean bean = new ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean();
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                ctrip.sender.flight.inland.sender.FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(bean, orderId)).setFlagC(false).setFlagD(true).setFlagH(true).addActivityEntry(new RefundChangeCallback(this, bean, orderId)).build();
        // The activity is cast without the isInBaseActivity check, so callers must already be in a
        // CtripBaseActivityV2.
        BusinessDialogHelper.sendRequest(exchangeModel, fragment, (CtripBaseActivityV2) getActivity());
    }

    // orderType 1: domestic flight, 2: international flight
    void loadOrderDetailByType(int orderId, int orderType) {
        if (orderType == 1) {
            ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean bean = new ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean();
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    ctrip.sender.flight.inland.sender.FlightOrderResultSender.getInstance().sendGetFlightOrderDetail(bean, orderId)).setFlagC(false).setFlagD(true).setFlagH(true).addActivityEntry(new ReturnTicketCallback(this, bean, orderId)).build();
            BusinessDialogHelper.sendRequest(exchangeModel, fragment, (CtripBaseActivityV2) getActivity());
        } else if (orderType == 2) {
            ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean bean = new ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean();
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    ctrip.sender.flight.global.sender.IntFlightOrderResultSender.getInstance()
                            .sendGetIntlFlightOrderDetail(bean, String.valueOf(orderId))).setFlagC(false).setFlagD(true).setFlagH(true).addActivityEntry(new IntlOrderOperateCallback(this, bean)).build();
            BusinessDialogHelper.sendRequest(exchangeModel, fragment, (CtripBaseActivityV2) getActivity());
        }
    }

    public void startHotelOrderDetail(int orderId) {
        HotelOrderDetailCacheBean cacheBean = new HotelOrderDetailCacheBean();
        SenderResultModel resultModel = HotelOrderDetailSender.getInstance().sendGetOrderDetail(cacheBean, orderId);
        // Stops earlier sessions under sessionTag while keeping this request's token, so this
        // request continues.
        cancelSession(sessionTag, resultModel.getToken());
        CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
                .setCacheBean(cacheBean).setFlagE(true).setFlagC(true)
                .setPageIndex(ActivityPageManager.getInstance().getPageIndex(HotelSearchHelper.getOrderDetailActivityClass())).build();

        // Unlike the flight paths, the request is sent only when the activity is a
        // CtripBaseActivityV2, so the cast below is guarded.
        if (isInBaseActivity()) {
            BusinessDialogHelper.sendRequest(exchangeModel, getFragment(), (CtripBaseActivityV2) getActivity());
        }
    }

    private boolean isInBaseActivity() {
        return getActivity() != null && getActivity() instanceof CtripBaseActivityV2;
    }

    public void deleteTravelCard(TravelOrderInformationModel orderInfo, ActivityEntry callback) {
        // Without a network, a toast is shown and neither a request nor the callback runs.
        if (NetworkUtil2.isNetworkAvailable()) {
            SenderResultModel resultModel = MyTravelListSender.getInstance().sendDeleteMyTravelCard(orderInfo);
            cancelSession(sessionTag, resultModel.getToken());
            CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
                    .setFlagE(true).setFlagC(false).setFlagD(true).setFlagH(true).setSubtitle("删除中").build();
            exchangeModel.addActivityEntry(callback);
            BusinessDialogHelper.sendRequest(exchangeModel, getFragment(), (CtripBaseActivityV2) getActivity());
        } else {
            ToastUtil.show("当前未连接网络");
        }
    }

    public void cancelSession(String tag, String token) {
        // Every session cancel in this package, including those from the flight callbacks, goes
        // through here to the fragment.
        fragment.cancelOtherSession(tag, token);
    }

    public void showListDialog(String title, String[] items, TravelOrderInformationModel orderInfo) {
        // Outside a base activity nothing is built, and dialogFragment and listView keep their
        // earlier values.
        if (isInBaseActivity()) {
            listView = new OrderActionListView(getActivity(), title, items);
            listView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Each call binds a new click listener to the given order, so a tap acts on that
            // order.
            listView.setOnItemClickListener(new OrderActionClickListener(this, orderInfo));
            // This dialog tag must match the one findViewByTag checks; change both together.
            CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.CUSTOMER, "REBOOKANDREFUND_LISTVIEW_TAG")
                    .setHasTitle(false).setBackable(true).creat();
            dialogFragment = createDialog(model);
        }
    }

    public View findViewByTag(String tag) {
        // Case-insensitive match on the list tag. An empty, null or different tag returns null,
        // and a match returns null too if showListDialog has not yet built a list.
        if (!StringUtil.isEmpty(tag) && tag.equalsIgnoreCase("REBOOKANDREFUND_LISTVIEW_TAG")) {
            return listView;
        }
        return null;
    }
}
