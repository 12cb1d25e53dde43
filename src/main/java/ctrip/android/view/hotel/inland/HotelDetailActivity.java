package ctrip.android.view.hotel.inland;

import ctrip.android.view.hotel.wise.WiseHotelDetailActivity;

/**
 * Detail page of an inland hotel. The list screens open it with the same HotelDetailCacheBean
 * (HotelDetailSender) as the discount-select detail, so it hosts the same WiseDetailFragment;
 * it stands under its own name because the list, the map and the search entry register it
 * apart from WiseHotelDetailActivity.
 */
public class HotelDetailActivity extends WiseHotelDetailActivity {
}
