package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictFineFoodListSearchResponse;
import ctrip.business.districtEx.model.ItemFoodModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.Iterator;

/**
 * Adapts the fine food list search to PoiItemList. Unlike the other list adapters, it needs no
 * position and sets no selected index.
 */
class PoiListService$3
  implements DataEvent<DistrictFineFoodListSearchResponse>
{
  final PoiListService service;
  final SearchCallback callback;

  PoiListService$3(PoiListService paramPoiListService, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.callback = paramSearchCallback;
  }

  public void handleFineFood(DistrictFineFoodListSearchResponse paramDistrictFineFoodListSearchResponse)
  {
    // This check runs only when assertions are enabled. Otherwise a null response fails on the
    // foodList access.
    assert paramDistrictFineFoodListSearchResponse != null;
    PoiItemList localPoiItemList = new PoiItemList();
    Iterator localIterator = paramDistrictFineFoodListSearchResponse.foodList.iterator();
    while (localIterator.hasNext())
    {
      ItemFoodModel localItemFoodModel = (ItemFoodModel)localIterator.next();
      // Only the id, image, name, summary, district name and top flag are mapped. Food items carry
      // no distance or price.
      PoiItem localPoiItem = new PoiItemBuilder(localItemFoodModel.foodId, localItemFoodModel.imageCoverUrl, localItemFoodModel.foodName).summary(localItemFoodModel.foodSummary).districtName(localItemFoodModel.districtName).top(localItemFoodModel.isTop).build();
      localPoiItemList.items.add(localPoiItem);
    }
    // totalCount comes from the server and may be larger than the number of items on this page.
    this.callback.onSuccess(localPoiItemList, paramDistrictFineFoodListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictFineFoodListSearchResponse paramDistrictFineFoodListSearchResponse)
  {
    handleFineFood(paramDistrictFineFoodListSearchResponse);
  }
}
