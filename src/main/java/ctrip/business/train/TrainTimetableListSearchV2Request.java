/*
 * Request bean for the train timetable station list query, sent as four annotated fields: the
 * required serviceVersion (Int4) and trainNumber (Dynamic), and the optional departStation and
 * departDate. departDate is a String laid out as yyyyMMdd and marked DateTime. Every field starts
 * at 0 or an empty string.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainTimetableListSearchV2Request  extends CtripBusinessBean  implements Cloneable {


    /**
     * 车站列表查询接口请求类
     */
    public TrainTimetableListSearchV2Request()
    {
        // TrainTimetableListSearchV2Response sets the same realServiceCode, so a request and its
        // response carry matching codes.
        realServiceCode = "25100202";
    }

    @Override
    public TrainTimetableListSearchV2Request clone()
    {
        // Starts as null, so if super.clone throws, the exception is only logged and null is
        // returned; callers must check for null.
        TrainTimetableListSearchV2Request newRequest = null;

        try
        {
            // Every field is an int or a String, so no field needs a separate copy after
            // super.clone.
            newRequest = (TrainTimetableListSearchV2Request)super.clone();
        }
        catch(Exception exception)
        {
            ExceptionLogger.logException("Exception", exception);
        }

        return newRequest;
    }

    /**
     * 接口版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 火车车次
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String trainNumber = "";

    /**
     * 出发站
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departStation = "";

    /**
     * 出发日期，格式yyyyMMdd
     */
    @SerializeField(format = "yyyyMMdd", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";
}
