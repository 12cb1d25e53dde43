/*
 * Declares the lookups a POI list screen uses: a paged POI search, plus loads of subjects,
 * destinations, filter choices, subject types and POI types. Every method returns void and reports
 * through a SearchCallback typed to its result. An implementation may therefore answer later, or,
 * like SightTicketPoiService, before the call returns.
 */
package ctrip.android.view.destination.poi.list.service.contract;

import ctrip.android.view.destination.dest.subject.DestinationItem;
import ctrip.android.view.destination.dest.subject.SubjectItem;
import ctrip.android.view.destination.dest.subject.SubjectType;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.ChoiceItem;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.adapter.SortType;

import java.util.List;

public interface IPoiListService {

    void searchPois(int aimlPageIndex, int excludedJoyId, PoiType poiType, Double latitude, Double longitude,
                    int districtId, String word, AbsFilterModel abstractFilterModel, double distanceRange, SortType sort,
                    SearchCallback<PoiItemList> callback);

    /**
     * Overrides match by type only, not by parameter name. MockJoyService names these two ints
     * pageIndex and requiredCount, and names loadDestinations' first two pageIndex and top.
     */
    void loadSubjects(int districtId, int pageIndex, SearchCallback<List<SubjectItem>> callback);

    void loadDestinations(int districtId, int pageIndex, boolean needThemePark,
                          SearchCallback<List<DestinationItem>> callback);

    void loadFilterChoices(int districtId, JoyFilterType type, SearchCallback<List<ChoiceItem>> callback);

    void loadSubjectTypes(int districtId, SearchCallback<List<SubjectType>> callback);

    void loadPoiTypes(int districtId, String keyword, double latitude, double longitude, double maxDistance,
                      boolean includeCity, SearchCallback<List<PoiType>> callback);

}
