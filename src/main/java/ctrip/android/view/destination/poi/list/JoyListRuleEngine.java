/*
 * Holds the list settings of one set of POI types: each type's filter model from
 * FilterModelManager, its distance from MaxDistanceManager, and its chosen sort. Each type's sort
 * starts at the first entry of its sort list. The tab fragment builds one engine per set of tabs
 * and puts it in the page arguments, and the pages read their settings through it. Whether the
 * bottom bar, the distance filter and the search bar show follows from the entry channel and
 * entrance, the district, and whether a position is known.
 */
package ctrip.android.view.destination.poi.list;

import android.text.TextUtils;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.FilterModelManager;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.FromEntrance;
import ctrip.android.view.destination.poi.list.adapter.MaxDistanceManager;
import ctrip.android.view.destination.poi.list.adapter.SortType;
import ctrip.android.view.destination.poi.list.adapter.SortTypeManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the list pages of one JoyTabFragment show and send, by where the list was entered from:
 * each type's filter model, sort choices and chosen sort, search distance, and whether the bottom
 * bar, the distance filter and the search bar show. The pages share it through their arguments.
 */
public class JoyListRuleEngine implements Serializable {
    /**
     * The engine travels in a Bundle as a Serializable, so every field, including both managers,
     * must stay serializable.
     */
    private static final long serialVersionUID = 1L;

    private final FromChannel fromChannel;
    private final FromEntrance fromEntrance;
    private final boolean hasLocation;
    private final int districtId;
    private final FilterModelManager filterModelManager;
    private final MaxDistanceManager maxDistanceManager;
    /**
     * Keyed by type. A type not given to the constructor has no entry, and getSortType returns
     * null for it.
     */
    private final Map<PoiType, SortType> sortTypes = new HashMap<PoiType, SortType>();

    public JoyListRuleEngine(FromChannel fromChannel, FromEntrance fromEntrance, boolean hasLocation, int districtId,
                             List<PoiType> poiTypes) {
        this.fromChannel = fromChannel;
        this.fromEntrance = fromEntrance;
        this.hasLocation = hasLocation;
        this.districtId = districtId;
        this.filterModelManager = new FilterModelManager(poiTypes);
        this.maxDistanceManager = new MaxDistanceManager(fromChannel, fromEntrance, hasLocation, poiTypes);
        for (PoiType poiType : poiTypes) {
            // Each type starts on the first sort of its list, so every sort list must hold at
            // least one entry.
            sortTypes.put(poiType, getSortTypeList(poiType).get(0));
        }
    }

    public FromChannel getFromChannel() {
        return fromChannel;
    }

    public int getDistrictId() {
        return districtId;
    }

    /** Distances are shown when the phone's position is known. */
    public boolean isShowDistance() {
        return hasLocation;
    }

    public String getPageTitle(PoiType poiType) {
        return poiType.getPageTitle();
    }

    public AbsFilterModel getFilterModel(PoiType poiType) {
        return filterModelManager.getFilterModel(poiType);
    }

    public SortTypeManager.SortTypeList getSortTypeList(PoiType poiType) {
        // Not stored: it is asked from SortTypeManager on each call with this engine's
        // hasLocation.
        return SortTypeManager.getSortTypeList(poiType, hasLocation);
    }

    public SortType getSortType(PoiType poiType) {
        return sortTypes.get(poiType);
    }

    public void setSortType(PoiType poiType, SortType sortType) {
        // Replaces the sort for that type only; loadPage reads it on the next load of that type.
        sortTypes.put(poiType, sortType);
    }

    public String getSortTypeTraceCode(PoiType poiType, SortType sortType) {
        // With list trace code T and a sort constant named X_Y, the code is T_sort_x_y, since the
        // enum name is lower-cased.
        return poiType.getListTraceCode() + "_sort_" + sortType.name().toLowerCase();
    }

    public int getMaxDistance(PoiType poiType) {
        return maxDistanceManager.getMaxDistance(poiType);
    }

    public void setMaxDistance(PoiType poiType, int maxDistance) {
        maxDistanceManager.setMaxDistance(poiType, maxDistance);
    }

    public String getMaxDistanceTraceCode(PoiType poiType, int maxDistance) {
        // With maxDistance 5000 the code ends in _distance_5000; the number is written as passed.
        return poiType.getListTraceCode() + "_distance_" + maxDistance;
    }

    /** Types without a filter page (destinations, dishes, transport) show no bottom bar. */
    public boolean isShowBottomBar(PoiType poiType) {
        // A type with no filter model gets no bottom bar.
        return filterModelManager.getFilterModel(poiType) != null;
    }

    /** The distance filter is for the places around the phone, entered from the local page. */
    public boolean isShowMaxDistanceFilter(PoiType poiType) {
        // All three must hold: a known position, the Local channel and the District entrance. The
        // type passed does not change the answer.
        return hasLocation && fromChannel == FromChannel.Local && fromEntrance == FromEntrance.District;
    }

    /** A city's list (not a keyword search) can be searched within. */
    public boolean isShowSearchBar(PoiType poiType) {
        // A district id of 0 or less, the Keyword entrance, or a type with no filter model each
        // hides the bar.
        return districtId > 0 && fromEntrance != FromEntrance.Keyword && isShowBottomBar(poiType);
    }

    public String getSearchBarHint(PoiType poiType) {
        String name = poiType.getPageTitle();
        // The hint is a fixed prefix followed by the type's page title, or the prefix alone when
        // the title is null or empty.
        return "\u641c\u7d22" + (TextUtils.isEmpty(name) ? "" : name);
    }
}
