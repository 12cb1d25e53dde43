/*
 * Holds one note shown in the domestic flight booking flow: a note type code, the segment it
 * belongs to (1 outbound, 2 return), a title, and a list of FlightInlandDetailStringModel entries
 * holding the individual policy lines. Each public field carries a SerializeField annotation
 * giving its index, wire type and require flag, and only segmentNo is marked required. The
 * constructor sets the inherited realServiceCode. clone copies the bean with super.clone() and
 * then assigns noteList from BeanListCloner.cloneBeans in place of whatever super.clone() left in
 * that field.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 记录单个备注的多种文案信息。对应于国内机票结构体FlightInlandNoteInformationModel。
 */
public class FlightInlandNoteInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 备注类型 国内：;1=精选舱位说明;2=惠飞宝说明（统一显示二选一套餐说明）;3=套餐政策说明;4=K位说明;5=购票限制;6=付款说明文案;7=惠选机票说明文案;8=惠选机票特点说明文案;9=预定注意事项;10=填写页提示（报销凭证提示等）;11=候补申请须知说明文案;12=购票须知（5.9及以后使用）;13=套餐说明（5.9及以后使用）;14=退改签说明（5.9及以后使用）;15=礼盒概要文案;国际：;1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注） */
    @SerializeField(format = "国内：;1=精选舱位说明;2=惠飞宝说明（统一显示二选一套餐说明）;3=套餐政策说明;4=K位说明;5=购票限制;6=付款说明文案;7=惠选机票说明文案;8=惠选机票特点说明文案;9=预定注意事项;10=填写页提示（报销凭证提示等）;11=候补申请须知说明文案;12=购票须知（5.9及以后使用）;13=套餐说明（5.9及以后使用）;14=退改签说明（5.9及以后使用）;15=礼盒概要文案;国际：;1=行李说明（购票说明类）;2=机票停留天数和有效期（购票说明类）;3=备注（退改签备注）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int noteType= 0;

    /**
     * 1表示第一程（去程）；2表示第二程（返程） */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo= 0;

    /**
     * 备注标题 如：精选舱位说明 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteTitle= "";

    /**
     * 用于记录保存每一条政策标题及内容 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightInlandDetailString", type = SerializeType.List)
    public ArrayList<FlightInlandDetailStringModel> noteList= new ArrayList<FlightInlandDetailStringModel>();

    public FlightInlandNoteInformationModel(){
        // Uses the same service code string as FlightInlandPackageBaseInformationModel,
        // FlightInlandPackageInformationModel and FlightInlandPackageSaleInformationModel.
        realServiceCode = "10400202";
    }

    /**
     * Returns null when super.clone() throws, because result starts as null and the catch only
     * logs, so callers must check for null.
     */
    public FlightInlandNoteInformationModel clone()
    {
        FlightInlandNoteInformationModel result= null;
        try
        {
            result= (FlightInlandNoteInformationModel) super.clone();

            // Runs after super.clone() so that it overwrites the copied field; if cloneBeans
            // throws, result is already assigned and comes back with the list super.clone() gave
            // it.
            result.noteList= BeanListCloner.cloneBeans(this.noteList);

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
