/*
 * Holds the refund and change note for one flight segment when that content is queried: a note
 * type (1 for that note), segmentNo (1 outbound, 2 return, required), a title, and a list of
 * FlightInlandOrderDetailStringModel entries. Apart from the class name it matches
 * FlightInlandOrderDetailNoteInformationModel, including field indexes, service code and clone
 * steps.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 机票Flight：查询退改签内容 对应于国内机票结构体FlightInlandOrderDetialNoteInformationModel。
 */
public class FlightInlandOrderDetialNoteInformationModel extends CtripBusinessBean implements Cloneable{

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

    public FlightInlandOrderDetialNoteInformationModel() {
        this.realServiceCode = "10200301";
    }

    /**
     * Produces the copy in two steps, super.clone() and then a list rebuilt by
     * BeanListCloner.cloneBeans; a throw in the first step yields null after logging.
     */
    public FlightInlandOrderDetialNoteInformationModel clone()
    {
        FlightInlandOrderDetialNoteInformationModel result= null;
        try
        {
            result= (FlightInlandOrderDetialNoteInformationModel) super.clone();

            // If this call throws, result is already set, so the copy comes back holding the list
            // left by super.clone().
            result.noteList= BeanListCloner.cloneBeans(this.noteList);

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
