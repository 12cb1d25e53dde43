/*
 * Holds flight status details for a card: status, estimated and actual depart and arrive times,
 * weather, temperature, previous status, gate, check-in counter and baggage turntable. Every field
 * except preFlightStatus is marked require = false. The constructor sets the same realServiceCode
 * as PoiInfoModel, and clone returns a shallow copy.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SlaveCardInformationModel extends CtripBusinessBean implements Cloneable {
    public SlaveCardInformationModel() {
        this.realServiceCode = "30300601";
    }

    @SerializeField(format = "正常;起飞;延误;取消;到达;备降;返航;NA - 获取不到航班动态", index = 0, type = SerializeType.Dynamic, require = false)
    public String flightStatus = "";

    /**
     * DateTime fields are held as Strings, with the empty string as the unset value.
     */
    @SerializeField(index = 1, type = SerializeType.DateTime, require = false)
    public String estimateDepartDate = "";

    @SerializeField(index = 2, type = SerializeType.DateTime, require = false)
    public String estimateArriveDate = "";

    @SerializeField(index = 3, type = SerializeType.DateTime, require = false)
    public String actualDepartDate = "";

    @SerializeField(index = 4, type = SerializeType.DateTime, require = false)
    public String actualArriveDate = "";

    /**
     * A Code2 field held as a String; the format attribute lists numeric weather codes, so the
     * value is a code, not display text.
     */
    @SerializeField(format = "2=暴雨,雷雨 4=阵雪;5=阴 6=阵雨;7=大雨,强雨 8=雾,霾;9=雷阵雨 10=云;11=雪 12=晴,青天;13=雨夹雪 14=雨", index = 5, type = SerializeType.Code2, require = false)
    public String weatherType = "";

    @SerializeField(index = 6, type = SerializeType.Dynamic, require = false)
    public String temperature = "";

    @SerializeField(index = 7, type = SerializeType.Dynamic)
    public String preFlightStatus = "";

    @SerializeField(index = 8, type = SerializeType.Dynamic, require = false)
    public String boardingGate = "";

    @SerializeField(index = 9, type = SerializeType.Dynamic, require = false)
    public String checkInCounter = "";

    @SerializeField(index = 10, type = SerializeType.Dynamic, require = false)
    public String baggageTurntable = "";

    @Override
    public SlaveCardInformationModel clone() {
        // All fields are Strings, so the shallow copy is complete. On failure the exception is
        // logged and null is returned.
        SlaveCardInformationModel t = null;
        try {
            t = (SlaveCardInformationModel) super.clone();
        } catch (Exception exc) {
            ExceptionLogger.logException("Exception", exc);
        }
        return t;
    }
}
