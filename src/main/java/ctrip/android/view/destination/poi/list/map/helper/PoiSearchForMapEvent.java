/*
 * Adapts the sender's DataEvent for the map search response to a SearchCallback. Success passes on
 * the response's resultList together with its size. Failure passes on only the ResponseModel and
 * drops the error code.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

final class PoiSearchForMapEvent implements DataEvent<DistrictPoiSearchForMapResponse> {
    final SearchCallback callback;

    PoiSearchForMapEvent(SearchCallback searchCallback) {
        callback = searchCallback;
    }

    public void onSuccess(DistrictPoiSearchForMapResponse districtPoiSearchForMapResponse){
        assert districtPoiSearchForMapResponse != null;
        callback.onSuccess(districtPoiSearchForMapResponse.resultList, districtPoiSearchForMapResponse.resultList.size());
    }

    public void onFail(int errorCode, ResponseModel responseModel){
        callback.onFailure(responseModel);
    }
}
