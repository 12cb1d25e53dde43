/*
 * Describes one hotel policy entry as a numeric kind plus a title and value text. clone is a plain
 * shallow copy, which suffices because the fields are an int and two Strings.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 政策信息
 */
public class HotelPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists codes 1 to 7: check-in and check-out times, cancellation, ID
     * documents, children, breakfast, pets and credit-card authorization; the default 0 is not
     * among them.
     */
    @SerializeField(serverType="", type= SerializeType.Int4, index=0, length=0, require=true, format="1=入店和离店时间描述;2=取消客房政策;3=证件说明;4=儿童说明;5=早餐说明;6=宠物说明;7=信用卡授权说明")
    public int itemType = 0;

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=1, length=0, require=true, format="")
    public String itemTitle = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=2, length=0, require=true, format="")
    public String itemValue = "";

    public HotelPolicyInformationModel() {
        realServiceCode = "15100202";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelPolicyInformationModel clone() {
        HotelPolicyInformationModel result = null;
        try {
            result = ((HotelPolicyInformationModel) super.clone());

        } catch (Exception e) {
            // On failure, result is still null here, so null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
