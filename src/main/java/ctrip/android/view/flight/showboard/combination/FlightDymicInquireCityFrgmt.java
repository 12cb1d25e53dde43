/*
 * Lets the user search flight status by a departure and an arrival airport. initViews hides the
 * airline field, shows the city change view and sets its tap and animation listeners; initData
 * writes the cached airports and date into the labels. Tapping either side records which side was
 * tapped in departureSelected and opens the airport picker, and onAirportSelected then writes the
 * choice to that side. When the swap animation ends, swapCities exchanges the two cached airports
 * and their labels. onSearch validates the pair, then sends an airport-code search whose result is
 * handled by the base class's senderListener.
 */
package ctrip.android.view.flight.showboard.combination;

import android.view.View;
import android.view.animation.Animation;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.view.city.FlightCityLauncher;
import ctrip.base.logical.component.widget.FlightCtripCityChangeView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModel;
import ctrip.base.logical.model.exchangeModel.ExchangeRequestModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.enumclass.FlightDynamicSearchTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.sender.FlightDynamicSearchSender;
import ctrip.viewcache.util.FlightDynamicUtil;

public class FlightDymicInquireCityFrgmt extends FlightDymicInquireBaseFrgmt {
	/**
	 * Set in initViews, which the base onCreateView calls before initData; initData and
	 * onAirportSelected use it without a null check.
	 */
	private FlightCtripCityChangeView cityChangeView;
	private void initCityChangeView(final FlightCtripCityChangeView cityChangeView) {

		if (cityChangeView != null) {
			cityChangeView.setDepartListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripActionLogUtil.logCode("c_departure_airport");
					// Recorded before the picker opens so that onAirportSelected knows which side
					// the returned airport belongs to.
					departureSelected = true;
					showAirportSelect(true);
				}
			});
			cityChangeView.setArriverListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CtripActionLogUtil.logCode("c_arrive_airport");
					departureSelected = false;
					showAirportSelect(false);
				}
			});
			cityChangeView
					.setAnimationEndListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
							// Tapping the switch is turned off while the animation runs and turned
							// back on at its end, so a second tap cannot start another swap
							// halfway through.
							cityChangeView.setCLickSwitch(false);
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							CtripActionLogUtil.logCode("c_change");
							// The swap happens when the animation ends, not when the switch is
							// tapped.
							swapCities(cityChangeView);
							cityChangeView.setCLickSwitch(true);
						}
					});
			cityChangeView.initSwitch();

		}
	}

	/**
	 * 点击航站Btn后，弹出机场选择
	 * 
	 * @param isDepart
	 *            是否为出发机场
	 */
	private void showAirportSelect(boolean isDepart) {

		// The picker is preselected with the airport currently cached for the side being edited.
		ExchangeRequestModelBuilder builder = new ExchangeRequestModelBuilder();
		builder.setRequestCode(4115)
				.setDepart(isDepart)
				.setSelectedCity(isDepart ? searchCache.departureAirportModel
						: searchCache.arrivalAirportModel);
		ExchangeRequestModel requestModel = builder.build();
		FlightCityLauncher.launch(
				(CtripBaseActivityV2) getActivity(), requestModel);
	}


	/**
	 * 城市切换
	 */
	final void swapCities(FlightCtripCityChangeView cityChangeView) {
		// Returns without change when either side is empty, so a half-filled form is never
		// swapped.
		CityModelForCityList departCity = searchCache.departureAirportModel;
		CityModelForCityList arriveCity = searchCache.arrivalAirportModel;
		if (departCity == null || arriveCity == null) {
			return;
		}
		searchCache.departureAirportModel = arriveCity;
		searchCache.arrivalAirportModel = departCity;
		if (arriveCity != null && departCity != null) {
			// Each label is built from the other side's airport name, shortened with
			// StringUtil.truncate at limit 4 as everywhere else on this screen.
			cityChangeView.resetSwitch();
			cityChangeView.setDepartText(StringUtil
					.truncate(FlightDynamicUtil.getFlightDynamicNameFromCityModel(arriveCity.cityModel), 4,""));
			cityChangeView.setArriveText(StringUtil
					.truncate(FlightDynamicUtil.getFlightDynamicNameFromCityModel(departCity.cityModel), 4,""));
		}
	}

	@Override
	protected void initData() {
		// Each label is written only when its airport and its cityModel exist, so an empty side
		// keeps the text from the layout.
		if (searchCache != null) {
			CityModelForCityList departCity = searchCache.departureAirportModel;
			if (departCity != null) {
				if(departCity.cityModel != null){
			        cityChangeView.setDepartText(
			                StringUtil.truncate(
                                    FlightDynamicUtil.getFlightDynamicNameFromCityModel(
                                            departCity.cityModel), 4,""));
				}
			}
			CityModelForCityList arriveCity = searchCache.arrivalAirportModel;
			if (arriveCity != null) {
				if(arriveCity.cityModel != null){
			        cityChangeView.setArriveText(
			                StringUtil.truncate(
                                    FlightDynamicUtil.getFlightDynamicNameFromCityModel(
                                            arriveCity.cityModel), 4,""));
				}
			}
			// The label shows the cached searchDate, the date the query sends.
			setDateText(dateText, searchCache.searchDate);

		}
	}

	@Override
	protected void initViews(View rootView) {
		// 拆分view
		rootView.findViewById(R.id.inquire_airlines_edit).setVisibility(View.GONE);
		cityChangeView = (FlightCtripCityChangeView) rootView
				.findViewById(R.id.change_view);
		cityChangeView.setVisibility(View.VISIBLE);
		initCityChangeView(cityChangeView);

	}



	/**
	 * An airport that is null or has no cityModel is ignored. Otherwise it is cached and shown on
	 * the side that departureSelected names.
	 */
	public void onAirportSelected(CityModelForCityList airport) {
		if (airport != null && (airport.cityModel != null)) {
			CityModel airportModel = airport.cityModel;
			if (departureSelected) {
				searchCache.departureAirportModel = airport;
				cityChangeView.setDepartText(StringUtil
						.truncate(FlightDynamicUtil.getFlightDynamicNameFromCityModel(airportModel), 4,""));
			} else {
				searchCache.arrivalAirportModel = airport;
				cityChangeView.setArriveText(StringUtil
						.truncate(FlightDynamicUtil.getFlightDynamicNameFromCityModel(airportModel), 4,""));
			}
		}
	}
	@Override
	protected void onSearch() {
		// The request is built only after validation, which ensures both airports and their
		// cityModels are present, so the search call is always made.
		if (validateAirports()) {
			searchCache.searchType = FlightDynamicSearchTypeEnum.FORM_TAKEOFFLANDINGSITE;

			SenderResultModel senderResult = null;
			if (searchCache.departureAirportModel == null
					|| searchCache.arrivalAirportModel == null) {
			} else {
				senderResult = FlightDynamicSearchSender
						.getInstance()
						.sendFlightDynamicSearchByAirportCodeWithFlightDynamicSearchCacheBean(
								searchCache,
								searchCache.departureAirportModel.cityModel,
								searchCache.arrivalAirportModel.cityModel,
								searchCache.searchDate);
			}
			CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					senderResult);
			modelBuilder.setShowLoading(true);
			modelBuilder.setCancelable(true);
			// The base class's senderListener handles the response, so showing a toast, the detail
			// screen or the list works as it does for every search.
			modelBuilder.setCallback(senderListener);
			BusinessDialogHelper.sendRequest(modelBuilder.create(), null,
					(CtripBaseActivityV2) getActivity());
		}

	}

	/**
	 * Runs the checks in order and stops at the first one that fails, showing its message and
	 * returning false. The checks are a missing departure airport or code, then a missing arrival
	 * airport or code, then two equal codes. For example, if both airport codes are the same
	 * three-letter code, only the same-airport message appears. The comparison is case-sensitive.
	 */
	protected boolean validateAirports() {
		if (searchCache.departureAirportModel == null
				|| (searchCache.departureAirportModel.cityModel) == null
				|| StringUtil
						.isEmpty(searchCache.departureAirportModel.cityModel.airportCode)) {
			showDialog(this.getResources().getString(
					R.string.start_airport_not_empty));
		} else if (searchCache.arrivalAirportModel == null
				|| (searchCache.arrivalAirportModel.cityModel) == null
				|| StringUtil
						.isEmpty(searchCache.arrivalAirportModel.cityModel.airportCode)) {
			showDialog(this.getResources().getString(
					R.string.arrive_airport_not_empty));
		} else if (searchCache.departureAirportModel.cityModel.airportCode
				.equals(searchCache.arrivalAirportModel.cityModel.airportCode)) {
			showDialog(this.getResources().getString(
					R.string.same_airport_not_allowed));
		} else {
			return true;
		}
		return false;
	}

}
