/*
 * Holds one block of domestic-flight booking terms: a note type, the segment it applies to, a
 * title and a list of FlightInlandCheckStringModel entries. Each field carries a SerializeField
 * annotation giving its index, wire type and coded values. The constructor gives every field a
 * non-null default, and clone returns a copy whose note list is rebuilt through BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国内机票条款信息 Model
 */
public class FlightInlandCheckNoteInformationModel extends CtripBusinessBean implements Cloneable
{

    /**
     * 条款类型
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=退改签文案", length = 0, require = false, serverType = "")
    public int noteType;

    /**
     * 航段序号
     */
    @SerializeField(index = 1, type = SerializeType.Int4, require = true, format = "1=第一程（去程）;2=第二程（返程）", length = 0, serverType = "")
    public int segmentNo;

    /**
     * 预订条款标题
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String noteTitle;

    /**
     * 预订条款列表
     */
    @SerializeField(index = 3, type = SerializeType.List, serverType = "FlightInlandCheckString", format = "", length = 0, require = false)
    public ArrayList<FlightInlandCheckStringModel> noteList;

    public FlightInlandCheckNoteInformationModel()
    {
        noteType = 0;
        // segmentNo is marked required; code 1 is the first (outbound) leg and 2 the second
        // (return) leg. noteType code 1 marks refund and change wording.
        segmentNo = 0;
        noteTitle = "";
        noteList = new ArrayList<FlightInlandCheckStringModel>();
        realServiceCode = "10400902";
    }

    @Override
    public FlightInlandCheckNoteInformationModel clone()
    {
        FlightInlandCheckNoteInformationModel o = null;
        try
        {
            o = (FlightInlandCheckNoteInformationModel) super.clone();
            // Object.clone copies only the list reference, so the copy's list is reassigned to
            // what BeanListCloner.cloneBeans returns for this object's list.
            o.noteList = BeanListCloner.cloneBeans(noteList);
        }
        catch (Exception e)
        {
            // If cloning throws, the exception is logged and o is returned as it stands, which is
            // null when super.clone failed.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
