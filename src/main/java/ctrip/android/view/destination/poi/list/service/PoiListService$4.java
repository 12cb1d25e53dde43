package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictRestaurantListSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

/**
 * Adapts the restaurant list search, with the item mapping delegated to
 * PoiListService.toRestaurantItems.
 */
class PoiListService$4
  implements DataEvent<DistrictRestaurantListSearchResponse>
{
  final PoiListService service;
  final Double lat;
  final Double lon;
  final SearchCallback callback;

  PoiListService$4(PoiListService paramPoiListService, Double paramDouble1, Double paramDouble2, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
    this.callback = paramSearchCallback;
  }

  public void handleRestaurants(DistrictRestaurantListSearchResponse paramDistrictRestaurantListSearchResponse)
  {
    // This check runs only when assertions are enabled. Otherwise a null response fails on the
    // foodList access.
    assert paramDistrictRestaurantListSearchResponse != null;
    PoiItemList localPoiItemList = new PoiItemList();
    // The items list is replaced outright, not appended to. Distances are resolved against the
    // stored device position.
    localPoiItemList.items = PoiListService.toRestaurantItems(paramDistrictRestaurantListSearchResponse.foodList, this.lat, this.lon);
    // The distance string must parse as an int, or NumberFormatException is thrown and no callback
    // is made.
    localPoiItemList.selectedIndex = Integer.parseInt(paramDistrictRestaurantListSearchResponse.distance);
    this.callback.onSuccess(localPoiItemList, paramDistrictRestaurantListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictRestaurantListSearchResponse paramDistrictRestaurantListSearchResponse)
  {
    handleRestaurants(paramDistrictRestaurantListSearchResponse);
  }
}
