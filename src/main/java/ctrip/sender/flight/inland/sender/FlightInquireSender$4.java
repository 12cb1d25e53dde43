package ctrip.sender.flight.inland.sender;

import ctrip.business.flight.FlightLowestPriceSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightInquireCacheBean;

/**
 * On success, stores the response price list on the inquiry bean.
 */
class FlightInquireSender$4 extends SenderCallBack {
	final FlightInquireSender sender;
	final FlightInquireCacheBean bean;

	FlightInquireSender$4(FlightInquireSender flightinquiresender,
			FlightInquireCacheBean flightinquirecachebean) {
		super();
		sender = flightinquiresender;
		bean = flightinquirecachebean;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		// Returning false leaves failure handling to the caller's default path. The bean is left
		// unchanged.
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		// The response is read at this task's index, since a task may hold several responses.
		FlightLowestPriceSearchResponse response = (FlightLowestPriceSearchResponse) task.getResponseEntityArr()[index].getResponse();
		bean.lowestPriceList = response.priceList;
		return true;
	}
}
