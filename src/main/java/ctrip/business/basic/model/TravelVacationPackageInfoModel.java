/*
 * Holds the details carried for a vacation package: a leader phone string, a show-assist flag
 * whose format gives 1 to show the group-tour assistant and 0 to hide it, an assist page URL, and
 * a list of ImageInfoModel entries. Each field carries SerializeField metadata giving its position
 * and value kind. The constructor sets the inherited service code, and clone gives the copy the
 * list returned by BeanListCloner in place of the shared list reference.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 度假产品对应信息
 */
public class TravelVacationPackageInfoModel extends CtripBusinessBean implements Cloneable {

    // 团长电话
    @SerializeField(format = "", index = 0, require = false, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String leaderPhoneNumber = "";

    // 是否需要显示团队游助手
    @SerializeField(format = "1: \u9700\u8981\u663e\u793a\u56e2\u961f\u6e38\u52a9\u624b;0\uff1a\u4e0d\u663e\u793a", index = 1, require = true, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String showAssist = "";

    // 小助手 of h5
    @SerializeField(format = "", index = 2, require = false, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String assistUrl = "";

    // 图片列表
    @SerializeField(format = "", index = 3, require = false, length = 0, type = SerializeType.List, serverType = "ImageInfo")
    public ArrayList<ImageInfoModel> imageList = new ArrayList<>();

    /**
     * Every field already starts non-null (empty strings and an empty list), so construction only
     * needs to fix the inherited realServiceCode.
     */
    public TravelVacationPackageInfoModel() {
        super();
        realServiceCode = "30300601";
    }

    @Override
    public TravelVacationPackageInfoModel clone() {
        TravelVacationPackageInfoModel ret = null;
        try {
            // super.clone copies fields shallowly, so ret.imageList still points at this object's
            // list until the next statement replaces it with what BeanListCloner returns for it.
            ret = (TravelVacationPackageInfoModel) super.clone();
            ret.imageList = BeanListCloner
                    .cloneBeans(this.imageList);
        } catch (Exception e) {
            // Exceptions are logged and swallowed. If super.clone throws, null is returned. If
            // only the list copy throws, the returned copy keeps the reference to this object's
            // list.
            ExceptionLogger.logException("Exception", e);
        }
        return ret;
    }
}
