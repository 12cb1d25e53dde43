/*
 * Converts lists of flight-segment and passenger-ticket response models into lists of matching
 * view models. Each element is converted by its own view model's transResponseModelToViewModel.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.flight.model.FlightSegmentModel;
import ctrip.business.flight.model.PassengerTicketInfoModel;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;

public class ResponseModelToViewModelUtil {
	public static ArrayList<FlightSegmentViewModel> transFlightSegmentModelToViewModel(ArrayList<FlightSegmentModel> flightModelList) {
		ArrayList<FlightSegmentViewModel> viewModelList = new ArrayList<FlightSegmentViewModel>();
		// A null or empty input yields a new empty list, so callers never get null back; the
		// output keeps the input order, one view model per model.
		if (null != flightModelList && flightModelList.size() > 0) {
			for (FlightSegmentModel model : flightModelList) {
				FlightSegmentViewModel viewModel = new FlightSegmentViewModel();
				viewModel.transResponseModelToViewModel(model);
				viewModelList.add(viewModel);
			}
		}

		return viewModelList;
	}

	/**
	 * Follows the same pattern as the flight conversion: null or empty input gives an empty list,
	 * and each ticket model maps to one new view model.
	 */
	public static ArrayList<PassengerTicketInfoViewModel> transPassengerTickecToViewModel(ArrayList<PassengerTicketInfoModel> ticketInfoList) {
		ArrayList<PassengerTicketInfoViewModel> viewModelList = new ArrayList<PassengerTicketInfoViewModel>();
		if (null != ticketInfoList && ticketInfoList.size() > 0) {
			for (PassengerTicketInfoModel model : ticketInfoList) {
				PassengerTicketInfoViewModel viewModel = new PassengerTicketInfoViewModel();
				viewModel.transResponseModelToViewModel(model);
				viewModelList.add(viewModel);
			}
		}

		return viewModelList;
	}
}
