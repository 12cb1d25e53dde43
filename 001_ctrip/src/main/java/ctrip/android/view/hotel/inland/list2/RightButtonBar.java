package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.viewcache.hotel.HotelListCacheBean;

/**
 * The title bar of the hotel list: the city and the number of hotels found, and on the right the
 * map button.
 */
public class RightButtonBar {

    private View rootView;

    private TextView titleText;

    private TextView countText;

    public View rightButton;

    public void bindView(View view) {
        rootView = view;
        titleText = (TextView) view.findViewById(R.id.hotel_list_title);
        countText = (TextView) view.findViewById(R.id.hotel_list_count);
        rightButton = view.findViewById(R.id.hotel_list_map_button);
        view.setTag(this);
    }

    public void setClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void update(HotelListCacheBean cacheBean) {
        if (rootView == null) {
            return;
        }
        titleText.setText(cacheBean.cityModel == null ? "" : cacheBean.cityModel.cityName);
        countText.setText(rootView.getContext().getString(R.string.hotel_list_count, cacheBean.hotelTotal));
    }
}
