/*
 * One item inside a note group: a second-level title and its description, both dynamic strings at
 * indexes 0 and 1. It shares NoteInformationModel's service code, and NoteInformationModel holds
 * these items in noteItemList. clone is a plain super.clone and returns null after logging if it
 * fails.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class NoteItemInformationModel extends CtripBusinessBean implements Cloneable {
    public NoteItemInformationModel() {
        realServiceCode = "13004001";
    }

    @SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String noteSecondTitle = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String desc = "";

    @Override
    public NoteItemInformationModel clone() {
        NoteItemInformationModel o = null;
        try {
            o = (NoteItemInformationModel) super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
