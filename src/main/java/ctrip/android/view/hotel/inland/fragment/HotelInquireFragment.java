/*
 * Keeps one HotelInquireMainCacheBean, searchCondition, as the search on the page, and redraws it
 * through refreshViews after every change. onCreate takes a bean handed over in the arguments, or
 * else a new one filled from the saved last search. It then fills the city from the database by id
 * and defaults or repairs the dates. The city then comes from the city list, a position lookup or
 * a query under "my hotels". search fixes the business type from the city's country, saves the
 * record and opens the list.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.CalendarLauncher;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.location.LocationManager2;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.android.view.hotel.inland.list2.FilterDataStore;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.city.LocationCityProvider;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelInquireMainSender;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean.HotelBusinessTypeEnum;
import ctrip.viewcache.hotel.MyHotelCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.SingleQueryViewModel;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The hotel search page hosted by HotelInquireActivity: the city (picked from the city list or
 * found from the current position), the check-in and check-out dates, and the search that opens
 * the hotel list. The list reads the search from FilterDataStore ("inquire_cache_bean") and the
 * intent ("city_model", "country_value"). A search is saved as the page's record and comes back
 * when the page next opens with no search handed over.
 */
public class HotelInquireFragment extends CtripServiceFragment implements View.OnClickListener {

	public static final String TAG = "HotelInquireFragment";

	/** Request codes the activity hands back to this page. */
	static final int REQUEST_CITY = 4097;

	/** The hotel city list (CityListActivityV2's hotel type). */
	static final int SELECT_CITY_TYPE_HOTEL = 4128;

	/** The single-date calendar of CalendarSelectActivity. */
	static final int CALENDAR_TYPE_SINGLE = 8198;

	/** The calendar offers this many months ahead. */
	static final int CALENDAR_MONTHS = 6;

	/** 1: the city list result is a city; 2: it is an area of an overseas destination. */
	public int cityChoiceType = 1;

	/** Which of the activity's result branches filled the city (set by HotelInquireActivity). */
	public boolean isCityDataNull;

	/** The search as it stands on the page. */
	HotelInquireMainCacheBean searchCondition;

	private TextView cityText;
	private TextView checkInText;
	private TextView checkOutText;
	private TextView nightsText;
	private TextView waitCommentText;
	/**
	 * Handle of the running position lookup, or null; it is cancelled and cleared when a city is
	 * picked or the view is destroyed, and each new lookup overwrites it.
	 */
	private Object locatingHandle;

