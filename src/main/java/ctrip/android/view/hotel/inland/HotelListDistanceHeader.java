/*
 * A list header item showing the distance filter. createHeaderView inflates the header layout and
 * tags it "header". refreshHeader reads the fragment's inquire and list caches to set the title,
 * lets the fragment fill the selected filter conditions, and toggles the content line. This header
 * has no footer view.
 */
package ctrip.android.view.hotel.inland;

import ctrip.android.view.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.hotel.common.widget.HeaderItem;

class HotelListDistanceHeader extends HeaderItem {
    final HotelListFragment2 listFragment;

    public HotelListDistanceHeader(HotelListFragment2 hotelListFragment2, CharSequence charSequence) {
        super(charSequence);
        this.listFragment = hotelListFragment2;
    }

    @Override
    public void refreshHeader() {
        View headerView = this.viewHolder.rootView;
        ViewGroup filterSelectedGroup = (ViewGroup) headerView.findViewById(R.id.hotel_filter_selected_holder);
        TextView headerTextMain = (TextView) headerView.findViewById(R.id.tripShoot_publish_hotel_title);
        // With no distance set, the plain title is used. Otherwise the selected distance's
        // dataName is formatted into the title string, and it must then be non-null.
        if (!this.listFragment.inquireCacheBean.filterModel.isSetDistance) {
            headerTextMain.setText(R.string.hotel_filter_hotel_distance);
        } else {
            String distanceValue = this.listFragment.inquireCacheBean.filterModel.selectDistance.dataName;
            // Only one trailing "内" character is stripped before the value is inserted into the
            // title.
            if (distanceValue.endsWith("内")) {
                distanceValue = distanceValue.substring(0, distanceValue.length() - 1);
            }
            headerTextMain.setText(this.listFragment.getActivity().getString(R.string.hotel_filter_hotel_distance_with___value, new Object[]{distanceValue}));
        }
        // The content line is visible for interested hotels with results, or when only nearby
        // hotels exist and the main list is empty; otherwise it is GONE. The default footer is
        // always hidden.
        this.listFragment.showFilterConditions(filterSelectedGroup);
        ((TextView) headerView.findViewById(R.id.tripShoot_publish_hotel_content)).setVisibility((this.listFragment.listCacheBean.isInterestedHotel && this.listFragment.listCacheBean.hotelList.size() > 0)
                || (this.listFragment.listCacheBean.nearbyHotelsList.size() > 0 && this.listFragment.listCacheBean.hotelList.size() == 0) ? View.VISIBLE : View.GONE);
        this.listFragment.hotelListView.setDefFooterViewVisible(View.GONE);
    }

    @Override
    public View createHeaderView() {
        // The view is inflated with the fragment's activity as context, so the fragment must be
        // attached when the header is created.
        View headerView = View.inflate(this.listFragment.getActivity(), R.layout.item_hotel_distance_title, null);
        headerView.setTag("header");
        return headerView;
    }

    @Override
    public View createFooterView() {
        // A null footer means this header adds nothing below itself.
        return null;
    }
}
