/*
 * Maps one remark entry onto three title/description pairs, each with a fixed title. The
 * descriptions come from rerNote, refNote and endNote.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flightCommon.model.FlightRemarkInformationModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;

public class FlightRemarkViewModel extends ViewModel {

    public BasicDescriptionViewModel changeDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel refundDescModel = new BasicDescriptionViewModel();
    public BasicDescriptionViewModel signDescModel = new BasicDescriptionViewModel();

    @Override
    public void setViewModelFromServiceModel(CtripBusinessBean model) {
        // Any other model type leaves all three descriptions unchanged.
        if (model instanceof FlightRemarkInformationModel) {
            FlightRemarkInformationModel rm = (FlightRemarkInformationModel) model;
            changeDescModel.title = "\u66f4\u6539\u6761\u4ef6\uff1a";
            changeDescModel.description = rm.rerNote;
            refundDescModel.title = "\u9000\u7968\u6761\u4ef6\uff1a";
            refundDescModel.description = rm.refNote;
            signDescModel.title = "\u7b7e\u8f6c\u6761\u4ef6\uff1a";
            signDescModel.description = rm.endNote;
        }
    }
}
