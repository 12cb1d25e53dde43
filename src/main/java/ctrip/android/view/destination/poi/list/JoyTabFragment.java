/*
 * Page of POI lists with one tab per type. The static builders hand off to JoyTabFragmentFactory,
 * and onCreate reads the arguments back into the inherited fields. When the arguments name a type,
 * createContentView sets up one page for it; otherwise loadPoiTypes asks the service which types
 * have results and sets up a page for each. setupPages builds the JoyListRuleEngine that goes into
 * the page arguments, and the pager adapter calls back into loadPage. loadPage runs the search
 * with that type's filter, distance and sort and hands the result to the page, dropping answers
 * that arrive after the page lost its activity.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.FromEntrance;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.service.LoadingSearchCallback;
import ctrip.android.view.destination.poi.list.service.PoiListService;
import ctrip.android.view.destination.poi.list.service.contract.IPoiListService;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.widget.CtripTabPageIndicator;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The places of a city, of a theme, around a point or for a keyword: one tab per POI type (the
 * type given, or the types that have results), each a list page that loads its pages through the
 * POI list service with the filter, sort and distance its rule engine holds.
 */
public class JoyTabFragment extends JoyTabFragmentFactory {

    /**
     * A new PoiListService by default. loadPoiTypes and loadPage read this field when they run, so
     * a replacement set through setPoiService applies to later loads.
     */
    IPoiListService poiService = new PoiListService();
    /**
     * Assigned in setupPages before the pager adapter exists, so loadPage, which the shown code
     * reaches only through that adapter's callback, finds it set.
     */
    JoyListRuleEngine ruleEngine;
    FrameLayout4Loading loadingView;
    ViewPager pager;
    CtripTabPageIndicator indicator;

    // ---- builders, by the arguments their callers have ----

    public static JoyTabFragment newInstance(int districtId, String keyword, FromChannel channel) {
        // Each builder below only forwards to a JoyTabFragmentFactory method, some through another
        // builder, and several repeat the same call under another name.
        return newKeywordFragment(districtId, keyword, channel);
    }

    public static JoyTabFragment newInstance(int districtId, String keyword, FromChannel channel, boolean isOversea) {
        return newOverseaKeywordFragment(districtId, keyword, channel, isOversea);
    }

    public static JoyTabFragment newInstance(int districtId, String keyword, FromChannel channel, boolean isOversea,
                                             String address, double latitude, double longitude, boolean isFromDistrict) {
        return newLocationFragment(districtId, keyword, channel, isOversea, address, latitude, longitude, isFromDistrict);
    }

    public static JoyTabFragment newInstance(PoiType poiType, double latitude, double longitude, String title,
                                             int excludeJoyId, boolean isOversea, FromChannel channel) {
        return newNearbyFragment(poiType, latitude, longitude, title, excludeJoyId, isOversea, channel);
    }

    public static JoyTabFragment newInstance(PoiType poiType, int themeId, int districtId, String keyword,
                                             boolean isOversea, FromChannel channel) {
        return newThemeFragment(poiType, themeId, districtId, keyword, isOversea, channel);
    }

    public static JoyTabFragment newInstance(PoiType poiType, int districtId, boolean useCachedLocation, double longitude,
                                             double latitude, String poiName, boolean isDomestic, String address,
                                             boolean isFromFindPage) {
        // This builder takes longitude before latitude but passes latitude first, and turns
        // isDomestic into isOversea by negation.
        return newLocalFragment(poiType, districtId, useCachedLocation, latitude, longitude, poiName, !isDomestic, address,
                isFromFindPage);
    }

    public static JoyTabFragment newInstance(PoiType poiType, int districtId, boolean useCachedLocation, String poiName,
                                             boolean isOversea) {
        return newCachedLocationFragment(poiType, districtId, useCachedLocation, poiName, isOversea);
    }

    public static JoyTabFragment newInstance(String poiTypeTag, int districtId, String keyword, FromChannel channel,
                                             boolean isOversea) {
        return newTypedKeywordFragment(poiTypeTag, districtId, keyword, channel, isOversea);
    }

    public static JoyTabFragment newInstance(String districtName, String voiceText) {
        return newVoiceSearchFragment(districtName, voiceText);
    }

    public static JoyTabFragment newKeywordInstance(String poiTypeTag, String poiName, String voiceText, boolean isOversea,
                                                    FromChannel fromChannel, FromEntrance fromEntrance) {
        return newTypedFragment(poiTypeTag, poiName, voiceText, isOversea, fromChannel, fromEntrance);
    }