	public static HotelInquireFragment newInstance(Bundle bundle) {
		HotelInquireFragment fragment = new HotelInquireFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	public String getTagName() {
		return TAG;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// Only a CtripPageExchangeModel whose view data is a HotelInquireMainCacheBean counts as a
		// handed-over search; anything else falls back to a new bean.
		if (arguments != null && arguments.getParcelable("KEY_Hotel_Inquire_Cachebean") instanceof CtripPageExchangeModel) {
			CtripPageExchangeModel exchangeModel = arguments.getParcelable("KEY_Hotel_Inquire_Cachebean");
			if (exchangeModel.getViewData() instanceof HotelInquireMainCacheBean) {
				searchCondition = (HotelInquireMainCacheBean) exchangeModel.getViewData();
			}
		}
		// Taken before the fallback bean is made, since afterwards searchCondition is never null.
		boolean handedOver = searchCondition != null;
		if (!handedOver) {
			searchCondition = new HotelInquireMainCacheBean();
		}
		// The last search saved on this page; reading it also starts the hotel data syncs (cities,
		// offers, zones, metro). A search handed over by a page or a link wins over it.
		HashMap<String, Object> lastSearch = searchCondition.getAllRecordData();
		if (!handedOver) {
			restoreLastSearch(lastSearch);
		}
		// A link names its city by the id alone.
		CityModel linkCity = HotelDBUtils.getCityModelById(searchCondition.cityModelForCityList.cityModel.cityID);
		// The database city replaces the bean's only when the bean has no name and the id was
		// found, so a named city is never overwritten.
		if (StringUtil.isEmpty(searchCondition.cityModelForCityList.cityModel.cityName) && linkCity != null) {
			searchCondition.cityModelForCityList.cityModel = linkCity;
		}
		// Dates default to tonight and one night, counted from the hotel's (server) date.
		if (StringUtil.isEmpty(searchCondition.checkInDate)) {
			Calendar today = HotelCacheableDB.instance().getCurrentDateForHotel(searchCondition.cityModelForCityList.cityModel.cityID, "", "");
			searchCondition.checkInDate = DateUtil.formatCalendar(today, 6);
		}
		// A missing check-out, or one not after check-in, becomes check-in plus one night; e.g.
		// check-in and check-out on the same day compare as 0 and give one night.
		if (StringUtil.isEmpty(searchCondition.checkOutDate)
				|| DateUtil.compareCalendar(searchCondition.checkOutDate, searchCondition.checkInDate, 2) <= 0) {
			searchCondition.checkOutDate = DateUtil.addDays(searchCondition.checkInDate, 1);
		}
	}

	/** The last search's city (a located one is looked for again), its dates unless past, rooms and filters. */
	void restoreLastSearch(HashMap<String, Object> lastSearch) {
		CityModelForCityList city = (CityModelForCityList) lastSearch.get(HotelInquireMainCacheBean.CITY_MODEL);
		// A city that came from a position lookup is not restored; the bean keeps the city it
		// started with, and onViewCreated starts a new lookup if that city has no name.
		if (city != null && !city.isFromPositionLocation) {
			searchCondition.cityModelForCityList = city;
		}
		String checkIn = (String) lastSearch.get(HotelInquireMainCacheBean.CHECKIN_DATE);
		// Today is read for the city just restored, or for the bean's own city when none was.
		Calendar today = HotelCacheableDB.instance().getCurrentDateForHotel(searchCondition.cityModelForCityList.cityModel.cityID, "", "");
		// A saved check-in before today is dropped with its nights, leaving onCreate to set
		// tonight and one night. Nights default to 1 when no Integer was saved; e.g. a check-in
		// two days ahead with 3 nights gives a check-out five days ahead.
		if (!StringUtil.isEmpty(checkIn) && DateUtil.compareCalendar(checkIn, today, 2) >= 0) {
			searchCondition.checkInDate = checkIn;
			Object nights = lastSearch.get(HotelInquireMainCacheBean.NIGHT_COUNT);
			searchCondition.checkOutDate = DateUtil.addDays(checkIn, nights instanceof Integer ? (Integer) nights : 1);
		}
		// Only a value of the expected type is restored; a missing or differently typed entry
		// leaves the bean's own value.
		if (lastSearch.get(HotelInquireMainCacheBean.HOTEL_ROOM_COUNT_OVERSEAS) instanceof Integer) {
			searchCondition.quantity = (Integer) lastSearch.get(HotelInquireMainCacheBean.HOTEL_ROOM_COUNT_OVERSEAS);
		}
		if (lastSearch.get(HotelInquireMainCacheBean.HOTEL_FILTER_MODEL) instanceof HotelSeniorFilterModel) {
			searchCondition.filterModel = (HotelSeniorFilterModel) lastSearch.get(HotelInquireMainCacheBean.HOTEL_FILTER_MODEL);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotel_inquire_fragment, container, false);
		cityText = (TextView) view.findViewById(R.id.hotel_inquire_city);
		checkInText = (TextView) view.findViewById(R.id.hotel_inquire_checkin);
		checkOutText = (TextView) view.findViewById(R.id.hotel_inquire_checkout);
		nightsText = (TextView) view.findViewById(R.id.hotel_inquire_nights);
		waitCommentText = (TextView) view.findViewById(R.id.hotel_inquire_wait_comment);
		cityText.setOnClickListener(this);
		checkInText.setOnClickListener(this);
		view.findViewById(R.id.hotel_inquire_nearby).setOnClickListener(this);
		view.findViewById(R.id.hotel_inquire_search).setOnClickListener(this);
		view.findViewById(R.id.hotel_inquire_my_hotel).setOnClickListener(this);
		waitCommentText.setOnClickListener(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no city yet, the city of the current position is looked for.
		if (StringUtil.isEmpty(searchCondition.cityModelForCityList.cityModel.cityName)) {
			locatingHandle = LocationManager2.getInstance(getActivity()).startLocating(new InquireLocationListener(this));
		}
		// Called even without a login; refreshAfterLogin then only redraws, so the views show what
		// onCreate set up.
		refreshAfterLogin();
	}

	@Override
	public void onDestroyView() {
		// A lookup still running ends with the view, and its handle is cleared.
		if (locatingHandle != null) {
			LocationManager2.getInstance(getActivity()).cancelLocating(locatingHandle);
			locatingHandle = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.hotel_inquire_city) {
			// Reset to 1 so that the coming result is taken as a city, not an area.
			cityChoiceType = 1;
			Intent intent = new Intent(getActivity(), CityListActivityV2.class);
			intent.putExtra("SELECT_CITY_TYPE", SELECT_CITY_TYPE_HOTEL);
			// Started from the activity, so the result arrives there with REQUEST_CITY and the
			// activity hands it to this page.
			getActivity().startActivityForResult(intent, REQUEST_CITY);
		} else if (id == R.id.hotel_inquire_checkin) {
			// The calendar runs from the hotel's today for the current city to CALENDAR_MONTHS
			// months later, with the current check-in already selected.
			Calendar minDate = HotelCacheableDB.instance().getCurrentDateForHotel(searchCondition.cityModelForCityList.cityModel.cityID, "", "");
			Calendar maxDate = DateUtil.addToCalendar(minDate, Calendar.MONTH, CALENDAR_MONTHS);
			CtripCalendarModel calendarModel = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(CALENDAR_TYPE_SINGLE)
					.setmMinDate(minDate).setmMaxDate(maxDate).setbIsLeft(true).setnTotalMonth(CALENDAR_MONTHS)
					.setmSelectedDate(DateUtil.toCalendar(searchCondition.checkInDate))
					.setmDepartText(getString(R.string.hotel_inquire_checkin)).creat();
			CalendarLauncher.launch(getActivity(), calendarModel);
		} else if (id == R.id.hotel_inquire_nearby) {
			// Looks for the current position even when a city is already set; the new handle
			// replaces the stored one.
			locatingHandle = LocationManager2.getInstance(getActivity()).startLocating(new InquireLocationListener(this));
		} else if (id == R.id.hotel_inquire_search) {
			search();
		} else if (id == R.id.hotel_inquire_my_hotel || id == R.id.hotel_inquire_wait_comment) {
			openMyHotels();
		}
	}

	/** Opens "my hotels"; the page's cache bean hands on the count of stays waiting for a comment. */
	void openMyHotels() {
		MyHotelCacheBean myHotelCacheBean = new MyHotelCacheBean();
		// The new MyHotelCacheBean is filled from this page's bean under the page-to-page tag
		// before it is handed to goToActivity.
		searchCondition.saveViewData(PageTagConstant.goToMyHotelFromHotelInquire, myHotelCacheBean);
		BusinessDialogHelper.goToActivity(HotelMyHotelActivity.class, myHotelCacheBean, null, this, getActivity());
	}

	/** Opens the hotel list for the search on the page. */
	void search() {
		CityModel city = searchCondition.cityModelForCityList.cityModel;
		// A Global country goes to the overseas list and any other country to the inland one;
		// country_value below uses the same split, 2 for overseas and 1 for inland.
		searchCondition.businessType = city.countryEnum == CityModel.CountryEnum.Global
				? HotelBusinessTypeEnum.HOTEL_OVERSEA : HotelBusinessTypeEnum.HOTEL_INLAND;
		// Saved with the night count, so the next opening can rebuild check-out from check-in in
		// restoreLastSearch.
		searchCondition.saveAllRecordData(getNights());
		// The list reads the search from this shared store, so the bean and the start time are put
		// there before startActivity.
		FilterDataStore.getInstance().put("inquire_cache_bean", searchCondition);
		// Time the search was started, in milliseconds since the epoch.
		FilterDataStore.getInstance().put("start_time", Long.valueOf(System.currentTimeMillis()));
		Intent intent = new Intent(getActivity(), HotelListActivity.class);
		intent.putExtra("city_model", city);
		intent.putExtra("country_value", city.countryEnum == CityModel.CountryEnum.Global ? 2 : 1);
		startActivity(intent);
	}

	/** The city of the current position, as the location service last found it. */
	CityModel getLocatedCity() {
		// Falls back to an empty CityModel rather than null, so callers need no null check.
		CityModel located = LocationCityProvider.getCity("hotelLocation");
		return located != null ? located : new CityModel();
	}

	/** Takes the located city unless the user has picked one meanwhile. */
	void setLocatedCity(CityModel cityModel) {
		// A missing city, or one whose id is 0 or below, leaves the search unchanged.
		if (cityModel == null || cityModel.cityID <= 0) {
			return;
		}
		searchCondition.cityModelForCityList.cityModel = cityModel;
		// Marked as located, so restoreLastSearch will not bring it back on the next opening.
		searchCondition.cityModelForCityList.isFromPositionLocation = true;
		searchCondition.enterType = HotelInquireMainCacheBean.HotelListEnterType.CURRENT;
		refreshViews();
	}

	public void updateInlandCity(CityModelForCityList cityData) {
		stopLocating();
		searchCondition.cityModelForCityList = cityData;
		// Inland and overseas picks differ only in business type; both search from the city centre
		// and clear any coordinates left over from a position lookup.
		searchCondition.businessType = HotelBusinessTypeEnum.HOTEL_INLAND;
		searchCondition.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
		searchCondition.latitude = "";
		searchCondition.longitude = "";
		refreshViews();
	}

	public void updateDestination(CityModelForCityList cityData) {
		stopLocating();
		searchCondition.cityModelForCityList = cityData;
		searchCondition.businessType = HotelBusinessTypeEnum.HOTEL_OVERSEA;
		searchCondition.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
		searchCondition.latitude = "";
		searchCondition.longitude = "";
		refreshViews();
	}

	/** A city picked by the user ends any lookup of the current position still running. */
	private void stopLocating() {
		if (locatingHandle != null) {
			LocationManager2.getInstance(getActivity()).cancelLocating(locatingHandle);
			locatingHandle = null;
		}
	}

	/** A new check-in date keeps the number of nights. */
	public void updateCheckInDate(Calendar checkIn) {
		// Nights are measured before check-in changes; e.g. the 12th to the 14th is 2 nights, so a
		// new check-in on the 20th gives a check-out on the 22nd.
		int nights = getNights();
		searchCondition.checkInDate = DateUtil.formatCalendar(checkIn, 6);
		searchCondition.checkOutDate = DateUtil.addDays(searchCondition.checkInDate, nights);
		refreshViews();
	}

	/** A search saved under "my hotels": its city and dates. */
	public void updateQuery(SingleQueryViewModel query) {
		// A new CityModel carrying only the query's id, name and country, replacing the page's
		// city outright.
		CityModel city = new CityModel();
		city.cityID = query.cityID;
		city.cityName = query.cityName;
		city.countryEnum = query.countryEnum;
		searchCondition.cityModelForCityList.cityModel = city;
		// An empty date in the query keeps the page's current one.
		if (!StringUtil.isEmpty(query.checkInDate)) {
			searchCondition.checkInDate = query.checkInDate;
		}
		if (!StringUtil.isEmpty(query.checkOutDate)) {
			searchCondition.checkOutDate = query.checkOutDate;
		}
		refreshViews();
	}

	/** On opening and after a login, a member's count of stays waiting for a comment is asked for. */
	public void refreshAfterLogin() {
		// Without a member login, or once the page is detached, no request is sent and the page is
		// only redrawn.
		if (ApplicationCache.getInstance().getLoginStatus() != LoginStatusEnum.MemberLogin || getActivity() == null) {
			refreshViews();
			return;
		}
		SenderResultModel senderResultModel = HotelInquireMainSender.getInstance().sendGetHotelWaitCommList(searchCondition);
		// Registers this request's token under the page's own session key for pending-comment
		// requests.
		cancelOtherSession("HotelInquireWaitComment", senderResultModel.getToken());
		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel)
				.setFlagC(false).build();
		exchangeModel.setCallback(new ActionCallback() {
			@Override
			public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
				// Only success redraws; refreshViews then shows the waitCommentCount held in the
				// bean the sender was given.
				refreshViews();
			}
		});
		BusinessDialogHelper.sendServer(exchangeModel, this, getActivity());
	}

