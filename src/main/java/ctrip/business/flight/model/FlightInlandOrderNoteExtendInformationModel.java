/*
 * Holds one expandable item as two optional strings: a title and the content shown when it is
 * opened. Lists of these sit in FlightInlandOrderDetailStringModel.extendInforList, and the class
 * holds no nested beans of its own.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票Flight：机票订单详情（订单列表）：订单优化 对应于国内机票结构体FlightInlandOrderNoteExtendInformationModel。
 */
public class FlightInlandOrderNoteExtendInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * 用于记录扩展标题 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendTitle= "";

    /**
     * 用于记录展开内容 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendContent= "";

    public FlightInlandOrderNoteExtendInformationModel() {
        // Shares its service code string with the other order detail models.
        this.realServiceCode = "10200301";
    }

    /**
     * Copies the bean with super.clone() alone, since both fields are immutable Strings; on an
     * exception it logs and returns null.
     */
    public FlightInlandOrderNoteExtendInformationModel clone()
    {
        FlightInlandOrderNoteExtendInformationModel result= null;
        try
        {
            result= (FlightInlandOrderNoteExtendInformationModel) super.clone();
        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
