package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.Iterator;

/**
 * Adapts the suggest search results to PoiItemList, keeping only the identity, district and
 * country flags.
 */
class PoiListService$5
  implements DataEvent<DistrictSuggestSearchResponse>
{
  final PoiListService service;
  final SearchCallback callback;

  PoiListService$5(PoiListService paramPoiListService, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.callback = paramSearchCallback;
  }

  public void handleSuggest(DistrictSuggestSearchResponse paramDistrictSuggestSearchResponse)
  {
    // This check runs only when assertions are enabled. Otherwise a null response fails on the
    // itemList access.
    assert paramDistrictSuggestSearchResponse != null;
    PoiItemList localPoiItemList = new PoiItemList();
    Iterator localIterator = paramDistrictSuggestSearchResponse.itemList.iterator();
    while (localIterator.hasNext())
    {
      DistrictSuggestSearchItemModel localDistrictSuggestSearchItemModel = (DistrictSuggestSearchItemModel)localIterator.next();
      // resourceId is used as the item id. Suggest entries can be countries, which the country
      // flag marks, so no distance or coordinates are mapped.
      PoiItem localPoiItem = new PoiItemBuilder(localDistrictSuggestSearchItemModel.resourceId, localDistrictSuggestSearchItemModel.coverImg, localDistrictSuggestSearchItemModel.name).districtName(localDistrictSuggestSearchItemModel.districtName).inChina(localDistrictSuggestSearchItemModel.isInChina).country(localDistrictSuggestSearchItemModel.isCountry).build();
      localPoiItemList.items.add(localPoiItem);
    }
    // totalCount comes from the server, not from the size of itemList.
    this.callback.onSuccess(localPoiItemList, paramDistrictSuggestSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictSuggestSearchResponse paramDistrictSuggestSearchResponse)
  {
    handleSuggest(paramDistrictSuggestSearchResponse);
  }
}
