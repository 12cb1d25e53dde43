/*
 * Callback for a delivery-address check against one city. On success it records that city and sets
 * isSendForFree from the result; on failure it clears isSendForFree, so a failed check never
 * leaves delivery marked free.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

class IntFlightOrderSender$2 extends SenderCallBack {
    final String cityName;
    final IntFlightOrderSender sender;
    final IntFlightOrderCacheBean cacheBean;

    IntFlightOrderSender$2(IntFlightOrderSender sender, IntFlightOrderCacheBean cacheBean, String cityName) {
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.cityName = cityName;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int method) {
        IntFlightDelliveryAddressCheckResponse response = (IntFlightDelliveryAddressCheckResponse) task.getResponseEntityArr()[method].getResponseBean();
        // The city name is updated only on success, so after a failure lastCheckCityName still
        // names the last city checked successfully.
        this.cacheBean.dispatchImportContentModel.lastCheckCityName = this.cityName;
        // Only result 1 means free delivery; 0 or any other value clears the flag.
        this.cacheBean.dispatchImportContentModel.isSendForFree = response.result == 1;
        return true;
    }

    @Override
    public boolean senderFail(SenderTask task, int method) {
        this.cacheBean.dispatchImportContentModel.isSendForFree = false;
        return false;
    }
}
