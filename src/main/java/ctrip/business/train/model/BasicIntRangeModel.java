/*
 * Generic bean for a pair of int bounds, min and max, both required and sent as Int4 with server
 * type Int32 at indexes 0 and 1. Both default to 0, and the class sets no relation between them.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 通用最大值最小值
 */
public class BasicIntRangeModel extends CtripBusinessBean implements Cloneable
{
    /** 构造函数 */
    public BasicIntRangeModel()
    {
        realServiceCode = "25100401";
    }

    @Override
    public BasicIntRangeModel clone()
    {
        BasicIntRangeModel newModel = null;

        try
        {
            // Both fields are ints, so super.clone alone gives a full copy; on failure the
            // exception is logged and null is returned.
            newModel = (BasicIntRangeModel)super.clone();
        }
        catch (Exception exception)
        {
            ExceptionLogger.logException("Exception", exception);
        }

        return newModel;
    };

    /**
     * 最小值
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int min = 0;

    /**
     * 最大值
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int max = 0;
};
