/*
 * Picks a city for the caller. start and startForResult open this page through the generic
 * fragment activity with a callback. Every pick ends in returnResult, which sets RESULT_OK with
 * the city and finishes the activity. The search overlay is a DestSearchFragment filled locally:
 * each keyword filters a copy of the builder's cities by prefix, and a tapped suggestion is
 * matched back to its city by district id.
 */
package ctrip.android.view.destination.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.search.DestSearchFragment;
import ctrip.android.view.destination.search.DistrictSuggestAdapter;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

/**
 * 城市列表界面: the guide's cities (home and abroad); the picked city goes back to the caller as
 * extra "cityModel" with RESULT_OK. The search box filters the same cities by name.
 */
public class CityListFragment extends AbsCityListFragmentWithView {

    public static void start(FragmentActivity activity, OnActivityResultCallback callback) {
        GSGenericFragmentActivity.startWithCallback(activity, CityListFragment.class, new Bundle(), callback);
    }

    /**
     * Does the same as start; the result goes to the given callback.
     */
    public static void startForResult(FragmentActivity activity, OnActivityResultCallback callback) {
        start(activity, callback);
    }

    protected void returnResult(CityModel cityModel) {
        Intent intent = new Intent();
        intent.putExtra("cityModel", cityModel);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public CityListType getCityListType() {
        return CityListType.Common;
    }

    @Override
    public void onCityListSelected(CityModelForCityList cityModelForCityList) {
        // Rows without a city model are ignored, and the page stays open.
        if (cityModelForCityList != null && cityModelForCityList.cityModel != null) {
            returnResult(cityModelForCityList.cityModel);
        }
    }

    @Override
    public void showSearch() {
        // Returns early when Checker.needBreak reports so for the activity or the tap is a fast
        // double click.
        if (Checker.needBreak(getActivity()) || Checker.isFastDoubleClick()) return;

        // A copy taken now, so a later refill of the builder does not change what this search
        // sees.
        final ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>(cityListBuilder.cities);
        DestSearchFragment fragment = new DestSearchFragment() {
            @Override
            public void onSearchStart(EditText editText, ListView listView) {
                String keyword = editText.getEditableText().toString();
                // The suggestions are rebuilt from scratch on each search, starting with an
                // emptied adapter.
                DistrictSuggestAdapter adapter = AdapterHelper.getAdapter(getListView());
                adapter.clear();
                ArrayList<DistrictSuggestSearchItemModel> result = new ArrayList<DistrictSuggestSearchItemModel>();
                // An empty keyword leaves the suggestion list empty.
                if (!StringUtil.isEmpty(keyword)) {
                    for (CityModelForCityList city : cityList) {
                        CityModel model = city.cityModel;
                        // Cities without a positive district id could not be matched back on a
                        // tap, so they are left out.
                        if (model == null || model.districtID <= 0) {
                            continue;
                        }
                        // cityName must match as an exact prefix, while cityNameEn matches as a
                        // prefix ignoring case: keyword "ab" matches a cityNameEn of "Abc" because
                        // "abc" starts with "ab".
                        if ((model.cityName != null && model.cityName.startsWith(keyword))
                                || (model.cityNameEn != null && model.cityNameEn.toLowerCase().startsWith(keyword.toLowerCase()))) {
                            // Only the id and the names are set, with name and districtName both
                            // carrying cityName.
                            DistrictSuggestSearchItemModel item = new DistrictSuggestSearchItemModel();
                            item.districtId = model.districtID;
                            item.name = model.cityName;
                            item.districtName = model.cityName;
                            result.add(item);
                        }
                    }
                }
                // Each result is wrapped for the suggestion adapter.
                adapter.addAll(ItemWrapper.wrapAll(result));
            }

            @Override
            public ArrayAdapter<?> createAdapter() {
                return new DistrictSuggestAdapter(getActivity());
            }

            @Override
            public void onItemClicked(ListView listView, View view, int position, long id) {
                // getValue unwraps the ItemWrapper added in onSearchStart.
                DistrictSuggestSearchItemModel district = ((DistrictSuggestAdapter) AdapterHelper.getAdapter(getListView())).getItem(position).getValue();
                if (district == null) {
                    return;
                }
                // The first city with the tapped district id wins; if none matches, the page stays
                // open.
                for (CityModelForCityList city : cityList) {
                    if (city.cityModel != null && city.cityModel.districtID == district.districtId) {
                        returnResult(city.cityModel);
                        return;
                    }
                }
            }
        };
        // Shown with the fragment's own tag on the activity's fragment manager, over the city
        // list.
        FragmentTransactionHelper.showFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super, which created titleBar; createContentView reads these values later.
        titleBar.setmTitle("选择城市");
        titleBar.setmSearchHint("搜索城市");
    }
}
