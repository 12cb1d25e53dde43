/*
 * Builds the international fare notices screen from a policy detail model. Each fare remark
 * becomes one IntlFlightRemarkViewModel with labelled change, refund, endorsement and optional
 * NoShow sections. Outbound or return labels are used when more than one remark exists, and
 * neutral labels when there is only one. Notes are routed by type: types 1 and 2 fill the
 * purchase-explanation sections and type 3 fills the comments. Results are appended to
 * flightRemarkModelList, so repeated calls add duplicate entries.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flightCommon.model.FlightFareRemarkInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPolicyDetailInformationModel;
import ctrip.business.flightCommon.model.FlightRemarkInformationModel;
import ctrip.business.intFlight.model.FlightIntlNoteDetailInformationModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;

import java.util.ArrayList;

public class IntlFlightAnnouncementsViewModel extends ViewModel {
	public String remarkTitle = "";//退改签备注标题=退改签
	public ArrayList<IntlFlightRemarkViewModel> flightRemarkModelList = new ArrayList<IntlFlightRemarkViewModel>();//退改签信息，每个航程一个模型
	public String purchaseExplainTitle = "";//购票说明标题=购票说明
	public IntlFlightPurchaseExplainViewModel flightPurchaseExplainModel = new IntlFlightPurchaseExplainViewModel();//购票说明 
	public BasicDescriptionViewModel flightSignLimitsModel = new BasicDescriptionViewModel();//签证限制
	public BasicDescriptionViewModel commentsDescModel = new BasicDescriptionViewModel();//备注 
	
	/**
	 * Acts only on FlightIntlPolicyDetailInformationModel. Any other bean, or null, fails the
	 * instanceof test and leaves every field unchanged.
	 */
	@Override
	public void setViewModelFromServiceModel(CtripBusinessBean model) {
		if(model instanceof FlightIntlPolicyDetailInformationModel){
			FlightIntlPolicyDetailInformationModel flightIntlPolicyDetailInformationModel = (FlightIntlPolicyDetailInformationModel)model;
	        for (FlightFareRemarkInformationModel fareRemark : flightIntlPolicyDetailInformationModel.fareRemarkInfoList) {
	            // Set inside the loop, so the title stays empty when there are no fare remarks.
	            remarkTitle = "退改签";
	            // The label set depends on how many remarks there are, not on the remark's own
	            // position. With two remarks for segments 1 and 2, the list gets an outbound entry
	            // then a return entry in source order. With three remarks, one for segment 3, that
	            // third remark adds nothing.
	            if(flightIntlPolicyDetailInformationModel.fareRemarkInfoList.size() > 1){
	                if(fareRemark.segmentNo == 1){
	                    // Only the first entry of flightRemarkList feeds the view; any further
	                    // entries are ignored.
	                    FlightRemarkInformationModel flightRemarkInformationModel = fareRemark.flightRemarkList.get(0);
	                    IntlFlightRemarkViewModel intlFlightRemarkViewModel = new IntlFlightRemarkViewModel();
	                    intlFlightRemarkViewModel.changeDescModel.title = "去程更改条件:";
	                    intlFlightRemarkViewModel.changeDescModel.description = flightRemarkInformationModel.rerNote;
	                    intlFlightRemarkViewModel.refundDescModel.title = "未使用退票条件:";
	                    intlFlightRemarkViewModel.refundDescModel.description = flightRemarkInformationModel.refNote;
	                    intlFlightRemarkViewModel.signDescModel.title = "去程签转条件:";
	                    intlFlightRemarkViewModel.signDescModel.description = flightRemarkInformationModel.endNote;
	                    // The NoShow section is filled only for a non-empty noShow string;
	                    // otherwise noShowDescModel keeps the values it was constructed with.
	                    if(flightRemarkInformationModel.noShow.length()>0){
	                        intlFlightRemarkViewModel.noShowDescModel.title = "NoShow条件:";
	                        intlFlightRemarkViewModel.noShowDescModel.description = flightRemarkInformationModel.noShow;
	                    }
	                    flightRemarkModelList.add(intlFlightRemarkViewModel);
	                }else if(fareRemark.segmentNo == 2){
	                    FlightRemarkInformationModel flightRemarkInformationModel = fareRemark.flightRemarkList.get(0);
	                    IntlFlightRemarkViewModel intlFlightRemarkViewModel = new IntlFlightRemarkViewModel();
	                    intlFlightRemarkViewModel.changeDescModel.title = "返程更改条件:";
	                    intlFlightRemarkViewModel.changeDescModel.description = flightRemarkInformationModel.rerNote;
	                    // For the return segment the refund section is titled as partial-use
	                    // refund conditions, while the other branches use unused-ticket refund
	                    // conditions.
	                    intlFlightRemarkViewModel.refundDescModel.title = "部分使用退票条件:";
	                    intlFlightRemarkViewModel.refundDescModel.description = flightRemarkInformationModel.refNote;
	                    intlFlightRemarkViewModel.signDescModel.title = "返程签转条件:";
	                    intlFlightRemarkViewModel.signDescModel.description = flightRemarkInformationModel.endNote;
	                    if(flightRemarkInformationModel.noShow.length()>0){
	                        intlFlightRemarkViewModel.noShowDescModel.title = "NoShow条件:";
	                        intlFlightRemarkViewModel.noShowDescModel.description = flightRemarkInformationModel.noShow;
	                    }
	                    flightRemarkModelList.add(intlFlightRemarkViewModel);
	                }
	            }else{
	                // A single remark gets labels without outbound or return wording, whatever its
	                // segmentNo.
	                FlightRemarkInformationModel flightRemarkInformationModel = fareRemark.flightRemarkList.get(0);
	                IntlFlightRemarkViewModel intlFlightRemarkViewModel = new IntlFlightRemarkViewModel();
	                intlFlightRemarkViewModel.changeDescModel.title = "更改条件:";
	                intlFlightRemarkViewModel.changeDescModel.description = flightRemarkInformationModel.rerNote;
	                intlFlightRemarkViewModel.refundDescModel.title = "未使用退票条件:";
	                intlFlightRemarkViewModel.refundDescModel.description = flightRemarkInformationModel.refNote;
	                intlFlightRemarkViewModel.signDescModel.title = "签转条件:";
	                intlFlightRemarkViewModel.signDescModel.description = flightRemarkInformationModel.endNote;
	                if(flightRemarkInformationModel.noShow.length()>0){
	                    intlFlightRemarkViewModel.noShowDescModel.title = "NoShow条件:";
	                    intlFlightRemarkViewModel.noShowDescModel.description = flightRemarkInformationModel.noShow;
	                }
	                flightRemarkModelList.add(intlFlightRemarkViewModel);
	            }
	        }
			// Note types other than 1, 2 and 3 are skipped. If two notes share a type, the later
			// one overwrites the earlier one's title and description.
			for (FlightIntlNoteDetailInformationModel flightNoteDetailInformationModel : flightIntlPolicyDetailInformationModel.noteList)
			{
				if (flightNoteDetailInformationModel.noteType == 1)
				{
					// The purchase-explanation heading is set only when a type 1 or type 2 note is
					// present, so it stays empty when there are only comment notes.
					purchaseExplainTitle = "购票说明";
					flightPurchaseExplainModel.baggageDescModel.title  = flightNoteDetailInformationModel.noteTitle;
					// Each description is one string that FlightCommUtil.getDescStringWithList3
					// builds from the note's own entry list. The same helper is used for all three
					// note types.
					flightPurchaseExplainModel.baggageDescModel.description = FlightCommUtil.getDescStringWithList3(flightNoteDetailInformationModel.noteList);
				}
				else if (flightNoteDetailInformationModel.noteType == 2)
				{
					purchaseExplainTitle = "购票说明";
					flightPurchaseExplainModel.standingAndValidityDescModel.title = flightNoteDetailInformationModel.noteTitle;
					flightPurchaseExplainModel.standingAndValidityDescModel.description = FlightCommUtil.getDescStringWithList3(flightNoteDetailInformationModel.noteList);
				}
				else if (flightNoteDetailInformationModel.noteType == 3)
				{
					commentsDescModel.title = flightNoteDetailInformationModel.noteTitle;
					commentsDescModel.description = FlightCommUtil.getDescStringWithList3(flightNoteDetailInformationModel.noteList);
				}
			}
		}
	}

}
