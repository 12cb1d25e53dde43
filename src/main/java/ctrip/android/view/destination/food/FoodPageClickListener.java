/*
 * Opens the page of a clicked food row and ignores rapid repeat taps. Rows other than the shopping
 * guide open their fixed url directly. The shopping guide url gets a district id, city name and
 * global flag from the cached location city first, then from the fragment's own fields, and
 * otherwise from a nearby-city search started through loadNearbyCity.
 */
package ctrip.android.view.destination.food;

import android.view.View;

import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.viewmodel.CityModel;

class FoodPageClickListener implements View.OnClickListener {

    final FoodPageType pageType;

    final FoodPageViewHolder holder;

    FoodPageClickListener(FoodPageViewHolder holder, FoodPageType pageType) {

        this.holder = holder;
        this.pageType = pageType;
    }

    @Override
    public void onClick(View v) {

        // A click that ClickUtil reports as a fast double click does nothing.
        if (!ClickUtil.isFastDoubleClick()) {

            if (pageType == FoodPageType.SHOPPINGGUIDE) {

                CityModel cahcheLocationCity = CityModelHelper.getCahcheLocationCity();

                if (cahcheLocationCity != null) {

                    // For example, districtId 2, cityName "Shanghai" and a non-Global country give
                    // districtId=2&cityName=Shanghai&isGlobal=0 in the query.
                    String url = String.format(
                            pageType.url,
                            cahcheLocationCity.districtID,
                            cahcheLocationCity.cityName,
                            cahcheLocationCity.countryEnum == CityModel.CountryEnum.Global ? 1 : 0
                    );

                    H5Launcher.openGSH5Page(
                            holder.fragment.getActivity(),
                            url,
                            "",
                            false
                    );
                }
                else if (holder.fragment.districtId != 0) {

                    // With no cached city, the fragment's own city fields are used when set.
                    H5Launcher.openGSH5Page(
                            holder.fragment.getActivity(),
                            String.format(
                                    pageType.url,
                                    holder.fragment.districtId,
                                    holder.fragment.cityName,
                                    holder.fragment.countryFlag
                            ),
                            "",
                            false
                    );
                }
                else {
                    // No city is known yet, so the page opens later from NearCityCallback once the
                    // search answers.
                    holder.fragment.loadNearbyCity();
                }
            }
            else {

                // Fixed urls need no formatting, so they are opened as they stand.
                H5Launcher.openGSH5Page(holder.fragment.getActivity(), pageType.url, "", true);
            }
        }
    }
}
