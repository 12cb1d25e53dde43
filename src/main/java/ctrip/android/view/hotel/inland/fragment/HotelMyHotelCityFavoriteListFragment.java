/*
 * Lists the favourite-hotel cities for the host HotelMyHotelActivity, sharing the activity's cache
 * bean. The activity inflates the list with this fragment as the tap listener. loadTab then
 * requests the city list and gives the refreshed favorCityList to FavoriteCityAdapter. A tap
 * stores the city as selectedFavorCity, pops this fragment off the back stack and makes the target
 * fragment reload its favourites.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.business.hotel.model.HotelStatInformationModel;
import ctrip.sender.hotel.MyHotelSender;
import ctrip.viewcache.hotel.MyHotelCacheBean;

import java.util.List;

/**
 * The cities of the member's favourite hotels with their counts, "all cities" first; the city
 * picked here is the one the favourites tab (the target fragment) lists.
 */
public class HotelMyHotelCityFavoriteListFragment extends CtripServiceFragment implements AdapterView.OnItemClickListener {

    /**
     * Read by position on a tap, so its order must match the adapter's rows.
     */
    List<HotelStatInformationModel> cityList;
    MyHotelCacheBean favoriteCacheBean;
    private FavoriteCityAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be HotelMyHotelActivity; the bean is shared with the favourites tab, which
        // reads selectedFavorCity from it.
        favoriteCacheBean = ((HotelMyHotelActivity) getActivity()).cacheBean;
        cityList = favoriteCacheBean.favorCityList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new FavoriteCityAdapter(this);
        return HotelMyHotelActivity.inflateList(inflater, container, R.layout.hotel_myhotel_list_fragment, adapter, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HotelMyHotelActivity) getActivity()).loadTab(this, MyHotelSender.getInstance().sendGetFavorCityList(favoriteCacheBean), new Runnable() {
            @Override
            public void run() {
                // The list is told to redraw only after the new items are set.
                adapter.setItems(favoriteCacheBean.favorCityList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes cityList directly, so row 0, "all cities", is its first entry.
        favoriteCacheBean.selectedFavorCity = cityList.get(position);
        // The back stack is popped first, then the favourites tab reloads for the new
        // selectedFavorCity; the target fragment must be a HotelMyHotelFavoriteListFragment set by
        // whoever opened this list.
        getFragmentManager().popBackStack();
        ((HotelMyHotelFavoriteListFragment) getTargetFragment()).loadFavorites();
    }
}
