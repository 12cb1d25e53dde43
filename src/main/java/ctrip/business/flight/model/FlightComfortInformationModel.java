/*
 * Holds one comfort item for a flight, such as a score, seat spacing or an on-board facility, as a
 * type code, a weight, a title and content for display. comfortType is a plain int whose twelve
 * meanings are listed only in its format string. No field is marked required, so an empty instance
 * has type 0, which is outside the listed range 1 to 12.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 航班舒适度信息model */
public class FlightComfortInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightComfortInformationModel()
    {
        // Sets this model's fixed service code.
        realServiceCode = "10400202";
    }

    /** 
     * 舒适度类型
     * 1=舒适度评分;2=航司服务等级(5星级);3=餐食说明;4=座位间距（80cm）;5=座位宽度（80cm）;6=娱乐设备;7=机型说明;8=机龄（年）;9=WIFI说明;10=电源说明;11=机场服务说明;12=历史准点率;
     * <font color="red">[选填字段]</font>*/
    @SerializeField(
        index = 0,
        type = SerializeType.Int4,
        require = false,
        format = "1=舒适度评分;2=航司服务等级(5星级);3=餐食说明;4=座位间距（80cm）;5=座位宽度（80cm）;6=娱乐设备;7=机型说明;8=机龄（年）;9=WIFI说明;10=电源说明;11=机场服务说明;12=历史准点率;")
    public int comfortType = 0;

    /** 权重 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 1,
        type = SerializeType.Int4,
        require = false)
    public int weight = 0;

    /** 显示的标题 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 2,
        type = SerializeType.Dynamic,
        require = false)
    public String comfortTitle = "";

    /** 显示的内容 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 3,
        type = SerializeType.Dynamic,
        require = false)
    public String comfortContent = "";

    /** 克隆 */
    @Override
    public FlightComfortInformationModel clone()
    {
        FlightComfortInformationModel model = null;
        try
        {
            // Two ints and two strings make up the state, so the copy from super.clone() is
            // complete.
            model = (FlightComfortInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // The exception is logged and not rethrown, so model stays null.
            ExceptionLogger.logException("Exception", e);
        }
        // Callers receive the copy, or null when cloning failed.
        return model;
    }
}
