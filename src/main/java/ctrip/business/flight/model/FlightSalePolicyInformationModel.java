/*
 * Holds one sales policy: minimum and maximum ticket counts, allowed card types, a binding flag
 * and a sales note. The first four fields are required and saleNote is optional; isBinding true
 * means one PackageList product must be chosen. clone returns the superclass copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/// <summary>
/// 销售政策信息
/// </summary>

public class FlightSalePolicyInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightSalePolicyInformationModel()
    {
        // The service code is set once per instance, before any caller fills in the fields.
        realServiceCode = "10400202";
    }

    /**
     * 最少购票数
     * 1
     */
    @SerializeField(index = 0, format = "", require = true ,type = SerializeType.Int4)
    public int minTicketCount= 0;

    /**
     * 最多购票数
     * 2
     */
    @SerializeField(index = 1, format = "", require = true ,type = SerializeType.Int4)
    public int maxTicketCount= 0;

    /**
     * 允许的证件类型
     * 3
     */
    @SerializeField(index = 2, format = "", require = true ,type = SerializeType.Dynamic)
    public String cardTypes="";

    /**
     * 政策类型
     * True：PackageList下产品必选一个
     * False:PackageList下产品不必选
     * 4
     */
    @SerializeField(index = 3, format = "True：PackageList下产品必选一个;False:PackageList下产品不必选", require = true ,type = SerializeType.Boolean)
    public boolean isBinding= false;

    /**
     * 销售说明
     * 5
     */
    @SerializeField(index = 4, format = "", require = false ,type = SerializeType.Dynamic)
    public String saleNote="";

    @Override
    public FlightSalePolicyInformationModel clone()
    {
        FlightSalePolicyInformationModel cloneObj = null;
        try
        {
            // All five fields are primitives or strings, so the copy needs no extra work.
            cloneObj = (FlightSalePolicyInformationModel)super.clone();

        }catch (Exception ex) {
            // Errors are logged and not rethrown, so a null return means the copy failed.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
