/*
 * Holds a comment address and its display text, both Dynamic strings marked require = false,
 * unlike the required fields of most models here. clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：ThirdPartyCommentInformation
 * 类注释：扩展点评信息
 */
public class ThirdPartyCommentInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量： 点评地址
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String commentUrl;

    /**
     * 成员变量： 点评
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String commentDisplayText;

    /**
     * 方法：无参构造函数
     */
    public ThirdPartyCommentInformationModel() {
        super();
        // Both fields start empty, so a new instance has neither an address nor any text.
        this.commentUrl = "";
        this.commentDisplayText = "";
        this.realServiceCode = "15101601";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public ThirdPartyCommentInformationModel clone() {
        ThirdPartyCommentInformationModel model = null;
        try {
            // Both fields are Strings, so nothing is re-copied after super.clone().
            model = (ThirdPartyCommentInformationModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, leaving model null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
