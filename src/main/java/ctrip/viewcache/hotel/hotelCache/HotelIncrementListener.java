/*
 * Callback through which getHotelInquirePageTag delivers a fresh copy of the entry list.
 */
package ctrip.viewcache.hotel.hotelCache;

import ctrip.viewcache.hotel.viewmodel.HotelEntryInfoViewModel;

import java.util.ArrayList;

public interface HotelIncrementListener{
  public void incrementSuccess(ArrayList<HotelEntryInfoViewModel> array);
  public void incrementFailed();
}
