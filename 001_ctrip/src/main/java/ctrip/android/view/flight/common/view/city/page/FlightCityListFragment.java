package ctrip.android.view.flight.common.view.city.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.flight.common.view.city.CityListActionListener;
import ctrip.base.logical.component.commonview.citylist.list.CityListView;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.component.commonview.citylist.util.CitySelectListener;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * Base of the flight city pickers: reads the select type, depart flag and current city from the
 * arguments, builds the list through the subclass, shows it in a city list view, and returns the
 * chosen city (key_city_data, key_city_type) to the caller after saving it to the history.
 */
public abstract class FlightCityListFragment extends CtripBaseFragmentV2 implements CityListActionListener, CitySelectListener {

    protected int businessType = -1;
    protected boolean isDepart = true;
    protected CityModelForCityList selectedCity;
    protected CityListEntity cityListEntity;
    protected CityModel locationCity;
    protected boolean hasCurrentSection;
    protected ArrayList<CityModelForCityList> listData = new ArrayList<CityModelForCityList>();
    protected ArrayList<CityModelForCityList> historyList = new ArrayList<CityModelForCityList>();
    protected ArrayList<String> indexList = new ArrayList<String>();
    protected CityListView cityListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "widget_city_list";
        Bundle args = getArguments();
        if (args != null) {
            businessType = args.getInt("SELECT_CITY_TYPE", -1);
            isDepart = args.getBoolean("SELECT_CITY_TYPE_LEFT", true);
            Serializable selected = args.getSerializable("SELECT_CITY_SINGLE");
            if (selected instanceof CityModelForCityList) {
                selectedCity = (CityModelForCityList) selected;
            }
        }
        initCityListEntity();
        preloadCityData();
        buildListData(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        CtripTitleView titleView = new CtripTitleView(getActivity());
        titleView.setTitleText(cityListEntity.getmTitle());
        titleView.setOnTitleClickListener(new CtripTitleClickListener() {
            @Override
            public void onLogoClick(View v) {
                CityListUtil.onLogoClicked(businessType, isDepart);
            }
        });
        rootView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cityListView = new CityListView(getActivity());
        cityListView.setmActionListener(this);
        cityListView.setmEntity(cityListEntity);
        cityListView.initSearchView();
        cityListView.setCurrentModel(selectedCity);
        rootView.addView(cityListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        showListData();
        startLocation();
        return rootView;
    }

    /** Hands the current list, index and selection to the view. */
    void showListData() {
        if (cityListView == null) {
            return;
        }
        cityListView.setmListData(listData);
        cityListView.setmIndexData(indexList);
        cityListView.setmCurrentIndexs(getCurrentIndexes());
        cityListView.refreshList();
        cityListView.refreshIndex();
    }

    /** Rebuilds the list with the current location state and shows it. */
    public void refreshCityList() {
        buildListData(false);
        showListData();
    }

    /** Rows the view folds into the single hot-city row, by which later positions move up. */
    protected int getHeaderHeight() {
        return cityListView != null ? cityListView.getHotCityOffsetIndex() : 0;
    }

    /**
     * Returns the chosen city to the caller. The city is saved to the history of historyType
     * unless skipHistory is set.
     */
    protected void selectCity(int historyType, CityModelForCityList city, boolean skipHistory) {
        if (city == null || city.cityModel == null) {
            return;
        }
        if (!skipHistory) {
            DatabaseAccess.saveCityQueryHistory(historyType, city);
        }
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent();
            intent.putExtra("key_city_data", city);
            intent.putExtra("key_city_type", historyType);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /** A city chosen on the right (overseas) tab. */
    protected void selectCityInTab(int historyType, CityModelForCityList city) {
        selectCity(historyType, city, false);
    }

    // ---- view callbacks ----

    @Override
    public BaseAdapter createAdapter() {
        return cityListView.getmAdapter();
    }

    @Override
    public int getPositionForIndex(int section) {
        return getSectionPosition(section);
    }

    @Override
    public String getSectionTitle(int section) {
        return indexList.get(section);
    }

    @Override
    public void onCityItemSelected(CityModelForCityList city) {
        onCitySelected(city);
    }

    /** A city chosen on the search page. */
    @Override
    public void onCitySelected(CityModel city) {
        onCitySearched(city);
    }

    @Override
    public void onDataChanged() {
        buildListData(locationCity == null && !hasCurrentSection);
        showListData();
    }

    // ---- implemented per picker ----

    protected abstract void initCityListEntity();

    protected abstract void preloadCityData();

    protected abstract void startLocation();

    protected abstract void buildListData(boolean isDefaultLocation);

    protected abstract List<Integer> getCurrentIndexes();

    public abstract int getSectionPosition(int section);

    public abstract void onCitySearched(CityModel model);

    @Override
    public abstract void onCitySelected(CityModelForCityList city);

    @Override
    public abstract String getDisplayName(int index);

    @Override
    public abstract void onSearchClick();
}
