/*
 * Carries a city query in which queryType chooses how queryValue is read; both fields are
 * optional, and queryType defaults to 0. The constructor sets a fixed realServiceCode. clone
 * returns a super.clone copy, or null after logging a failure.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainQueryParamModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 查询类型，0：城市拼音简写；1：城市alias，也叫nameen
     */
    @SerializeField(format = "", require = false, index = 0, length = 4, type = SerializeType.Default, serverType="Int32")
    public int queryType = 0;

    /**
     * 查询值
     */
    @SerializeField(format = "", require = false, index = 1, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String queryValue = "";

    /**
     * Every new query bean starts with this service code before the caller fills in the query
     * fields.
     */
    public TrainQueryParamModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100101";
    }

    @Override
    public TrainQueryParamModel clone()
    {
        TrainQueryParamModel obj = null;
        try
        {
            obj = (TrainQueryParamModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
