/*
 * Picks the detail request by the jumper model's resource type, sends it with the device's
 * coordinates and the place id, and passes the answer to the page callback. Each kind's anonymous
 * DetailEvent parses its own response into a TransportViewModel and calls hand. hand pairs that
 * entity with a base model built from the parsed transportId and the response's eName. A failure
 * of any kind goes to the callback's onResponse. Nothing is kept between calls, so each load is a
 * fresh request.
 */
package ctrip.android.view.destination.transport.util;

import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.transport.callback.TransportCallback;
import ctrip.android.view.destination.transport.model.JumperModel;
import ctrip.android.view.destination.transport.model.TransportBaseViewModel;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.business.districtEx.DistrictAirportDetailSearchResponse;
import ctrip.business.districtEx.DistrictBStationDetailSearchResponse;
import ctrip.business.districtEx.DistrictPortDetailSearchResponse;
import ctrip.business.districtEx.DistrictRStationDetailSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * Loads the detail of an airport, station or port with the request of its kind and hands it on as
 * the page's view model (the entity) and its base model (id and English name).
 */
public class TransportDataLoader {

    /**
     * The resource type is matched against each TransportType's resourceType, so only the numbers
     * carried by the PoiTypes AIRPORT, BUS, SHIP and TRAIN lead to a request.
     */
    public static void load(final JumperModel jumperModel, final TransportCallback<TransportViewModel> callback) {
        TransportType transportType = TransportType.getTransportTypeByResourceType(jumperModel.resourcetype);
        // Both coordinates are read once and sent with whichever request is chosen below; the last
        // argument of every request is the same 0.
        String latitude = DistanceHelper.getLatitude("");
        String longitude = DistanceHelper.getLongitude("");
        switch (transportType) {
            case AIRPORT:
                // The branches differ only in the sender method, the response type and the parse
                // call. A new kind needs all three here, or its constant falls through to the
                // default and sends nothing.
                ModuleManager.getTransportSender().sendDistrictAirportDetailSearch(
                        new DetailEvent<DistrictAirportDetailSearchResponse>(callback) {
                            @Override
                            public void onSuccess(DistrictAirportDetailSearchResponse response) {
                                // Runs only on success, so the parsed entity and the eName always
                                // come from the same response.
                                hand(TransportViewModel.parseAirport(response), response.eName);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            case BUS:
                ModuleManager.getTransportSender().sendDistrictBStationDetailSearch(
                        new DetailEvent<DistrictBStationDetailSearchResponse>(callback) {
                            @Override
                            public void onSuccess(DistrictBStationDetailSearchResponse response) {
                                hand(TransportViewModel.parseBus(response), response.eName);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            case SHIP:
                ModuleManager.getTransportSender().sendDistrictPortDetailSearch(
                        new DetailEvent<DistrictPortDetailSearchResponse>(callback) {
                            @Override
                            public void onSuccess(DistrictPortDetailSearchResponse response) {
                                hand(TransportViewModel.parseShip(response), response.eName);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            case TRAIN:
                ModuleManager.getTransportSender().sendDistrictRStationDetailSearch(
                        new DetailEvent<DistrictRStationDetailSearchResponse>(callback) {
                            @Override
                            public void onSuccess(DistrictRStationDetailSearchResponse response) {
                                hand(TransportViewModel.parseTrain(response), response.eName);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            default:
                break;
        }
    }

    /** Hands the parsed detail (entity, id and English name) or the failure on to the page's callback. */
    private abstract static class DetailEvent<T> implements DataEvent<T> {
        private final TransportCallback<TransportViewModel> callback;

        /**
         * The callback is kept for both outcomes: hand uses its onSuccess and onFail its
         * onResponse.
         */
        DetailEvent(TransportCallback<TransportViewModel> callback) {
            this.callback = callback;
        }

        /**
         * The base model's id is taken from the parsed entity, not from the request's Id, so it is
         * whatever the parse call set as transportId.
         */
        void hand(TransportViewModel entity, String eName) {
            callback.onSuccess(entity, new TransportBaseViewModel(entity.transportId, eName));
        }

        @Override
        public void onFail(int errorCode, ResponseModel response) {
            // The error code and the raw response are passed on as they came; no view model is
            // built on failure.
            callback.onResponse(errorCode, response);
        }
    }
}
