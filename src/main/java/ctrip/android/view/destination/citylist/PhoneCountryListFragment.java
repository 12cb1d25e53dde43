/*
 * Screen for picking a country or region calling code, built on the shared city list fragment with
 * the Phone list type. A choice made in the list or in the search overlay becomes a CityModel.
 * returnResult hands that model back to the launching activity as the cityModel extra with
 * RESULT_OK, then finishes the activity. Rows carrying a negative districtID are not returned.
 */
package ctrip.android.view.destination.citylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.search.DistrictSuggestAdapter;
import ctrip.android.view.destination.search.PhoneCountrySearchFragment;
import ctrip.android.view.destination.support.ActivityStarter.OnActivityResultCallback;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 城市列表界面
 */
public class PhoneCountryListFragment extends AbsCityListFragmentWithView {

    /**
     * Opens this fragment in the generic fragment activity with an empty Bundle; callback receives
     * the result that returnResult sets.
     */
    public static void start(FragmentActivity activity, OnActivityResultCallback callback) {
        GSGenericFragmentActivity.startWithCallback(activity, PhoneCountryListFragment.class, new Bundle(), callback);
    }

    private void returnResult(CityModel cityModel) {
        // A null model also passes this check and is returned as a null extra.
        if(cityModel == null || cityModel.districtID >= 0) {//合法才返回
            Intent intent = new Intent();
            intent.putExtra("cityModel", cityModel);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public CityListType getCityListType() {
        return CityListType.Phone;
    }

    @Override
    public void onCityListSelected(CityModelForCityList cityModelForCityList) {//点击选城
        CityModel cityModel = cityModelForCityList.cityModel;
        if(cityModel == null || cityModel.districtID >= 0) {
            returnResult(cityModel);
        }
    }

    @Override
    public void showSearch() {
        // Returns at once when the Checker rejects the activity or when the tap follows another
        // too quickly.
        if(Checker.needBreak(getActivity()) || Checker.isFastDoubleClick()) return;

        PhoneCountrySearchFragment fragment = new PhoneCountrySearchFragment() {
            @Override
            public void onItemClicked(ListView listView, View view, int position, long id) {
                // The clicked suggestion is read from the search list's adapter, which is cast to
                // DistrictSuggestAdapter.
                DistrictSuggestSearchItemModel district = ((DistrictSuggestAdapter) AdapterHelper.getAdapter(getListView())).getItem(position).getValue();
                if (district != null) {
                    CityModel cityModel = new CityModel();
                    cityModel.cityCode = district.countryId + "";

                    cityModel.cityName_Combine =district.countryName ;
                    // Builds the same "Name +code" form that the loader gives list rows, so a
                    // search pick reads like a list pick; districtID is not set here.
                    cityModel.cityName = district.countryName + " +" +district.countryId;
                    if(cityModel == null || cityModel.districtID >= 0) {
                        returnResult(cityModel);
                    }
                }
            }
        };
        // Shown under the fragment's own tag name through the activity's support fragment manager.
        FragmentTransactionHelper.showFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setmTitle("选择国家或地区");
        titleBar.setmSearchHint("搜索");
    }
}
