/*
 * Holds a single query condition as an integer kind and a text value, both optional. clone is a
 * shallow copy, complete for an int and a String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 查询条件
 */
public class HotelQueryParamModel extends CtripBusinessBean implements Cloneable {

    /**
     * Unlike the other int fields here, this one uses the Default type with serverType Int32 and
     * an explicit length of 4.
     */
    @SerializeField(serverType="Int32", type= SerializeType.Default, index=0, length=4, require=false, format="")
    public int queryType = 0;

    @SerializeField(serverType="String", type= SerializeType.Dynamic, index=1, length=0, require=false, format="")
    public String queryValue = "";

    public HotelQueryParamModel() {
        realServiceCode = "15100101";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelQueryParamModel clone() {
        HotelQueryParamModel result = null;
        try {
            result = ((HotelQueryParamModel) super.clone());

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
