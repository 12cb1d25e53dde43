/*
 * Binds hotel search results from CitySearchForHotel.hotelCityList into rows cached through
 * CitySearchHotelHolder, choosing style, height and background by the row's cityID. IDs 0, -1 and
 * -2 get special layouts and -3 gets centered plain text. Other IDs show the display names, with
 * the search keyword highlighted by the fragment's highlightText, plus a scenic-map entrance or a
 * type label. Every bound row resets visibility, gravity, style and height, since a recycled view
 * carries the state of the row it last showed. Rows with ID 0 or -1 are reported disabled, so they
 * take no item clicks.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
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
import ctrip.foundation.util.StringUtil;

class CitySearchHotelAdapter extends BaseAdapter {
    final CitySearchForHotel hotel;

    CitySearchHotelAdapter(CitySearchForHotel searchForHotel) {
        hotel = searchForHotel;
    }

    @Override
    public int getCount() {
        return hotel.hotelCityList.size();
    }

    @Override
    public Object getItem(int i) {
        return hotel.hotelCityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Read before any inflation; cityModel and its hotelAdditionInfoModel must be non-null for
        // every row.
        final CityModel cityModel = hotel.hotelCityList.get(i).cityModel;
        CitySearchHotelHolder holder;
        // The holder is stored as the view's tag on first inflation and read back on reuse,
        // sparing repeated findViewById calls.
        if (view == null) {
            view = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(
                    R.layout.city_select_item_for_hotel_search, null);
            holder = new CitySearchHotelHolder(this);
            holder.cityNameView = (TextView) view.findViewById(R.id.city_info);
            holder.enNameView = (TextView) view.findViewById(R.id.city_info_en);
            holder.cityInfoAltView = (TextView) view.findViewById(R.id.city_info);
            holder.addInfoView = view.findViewById(R.id.add_info);
            holder.loadingView = (ProgressBar) view.findViewById(R.id.laoding_layout);
            holder.scenicEntranceView = (TextView) view.findViewById(R.id.mScenicMapEntrence);
            view.setTag(holder);
        } else {
            holder = (CitySearchHotelHolder) view.getTag();

        }
        // The listener is set for district-expo rows and cleared otherwise, so a tap on a plain
        // label reaches its row; the entrance is hidden below unless this row shows it.
        if(cityModel.hotelAdditionInfoModel.hasDistrictExpo){
            // A new listener is bound on each call so it captures this row's cityModel, not the
            // one the recycled view last showed.
            holder.scenicEntranceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   hotel.openScenicMap(cityModel);
                }
            });
        } else {
            holder.scenicEntranceView.setOnClickListener(null);
            holder.scenicEntranceView.setClickable(false);
        }
        // Defaults for every row; the branches below turn on only what their row type shows.
        holder.loadingView.setVisibility(View.GONE);
        holder.addInfoView.setVisibility(View.GONE);
        holder.cityNameView.setVisibility(View.VISIBLE);
        holder.cityNameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        holder.scenicEntranceView.setVisibility(View.GONE);
        // ID 0 uses the text_16_white style with a shadow of radius 1, titleItemHeight and the
        // bg_ctiytitle background. Existing params are reused, but their height is always
        // overwritten.
        if (cityModel.cityID == 0) {
            holder.cityNameView.setTextAppearance(view.getContext(), R.style.text_16_white);
            holder.cityNameView.setShadowLayer(1.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
            holder.cityNameView.setText(cityModel.cityName);
            AbsListView.LayoutParams layoutParams1 = (AbsListView.LayoutParams) view.getLayoutParams();
            if (layoutParams1 == null) {
                layoutParams1 = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hotel.titleItemHeight);
            }
            layoutParams1.height = hotel.titleItemHeight;
            view.setLayoutParams(layoutParams1);
            view.setBackgroundResource(R.drawable.bg_ctiytitle);
        } else if (-1 == cityModel.cityID) {
            holder.addInfoView.setVisibility(View.VISIBLE);
            holder.cityNameView.setGravity(Gravity.CENTER);
            holder.cityNameView.setTextAppearance(hotel.getActivity(),R.style.text_15_009fde);
            holder.cityNameView.setText(cityModel.cityName);
            holder.enNameView.setVisibility(View.GONE);
            holder.cityNameView.setShadowLayer(0.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
            AbsListView.LayoutParams layoutParams2 = (AbsListView.LayoutParams) view.getLayoutParams();
            if (layoutParams2 == null) {
                layoutParams2 = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hotel.itemHeight);
            }
            layoutParams2.height = hotel.itemHeight;
            view.setLayoutParams(layoutParams2);
            view.setBackgroundResource(R.drawable.list_light_gray_bg_state);
        } else if (-2 == cityModel.cityID) {
            // loading
            holder.addInfoView.setVisibility(View.GONE);
            // ID -2 hides the name and shows only the progress bar at itemHeight.
            holder.cityNameView.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.VISIBLE);
            AbsListView.LayoutParams layoutParams3 = (AbsListView.LayoutParams) view.getLayoutParams();
            if (layoutParams3 == null) {
                layoutParams3 = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hotel.itemHeight);
            }
            layoutParams3.height = hotel.itemHeight;
            view.setLayoutParams(layoutParams3);
            view.setBackgroundResource(R.drawable.list_light_gray_bg_state);
        } else {
            holder.addInfoView.setVisibility(View.VISIBLE);
            holder.cityNameView.setTextAppearance(view.getContext(), R.style.text_15_000000);
            // A shadow radius of 0 removes any shadow left by an ID 0 row this view showed before.
            holder.cityNameView.setShadowLayer(0.0f, 0.5f, 0.5f, Color.parseColor("#ff000000"));
            // Ordinary rows use itemHeight, forced on reused params too.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hotel.itemHeight);
            }
            layoutParams.height = hotel.itemHeight;
            view.setLayoutParams(layoutParams);
            view.setBackgroundResource(R.drawable.list_light_gray_bg_state);
        }
        String displayName = cityModel.hotelAdditionInfoModel.displayName;
        String displayNameEn = cityModel.hotelAdditionInfoModel.displayNameEn;
        // ID -3 has passed through the ordinary branch above, so it keeps itemHeight and the
        // add-info view, and here gets centered plain cityName text. Every other ID, including 0,
        // -1 and -2, goes on to the display-name logic.
        if (-3 == cityModel.cityID) {
            holder.cityNameView.setGravity(Gravity.CENTER);
            holder.cityNameView.setTextAppearance(hotel.getActivity(),R.style.text_15_009fde);
            holder.cityNameView.setText(cityModel.cityName);
            holder.enNameView.setVisibility(View.GONE);
        } else {
            // With displayName set, it becomes the main line and displayNameEn, if any, the second
            // line; both are highlighted by the search keyword in the text_15_ff9913 style.
            if (!StringUtil.isEmpty(displayName)) {
                holder.cityNameView.setVisibility(View.VISIBLE);
                holder.cityNameView.setTextAppearance(hotel.getActivity(),R.style.text_15_000000);
                holder.cityNameView.setText(hotel.highlightText(displayName, hotel.searchKeyword, R.style.text_15_ff9913));
                if (!StringUtil.isEmpty(displayNameEn)) {
                    holder.enNameView.setTextAppearance(hotel.getActivity(),R.style.text_15_000000_a60);
                    holder.enNameView.setVisibility(View.VISIBLE);
                    holder.enNameView.setText(hotel.highlightText(displayNameEn, hotel.searchKeyword, R.style.text_15_ff9913));
                } else {
                    holder.enNameView.setVisibility(View.GONE);
                }
            } else {
                // 没有displayName时，把displayNameEn设置到主标题位置
                holder.enNameView.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(displayNameEn)) {
                    holder.cityNameView.setTextAppearance(hotel.getActivity(), R.style.text_15_000000);
                    holder.cityNameView.setVisibility(View.VISIBLE);
                    holder.cityNameView.setText(hotel.highlightText(displayNameEn, hotel.searchKeyword, R.style.text_15_ff9913));
                }
            }

            // The entrance shows the scenic-map label when the row has a district expo. Otherwise
            // a non-empty keywordTypeForDisplay is shown as bare text, and with neither it stays
            // hidden from the reset above.
            if (cityModel.hotelAdditionInfoModel.hasDistrictExpo) {
                holder.scenicEntranceView.setVisibility(View.VISIBLE);
                holder.scenicEntranceView.setBackgroundResource(R.drawable.hotel_scenic_entrance_bg);
                holder.scenicEntranceView.setText(R.string.hotel_scenic_map_label);
            } else {
                String type = cityModel.hotelAdditionInfoModel.keywordTypeForDisplay;
                if (!TextUtils.isEmpty(type)) {
                    holder.scenicEntranceView.setVisibility(View.VISIBLE);
                    // setBackground is used above API 16 and the older setBackgroundDrawable
                    // otherwise; both clear the background left by an expo row.
                    if (Build.VERSION.SDK_INT > 16) {
                        holder.scenicEntranceView.setBackground(null);
                    } else {
                        holder.scenicEntranceView.setBackgroundDrawable(null);
                    }
                    holder.scenicEntranceView.setText(type);
                }
            }
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows with ID 0 or -1 return false, so the list ignores taps on them; -2, -3 and any
        // positive ID stay enabled.
        return !(-1 == this.hotel.hotelCityList.get(position).cityModel.cityID || this.hotel.hotelCityList.get(position).cityModel.cityID == 0);
    }

}
