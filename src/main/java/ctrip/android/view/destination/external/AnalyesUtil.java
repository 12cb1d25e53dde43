/*
 * Sends a district-change analyse request through the district sender from ModuleManager, tagged
 * with the numeric code of an AnalyesType, whether called as sendAnalyseRequest or logEvent.
 */
package ctrip.android.view.destination.external;

import ctrip.business.districtEx.DistrictChangeAnalyseResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

public class AnalyesUtil {

    /**
     * Only the code goes out with the request, and declaration order doesn't follow the codes
     * (GSHOME_FLIGHT, 101, is declared after POI_MERCHANT, 800), so ordinal() can't stand in for
     * code; each code is distinct.
     */
    public enum AnalyesType {
        FLIGHT(100), HOME_HOTEL(200), POI_HOTEL(201), DISCOUNT_HOTEL(203),
        TRAIN(300), POI_TICKET(400), HOME_VACATION(500), LOCAL_VACATION(
                501), LINE_VACATION(502), DISCOUNT_VACATION(503), LOCAL_SIGHTHOTEL(
                600), POI_SIGHTHOTEL(601), LOCAL_GROUP_DETAIL(700), POI_MERCHANT(
                800), GSHOME_FLIGHT(101), ITINERARY_HOTEL(202), POI_GROUP_PURCHASE(701), GSHOME_GROUP_PURCHASE(702);
        /**
         * Package-private so sendAnalyseRequest can read it directly.
         */
        int code;

        AnalyesType(int code) {
            this.code = code;
        }
    }

    public static void sendAnalyseRequest(AnalyesType type) {
        ModuleManager.getDistrictLinkedSender().sendDistrictChangeAnalyseRequest(new DataEvent<DistrictChangeAnalyseResponse>() {

            @Override
            public void onFail(int status, ResponseModel response) {

            }

            @Override
            public void onSuccess(DistrictChangeAnalyseResponse response) {
                handleResponse(response);
            }

            private void handleResponse(DistrictChangeAnalyseResponse response) {
            }
        }, type.code);
    }

    /** The name the detail pages use for sendAnalyseRequest. */
    public static void logEvent(AnalyesType type) {
        sendAnalyseRequest(type);
    }
}
