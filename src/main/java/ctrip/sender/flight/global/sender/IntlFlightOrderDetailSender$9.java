package ctrip.sender.flight.global.sender;

import ctrip.business.other.ExpressStatusSearchResponse;
import ctrip.business.other.model.ExpressStatusInformationModel;
import ctrip.business.other.model.ExpressStatusStepModel;
import ctrip.business.other.model.OrderExpressInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;

import java.util.ArrayList;

/**
 * Callback that turns express tracking data into a carrier line and step texts for display.
 */
class IntlFlightOrderDetailSender$9 extends SenderCallBack {
	IntlFlightOrderDetailSender$9(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
		super();
		sender = intlflightorderdetailsender;
		bean = intlflightorderdetailcachebean;
	}

	@Override
	public boolean senderFail(SenderTask sendertask, int i) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sendertask, int i) {
		ExpressStatusSearchResponse expressstatussearchresponse = (ExpressStatusSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
		ArrayList<OrderExpressInformationModel> arraylist = expressstatussearchresponse.expressList;
		// Reset first so that a response with no records clears data left from an earlier query.
		bean.hasDeliveryTrackingRecords = false;
		bean.deliveryDescribetions = "";
		bean.deliveryStepsList = new ArrayList<>();
		// expressList must not be null. Only the first express entry and its first status are
		// used.
		if (arraylist.size() > 0 && arraylist.get(0) != null) {
			OrderExpressInformationModel orderexpressinformationmodel = arraylist.get(0);
			if (orderexpressinformationmodel != null && orderexpressinformationmodel.expressStatusList != null && orderexpressinformationmodel.expressStatusList.size() > 0) {
				bean.hasDeliveryTrackingRecords = true;
				ExpressStatusInformationModel expressstatusinformationmodel = orderexpressinformationmodel.expressStatusList.get(0);
				// Display text is the carrier name followed by the tracking number in brackets.
				bean.deliveryDescribetions = (new StringBuilder()).append(expressstatusinformationmodel.serviceProviderName).append("(快递单号").append(expressstatusinformationmodel.deliveryInvoiceID).append(")").toString();
				// Status 1 shows the single provider status text; status 2 lists every step. Any
				// other status leaves the step list empty.
				if (1 == expressstatusinformationmodel.deliveryStatus) {
					ArrayList<DeliveryStatusViewModel> arraylist1 = new ArrayList<>();
					DeliveryStatusViewModel deliverystatusviewmodel = new DeliveryStatusViewModel();
					deliverystatusviewmodel.statusDetail = expressstatusinformationmodel.deliveryProviderStatus;
					arraylist1.add(deliverystatusviewmodel);
					bean.deliveryStepsList = arraylist1;
				} else
				if (2 == expressstatusinformationmodel.deliveryStatus) {
					ArrayList<DeliveryStatusViewModel> arraylist2 = new ArrayList<>();
					for (ExpressStatusStepModel expressstatusstepmodel : expressstatusinformationmodel.stepList) {
						if (expressstatusstepmodel != null) {
							DeliveryStatusViewModel stepViewModel = new DeliveryStatusViewModel();
							// Each step shows its formatted time, a line break, then the detail.
							// Null steps are skipped, but stepList itself must not be null.
							stepViewModel.statusDetail = DateUtil.formatDate(DateUtil.toCalendar(expressstatusstepmodel.stepStatusTime), 2) + "\n" + expressstatusstepmodel.stepStatusDetail;
							arraylist2.add(stepViewModel);
						}
					}

					bean.deliveryStepsList = arraylist2;
				}
			}
		}
		return true;
	}

	final IntlFlightOrderDetailSender sender;
	final IntlFlightOrderDetailCacheBean bean;
}
