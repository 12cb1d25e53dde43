/*
 * Carries the paging state of a partitioned rate search: a required int timeline flag and an
 * optional token string. Both start at defaults (0 and empty), and clone copies them in one
 * superclass call.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 分页查询搜索接口参数编码
 *
 * <p/>
 * Object: PartitionSearchRateInfoModel
 */
public class PartitionSearchRateInfoModel extends CtripBusinessBean implements Cloneable {


    /**
     * 0=一程已查询完毕
     * 1=一程正在查询重新查询与查询间隔1秒
     * <br/>xml label: TimeLine
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Int4)
    public int timeline = 0;
    /**
     * 返回token
     * <br/>xml label: TokenNumber
     */
    @SerializeField(index = 1, require = false, type = SerializeType.Dynamic)
    public String tokenNumber = "";


    public PartitionSearchRateInfoModel() {
        // Tags each instance with this code when it is built, before any field is filled.
        realServiceCode = "11000102";
    }

    @Override
    public PartitionSearchRateInfoModel clone() {
        PartitionSearchRateInfoModel model = null;
        try {
            // An int and a String are the only fields, so nothing has to be copied again after
            // this call.
            model = (PartitionSearchRateInfoModel) super.clone();
        } catch (Exception e) {
            // On an exception the error is logged and null is the result.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
