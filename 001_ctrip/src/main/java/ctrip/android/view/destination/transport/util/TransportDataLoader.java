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

    public static void load(final JumperModel jumperModel, final TransportCallback<TransportViewModel> callback) {
        TransportType transportType = TransportType.getTransportTypeByResourceType(jumperModel.resourcetype);
        String latitude = DistanceHelper.getLatitude("");
        String longitude = DistanceHelper.getLongitude("");
        switch (transportType) {
            case AIRPORT:
                ModuleManager.getTransportSender().sendDistrictAirportDetailSearch(
                        new DataEvent<DistrictAirportDetailSearchResponse>() {
                            @Override
                            public void onSuccess(DistrictAirportDetailSearchResponse response) {
                                TransportViewModel entity = TransportViewModel.parseAirport(response);
                                callback.onSuccess(entity, new TransportBaseViewModel(entity.transportId, response.eName));
                            }

                            @Override
                            public void onFail(int errorCode, ResponseModel response) {
                                callback.onResponse(errorCode, response);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            case BUS:
                ModuleManager.getTransportSender().sendDistrictBStationDetailSearch(
                        new DataEvent<DistrictBStationDetailSearchResponse>() {
                            @Override
                            public void onSuccess(DistrictBStationDetailSearchResponse response) {
                                TransportViewModel entity = TransportViewModel.parseBus(response);
                                callback.onSuccess(entity, new TransportBaseViewModel(entity.transportId, response.eName));
                            }

                            @Override
                            public void onFail(int errorCode, ResponseModel response) {
                                callback.onResponse(errorCode, response);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            case SHIP:
                ModuleManager.getTransportSender().sendDistrictPortDetailSearch(
                        new DataEvent<DistrictPortDetailSearchResponse>() {
                            @Override
                            public void onSuccess(DistrictPortDetailSearchResponse response) {
                                TransportViewModel entity = TransportViewModel.parseShip(response);
                                callback.onSuccess(entity, new TransportBaseViewModel(entity.transportId, response.eName));
                            }

                            @Override
                            public void onFail(int errorCode, ResponseModel response) {
                                callback.onResponse(errorCode, response);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            case TRAIN:
                ModuleManager.getTransportSender().sendDistrictRStationDetailSearch(
                        new DataEvent<DistrictRStationDetailSearchResponse>() {
                            @Override
                            public void onSuccess(DistrictRStationDetailSearchResponse response) {
                                TransportViewModel entity = TransportViewModel.parseTrain(response);
                                callback.onSuccess(entity, new TransportBaseViewModel(entity.transportId, response.eName));
                            }

                            @Override
                            public void onFail(int errorCode, ResponseModel response) {
                                callback.onResponse(errorCode, response);
                            }
                        }, latitude, longitude, jumperModel.Id, 0);
                break;
            default:
                break;
        }
    }
}