    public static JoyTabFragment createByDistrictName(String poiTypeTag, String districtName, String voiceText,
                                                      boolean isOversea, FromChannel fromChannel, FromEntrance fromEntrance) {
        // Same as newKeywordInstance, with the district name passed as poiName.
        return newKeywordInstance(poiTypeTag, districtName, voiceText, isOversea, fromChannel, fromEntrance);
    }

    public static JoyTabFragment newSearchInstance(String poiTypeTag, String searchWord, String voiceText) {
        return newVoiceKeywordFragment(poiTypeTag, searchWord, voiceText);
    }

    public static JoyTabFragment createByKeyword(String poiTypeTag, String searchWord, String voiceText) {
        // Same as newSearchInstance.
        return newSearchInstance(poiTypeTag, searchWord, voiceText);
    }

    public static JoyTabFragment newNearbyInstance(PoiType poiType, int excludeJoyId, String title, double longitude,
                                                   double latitude, boolean isOversea) {
        return newPoiDetailsFragment(poiType, excludeJoyId, title, longitude, latitude, isOversea);
    }

    public static Bundle buildCityArguments(PoiType poiType, int districtId, String title, boolean isOversea,
                                            FromChannel fromChannel, FromEntrance fromEntrance) {
        // Builds only the arguments Bundle, not a fragment.
        return buildArguments(poiType, districtId, title, isOversea, fromChannel, fromEntrance);
    }

    public static Bundle createDistrictArguments(PoiType poiType, int districtId, String title, boolean isOversea,
                                                 FromChannel fromChannel, FromEntrance fromEntrance) {
        // Same as buildCityArguments.
        return buildCityArguments(poiType, districtId, title, isOversea, fromChannel, fromEntrance);
    }

    public static PoiType getPoiTypeByName(String poiTypeTag) {
        // getPoiTypeByName, getPoiType and parseType all return parsePoiType's result for the same
        // tag.
        return parsePoiType(poiTypeTag);
    }

    public static PoiType getPoiType(String poiTypeTag) {
        return parsePoiType(poiTypeTag);
    }

    public static PoiType parseType(String poiTypeTag) {
        return parsePoiType(poiTypeTag);
    }

    /** The service the lists load from (a preloaded one for voice search results). */
    public void setPoiService(IPoiListService poiService) {
        // Loads already running keep the service they started with.
        this.poiService = poiService;
    }