	int getNights() {
		// compareCalendar gives milliseconds between the two days; a day is 86,400,000 of them.
		long nights = Math.round(DateUtil.compareCalendar(searchCondition.checkOutDate, searchCondition.checkInDate, 2) / 86400000.0);
		// Zero or less, as when check-out is not after check-in, counts as one night.
		return nights > 0 ? (int) nights : 1;
	}

	void refreshViews() {
		// Updates that arrive before onCreateView are skipped; onViewCreated draws the views from
		// searchCondition once they exist.
		if (cityText == null) {
			return;
		}
		CityModel city = searchCondition.cityModelForCityList.cityModel;
		// An empty city name shows the hint instead.
		cityText.setText(StringUtil.isEmpty(city.cityName) ? getString(R.string.hotel_city_hint) : city.cityName);
		checkInText.setText(DateUtil.formatDate(searchCondition.checkInDate));
		checkOutText.setText(DateUtil.formatDate(searchCondition.checkOutDate));
		nightsText.setText(getString(R.string.hotel_inquire_nights, getNights()));
		// The line is hidden at zero, but its text is still set from the count.
		waitCommentText.setVisibility(searchCondition.waitCommentCount > 0 ? View.VISIBLE : View.GONE);
		waitCommentText.setText(getString(R.string.hotel_inquire_wait_comment, searchCondition.waitCommentCount));
	}
}
