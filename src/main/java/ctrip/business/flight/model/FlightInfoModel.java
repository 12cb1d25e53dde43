/*
 * Describes one priced flight segment for serialization: flight number, class and subclass, depart
 * and arrive city codes and ids, airport codes, DateTime strings, product type, a PriceType price,
 * a list of price details and an extension string. Every field except priceList is marked require
 * = true, and all start from non-null defaults. clone copies the bean and gives the copy a list
 * from BeanListCloner for priceList.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.ProductTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * flightNo omits the format attribute that most other annotations set. It and subClass declare
     * lengths 8 and 2.
     */
    @SerializeField(index = 0,
            length = 8,
            require = true,
            serverType = "String",
            type = SerializeType.Default)
    public String flightNo = "";
    /**
     * classGrade is an Int32 declared with length 2, while the city ids at indices 4 and 6 are
     * Int32 with length 4.
     */
    @SerializeField(format = "", index = 1,
            length = 2,
            require = true,
            serverType = "Int32",
            type = SerializeType.Default)
    public int classGrade = 0;
    @SerializeField(index = 2,
            length = 2,
            require = true,
            serverType = "String",
            type = SerializeType.Default
            )
    public String subClass = "";

    /**
     * Each city is sent twice: as a 3-length code and as an int id at the following index, so the
     * two must describe the same city.
     */
    @SerializeField(index = 3,
            length = 3,
            require = true,
            serverType = "String",
            type = SerializeType.Default)
    public String departCityCode = "";

    @SerializeField(format = "", index = 4,
            length = 4,
            require = true,
            serverType = "Int32",
            type = SerializeType.Default)
    public int departCityId = 0;

    @SerializeField(index = 5,
            length = 3,
            require = true,
            serverType = "String",
            type = SerializeType.Default)
    public String arriveCityCode = "";

    @SerializeField(format = "", index = 6,
            length = 4,
            require = true,
            serverType = "Int32",
            type = SerializeType.Default)
    public int arriveCityId = 0;

    @SerializeField(index = 7,
            length = 3,
            require = true,
            serverType = "String",
            type = SerializeType.Default)
    public String departAirportCode = "";
    @SerializeField(index = 8,
            length = 3,
            require = true,
            serverType = "String",
            type = SerializeType.Default)
    public String arriveAirportCode = "";
    /**
     * Departure and arrival are single 14-length DateTime strings here, not split into time and
     * date fields as in the flight status models.
     */
    @SerializeField(index = 9,
            length = 14,
            require = true,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String departTime = "";
    @SerializeField(index = 10,
            length = 14,
            require = true,
            serverType = "DateTime",
            type = SerializeType.Default)
    public String arriveTime = "";

    /**
     * The format lists product codes 0 NA through 11 SingleRule. The field is marked required but
     * starts at the NULL constant, which is not among those codes.
     */
    @SerializeField(format = "NA=0=未定义;Normal=1=普通 ;SingleTrip=2=提前预售;RoundTrip=3=往返特打包;AirHotel=4=特机 ;Corperation=5=商旅 ;OPRound=6=往返折上折 ;OPSingle =7=单程折上折产品,直减 ;OLDMAN =8=老年特 ;YOUNGMAN =9=青年特 ;Transit =10=中转联程 ;SingleRule =11=规则运价 ",
            index = 11,
            length = 0,
            require = true,
            serverType = "ProductType",
            type = SerializeType.Enum)
    public ProductTypeEnum productType = ProductTypeEnum.NULL;
    /**
     * price is a PriceType object, not a String, declared with server type Decimal, length 8 and
     * SerializeType.Default.
     */
    @SerializeField(index = 12,
            length = 8,
            require = true,
            serverType = "Decimal",
            type = SerializeType.Default
            )
    public PriceType price = new PriceType();

    /**
     * The only optional field; it starts as an empty list.
     */
    @SerializeField(index = 13,
            length = 0,
            require = false,
            serverType = "PriceInfo",
            type = SerializeType.List)
    public ArrayList<PriceInfoModel> priceList = new ArrayList<>();

    /**
     * Declares neither a format nor a server type, only Dynamic with length 0.
     */
    @SerializeField(index = 14,
            length = 0,
            require = true,
            type = SerializeType.Dynamic)
    public String extention = "";

    public FlightInfoModel(){
        this.realServiceCode = "10401001";
    }

    /**
     * Only priceList is replaced, with the result of BeanListCloner.cloneBeans. price is not
     * cloned here, so the copy keeps whatever PriceType reference the superclass copy produced. If
     * that reference is shared, changes made through it show in both beans.
     */
    @Override
    public FlightInfoModel clone() {
        FlightInfoModel toReturn = null;
        try {
            toReturn = (FlightInfoModel) super.clone();
            toReturn.priceList = BeanListCloner.cloneBeans(priceList);
        }
        catch (Exception ex) {
            // Logs the exception and returns toReturn, which is null if super.clone failed.
            ExceptionLogger.logException("Exception", ex);
        }
        return toReturn;
    }

}
