/*
 * A merchant's details kept as a serializable bean: user name, phone, introduction, and several
 * Int32 ids and codes. The constructor sets realServiceCode, and clone() copies through
 * super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 商家信息
 */
public class LocalMerchantsMessageItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 0, require = false, length = 0)
    public String userName = "";

    /**
     * telePhone is a String, so leading zeros or a plus sign in a number are kept exactly as
     * given.
     */
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String telePhone = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String introduction = "";

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 3, require = false, length = 10)
    public int districtId = 0;

    /**
     * coverImgId holds an Int32 id rather than the image URL String used by the other Local
     * models. Note also that sex here has length 10, where LocalGuideItemModel gives it 4.
     */
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 4, require = false, length = 10)
    public int coverImgId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 5, require = false, length = 10)
    public int sex = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 6, require = false, length = 10)
    public int countryId = 0;

    public LocalMerchantsMessageItemModel() {
        super();
        realServiceCode = "22011101";
    }

    @Override
    public LocalMerchantsMessageItemModel clone() {
        LocalMerchantsMessageItemModel clonedModel = null;
        try {
            // Only primitives and Strings are held. A failure is logged and the method returns
            // null.
            clonedModel = (LocalMerchantsMessageItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
