/*
 * The form is one fragment whose visible fields follow selectedType: a page change on the pager
 * goes through AddCardPageChangeListener to updatePageIndicator, and then to onCardTypeSelected,
 * which shows or hides the name, city and POI fields. City, POI, date and memo are each picked on
 * a separate screen. Their results come back through handleCityResult or setSelectedCity,
 * onPoiSelected, onDateSelected and handleMemoResult, and each of these stores the value and
 * redraws through showSelection. submit builds an AddTravelCardViewModel from that stored state,
 * checks it and sends it. On success it marks ScheduleMainFragment for refresh and calls close,
 * whose fade-out removes the fragment once it ends; close does nothing while animationState is
 * non-zero.
 */
package ctrip.android.view.schedule.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.android.view.schedule.widget.PoiSearchBaseFragment;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.basic.model.SuggestPoiModel;
import ctrip.business.viewmodel.AddTravelCardViewModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;

import java.util.Calendar;

/**
 * Add-card page over home (tag TravelPopWindow): the card kind is picked on a pager (flight,
 * hotel, train, place, memo), then the number or name, the city, the place (from the POI
 * search), the day and a memo; "add" sends the card and puts it into the schedule.
 */
public class ScheduleAddCardFragment extends CtripServiceFragment implements ScheduleCardTypeListener,
		CalendarDateSelectedListener, PoiSearchBaseFragment.PoiSelectCallback {
	public static final String TAG = "TravelPopWindow";

	/**
	 * The constant order is the page order: page n shows values()[n], and there is one indicator
	 * dot per constant, so reordering the constants reorders both. businessType is sent as both
	 * businessType and subBizType in buildCard.
	 */
	public enum AddType {
		FLIGHT(1, R.string.travel_schedule_add_flight, R.drawable.ico_small_coordinate_plane),
		HOTEL(3, R.string.travel_schedule_add_hotel, R.drawable.ico_small_coordinate_hotel),
		TRAIN(5, R.string.travel_schedule_add_train, R.drawable.ico_small_coordinate_train),
		POI(9, R.string.travel_schedule_add_poi, R.drawable.ico_small_coordinate_poi),
		MEMO(15, R.string.travel_schedule_memo, R.drawable.icon_small_coordinate_recreation);

		final int businessType;
		final int nameRes;
		final int iconRes;

		AddType(int businessType, int nameRes, int iconRes) {
			this.businessType = businessType;
			this.nameRes = nameRes;
			this.iconRes = iconRes;
		}
	}

	/** 0 idle, 1 collapsing, 2 expanding (see the animation listeners). */
	int animationState = 0;
	int pageScrollState = ViewPager.SCROLL_STATE_IDLE;
	int currentPage = 0;

	private AddType selectedType = AddType.FLIGHT;
	private ViewPager pager;
	private LinearLayout indicator;
	private View formView;
	private EditText nameInput;
	private TextView cityView;
	private TextView poiView;
	private TextView dateView;
	private TextView memoView;
	private CityModelForCityList selectedCity;
	private SuggestPoiModel selectedPoi;
	private String memo = "";
	/**
	 * Starts at the current day, so the date field always has text to show.
	 */
	private Calendar date = DateUtil.getCurrentCalendar();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.travel_schedule_add_card_layout, container, false);
		// A clickable root takes every touch, so taps on empty parts of this layer do not reach
		// the views behind it.
		root.setClickable(true);
		pager = (ViewPager) root.findViewById(R.id.travel_schedule_add_card_pager);
		indicator = (LinearLayout) root.findViewById(R.id.travel_schedule_add_card_indicator);
		formView = root.findViewById(R.id.travel_schedule_add_card_form);
		nameInput = (EditText) root.findViewById(R.id.travel_schedule_add_card_name);
		cityView = (TextView) root.findViewById(R.id.travel_schedule_add_card_city);
		poiView = (TextView) root.findViewById(R.id.travel_schedule_add_card_poi);
		dateView = (TextView) root.findViewById(R.id.travel_schedule_add_card_date);
		memoView = (TextView) root.findViewById(R.id.travel_schedule_add_card_memo);
		// One listener serves every clickable field; onViewClick dispatches on the view id.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onViewClick(v);
			}
		};
		cityView.setOnClickListener(clickListener);
		poiView.setOnClickListener(clickListener);
		dateView.setOnClickListener(clickListener);
		memoView.setOnClickListener(clickListener);
		root.findViewById(R.id.travel_schedule_add_card_submit).setOnClickListener(clickListener);
		root.findViewById(R.id.travel_schedule_add_card_close).setOnClickListener(clickListener);

		pager.setAdapter(new TypePagerAdapter(inflater));
		pager.setOnPageChangeListener(new AddCardPageChangeListener(this));
		// Adds one dot per card kind, with half the dot size as margin on each side, so
		// neighbouring dots sit one dot width apart.
		for (int i = 0; i < AddType.values().length; i++) {
			View dot = new View(inflater.getContext());
			int size = ScheduleUtil.dpToPx(8);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.leftMargin = size / 2;
			params.rightMargin = size / 2;
			indicator.addView(dot, params);
		}
		// selectedType already starts as FLIGHT, so this first call paints dot 0 and lays out the
		// flight form without running the fade-in.
		updatePageIndicator(0);
		return root;
	}

	/**
	 * Marks the dot of the current page and shows the form of its card kind.
	 */
	void updatePageIndicator(int page) {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			indicator.getChildAt(i).setBackgroundResource(i == page ? R.color.travel_schedule_indicator_on
					: R.color.travel_schedule_indicator_off);
		}
		// The page must be a valid index; the adapter's count equals values().length, so pages
		// from the pager are always in range.
		onCardTypeSelected(AddType.values()[page]);
	}

	@Override
	public void onCardTypeSelected(AddType type) {
		// The fade-in runs only when the kind actually changes and the form view exists.
		if (selectedType != type && formView != null) {
			Animation expand = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
			expand.setAnimationListener(new AddCardExpandAnimationListener(this));
			formView.startAnimation(expand);
		}
		selectedType = type;
		// Memo and place cards take no typed name. The hint is the flight or train hint for those
		// kinds and the hotel hint otherwise, including for the kinds whose field is hidden.
		nameInput.setVisibility(type == AddType.MEMO || type == AddType.POI ? View.GONE : View.VISIBLE);
		nameInput.setHint(type == AddType.FLIGHT ? R.string.travel_schedule_add_flight_hint
				: type == AddType.TRAIN ? R.string.travel_schedule_add_train_hint : R.string.travel_schedule_add_hotel_hint);
		// The city field shows for hotel, place and memo cards and is hidden for flight and train.
		cityView.setVisibility(type == AddType.FLIGHT || type == AddType.TRAIN ? View.GONE : View.VISIBLE);
		poiView.setVisibility(type == AddType.POI ? View.VISIBLE : View.GONE);
		showSelection();
	}

	private void showSelection() {
		cityView.setText(selectedCity == null ? getString(R.string.travel_schedule_city_choice_hint)
				: selectedCity.cityModel.cityName);
		poiView.setText(selectedPoi == null || StringUtil.isEmpty(selectedPoi.poiName)
				? getString(R.string.travel_schedule_add_poi_hint) : selectedPoi.poiName);
		dateView.setText(DateUtil.formatDate(date, 8));
		memoView.setText(StringUtil.isEmpty(memo) ? getString(R.string.travel_schedule_add_memo_hint) : memo);
	}

	private void onViewClick(View v) {
		int id = v.getId();
		if (id == R.id.travel_schedule_add_card_close) {
			close();
		} else if (id == R.id.travel_schedule_add_card_city) {
			Intent intent = new Intent(getActivity(), CityListActivityV2.class);
			intent.putExtra("SELECT_CITY_TYPE", 4128);
			intent.putExtra("SELECT_CITY_SCHEDULE", true);
			if (selectedCity != null)
				intent.putExtra("SELECT_CITY_SINGLE", selectedCity);
			// This starts from the activity, not from this fragment, so the result reaches the
			// activity's onActivityResult rather than the one here; handleCityResult is documented
			// for this request code.
			getActivity().startActivityForResult(intent, 12295);
		} else if (id == R.id.travel_schedule_add_card_poi) {
			// The search opens with the current place name, or empty text, and reports back
			// through onPoiSelected.
			SchedulePoiSearchFragment search = new SchedulePoiSearchFragment(selectedPoi == null ? "" : selectedPoi.poiName);
			search.setCallback(this);
			FragmentUtil.addFragment(getFragmentManager(), search, R.id.home_switch_base, search.getTagName());
		} else if (id == R.id.travel_schedule_add_card_date) {
			// isBackCard is false, so the picker reports identify 0. The start year is taken from
			// the current date, so the picker lists twelve months from that date's month.
			ScheduleCalendarViewBase calendar = ScheduleCalendarViewBase.newInstance(false, date, date.get(Calendar.YEAR));
			calendar.setOnDateSelectedListener(this);
			ScheduleCalendarViewBase.attach(getFragmentManager(), calendar, "ScheduleCalendarViewBase", R.id.home_switch_base);
		} else if (id == R.id.travel_schedule_add_card_memo) {
			ScheduleMemoEditFragment edit = ScheduleMemoEditFragment.newInstance(memo);
			// The request code matches the check in onActivityResult, which is the only result
			// this class routes itself.
			edit.setTargetFragment(this, 16643);
			FragmentUtil.addFragment(getFragmentManager(), edit, R.id.home_switch_base, ScheduleMemoEditFragment.TAG);
		} else if (id == R.id.travel_schedule_add_card_submit) {
			submit();
		}
	}

	@Override
	public void onDateSelected(Calendar selected, int identify) {
		date = selected;
		showSelection();
	}

	@Override
	public void onPoiSelected(SuggestPoiModel poi) {
		// A null place, or one with poiID 0, is ignored and the earlier choice stays; the field is
		// still redrawn.
		if (poi != null && poi.poiID != 0) {
			selectedPoi = poi;
		}
		// Without a view the value is only stored; updatePageIndicator in onCreateView shows it
		// once the view exists.
		if (getView() != null) {
			showSelection();
		}
	}

	/** Result of the city list (request 4097). */
	public void setSelectedCity(CityModelForCityList city) {
		// A null city leaves the previous choice in place.
		if (city != null) {
			selectedCity = city;
			if (getView() != null) {
				showSelection();
			}
		}
	}

	/** City picked on the schedule's own city page (request 12295). */
	public void handleCityResult(Intent data) {
		// The instanceof test rejects a missing or differently typed extra before the cast.
		if (data != null && data.getSerializableExtra("key_city_data") instanceof CityModelForCityList) {
			setSelectedCity((CityModelForCityList) data.getSerializableExtra("key_city_data"));
		}
	}

	/** Memo written on the memo page (request 16643). */
	public void handleMemoResult(Intent data) {
		if (data != null) {
			memo = data.getStringExtra(ScheduleMemoEditFragment.KEY_MEMO);
			// A missing memo becomes "", which showSelection and the memo-card check in submit
			// both treat as no memo.
			memo = memo == null ? "" : memo;
			if (getView() != null) {
				showSelection();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled edit, or any other result code, keeps the existing memo.
		if (requestCode == 16643 && resultCode == android.app.Activity.RESULT_OK) {
			handleMemoResult(data);
		}
	}

	/** A card added on another page (request 16641): the schedule is refreshed and this page closes. */
	public void handleCardResult(Intent data) {
		refreshSchedule();
		close();
	}

	/** Back from signing in (request 12292): the card is sent now. */
	public void setAddCardResult(Intent data) {
		// The intent is not read; the card is rebuilt from the current form state and goes through
		// the same checks as a tap on add.
		submit();
	}

	/**
	 * Only fills the model; all checks are left to submit.
	 */
	private AddTravelCardViewModel buildCard() {
		AddTravelCardViewModel card = new AddTravelCardViewModel();
		card.businessType = selectedType.businessType;
		card.subBizType = selectedType.businessType;
		card.departDate = DateUtil.formatDate(date, 6);
		card.sortTime = card.departDate;
		card.memo = memo;
		String name = nameInput.getText().toString().trim();
		// With no place picked, a place card falls through to the typed name below, and submit
		// then rejects it because selectedPoi is null.
		if (selectedType == AddType.POI && selectedPoi != null) {
			card.itemName = selectedPoi.poiName;
			card.ticketTripInfoModel.scenicSpotInfoModel.productID = (int) selectedPoi.poiID;
			card.ticketTripInfoModel.scenicSpotInfoModel.productName = selectedPoi.poiName;
		} else if (selectedType == AddType.MEMO) {
			card.itemName = getString(R.string.travel_schedule_memo);
		} else {
			// Typed numbers are upper-cased, so "mu5101" is sent as "MU5101".
			card.itemName = name.toUpperCase();
		}
		// The single picked city is used as both the departure and the arrival city.
		if (selectedCity != null) {
			card.departCityName = selectedCity.cityModel.cityName;
			card.arriveCityName = selectedCity.cityModel.cityName;
		}
		return card;
	}

	/**
	 * Checks the form, then sends the card; on success it joins the schedule and the page closes.
	 */
	private void submit() {
		final AddTravelCardViewModel card = buildCard();
		// The required field depends on the kind: a memo card needs memo text, a place card needs
		// a picked place, and the others need a non-empty trimmed name. The city is never
		// required.
		if (selectedType == AddType.MEMO ? StringUtil.isEmpty(memo)
				: selectedType == AddType.POI ? selectedPoi == null : StringUtil.isEmpty(card.itemName)) {
			ToastUtil.show(getString(R.string.travel_schedule_add_incomplete));
			return;
		}
		// Without a network the page only shows a toast and stays open with its input intact.
		if (!NetworkUtil2.isNetworkAvailable()) {
			ToastUtil.show(getString(R.string.travel_schedule_no_network_connect));
			return;
		}
		SenderResultModel resultModel = MyTravelListSender.getInstance().sendAddTravelCard(card);
		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
				.setFlagC(false).setFlagD(true).setFlagH(true).setSubtitle(getString(R.string.travel_schedule_adding)).build();
		exchangeModel.addActivityEntry(new ActivityEntry() {
			@Override
			public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
				refreshSchedule();
				close();
			}

			@Override
			public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
				ScheduleUtil.showResponseError(responseModel);
			}
		});
		BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	private void refreshSchedule() {
		if (getActivity() == null) {
			return;
		}
		// The main schedule page is found by tag through the activity's fragment manager. If it is
		// not there, only the offline cache below is updated.
		android.support.v4.app.Fragment main = getActivity().getSupportFragmentManager().findFragmentByTag(ScheduleMainFragment.TAG);
		if (main instanceof ScheduleMainFragment) {
			((ScheduleMainFragment) main).setPendingRefresh(true);
			((ScheduleMainFragment) main).checkAndRefresh(true);
		}
		// Runs whether or not the main page was found.
		MyTravelListCacheBean.getInstance().doOfflineCache();
	}

	/**
	 * Slides the page away; it is removed once the animation has run.
	 */
	private void close() {
		// Repeated taps while the fade-out runs, or calls after the view is gone, do nothing, so
		// the fragment is removed at most once from here.
		if (getView() == null || animationState != 0) {
			return;
		}
		Animation collapse = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
		collapse.setAnimationListener(new AddCardAnimationListener(this) {
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				// The fragment may already be detached when the animation ends, so it is removed
				// only while still added.
				if (isAdded()) {
					// the ended fade-out leaves the view first, or its container keeps drawing it as a disappearing child
					getView().clearAnimation();
					FragmentUtil.removeFragment(getFragmentManager(), ScheduleAddCardFragment.this);
				}
			}
		});
		getView().startAnimation(collapse);
	}

	/**
	 * Each page is one inflated TextView with the kind's name and its icon on top; position equals
	 * the enum ordinal.
	 */
	private class TypePagerAdapter extends PagerAdapter {
		private final LayoutInflater inflater;

		TypePagerAdapter(LayoutInflater inflater) {
			this.inflater = inflater;
		}

		@Override
		public int getCount() {
			return AddType.values().length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity comparison is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			AddType type = AddType.values()[position];
			TextView page = (TextView) inflater.inflate(R.layout.travel_schedule_add_card_type_item, container, false);
			page.setText(type.nameRes);
			page.setCompoundDrawablesWithIntrinsicBounds(0, type.iconRes, 0, 0);
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the same view that instantiateItem added to the container.
			container.removeView((View) object);
		}
	}
}
