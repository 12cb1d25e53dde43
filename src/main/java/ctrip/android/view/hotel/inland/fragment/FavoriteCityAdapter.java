/*
 * List adapter for the favorite-city choice that reads rows straight from the owning fragment's
 * cityList instead of keeping its own copy. For a new row, getView inflates the layout and creates
 * a CityViewHolder; for a recycled row, it takes the holder back from the view tag. It then fills
 * in the city name with its count and shows the marker on the city that matches
 * favoriteCacheBean.selectedFavorCity. setItems only replaces the fragment's list, so the list
 * redraws only after notifyDataSetChanged is called.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.business.hotel.model.HotelStatInformationModel;

import java.util.List;

class FavoriteCityAdapter extends BaseAdapter {
    final HotelMyHotelCityFavoriteListFragment owner;

    FavoriteCityAdapter(HotelMyHotelCityFavoriteListFragment fragment) {
        super();
        owner = fragment;
    }

    /**
     * The incoming convertView is ignored and a fresh row is inflated; the holder goes into its
     * tag so getView can find it when the row is reused.
     */
    protected View initHolder(CityViewHolder viewHolder, View convertView) {
        convertView = LayoutInflater.from(owner.getActivity()).inflate(2130903895, null);
        viewHolder.nameView = (TextView) convertView.findViewById(2131366362);
        viewHolder.checkView = (TextView) convertView.findViewById(2131366361);
        convertView.setTag(viewHolder);
        return convertView;
    }

    protected void bindHolder(int position, CityViewHolder viewHolder) {
    	HotelStatInformationModel city = owner.cityList.get(position);
        // A city matches only when both itemId and itemName are equal; with no selected city, the
        // marker's visibility is not touched at all.
        if (owner.favoriteCacheBean.selectedFavorCity != null) {
            if (city.itemId.equals(owner.favoriteCacheBean.selectedFavorCity.itemId)
                    && city.itemName.equals(owner.favoriteCacheBean.selectedFavorCity.itemName)) {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkView.setVisibility(View.GONE);
            }
        }

        // Example: itemName "Hangzhou" with count 12 is shown as "Hangzhou(12)".
        viewHolder.nameView.setText(city.itemName + "(" + city.count + ")");
    }

    @Override
    public int getCount() {
        return owner.cityList.isEmpty() ? 0 : owner.cityList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.cityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder = null;
        if (convertView == null) {
        	if (viewHolder == null) {
        		viewHolder = new CityViewHolder(owner);
        	}
            convertView = initHolder(viewHolder, convertView);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        bindHolder(position, viewHolder);

        if (position == owner.cityList.size() - 1) {
            convertView.setBackgroundResource(2130838879);
        }
        return convertView;
    }

    public void setItems(List<HotelStatInformationModel> items) {
    	owner.cityList = items;
    }
}
