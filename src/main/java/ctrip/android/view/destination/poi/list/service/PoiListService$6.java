package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictAirportListSearchResponse;
import ctrip.business.districtEx.model.AirportItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.Iterator;

/**
 * Adapts the transport list search to PoiItemList, with distances resolved against the device
 * position stored at creation.
 */
class PoiListService$6
  implements DataEvent<DistrictAirportListSearchResponse>
{
  final PoiListService service;
  final Double lat;
  final Double lon;
  final SearchCallback callback;

  PoiListService$6(PoiListService paramPoiListService, Double paramDouble1, Double paramDouble2, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
    this.callback = paramSearchCallback;
  }

  public void handleAirports(DistrictAirportListSearchResponse paramDistrictAirportListSearchResponse)
  {
    // This check runs only when assertions are enabled. Otherwise a null response fails on the
    // airportList access.
    assert paramDistrictAirportListSearchResponse != null;
    PoiItemList localPoiItemList = new PoiItemList();
    Iterator localIterator = paramDistrictAirportListSearchResponse.airportList.iterator();
    while (localIterator.hasNext())
    {
      AirportItemModel localAirportItemModel = (AirportItemModel)localIterator.next();
      // The airport, car, cruise ship and use-car flags, plus transportType, are carried through
      // so one item can describe several kinds of transport. Distance prefers the computed value
      // from coordinates via resolveDistance.
      PoiItem localPoiItem = new PoiItemBuilder(localAirportItemModel.airportId, localAirportItemModel.coverImg, localAirportItemModel.airportName).districtName(localAirportItemModel.districtName).districtId(localAirportItemModel.districtId).commentCount(localAirportItemModel.commentCount).star(localAirportItemModel.star).latitude(localAirportItemModel.latitude).longitude(localAirportItemModel.longitude).tagName(localAirportItemModel.tagName).distance(PoiListService.resolveDistance(localAirportItemModel.distance, localAirportItemModel.latitude, localAirportItemModel.longitude, this.lat, this.lon)).hasAirport(localAirportItemModel.hasAirport).hasCar(localAirportItemModel.hasCar).hasCruiseShip(localAirportItemModel.hasCruiseShip).hasUseCar(localAirportItemModel.hasUseCar).transportType(localAirportItemModel.transportType).build();
      localPoiItemList.items.add(localPoiItem);
    }
    // No selected index is set here, unlike the sight, shopping, restaurant and disporting lists.
    this.callback.onSuccess(localPoiItemList, paramDistrictAirportListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictAirportListSearchResponse paramDistrictAirportListSearchResponse)
  {
    handleAirports(paramDistrictAirportListSearchResponse);
  }
}
