/*
 * Handles a delivery address check by recording which city was checked and whether delivery is
 * free, on the order model passed in at construction.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;

class FlightDetailBaseSender$5 extends SenderCallBack {
    final String cityName;
    final FlightOrderViewModel orderModel;
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$5(FlightDetailBaseSender flightDetailBaseSender, FlightOrderViewModel flightOrderViewModel, String str) {
        this.sender = flightDetailBaseSender;
        this.orderModel = flightOrderViewModel;
        this.cityName = str;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        // On failure free delivery is turned off, while lastCheckCityName keeps its earlier value.
        this.orderModel.dispatchImportContentModel.isSendForFree = false;
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
        // A null response changes nothing and still returns true.
        if (responseEntity != null) {
            IntFlightDelliveryAddressCheckResponse intFlightDelliveryAddressCheckResponse = (IntFlightDelliveryAddressCheckResponse) responseEntity.getResponseBean();
            this.orderModel.dispatchImportContentModel.lastCheckCityName = this.cityName;
            // Any non-zero result means free delivery. For example, result 1 gives true and result
            // 0 gives false.
            this.orderModel.dispatchImportContentModel.isSendForFree = intFlightDelliveryAddressCheckResponse.result != 0;
        }
        return true;
    }
}
