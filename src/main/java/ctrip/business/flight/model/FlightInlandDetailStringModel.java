/*
 * Holds one text entry of flight-detail notes. It has the same fields and codes as
 * FlightInlandCheckStringModel, but its extension list holds FlightNoteExtendInformationModel
 * items and it uses a different service code. clone copies the scalars and rebuilds that list
 * through BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInlandDetailStringModel extends CtripBusinessBean implements Cloneable
{

    @SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String noteSecondTitle;

    @SerializeField(index = 1, type = SerializeType.Int4, format = "1=成人;2=儿童;3=婴儿", length = 0, require = false, serverType = "")
    public int noteFlag;

    @SerializeField(index = 2, type = SerializeType.Int4, format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", length = 0, require = false, serverType = "")
    public int secondTitleType;

    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String desc;


    @SerializeField(index = 4, type = SerializeType.List, serverType = "FlightNoteExtendInformation", format = "", length = 0, require = false)
    public ArrayList<FlightNoteExtendInformationModel> extendInforList;

    public FlightInlandDetailStringModel()
    {
        noteSecondTitle = "";
        // noteFlag uses 1 for adult, 2 for child and 3 for infant. secondTitleType uses 1 for
        // refund conditions, 2 for rescheduling and 3 for endorsement conditions.
        noteFlag = 0;
        secondTitleType = 0;
        desc = "";
        extendInforList = new ArrayList<FlightNoteExtendInformationModel>();
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDetailStringModel clone()
    {
        FlightInlandDetailStringModel o = null;
        try
        {
            o = (FlightInlandDetailStringModel) super.clone();
            // The copy's extension list is reassigned from BeanListCloner.cloneBeans so that it is
            // not the reference Object.clone copied.
            o.extendInforList = BeanListCloner.cloneBeans(extendInforList);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
