/*
 * Sends a detail-search request for one POI and reports the result through a PoiDetailCallback.
 * loadDetail picks one of four private loaders by PoiType. Each loader builds a DataEvent whose
 * onSuccess forwards to handleResponse, which converts the response into the matching detail model
 * and calls onDetailLoaded, while onFail passes the response model to onDetailFailed. Every
 * request carries the POI id plus a latitude and longitude taken from DistanceHelper. When the
 * callback runs, and on which thread, is up to the sender.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.viewmodel.DisportingDetailModel;
import ctrip.android.view.destination.poi.viewmodel.RestaurantDetailModel;
import ctrip.android.view.destination.poi.viewmodel.SightDetailModel;
import ctrip.android.view.destination.poi.viewmodel.ShoppingDetailModel;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.business.districtEx.DistrictDisportingDetailSearchResponse;
import ctrip.business.districtEx.DistrictNewShoppingDetailSearchResponse;
import ctrip.business.districtEx.DistrictRestaurantDetailSearchResponse;
import ctrip.business.districtEx.DistrictSightTicketDetailSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

public class PoiDetailLoader {
	public PoiDetailLoader() {
		super();
	}

	/**
	 * For any type outside the four handled cases no request is sent and the callback is never
	 * called, so the caller gets no result at all. A null poiType throws NullPointerException at
	 * the switch.
	 */
	public static void loadDetail(int poiId, PoiDetailCallback callback, PoiType poiType) {
		switch (poiType) {
		case SIGHT:
			loadSightDetail(poiId, callback);
			break;

		// FUNNY POIs use the disporting request and model.
		case FUNNY:
			loadDisportingDetail(poiId, callback);
			break;

		case RESTAURANT:
			loadRestaurantDetail(poiId, callback);
			break;

		case SHOPPING:
			loadShoppingDetail(poiId, callback);
			break;

		default:
			break;
		}
	}

	private static void loadDisportingDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictDisportingDetailSearchResponse> event = new DataEvent<DistrictDisportingDetailSearchResponse>() {

			public void handleResponse(DistrictDisportingDetailSearchResponse response) {
				// A null response is dropped silently: neither onDetailLoaded nor onDetailFailed
				// is called. A null callback suppresses both outcomes.
				if (response != null && callback != null) {
					DisportingDetailModel detailModel = DisportingDetailModel
							.toDisportingDetailModel(response);
					callback.onDetailLoaded(detailModel);
				}
			}

			// Only the response model reaches the callback; errorCode is not passed on.
			public void onFail(int errorCode, ResponseModel responseModel) {
				if (callback != null) {
					callback.onDetailFailed(responseModel);
				}
			}

			// Assumes the sender delivers this response type for this request.
			public void onSuccess(DistrictDisportingDetailSearchResponse response) {
				handleResponse(response);
			}
		};
		// The event is built before sending because the sender needs it to deliver the reply. The
		// coordinates are read at send time.
		ModuleManager.getTtdSender().sendDistrictDisportingDetailSearchRequest(event, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}

	/**
	 * Follows the same pattern as the disporting loader, converting the reply into a
	 * RestaurantDetailModel.
	 */
	private static void loadRestaurantDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictRestaurantDetailSearchResponse> event = new DataEvent<DistrictRestaurantDetailSearchResponse>() {

			public void handleResponse(DistrictRestaurantDetailSearchResponse response) {
				if (response != null && callback != null) {
					RestaurantDetailModel detailModel = RestaurantDetailModel
							.toRestaurantDetailModel(response);
					callback.onDetailLoaded(detailModel);
				}
			}

			public void onFail(int errorCode, ResponseModel responseModel) {
				if (callback != null) {
					callback.onDetailFailed(responseModel);
				}
			}

			public void onSuccess(DistrictRestaurantDetailSearchResponse response) {
				handleResponse(response);
			}
		};
		ModuleManager.getTtdSender().sendDistrictRestaurantDetailSearchRequest(event, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}

	/**
	 * Follows the same pattern, using the new shopping request and ShoppingDetailModel.
	 */
	private static void loadShoppingDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictNewShoppingDetailSearchResponse> event = new DataEvent<DistrictNewShoppingDetailSearchResponse>() {

			public void handleResponse(DistrictNewShoppingDetailSearchResponse response) {
				if (response != null && callback != null) {
					ShoppingDetailModel detailModel = ShoppingDetailModel
							.toShoppingDetailModel(response);
					callback.onDetailLoaded(detailModel);
				}
			}

			public void onFail(int errorCode, ResponseModel responseModel) {
				if (callback != null) {
					callback.onDetailFailed(responseModel);
				}
			}

			public void onSuccess(DistrictNewShoppingDetailSearchResponse response) {
				handleResponse(response);
			}
		};
		ModuleManager.getTtdSender().sendDistrictNewShoppingDetailSearchRequest(event, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}

	/**
	 * Follows the same pattern, using the sight ticket request and SightDetailModel.
	 */
	private static void loadSightDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictSightTicketDetailSearchResponse> event = new DataEvent<DistrictSightTicketDetailSearchResponse>() {

			public void handleResponse(DistrictSightTicketDetailSearchResponse response) {
				if (response != null && callback != null) {
					SightDetailModel detailModel = SightDetailModel
							.toSightDetailModel(response);
					callback.onDetailLoaded(detailModel);
				}
			}

			public void onFail(int errorCode, ResponseModel responseModel) {
				if (callback != null) {
					callback.onDetailFailed(responseModel);
				}
			}

			public void onSuccess(DistrictSightTicketDetailSearchResponse response) {
				handleResponse(response);
			}
		};
		ModuleManager.getTtdSender().sendDistrictSightTicketDetailSearchRequest(event, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}
}
