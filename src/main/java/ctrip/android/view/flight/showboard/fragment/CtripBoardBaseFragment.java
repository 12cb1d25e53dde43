/*
 * Drives a flight-status search panel: a pull-down form that animates between two positions, with
 * a tab that switches between a route search (departure and arrival cities) and a flight-number
 * search, plus a date bar. Form values live in the shared singleton cache bean. refreshView copies
 * them into the widgets on resume and when the fragment is unhidden, and the city, date and tab
 * callbacks write them back. A tap on the date bar runs startSearch. It validates the current
 * tab's fields, animates the panel and mask, and sends a request when the pull-down animation
 * ends. The result either goes to the list subclass in place or is handed to the business dialog
 * helper, which opens the board list screen. onViewReady, onBoardShown and onBoardHidden are empty
 * hooks for subclasses.
 */
package ctrip.android.view.flight.showboard.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.CalendarLauncher;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.view.city.FlightCityLauncher;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.showboard.ShowBoardListActivity;
import ctrip.base.core.widget.animation.PullDownAnimation;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripFlightCitySelectTitleView;
import ctrip.base.logical.component.widget.CtripInfoBar;
import ctrip.base.logical.component.widget.CtripPullDownView;
import ctrip.base.logical.component.widget.CtripTabGroupButton;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.PullDownAnimationCallBack;
import ctrip.base.logical.component.widget.SwapAnimationListener;
import ctrip.base.logical.component.widget.TabSelectListener;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripCalendarModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;
import ctrip.sender.flight.board.sender.FlightBoardSender;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is its own click and tab listener, so one onClick routes every registered widget by
 * view id.
 */
public class CtripBoardBaseFragment extends CtripServiceFragment implements View.OnClickListener, TabSelectListener
{
	protected CtripBaseFragmentV2 baseFragment;
	protected View rootView;
	/**
	 * Singleton shared with the request sender; its tabIndex is 0 for the route search and 1 for
	 * the flight-number search.
	 */
	protected FlightBoardCacheBean cacheBean;
	protected CtripTitleView titleView;
	protected CtripPullDownView pullDownView;
	private CtripFlightCitySelectTitleView cityTitleView;
	protected CtripTabGroupButton tabGroupButton;
	protected CtripEditText editText;
	protected CtripInfoBar infoBar;
	protected View dateBar;
	protected ImageView dateIcon;
	protected TextView dateText;
	protected RelativeLayout searchButtonLayout;
	protected LinearLayout headerLayout;
	protected View maskView;
	/**
	 * Tag given to every error dialog this fragment builds.
	 */
	private final String dialogTag = "tag_dialog_error";
	protected boolean ready = false;
	/**
	 * One-shot flag: set before the calendar opens so the next flight-number updateTabUi skips
	 * showing the keyboard, then cleared there.
	 */
	private boolean skipKeyboard = false;
	/**
	 * Records which side's city picker was opened last, so onCitySelected writes the returned city
	 * to the matching slot.
	 */
	boolean departSelected = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		PageCode = "flight_board_inquire";
		rootView = inflater.inflate(R.layout.ctrip_board_pull_down_view, null);
		cacheBean = FlightBoardCacheBean.getInstance();

		titleView = (CtripTitleView) rootView.findViewById(R.id.common_title);
		titleView.setOnTitleClickListener(titleClickListener);
		pullDownView = (CtripPullDownView) rootView.findViewById(R.id.pull_down_layout);
		// Pulling down runs collapseBoard and pulling up runs expandBoard; the title button and
		// mask clicks reuse the same two methods.
		pullDownView.setAnimationCallBack(new PullDownAnimationCallBack()
		{
			public void onPullDown()
			{
				collapseBoard();
			}

			public void onPullUp()
			{
				expandBoard();
			}
		});

		tabGroupButton = (CtripTabGroupButton) pullDownView.findViewById(R.id.ctrip_tab_groupbutton);
		// List order sets the tab indices: position 0 is the route tab and position 1 the
		// flight-number tab, matching the tabIndex values used by switchTab and updateTabUi.
		List<String> tabArray = new ArrayList<String>();
		tabArray.add(CtripBaseApplication.getInstance().getString(R.string.dom_switch_arrive_airport));
		tabArray.add(CtripBaseApplication.getInstance().getString(R.string.dom_switch_flight_number_query));
		tabGroupButton.setTabItemArrayText(tabArray);
		tabGroupButton.setOnTabItemSelectedListener(this);

