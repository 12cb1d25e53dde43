/*
 * Lists one row per FoodPageType and, when the shopping guide row has no city to use, starts a
 * nearby-city search. Row clicks call loadNearbyCity, whose NearCityCallback hides the loading
 * view and opens the shopping guide; cityName, districtId and countryFlag serve as a fallback city
 * for both the click listener and the callback.
 */
package ctrip.android.view.destination.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.Arrays;

public class FoodIndexFragment extends GSBaseFragment {

    ListView listView;

    String cityName;

    /**
     * Zero here makes a shopping guide click fall through to loadNearbyCity instead of using these
     * fields.
     */
    int districtId;

    int countryFlag;

    final void loadNearbyCity() {
        // The loading view stays up until NearCityCallback hides it on success or on failure.
        showLoadingView(false, "", false, false, "跳转中...", null);

        NearCityCallback callback = new NearCityCallback(this);

        // Cached coordinates are sent as decimal strings; the callback holds this fragment to
        // reach its activity and fallback fields.
        ModuleManager.getDistrictLinkedSender().sendDistrictNearCitySearchRequest(
                callback,
                Double.toString(CityModelHelper.getCachedLatitude()),
                Double.toString(CityModelHelper.getCachedLongitude()),
                1,
                0,
                "300");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gs_fragment_food, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (ListView) view.findViewById(R.id.list_view);
        FoodPageAdapter adapter = new FoodPageAdapter(this, getActivity());
        adapter.addAll(Arrays.asList(FoodPageType.values()));
        listView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
