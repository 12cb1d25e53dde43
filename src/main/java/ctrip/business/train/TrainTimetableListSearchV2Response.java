/*
 * Response bean for the timetable query, holding one required list of TrainStopInfoModel entries
 * sent as a List with server type TrainStopInfo. Its clone first copies the response with
 * super.clone, then replaces the list reference with the result of BeanListCloner.cloneBeans.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.TrainStopInfoModel;

import java.util.ArrayList;

public class TrainTimetableListSearchV2Response extends CtripBusinessBean  implements Cloneable {

    /**
     * 车站列表查询接口响应类
     */
    public TrainTimetableListSearchV2Response()
    {
        realServiceCode = "25100202";
    }

    @Override
    public TrainTimetableListSearchV2Response clone()
    {
        TrainTimetableListSearchV2Response newResponse = null;

        try
        {
            newResponse = (TrainTimetableListSearchV2Response)super.clone();
            // Runs after newResponse is set, so if cloneBeans throws, the catch logs it and the
            // copy is still returned with its list field not replaced.
            newResponse.trainStationList = BeanListCloner.cloneBeans(trainStationList);
        }
        catch(Exception exception)
        {
            ExceptionLogger.logException("Exception", exception);
        }

        return newResponse;
    }

    /**
     * 后台返回的车站列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "TrainStopInfo", type = SerializeType.List)
    public ArrayList<TrainStopInfoModel> trainStationList = new ArrayList<>();
}
