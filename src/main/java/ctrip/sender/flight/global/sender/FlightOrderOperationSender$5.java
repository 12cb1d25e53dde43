package ctrip.sender.flight.global.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;

/**
 * Callback for the intl refund lookup. Index 0 caches the policy, the flights and the id string.
 * Index 1 works out whether a refund is possible and fills the three refund texts from the cached
 * policy.
 */
class FlightOrderOperationSender$5 extends SenderCallBack {
    final FlightOrderOperationCacheBean cacheBean;
    final String orderId;
    final FlightOrderOperationSender sender;

    FlightOrderOperationSender$5(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, String orderId) {
        this.sender = flightOrderOperationSender;
        this.cacheBean = flightOrderOperationCacheBean;
        this.orderId = orderId;
    }

    public boolean senderSuccess(SenderTask task, int type) {
        ResponseEntity responseEntity = task.getResponseEntityArr()[type];
        if (type == 0) {
            IntlFlightOrderDetailSearchResponse intlFlightOrderDetailSearchResponse = (IntlFlightOrderDetailSearchResponse) responseEntity.getResponseBean();
            this.cacheBean.policyInfoModel = intlFlightOrderDetailSearchResponse.policyInfoModel;
            this.cacheBean.flightInfoInOrderDetailList = intlFlightOrderDetailSearchResponse.flightInfoList;
            this.cacheBean.intOrderId = this.orderId;
        } else if (type == 1) {
            FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) responseEntity.getResponseBean();
            if (flightTicketRefundChangeSearchV2Response != null) {
                this.cacheBean.intRefundSegmentList = this.sender.getIntlFlightRefundChangInfoSegmentList(flightTicketRefundChangeSearchV2Response.segmentList);
                // A refund is possible only when at least one passenger has flag bit 1 set; a null
                // reply leaves the earlier value in place.
                if (this.cacheBean.intRefundSegmentList.size() > 0) {
                    this.cacheBean.isIntFlightOrderCanRefund = true;
                } else {
                    this.cacheBean.isIntFlightOrderCanRefund = false;
                }
            }
            if (this.cacheBean.policyInfoModel != null) {
                this.cacheBean.intRefundMessageOfNoshow = this.cacheBean.policyInfoModel.endNote;
                this.cacheBean.intRefundMessageOfNoneUsed = this.sender.getIntRefundMessageOfNoneUsed(this.cacheBean.policyInfoModel);
                // The part-used text is set only when there are exactly two flights, taken as
                // outbound and return. With any other count it is set to empty.
                if (this.cacheBean.flightInfoInOrderDetailList == null || this.cacheBean.flightInfoInOrderDetailList.size() != 2) {
                    this.cacheBean.intRefundMessageOfPartUsed = "";
                } else {
                    this.cacheBean.intRefundMessageOfPartUsed = this.sender.getIntRefundMessageOfPartUsed(this.cacheBean.policyInfoModel);
                }
            }
        }
        return true;
    }

    public boolean senderFail(SenderTask task, int type) {
        return false;
    }
}
