/*
 * Holds the refund and change note for one segment of an order's detail: noteType (1 for that
 * note), segmentNo (1 outbound, 2 return, the only required field), a title, and a list of
 * FlightInlandOrderDetailStringModel entries. Its fields, annotations, constructor and clone steps
 * match FlightInlandOrderDetialNoteInformationModel field for field.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 机票Flight：返回订单Order：对应于国内机票结构体FlightInlandOrderDetailNoteInformationModel
 */
public class FlightInlandOrderDetailNoteInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 退改签文案类型 1：退改签文案 */
    @SerializeField(format = "1=退改签文案", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType= 0;

    /**
     * 标识不同程的退改签文案，1表示第一程（去程）；2表示第二程（返程） */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo= 0;

    /**
     * 航班退改签 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteTitle= "";

    /**
     * 用于记录保存每一条政策标题及内容 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandOrderDetailString", type = SerializeType.List)
    public ArrayList<FlightInlandOrderDetailStringModel> noteList= new ArrayList<FlightInlandOrderDetailStringModel>();

    public FlightInlandOrderDetailNoteInformationModel() {
        // Uses the same service code string as the other order detail models: the second note
        // model, the string, invoice and extend-information models.
        this.realServiceCode = "10200301";
    }

    /**
     * Returns null after logging if super.clone() throws; otherwise the copy's noteList is the
     * result of BeanListCloner.cloneBeans rather than the value super.clone() left there.
     */
    public FlightInlandOrderDetailNoteInformationModel clone()
    {
        FlightInlandOrderDetailNoteInformationModel result= null;
        try
        {
            result= (FlightInlandOrderDetailNoteInformationModel) super.clone();

            result.noteList= BeanListCloner.cloneBeans(this.noteList);
        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }
}
