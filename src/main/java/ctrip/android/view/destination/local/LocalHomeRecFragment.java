/*
 * Hosts the local discovery page: it works out which district to show, asks the server for that
 * district's content and drives the loading, error and content states of one loading frame.
 * onViewCreated binds the views and calls refreshLocation. That method picks a path from network
 * state, cached location and the fromSearch and useLastCity flags, and the paths end in
 * loadLocalData. loadLocalData sends the request with a LocalHomeDataCallback, which writes back
 * into this fragment's package-visible fields and calls renderPage. Results from the place search
 * return through onActivityResult, which updates the district, coordinates and flags and calls
 * refreshLocation again.
 */
package ctrip.android.view.destination.local;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.citylist.CityListFragment4District;
import ctrip.android.view.destination.citylist.CityListLoader;
import ctrip.android.view.destination.citylist.CityListType;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.local.ad.TextBanner;
import ctrip.android.view.destination.local.list.LocalListSections;
import ctrip.android.view.destination.search.LocalHomePOIFragment;
import ctrip.android.view.destination.search.LocalHomeSuggestFragment;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.support.IGSLocalCallBack;
import ctrip.android.view.destination.util.ActivityStyleHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.voice.util.VoiceSearchHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.help.PreferencesHelper;
import ctrip.sender.destination.help.json.JsonUtil;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * 本地首页
 * Location Discover Page
 */
public class LocalHomeRecFragment extends GSBaseFragment implements View.OnClickListener {

    /**
     * Bar heights in pixels, converted from dp once at class load and subtracted from the screen
     * height to size the loading frame.
     */
    private static final int topBarHeight = DensityUtil.dipToPixel(50f);
    private static final int searchBarHeight = DensityUtil.dipToPixel(50f);
    private static final int tabBarHeight = DensityUtil.dipToPixel(36f);

    /**
     * One of three flags that make openCityListIfNeeded load and save the current city;
     * applyLocation sets it to false.
     */
    private boolean needCityListPrompt = false;
    boolean fromSearch = false; //是否从搜索跳入
    /**
     * Set when the district is restored from the saved last city after a cancelled place search;
     * like fromSearch, it makes getRequestMode return 1 unless the district matches the cached
     * location city.
     */
    private boolean useLastCity = false;
    /**
     * 0 means no district chosen yet, in which case LocalHomeDataCallback adopts the server's
     * district; a value still at or below 0 after that leads to the no-data view.
     */
    int districtId = 0;
    boolean isGlobal;
    String addressText;
    String cityName;
    /**
     * Coordinates are kept as strings and parsed where needed; in the fromSearch path, 0.0 for
     * both means no coordinates and gives the no-data view.
     */
    String longitude = "0.0";
    String latitude = "0.0";

    View rootView;
    private View searchBar;
    private ImageView voiceButton;
    private TextView subtitleView;
    private TextView moreGuidesView;
    private View moreGuidesContainer;
    TextBanner bannerView;
    LocalListSections listView;
    LocalThemeSection themeHelper;
    FrameLayout4Loading loadingLayout;

    /**
     * Handler passed to CityModelHelper.startLocating. On failure it loads with whatever cache
     * exists, but only in request mode 0 and only while the view still exists, since onDestroyView
     * nulls loadingLayout.
     */
    private IGSLocalCallBack locationCallback = new IGSLocalCallBack() {
        @Override
        public void onFail(CTLocation.CTLocationFailType failType) {
            if (loadingLayout == null) {
                return;
            }
            if (getRequestMode() == 0) {
                loadLocalData(0);
            }
        }

        @Override
        public void onSucess(CityModel cityModel, GeoAddress cityInfo) {
            applyLocation(cityInfo);
        }
    };

    /**
     * Request code passed to voice search; onActivityResult does not branch on the request code.
     */
    int voiceRequestCode = 65;

    /**
     * Plain launch with an empty argument bundle, so districtId stays 0 and the district comes
     * from location.
     */
    public static void start(Activity activity) {
        CityModelHelper.updateHighQuality(activity);
        Bundle argument = new Bundle();
        GSGenericFragmentActivity.start(activity, LocalHomeRecFragment.class, argument);
    }

    /**
     * Launch for a known district; isDomestic is stored inverted under KEY_IS_GLOBAL and read back
     * in onCreate.
     */
    public static void startWithDistrict(Activity activity, int districtId, String cityName, boolean isDomestic) {
        CityModelHelper.updateHighQuality(activity);
        Bundle b = new Bundle();
        b.putInt("KEY_DISTRICT_ID", districtId);
        b.putString("KEY_CITY_NAME", cityName);
        b.putBoolean("KEY_IS_GLOBAL", !isDomestic);
        GSGenericFragmentActivity.start(activity, LocalHomeRecFragment.class, b);
    }

