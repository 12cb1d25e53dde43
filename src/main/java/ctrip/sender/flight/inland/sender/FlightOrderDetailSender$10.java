/*
 * Handles the note-search response for train transfer details. Each note whose index number is 3
 * replaces the cached transfer list with one view model built from that note's title and items. A
 * failed request leaves the cache untouched.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightNoteSearchResponse;
import ctrip.business.flightCommon.model.NoteInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.model.FlightTrainTransferInfoViewModel;

// 国内机票订单详情
class FlightOrderDetailSender$10 extends SenderCallBack {
	final  FlightOrderDetailSender sender;
	final FlightOrderDetailCacheBean cacheBean;

	FlightOrderDetailSender$10( FlightOrderDetailSender sender, FlightOrderDetailCacheBean cacheBean) {
		this.sender = sender;
		this.cacheBean = cacheBean;
	}

	@Override
	public boolean senderFail(SenderTask task, int index) {
		return false;
	}

	@Override
	public boolean senderSuccess(SenderTask task, int index) {
		ResponseEntity responseEntity = task.getResponseEntityArr()[index];
		FlightNoteSearchResponse response = (FlightNoteSearchResponse) responseEntity.getResponseBean();
		// An empty note list skips the loop, so transfer info cached by an earlier call stays in
		// place.
		if (response.noteList.size() > 0) {
			for (NoteInformationModel nim : response.noteList) {
				if (3 == nim.indexNo) {
					// Clearing before every add keeps at most one entry in the list; if several
					// notes carry index 3, the last one in the response wins.
					cacheBean.trainTransferInfoModel.clear();
					FlightTrainTransferInfoViewModel model 
							= new FlightTrainTransferInfoViewModel();
					model.noteTitle = nim.noteTitle;
					model.noteItemList.addAll(nim.noteItemList);
					cacheBean.trainTransferInfoModel.add(model);
				}
			}
		}
		return true;
	}
}
