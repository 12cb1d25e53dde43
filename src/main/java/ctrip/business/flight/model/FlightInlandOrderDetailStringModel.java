/*
 * Holds one second-level entry of an order's refund and change note: a subtitle, a passenger type
 * flag (1 adult, 2 child, 3 infant), a subtitle type (1 refund terms, 2 date change, 3 endorsement
 * terms), a description, and a list of FlightInlandOrderNoteExtendInformationModel title and
 * content pairs. FlightInlandOrderDetailNoteInformationModel and
 * FlightInlandOrderDetialNoteInformationModel keep lists of these beans in noteList. None of its
 * fields is marked required.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 机票Flight：机票订单详情（订单列表）：订单优化 对应于国内机票结构体FlightInlandOrderDetailStringModel。
 */
public class FlightInlandOrderDetailStringModel extends CtripBusinessBean implements Cloneable{
    /**
     * 航班二级标题 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteSecondTitle= "";

    /**
     * 乘客类型 1：成人 2：儿童 3：婴儿 */
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteFlag= 0;

    /**
     * 二级标题类型 1：退票条件说明 2：更改说明（改期） 3：签转条件说明 */
    @SerializeField(format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int secondTitleType= 0;

    /**
     * 规则描述 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String desc= "";

    /**
     * 用于记录保存每一条政策标题及内容 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandOrderNoteExtendInformation", type = SerializeType.List)
    public ArrayList<FlightInlandOrderNoteExtendInformationModel> extendInforList= new ArrayList<FlightInlandOrderNoteExtendInformationModel>();

    public FlightInlandOrderDetailStringModel() {
        this.realServiceCode = "10200301";
    }

    /**
     * Returns null only if super.clone() itself throws; the catch logs and falls through to return
     * result.
     */
    public FlightInlandOrderDetailStringModel clone()
    {
        FlightInlandOrderDetailStringModel result= null;
        try
        {
            result= (FlightInlandOrderDetailStringModel) super.clone();


            // Replaces the extendInforList that super.clone() left on the copy; if cloneBeans
            // throws, the already assigned result is still returned with that earlier list.
            result.extendInforList= BeanListCloner.cloneBeans(this.extendInforList);
        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
