/*
 * Turns an express-status response into the delivery tracking fields of the detail cache. It first
 * resets them to "no tracking". Then it reads the first status of the first shipment and builds a
 * provider-and-tracking-number description plus a list of step view models. Status 1 gives a
 * single step holding the provider's current status text. Status 2 gives one step per non-null
 * tracking step, with the time and the detail on separate lines. Any other status leaves the step
 * list empty.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.ExpressStatusSearchResponse;
import ctrip.business.other.model.ExpressStatusInformationModel;
import ctrip.business.other.model.ExpressStatusStepModel;
import ctrip.business.other.model.OrderExpressInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;

import java.util.ArrayList;

// 国内机票订单详情
class FlightOrderDetailSender$13 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightOrderDetailCacheBean cacheBean4Detail;

	FlightOrderDetailSender$13( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBean4Detail) {
		this.sender = sender;
		this.cacheBean4Detail = cacheBean4Detail;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		ExpressStatusSearchResponse response = (ExpressStatusSearchResponse) responseEntity
				.getResponseBean();
		ArrayList<OrderExpressInformationModel> expressList = response.expressList;

		// 默认是没有可跟踪的
		cacheBean4Detail.hasDeliveryTrackingRecords = false;
		cacheBean4Detail.deliveryDescribetions = "";
		cacheBean4Detail.deliveryStepsList = new ArrayList<DeliveryStatusViewModel>();

		if (expressList.size() > 0 && expressList.get(0) != null) {
			OrderExpressInformationModel oe = expressList.get(0);
			if (oe != null && oe.expressStatusList != null && oe.expressStatusList.size() > 0) {
				cacheBean4Detail.hasDeliveryTrackingRecords = true;
				ExpressStatusInformationModel ts = oe.expressStatusList.get(0);

				// For example, provider P with invoice id 123 gives "P(快递单号123)".
				cacheBean4Detail.deliveryDescribetions 
						= ts.serviceProviderName + "(快递单号" + ts.deliveryInvoiceID + ")";
				if (1 == ts.deliveryStatus) {
					ArrayList<DeliveryStatusViewModel> stepList;
					stepList = new ArrayList<DeliveryStatusViewModel>();
					DeliveryStatusViewModel viewModel;
					viewModel = new DeliveryStatusViewModel();
					viewModel.statusDetail = ts.deliveryProviderStatus;
					stepList.add(viewModel);
					cacheBean4Detail.deliveryStepsList = stepList;
				} else if (2 == ts.deliveryStatus) {
					ArrayList<DeliveryStatusViewModel> list;
					list = new ArrayList<DeliveryStatusViewModel>();

					for (ExpressStatusStepModel esm : ts.stepList) {
						if (null != esm) {
							DeliveryStatusViewModel viewModel;
							viewModel = new DeliveryStatusViewModel();
							// The step time string is converted to a Calendar and formatted with
							// DateUtil style 2, and a newline separates it from the step detail.
							viewModel.statusDetail = DateUtil.formatCalendar(DateUtil.toCalendar(esm.stepStatusTime), 2)
									+ "\n" + esm.stepStatusDetail;
							list.add(viewModel);
						}
					}
					cacheBean4Detail.deliveryStepsList = list;
				}
			}
		}
		return true;
	}
}
