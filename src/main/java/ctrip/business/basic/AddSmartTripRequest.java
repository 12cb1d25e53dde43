/*
 * Holds the fields of a request that adds or modifies one smart trip item. Each public field
 * carries a SerializeField annotation giving its index, wire type and require flag. A caller fills
 * the fields on a new instance, whose constructor has already set realServiceCode. clone returns a
 * copy made through super.clone. AddSmartTripResponse sets the same realServiceCode value.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class AddSmartTripRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * Per its format text, 1 means the item came from importing a shared trip and 2 means it was
     * added from a POI detail page; the default 0 matches neither value.
     */
    @SerializeField(index = 1, format = "1=行程分享导入;2=POI详情页中添加", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int source = 0;

    /**
     * 0 adds an item (new or copied) and 1 modifies one; since the default is 0, an instance left
     * untouched asks to add.
     */
    @SerializeField(index = 2, format = "0=添加（新增或复制）;1=修改", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operationType = 0;

    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long smartTripID = 0;

    @SerializeField(index = 4, format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6= 自由行;7= 用车 9=POI;15=备忘录 19=团队游 20=TTD", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int businessType = 0;

    /**
     * subBizType refines businessType: for example, businessType 9 (POI) splits into 9 to 12 for
     * sights, entertainment, shopping and dining, and train 5 gains 501 and 502 for domestic and
     * international air-rail.
     */
    @SerializeField(index = 5, format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6=接机;7=送机 8=日时租;9=景点 10=娱乐;11=购物 12=餐饮;15=普通备忘录 16=酒店备忘录;19=团队游 20=TTD一日游;501 = 火车-国内空铁;502 = 火车-国际空铁", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int subBizType = 0;

    /**
     * Per its format text, poiId only takes effect when businessType is 9; the server then uses
     * subBizType to find the matching business ID.
     */
    @SerializeField(index = 6, format = "当BusinessType=9时才起作用，服务端通过SubBizType来查找对应的BusinessID", length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long poiId = 0;

    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String itemName = "";

    @SerializeField(index = 8, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String itemIdentity = "";

    /**
     * departDate and arriveDate are typed DateTime but held as String, starting empty like the
     * other text fields.
     */
    @SerializeField(index = 9, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";

    @SerializeField(index = 10, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arriveDate = "";

    @SerializeField(index = 11, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long departCityId = 0;

    @SerializeField(index = 12, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departCityName = "";

    @SerializeField(index = 13, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long arriveCityId = 0;

    @SerializeField(index = 14, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arriveCityName = "";

    @SerializeField(index = 15, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String memo = "";

    public AddSmartTripRequest() {
        realServiceCode = "30300201";
    }


    /**
     * Every field is a primitive or an immutable String, so nothing needs copying beyond
     * super.clone; if cloning throws, the exception is logged and null is returned, so callers
     * must handle null.
     */
    @Override
    public AddSmartTripRequest clone() {
        AddSmartTripRequest obj = null;
        try {
            obj = (AddSmartTripRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
