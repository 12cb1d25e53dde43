package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.dest.subject.SubjectType;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictThemeListSearchResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Derives which subject tabs to show from the theme list counts.
 */
class PoiListService$9
  implements DataEvent<DistrictThemeListSearchResponse>
{
  final PoiListService service;
  final SearchCallback callback;

  PoiListService$9(PoiListService paramPoiListService, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.callback = paramSearchCallback;
  }

  public void handleSubjectTypes(DistrictThemeListSearchResponse paramDistrictThemeListSearchResponse)
  {
    List localArrayList = new ArrayList();
    // Cyj comes before Original whenever both are present. A response with both counts at zero
    // yields an empty list and a count of 0.
    if (paramDistrictThemeListSearchResponse.specialSubjectCount > 0)
      localArrayList.add(SubjectType.Cyj);
    if (paramDistrictThemeListSearchResponse.themeCount > 0)
      localArrayList.add(SubjectType.Original);
    this.callback.onSuccess(localArrayList, localArrayList.size());
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictThemeListSearchResponse paramDistrictThemeListSearchResponse)
  {
    handleSubjectTypes(paramDistrictThemeListSearchResponse);
  }
}
