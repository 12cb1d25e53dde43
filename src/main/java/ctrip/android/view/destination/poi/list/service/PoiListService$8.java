package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.poi.list.ChoiceItem;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.district.DistrictSearchTypeSearchResponse;
import ctrip.business.district.model.TypeItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds filter choices from the type search, with a default "all" style entry in front.
 */
class PoiListService$8
  implements DataEvent<DistrictSearchTypeSearchResponse>
{
  final PoiListService service;
  final JoyFilterType filterType;
  final SearchCallback callback;

  PoiListService$8(PoiListService paramPoiListService, JoyFilterType paramJoyFilterType, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.filterType = paramJoyFilterType;
    this.callback = paramSearchCallback;
  }

  public void handleTypes(DistrictSearchTypeSearchResponse paramDistrictSearchTypeSearchResponse)
  {
    List localArrayList = new ArrayList();
    // The default entry always sits at index 0 with id 0, so the list is never empty. A server
    // type whose id is 0 would look the same as the default.
    localArrayList.add(new ChoiceItem(0, 0, this.filterType.getDefaultText()));
    Iterator localIterator = paramDistrictSearchTypeSearchResponse.typeItemList.iterator();
    while (localIterator.hasNext())
    {
      TypeItemModel localTypeItemModel = (TypeItemModel)localIterator.next();
      // Each choice's index is its position in the list. With the default entry first, server
      // types get indexes 1, 2, 3 and so on.
      ChoiceItem localChoiceItem = new ChoiceItem(localArrayList.size(), localTypeItemModel.itemID, localTypeItemModel.itemName);
      localArrayList.add(localChoiceItem);
    }
    // The count includes the default entry. For example, 4 server types give a count of 5.
    this.callback.onSuccess(localArrayList, localArrayList.size());
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictSearchTypeSearchResponse paramDistrictSearchTypeSearchResponse)
  {
    handleTypes(paramDistrictSearchTypeSearchResponse);
  }
}
