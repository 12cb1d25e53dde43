/*
 * Holds one sub-entry of a booking-terms block: a sub-title, a passenger flag, a sub-title type, a
 * description and a list of FlightInlandCheckNoteExtendInformationModel items. The constructor
 * sets non-null defaults, and clone copies the scalar fields and rebuilds the list through
 * BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInlandCheckStringModel extends CtripBusinessBean implements Cloneable
{

    @SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String noteSecondTitle;

    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=成人;2=儿童;3=婴儿", length = 0, require = false, serverType = "")
    public int noteFlag;

    @SerializeField(index = 2, type = SerializeType.Int4, format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", length = 0, require = false, serverType = "")
    public int secondTitleType;

    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String desc;


    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightInlandCheckNoteExtendInformation", format = "", length = 0, require = false)
    public ArrayList<FlightInlandCheckNoteExtendInformationModel> extendInforList;

    public FlightInlandCheckStringModel()
    {
        noteSecondTitle = "";
        // noteFlag codes are 1 for adult, 2 for child and 3 for infant. secondTitleType codes are
        // 1 for refund conditions, 2 for rescheduling and 3 for endorsement conditions. Zero
        // matches none of these codes.
        noteFlag = 0;
        secondTitleType = 0;
        desc = "";
        extendInforList = new ArrayList<FlightInlandCheckNoteExtendInformationModel>();
        // The same fixed service code is set in FlightInlandCheckNoteInformationModel, the type
        // that holds lists of this model.
        realServiceCode = "10400902";
    }

    @Override
    public FlightInlandCheckStringModel clone()
    {
        FlightInlandCheckStringModel o = null;
        try
        {
            o = (FlightInlandCheckStringModel) super.clone();
            // Object.clone shares the list reference, so the copy's list is replaced by the result
            // of BeanListCloner.cloneBeans on the original list.
            o.extendInforList = BeanListCloner.cloneBeans(extendInforList);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
