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

/**
 * Sends one detail request per POI type and converts the response into the matching view model.
 */
public class PoiDetailLoader {
	public PoiDetailLoader() {
		super();
	}

	/**
	 * Only these four types send a request. For any other type nothing is sent and the callback is
	 * never called.
	 */
	public static void loadDetail(int i, PoiDetailCallback poidetailcallback, PoiType poitype) {
		switch (poitype) {
		case SIGHT:
			loadSightDetail(i, poidetailcallback);
			break;

		case FUNNY:
			loadDisportingDetail(i, poidetailcallback);
			break;

		case RESTAURANT:
			loadRestaurantDetail(i, poidetailcallback);
			break;

		case SHOPPING:
			loadShoppingDetail(i, poidetailcallback);
			break;

		default:
			break;
		}
	}

	/**
	 * A null response or null callback is dropped silently, so a null response reaches neither
	 * onDetailLoaded nor onDetailFailed.
	 */
	private static void loadDisportingDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictDisportingDetailSearchResponse> dataevent = new DataEvent<DistrictDisportingDetailSearchResponse>() {

			public void handleResponse(DistrictDisportingDetailSearchResponse districtdisportingdetailsearchresponse) {
				if (districtdisportingdetailsearchresponse != null && callback != null) {
					DisportingDetailModel disportingdetailmodel = DisportingDetailModel
							.toDisportingDetailModel(districtdisportingdetailsearchresponse);
					callback.onDetailLoaded(disportingdetailmodel);
				}
			}

			public void onFail(int i, ResponseModel responsemodel) {
				if (callback != null) {
					callback.onDetailFailed(responsemodel);
				}
			}

			// The cast assumes the sender delivers this response type for this request.
			public void onSuccess(DistrictDisportingDetailSearchResponse obj) {
				handleResponse(obj);
			}
		};
		// The position from DistanceHelper is sent along with the POI id.
		ModuleManager.getTtdSender().sendDistrictDisportingDetailSearchRequest(dataevent, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}

	/**
	 * Same flow as the other loaders, converting into a RestaurantDetailModel.
	 */
	private static void loadRestaurantDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictRestaurantDetailSearchResponse> dataevent = new DataEvent<DistrictRestaurantDetailSearchResponse>() {

			public void handleResponse(DistrictRestaurantDetailSearchResponse districtrestaurantdetailsearchresponse) {
				if (districtrestaurantdetailsearchresponse != null && callback != null) {
					RestaurantDetailModel restaurantdetailmodel = RestaurantDetailModel
							.toRestaurantDetailModel(districtrestaurantdetailsearchresponse);
					callback.onDetailLoaded(restaurantdetailmodel);
				}
			}

			public void onFail(int i, ResponseModel responsemodel) {
				if (callback != null) {
					callback.onDetailFailed(responsemodel);
				}
			}

			public void onSuccess(DistrictRestaurantDetailSearchResponse obj) {
				handleResponse(obj);
			}
		};
		ModuleManager.getTtdSender().sendDistrictRestaurantDetailSearchRequest(dataevent, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}

	/**
	 * Same flow as the other loaders, converting into a ShoppingDetailModel.
	 */
	private static void loadShoppingDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictNewShoppingDetailSearchResponse> dataevent = new DataEvent<DistrictNewShoppingDetailSearchResponse>() {

			public void handleResponse(DistrictNewShoppingDetailSearchResponse districtnewshoppingdetailsearchresponse) {
				if (districtnewshoppingdetailsearchresponse != null && callback != null) {
					ShoppingDetailModel shoppingdetailmodel = ShoppingDetailModel
							.toShoppingDetailModel(districtnewshoppingdetailsearchresponse);
					callback.onDetailLoaded(shoppingdetailmodel);
				}
			}

			public void onFail(int i, ResponseModel responsemodel) {
				if (callback != null) {
					callback.onDetailFailed(responsemodel);
				}
			}

			public void onSuccess(DistrictNewShoppingDetailSearchResponse obj) {
				handleResponse(obj);
			}
		};
		ModuleManager.getTtdSender().sendDistrictNewShoppingDetailSearchRequest(dataevent, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}

	/**
	 * Same flow as the other loaders, converting into a SightDetailModel.
	 */
	private static void loadSightDetail(final int poiId, final PoiDetailCallback callback) {
		DataEvent<DistrictSightTicketDetailSearchResponse> dataevent = new DataEvent<DistrictSightTicketDetailSearchResponse>() {

			public void handleResponse(DistrictSightTicketDetailSearchResponse districtsightticketdetailsearchresponse) {
				if (districtsightticketdetailsearchresponse != null && callback != null) {
					SightDetailModel sightdetailmodel = SightDetailModel
							.toSightDetailModel(districtsightticketdetailsearchresponse);
					callback.onDetailLoaded(sightdetailmodel);
				}
			}

			public void onFail(int i, ResponseModel responsemodel) {
				if (callback != null) {
					callback.onDetailFailed(responsemodel);
				}
			}

			public void onSuccess(DistrictSightTicketDetailSearchResponse obj) {
				handleResponse(obj);
			}
		};
		ModuleManager.getTtdSender().sendDistrictSightTicketDetailSearchRequest(dataevent, poiId,
				DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""));
	}
}
