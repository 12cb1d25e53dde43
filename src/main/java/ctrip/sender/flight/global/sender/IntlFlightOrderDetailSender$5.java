package ctrip.sender.flight.global.sender;

import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.intFlight.model.DeliverInfoInOrderDetailModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.IntFlightRebateViewModel;
import ctrip.viewcache.util.DispatchUtil;

/**
 * Callback that copies the order detail response into the cache bean.
 */
class IntlFlightOrderDetailSender$5 extends SenderCallBack {
	IntlFlightOrderDetailSender$5(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean, String s) {
		super();
		sender = intlflightorderdetailsender;
		bean = intlflightorderdetailcachebean;
		orderId = s;
	}

	@Override
	public boolean senderFail(SenderTask sendertask, int i) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask sendertask, int i) {
		IntlFlightOrderDetailSearchResponse intlflightorderdetailsearchresponse = (IntlFlightOrderDetailSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
		FlightTripTypeEnum flighttriptypeenum = intlflightorderdetailsearchresponse.tripType;
		// Any trip type other than OW or RT, null included, becomes MT.
		if (flighttriptypeenum == FlightTripTypeEnum.OW) {
			bean.tripType = TripTypeEnum.OW;
		} else
		if (flighttriptypeenum == FlightTripTypeEnum.RT) {
			bean.tripType = TripTypeEnum.RT;
		} else {
			bean.tripType = TripTypeEnum.MT;
		}
		// The id comes from the request string, not from the response.
		bean.intOrderId = StringUtil.toLong(orderId);
		bean.orderStatusInt = intlflightorderdetailsearchresponse.orderStatus;
		bean.orderStatusRemarkInt = intlflightorderdetailsearchresponse.orderStatusRemark;
		bean.orderDate = intlflightorderdetailsearchresponse.orderDate;
		bean.payInfoModel = intlflightorderdetailsearchresponse.payInfoModel;
		bean.deliverInfoModel = intlflightorderdetailsearchresponse.deliverInfoModel;
		bean.contactInfoModel = intlflightorderdetailsearchresponse.contactInfoModel;
		bean.policyInfoModel = intlflightorderdetailsearchresponse.policyInfoModel;
		bean.priceInfoModel = intlflightorderdetailsearchresponse.priceInfoModel;
		bean.passengerInOrderDetailList = intlflightorderdetailsearchresponse.passengerList;
		bean.flightInfoInOrderDetailList = intlflightorderdetailsearchresponse.flightInfoList;
		bean.flag = intlflightorderdetailsearchresponse.flag;
		bean.couponInfoList = intlflightorderdetailsearchresponse.couponInfoList;
		// Bits of flag mapped to bean fields: 4 allows cancellation, 8 shows the cancel button, 32
		// the change button, 64 the refund button, 128 allows delivery changes, 256 allows invoice
		// changes, 512 marks a first order. For example, flag 12 sets only the two cancel fields.
		if ((4 & intlflightorderdetailsearchresponse.flag) == 4) {
			bean.canICanelOrder = true;
		} else {
			bean.canICanelOrder = false;
		}
		if ((8 & intlflightorderdetailsearchresponse.flag) == 8) {
			bean.canIshowCancelButton = true;
		} else {
			bean.canIshowCancelButton = false;
		}
		if ((32 & intlflightorderdetailsearchresponse.flag) == 32) {
			bean.isNeedShowChangeButton = true;
		} else {
			bean.isNeedShowChangeButton = false;
		}
		if ((64 & intlflightorderdetailsearchresponse.flag) == 64) {
			bean.isNeedShowRefundButton = true;
		} else {
			bean.isNeedShowRefundButton = false;
		}
		if ((128 & intlflightorderdetailsearchresponse.flag) == 128) {
			bean.isNeedModifyDelivery = true;
		} else {
			bean.isNeedModifyDelivery = false;
		}
		if ((256 & intlflightorderdetailsearchresponse.flag) == 256) {
			bean.isNeedModifyInvoice = true;
		} else {
			bean.isNeedModifyInvoice = false;
		}
		bean.isFirstOrder = (512 & intlflightorderdetailsearchresponse.flag) == 512;
		bean.firstOrderDesc = intlflightorderdetailsearchresponse.orderCouponRemark;
		bean.extension = intlflightorderdetailsearchresponse.extension;
		bean.dispatchModifyImportModel = DispatchUtil.initDispatchModifyDataFromGlobalFlightList(intlflightorderdetailsearchresponse.deliveryList);
		bean.tourActivityOrderDetailViewModel = TourActivityOrderDetailViewModel.changeModelIntl(intlflightorderdetailsearchresponse.flightTourTicketModel);
		DeliverInfoInOrderDetailModel deliverinfoinorderdetailmodel = intlflightorderdetailsearchresponse.deliverInfoModel;
		// deliverInfoModel and deliveryType must not be null. Only "EMS" delivery gets a display
		// name, with every '|' removed from packageInfo.
		if (deliverinfoinorderdetailmodel.deliveryType.equals("EMS")) {
			bean.emsDispatchnameForDisplay = intlflightorderdetailsearchresponse.deliverInfoModel.packageInfo.replaceAll("\\|", "");
		}
		bean.isNeedDeliveryStatus = deliverinfoinorderdetailmodel.isNeedDeliveryStatus;
		bean.invoiceInfoList = intlflightorderdetailsearchresponse.orderInvoiceInfoList;
		bean.rebateViewModel = new IntFlightRebateViewModel();
		bean.rebateViewModel.isCanRebate = intlflightorderdetailsearchresponse.isCanRebate;
		// flightRebateInfoModel and its rebateInfoModel must not be null here.
		bean.rebateViewModel.isAlreadyRebate = intlflightorderdetailsearchresponse.flightRebateInfoModel.isRebated;
		bean.rebateViewModel.rebateCode = intlflightorderdetailsearchresponse.flightRebateInfoModel.rebateInfoModel.rebateCode;
		bean.rebateViewModel.rebateAmount = intlflightorderdetailsearchresponse.flightRebateInfoModel.rebateInfoModel.rebateAmount;
		bean.isTempOrder = intlflightorderdetailsearchresponse.isTemp;
		bean.isCanTempToImmd = intlflightorderdetailsearchresponse.isCanTempToImme;
		// The payment view model is always replaced, so an external number set by an earlier
		// payment-way change is lost on reload.
		bean.paymentViewModel = new FlightDetailPaymentViewModel();
		// Only the first repay entry is used; rePayInfoList must not be null.
		boolean flag = intlflightorderdetailsearchresponse.rePayInfoList.isEmpty() ? false : true;
		if (flag) {
			FlightRePayInfoInOrderDetailModel flightrepayinfoinorderdetailmodel = intlflightorderdetailsearchresponse.rePayInfoList.get(0);
			// Repay type 1 means continue paying and 3 means modified payment. Every other value
			// is shown as already paid.
			switch (flightrepayinfoinorderdetailmodel.repayType) {
			case 1:
				bean.paymentViewModel.flightDetailPayType = FlightRepayTypeEnum.CONTINUE_PAY;
				break;
			case 3:
				bean.paymentViewModel.flightDetailPayType = FlightRepayTypeEnum.MODIFY_PAY;
				break;
			default:
				bean.paymentViewModel.flightDetailPayType = FlightRepayTypeEnum.ALREADY_PAY;
				break;
			}
			bean.paymentViewModel.externalNo = flightrepayinfoinorderdetailmodel.externalNo;
			bean.paymentViewModel.billNo = flightrepayinfoinorderdetailmodel.billNo;
			bean.paymentViewModel.payAmount = flightrepayinfoinorderdetailmodel.amount;
			bean.paymentViewModel.repayTime = flightrepayinfoinorderdetailmodel.rePayTime;
			bean.paymentViewModel.checkNo = flightrepayinfoinorderdetailmodel.checkNo;
		}
		bean.supportPaymentInfoModel = intlflightorderdetailsearchresponse.paymentInfoModel;
		// Gift fields are set only when ids are present. Earlier values stay when a later response
		// has none.
		if (!StringUtil.emptyOrNull(intlflightorderdetailsearchresponse.giftIds)) {
			bean.hasGiftInfo = true;
			bean.giftIds = intlflightorderdetailsearchresponse.giftIds;
		}
		return true;
	}

	final IntlFlightOrderDetailSender sender;
	final IntlFlightOrderDetailCacheBean bean;
	final String orderId;
}
