/*
 * Shows the member's favourite hotels from the activity's shared cache bean, narrowed to a city
 * picked on a separate city page. onCreate takes the cache bean from its HotelMyHotelActivity.
 * onCreateView builds the list on the bean's favHotelItemList. Once the view exists the fragment
 * asks for data, and when the activity's loadTab finishes it runs a callback that writes the city
 * name and hands the new list to the adapter. A tap on the city label opens the city page with
 * this fragment as its target, and a tap on a hotel goes through the activity to the detail page.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.android.view.hotel.inland.adapter.WiseHotelListAdapter;
import ctrip.sender.hotel.MyHotelSender;
import ctrip.sender.hotel.MyHotelSender.MyHotelTabEnum;
import ctrip.viewcache.hotel.MyHotelCacheBean;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;

/**
 * The "my hotels" tab of the member's favourite hotels, in all cities or in the city picked from
 * the favourite cities; a tapped hotel opens its detail.
 */
public class HotelMyHotelFavoriteListFragment extends CtripServiceFragment implements View.OnClickListener {

    /**
     * Bound to the cache bean's favourite list when created, and given the fresh list after every
     * load.
     */
    WiseHotelListAdapter favoriteAdapter;
    MyHotelCacheBean cacheBean;
    private TextView cityView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a HotelMyHotelActivity, since the cast fails for any other activity;
        // the bean is read here because onCreateView needs it.
        cacheBean = ((HotelMyHotelActivity) getActivity()).cacheBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        favoriteAdapter = new WiseHotelListAdapter(cacheBean.favHotelItemList, false);
        View view = HotelMyHotelActivity.inflateList(inflater, container, R.layout.hotel_myhotel_favorite_fragment, favoriteAdapter, new FavoriteItemClickListener(this));
        // The city label also works as the button that opens the city picker.
        cityView = (TextView) view.findViewById(R.id.hotel_myhotel_favorite_city);
        cityView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits until the view exists, because the finish callback writes to cityView and
        // favoriteAdapter.
        loadFavorites();
    }

    /** Asks for the favourites of the selected city (all cities at first) unless they are held. */
    void loadFavorites() {
        ((HotelMyHotelActivity) getActivity()).loadTab(this, MyHotelSender.getInstance().sendGetMyHotelData(cacheBean, MyHotelTabEnum.hotelFavorType), new Runnable() {
            @Override
            public void run() {
                // When no city is chosen, the label keeps the text it already shows.
                if (cacheBean.selectedFavorCity != null) {
                    cityView.setText(cacheBean.selectedFavorCity.itemName);
                }
                favoriteAdapter.setHotels(cacheBean.favHotelItemList);
            }
        });
    }

    @Override
    public void onClick(View view) {
        HotelMyHotelCityFavoriteListFragment cityFragment = new HotelMyHotelCityFavoriteListFragment();
        // Setting this page as the target lets the city page reach it through getTargetFragment.
        cityFragment.setTargetFragment(this, 0);
        // Added to the activity's container with the class's simple name as its tag, so it can be
        // found again by that name.
        FragmentUtil.addFragment(getFragmentManager(), cityFragment, R.id.hotel_myhotel_container, cityFragment.getClass().getSimpleName());
    }

    /**
     * The activity opens the detail page, with this page passed as the origin.
     */
    void openHotelDetail(WiseHotelInfoViewModel item) {
        ((HotelMyHotelActivity) getActivity()).openHotelDetail(this, item);
    }
}
