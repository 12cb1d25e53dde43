/*
 * Drives the flight search form: departure and arrival cities, departure and return dates, one-way
 * or round-trip tab, cabin class and, for international routes, passenger type. Every choice is
 * written into the shared FlightInquireCacheBean and mostly saved to its record store, so the next
 * visit starts from the last search. The calls must come in order: onCreate picks up or creates
 * the bean, onCreateView binds the views and starts a loader, the loader's onLoad restores trip
 * type, cities and dates, and onLoadFinished paints them. The search button then sends either a
 * domestic or an international request and jumps to the matching list screen.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.task.CtripTaskLoader;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.fragment.FlightADFragment;
import ctrip.android.view.flight.common.util.FirstOrderUtil;
import ctrip.android.view.flight.common.view.city.FlightCityLauncher;
import ctrip.android.view.flight.common.widget.calendarselect.CalendarLauncher;
import ctrip.android.view.flight.common.widget.calendarselect.FlightCalendarSelectModel;
import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.inland.FlightFocusHelper;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.voice.util.VoiceLauncher;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ScreenUtil;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.component.widget.DropdownItemClickListener2;
import ctrip.base.logical.component.widget.DropdownView;
import ctrip.base.logical.component.widget.FlightCtripCityChangeView;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.city.LocationCityProvider;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.util.CommFlightUtil;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightInquireCacheBean;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.sender.flight.inland.sender.FlightInquireSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class FlightInquireFragment extends FlightADFragment implements
		android.support.v4.app.LoaderManager.LoaderCallbacks<Object>,
		android.view.View.OnClickListener, DialogButtonListener {
	/**
	 * Universal Image Loader instance, set in onCreateView and used by showPromiseDetail to load
	 * the detail picture.
	 */
	private ImageLoader imageLoader;

	/** 航班查询主视图 */
	private View inquireView;

	private LinearLayout containerLayout;
	private TextView departCityText;
	private TextView arriveCityText;
	CtripTextView departDateText;
	CtripTextView returnDateText;
	CtripTextView filterClassText;
	private TextView passengerTypeText;

	private TextView childTipView;

	private Button inquireButton;

	private View voiceView;

	private ImageView promiseImageView;

	private CtripTabGroupButton tripTypeTabs;

	private CtripWebView webView;

	private FlightCtripCityChangeView cityChangeView;

	/**
	 * Shared state for the whole screen: cities, dates, trip type, cabin models and passenger type
	 * all live here and are handed to the search senders.
	 */
	FlightInquireCacheBean inquireCacheBean;

	/**
	 * Separate remembered return dates for domestic and international mode, so applyDomesticState
	 * can put back the one that belongs to the mode being entered.
	 */
	private String roundReturnDate;
	private String intlReturnDate;

	/**
	 * Bounds of the selectable date range; initDates and showCalendar both reset them. The tab
	 * listener, applyDomesticState and initDates cap return dates at maxDate, so initDates has to
	 * run before any of them.
	 */
	private Calendar minDate;
	Calendar maxDate;

	private boolean isDepartDateSelect = false;
	/**
	 * One index shared by both cabin lists; whichever list matches the current mode reads it, and
	 * the clamps below keep it in range for that list.
	 */
	int filterClassIndex;

	/**
	 * Domestic indexes stay below 2 and international ones below 4. updateFilterClassModel and
	 * restoreFilterIndex enforce these limits.
	 */
	private int maxDepartFilterIndex = 2;
	private int maxIntlFilterIndex = 4;

	public boolean isDepartCitySelect = false;

	/**
	 * Values saved earlier, keyed by names such as "lastDepartCity" or "lastTripType"; onLoad
	 * replaces the empty map with the bean's record data before anything reads it.
	 */
	HashMap<String, Object> recordData = new HashMap<String, Object>();

	/**
	 * Caches the last known mode so refreshDomesticState only rebuilds state when a city change
	 * actually flips domestic and international.
	 */
	boolean isDomesticTrip = true;

	ArrayList<FlightFilterSimpleDataModel> domesticFilterList = new ArrayList<FlightFilterSimpleDataModel>();
	ArrayList<FlightFilterSimpleDataModel> intlFilterList = new ArrayList<FlightFilterSimpleDataModel>();

	BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.Adult;

	/**
	 * Display names for the passenger dropdown; index 0 stands for Adult and index 1 for Child
	 * everywhere in this class.
	 */
	private String[] passengerTypeNames = FlightPassengerHelper
			.getStringArrayRes(2131165200);

	/**
	 * Six hours in milliseconds: 6 * 3600 * 1000 = 21,600,000, the minimum gap between
	 * post-process requests in onResume.
	 */
	private long postProcessInterval = 6 * 3600 * 1000;

	/**
	 * Counts calendar-month boundaries and ignores the day of month; a null argument yields 0.
	 */
	private int monthsBetween(Calendar start, Calendar end) {

		if (start == null || end == null) {
			return 0;
		}
		int ds = start.get(Calendar.YEAR);
		int de = end.get(Calendar.YEAR);

		int ms = start.get(Calendar.MONTH);
		int me = end.get(Calendar.MONTH);

		// Example: start in November (month 10) and end in February (month 1) of the next year
		// gives 1 * 12 + (1 - 10) = 3.
		int months = (de - ds) * 12 + (me - ms);
		return months;
	}

	/**
	 * Shifts startDate by offset through DateUtil and formats it in style 6, the format used for
	 * the bean's stored dates.
	 */
	private String formatOffsetDate(int offset, Calendar startDate) {
		return DateUtil.formatCalendar(DateUtil.addToCalendar(startDate, 5,
				offset), 6);
	}

	public static String formatCalendar(Calendar calendar) {
		return DateUtil.formatCalendar(calendar, 6);
	}

	public static Calendar parseDate(String date) {
		return DateUtil.toCalendar(date);
	}

	/**
	 * Wires the title bar: back, home and phone. Home and phone report the current search
	 * conditions before leaving or dialing.
	 */
	private void bindHeaderViews(View layout) {
		TextView textView = (TextView) layout.findViewById(2131362479);
		textView.setText(2131559668);
		View homeIcon = layout.findViewById(2131362481);
		View backIcon = layout.findViewById(2131362050);
		backIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_back");
				if (getActivity() != null) {
					// Back is forwarded to the activity's own key handling with a null event, so
					// pressing the icon and pressing the key share one path.
					getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
				}
			}
		});
		homeIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_back_home");
				logSearchAction();
				((CtripBaseActivityV2) getActivity()).goHome(0);
			}
		});
		View phoneIcon = layout.findViewById(2131362482);

		phoneIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_phonecall");
				logSearchAction();
				if (getActivity() != null) {
					ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true,
							(CtripBaseActivityV2) getActivity());
				}

			}
		});

	}

	private View customerView;

	/**
	 * Shows contentView inside a CUSTOMER dialog fragment under tag. With no layout params it is
	 * full width, wrapped height and centered.
	 */
	private void showCustomerView(View contentView, String tag,
			FrameLayout.LayoutParams layoutParams) {
		if (layoutParams == null) {
			layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		}
		// Only one custom view is held. getCustomerView returns this field whatever tag it is
		// asked for, so a new dialog replaces the previous content.
		customerView = contentView;
		if (customerView != null) {
			customerView.setLayoutParams(layoutParams);
		}

		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, tag);

		builder.setTag(tag);

		CtripDialogExchangeModel mode = builder.creat();

		DialogHelper2.showDialogFragment(getFragmentManager(), mode, this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * Fills a date view with the formatted date plus a suffix label. An unparsable date leaves the
	 * view untouched.
	 */
	private void setDateText(CtripTextView view, String date) {
		if (view != null) {
			Calendar calendar = DateUtil.toCalendar(date);
			if (calendar != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder();
				String dateText = DateUtil.formatCalendar(calendar,
						11);
				ssb.append(dateText);
				// The suffix falls back in order: a day label first, then a holiday name, then the
				// weekday name.
				String dayDesc = DateUtil.getDayLabel(date);
				if (TextUtils.isEmpty(dayDesc)) {
					dayDesc = DateUtil.getHolidayName(date);
					if (TextUtils.isEmpty(dayDesc)) {
						dayDesc = DateUtil.getWeekName(calendar);
					}
				}
				ssb.append(dayDesc);
				TextAppearanceSpan wSpan = new TextAppearanceSpan(
						CtripBaseApplication.getInstance(),
						2131624095);
				// Styles only the suffix: the span runs from length minus the label length to the
				// end. For a 5-character date and a 2-character label that is positions 5 to 7.
				ssb.setSpan(wSpan, ssb.length() - dayDesc.length(), ssb.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				view.setText(ssb);
			}

		}

	}

	/**
	 * Taps on either half of the city widget open the city picker for that side. The swap
	 * animation disables clicks while it runs and swaps the stored cities when it ends.
	 */
	private void bindCityChangeListeners(final FlightCtripCityChangeView view) {
		view.setDepartListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCitySelect(true);
			}
		});

		view.setArriverListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCitySelect(false);
			}
		});

		view.setAnimationEndListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation anim) {
				// The bean swap happens after the animation, so the labels that resetPosition puts
				// back already show the swapped names.
				refreshCityViews(view);
				view.setCLickSwitch(true);
			}

			@Override
			public void onAnimationRepeat(Animation anim) {

			}

			@Override
			public void onAnimationStart(Animation anim) {
				view.setCLickSwitch(false);
			}
		});
	}

	/**
	 * Shows the passenger type cut to its first two characters; index 0 is used for Adult and 1
	 * for any other type.
	 */
	private void updatePassengerTypeText(BasicPassengerTypeEnum type) {
		if (passengerTypeNames != null) {
			int index = type == BasicPassengerTypeEnum.Adult ? 0 : 1;
			String text = passengerTypeNames[index];
			if (text != null && text.length() > 2) {
				text = text.substring(0, 2);
			}
			passengerTypeText.setText(text);
		}
	}

	/**
	 * Copies the selected cabin from the list for the given mode into the bean's matching model.
	 * The bean keeps separate domestic and international models.
	 */
	private void updateFilterClassModel(Boolean isDometic) {
		if (isDometic) {
			// Domestic: an index of 2 or more resets to the first entry rather than clamping.
			if (filterClassIndex > maxDepartFilterIndex - 1)
				filterClassIndex = 0;
			if (domesticFilterList.size() > filterClassIndex)
				inquireCacheBean.filterClassSimpleModel = domesticFilterList
						.get(filterClassIndex);
		} else {
			// International: an index of 4 or more is clamped to 3, the last allowed entry.
			if (filterClassIndex > maxIntlFilterIndex - 1)
				filterClassIndex = maxIntlFilterIndex - 1;
			if (intlFilterList.size() > filterClassIndex)
				inquireCacheBean.intFilterClassSimpleModel = intlFilterList
						.get(filterClassIndex);
		}
	}

	/**
	 * Cuts the flight display name to five characters for the city widget; a null display name is
	 * returned as null.
	 */
	public String getCityShortName(CityModel city) {
		if (city.displayNameForFlight != null
				&& city.displayNameForFlight.length() > 5)
			return city.displayNameForFlight.substring(0, 5);
		else
			return city.displayNameForFlight;
	}

	/**
	 * Fills the trip-type tabs from a string array. Tab 0 means one-way and tab 1 round trip. Each
	 * selection updates the bean's trip type, the date views and the saved last trip type.
	 */
	public void initTabs() {
		String[] tabTexts = CtripBaseApplication.getInstance().getResources()
				.getStringArray(2131165216);
		tripTypeTabs.setTabItemArrayText(Arrays.asList(tabTexts));
		tripTypeTabs.setOnTabItemSelectedListener(new TabSelectListener() {
			public void onTabItemSelected(int index) {
				// One-way hides the return date but leaves the bean's returnDate as it is, so
				// switching back to round trip shows it again.
				if (index == 0) {
					CtripActionLogUtil.logCode("c_one_way");
					setTripType(true);
					returnDateText.setVisibility(View.GONE);
					setDateText(departDateText, inquireCacheBean.departDate);
					if (isDomesticTrip()) {
					}
				} else if (index == 1) {
					setTripType(false);
					// When the departure falls after the return, the return is moved to departure
					// plus 2 for domestic or plus 3 for international, then capped at maxDate.
					if (DateUtil.isAfter(
							parseDate(inquireCacheBean.departDate),
							parseDate(inquireCacheBean.returnDate), 2)) {
						Calendar toDate = DateUtil.addToCalendar(parseDate(inquireCacheBean.departDate), 5, isDomesticTrip() ? 2 : 3);
						Calendar max = toDate;
						if (DateUtil.isAfter(toDate, maxDate, 2)) {
							max = maxDate;
						}
						inquireCacheBean.returnDate = formatCalendar(max);
					}
					setDateText(departDateText, inquireCacheBean.departDate);
					setDateText(returnDateText, inquireCacheBean.returnDate);
					returnDateText.setVisibility(View.VISIBLE);
					CtripActionLogUtil.logCode("c_round");
					if (isDomesticTrip()) {
					}
				}
				// Saved after either branch, so the chosen tab is what initDates and
				// restoreTripType see next time.
				inquireCacheBean.saveLastTripType();
			}
		});
	}

	private void setTripType(boolean isOneWay) {
		if (isOneWay) {
			inquireCacheBean.tripType = TripTypeEnum.OW;
		} else {
			inquireCacheBean.tripType = TripTypeEnum.RT;
		}
	}

	/**
	 * Returns the view stored by showCustomerView; the tag is ignored.
	 */
	public View getCustomerView(String tag) {
		return customerView;
	}

	private void showCityList(boolean isDepart, CityModelForCityList intialCity) {
		openCitySelect(4113, isDepart, intialCity);
	}

	/**
	 * Builds and opens the date picker for departure or return. Domestic routes use a calendar
	 * that also carries a lowest-price request; international routes use a plain calendar.
	 */
	private void showCalendar(boolean isDomesticTrip, boolean toDepart) {
		minDate = DateUtil.getCurrentCalendar();

		String sSearchDays = FlightDBUtils
				.getSearchDate(isDomesticTrip ? 1 : 2);
		LogUtil.d("增量服务下发日期=" + sSearchDays);

		int searchDays = 12;
		try {
			searchDays = Integer.parseInt(sSearchDays);
		} catch (NumberFormatException e) {
			LogUtil.e(e.getMessage());
		}

		// maxDate is today minus one day plus searchDays months. With the default of 12 it is one
		// day short of a year ahead.
		maxDate = (Calendar) minDate.clone();
		maxDate.add(Calendar.DAY_OF_MONTH, -1);
		maxDate.add(Calendar.MONTH, searchDays);

		// Number of months the calendar shows. Starting on the 1st with 12 months gives a maxDate
		// at the end of the 11th month ahead: 11 + 1 = 12. Starting on the 15th gives the 14th
		// twelve months ahead: 12 + 1 = 13.
		int totalMonths = monthsBetween(minDate, maxDate) + 1;

		// For a return date the earliest choice is the departure day, not today. totalMonths was
		// computed from today, so the month count does not shrink.
		if (!toDepart) {
			Calendar depDate = FlightInquireFragment
					.parseDate(inquireCacheBean.departDate);
			minDate = depDate;
		}

		// The lowest-price request is built from both city codes and sent with the calendar
		// exchange model, so the picker can show fares next to dates.
		if (isDomesticTrip) {
			FlightInquireSender sender = FlightInquireSender.getInstance();
			SenderResultModel sendParam = sender.sendSearch90DaysLowestPrice(
					inquireCacheBean,
					inquireCacheBean.departCity.cityModel.cityCode,
					inquireCacheBean.arriveCity.cityModel.cityCode, toDepart);

			CtripBussinessExchangeModel bussinessModel = new CtripBussinessExchangeModel(
					new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendParam)
							.setCacheBean(inquireCacheBean).setFlagF(false)
							.setFlagH(false).setFlagC(false));

			Calendar startCalendar = null;
			String tempStartDate = "";
			if (toDepart) {
				tempStartDate = inquireCacheBean.departDate;
			} else {
				tempStartDate = inquireCacheBean.returnDate;
			}
			startCalendar = FlightInquireFragment.parseDate(tempStartDate);
			FlightCalendarSelectModel exchangeModel = new FlightCalendarSelectModel.CalendarSelectExchangeModelBuilder(
					589826)
					.setBussinessSendExchangeModel(bussinessModel)
					.setmMinDate(minDate).setmMaxDate(maxDate)
					.setmSelectedDate(startCalendar).setnTotalMonth(totalMonths)
					.setmTitleText(toDepart ? "出发日期" : "返程日期").creat();

			if (getActivity() != null
					&& getActivity() instanceof CtripBaseActivityV2) {
				CalendarLauncher.launch((CtripBaseActivityV2) getActivity(), exchangeModel);
			}
		} else {
			// The international calendar gets a "出发" or "返回" label, the same range and month count
			// as the domestic one, and the current date preselected.
			String tempStartDate = "";
			CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(
					8198);

			builder.setmDepartText(toDepart ? "出发" : "返回");
			builder.setmMinDate(minDate);
			builder.setmMaxDate(maxDate);
			if (toDepart) {
				tempStartDate = inquireCacheBean.departDate;
			} else {
				tempStartDate = inquireCacheBean.returnDate;
			}
			builder.setmSelectedDate(FlightInquireFragment.parseDate(tempStartDate));
			builder.setmTitleText(toDepart ? "出发日期" : "返程日期");
			builder.setnTotalMonth(totalMonths);

			if (getActivity() != null
					&& getActivity() instanceof CtripBaseActivityV2) {
				CtripCalendarModel calendarExchangeModel = builder.creat();
				ctrip.android.activity.helper.CalendarLauncher.openCalendar(getActivity(), calendarExchangeModel);
			}
		}
	}

	/**
	 * Returns -1 when startDate is before today, 1 when after, and 0 otherwise, using comparison
	 * mode 2 of DateUtil.
	 */
	private int compareDate(String startDate) {
		int iCompareResult = 0;
		String todayStr = DateUtil.getCurrentDate();
		if (DateUtil.isBefore(startDate, todayStr, 2)) {
			iCompareResult = -1;
		} else if (DateUtil.isAfter(startDate, todayStr, 2)) {
			iCompareResult = 1;
		}
		return iCompareResult;
	}

	private void showCitySelect(boolean isDepart) {
		showCityList(isDepart, isDepart ? inquireCacheBean.departCity
				: inquireCacheBean.arriveCity);
	}

	/**
	 * Swaps departure and arrival in the bean and the record, then rewrites the widget labels. The
	 * locals keep the original pair, so the second setter does not read the value just written by
	 * the first.
	 */
	private void refreshCityViews(FlightCtripCityChangeView view) {
		CityModelForCityList departCity = inquireCacheBean.departCity,
				arriveCity = inquireCacheBean.arriveCity;
		if (departCity == null || arriveCity == null)
			return;

		// If either city is missing the method returns early and the labels keep their animated
		// position.
		setDepartCity(arriveCity);
		setArriveCity(departCity);

		view.resetPosition();

		String departCityName = getCityShortName(arriveCity.cityModel);
		view.setDepartText(departCityName);

		String arriveCityName = getCityShortName(departCity.cityModel);
		view.setArriveText(arriveCityName);
	}

	/**
	 * Chooses the starting cabin index. With a passed-in bean, the list entry whose dataValue
	 * matches the bean's model wins. Without one, the saved index is used. No match keeps the
	 * previous index.
	 */
	private void restoreFilterIndex(boolean isDomestic) {
		if (FlightInquireActivity.hasCacheBean) {
			if (isDomestic) {
				FlightFilterSimpleDataModel filterClassSimpleModel = inquireCacheBean.filterClassSimpleModel;
				for (int i = 0; i < domesticFilterList.size(); i++) {
					FlightFilterSimpleDataModel flightClass = domesticFilterList
							.get(i);
					if (filterClassSimpleModel.dataValue
							.equals(flightClass.dataValue)) {
						filterClassIndex = i;
						break;
					}
				}
			} else {
				FlightFilterSimpleDataModel filterClassSimpleModel = inquireCacheBean.intFilterClassSimpleModel;
				for (int i = 0; i < intlFilterList.size(); i++) {
					FlightFilterSimpleDataModel flightClass = intlFilterList
							.get(i);
					if (filterClassSimpleModel.dataValue
							.equals(flightClass.dataValue)) {
						filterClassIndex = i;
						break;
					}
				}
			}
		} else {
			Object filterClassIndexObj = null;
			if (isDomestic) {
				filterClassIndexObj = recordData
						.get("lastFilterClassSimpleIndex");
			} else {
				filterClassIndexObj = recordData
						.get("lastIntFilterClassSimpleIndex");
			}
			if (filterClassIndexObj != null
					&& filterClassIndexObj instanceof Integer) {
				filterClassIndex = (Integer) filterClassIndexObj;
			}
		}
		// Final clamp for either source: a negative index becomes 0, and a domestic index over 1
		// or an international index over 3 becomes the highest allowed.
		if (filterClassIndex < 0) {
			filterClassIndex = 0;
		} else {
			if (isDomestic) {
				if (filterClassIndex > maxDepartFilterIndex - 1)
					filterClassIndex = maxDepartFilterIndex - 1;
			} else {
				if (filterClassIndex > maxIntlFilterIndex - 1)
					filterClassIndex = maxIntlFilterIndex - 1;
			}
		}
	}

	/**
	 * Switches the screen between domestic and international: page code, the return date for that
	 * mode, the saved cabin index, passenger views and the cabin label. Before calling this,
	 * refreshDomesticState sets the isDomesticTrip field to the new mode.
	 */
	private void applyDomesticState(boolean isDomestic) {
		if (isDomestic) {
			PageCode = "flight_inland_inquire";
			// A return date remembered for this mode wins; otherwise it becomes departure plus 2
			// days, capped at maxDate, and is also kept for the next switch.
			if (!StringUtil.emptyOrNull(roundReturnDate)) {
				inquireCacheBean.returnDate = roundReturnDate;
			} else {
				roundReturnDate = DateUtil.addDays(
						inquireCacheBean.departDate, 2);
				if (DateUtil.isAfter(
						DateUtil.toCalendar(roundReturnDate), maxDate, 2)) {
					roundReturnDate = DateUtil.formatCalendar(maxDate,
							6);
				}
				inquireCacheBean.returnDate = roundReturnDate;
			}
			Object filterClassIndexObj = recordData
					.get("lastFilterClassSimpleIndex");
			if (filterClassIndexObj != null
					&& filterClassIndexObj instanceof Integer) {
				filterClassIndex = (Integer) filterClassIndexObj;
			} else {
				filterClassIndex = 0;
			}
			// Domestic mode hides the passenger-type control; international mode shows it.
			updatePassengerViews(false);
		} else {
			PageCode = "flight_int_inquire";
			if (!StringUtil.emptyOrNull(intlReturnDate)) {
				inquireCacheBean.returnDate = intlReturnDate;
			} else {
				intlReturnDate = DateUtil.addDays(
						inquireCacheBean.departDate, 3);
				if (DateUtil.isAfter(
						DateUtil.toCalendar(intlReturnDate), maxDate, 2)) {
					intlReturnDate = DateUtil.formatCalendar(maxDate,
							6);
				}
				inquireCacheBean.returnDate = intlReturnDate;
			}
			Object filterClassIndexObj = recordData
					.get("lastIntFilterClassSimpleIndex");
			if (filterClassIndexObj != null
					&& filterClassIndexObj instanceof Integer) {
				filterClassIndex = (Integer) filterClassIndexObj;
			} else {
				filterClassIndex = 0;
			}

			updatePassengerViews(true);
		}

		String filterDataName = "";
		if (isDomestic) {
			if (domesticFilterList.size() > filterClassIndex) {
				filterDataName = domesticFilterList.get(filterClassIndex).dataName;
			}
		} else {
			if (intlFilterList.size() > filterClassIndex)
				filterDataName = intlFilterList.get(filterClassIndex).dataName;
		}
		// This reads the field rather than the parameter; both match only because
		// refreshDomesticState assigns the field first.
		updateFilterClassModel(isDomesticTrip);
		filterClassText.setText(filterDataName);

		// If the restored return date falls before the departure, it is moved to departure plus 2
		// (domestic) or plus 3 (international), capped at maxDate, and stored as the remembered
		// date for this mode.
		boolean isLessEqual = DateUtil.isAfter(
				parseDate(inquireCacheBean.departDate),
				parseDate(inquireCacheBean.returnDate), 2);
		if (isLessEqual) {
			Calendar toDate = DateUtil.addToCalendar(
					parseDate(inquireCacheBean.departDate), 5,
					isDomestic ? 2 : 3);
			Calendar max = toDate;
			if (DateUtil.isAfter(toDate, maxDate, 2)) {
				max = maxDate;
			}
			inquireCacheBean.returnDate = formatCalendar(max);
			if (isDomestic) {
				roundReturnDate = inquireCacheBean.returnDate;
			} else {
				intlReturnDate = inquireCacheBean.returnDate;
			}
		}
		setDateText(returnDateText, inquireCacheBean.returnDate);
	}

	/**
	 * International mode shows the passenger-type text and moves the cabin label to the bottom
	 * right; domestic mode hides it and moves the label to the bottom left. The child tip only
	 * shows in international mode with a non-adult passenger.
	 */
	final void updatePassengerViews(boolean isIntl) {
		int passengerTypeTextVisibility = isIntl ? View.VISIBLE : View.GONE;
		passengerTypeText.setVisibility(passengerTypeTextVisibility);
		int spaceTextGravity = isIntl ? Gravity.BOTTOM
				| Gravity.RIGHT : Gravity.BOTTOM | Gravity.LEFT;
		filterClassText.setGravity(spaceTextGravity);

		boolean isChild = passengerType != BasicPassengerTypeEnum.Adult;
		if (isIntl && isChild) {
			childTipView.setVisibility(View.VISIBLE);
		} else {
			childTipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads the promise banner from the bean's URL with memory and disk caching; an empty or null
	 * URL leaves the image view alone.
	 */
	private void loadPromiseImage() {
		String url = inquireCacheBean.promiseImageUrl;
		if (!StringUtil.emptyOrNull(url)) {
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.bitmapConfig(Bitmap.Config.ARGB_8888).cacheInMemory(true)
					.cacheOnDisc(true);
			FlightPassengerHelper.loadImageInto(promiseImageView, url,
					builder.build());
		}
	}

	/**
	 * Applies cities, dates and trip tab that the activity holds, then clears each one on the
	 * activity. A value is applied once and a later load cannot apply it again. onLoad runs this
	 * last, so these values override the restored ones.
	 */
	final void syncFromActivity() {
		if (getActivity() != null) {
			// 出发城市
			CityModelForCityList departCity = ((FlightInquireActivity) getActivity()).getCity(false);
			if (departCity != null) {
				setDepartCity(departCity);
				((FlightInquireActivity) getActivity()).setCity(false, null);
			}

			// 到达（返程）城市
			CityModelForCityList arriveCity = ((FlightInquireActivity) getActivity()).getCity(true);
			if (arriveCity != null) {
				setArriveCity(arriveCity);
				((FlightInquireActivity) getActivity()).setCity(true, null);
			}

			// 去程时间
			String fromDate = ((FlightInquireActivity) getActivity()).getTime(true);
			if (!StringUtil.emptyOrNull(fromDate)) {
				inquireCacheBean.departDate = fromDate;
				((FlightInquireActivity) getActivity()).setTime(true, (String) null);
			}

			// 回程日期
			String toDate = ((FlightInquireActivity) getActivity()).getTime(false);
			if (!StringUtil.emptyOrNull(toDate)) {
				inquireCacheBean.returnDate = toDate;
				((FlightInquireActivity) getActivity()).setTime(false, (String) null);
			}

			// 机票行程类型
			int tripType = ((FlightInquireActivity) getActivity()).getSavedTab();
			// Tab 1 maps to one-way and tab 2 to round trip. Any other non-zero value changes
			// nothing but is still cleared.
			if (tripType != 0) {
				if (tripType == 1) {
					inquireCacheBean.tripType = TripTypeEnum.OW;
				} else if (tripType == 2) {
					inquireCacheBean.tripType = TripTypeEnum.RT;
				}
				((FlightInquireActivity) getActivity()).setSavedTab(0);
			}
		}
	}

	/**
	 * Shows a single-button dialog with this fragment as listener; a null tag becomes an empty
	 * string.
	 */
	private void showSingleDialog(String title, String content,
			String singleBut, boolean hasNegifive, boolean cancelable,
			String tag) {
		if (tag == null) {
			tag = "";
		}
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, tag);

		builder.setTag(tag);

		builder.setDialogContext(content);

		builder.setBackable(cancelable);

		builder.setDialogTitle(title);

		builder.setSingleText(singleBut);

		builder.setSpaceable(hasNegifive);

		CtripDialogExchangeModel mode = builder.creat();

		DialogHelper2.showDialogFragment(getFragmentManager(), mode, this, null);
	}

	/**
	 * Creates the international list bean, links it to the inquire bean under the inquire-to-list
	 * page tag, and sends a search. The request carries both dates, the trip type, passenger type,
	 * international cabin and airport codes. On success it jumps to the international list screen.
	 */
	private void searchIntlFlight() {
		IntFlightListGoCacheBean listGoCacheBean = new IntFlightListGoCacheBean();
		inquireCacheBean
				.saveViewData(
						PageTagConstant.flightInquire_intlFlightListGo_flightInquireToIntListGo,
						listGoCacheBean);
		FlightInquireSender sender = FlightInquireSender.getInstance();
		SenderResultModel sendParam = sender.sendIntlFlightSearchGoTrip(
				listGoCacheBean, inquireCacheBean.intFilterClassSimpleModel,
				inquireCacheBean.departCity.cityModel.cityCode,
				inquireCacheBean.arriveCity.cityModel.cityCode,
				DateUtil.formatDate(
						inquireCacheBean.departDate, 6),
				DateUtil.formatDate(
						inquireCacheBean.returnDate, 6),
				inquireCacheBean.tripType, passengerType,
				inquireCacheBean.departCity.cityModel.airportCode,
				inquireCacheBean.arriveCity.cityModel.airportCode);
		CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessSendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				sendParam);
		bussinessSendModelBuilder
				.setFlagE(true)
				.setFlagC(true)
				.setJumpTarget(
						ActivityRegistry.getInstance()
								.getActivityId(GlobalListActivityForGo.class))
				.setCacheBean(listGoCacheBean).setFlagG(true);

		if (getActivity() != null) {
			BusinessDialogHelper.sendServer(bussinessSendModelBuilder.build(), this, (CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * Domestic search. The request carries only the departure date whatever the trip type; one-way
	 * is used when tripType is OW or NULL. It uses the domestic cabin and jumps to the domestic
	 * list screen with the new list bean.
	 */
	private void searchFlightGo() {
		if (inquireCacheBean.departCity == null
				|| inquireCacheBean.arriveCity == null)
			return;

		FlightListGoCacheBean flightListGoCacheBean = new FlightListGoCacheBean();
		inquireCacheBean
				.saveViewData(
						PageTagConstant.flightInquire_flightListGo_flightInquireToListGo,
						flightListGoCacheBean);

		flightListGoCacheBean.textFromVoice = "";

		TripTypeEnum type = (isOneWay() ? TripTypeEnum.OW : TripTypeEnum.RT);

		String fromCode = inquireCacheBean.departCity.cityModel.cityCode;
		String toCode = inquireCacheBean.arriveCity.cityModel.cityCode;
		String date = inquireCacheBean.departDate;
		FlightFilterSimpleDataModel filterModel = inquireCacheBean.filterClassSimpleModel;

		FlightInquireSender sender = FlightInquireSender.getInstance();
		SenderResultModel sendResult = sender.sendFlightSearchGoTrip(
				flightListGoCacheBean, type, fromCode, toCode, date,
				filterModel, inquireCacheBean.departCity.cityModel.airportCode,
				inquireCacheBean.arriveCity.cityModel.airportCode);

		CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				sendResult);
		modelBuilder
				.setJumpTarget(
						ActivityRegistry.getInstance()
								.getActivityId(FlightListActivity.class))
				.setFlagC(true).setFlagE(true).setFlagF(true).setFlagD(false)
				.setCacheBean(flightListGoCacheBean).setFlagG(true);

		BusinessDialogHelper.sendServer(modelBuilder.build(), this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * True when either city model is null; otherwise true only when both cities are domestic.
	 */
	final boolean isDomesticTrip() {
		CityModel departCity = inquireCacheBean.departCity.cityModel;
		CityModel arriveCity = inquireCacheBean.arriveCity.cityModel;

		if (departCity == null || arriveCity == null)
			return true;

		return (CityModel.CountryEnum.Domestic.equals(departCity.countryEnum) && CityModel.CountryEnum.Domestic
				.equals(arriveCity.countryEnum));
	}

	/**
	 * Without a passed-in bean, the saved passenger type is used and copied into the bean. With
	 * one, the bean's type is used if set. In any other case the Adult default stays.
	 */
	private void restorePassengerType() {
		if (!FlightInquireActivity.hasCacheBean) {
			Object passengerTypeObj = recordData
					.get("lastIntlPassengerType");
			if (passengerTypeObj != null
					&& passengerTypeObj instanceof BasicPassengerTypeEnum) {
				passengerType = (BasicPassengerTypeEnum) passengerTypeObj;
				inquireCacheBean.intlPassengerType = passengerType;
			}
		} else if (inquireCacheBean.intlPassengerType != null) {
			passengerType = inquireCacheBean.intlPassengerType;
		}
	}

	/**
	 * Reacts only to a change of mode, so picking another city in the same country group keeps the
	 * return dates and cabin already chosen.
	 */
	private void refreshDomesticState() {
		boolean isDomesticTrip = isDomesticTrip();
		if (this.isDomesticTrip != isDomesticTrip) {
			this.isDomesticTrip = isDomesticTrip;
			applyDomesticState(isDomesticTrip);
		}
	}

	/**
	 * Reloads the cabin for the current mode from the record every time the screen resumes, so a
	 * cabin saved while the screen was hidden shows up here.
	 */
	private void updateFilterText() {
		if (filterClassText != null) {
			if (isDomesticTrip) {
				int index = CommFlightUtil
						.getFlightClassIndex(
								CommFlightUtil
										.getLastFilterClassFromRecord(CityModel.CountryEnum.Domestic),
								domesticFilterList);
				filterClassIndex = index;
				updateFilterClassModel(isDomesticTrip);
				String domesticFilterDataName = domesticFilterList
						.get(filterClassIndex).dataName;
				filterClassText.setText(domesticFilterDataName);
			} else {
				int index = CommFlightUtil.getFlightClassIndex(CommFlightUtil.getLastFilterClassFromRecord(CityModel.CountryEnum.Global), intlFilterList);
				filterClassIndex = index;
				updateFilterClassModel(isDomesticTrip);
				String domesticFilterDataName = intlFilterList.get(filterClassIndex).dataName;
				filterClassText.setText(domesticFilterDataName);
			}
		}
	}

	/**
	 * Reads the saved trip type string. A parse failure falls back to 1; the number is then mapped
	 * to a TripTypeEnum. A missing or non-String value leaves the bean's trip type unchanged.
	 */
	final void restoreTripType() {
		Object lastTripTypeObj = recordData
				.get("lastTripType");
		if (lastTripTypeObj instanceof String) {
			String lastTripType = (String) lastTripTypeObj;
			int type = 1;
			try {
				type = Integer.parseInt(lastTripType);
			} catch (Exception e) {
				e.printStackTrace();
				type = 1;
			}

			inquireCacheBean.tripType = (TripTypeEnum) EnumUtil.getEnumByValue(
					type, TripTypeEnum.class);
		}
	}

	/**
	 * Without a cache bean, the cities come from record data; with one, they are the cities of the
	 * bean's airport codes.
	 * If either city or its name is missing, the last cached location becomes the departure city.
	 * The arrival is then Shanghai when that location is Beijing, and Beijing otherwise, so the
	 * two never match. With no location, the defaults are Beijing to Shanghai. Default cities get
	 * an empty airport code and use the city name as their display name.
	 */
	final void restoreCities() {
		// Starts from empty models, so a record miss leaves cityName empty and sends control to
		// the location fallback below.
		CityModel departCity = new CityModel(), arriveCity = new CityModel();
		if (!FlightInquireActivity.hasCacheBean) {
			Object lastDepartCityObj = recordData
					.get("lastDepartCity");
			if (lastDepartCityObj != null
					&& lastDepartCityObj instanceof CityModel) {
				departCity = (CityModel)lastDepartCityObj;
			}
			Object lastArriveCityObj = recordData
					.get("lastArriveCity");
			if (lastArriveCityObj != null
					&& lastArriveCityObj instanceof CityModel) {
				arriveCity = (CityModel)lastArriveCityObj;
			}
		} else {
			// A link names its cities by their airport codes alone.
			departCity = FlightDBUtils.getWorldFlightCityModelByStr(4, inquireCacheBean.departCity.cityModel.airportCode);
			arriveCity = FlightDBUtils.getWorldFlightCityModelByStr(4, inquireCacheBean.arriveCity.cityModel.airportCode);
		}

		// The fallback runs if either city is null or nameless; otherwise both found models are
		// wrapped as the bean's cities.
		if (departCity == null || arriveCity == null || StringUtil.emptyOrNull(departCity.cityName)
				|| StringUtil.emptyOrNull(arriveCity.cityName)) {

			CityModel location = LocationCityProvider.getCity("flightLlocation");
			if (location != null) {
				location.airportCode = "";
				CityModelForCityList departCityCityList = new CityModelForCityList();
				departCityCityList.cityModel = location.clone();
				departCityCityList.isFromPositionLocation = true;
				departCityCityList.cityModel.displayNameForFlight = departCityCityList.cityModel.cityName;
				inquireCacheBean.departCity = departCityCityList;
				if ("北京".equals(location.cityName)) {
					CityModelForCityList arriveCityCityList = new CityModelForCityList();
					arriveCityCityList.cityModel = FlightDBUtils
							.getFlightCityModelByStr(2,
									"上海");
					inquireCacheBean.arriveCity = arriveCityCityList;
				} else {
					CityModelForCityList arriveCityCityList = new CityModelForCityList();
					arriveCityCityList.cityModel = FlightDBUtils
							.getFlightCityModelByStr(2,
									"北京");
					inquireCacheBean.arriveCity = arriveCityCityList;
				}
				// The arrival lookup by name may return no model, so the airport code and display
				// name are only set when one came back.
				if (inquireCacheBean.arriveCity != null
						&& inquireCacheBean.arriveCity.cityModel != null) {
					inquireCacheBean.arriveCity.cityModel.airportCode = "";
					inquireCacheBean.arriveCity.cityModel.displayNameForFlight = inquireCacheBean.arriveCity.cityModel.cityName;
				}
			} else {

				CityModelForCityList departCityCityList = new CityModelForCityList();
				departCityCityList.cityModel = FlightDBUtils
						.getFlightCityModelByStr(2,
								"北京");
				inquireCacheBean.departCity = departCityCityList;
				if (inquireCacheBean.departCity != null
						&& inquireCacheBean.departCity.cityModel != null) {
					inquireCacheBean.departCity.cityModel.airportCode = "";
					inquireCacheBean.departCity.cityModel.displayNameForFlight = inquireCacheBean.departCity.cityModel.cityName;
				}
				CityModelForCityList arriveCityCityList = new CityModelForCityList();
				arriveCityCityList.cityModel = FlightDBUtils
						.getFlightCityModelByStr(2,
								"上海");
				inquireCacheBean.arriveCity = arriveCityCityList;
				if (inquireCacheBean.arriveCity != null
						&& inquireCacheBean.arriveCity.cityModel != null) {
					inquireCacheBean.arriveCity.cityModel.airportCode = "";
					inquireCacheBean.arriveCity.cityModel.displayNameForFlight = inquireCacheBean.arriveCity.cityModel.cityName;
				}
			}

		} else {
			CityModelForCityList departCityCityList = new CityModelForCityList();
			departCityCityList.cityModel = departCity;
			inquireCacheBean.departCity = departCityCityList;
			CityModelForCityList arriveCityCityList = new CityModelForCityList();
			arriveCityCityList.cityModel = arriveCity;
			inquireCacheBean.arriveCity = arriveCityCityList;
		}
	}

	// 向服务器统计点击搜索按钮事件
	public void logSearchAction() {
		try {
			CityModel dcity = inquireCacheBean.departCity.cityModel;
			CityModel acity = inquireCacheBean.arriveCity.cityModel;
			// Builds the search trace with both city codes, the departure date in format 7 and the
			// cabin name for the current mode. Domestic and international searches go to different
			// trace keys. Any exception is printed and swallowed, so the search, home and phone
			// handlers still continue.
			if (dcity != null && acity != null) {
				HashMap map = new HashMap();
				map.put("departcity", dcity.cityCode);
				map.put("arrivecity", acity.cityCode);
				String birthday = DateUtil.formatDate(
						inquireCacheBean.departDate, 7);
				map.put("departdate", birthday);
				if (isDomesticTrip()) {
					map.put("classlevel",
							inquireCacheBean.filterClassSimpleModel.dataName);
					CtripActionLogUtil.logTrace("o_flt_homepage", map);
				} else {
					map.put("classlevel",
							inquireCacheBean.intFilterClassSimpleModel.dataName);
					CtripActionLogUtil.logTrace("o_fltintl_homepage", map);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回键离开查询页时，和标题栏的返回首页、电话一样先上报当前的查询条件
	 */
	public void handleBackPress() {
		logSearchAction();
	}

	/**
	 * A NULL trip type counts as one-way everywhere this check is used.
	 */
	private boolean isOneWay() {
		return inquireCacheBean.tripType == TripTypeEnum.OW || inquireCacheBean.tripType == TripTypeEnum.NULL;
	}

	/**
	 * Shows the cabin list for the current mode as a dropdown, preselected at filterClassIndex. An
	 * empty list passes null data and skips setting the row count.
	 */
	private void showFilterClassDialog() {
		DropdownView filterClassDropdown = new DropdownView(getActivity());

		FlightFilterSimpleDataModel[] datas = null;
		if (isDomesticTrip ? domesticFilterList != null
				&& domesticFilterList.size() > 0 : intlFilterList != null
				&& intlFilterList.size() > 0) {
			FlightFilterSimpleDataModel dataArray[] = new FlightFilterSimpleDataModel[isDomesticTrip ? domesticFilterList
					.size() : intlFilterList.size()];
			datas = isDomesticTrip ? domesticFilterList
					.toArray(dataArray) : intlFilterList.toArray(dataArray);
		}

		filterClassDropdown.setTitleText(FlightPassengerHelper
				.getStringRes(2131559693));
		filterClassDropdown.setDatas(datas);
		if (null != datas) {
			filterClassDropdown.setShowLines(datas.length);
		}
		filterClassDropdown.setSelected(filterClassIndex);

		showCustomerView(filterClassDropdown, "tag_customer_1", null);

		filterClassDropdown
				.setOnDropdownItemClickListener(new DropdownItemClickListener2() {
					@Override
					public void onDropdownItemClick(int index, Object data) {
						FragmentTransactionHelper.removeFragment(getFragmentManager(),
								"tag_customer_1");
						// Picking a row closes the dialog by its tag, stores the index, copies the
						// model into the bean, saves it to the record, then updates the label.
						filterClassIndex = index;

						String domesticFilterDataName = "";
						if (isDomesticTrip()) {
							if (domesticFilterList.size() > filterClassIndex) {
								domesticFilterDataName = domesticFilterList
										.get(filterClassIndex).dataName;
							}
						} else {
							if (intlFilterList.size() > filterClassIndex) {
								domesticFilterDataName = intlFilterList
										.get(filterClassIndex).dataName;
							}
						}
						updateFilterClassModel(isDomesticTrip);

						inquireCacheBean.saveLastFilterClassSimpleModelToRecord();

						filterClassText.setText(domesticFilterDataName);
					}
				});
	}

	/**
	 * Dropdown of passenger types. Row 0 maps to Adult and any other row to Child; the choice goes
	 * into the bean and the record and refreshes the child tip.
	 */
	private void showPassengerTypeDialog() {
		if (isDomesticTrip()) {
		}
		DropdownView filterClassDropdown = new DropdownView(getActivity());

		String[] datas = passengerTypeNames;

		filterClassDropdown.setTitleText(FlightPassengerHelper
				.getStringRes(2131559694));
		filterClassDropdown.setDatas(datas);
		filterClassDropdown.setShowLines(datas.length);
		filterClassDropdown
				.setSelected(passengerType == BasicPassengerTypeEnum.Adult ? 0
						: 1);

		showCustomerView(filterClassDropdown, "tag_customer_2", null);

		filterClassDropdown
				.setOnDropdownItemClickListener(new DropdownItemClickListener2() {
					@Override
					public void onDropdownItemClick(int index, Object data) {
						FragmentTransactionHelper.removeFragment(getFragmentManager(),
								"tag_customer_2");
						passengerType = index == 0 ? BasicPassengerTypeEnum.Adult
								: BasicPassengerTypeEnum.Child;
						inquireCacheBean.intlPassengerType = passengerType;
						updatePassengerViews(true);
						updatePassengerTypeText(passengerType);
						inquireCacheBean.saveLastIntlPassengerTypeToRecord();

						if (index == 0) {
							if (isDomesticTrip()) {
							}
						} else if (isDomesticTrip()) {
						}
					}
				});
	}

	/**
	 * Called with the picker's result; isDepartDateSelect, set by onClick before the picker
	 * opened, tells which date it was.
	 */
	public void onDateSelected(Calendar result) {
		if (result == null)
			return;
		boolean isOneWay = isOneWay();

		String safeDate = DateUtil
				.formatCalendar(result, 6);
		if (isDepartDateSelect) {
			inquireCacheBean.departDate = safeDate;
			inquireCacheBean.saveLastDepartDateToRecord();

			setDateText(departDateText, formatCalendar(result));

			// In round-trip mode a return now before the new departure moves to departure plus 2
			// days (domestic) or 3 days (international) and is remembered for that mode.
			if (!isOneWay) {
				boolean isClickDateLessDepart = DateUtil.isBefore(
						inquireCacheBean.returnDate,
						inquireCacheBean.departDate, 2);
				if (isClickDateLessDepart) {
					if (isDomesticTrip()) {
						roundReturnDate = DateUtil.addDays(
								inquireCacheBean.departDate, 2);
						inquireCacheBean.returnDate = roundReturnDate;
					} else {
						intlReturnDate = DateUtil.addDays(
								inquireCacheBean.departDate, 3);
						inquireCacheBean.returnDate = intlReturnDate;
					}
					setDateText(returnDateText, inquireCacheBean.returnDate);
				}
			}
		} else {
			// A chosen return date becomes the remembered date for both modes.
			roundReturnDate = safeDate;
			intlReturnDate = safeDate;
			inquireCacheBean.returnDate = roundReturnDate;
			inquireCacheBean.saveLastArriveDateToRecord();

			setDateText(returnDateText, formatCalendar(result));
		}
	}

	public void showPromiseDetail() {

		String url = inquireCacheBean.promiseDetailImageUrl;
		// Uses the shorter screen side. The popup is 640 x 640 scaled by side / 720: a 1080 side
		// gives 1.5 and 960 x 960 pixels.
		int screenWidth = ScreenUtil.getScreenWidth() > ScreenUtil
				.getScreenHeight() ? ScreenUtil
				.getScreenHeight() : ScreenUtil.getScreenWidth();
		if (!StringUtil.emptyOrNull(url)) {
			double ratio = screenWidth / (double) 720;
			int detailWidth = 640;
			int detailHeigth = 640;
			FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
					(int) (ratio * detailWidth), (int) (ratio * detailHeigth));
			fl.gravity = Gravity.CENTER;
			LayoutInflater layoutInflater = (LayoutInflater) CtripBaseApplication
					.getInstance()
					.getApplicationContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = layoutInflater
					.inflate(
							2130903307,
							null);
			ImageView iv = (ImageView) v
					.findViewById(2131363402);
			DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
			builder.cacheInMemory(true).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.showStubImage(2130840257)
					.showImageOnFail(2130840255);
			imageLoader.displayImage(url, iv, builder.build());
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping anywhere on the popup removes its dialog fragment by tag.
					FragmentTransactionHelper.removeFragment(getActivity()
							.getSupportFragmentManager(), "tag_customer_3");
				}
			});
			showCustomerView(v, "tag_customer_3", fl);
		}
	}

	/**
	 * Records which side is being picked before the picker opens; onCitySelected uses that flag
	 * when the result returns.
	 */
	public void openCitySelect(int requestCode, boolean isDepartmentCity, CityModelForCityList intialCity) {
		isDepartCitySelect = isDepartmentCity;

		ExchangeRequestModelBuilder exchangeModelBuilder = new ExchangeRequestModelBuilder();
		exchangeModelBuilder.setRequestCode(requestCode);
		exchangeModelBuilder.setDepart(isDepartmentCity);
		exchangeModelBuilder.setSelectedCity(intialCity);

		ExchangeRequestModel requestModel = exchangeModelBuilder.build();

		if (getActivity() instanceof CtripBaseActivityV2) {
			FlightCityLauncher.launch(getActivity(), requestModel);
		}
	}

	/**
	 * Updates only the picked side's label and bean entry. Both setters run so the record holds
	 * the current pair, then the domestic or international state is refreshed.
	 */
	public void onCitySelected(CityModelForCityList selectResult) {
		if (selectResult == null)
			return;
		String cityShortName = getCityShortName(selectResult.cityModel);
		CityModelForCityList departCity = inquireCacheBean.departCity;
		CityModelForCityList arriveCity = inquireCacheBean.arriveCity;
		if (isDepartCitySelect) {
			cityChangeView.setDepartText(cityShortName);
			departCity = selectResult;
		} else {
			cityChangeView.setArriveText(cityShortName);
			arriveCity = selectResult;
		}
		setDepartCity(departCity);
		setArriveCity(arriveCity);
		refreshDomesticState();
	}

	/**
	 * Each city change is saved at once; with no bean nothing happens.
	 */
	public void setDepartCity(CityModelForCityList departCity) {
		if (inquireCacheBean != null) {
			inquireCacheBean.departCity = departCity;
			inquireCacheBean.saveLastDepartCityToRecord();
		}
	}

	public void setArriveCity(CityModelForCityList arriveCity) {
		if (inquireCacheBean != null) {
			inquireCacheBean.arriveCity = arriveCity;
			inquireCacheBean.saveLastArriveCityToRecord();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadPromiseImage();

		// The first-order check request is only sent when checkAndMarkFirstOrder returns true.
		if (FirstOrderUtil.checkAndMarkFirstOrder()) {
			FirstOrderUtil.sendFirstOrderCheck2();
		}
	}

	/**
	 * Sets the date range, then restores departure and return dates from the record or from the
	 * passed-in bean and corrects dates already in the past.
	 */
	public void initDates() {
		Calendar today = minDate = DateUtil.getCurrentCalendar();

		String sSearchDays = FlightDBUtils
				.getSearchDate(isDomesticTrip() ? 1 : 2);
		LogUtil.d("增量服务下发日期=" + sSearchDays);

		int searchDays = 12;
		try {
			searchDays = Integer.parseInt(sSearchDays);
		} catch (NumberFormatException e) {
			LogUtil.e(e.getMessage());
		}

		// Same range rule as showCalendar: today minus one day plus searchDays months, defaulting
		// to 12 when the stored value is not a number.
		maxDate = (Calendar) today.clone();
		maxDate.add(Calendar.DAY_OF_MONTH, -1);
		maxDate.add(Calendar.MONTH, searchDays);

		Object departDateObj = null;
		Object returnDateObj = null;
		String departDate = "";
		String returnDate = "";

		if (!FlightInquireActivity.hasCacheBean) {
			departDateObj = recordData.get("lastDepartDate");
			if (departDateObj != null && departDateObj instanceof String) {
				departDate = (String) departDateObj;
			}
			returnDateObj = recordData.get("lastReturnDate");
			if (returnDateObj != null && returnDateObj instanceof String) {
				returnDate = (String) returnDateObj;
			}
		} else  {
			departDate = inquireCacheBean.departDate;
			returnDate = inquireCacheBean.returnDate;
		}

		// Departure in the past and return also in the past: only the departure moves, to
		// formatOffsetDate(1, today).
		if (compareDate(departDate) < 0) {
			if (compareDate(returnDate) < 0) {
				departDate = formatOffsetDate(1, today);
				inquireCacheBean.departDate = departDate;
			} else {
				// Departure in the past and return today: both become today.
				if (compareDate(returnDate) == 0) {
					departDate = DateUtil.formatCalendar(today,
							6);
					inquireCacheBean.departDate = departDate;
					roundReturnDate = DateUtil.formatCalendar(today,
							6);
					intlReturnDate = DateUtil.formatCalendar(today,
							6);
					returnDate = roundReturnDate;
					inquireCacheBean.returnDate = returnDate;
				} else {
					departDate = formatOffsetDate(1, today);
					inquireCacheBean.departDate = departDate;
					roundReturnDate = returnDate;
					intlReturnDate = returnDate;
					inquireCacheBean.returnDate = returnDate;
				}
			}
		} else {
			// Departure today or later: both dates are kept as read.
			inquireCacheBean.departDate = departDate;
			roundReturnDate = returnDate;
			intlReturnDate = returnDate;
			inquireCacheBean.returnDate = returnDate;
		}
		// A missing return becomes departure plus 2 (domestic) or plus 3 (international) days,
		// capped at maxDate.
		if (StringUtil.emptyOrNull(inquireCacheBean.returnDate)) {
			if (isDomesticTrip()) {
				roundReturnDate = DateUtil.addDays(
						inquireCacheBean.departDate, 2);
				inquireCacheBean.returnDate = roundReturnDate;
			} else {
				intlReturnDate = DateUtil.addDays(
						inquireCacheBean.departDate, 3);
				inquireCacheBean.returnDate = intlReturnDate;
			}
			if (DateUtil.isAfter(
					DateUtil.toCalendar(inquireCacheBean.returnDate), maxDate, 2)) {
				inquireCacheBean.returnDate = DateUtil.formatCalendar(
						maxDate, 6);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Rapid repeat taps are dropped before any handler runs.
		if (ClickUtil.isFastDoubleClick())
			return;
		switch (v.getId()) {
		case 2131362731:
			CtripActionLogUtil.logCode("c_departure_city");
			showCitySelect(true);
			if (!isDomesticTrip() && !isOneWay() && isOneWay()) {
			}
			break;
		case 2131362732:
			CtripActionLogUtil.logCode("c_arrive_city");
			showCitySelect(false);
			if (!isDomesticTrip() && isOneWay()) {
			}
			break;
		case R.id.tv_flight_schedule_depart_date:
			if (!isOneWay()) {
				CtripActionLogUtil.logCode("c_go_date");
			} else {
				CtripActionLogUtil.logCode("c_date");
			}
			isDepartDateSelect = true;
			showCalendar(isDomesticTrip(), isDepartDateSelect);
			break;
		case R.id.tv_flight_schedule_return_date:
			CtripActionLogUtil.logCode("c_return_schedule");
			isDepartDateSelect = false;
			showCalendar(isDomesticTrip(), isDepartDateSelect);
			break;
		case R.id.tv_intlyouxiang_flightschedule_passengertype:
			CtripActionLogUtil.logCode("c_passenger_type");
			showPassengerTypeDialog();
			break;
		case R.id.tv_flight_schedule_filterclass:
			CtripActionLogUtil.logCode("c_space");
			showFilterClassDialog();
			break;
		case R.id.bt_flight_schedule_search:
			CtripActionLogUtil.logCode("c_inquire");
			logSearchAction();
			// Search needs both city models and a departure city code. A missing one ends the
			// click quietly, and equal codes show the same-city dialog and stop.
			CityModel departCityModel = inquireCacheBean.departCity.cityModel,arriveCityModel = inquireCacheBean.arriveCity.cityModel;
			if (departCityModel != null && arriveCityModel != null && 
					departCityModel != null && arriveCityModel != null && departCityModel.cityCode != null) {
				if (departCityModel.cityCode.equals(arriveCityModel.cityCode)) {
					showSingleDialog(CtripBaseApplication.getInstance()
							.getString(
									2131562943),
							"出发和到达不能为同一城市",
							"", true, true, null);
					return;
				}
			} else {
				return;
			}

			if (departCityModel != null && arriveCityModel != null
					&& departCityModel.cityCode != null
					&& departCityModel.cityCode.equals(arriveCityModel.cityCode)) {
				showSingleDialog(CtripBaseApplication.getInstance()
						.getString(
								2131562943),
						"出发和到达不能为同一城市",
						"", true, true, null);
				return;
			}

			boolean isDomesticGo = isDomesticTrip();
			// Copies the current cabin into the bean for the route type just computed before
			// either search reads it.
			updateFilterClassModel(isDomesticGo);
			if (isDomesticGo) {
				if (isOneWay()) {
					LogUtil.d("inquireCacheBean --国内机票 " + inquireCacheBean.toString());
					searchFlightGo();
				} else {
					searchFlightGo();
				}
			} else {
				if (isOneWay()) {
				}
				searchIntlFlight();
			}
			break;
		case 2131363068:
			if (getActivity() != null) {
				VoiceLauncher.startVoice(getActivity(), 1);
			}
			break;
		case 2131363069:
			showPromiseDetail();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PageCode = "flight_inland_inquire";
		super.onCreate(savedInstanceState);
		// Takes the inquire bean passed in the arguments if present; otherwise a new one is
		// created.
		Bundle args = getArguments();
		if (args != null) {
			CtripPageExchangeModel exchangeViewModel = ((CtripPageExchangeModel) args
					.getParcelable("key_flight_inquire_cachebean"));

			if (exchangeViewModel == null) {
				inquireCacheBean = new FlightInquireCacheBean();
			} else {
				if (exchangeViewModel != null
						&& exchangeViewModel.getCacheBean() != null
						&& (exchangeViewModel.getCacheBean() instanceof FlightInquireCacheBean)) {
					inquireCacheBean = ((FlightInquireCacheBean) exchangeViewModel.getCacheBean());
					// A static flag tells the restore methods to prefer the passed bean's values
					// over the record data.
					FlightInquireActivity.hasCacheBean = true;
				} else {
					inquireCacheBean = new FlightInquireCacheBean();
				}
			}
		}
	}

	@Override
	public android.support.v4.content.Loader<Object> onCreateLoader(
			int id, Bundle args) {
		return new CtripTaskLoader<Object>(
				getActivity()) {

			// Order matters. Record data must be loaded before the restores read it. Cities come
			// before initDates because isDomesticTrip reads them. Activity values come last so
			// they override.
			public Object onLoad(int flag) {
				recordData = inquireCacheBean.getAllRecordData();
				restoreTripType();
				restoreCities();
				initDates();
				syncFromActivity();
				return null;
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cabin lists are taken from the bean, so onCreate must have set it first.
		domesticFilterList = inquireCacheBean.flightClassList;
		intlFilterList = inquireCacheBean.intFlightClassList;

		imageLoader = ImageLoader.getInstance();

		View rootView = inflater.inflate(2130903264, null);
		ToastUtil.processView(rootView);
		bindHeaderViews(rootView.findViewById(2131363056));
		tripTypeTabs = (CtripTabGroupButton) rootView
				.findViewById(2131363059);
		cityChangeView = (FlightCtripCityChangeView) rootView
				.findViewById(2131363060);
		bindCityChangeListeners(cityChangeView);

		inquireView = rootView.findViewById(2131363058);
		inquireButton = (Button) inquireView
				.findViewById(R.id.bt_flight_schedule_search);
		voiceView = inquireView.findViewById(2131363068);
		promiseImageView = (ImageView) inquireView
				.findViewById(2131363069);

		departCityText = (TextView) inquireView
				.findViewById(R.id.button_flight_schedule_depart_city);
		arriveCityText = (TextView) inquireView
				.findViewById(R.id.button_flight_schedule_arrive_city);

		departDateText = (CtripTextView) inquireView
				.findViewById(R.id.tv_flight_schedule_depart_date);
		returnDateText = (CtripTextView) inquireView
				.findViewById(R.id.tv_flight_schedule_return_date);
		containerLayout = (LinearLayout) inquireView
				.findViewById(R.id.ll_flight_schedule_date_container);
		filterClassText = (CtripTextView) inquireView
				.findViewById(R.id.tv_flight_schedule_filterclass);
		webView = (CtripWebView) rootView
				.findViewById(R.id.webview_flight_home_advertisement);
		ToastUtil.processView(webView);

		// The banner keeps a 640:100 ratio plus one pixel: a 1080-pixel width gives 1080 * 100 /
		// 640 = 168, then 169.
		int imgWidth = 640, imgHeight = 100;
		int width = ScreenUtil.getScreenWidth();
		int height = width * imgHeight / imgWidth;
		webView.getLayoutParams().height = height + 1;
		webView.setVerticalScrollBarEnabled(false);

		childTipView = (TextView) inquireView
				.findViewById(R.id.tv_intlyouxiang_flightschedule_passengertype_tip);
		passengerTypeText = (TextView) inquireView
				.findViewById(R.id.tv_intlyouxiang_flightschedule_passengertype);

		// Loader 101 runs onLoad, and its result arrives in onLoadFinished.
		getLoaderManager().initLoader(101, null, this).forceLoad();

		departCityText.setOnClickListener(this);
		arriveCityText.setOnClickListener(this);
		departDateText.setOnClickListener(this);
		returnDateText.setOnClickListener(this);
		inquireButton.setOnClickListener(this);
		voiceView.setOnClickListener(this);
		promiseImageView.setOnClickListener(this);

		filterClassText.setOnClickListener(this);
		passengerTypeText.setOnClickListener(this);
		// Disabled until onLoadFinished restores the passenger type, so the dropdown cannot open
		// on the default.
		passengerTypeText.setEnabled(false);

		adView = rootView.findViewById(2131362061);
		loadAD(FlightADPageTypeEnum.FLIGHT_INQUIRE_PAGE,2131362061,null);
		return rootView;
	}

	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Object> loader) {

	}

	@Override
	public void onLoadFinished(
			android.support.v4.content.Loader<Object> loader, Object data) {
		// Builds the tabs first, because the tab click at the end of this method needs the
		// listener.
		initTabs();

		if (inquireCacheBean.departCity != null)
			cityChangeView.setDepartText(getCityShortName(inquireCacheBean.departCity.cityModel));
		if (inquireCacheBean.arriveCity != null)
			cityChangeView.setArriveText(getCityShortName(inquireCacheBean.arriveCity.cityModel));

		setDateText(departDateText, inquireCacheBean.departDate);
		setDateText(returnDateText, inquireCacheBean.returnDate);

		// Mode, cabin index and cabin label are set from the restored cities before the passenger
		// views use the mode.
		isDomesticTrip = isDomesticTrip();
		restoreFilterIndex(isDomesticTrip);
		String filterDataName = "";
		if (isDomesticTrip) {
			if (domesticFilterList.size() > filterClassIndex) {
				filterDataName = domesticFilterList.get(filterClassIndex).dataName;
			}
		} else {
			if (intlFilterList.size() > filterClassIndex) {
				filterDataName = intlFilterList.get(filterClassIndex).dataName;
			}
		}
		filterClassText.setText(filterDataName);

		passengerTypeText.setEnabled(true);
		restorePassengerType();
		updatePassengerViews(true ? !isDomesticTrip : false);
		updatePassengerTypeText(passengerType);

		// Clicking the tab in code runs the tab listener, which sets the trip type and the
		// return-date view and fixes a return that falls before the departure.
		if (isOneWay()) {
			tripTypeTabs.findViewById(R.id.fl_trip_type_item_left)
					.performClick();
		} else {
			tripTypeTabs.findViewById(R.id.fl_trip_type_item_right)
					.performClick();
		}

		// The static directSearchMode flag makes the automatic search fire only once, even if the
		// load finishes again.
		if (FlightInquireActivity.htcSearchMode && inquireButton != null
				&& !FlightInquireActivity.directSearchMode) {
			FlightInquireActivity.directSearchMode = true;
			inquireButton.performClick();
		}
	}

	@Override
	public void onResume() {
		// 实时更新 舱位信息
		updateFilterText();

		// The post-process request is sent at most once per six hours; the time is stored on the
		// shared FlightFocusHelper instance.
		long currentTime = System.currentTimeMillis();
		long lastUpdateTime = FlightFocusHelper.getInstance().lastUpdateTime;
		if (currentTime - lastUpdateTime >= postProcessInterval) {
			FlightInquireSender sender = FlightInquireSender.getInstance();
			sender.sendFlightPostProcessp(BusinessController
					.getAttribute(CacheKeyEnum.client_id));
			FlightFocusHelper.getInstance().lastUpdateTime = System.currentTimeMillis();
		}
		super.onResume();
	}
}