		cityTitleView = (CtripFlightCitySelectTitleView) pullDownView.findViewById(R.id.ctrip_switch_city_layout);
		TextView departView = (TextView) cityTitleView.findViewById(R.id.ready_from_board_city);
		TextView arriveView = (TextView) cityTitleView.findViewById(R.id.ready_to_board_city);
		// Both the title view's own listeners and these direct click listeners set departSelected
		// before opening the picker, so either path returns the city to the correct side.
		bindTitleListeners(cityTitleView);
		departView.setOnClickListener(this);
		arriveView.setOnClickListener(this);

		editText = (CtripEditText) pullDownView.findViewById(R.id.ctrip_ready_board_flightNo);
		// getResources needs an attached activity, so styling is applied only when one is present.
		if (getActivity() != null)
		{
			editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_edittextbg_right));
			EditText editorText = editText.getmEditText();
			if (editorText != null)
			{
				editorText.setPadding(DensityUtil.dipToPixel(getResources().getDisplayMetrics(), 10), 0, 0, 0);
				// Requests capital letters from the soft keyboard, so flight numbers are typed in
				// upper case.
				editorText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
			}
		}
		
		infoBar = (CtripInfoBar) pullDownView.findViewById(R.id.ready_board_date_info_bar);
		infoBar.setOnClickListener(this);

		dateBar = pullDownView.findViewById(R.id.ready_board_date_bar);
		dateIcon = (ImageView) dateBar.findViewById(R.id.date_logo);
		dateText = (TextView) dateBar.findViewById(R.id.date_content);
		// The date bar carries the query label and acts as the search button; its click runs
		// startSearch.
		dateText.setText(R.string.query);
		dateBar.setOnClickListener(this);

		searchButtonLayout = (RelativeLayout) pullDownView.findViewById(R.id.ctrip_ready_search_layout);
		searchButtonLayout.setOnClickListener(this);

		headerLayout = (LinearLayout) rootView.findViewById(R.id.common_header);
		maskView = rootView.findViewById(R.id.mask_layout);
		// Only while attached does the mask become clickable; it then consumes taps and routes
		// them to onClick, which runs expandBoard. onViewReady runs only in this case.
		if (getActivity() != null)
		{
			maskView.setClickable(true);
			maskView.setOnClickListener(this);
			onViewReady();
		}
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// Re-syncs the widgets from the cache bean when the fragment becomes visible again.
		if (!hidden)
			refreshView();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Stops running panel and mask animations and hides the keyboard, so none of them continue
		// while paused.
		rootView.clearAnimation();
		maskView.clearAnimation();
		KeyboardHelper.hideSoftInput(editText.getmEditText());
	}

	@Override
	public void onResume()
	{
		super.onResume();
		refreshView();
	}

	@Override
	public boolean onSaveUserRecord()
	{
		boolean result = super.onSaveUserRecord();
		// The flight number is saved only when the superclass did not already handle the record;
		// the superclass result is returned unchanged.
		if (!result && cacheBean != null && editText != null)
		{
			cacheBean.setFlightNo(editText.getEditorText());
			cacheBean.setLocationUserRecord();
		}
		return result;
	}

	protected void onViewReady()
	{
	}

	@Override
	public void onClick(View v)
	{
		// Drops rapid repeat taps, so animations, pickers or searches are not started twice.
		if (ClickUtil.isFastDoubleClick())
			return;
		switch (v.getId())
		{
		case R.id.mask_layout:
			expandBoard();
			break;
		case R.id.ctrip_ready_search_layout:
			expandBoard();
			break;
		case R.id.ready_board_date_bar:
			if (cacheBean.tabIndex == 0)
			{
			}
			// The date bar triggers the search for whichever tab is current.
			startSearch();
			break;
		case R.id.ready_from_board_city:
			departSelected = true; 
			openCitySelect(departSelected);
			break;
		case R.id.ready_to_board_city:
			departSelected = false;
			openCitySelect(departSelected);
			break;
		case R.id.ready_board_date_info_bar:
			// Hides the keyboard and sets skipKeyboard so it stays hidden when the calendar
			// returns and the tab UI is reapplied.
			KeyboardHelper.hideSoftInput(editText.getmEditText());
			skipKeyboard = true;
			openCalendar();
			break;
		}
	}

	/** The route / flight-number tab group (tabGroupButton) hands its choice to switchTab. */
	@Override
	public void onTabSelected(int index)
	{
		switchTab(index);
	}

	public void switchTab(int leftOrRight)
	{
		// Any index other than 0 is treated as the flight-number tab. Logging and UI updates
		// happen only on an actual change, so reselecting the current tab does nothing.
		if (leftOrRight == 0)
		{
			if (cacheBean.tabIndex != 0)
			{
				CtripActionLogUtil.logCode("c_up_down_city_inquire");
				cacheBean.tabIndex = 0;
				updateTabUi();
			}
		}
		else
		{
			if (cacheBean.tabIndex != 1)
			{
				CtripActionLogUtil.logCode("c_flight_number_inquire");
				cacheBean.tabIndex = 1;
				updateTabUi();
			}
		}
	}

	public void onBoardShown()
	{
	}

	public void onBoardHidden()
	{
	}

	public void onCitySelected(CityModelForCityList city)
	{
		// A null result is ignored. The label shows the name looked up from the airport code, not
		// the raw model.
		if (city != null)
		{
			if (departSelected)
			{
				cacheBean.setDepartCity(city.cityModel);
				cityTitleView.setDepartText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(city.cityModel.airportCode));
			}
			else
			{
				cacheBean.setArriveCity(city.cityModel);
				cityTitleView.setArriveText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(city.cityModel.airportCode));
			}
		}
	}

	public void onDateSelected(Calendar selectCalendar)
	{
		// A null calendar leaves the stored date untouched.
		if (selectCalendar != null)
		{
			cacheBean.selectCalendar = selectCalendar;
			refreshDate();
		}
	}

	public void refreshDate() 
	{
		if (infoBar != null)
			infoBar.setDate(1, cacheBean.selectCalendar);
	}
	
	public void collapseBoard()
	{
		// Animates the pull-down view for 400 ms with the flag false, the opposite direction from
		// expandBoard. The mask fades in only if the panel counted as expanded before this call.
		// It becomes visible when the panel animation ends.
		PullDownAnimation pullDownAnimation = new PullDownAnimation(pullDownView, 400, false);
		pullDownView.startAnimation(pullDownAnimation);
		if (!isExpanded())
		{
			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(400);
			maskView.setAnimation(alphaAnimation);
		}
		pullDownAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation animation)
			{
			}

			public void onAnimationRepeat(Animation animation)
			{
			}

			public void onAnimationEnd(Animation animation)
			{
				maskView.setVisibility(View.VISIBLE);
			}
		});
		// Hides the right title button and disables the title button while the form is open.
		// updateTabUi reapplies the tab, so the flight-number tab may show the keyboard here.
		titleView.setRightButtonVisibleAnimated(false, true);
		titleView.setTitleButtonEnable(false);
		updateTabUi();
	}

	protected void refreshView()
	{
		// City labels are set only for cities present in the cache. Putting the cursor at the end
		// reads the flight number's length, so getFlightNo must not return null here.
		if (cacheBean != null)
		{
			CityModel depart = cacheBean.getDepartCity();
			if (depart != null)
				cityTitleView.setDepartText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(depart.airportCode));
			CityModel arrive = cacheBean.getArriveCity();
			if (arrive != null)
				cityTitleView.setArriveText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(arrive.airportCode));
			editText.setEditorText(cacheBean.getFlightNo());
			if (editText.getmEditText() != null)
				editText.getmEditText().setSelection(cacheBean.getFlightNo().length());
			infoBar.setDate(1, cacheBean.selectCalendar);
		}
	}

	public void expandBoard()
	{
		// Reverses collapseBoard: the panel animates with the flag true, the mask fades out only
		// if the panel counted as expanded, and it is set to GONE when the animation ends. The
		// title button is re-enabled and the keyboard hidden.
		PullDownAnimation pullDownAnimation = new PullDownAnimation(pullDownView, 400, true);
		pullDownView.startAnimation(pullDownAnimation);
		if (isExpanded())
		{
			AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(400);
			maskView.setAnimation(alphaAnimation);
		}
		pullDownAnimation.setAnimationListener(new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation animation)
			{
			}

			public void onAnimationRepeat(Animation animation)
			{
			}

			public void onAnimationEnd(Animation animation)
			{
				maskView.setVisibility(View.GONE);
			}
		});
		titleView.setTitleButtonEnable(true);
		titleView.setRightButtonVisibleAnimated(true, true);
		KeyboardHelper.hideSoftInput(editText.getmEditText());
	}

	public boolean isExpanded()
	{
		if (pullDownView == null)
			return false;
		else
		{
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pullDownView.getLayoutParams();
			// Expanded means a top margin of at least 0; for example, a margin of -300 gives false
			// and 0 gives true. The cast assumes the view sits in a LinearLayout, and a null view
			// counts as not expanded.
			return params.topMargin >= 0;
		}
	}

	public boolean isReady()
	{
		return ready;
	}

	// 绑定城市选择控件的监听器
	private void bindTitleListeners(final CtripFlightCitySelectTitleView cityTitleView)
	{
		if (cityTitleView != null)
		{
			cityTitleView.setDepartListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					departSelected = true;
					openCitySelect(true);
				}
			});
			cityTitleView.setArriverListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					departSelected = false;
					openCitySelect(false);
				}
			});
			// Cities are swapped in the model only after the title view's swap animation ends.
			cityTitleView.setOnAnimationEndListener(new SwapAnimationListener()
			{
				@Override
				public void onAnimationEnd()
				{
					swapCities(cityTitleView);
				}
			});
		}
	}

	private void openCitySelect(boolean isDepart)
	{
		ExchangeRequestModelBuilder builder = new ExchangeRequestModelBuilder();
		CityModelForCityList cityModel = new CityModelForCityList();
		// The side's current city, possibly null, is passed as the preselected entry. The picker
		// opens only when the host is the base activity type; otherwise nothing happens.
		CityModel city = isDepart ? cacheBean.getDepartCity() : cacheBean.getArriveCity();
		cityModel.cityModel = city;
		builder.setRequestCode(4115).setDepart(isDepart)
				.setSelectedCity(cityModel);
		ExchangeRequestModel requestModel = builder.build();
		if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2)
			FlightCityLauncher.launch((CtripBaseActivityV2) getActivity(), requestModel);
	}

	// 判断某字符串中是否包含汉字
	private boolean containsChinese(String str)
	{
		boolean flag = false;
		// Tests one character at a time against the single-character pattern and stops at the
		// first match. An empty string returns false; for "CA1", each of 'C', 'A' and '1' is
		// tested and none matches.
		for (int i = 0; i < str.length(); i++)
		{
			String subStr = str.substring(i, i + 1);
			String pattern = "[\u4e00-\u9fa5]";
			flag = subStr.matches(pattern);
			if (flag == true)
			{
				break;
			}
		}
		return flag;
	}

	// 交换出发到达城市
	private void swapCities(CtripFlightCitySelectTitleView cityTitleView)
	{
		CityModel departCity = cacheBean.getDepartCity();
		CityModel arriveCity = cacheBean.getArriveCity();
		// Swaps only when both cities are set; each label is rebuilt from the other city's airport
		// code.
		if (departCity != null && arriveCity != null)
		{
			cacheBean.setDepartCity(arriveCity);
			cacheBean.setArriveCity(departCity);
			cityTitleView.setDepartText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(arriveCity.airportCode));
			cityTitleView.setArriveText(AirPortInfoUtil.getInstance().getCityNameToShowByCode(departCity.airportCode));
		}
	}

	/**
	 * The title button opens the form through collapseBoard.
	 */
	private CtripTitleClickListener titleClickListener = new CtripTitleClickListener()
	{
		@Override
		public void onButtonClick(View view)
		{
			collapseBoard();
		}
	}; 

	private void showErrorDialog(String content)
	{
		// Builds a single-button alert with the shared tag and this fragment as the callback
		// target; it is shown only when a fragment manager is available.
		if (CtripBaseApplication.getInstance() != null)
		{
			CtripDialogExchangeModel.CtripDialogExchangeModelBuilder custombuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, dialogTag);
			custombuilder.setDialogTitle(CtripBaseApplication.getInstance().getString(R.string.common_alert_text)).setDialogContext(content)
					.setSingleText(CtripBaseApplication.getInstance().getString(R.string.dom_iknow));
			CtripDialogExchangeModel model = custombuilder.creat();
			if (getFragmentManager() != null)
				DialogHelper2.showDialogFragment(getFragmentManager(), model, this, null);
		}
	}

	private void updateTabUi()
	{
		// Tab 0 shows the city row and hides the flight-number field and keyboard; tab 1 does the
		// reverse. Any other tabIndex leaves the UI unchanged.
		switch (cacheBean.tabIndex)
		{
		case 0:
			tabGroupButton.setDefaultTab(0);
			cityTitleView.setVisibility(View.VISIBLE);
			editText.setVisibility(View.GONE);
			KeyboardHelper.hideSoftInput(editText.getmEditText());
			break;
		case 1:
			tabGroupButton.setDefaultTab(1);
			cityTitleView.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			// A pending skipKeyboard suppresses the keyboard once and is then cleared.
			if (!skipKeyboard)
			{
				// Inside the inquire activity, the keyboard opens only while its board tab is
				// showing; under any other host, it opens whenever an activity is attached.
				if (getActivity() != null && ((getActivity() instanceof FlightInquireActivity && ((FlightInquireActivity) getActivity()).isBoardTabShowing())
						|| !(getActivity() instanceof FlightInquireActivity)))
					KeyboardHelper.showSoftInput(editText.getmEditText());
			}
			else
				skipKeyboard = false;
			break;
		}
	}

	//  查询输入判断
	private boolean validateInput()
	{
		// Error text comes from getResources, so the checks run only while attached; when
		// detached, the method returns true without checking.
		if (getActivity() != null)
		{
			if (cacheBean.tabIndex == 0)
			{
				// 出发机场判空
				if (cacheBean.getDepartCity() == null || StringUtil.isEmpty(cacheBean.getDepartCity().airportCode))
				{
					showErrorDialog(getResources().getString(R.string.dom_toast_input_from));
					return false;
				}
				else
					cacheBean.departAirportCode = cacheBean.getDepartCity().airportCode;
				// 到达机场判空
				if (cacheBean.getArriveCity() == null || StringUtil.isEmpty(cacheBean.getArriveCity().airportCode))
				{
					showErrorDialog(getResources().getString(R.string.dom_toast_input_to));
					return false;
				}
				else
					cacheBean.arriveAirportCode = cacheBean.getArriveCity().airportCode;

				// Rejects identical airport codes first. The city-code check below also rejects
				// two different airports in the same city.
				if (cacheBean.departAirportCode.equals(cacheBean.arriveAirportCode))
				{
					showErrorDialog(getResources().getString(R.string.dom_toast_input_same_city));
					return false;
				}

				// 出发与到达城市相同的判断
				if (cacheBean.getDepartCity() != null && cacheBean.getArriveCity() != null
					&& cacheBean.getDepartCity().cityCode.equals(cacheBean.getArriveCity().cityCode))
				{
					showErrorDialog(getResources().getString(R.string.dom_toast_input_same_city));
					return false;
				}

			}
			else
			{
				// 航班号校验
				String flightNo = editText.getEditorText();
				// Examples: "MU5" passes the length rule and "U5" fails it. The value must also
				// pass StringUtil's letter-or-digit test and contain no character matched by
				// containsChinese before it is saved to the cache.
				if (flightNo.length() < 3 || !StringUtil.isNumberOrLetter(flightNo) || this.containsChinese(flightNo))
				{
					showErrorDialog(getResources().getString(R.string.dom_toast_input_flight_no));
					return false;
				}
				else
					cacheBean.setFlightNo(flightNo);
			}
		}
		return true;
	}

	// 打开日历
	private void openCalendar()
	{
		// Allows dates from today through today plus 365 days, shown over 12 months, with the
		// cached date preselected. The cast assumes the host is the base activity type.
		Calendar minDate = DateUtil.getCurrentCalendar();
		Calendar maxDate = DateUtil.getCurrentCalendar();
		maxDate.add(Calendar.DAY_OF_MONTH, 365);
		CtripCalendarModel.CalendarSelectExchangeModelBuilder builder = new CtripCalendarModel.CalendarSelectExchangeModelBuilder(
				8200);
		builder.setmMinDate(minDate).setmMaxDate(maxDate).setmSelectedDate(cacheBean.selectCalendar).setnTotalMonth(12);
		CtripCalendarModel calendarSelectModel = builder.creat();
		CalendarLauncher.goCalendar((CtripBaseActivityV2) getActivity(), calendarSelectModel);
	}

	// 发起查询请求
	private void startSearch()
	{
		// If validation fails, the error dialog is the only effect: no animation and no request.
		if (validateInput())
		{
			KeyboardHelper.hideSoftInput(editText.getmEditText());
			final PullDownAnimation pullDownAnimation = new PullDownAnimation(pullDownView, 400, true);
			pullDownView.startAnimation(pullDownAnimation);
			AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(400);
			// The mask fades out alongside the panel and is set to GONE when its own fade ends.
			maskView.setAnimation(alphaAnimation);

			alphaAnimation.setAnimationListener(new Animation.AnimationListener()
			{

				@Override
				public void onAnimationStart(Animation animation)
				{
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
				}

				@Override
				public void onAnimationEnd(Animation animation)
				{
					maskView.setVisibility(View.GONE);
				}
			});

			pullDownAnimation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation animation)
				{
					
				}

				@Override
				public void onAnimationRepeat(Animation animation)
				{
					
				}

				// The request is sent only after the panel animation ends, using the route or
				// flight-number sender for the current tab. Both take the cached date formatted
				// with DateUtil's format 6.
				@Override
				public void onAnimationEnd(Animation animation)
				{
					titleView.setTitleButtonVisible(true);
					titleView.setTitleButtonEnable(true);
					SenderResultModel sendResultModel;
					if (cacheBean.tabIndex == 0)
						sendResultModel = FlightBoardSender.getInstance().sendFlightVarSearchByAirportCode(cacheBean, DateUtil.formatCalendar(cacheBean.selectCalendar, 6));
					else
						sendResultModel = FlightBoardSender.getInstance().sendFlightVarSearchByFlightNo(cacheBean, DateUtil.formatCalendar(cacheBean.selectCalendar, 6));
					if (getActivity() != null)
					{
						// Inside the board list activity, only the list subclass consumes the
						// result directly: it hides the mask and title button, then refreshes its
						// list. Any other host passes the result to the business dialog helper.
						// The helper shows a non-cancelable loading dialog without error info and
						// opens the board list activity with the cache bean on success.
						if (getActivity() instanceof ShowBoardListActivity)
						{
							if (CtripBoardBaseFragment.this instanceof CtripBoardListFragment)
							{
								maskView.setVisibility(View.GONE);
								titleView.setTitleButtonVisible(false);
								((CtripBoardListFragment) CtripBoardBaseFragment.this).setSenderResult(sendResultModel);
								((CtripBoardListFragment) CtripBoardBaseFragment.this).refreshBoardList();
							}
						}
						else
						{
							CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendResultModel);
							builder.addActivityEntry(ActivityRegistry.getInstance().getActivityEntry(ShowBoardListActivity.class)).setJumpOnSuccess(true).setShowLoading(true).setCancelable(false).setShowErrorInfo(false).setCacheBean(cacheBean);
							BusinessDialogHelper.goNext(builder.build(), CtripBoardBaseFragment.this, (CtripBaseActivityV2) getActivity());
						}
					}
				}
			});
		}
	}
}
