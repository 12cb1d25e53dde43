/*
 * Notifies a listener when loading starts, and when results arrive with an empty flag, the list
 * types and the response model.
 */
package ctrip.android.view.destination.poi.list;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.viewmodel.ResponseModel;

import java.util.List;

public interface JoyListDataCallback {
	void onLoadStart();

	void onDataLoaded(boolean isEmpty,List<PoiType> joyTypes, ResponseModel data);
}
