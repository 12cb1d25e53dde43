/*
 * Maps a booking query reply's result code onto the cached booking query state: 0 is no result, 1
 * is sold out and also sets isSeatSoldOut, and 2 is seats not full with no quote result.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.intFlight.IntFlightBookingQueryResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.IntlFlightBookQueryResultEnum;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

class IntFlightOrderSender$25 extends SenderCallBack {
	final IntFlightOrderSender sender;
	final IntFlightOrderCacheBean cacheBean;

	@Override
	public boolean senderFail(SenderTask senderTask, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask senderTask, int index) {
		switch (((IntFlightBookingQueryResponse) senderTask.getResponseEntityArr()[index].getResponseBean()).result) {
		case 0:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.ALL_NORESULT;
			break;
		case 1:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_SOLDOUT;
			// isSeatSoldOut is only ever set to true here, never cleared.
			cacheBean.qTEInfoModel.isSeatSoldOut = true;
			break;
		case 2:
			cacheBean.qTEInfoModel.bookQueryResult = IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_NORESULT;
			break;
		// Other codes leave bookQueryResult and isSeatSoldOut as they were, yet the method still
		// returns true; failure returns false without writing anything.
		default:
			break;
		}
		return true;
	}

	IntFlightOrderSender$25(IntFlightOrderSender sender, IntFlightOrderCacheBean cacheBean)
			{
		this.sender = sender;
		this.cacheBean = cacheBean;
	}
}
