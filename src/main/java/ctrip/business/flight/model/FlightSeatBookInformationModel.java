/*
 * Describes seat selection for one flight segment of an order: the order and trip identity,
 * flight, cities, times, cabin and craft, a seat error code and message, a booking status and two
 * lists of booked seats and passengers. clone takes the superclass copy and then rebuilds both
 * lists through BeanListCloner, so the copy's lists are separate ArrayList instances. Only orderID
 * and tripType are required; the other fields default to zero, empty strings, NULL enum values or
 * empty lists.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BookSeatStatusEnumItemEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightSeatBookInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightSeatBookInformationModel()
    {
        // Every instance carries this service code, and the other models here do not use it.
        realServiceCode = "10001002";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = true ,type = SerializeType.Int20)
    public long orderID= 0;

    /**
     * 2
     */
    @SerializeField(index = 1, format = "1=OW=单程;2=RT=往返;4=MT=多程", require = true ,type = SerializeType.Enum,serverType = "TripType")
    public TripTypeEnum tripType= TripTypeEnum.NULL;

    /**
     * 3
     */
    @SerializeField(index = 2, format = "", require = false ,type = SerializeType.Int4)
    public int segmentNo= 0;

    /**
     * 4
     */
    @SerializeField(index = 3, format = "", require = false ,type = SerializeType.Int4)
    public int sequence= 0;

    /**
     * 5
     */
    @SerializeField(index = 4, format = "", require = false ,type = SerializeType.Code8)
    public String flightNo="";

    /**
     * 6
     */
    @SerializeField(index = 5, format = "", require = false ,type = SerializeType.Dynamic)
    public String airlineCode="";

    /// <summary>
    /// 出发城市
    /// </summary>
    @SerializeField(index = 6, format = "", require = false ,type = SerializeType.Code3)
    public String departCityCode="";

    /**
     * 8
     */
    @SerializeField(index = 7, format = "", require = false ,type = SerializeType.Code3)
    public String arriveCityCode="";

    /**
     * 9
     */
    @SerializeField(index = 8, format = "", require = false ,type = SerializeType.DateTime)
    public String departDate="";

    /**
     * 10
     */
    @SerializeField(index = 9, format = "", require = false ,type = SerializeType.DateTime)
    public String arriveDate="";

    /**
     * 11
     */
    @SerializeField(index = 10, format = "", require = false ,type = SerializeType.Code2)
    public String flightClass="";

    /**
     * This field is a free-form string here, while FlightRecommendClassInformationModel keeps
     * classForDisplay as an int code.
     */
    @SerializeField(index = 11, format = "", require = false ,type = SerializeType.Dynamic)
    public String classForDisplay="";

    /// <summary>
    /// 机型
    /// </summary>
    @SerializeField(index = 12, format = "", require = false ,type = SerializeType.Dynamic)
    public String craftType="";

    /**
     * The default of zero stands until the serializer or a caller sets another value.
     */
    @SerializeField(index = 13, format = "", require = false ,type = SerializeType.Int10)
    public int seatErrorCode= 0;

    /**
     * This text goes with seatErrorCode and starts empty.
     */
    @SerializeField(index = 14, format = "", require = false ,type = SerializeType.Dynamic)
    public String seatErrorMessage="";

    /**
     * The status enum starts as NULL, and the format lists 1 = no seat selection supported, 2 =
     * seat chosen, 3 = not chosen.
     */
    @SerializeField(index = 15, format = "1=NoSupportSeat=不支持选坐;2=HaveSeat=已选坐;3=NoSeat=未选坐", require = false ,type = SerializeType.Enum,serverType = "BookSeatStatusEnumItem")
    public BookSeatStatusEnumItemEnum bookSeatStatus= BookSeatStatusEnumItemEnum.NULL;

    /**
     * This list starts empty and not null, so clone can pass it to BeanListCloner without a null
     * check.
     */
    @SerializeField(index = 16, format = "", require = false ,type = SerializeType.List,serverType = "FlightSeatBookedInformation")
    public ArrayList<FlightSeatBookedInformationModel> seatBookedInfoList= new ArrayList<FlightSeatBookedInformationModel>();

    /**
     * The passenger list is built the same way as seatBookedInfoList and starts empty.
     */
    @SerializeField(index = 17, format = "", require = false ,type = SerializeType.List,serverType = "SeatBookedPassengerInformation")
    public ArrayList<SeatBookedPassengerInformationModel> seatBookedPassengerList=new ArrayList<SeatBookedPassengerInformationModel>();

    @Override
    public FlightSeatBookInformationModel clone()
    {
        FlightSeatBookInformationModel cloneObj = null;
        try
        {
            cloneObj = (FlightSeatBookInformationModel)super.clone();

            // This replaces the shared list reference from the superclass copy with a new list
            // built from the original's entries.
            cloneObj.seatBookedInfoList = BeanListCloner.cloneBeans(this.seatBookedInfoList);
            // The passenger list is copied second, so if it throws, the returned object already
            // has its own seat list but still shares the original passenger list.
            cloneObj.seatBookedPassengerList = BeanListCloner.cloneBeans(this.seatBookedPassengerList);

        }catch (Exception ex) {
            // Exceptions are logged and swallowed, so the result may be null if super.clone
            // failed, or a partial copy if a list copy failed.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
