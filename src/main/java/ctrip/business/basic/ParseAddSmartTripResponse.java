package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * Holds the result of parsing a message into trip items: a result code, a user-facing message, an
 * error code and the list of resulting TravelOrderInformationModel entries. It shares
 * realServiceCode with ParseAddSmartTripRequest. clone deep-copies the list through
 * BeanListCloner.
 */
public class ParseAddSmartTripResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "0=成功;1=失败", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * Per its format examples, the message reports how many trips were added, that the trips in
     * the message have expired, or that the message exceeds 500 characters.
     */
    @SerializeField(index = 1, format = "例如：; - 成功添加N个行程; - 短信中的行程已过期，无法添加; - 短信有点长，请尝试500字符以内短信", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String errorCode = "";

    @SerializeField(index = 3, format = "", length = 0, require = true, serverType = "TravelOrderInformation", type = SerializeType.List)
    public ArrayList<TravelOrderInformationModel> userActionList = new ArrayList<>();

    public ParseAddSmartTripResponse() {
        realServiceCode = "30300302";
    }


    /**
     * userActionList is replaced with BeanListCloner's result after super.clone; if that call
     * throws, the copy keeps the original list reference, and if super.clone throws, null is
     * returned after logging.
     */
    @Override
    public ParseAddSmartTripResponse clone() {
        ParseAddSmartTripResponse obj = null;
        try {
            obj = (ParseAddSmartTripResponse) super.clone();
            obj.userActionList = BeanListCloner.cloneBeans(userActionList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
