package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictNewShoppingListSearchResponse;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.Iterator;

/**
 * Adapts the shopping list search to PoiItemList, with distances resolved against the device
 * position stored at creation.
 */
class PoiListService$13
  implements DataEvent<DistrictNewShoppingListSearchResponse>
{
  final PoiListService service;
  final Double lat;
  final Double lon;
  final SearchCallback callback;

  PoiListService$13(PoiListService paramPoiListService, Double paramDouble1, Double paramDouble2, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
    this.callback = paramSearchCallback;
  }

  public void handleShopping(DistrictNewShoppingListSearchResponse paramDistrictNewShoppingListSearchResponse)
  {
    // This check runs only when assertions are enabled. Otherwise a null response fails on the
    // shoppingList access.
    assert paramDistrictNewShoppingListSearchResponse != null;
    PoiItemList localPoiItemList = new PoiItemList();
    Iterator localIterator = paramDistrictNewShoppingListSearchResponse.shoppingList.iterator();
    while (localIterator.hasNext())
    {
      ItemShoppingModel localItemShoppingModel = (ItemShoppingModel)localIterator.next();
      // Distance comes from resolveDistance using the item's distance and coordinates together
      // with the device position. The raw coordinates are also kept for map use. The isGoodShop
      // value feeds the same good flag that disporting items fill from isGoodDisporting.
      PoiItem localPoiItem = new PoiItemBuilder(localItemShoppingModel.shoppingId, localItemShoppingModel.coverImg, localItemShoppingModel.shoppingName).districtName(localItemShoppingModel.districtName).star(localItemShoppingModel.star).rank(localItemShoppingModel.rank).distance(PoiListService.resolveDistance(localItemShoppingModel.distance, localItemShoppingModel.latitude, localItemShoppingModel.longitude, this.lat, this.lon)).latitude(localItemShoppingModel.latitude).longitude(localItemShoppingModel.longitude).top(localItemShoppingModel.isTop).tagName(localItemShoppingModel.tagName).inChina(localItemShoppingModel.isInChina).good(localItemShoppingModel.isGoodShop).commentCount(localItemShoppingModel.commentCount).hasPackage(localItemShoppingModel.hasPackage).returnCash(localItemShoppingModel.returnCash).hasGift(localItemShoppingModel.hasGift).districtId(localItemShoppingModel.districtId).build();
      localPoiItemList.items.add(localPoiItem);
    }
    // The response distance string becomes the selected index. A value that is not an integer
    // throws NumberFormatException after all the items are built but before the callback fires.
    localPoiItemList.selectedIndex = Integer.parseInt(paramDistrictNewShoppingListSearchResponse.distance);
    // The server's totalCount is reported, so paging can tell whether more shops exist beyond this
    // page.
    this.callback.onSuccess(localPoiItemList, paramDistrictNewShoppingListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictNewShoppingListSearchResponse paramDistrictNewShoppingListSearchResponse)
  {
    handleShopping(paramDistrictNewShoppingListSearchResponse);
  }
}
