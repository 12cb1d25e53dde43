/*
 * Describes how a room booking is guaranteed: guarantee type and way, arrival-time texts and
 * window, guarantee prices, and a remark. The one list field is why clone goes past super.clone:
 * guaranteePriceList is replaced so the copy does not share the source's list, while the other
 * fields are ints and Strings that a shallow copy handles.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 房间担保类型
 */
public class HotelRoomGuranteeInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text gives 0 no guarantee, 1 credit card, 2 mobile phone and 3 prepay, so the
     * default 0 means no guarantee.
     */
    @SerializeField(serverType="", type= SerializeType.Int4, index=0, length=0, require=true, format="0 = N无担保; ;1 = G信用卡担保; ;2 = M手机担保; ;3 = P预付;")
    public int guaranteeType = 0;

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=1, length=0, require=true, format="")
    public String arrivalTimeText = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=2, length=0, require=true, format="")
    public String arrivalTimeAbbrText = "";

    /**
     * Both arrival bounds are DateTime-typed strings; nothing here checks that earliest precedes
     * latest.
     */
    @SerializeField(serverType="", type= SerializeType.DateTime, index=3, length=0, require=true, format="")
    public String earliestArrivalTime = "";

    @SerializeField(serverType="", type= SerializeType.DateTime, index=4, length=0, require=true, format="")
    public String latestArrivalTime = "";

    @SerializeField(serverType="HotelTinyPrice", type=SerializeType.List, index=5, length=0, require=true, format="")
    public ArrayList<HotelTinyPriceModel> guaranteePriceList = new ArrayList<>();

    /**
     * guranteeWay is a separate code from guaranteeType; the format lists 1 to 7, from full and
     * first-day guarantees to prepay deductions and a vendor-specific one, and 0 is unlisted.
     */
    @SerializeField(serverType="", type= SerializeType.Int4, index=6, length=0, require=true, format="1 = Full 全额担保;;2 = FirstDay 首日一律担保;;3 = RushHour 峰时担保;;" +
            "4 = PPFirstDay 预付扣首日;;5 = PPFull 预付扣全额;;6 = MobileFirst 手机担保;;7 = VendorSpecialRequired booking酒店的特有担保;")
    public int guranteeWay = 0;

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=7, length=0, require=true, format="")
    public String guranteeRemark = "";


    public HotelRoomGuranteeInformationModel() {
        realServiceCode = "15020102";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelRoomGuranteeInformationModel clone() {
        HotelRoomGuranteeInformationModel result = null;
        try {
            result = ((HotelRoomGuranteeInformationModel) super.clone());

            // Only the list needs replacing; after this line the copy's guaranteePriceList is
            // whatever BeanListCloner.cloneBeans returns for the source list.
            result.guaranteePriceList = BeanListCloner.cloneBeans(guaranteePriceList);

        } catch (Exception e) {
            // If the list step throws, the already-made shallow copy is returned; null only
            // results when super.clone fails.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
