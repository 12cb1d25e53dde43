/*
 * Binds the owning CitySearchFragmentV2's current cityList to one text row per result. It reads
 * the fragment's list and selectCityType on every call, so a replaced list shows after
 * notifyDataSetChanged. The text shown depends on the selection type. Rows whose name matches the
 * no-result string are centered instead of indented.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DensityUtil;

class CitySearchAdapter extends BaseAdapter {
    /**
     * Loaded once from the application resources; any row whose cityName equals it gets the
     * centered layout.
     */
    private String noResultText = CtripBaseApplication.getInstance().getString(R.string.citylist_search_no_result_2);
    final CitySearchFragmentV2 fragment;

    CitySearchAdapter(CitySearchFragmentV2 citySearchFragment) {
        fragment = citySearchFragment;
    }

    @Override
    public int getCount() {
        return fragment.cityList.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.cityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(CtripBaseApplication.getInstance()).
                    inflate(R.layout.city_select_auto_item, null);
        }
        TextView cityInfoView = (TextView) view.findViewById(R.id.city_info);
        String cityName = null;
        CityModel cityModel = fragment.cityList.get(i).cityModel;
        if (cityModel != null) {
            // Type 4129 shows the full combined name. Types 4115 and 4116 drop the last
            // parenthesized part, so "Name(X)" gives index 4 and shows "Name". Any other type
            // shows cityName.
            if (fragment.selectCityType == 4129) {
                cityName = cityModel.cityName_Combine;
            } else if (fragment.selectCityType == 4115 || fragment.selectCityType == 4116) {
                // 去掉末尾括号中的内容
                int index = cityModel.cityName_Combine.lastIndexOf("(");
                if (index != -1) {
                    cityName = cityModel.cityName_Combine.substring(0, index);
                } else {
                    cityName = cityModel.cityName_Combine;
                }
            } else {
                cityName = cityModel.cityName;
            }
            cityInfoView.setText(cityName);
            // Both branches set gravity and padding because a recycled row keeps the layout of the
            // row it last showed; the indent is 15dp converted to pixels for the current display
            // density.
            if (noResultText.equals(cityModel.cityName)) {
                cityInfoView.setGravity(Gravity.CENTER);
                cityInfoView.setPadding(0,0,0,0);
            }else{
                cityInfoView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                cityInfoView.setPadding(DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getResources().
                        getDisplayMetrics(), 15.0f), 0, 0, 0);
            }
        }

        return view;
    }
}
