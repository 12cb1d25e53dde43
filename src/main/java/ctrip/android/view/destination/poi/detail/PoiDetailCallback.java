/*
 * Receives the result of a PoiDetailLoader request: either the converted detail model or the
 * failure's response model.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;
import ctrip.business.viewmodel.ResponseModel;

public interface PoiDetailCallback {
	void onDetailFailed(ResponseModel responseModel);

	void onDetailLoaded(BasePoiDetailModel detailModel);
}
