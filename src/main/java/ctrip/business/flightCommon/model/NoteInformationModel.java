/*
 * Note group: a note type, the leg it belongs to, a title, and a list of NoteItemInformationModel
 * entries, each holding a subtitle and a description. clone takes the copy from super.clone and
 * gives it BeanListCloner's copy of noteItemList. On failure it logs the exception and returns
 * null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class NoteInformationModel extends CtripBusinessBean implements Cloneable {
    public NoteInformationModel() {
        realServiceCode = "13004001";
    }

    @SerializeField(index = 0, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int noteType = 0;
    /**
     * 1 first (outbound) leg, 2 second (return) leg, 3 air-rail special offer, per the format
     * text; the default is 0.
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=第一程（去程）;2=第二程（返程）;3=空铁特惠", length = 0, require = false, serverType = "")
    public int indexNo = 0;
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String noteTitle = "";
    @SerializeField(index = 3, type = SerializeType.List, serverType = "NoteItemInformation", format = "", length = 0, require = false)
    public ArrayList<NoteItemInformationModel> noteItemList = new ArrayList<NoteItemInformationModel>();

    @Override
    public NoteInformationModel clone() {
        NoteInformationModel o = null;
        try {
            o = (NoteInformationModel) super.clone();
            o.noteItemList = BeanListCloner.cloneBeans(noteItemList);

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
