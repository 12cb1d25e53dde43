/*
 * bindView must run before the other methods. It finds the title, the count and the two buttons
 * inside the bar, but looks the two tabs up from the window's root view, because they sit outside
 * the bar. All four clickable views share one listener, which can tell them apart by these public
 * fields.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.viewcache.hotel.HotelListCacheBean;

/**
 * The title bar of the hotel list: the back button, the city and the number of hotels found, on the
 * right the map button, and under them the tabs of all hotels and of the saved ones.
 */
public class RightButtonBar {

    private View rootView;

    private TextView titleText;

    private TextView countText;

    public View rightButton;

    public View leftButton;

    public View allHotelTab;

    public View favoriteTab;

    public void bindView(View view) {
        rootView = view;
        titleText = (TextView) view.findViewById(R.id.hotel_list_title);
        countText = (TextView) view.findViewById(R.id.hotel_list_count);
        rightButton = view.findViewById(R.id.hotel_list_map_button);
        leftButton = view.findViewById(R.id.hotel_list_back);
        allHotelTab = view.getRootView().findViewById(R.id.hotel_list_all_tab);
        favoriteTab = view.getRootView().findViewById(R.id.hotel_list_favorite_tab);
        // The bar stores itself as the view's tag, so code that holds only the view can get the
        // bar back.
        view.setTag(this);
    }

    public void setClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        leftButton.setOnClickListener(listener);
        allHotelTab.setOnClickListener(listener);
        favoriteTab.setOnClickListener(listener);
    }

    /** The tab of the list shown is the chosen one. */
    public void refreshTabs(HotelListCacheBean cacheBean) {
        allHotelTab.setSelected(!cacheBean.isShowFavorite);
        favoriteTab.setSelected(cacheBean.isShowFavorite);
    }

    public void update(HotelListCacheBean cacheBean) {
        // update does nothing until bindView has run; refreshTabs and setClickListener have no
        // such guard.
        if (rootView == null) {
            return;
        }
        titleText.setText(cacheBean.cityModel == null ? "" : cacheBean.cityModel.cityName);
        // The hotel total fills the format argument of the count string.
        countText.setText(rootView.getContext().getString(R.string.hotel_list_count, cacheBean.hotelTotal));
    }
}
