/*
 * Describes one cabin class offered on one segment: the segment number, flight number, a
 * class-grade enum, the booking sub-class, a sort index, a display label and a remark. All fields
 * are strings, ints or an enum constant, so clone relies on Object.clone alone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandGradeDetailInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 航段序号
     */
    @SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "1=第一程（去程）;2=第二程（返程）", length = 0, serverType = "")
    public int segmentNo;

    /**
     * 航班号
     */
    @SerializeField(index = 1, type = SerializeType.Code8, format = "", length = 0, require = false, serverType = "")
    public String flightNo;

    /**
     * 仓位等级类型
     */
    @SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightClassGrade",
            format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", length = 0, require = false)
    public FlightClassGradeEnum classGrade;

    /**
     * 预订子仓位
     */
    @SerializeField(index = 3, type = SerializeType.Code2, require = true, format = "", length = 0, serverType = "")
    public String subClass;

    /**
     * 仓位排序
     */
    @SerializeField(index = 4, type = SerializeType.Int4, require = true, format = "", length = 0, serverType = "")
    public int classGradeIndex;

    /**
     * 前端显示仓位等级
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String displayClass;

    /**
     * 仓位等级备注
     */
    @SerializeField(index = 6, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String remark;

    public FlightInlandGradeDetailInformationModel()
    {
        // segmentNo, subClass and classGradeIndex are marked required. segmentNo uses 1 for the
        // outbound leg and 2 for the return leg.
        segmentNo = 0;
        flightNo = "";
        // The enum's NULL constant stands in for "no grade". The listed grades are 0=Y economy,
        // 1=S premium economy, 2=C business, 3=F first and 9=CF business plus first.
        classGrade = FlightClassGradeEnum.NULL;
        // subClass is serialized as Code2 and flightNo as Code8, which are fixed-width code types.
        subClass = "";
        classGradeIndex = 0;
        displayClass = "";
        remark = "";
        // The same service code is shared with the segment-detail and timing models in this
        // package.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandGradeDetailInformationModel clone()
    {
        FlightInlandGradeDetailInformationModel o = null;
        try
        {
            o = (FlightInlandGradeDetailInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