    // ---- the page ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // KEY_JOY_TYPE holds the type's ordinal, so the builder and this read must use the same
        // PoiType constant order. Without the key poiType stays null, and createContentView then
        // loads the types that have results.
        poiType = args.containsKey("KEY_JOY_TYPE") ? PoiType.values()[args.getInt("KEY_JOY_TYPE")] : null;
        title = args.getString("KEY_TITLE");
        keyword = args.getString("KEY_KEYWORD");
        // Bundle gives 0, 0.0 and false for a missing key, so values a builder leaves out read as
        // these.
        excludeJoyId = args.getInt("KEY_EXCLUDE_JOY_ID");
        latitude = args.getDouble("KEY_LATITUDE");
        longitude = args.getDouble("KEY_LONGITUDE");
        districtId = args.getInt("KEY_DISTRICT_ID");
        isOversea = args.getBoolean("KEY_IS_OVERSEA");
        // Channel and entrance are stored as ordinals. A missing key reads 0 and gives each enum's
        // first constant.
        fromChannel = FromChannel.values()[args.getInt("KEY_FROM_CHANNEL")];
        fromEntrance = FromEntrance.values()[args.getInt("KEY_FROM_ENTRANCE")];
        voiceText = args.getString("KEY_VOICE_TEXT");
        address = args.getString("KEY_ADDR");
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "raiders_poi_list";
        View root = getInflater().inflate(R.layout.gs_fragment_subject_tab, null);
        // The header is the first non-empty value of title, keyword and the type's page title,
        // else empty. For example, a keyword search with no title shows the keyword.
        String header = !TextUtils.isEmpty(title) ? title : !TextUtils.isEmpty(keyword) ? keyword
                : poiType != null ? poiType.getPageTitle() : "";
        ((TextView) root.findViewById(R.id.gs_subject_title)).setText(header);
        root.findViewById(R.id.gs_subject_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        loadingView = (FrameLayout4Loading) root.findViewById(R.id.gs_subject_loading);
        pager = (ViewPager) root.findViewById(R.id.gs_subject_pager);
        // The pages go through the activity's fragment manager, which puts them into the first view
        // of their pager's id: a list searched within has a pager of the same layout id underneath.
        pager.setId(View.generateViewId());
        indicator = (CtripTabPageIndicator) root.findViewById(R.id.gs_subject_indicator);
        // The retry button always calls loadPoiTypes, the only request this page makes before its
        // tabs exist.
        loadingView.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPoiTypes();
            }
        });
        // A fixed type skips the request and shows its single tab at once.
        if (poiType != null) {
            List<PoiType> types = new ArrayList<PoiType>();
            types.add(poiType);
            setupPages(types);
        } else {
            loadPoiTypes();
        }
        return root;
    }

    Double getLatitude() {
        // Latitude and longitude both 0 mean no position, so both getters return null. A point
        // such as (0, 120) still counts as a position.
        return latitude == 0 && longitude == 0 ? null : Double.valueOf(latitude);
    }

    Double getLongitude() {
        return latitude == 0 && longitude == 0 ? null : Double.valueOf(longitude);
    }

    /** A keyword search asks which POI types have results; each becomes a tab. */
    void loadPoiTypes() {
        // The request carries the district, keyword and raw coordinates, a 0 argument, and a flag
        // that is true only when districtId is 0; LoadingSearchCallback receives this fragment and
        // loadingView.
        poiService.loadPoiTypes(districtId, keyword, latitude, longitude, 0, districtId == 0, new LoadingSearchCallback<List<PoiType>>(this, loadingView) {
            @Override
            protected void onLoaded(List<PoiType> types) {
                // An empty result shows the empty state and builds no tabs, so ruleEngine stays
                // unset.
                if (types.isEmpty()) {
                    loadingView.showEmpty();
                } else {
                    setupPages(types);
                }
            }
        });
    }

    void setupPages(List<PoiType> types) {
        // A position is known unless both coordinates are 0; see getLatitude.
        boolean hasLocation = getLatitude() != null;
        ruleEngine = new JoyListRuleEngine(fromChannel, fromEntrance, hasLocation, districtId, types);
        // The page arguments start as a copy of this fragment's arguments with the engine added,
        // so each page also sees KEY_JOY_TYPE, the keyword and the other keys.
        Bundle pageArguments = new Bundle(getArguments());
        pageArguments.putSerializable("KEY_RULE_ENGINE", ruleEngine);
        loadingView.hideLoading();
        // getFragmentManager returns the manager that holds this fragment, so the pages are its
        // siblings, not its children; this is why the pager gets a generated id above.
        pager.setAdapter(new JoyListPagerAdapter(getFragmentManager(), types, pageArguments, new FragmentCallback() {
            @Override
            public void onFragmentChanged(AbsJoyListFragment editing, int position, boolean isByUser) {
                // Every page load comes through here. editing is the list page to fill, and
                // position is passed to loadPage as the page index.
                loadPage(editing, position);
            }
        }));
        indicator.setViewPager(pager, 0);
        // The tab strip shows only for two or more types; a single list shows no tabs.
        indicator.setVisibility(types.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /** Loads page pageIndex of a list page with the filter, distance and sort of its type. */
    void loadPage(final AbsJoyListFragment page, final int pageIndex) {
        PoiType type = page.getPoiType();
        // The filter, distance and sort are read from the engine when the request starts, so a
        // change made during a load applies to the next one. The point is null when no position is
        // known.
        poiService.searchPois(pageIndex, excludeJoyId, type, getLatitude(), getLongitude(), districtId, keyword,
                ruleEngine.getFilterModel(type), ruleEngine.getMaxDistance(type), ruleEngine.getSortType(type),
                new SearchCallback<PoiItemList>() {
                    @Override
                    public void onStart() {
                        // isRefreshing is set on start and cleared on both outcomes, even when the
                        // page has no activity, so a dropped answer does not leave it set.
                        page.isRefreshing = true;
                    }

                    @Override
                    public void onFailure(ResponseModel errorInfo) {
                        page.isRefreshing = false;
                        // The answer may arrive after the page was left; without an activity
                        // nothing is shown.
                        if (page.getActivity() == null) {
                            return;
                        }
                        page.showResponse(errorInfo);
                    }

                    @Override
                    public void onSuccess(PoiItemList result, int totalCount) {
                        page.isRefreshing = false;
                        if (page.getActivity() == null) {
                            return;
                        }
                        // The last argument is true only for page index 1, telling the page this
                        // is its first page; every other index passes false.
                        page.renderPage(result.items, totalCount, pageIndex == 1);
                    }
                });
    }
}
