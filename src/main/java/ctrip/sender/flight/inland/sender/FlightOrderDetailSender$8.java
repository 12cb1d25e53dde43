/*
 * Handles the response to resubmitting an unpaid order. When the price check reports 2, each
 * changed segment becomes a price view model whose up-or-down direction comes from the sender's
 * calcPrice4CreateOrder, and the operation code switches to price-changed; otherwise it stays
 * no-operation. It then copies payment identifiers into an existing payment view model. It also
 * rebuilds the related-order map, the id list and the total price from the returned order list. On
 * failure only the result code and message are recorded, read through the change-payment response
 * type.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightOrderCreateV2Response;
import ctrip.business.flight.model.FlightCreateOrderInformationModel;
import ctrip.business.flight.model.PATAPriceCheckInformationModel;
import ctrip.business.flightCommon.FlightChangePaymentWayResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.model.PataInfoViewModel;
import ctrip.sender.flight.inland.model.PataPriceViewModel;

import java.util.ArrayList;
import java.util.HashMap;

// 国内机票订单详情
class FlightOrderDetailSender$8 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightOrderDetailCacheBean cacheBeanOfFlight;

	FlightOrderDetailSender$8( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBeanOfFlight) {
		this.sender = sender;
		this.cacheBeanOfFlight = cacheBeanOfFlight;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		ResponseEntity responseEntity = task
				.getResponseEntityArr()[index];

		if (responseEntity != null) {
			FlightChangePaymentWayResponse response = (FlightChangePaymentWayResponse) responseEntity
					.getResponseBean();
			if (response != null) {
				cacheBeanOfFlight.changePaymentResult = response.result;
				cacheBeanOfFlight.changePayMentResultStr = response.resultMessage;
			}
		}
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		FlightOrderCreateV2Response response = (FlightOrderCreateV2Response) responseEntity
				.getResponseBean();
		FlightOperationCodeEnum operationCode = FlightOperationCodeEnum.noOperation;
		if (2 == response.pATAResult) {
			// 价格变动的情况
			PataInfoViewModel pataPriceModel = new PataInfoViewModel();
			// Segments are added in response order. calcPrice4CreateOrder reads flightEntityList
			// from this bean, so the order detail must have been loaded first.
			for (PATAPriceCheckInformationModel pem : response.pATAPriceInfoList) {
				PataPriceViewModel pataPrice = new PataPriceViewModel();
				pataPrice.segmentNo = pem.segmentNo;
				pataPrice.changedPrice = pem.changedPrice;

				// 计算价格是上涨还是下降
				pataPrice.changedPriceType =
						sender.calcPrice4CreateOrder(cacheBeanOfFlight,
								pataPrice.changedPrice.priceValue, pem.segmentNo);
				pataPriceModel.pataPriceList.add(pataPrice);
			}
			operationCode = FlightOperationCodeEnum.priceHasChanged;
			cacheBeanOfFlight.pataPriceModel = pataPriceModel;
		}
		// Set on every success, so an earlier priceHasChanged becomes noOperation when a new check
		// reports no change. pataPriceModel, however, is replaced only when a change is reported.
		cacheBeanOfFlight.operationCode = operationCode;
		// 外部支付编号
		if (null != cacheBeanOfFlight.paymentViewModel) {
			cacheBeanOfFlight.paymentViewModel.guid = response.gUID;
			cacheBeanOfFlight.paymentViewModel.externalNo = response.externalNo;
			cacheBeanOfFlight.paymentViewModel.isOpenPayRiskFlag = (response.flag & 1) == 1;
		}

		// Reset before the loop, so a missing or empty order list leaves an empty map, an empty id
		// list and a total of 0.
		cacheBeanOfFlight.relatedOrders = new HashMap<String, String>();
		cacheBeanOfFlight.relatedOrderIDList = new ArrayList<String>();

		int totalPrice = 0;
		cacheBeanOfFlight.pataTotalAmount = 0;
		if (response.orderList != null && response.orderList.size() > 0) {
			HashMap<String, String> tmpMap = new HashMap<String, String>();
			ArrayList<String> tmpList = new ArrayList<String>();
			for (FlightCreateOrderInformationModel model : response.orderList) {
				String key = model.orderID + "";
				// For example, orders priced 50000 and 30000 give a pataTotalAmount of 80000. Each
				// map value is "￥" followed by the price's display form, keyed by the order id
				// string.
				totalPrice += model.price.priceValue;
				String value = "￥" + model.price.getPriceValueForDisplay();

				tmpMap.put(key, value);
				tmpList.add(key);
			}
			cacheBeanOfFlight.relatedOrders = tmpMap;
			cacheBeanOfFlight.pataTotalAmount = totalPrice;
			cacheBeanOfFlight.relatedOrderIDList = tmpList;
		}
		return true;
	}
}
