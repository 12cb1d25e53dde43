package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictDisportingListSearchResponse;
import ctrip.business.districtEx.model.DisportingItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.Iterator;

/**
 * Adapts the disporting list search to PoiItemList. The device position is kept so each item's
 * distance can be resolved against it.
 */
class PoiListService$2
  implements DataEvent<DistrictDisportingListSearchResponse>
{
  final PoiListService service;
  final Double lat;
  final Double lon;
  final SearchCallback callback;

  PoiListService$2(PoiListService paramPoiListService, Double paramDouble1, Double paramDouble2, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.lat = paramDouble1;
    this.lon = paramDouble2;
    this.callback = paramSearchCallback;
  }

  public void handleDisporting(DistrictDisportingListSearchResponse paramDistrictDisportingListSearchResponse)
  {
    // This check runs only when assertions are enabled. Otherwise a null response fails with a
    // NullPointerException at the first field read.
    assert paramDistrictDisportingListSearchResponse != null;
    PoiItemList localPoiItemList = new PoiItemList();
    // The response names its list foodList even though it holds DisportingItemModel entries. The
    // cast below depends on that content.
    Iterator localIterator = paramDistrictDisportingListSearchResponse.foodList.iterator();
    while (localIterator.hasNext())
    {
      DisportingItemModel localDisportingItemModel = (DisportingItemModel)localIterator.next();
      // Distance is resolved from the item's own distance, its coordinates and the stored device
      // position. Note that returnCash feeds both cashBack and returnCash.
      PoiItem localPoiItem = new PoiItemBuilder(localDisportingItemModel.disportingId, localDisportingItemModel.coverImg, localDisportingItemModel.disportingName).star(localDisportingItemModel.star).rank(localDisportingItemModel.rank).price(localDisportingItemModel.price).salePrice(localDisportingItemModel.salePrice).referencePrice(localDisportingItemModel.referencePrice).distance(PoiListService.resolveDistance(localDisportingItemModel.distance, localDisportingItemModel.latitude, localDisportingItemModel.longitude, this.lat, this.lon)).districtName(localDisportingItemModel.districtName).latitude(localDisportingItemModel.latitude).longitude(localDisportingItemModel.longitude).top(localDisportingItemModel.isTop).mobileDiscount(localDisportingItemModel.isMobileDiscount).todayEnter(localDisportingItemModel.isTodayEnter).cashBack(localDisportingItemModel.returnCash).tagName(localDisportingItemModel.tagName).inChina(localDisportingItemModel.isInChina).good(localDisportingItemModel.isGoodDisporting).hasSightHotel(localDisportingItemModel.hasSightHotel).hasGroup(localDisportingItemModel.hasGroup).commentCount(localDisportingItemModel.commentCount).hasPackage(localDisportingItemModel.hasPackage).returnCash(localDisportingItemModel.returnCash).hasGift(localDisportingItemModel.hasGift).districtId(localDisportingItemModel.districtId).hot(localDisportingItemModel.isHot).ticketPriceDesc(localDisportingItemModel.ticketPriceDes).ttdTicketDesc(localDisportingItemModel.ttdTicketDesc).build();
      localPoiItemList.items.add(localPoiItem);
    }
    // The response distance string becomes the selected index. A value that is not an integer
    // throws NumberFormatException before the callback fires.
    localPoiItemList.selectedIndex = Integer.parseInt(paramDistrictDisportingListSearchResponse.distance);
    // The server's totalCount is reported, not the number of items built. This lets paging know
    // whether more items remain.
    this.callback.onSuccess(localPoiItemList, paramDistrictDisportingListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictDisportingListSearchResponse paramDistrictDisportingListSearchResponse)
  {
    handleDisporting(paramDistrictDisportingListSearchResponse);
  }
}
