package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictSightTicketListSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

/**
 * Adapts the sight ticket list search, with the item mapping delegated to
 * PoiListService.toSightItems.
 */
class PoiListService$12
  implements DataEvent<DistrictSightTicketListSearchResponse>
{
  final PoiListService service;
  final Double lat;
  final Double lon;
  final SearchCallback callback;

  PoiListService$12(PoiListService paramPoiListService, Double paramDouble1, Double paramDouble2, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
    this.callback = paramSearchCallback;
  }

  public void handleSightTickets(DistrictSightTicketListSearchResponse paramDistrictSightTicketListSearchResponse)
  {
    // Unlike its siblings, this handler has no assert, so a null response fails directly on the
    // list access.
    PoiItemList localPoiItemList = new PoiItemList();
    // The items list is replaced with the mapped sights, and distances are resolved against the
    // stored device position.
    localPoiItemList.items = PoiListService.toSightItems(paramDistrictSightTicketListSearchResponse.list, this.lat, this.lon);
    // The distance string must parse as an int, or NumberFormatException is thrown and onSuccess
    // is never called.
    localPoiItemList.selectedIndex = Integer.parseInt(paramDistrictSightTicketListSearchResponse.distance);
    this.callback.onSuccess(localPoiItemList, paramDistrictSightTicketListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictSightTicketListSearchResponse paramDistrictSightTicketListSearchResponse)
  {
    handleSightTickets(paramDistrictSightTicketListSearchResponse);
  }
}
