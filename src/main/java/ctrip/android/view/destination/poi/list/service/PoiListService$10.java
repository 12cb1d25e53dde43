package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.dest.subject.DestinationItem;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.business.districtEx.DistrictThemeListSearchResponse;
import ctrip.business.districtEx.model.DistrictThemeItemModel;
import ctrip.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps the theme list response to DestinationItems, choosing either the special subject list or
 * the theme list, never both.
 */
class PoiListService$10
  implements DataEvent<DistrictThemeListSearchResponse>
{
  final PoiListService service;
  final boolean specialSubject;
  final SearchCallback callback;

  PoiListService$10(PoiListService paramPoiListService, boolean paramBoolean, SearchCallback paramSearchCallback)
  {
    this.service = paramPoiListService;
    this.specialSubject = paramBoolean;
    this.callback = paramSearchCallback;
  }

  public void handleThemes(DistrictThemeListSearchResponse paramDistrictThemeListSearchResponse)
  {
    List localArrayList = new ArrayList();
    // The flag given at creation decides the source list. It also decides which server count is
    // reported, and the two must stay paired.
    if (this.specialSubject)
    {
      Iterator localIterator2 = paramDistrictThemeListSearchResponse.specialSubjectList.iterator();
      while (localIterator2.hasNext())
      {
        SpecialSubjectItemModel localSpecialSubjectItemModel = (SpecialSubjectItemModel)localIterator2.next();
        DestinationItem localDestinationItem2 = new DestinationItem();
        localDestinationItem2.id = localSpecialSubjectItemModel.subjectId;
        localDestinationItem2.title = localSpecialSubjectItemModel.title;
        localDestinationItem2.subtitle = localSpecialSubjectItemModel.subtitle;
        localDestinationItem2.imageUrl = localSpecialSubjectItemModel.coverImageUrl;
        // Only special subject items get special set to true and a linkUrl. Theme items leave both
        // at their defaults.
        localDestinationItem2.special = true;
        localDestinationItem2.linkUrl = localSpecialSubjectItemModel.linkUrl;
        localArrayList.add(localDestinationItem2);
      }
    }
    else
    {
      Iterator localIterator1 = paramDistrictThemeListSearchResponse.themeList.iterator();
      while (localIterator1.hasNext())
      {
        DistrictThemeItemModel localDistrictThemeItemModel = (DistrictThemeItemModel)localIterator1.next();
        DestinationItem localDestinationItem1 = new DestinationItem();
        localDestinationItem1.id = localDistrictThemeItemModel.themeId;
        localDestinationItem1.title = localDistrictThemeItemModel.themeTitle;
        // The subtitle is built from the travel count, so a travelCount of 12 gives "12个旅行地".
        localDestinationItem1.subtitle = (localDistrictThemeItemModel.travelCount + "个旅行地");
        localDestinationItem1.imageUrl = localDistrictThemeItemModel.coverImageUrl;
        localArrayList.add(localDestinationItem1);
      }
    }
    SearchCallback localSearchCallback = this.callback;
    // The total is the server count for the chosen list, not the number of items mapped on this
    // page.
    int i = this.specialSubject ? paramDistrictThemeListSearchResponse.specialSubjectCount : paramDistrictThemeListSearchResponse.themeCount;
    localSearchCallback.onSuccess(localArrayList, i);
  }

  public void onFail(int paramInt, ResponseModel paramResponseModel)
  {
    this.callback.onFailure(paramResponseModel);
  }

  public void onSuccess(DistrictThemeListSearchResponse paramDistrictThemeListSearchResponse)
  {
    handleThemes(paramDistrictThemeListSearchResponse);
  }
}
