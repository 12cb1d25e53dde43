package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.dest.subject.PoiItem;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictPoiListSearchResponse;
import ctrip.business.districtEx.model.DistrictPoiItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps the POI list response to subject PoiItems. These are a different PoiItem type from the
 * adapter one used elsewhere in this service.
 */
class PoiListService$11
  implements DataEvent<DistrictPoiListSearchResponse>
{
  final PoiListService service;
  final SearchCallback callback;

  PoiListService$11(PoiListService paramPoiListService, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.callback = paramSearchCallback;
  }

  public void handlePois(DistrictPoiListSearchResponse paramDistrictPoiListSearchResponse)
  {
    List localArrayList = new ArrayList();
    Iterator localIterator = paramDistrictPoiListSearchResponse.poiList.iterator();
    while (localIterator.hasNext())
    {
      DistrictPoiItemModel localDistrictPoiItemModel = (DistrictPoiItemModel)localIterator.next();
      PoiItem localPoiItem = new PoiItem();
      localPoiItem.poiId = localDistrictPoiItemModel.poiId;
      localPoiItem.title = localDistrictPoiItemModel.poiName;
      localPoiItem.imageUrl = localDistrictPoiItemModel.coverImg;
      localPoiItem.subtitle = localDistrictPoiItemModel.poiDesc;
      // star must be a numeric string. A value such as an empty string throws
      // NumberFormatException and aborts the whole page, with no callback made.
      localPoiItem.rating = Float.parseFloat(localDistrictPoiItemModel.star);
      // The type string is mapped through PoiType.parsePoiType, so whatever it does with unknown
      // values applies here.
      localPoiItem.poiType = PoiType.parsePoiType(localDistrictPoiItemModel.poiType);
      localArrayList.add(localPoiItem);
    }
    // totalCount comes from the server, not from the size of poiList.
    this.callback.onSuccess(localArrayList, paramDistrictPoiListSearchResponse.totalCount);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictPoiListSearchResponse paramDistrictPoiListSearchResponse)
  {
    handlePois(paramDistrictPoiListSearchResponse);
  }
}
