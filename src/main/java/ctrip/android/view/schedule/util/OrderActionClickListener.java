/*
 * Handles a tap on one entry of the action list that ScheduleOrderActions.showListDialog builds.
 * The tapped view's tag holds the label text, which is matched against six fixed Chinese labels.
 * Hotel labels open the order detail or an H5 modify or extend-stay page. Flight labels log an
 * action code and start the change or refund detail load, and the phone label places a service
 * call. Every tap that carries a non-empty label ends by dismissing the dialog held by the outer
 * object, even when no label matches.
 */
package ctrip.android.view.schedule.util;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.view.myctrip.ItemClickListener;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/** Routes clicked order-action labels (cancel / modify / endorse / refund …). */
class OrderActionClickListener implements ItemClickListener {

    final ScheduleOrderActions outer;
    /**
     * Order the list was opened for. It supplies orderID, subBizType and businessType to the
     * branches.
     */
    final TravelOrderInformationModel model;

    OrderActionClickListener(ScheduleOrderActions outer, TravelOrderInformationModel model) {
        this.outer = outer;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        CtripInfoBar infoBar = (CtripInfoBar) view;
        // A null view or an empty or missing tag ends the call here, so the dialog is not
        // dismissed.
        if (infoBar == null) return;
        String label = (String) infoBar.getTag();
        if (StringUtil.isEmpty(label)) return;

        if ("取消订单".equals(label)) {
            // Only sub-business types 3 and 4 open the hotel detail; any other type reaches only
            // the dismissal.
            if (model.subBizType == 3 || model.subBizType == 4) {
                outer.startHotelOrderDetail(model.orderID);
            }
        } else if ("修改订单".equals(label)) {
            HashMap<String, Object> params = new HashMap<>();
            // The H5 page receives the order id as a string, for example 123 becomes "123". Modify
            // and extend-stay differ only in the URL type.
            params.put("schedule_hotelorder_ID", String.valueOf(model.orderID));
            UriRouter.handleOutsideUri(ctrip.android.view.h5.url.H5ScheduleURL.getScheduleUrlWithParams(
                    ctrip.android.view.h5.url.H5ScheduleURL.eH5ScheduleURLType.H5ScheduleURLType_HotelOrderModify, null, params));
        } else if ("办理延住".equals(label)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("schedule_hotelorder_ID", String.valueOf(model.orderID));
            UriRouter.handleOutsideUri(ctrip.android.view.h5.url.H5ScheduleURL.getScheduleUrlWithParams(
                    ctrip.android.view.h5.url.H5ScheduleURL.eH5ScheduleURLType.H5ScheduleURLType_HotelOrderDelay, null, params));
        } else if ("改签".equals(label)) {
            CtripActionLogUtil.logCode("c_flight_endorse");
            outer.startFlightOrderDetailFlow(model.orderID);
        } else if ("退票".equals(label)) {
            CtripActionLogUtil.logCode("c_flight_refund");
            // businessType picks the domestic (1) or international (2) loader; any other value
            // loads nothing.
            outer.loadOrderDetailByType(model.orderID, model.businessType);
        } else if ("电话申请改签".equals(label)) {
            CtripActionLogUtil.logCode("c_flight_endorse");
            ActivityInterruptor.callService("555-0100", true, (CtripBaseActivityV2) outer.getActivity());
        }

        // Runs after both matched and unmatched labels, so the list closes even when no action
        // starts.
        if (outer.dialogFragment != null) {
            outer.dialogFragment.dismissSelf();
        }
    }
}
