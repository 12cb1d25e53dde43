/*
 * Holds the guide content reply: the content as raw bytes at index 0 and a share link string at
 * index 1. The constructor sets the same service code as DistrictSummaryDetailSearchRequest.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 区域攻略内容响应对象
 */

public class DistrictSummaryDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 内容
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Byte[]", type = SerializeType.ByteArray)
    public byte[] content = null;

    /**
     * 攻略的分享链接
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String shareUrl = "";

    /**
     * content starts as null, not as an empty array, so code reading its length has to check for
     * null first.
     */
    public DistrictSummaryDetailSearchResponse() {
        this.realServiceCode = "21001201";
    }

    /*
        * (non-Javadoc)
        * @see java.lang.Object#clone()
        */
    @Override
    public DistrictSummaryDetailSearchResponse clone() {
        // clone does not reassign content, so the copy holds whatever super.clone() put in that
        // field; null is returned only if that call throws.
        DistrictSummaryDetailSearchResponse out = null;
        try {
            out = (DistrictSummaryDetailSearchResponse) super.clone();
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
