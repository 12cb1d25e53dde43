/*
 * Holds one flight search item as public fields: flight number, departure and arrival city codes,
 * departure date, cabin grade, sub-class, product type and price. The @SerializeField annotations
 * number the fields from 0 to 7 with no gaps and give each a server type and a length. Every field
 * except classGrade is marked required. The date and the price are kept as strings even though
 * their server types are DateTime and Decimal, and the class itself does no parsing.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Class Name FlightDetailSearchItem
 * @ServiceCode 10400201
 **/

public class FlightDetailSearchItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航班号
     */
    @SerializeField(
        index = 0, require = true, serverType = "String", length = 8, type = SerializeType.Default)
    public String flightNo = "";

    /**
     * 出发城市
     */
    @SerializeField(
        index = 1, require = true, serverType = "String", length = 3, type = SerializeType.Default)
    public String departCityCode = "";

    /**
     * 抵达城市
     */
    @SerializeField(
        index = 2, require = true, serverType = "String", length = 3, type = SerializeType.Default)
    public String arriveCityCode = "";

    /**
     * 出发日期
     */
    @SerializeField(
        index = 3, require = true, serverType = "DateTime", length = 8, type = SerializeType.Default)
    public String departDate = "";

    /**
     * 客舱等级
     */
    @SerializeField(format = "",
        index = 4, require = false, serverType = "Int32", length = 4, type = SerializeType.Default)
    public int classGrade = 0;

    /**
     * 舱位
     */
    @SerializeField(
        index = 5, require = true, serverType = "String", length = 2, type = SerializeType.Default)
    public String subClass = "";

    /**
     * 产品类型
     */
    @SerializeField(format = "NA=0=未定义;Normal=1=普通 ;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机 ;Corperation=5=商旅 ;OPRound=6=往返折上折 ;OPSingle =7=单程折上折产品,直减 ;OLDMAN =8=老年特 ;YOUNGMAN =9=青年特 ;Transit =10=中转联程 ;SingleRule =11=规则运价 "
        , index = 6, require = true, serverType = "ProductType", length = 0, type = SerializeType.Enum)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;

    /**
     * 价格
     */
    @SerializeField(
        index = 7, require = true, serverType = "Decimal", length = 8, type = SerializeType.Default)
    public String price = "";

    public FlightDetailSearchItemModel() {
        // Sets the inherited realServiceCode to 10400201, the code named in the class header, so
        // each new instance carries it without the caller setting it.
        realServiceCode = "10400201";
    }

    @Override
    public FlightDetailSearchItemModel clone() {
        // Stays null unless super.clone() succeeds, so if that call throws, the exception is
        // logged and null is returned; callers must check for null.
        FlightDetailSearchItemModel copyObject = null;
        try {
            // The fields are strings and an int, which cannot change in place, so the copy can
            // share them with the original; productType is carried over as the same reference.
            copyObject = (FlightDetailSearchItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return copyObject;
    }
}
