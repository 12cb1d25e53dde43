/*
 * Answers the POI list service calls from locally built sources instead of a remote request. Each
 * method builds a source and executes a task constructed with this service, that source and the
 * callback. searchPois goes through asyncSearch with a fixed page size of 20; asyncSearch logs
 * every argument and wraps a PoiItemSource for the type. Paging, district, keyword, filter and
 * sort arguments only reach the log or are not used.
 */
package ctrip.android.view.destination.poi.list.service;

import android.util.Log;

import ctrip.android.view.destination.dest.subject.DestinationItem;
import ctrip.android.view.destination.dest.subject.SubjectItem;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.ChoiceItem;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.adapter.SortType;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MockJoyService extends PoiListService {

    /**
     * Independent of any request argument: the list's items are just a PoiItemSource for the given
     * type.
     */
    public static PoiItemList buildResult(PoiType type) {
        PoiItemList result = new PoiItemList();
        PoiItemSource poiItemSource = new PoiItemSource(type);
        result.items = poiItemSource;
        return result;
    }

    private void asyncSearch(int offset, int pageSize, boolean pickSimple, int excluedJoyId, PoiType joyType, double latitude,
                     double longitude, double maxDistance, int districtId, String keyword, SearchCallback<PoiItemList> callback) {
        // The log labels differ from the parameter names: offset is logged as pageIndex and
        // pickSimple as filterEnable.
        Log.e("asyncSearch", "pageIndex=" + offset + ", resultCount=" + pageSize + ", filterEnable=" + pickSimple
                + ", excludeJoyId=" + excluedJoyId + ", joyType=" + joyType + ", latitude=" + latitude + ", longitude="
                + longitude + ", maxDistance=" + maxDistance + ", districtId=" + districtId + ", keyword=" + keyword);
        PoiItemList result = buildResult(joyType);
        new AsyncSearchTask(this, result, callback).execute();
    }

    @Override
    public void searchPois(int pageIndex, int excludeJoyId, PoiType poiType, Double latitude, Double longitude,
                              int districtId, String keyword, AbsFilterModel filter, double maxDistance, SortType sortType,
                              SearchCallback<PoiItemList> callback) {
        // filter and sortType are dropped here. latitude and longitude must not be null, since
        // they are unboxed to double for asyncSearch.
        asyncSearch(pageIndex, 20, false, excludeJoyId, poiType, latitude, longitude, maxDistance, districtId, keyword,
                callback);
    }

    @Override
    public void loadSubjects(int pageIndex, int requiredCount, SearchCallback<List<SubjectItem>> callback) {
        SubjectSource source = new SubjectSource(this);
        new LoadSubjectsTask(this, source, callback).execute();
    }

    @Override
    public void loadDestinations(int pageIndex, int top, boolean includeCity,
                                    SearchCallback<List<DestinationItem>> callback) {
        DestinationSource source = new DestinationSource(this);
        new LoadDestinationsTask(this, source, callback).execute();
    }

    @Override
    public void loadFilterChoices(int districtId, JoyFilterType type, SearchCallback<List<ChoiceItem>> callback) {
        FilterChoiceSource choiceSource = new FilterChoiceSource(this, type);
        new LoadFilterChoicesTask(this, choiceSource, callback).execute();
    }

    @Override
    public void loadPoiTypes(int districtId, String keyword, double latitude, double longitude, double maxDistance,
                                boolean includeCity, SearchCallback<List<PoiType>> callback) {
        // Copied into a LinkedList because Arrays.asList returns a fixed-size list whose remove
        // throws UnsupportedOperationException.
        List<PoiType> choices = new LinkedList<PoiType>(Arrays.asList(PoiType.values()));
        // DEST survives only when includeCity is true, and SHOPPING and FOOD are always removed.
        // With includeCity false, the result is every other PoiType constant in declaration order.
        if (!includeCity) {
            choices.remove(PoiType.DEST);
        }
        choices.remove(PoiType.SHOPPING);
        choices.remove(PoiType.FOOD);
        new LoadPoiTypesTask(this, choices, callback).execute();
    }

}
