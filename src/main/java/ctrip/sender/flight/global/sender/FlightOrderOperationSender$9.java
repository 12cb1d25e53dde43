package ctrip.sender.flight.global.sender;

import ctrip.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

import java.util.ArrayList;

/**
 * Callback for the intl search by order id. The logic matches the index 1 step of the URL lookup,
 * but it uses the policy and flights passed by the caller instead of ones fetched.
 */
class FlightOrderOperationSender$9 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final long orderId;
    final PolicyInfoInOrderDetailModel policyInfoModel;
    final ArrayList flightInfoList;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$9(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, long orderId, PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel, ArrayList arrayList) {
        this.sender = flightOrderOperationSender;
        this.cacheBean = flightOrderOperationCacheBean;
        this.orderId = orderId;
        this.policyInfoModel = policyInfoInOrderDetailModel;
        this.flightInfoList = arrayList;
    }

    public boolean senderSuccess(SenderTask task, int type) {
        FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) task.getResponseEntityArr()[type].getResponseBean();
        if (flightTicketRefundChangeSearchV2Response != null) {
            this.cacheBean.intRefundSegmentList = this.sender.getIntlFlightRefundChangInfoSegmentList(flightTicketRefundChangeSearchV2Response.segmentList);
            if (this.cacheBean.intRefundSegmentList.size() > 0) {
                this.cacheBean.isIntFlightOrderCanRefund = true;
            } else {
                this.cacheBean.isIntFlightOrderCanRefund = false;
            }
        }
        // The id is stored as a decimal string; for example, 12345 becomes "12345".
        this.cacheBean.intOrderId = this.orderId + "";
        if (this.policyInfoModel != null) {
            this.cacheBean.intRefundMessageOfNoshow = this.policyInfoModel.endNote;
            this.cacheBean.intRefundMessageOfNoneUsed = this.sender.getIntRefundMessageOfNoneUsed(this.policyInfoModel);
            // The part-used text appears only for exactly two flights; otherwise it is empty.
            if (this.flightInfoList == null || this.flightInfoList.size() != 2) {
                this.cacheBean.intRefundMessageOfPartUsed = "";
            } else {
                this.cacheBean.intRefundMessageOfPartUsed = this.sender.getIntRefundMessageOfPartUsed(this.policyInfoModel);
            }
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
