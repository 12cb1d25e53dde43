/*
 * Maps a booking query reply onto the cached quote state for codes 0 to 6 and copies changed
 * prices when the reply signals a quote change. Codes 5 and 6 are the quote-change cases and also
 * set isPriceChange, and code 1 sets isSeatSoldOut. Success returns true whatever the code, and
 * failure returns false without writing.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.intFlight.IntFlightBookingQueryResponse;
import ctrip.business.intFlight.model.PriceCheckInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.IntlFlightBookQueryResultEnum;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

import java.util.Iterator;

class IntFlightOrderSender$26 extends SenderCallBack {
	final IntFlightOrderSender sender;
	final IntFlightOrderCacheBean cacheBean;

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		IntFlightBookingQueryResponse response = (IntFlightBookingQueryResponse) senderTask
				.getResponseEntityArr()[index].getResponseBean();
		// There is no default branch: an unlisted code leaves bookQueryResult as it was before
		// this call, so the check below tests that earlier value.
		switch (response.result) {
		case 0:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.ALL_NORESULT;
			break;
		case 1:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_SOLDOUT;
			cacheBean.qTEInfoModel.isSeatSoldOut = true;
			break;
		case 2:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_NORESULT;
			break;
		case 4:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_NOCHANGE;
			break;
		case 5:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NORESULT_QTE_CHANGE;
			cacheBean.qTEInfoModel.isPriceChange = true;
			break;
		case 3:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NORESULT_QTE_NOCHANGE;
			break;
		case 6:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_CHANGE;
			// isPriceChange and isSeatSoldOut are only set to true here, never reset.
			cacheBean.qTEInfoModel.isPriceChange = true;
			break;
		}
		// on a price change, copy the changed tax, price and fuel charge
		if ((cacheBean.qTEInfoModel.bookQueryResult == IntlFlightBookQueryResultEnum.SEATBOOK_NORESULT_QTE_CHANGE)
				|| (cacheBean.qTEInfoModel.bookQueryResult == IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_CHANGE)) {
			// Each entry overwrites one field by changeType: 1 is tax, 2 is price and 3 is fuel
			// charge; other types are skipped, and a later entry of the same type wins, so two
			// type-2 entries leave qTEPrice at the second changedPrice.
			Iterator iterator = response.priceInfoList.iterator();
			while (iterator.hasNext()) {
				PriceCheckInformationModel priceCheckInformationModel = (PriceCheckInformationModel) iterator.next();
				if (priceCheckInformationModel.changeType == 1) {
					cacheBean.qTEInfoModel.qTETax = priceCheckInformationModel.changedPrice;
				} else if (priceCheckInformationModel.changeType == 2) {
					cacheBean.qTEInfoModel.qTEPrice = priceCheckInformationModel.changedPrice;
				} else if (priceCheckInformationModel.changeType == 3) {
					cacheBean.qTEInfoModel.qTEFuelCharge = priceCheckInformationModel.changedPrice;
				}
			}
		}
		return true;
	}

	IntFlightOrderSender$26(IntFlightOrderSender sender,
			IntFlightOrderCacheBean cacheBean) {
		this.sender = sender;
		this.cacheBean = cacheBean;
	}

}
