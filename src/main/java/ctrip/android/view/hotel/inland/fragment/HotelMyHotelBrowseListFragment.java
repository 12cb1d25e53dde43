/*
 * Lists hotel names in a plain ArrayAdapter, with its data coming from the HotelMyHotelActivity
 * that hosts it. The activity's inflateList builds the list view, with BrowseItemClickListener
 * taking the taps. Once the view exists, loadTab sends the browse-history request, and its
 * Runnable refills the adapter from the cache bean's browseHistoryList. browseList is pointed at
 * that same list at the same time, so its positions line up with the adapter's rows.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.sender.hotel.MyHotelSender;
import ctrip.sender.hotel.MyHotelSender.MyHotelTabEnum;
import ctrip.viewcache.hotel.MyHotelCacheBean;
import ctrip.viewcache.hotel.viewmodel.BrowseSingleViewModel;

import java.util.List;

/**
 * The "my hotels" tab of the hotels whose detail was opened on this phone, by name; a tapped one
 * opens its detail again.
 */
public class HotelMyHotelBrowseListFragment extends CtripServiceFragment {

    /**
     * Raw List in the same order as the adapter's rows; replaced, not copied, when a load
     * finishes.
     */
    List browseList;
    MyHotelCacheBean cacheBean;
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be HotelMyHotelActivity or this cast fails; the cache bean is the
        // activity's own, shared with the other "my hotels" fragments.
        cacheBean = ((HotelMyHotelActivity) getActivity()).cacheBean;
        browseList = cacheBean.browseHistoryList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        return HotelMyHotelActivity.inflateList(inflater, container, R.layout.hotel_myhotel_list_fragment, adapter, new BrowseItemClickListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HotelMyHotelActivity) getActivity()).loadTab(this, MyHotelSender.getInstance().sendGetMyHotelData(cacheBean, MyHotelTabEnum.browseHistoryType), new Runnable() {
            @Override
            public void run() {
                browseList = cacheBean.browseHistoryList;
                // Cleared first so that a reload replaces the rows rather than appending to them;
                // each add updates the list.
                adapter.clear();
                for (BrowseSingleViewModel item : cacheBean.browseHistoryList) {
                    adapter.add(item.hotelName);
                }
            }
        });
    }

    /**
     * Hands the tapped item to the activity hosting the given fragment, which opens the detail.
     */
    static void openHotelDetail(HotelMyHotelBrowseListFragment fragment, BrowseSingleViewModel item) {
        ((HotelMyHotelActivity) fragment.getActivity()).openHotelDetail(fragment, item);
    }
}
