/*
 * Adapter over the search fragment's searchResults that draws each entry according to its
 * cityModel.cityID: 0 is a group header, -1 a centered text row, -2 a loading row, and any other
 * value a city row. Each branch sets visibility, text style, height and background again, because
 * a recycled row may have been drawn as a different kind. After the branch, the shown name is
 * taken from the airport fields or the city fields, depending on whether the city is global.
 * Header rows and -1 rows are disabled for clicks.
 */
package ctrip.android.view.schedule.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

class ScheduleCityListAdapter extends BaseAdapter {
    final ScheduleCitySearchFragment fragment;
    ScheduleCityListAdapter(ScheduleCitySearchFragment my) {
        fragment = my;
    }

    @Override
    public int getCount() {
        // The count and the items are read directly from the fragment's searchResults on each
        // call.
        return fragment.searchResults.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.searchResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityModel city = fragment.searchResults.get(position).cityModel;
        CityViewHolder holder;
        if (null == convertView) {
            // The row is inflated without a parent, so it starts with no layout params; each
            // branch below creates AbsListView params when getLayoutParams returns null.
            convertView = LayoutInflater.from(CtripBaseApplication.getInstance())
                    .inflate(R.layout.schedule_city_select_item_for_hotel_search, null);
            holder = new CityViewHolder(this);
            holder.cityInfo = (TextView) convertView.findViewById(R.id.city_info);
            holder.cityInfoEn = (TextView) convertView.findViewById(R.id.city_info_en);
            // cityInfoAlt is the same view as cityInfoEn, so changing the visibility of one also
            // changes the other.
            holder.cityInfoAlt = holder.cityInfoEn;
            holder.loadingView = (ProgressBar) convertView.findViewById(R.id.laoding_layout);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Defaults applied before the branches: the loading view and the secondary text are
        // hidden, and the main text is visible and left-aligned.
        holder.loadingView.setVisibility(View.GONE);
        holder.cityInfoAlt.setVisibility(View.GONE);
        holder.cityInfo.setVisibility(View.VISIBLE);
        holder.cityInfo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        if (0 == city.cityID) { // 第一级分组
            holder.cityInfo.setTextAppearance(convertView.getContext(), R.style.text_16_white);
            holder.cityInfo.setShadowLayer(1, 0.5f, 0.5f, Color.parseColor("#ff000000"));
            holder.cityInfo.setText(city.cityName);

            // Header rows use the fragment's indexHeight, and the other branches use textHeight.
            // The height is assigned even on reused params, since a recycled row may have had the
            // other height.
            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView
                    .getLayoutParams();
            if (lp == null) {
                lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        fragment.indexHeight);
            }
            lp.height = fragment.indexHeight;
            convertView.setLayoutParams(lp);
            convertView.setBackgroundResource(R.drawable.bg_ctiytitle);
        } else if (-1 == city.cityID) {
            // Centered text with a larger black style and no shadow; the text itself is set by the
            // naming block after the branches.
            holder.cityInfo.setGravity(Gravity.CENTER);
            holder.cityInfo.setPadding(0, 0, 0, 0);
            holder.cityInfo.setTextAppearance(convertView.getContext(), R.style.text_20_black);
            holder.cityInfo.setShadowLayer(0, 0.5f, 0.5f, Color.parseColor("#ff000000"));

            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView
                    .getLayoutParams();
            if (lp == null) {
                lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        fragment.textHeight);
            }
            lp.height = fragment.textHeight;
            convertView.setLayoutParams(lp);
            convertView.setBackgroundResource(R.drawable.list_light_gray_bg_state);
        } else if (-2 == city.cityID) {
            // Only the progress bar is visible here, and the row keeps textHeight.
            holder.cityInfoAlt.setVisibility(View.GONE);
            holder.cityInfo.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.VISIBLE);

            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView
                    .getLayoutParams();
            if (lp == null) {
                lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        fragment.textHeight);
            }
            lp.height = fragment.textHeight;
            convertView.setLayoutParams(lp);

            convertView.setBackgroundResource(R.drawable.list_light_gray_bg_state);
        } else {
            // City rows show the secondary line, but the naming block below hides it again for a
            // non-global city without an airport name.
            holder.cityInfoAlt.setVisibility(View.VISIBLE);
            holder.cityInfo.setTextAppearance(convertView.getContext(), R.style.text_20_black);
            holder.cityInfo.setShadowLayer(0, 0.5f, 0.5f, Color.parseColor("#ff000000"));

            AbsListView.LayoutParams lp = (AbsListView.LayoutParams) convertView
                    .getLayoutParams();
            if (lp == null) {
                lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        fragment.textHeight);
            }
            lp.height = fragment.textHeight;
            convertView.setLayoutParams(lp);
            
            convertView.setBackgroundResource(R.drawable.list_light_gray_bg_state);
        }

        // Global entries show the secondary line: the airport names in both languages when an
        // airport name exists, otherwise the combined city name plus the English city name. Other
        // entries show the airport names when present, or only cityName with the secondary line
        // hidden.
        if (city.countryEnum == CityModel.CountryEnum.Global) {
            holder.cityInfoEn.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(city.airportName)) {
                holder.cityInfo.setText(StringUtil.toSafeString(city.airportName));
                holder.cityInfoEn.setText(StringUtil.toSafeString(city.airportNameEn));
            } else {
                holder.cityInfo.setText(city.cityName_Combine);
                holder.cityInfoEn.setVisibility(View.VISIBLE);
                holder.cityInfoEn.setText(city.cityNameEn);
            }
        } else {
            if (!StringUtil.isEmpty(city.airportName)) {
                holder.cityInfo.setText(StringUtil.toSafeString(city.airportName));
                holder.cityInfoEn.setVisibility(View.VISIBLE);
                holder.cityInfoEn.setText(StringUtil.toSafeString(city.airportNameEn));
            } else {
                holder.cityInfo.setText(city.cityName);
                holder.cityInfoEn.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows with cityID 0 or -1 are disabled; loading rows (-2) and city rows stay enabled.
        if (-1 == fragment.searchResults.get(position).cityModel.cityID
                || fragment.searchResults.get(position).cityModel.cityID == 0) {
            return false;
        }
        return true;
    }
}
