/*
 * Receives the result of a note search as a single optional list of NoteInformationModel, which
 * starts empty. Its realServiceCode matches FlightNoteSearchRequest. clone() takes the copy from
 * super.clone() and replaces the list with the one BeanListCloner returns.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.NoteInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightNoteSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 说明注释信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.List, serverType = "NoteInformation")
    public ArrayList<NoteInformationModel> noteList = new ArrayList<NoteInformationModel>();

    public FlightNoteSearchResponse() {
        // The same code is set by FlightNoteSearchRequest.
        this.realServiceCode = "13004001";
    }

    @Override
    public FlightNoteSearchResponse clone() {
        FlightNoteSearchResponse object = null;
        try {
            object = (FlightNoteSearchResponse) super.clone();
            // Reassigned so the copy does not keep the list reference left by super.clone(); edits
            // to one object's notes then stay out of the other's.
            object.noteList = BeanListCloner.cloneBeans(this.noteList);

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
