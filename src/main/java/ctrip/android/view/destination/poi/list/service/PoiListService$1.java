package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictSearchResultCountSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.List;

/**
 * Adapts a count search to a SearchCallback by turning the non-zero counts into a list of PoiType
 * tabs. The caller supplies the list, and this class adds to it rather than replacing it.
 */
class PoiListService$1
  implements DataEvent<DistrictSearchResultCountSearchResponse>
{
  final PoiListService service;
  final boolean hasDest;
  final List nameList;
  final SearchCallback callback;

  PoiListService$1(PoiListService paramPoiListService, boolean paramBoolean, List paramList, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.hasDest = paramBoolean;
    this.nameList = paramList;
    this.callback = paramSearchCallback;
  }

  /**
   * The tab order is fixed by the order of these checks, not by the size of the counts. For
   * example, only a sight count of 3 and an airport count of 1 gives [SIGHT, TRANSPORT].
   */
  public void handleCounts(DistrictSearchResultCountSearchResponse paramDistrictSearchResultCountSearchResponse)
  {
    // DEST is added only when the caller asked for it and the district count is positive. The
    // other types depend on their counts alone.
    if ((this.hasDest) && (paramDistrictSearchResultCountSearchResponse.districtCount > 0))
      this.nameList.add(PoiType.DEST);
    if (paramDistrictSearchResultCountSearchResponse.sightCount > 0)
      this.nameList.add(PoiType.SIGHT);
    if (paramDistrictSearchResultCountSearchResponse.shoppingCount > 0)
      this.nameList.add(PoiType.SHOPPING);
    if (paramDistrictSearchResultCountSearchResponse.disportingCount > 0)
      this.nameList.add(PoiType.FUNNY);
    if (paramDistrictSearchResultCountSearchResponse.restaurantCount > 0)
      this.nameList.add(PoiType.RESTAURANT);
    if (paramDistrictSearchResultCountSearchResponse.fineFoodCount > 0)
      this.nameList.add(PoiType.FOOD);
    if (paramDistrictSearchResultCountSearchResponse.airportCount > 0)
      this.nameList.add(PoiType.TRANSPORT);
    // The total passed is the list size, so it includes any entries the caller put in the list
    // before this ran.
    this.callback.onSuccess(this.nameList, this.nameList.size());
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictSearchResultCountSearchResponse paramDistrictSearchResultCountSearchResponse)
  {
    handleCounts(paramDistrictSearchResultCountSearchResponse);
  }
}
