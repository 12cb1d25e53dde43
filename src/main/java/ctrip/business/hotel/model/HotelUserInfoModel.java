/*
 * Holds a single required user flag, and clone makes a shallow copy, complete for one int field.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 用户信息
 */
public class HotelUserInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text defines only 1 as non-member; the default 0 is not described.
     */
    @SerializeField(serverType="", type= SerializeType.Int10, index=0, length=0, require=true, format="1=非会员")
    public int flag = 0;

    public HotelUserInfoModel() {
        realServiceCode = "15020102";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelUserInfoModel clone() {
        HotelUserInfoModel result = null;
        try {
            result = ((HotelUserInfoModel) super.clone());

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
