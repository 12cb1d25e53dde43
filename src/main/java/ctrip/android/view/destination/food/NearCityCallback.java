/*
 * Receives the nearby-city search started by FoodIndexFragment.loadNearbyCity and opens the
 * shopping guide page for a city. onSuccess passes the response to handleNearCityResponse, which
 * uses the first city returned; an empty list or a failure falls back to the fragment's
 * districtId, cityName and countryFlag. Each path hides the loading view first, then stops if
 * Checker.needBreak reports that the fragment should not go on.
 */
package ctrip.android.view.destination.food;

import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.business.districtEx.DistrictNearCitySearchResponse;
import ctrip.business.districtEx.model.CityItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

class NearCityCallback implements DataEvent<DistrictNearCitySearchResponse> {

    final FoodIndexFragment fragment;

    public void handleNearCityResponse(DistrictNearCitySearchResponse response) {

        // The view is hidden before the needBreak check, so the loading view goes away even when
        // no page opens.
        fragment.hideLoadingView();

        if (Checker.needBreak(fragment)) {
            return;
        }

        if (response.citysList.size() > 0) {

            // Only the first city is used, however many come back.
            CityItemModel item = response.citysList.get(0);

            CityModel cityModel = CityModelHelper.getCityModel(item);

            // If the item cannot be turned into a CityModel, nothing opens, and the loading view
            // is already gone.
            if (cityModel != null) {

                String url = String.format(
                        FoodPageType.SHOPPINGGUIDE.url,
                        cityModel.districtID,
                        cityModel.cityName,
                        cityModel.countryEnum == CityModel.CountryEnum.Global ? 1 : 0
                        );

                H5Launcher.openGSH5Page(fragment.getActivity(), url, "", false);
            }

        }
        else {

            // An empty result uses the fragment's own fields, as the failure path does.
            H5Launcher.openGSH5Page(
                    fragment.getActivity(),
                    String.format(
                            FoodPageType.SHOPPINGGUIDE.url,
                            fragment.districtId,
                            fragment.cityName,
                            fragment.countryFlag
                    ),
                    "",
                    false);
        }
    }

    @Override
    public void onFail(int errorNum, ResponseModel responseModel) {

        fragment.hideLoadingView();

        if (Checker.needBreak(fragment)) {
            return;
        }

        H5Launcher.openGSH5Page(
                fragment.getActivity(),
                String.format(
                        FoodPageType.SHOPPINGGUIDE.url,
                        fragment.districtId,
                        fragment.cityName,
                        fragment.countryFlag
                ),
                "",
                false);
    }

    @Override
    public void onSuccess(DistrictNearCitySearchResponse response) {
        this.handleNearCityResponse(response);
    }

    NearCityCallback(FoodIndexFragment fragment) {
        this.fragment = fragment;
    }
}
