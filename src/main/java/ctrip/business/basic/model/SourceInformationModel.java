/*
 * Describes a recommendation source card: a type and a subtype code, plus an optional title, image
 * link and target link, each tagged for serialization. The constructor sets the service code, and
 * clone returns a shallow copy.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SourceInformationModel extends CtripBusinessBean implements Cloneable {
    public SourceInformationModel() {
        this.realServiceCode = "30300501";
    }

    @SerializeField(format = "1：推荐用车;2：酒店", index = 0, type = SerializeType.Int4)
    public int type = 0;

    /**
     * subType codes nest under type: 11 to 13 are car options under type 1 and 21 is hotel under
     * type 2, so the tens digit matches type.
     */
    @SerializeField(format = "11：送机;12 : 接机;13 : Taxi;21：酒店", index = 1, type = SerializeType.Int4)
    public int subType = 0;

    @SerializeField(format = "酒店推荐：[城市名称]精选酒店", index = 2, type = SerializeType.Dynamic, require = false)
    public String title = "";

    @SerializeField(index = 3, type = SerializeType.Dynamic, require = false)
    public String imgUrl = "";

    @SerializeField(index = 4, type = SerializeType.Dynamic, require = false)
    public String targetUrl = "";

    @Override
    public SourceInformationModel clone() {
        // The fields are only ints and Strings, so super.clone gives a full copy. A failure is
        // logged and returns null.
        SourceInformationModel t = null;
        try {
            t = (SourceInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return t;
    }
}