    /**
     * Handles a fresh or cached geocoded address. The subtitle takes the address text when one is
     * given. The city name comes from the cached location city or is cleared to an empty string,
     * and in both cases the data load goes ahead in mode 0.
     */
    private void applyLocation(GeoAddress cityInfo) {
        CityModel city = CityModelHelper.getCahcheLocationCity();
        if (cityInfo != null) {
            addressText = StringUtil.toSafeString(cityInfo.addrs);
        }
        if (city != null) {
            cityName = city.cityName;
            loadLocalData(0);
        } else {
            needCityListPrompt = false;
            cityName = "";
            loadLocalData(0);
        }
    }

    /**
     * Shows the location-failure view only when there is no usable location cache, no cached
     * location city and no place search. Otherwise it sends the local-info request: after a place
     * search the picked coordinates are used, and both at 0.0 give the no-data view with no
     * request sent. Without a place search, the current coordinates come from DistanceHelper. The
     * request is always sent with the current districtId.
     */
    private void loadLocalData(int mode) {
        if (!CityModelHelper.isLocationCacheAvailable() && CityModelHelper.getCahcheLocationCity() == null && !fromSearch) {
            ((EditText) searchBar).setHint("定位失败，试着搜一搜吧");
            // The retry button shows the loading state, starts locating with no callback, then
            // calls refreshLocation; in mode 0 with no cached address, that starts locating again
            // with locationCallback.
            showErrorView(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  ClickTracker.trackClick("c_location_failure");
                                  loadingLayout.showLoading();
                                  CityModelHelper.startLocating(null);
                                  refreshLocation();
                              }
                          },
                    "未能获取到手机经纬度信息，请检查手机定位设置或网络设置。",
                    "重试");
            // Binds the search bar to the place search so a location can be picked by hand.
            bindSearchClick();
            updateSubtitle();
        } else {
            LocalHomeDataCallback callback = new LocalHomeDataCallback(this);
            if (fromSearch) {
                if (Double.parseDouble(latitude) == 0.0 && Double.parseDouble(longitude) == 0.0) {
                    showNoNearbyData();
                    return;
                }
            } else {
                latitude = DistanceHelper.getLatitude("");
                longitude = DistanceHelper.getLongitude("");
            }
            ModuleManager.getDistrictLinkedSender().getLocalInfo(callback, districtId, latitude, longitude, 0);
            updateSubtitle();
        }
    }

    /**
     * True only when a positive district is set and equals the cached location city's district,
     * meaning the chosen district is the located one.
     */
    private boolean isCachedDistrict() {
        CityModel city = CityModelHelper.getCahcheLocationCity();
        return (city != null && districtId > 0 && districtId == city.districtID);
    }

    /**
     * Mode 1 marks a hand-picked district (from a place search or the saved last city) that
     * differs from the located one; refreshLocation then loads directly without locating. Example:
     * with fromSearch true and districtId 2, a cached city in district 1 gives 1, while a cached
     * city in district 2 gives 0.
     */
    final int getRequestMode() {
        return (useLastCity || fromSearch) && !isCachedDistrict() ? 1 : 0;
    }

    /**
     * Entry point for every load and reload. When offline, it shows a network error whose retry
     * calls back here. When online with no cached address or after a place search, mode 1 loads at
     * once, a missing address starts locating, and otherwise the cached address is applied. When
     * an address is cached and there was no search, its text becomes the subtitle and data loads
     * in the computed mode.
     */
    final void refreshLocation() {
        loadingLayout.showLoading();
        if (Checker.isOffline()) {
            showErrorView(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  ClickTracker.trackClick("c_network_failure");
                                  refreshLocation();
                              }
                          },
                    "未连接到互联网，请检查网络配置",
                    "重试");
        } else {
            int mode = getRequestMode();
            if (CityModelHelper.getCacheAddress() == null || fromSearch) {
                if (mode == 1) {
                    loadLocalData(mode);
                } else if (CityModelHelper.getCacheAddress() == null) {
                    CityModelHelper.startLocating(locationCallback);
                } else {
                    applyLocation(CityModelHelper.getCacheAddress());
                }
            } else {
                addressText = StringUtil.toSafeString(CityModelHelper.getCacheAddress().addrs);
                loadLocalData(mode);
            }
        }
    }

    /**
     * Used when the place has no district or no coordinates; the search bar switches to the place
     * search and the button opens the district city list.
     */
    final void showNoNearbyData() {
        ((EditText) searchBar).setHint("输入地点");
        bindSearchClick();
        updateSubtitle();
        showErrorView(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              ClickTracker.trackClick("c_district_list");
                              CityListFragment4District.start(getActivity(), false);
                          }
                      },
                "此地点附近暂无数据\n可换个地点再试试",
                "查看目的地攻略");
    }

    /**
     * Fills the screen height minus the top, search, tab and status bars. Example: on a 1920 px
     * screen at 3x density, with a 75 px status bar, 1920 - 150 - 150 - 108 - 75 = 1437 px.
     * LocalHomeDataCallback later resets this to wrap content.
     */
    private void adjustLoadingHeight() {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) loadingLayout.getLayoutParams();
        param.height = ScreenUtil.getScreenHeight() - topBarHeight - searchBarHeight - tabBarHeight - FragmentTransactionHelper.getStatusBarHeight();
        loadingLayout.setLayoutParams(param);
    }

    /**
     * Requires listView to be built first, which LocalHomeDataCallback does just before calling
     * this. The steps are: size the frame, reset the banner, push the current district to the
     * list, rebind the search bar, possibly record the city, then refresh the subtitle and the
     * more-guides entry.
     */
    final void renderPage() {
        adjustLoadingHeight();
        bannerView.reset();
        listView.updateSearchParams(cityName, districtId, isGlobal, true);
        setupSearchHint();
        openCityListIfNeeded();
        updateSubtitle();
        updateMoreGuides();
    }

    /**
     * Hidden without a city name; the click listener reads districtId, cityName and isGlobal when
     * clicked, not when bound.
     */
    private void updateMoreGuides() {
        if (TextUtils.isEmpty(cityName)) {
            moreGuidesContainer.setVisibility(View.GONE);
        } else {
            moreGuidesContainer.setVisibility(View.VISIBLE);
            moreGuidesView.setText(cityName + "更多攻略");
            moreGuidesContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtil.isFastDoubleClick()) {
                        ClickTracker.trackClick("c_raiders_more");
                        DestinationLauncher.start(getActivity(), districtId, cityName, !isGlobal);
                    }
                }
            });
        }
    }

    private void updateSubtitle() {
        if (TextUtils.isEmpty(addressText)) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setText(addressText);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a set district, and only after a place search, a restored last city or a prompt, the
     * city is loaded for the local city list and persisted as the last city.
     */
    private void openCityListIfNeeded() {
        if (districtId > 0 && districtId > 0) {
            if (needCityListPrompt || fromSearch || useLastCity) {
                CityListLoader loader = new CityListLoader(CityListType.Local);
                loader.loadCity(districtId, cityName, !isGlobal);
                saveLastCity();
            }
        }
    }

    /**
     * The suggestion page opens only for a positive district; after a place search it also
     * receives the picked address and coordinates.
     */
    final void setupSearchHint() {
        ((EditText) searchBar).setHint("景点/餐馆/游玩主题");
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    if (districtId > 0) {
                        ClickTracker.trackClick("c_search");
                        LocalHomeSuggestFragment fragment;
                        if (fromSearch) {
                            fragment = LocalHomeSuggestFragment.newInstanceWithLocation(districtId, cityName, true, isGlobal, addressText, Double.parseDouble(latitude), Double.parseDouble(longitude));
                        } else {
                            fragment = LocalHomeSuggestFragment.newInstance(districtId, cityName, true, isGlobal);
                        }
                        FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
                    }
                }
            }
        });
    }

    /**
     * Binding used in the error and no-data states: it opens the place search whatever the
     * district.
     */
    private void bindSearchClick() {
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    ClickTracker.trackClick("c_searchbarclick_foraplace");
                    openPoiSearch();
                }
            }
        });
    }

    /**
     * Stores the city as JSON under sp_local_home_last_city. It prefers the database record for
     * the district and otherwise builds a minimal CityModel from this fragment's fields.
     * onActivityResult reads it back after a cancelled place search.
     */
    private void saveLastCity() {
        if (districtId > 0) {
            CityModel lastCity = DestinationDBUtils.getCityModelByDistrictId(districtId);
            if (lastCity == null) {
                lastCity = new CityModel();
                lastCity.districtID = districtId;
                lastCity.cityName = cityName;
                lastCity.countryEnum = isGlobal ? CityModel.CountryEnum.Global : CityModel.CountryEnum.Domestic;
            }
            PreferencesHelper.getInstance(getActivity()).putString("sp_local_home_last_city", JsonUtil.toJsonString(lastCity));
        }
    }

    /**
     * Puts the frame into its error state, then fills the state view at index 6 with the fail
     * icon, the message and a visible button that runs clickListener.
     */
    public void showErrorView(View.OnClickListener clickListener, String errorString, String btnText) {
        loadingLayout.showErrorLayout();
        View errorLayout = loadingLayout.stateViews.get(6);
        ImageView icon = (ImageView) errorLayout.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.icon_fail_common_40);
        TextView errorTitleText = (TextView) errorLayout.findViewById(R.id.text_error_title);
        errorTitleText.setText(errorString);
        RelativeLayout refreshButton = (RelativeLayout) errorLayout.findViewById(R.id.button_refresh);
        refreshButton.setOnClickListener(clickListener);
        refreshButton.setVisibility(View.VISIBLE);
        TextView refreshText = (TextView) errorLayout.findViewById(R.id.refresh_text);
        refreshText.setText(btnText);
    }

    //////////////////////////////////////
    ///// callbacks
    //////////////////////////////////////

    public void openPoiSearch() {
        // The picked place comes back through onActivityResult.
        GSGenericFragmentActivity.startFromFragment(this, 120, LocalHomePOIFragment.class, null);
    }

    /**
     * Only RESULT_OK is handled. A cancel matters only when no district is set: the saved last
     * city is restored with useLastCity, and with nothing saved the activity closes. A picked
     * place sets the district, city and coordinates, turns the place name into a subtitle with a
     * nearby suffix, marks fromSearch, and reloads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras().getBoolean("KEY_IS_CANCEL")) {
                if (districtId <= 0) {
                    String lostCity = PreferencesHelper.getInstance(getActivity()).getString("sp_local_home_last_city");
                    if (!TextUtils.isEmpty(lostCity)) {
                        CityModel lastCity = JsonUtil.toObject(lostCity, CityModel.class);
                        districtId = lastCity.districtID;
                        cityName = lastCity.cityName;
                        isGlobal = lastCity.countryEnum == CityModel.CountryEnum.Global;
                        useLastCity = true;
                        refreshLocation();
                    } else {
                        getActivity().finish();
                    }
                }
            } else {
                cityName = data.getExtras().getString("KEY_CITY_NAME");
                isGlobal = data.getExtras().getBoolean("KEY_IS_GLOBAL");
                districtId = data.getExtras().getInt("KEY_DISTRICT_ID");
                addressText = data.getExtras().getString("KEY_VALUE") + "附近";
                latitude = data.getExtras().getString("KEY_LATITUDE");
                longitude = data.getExtras().getString("KEY_LONGITUDE");
                fromSearch = true;
                setupSearchHint();
                refreshLocation();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (Checker.isFastDoubleClick())
            return;

        v.getId();
    }

    //////////////////////////////////////
    ///// android lifecycle
    //////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments come from startWithDistrict; from start the bundle is empty, so the getters
        // return 0, null and false.
        super.onCreate(savedInstanceState);
        PageCode = "location_home";
        Bundle arguments = getArguments();
        if (arguments != null) {
            districtId = arguments.getInt("KEY_DISTRICT_ID");
            cityName = arguments.getString("KEY_CITY_NAME");
            isGlobal = arguments.getBoolean("KEY_IS_GLOBAL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, null);
    }

    @Override
    public void onDestroyView() {
        // Nulling loadingLayout lets locationCallback detect a destroyed view.
        bannerView = null;
        loadingLayout = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        searchBar = view.findViewById(R.id.search_bar);
        view.findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    ActivityStyleHelper.goBack(LocalHomeRecFragment.this);
                }
            }
        });
        subtitleView = (TextView) view.findViewById(R.id.text_subtitle);
        moreGuidesView = (TextView) view.findViewById(R.id.more_guides_view);
        moreGuidesContainer = view.findViewById(R.id.more_guides_container);
        loadingLayout = (FrameLayout4Loading) view.findViewById(R.id.loading_layout);
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    ClickTracker.trackClick("c_network_poor");
                    refreshLocation();
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = loadingLayout.getLayoutParams();
        // This first height does not subtract the status bar, unlike adjustLoadingHeight, which
        // renderPage applies later.
        layoutParams.height = ScreenUtil.getScreenHeight() - topBarHeight - searchBarHeight - tabBarHeight;
        loadingLayout.setLayoutParams(layoutParams);
        bannerView = (TextBanner) view.findViewById(R.id.ad_banner);
        voiceButton = (ImageView) view.findViewById(R.id.button_voice_search);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick()) {
                    ClickTracker.trackClick("c_voice");
                    HashMap<String, String> bundleMap = new HashMap<>();
                    bundleMap.put("districtId", String.valueOf(districtId));
                    bundleMap.put("cityName", cityName);
                    bundleMap.put("isLocal", "1");
                    // Passes the current district and city to voice search; its result returns
                    // through onActivityResult.
                    VoiceSearchHelper.startVoiceSearch(getActivity(), voiceRequestCode, bundleMap);
                }
            }
        });
        // Runs last because refreshLocation and its error paths use loadingLayout, searchBar and
        // subtitleView, which are bound above.
        refreshLocation();
    }

}
