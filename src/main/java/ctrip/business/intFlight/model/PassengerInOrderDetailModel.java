/*
 * Holds one passenger's data as listed in an order's details: name, birthday, document number,
 * type and expiry, gender, nationality, baggage and departure addresses, insurance type, quantity
 * and total price, and a list of FlightTicketInformationModel ticket entries. The fields carry
 * SerializeField indexes 0 to 14 in declaration order, with a non-zero length on each Default
 * field and 0 on the Dynamic and List ones. Date fields are kept as strings of declared length 8.
 * clone copies the bean and then replaces the ticket list with one built by BeanListCloner, and it
 * returns null if the superclass copy fails.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightTicketInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 列出订单详细接口编码
 *
 * <p/>
 * Object: PassengerInOrderDetailModel
 */
public class PassengerInOrderDetailModel extends CtripBusinessBean implements Cloneable {


    /**
     * 乘机人姓名
     * <br/>xml label: PassengerName
     */
    @SerializeField(index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String passengerName = "";
    /**
     * 出生日期
     * <br/>xml label: Birthday
     */
    @SerializeField(index = 1, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String birthDay = "";
    /**
     * 证件号
     * <br/>xml label: CardNo
     */
    @SerializeField(index = 2, length = 24, require = false, serverType = "String", type = SerializeType.Default)
    public String passportNo = "";
    /**
     * 乘机人ID
     * <br/>xml label: PassengerID
     */
    @SerializeField(index = 3, length = 16, require = false, serverType = "Int32", type = SerializeType.Default)
    public int passportID = 0;
    /**
     * 证件类型
     * <br/>xml label: CardType
     */
    @SerializeField(index = 4, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String passportType = "";
    /**
     * 证件有效期
     * <br/>xml label: CardAvailYears
     */
    @SerializeField(index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String passportLimit = "";
    /**
     * 性别
     * <br/>xml label: Gender
     */
    @SerializeField(index = 6, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String gender = "";
    /**
     * 乘机人国籍
     * <br/>xml label: Nationality
     */
    @SerializeField(index = 7, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String nationalityCode = "";
    /**
     * 行李收取地点
     * <br/>xml label: TargetCityAddress
     */
    @SerializeField(index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String arrivalAddress = "";
    /**
     * 行李收取地邮编
     * <br/>xml label: TargetCityZipCode
     */
    @SerializeField(index = 9, length = 10, require = false, serverType = "String", type = SerializeType.Default)
    public String arrivalPostCode = "";
    /**
     * 始发地址
     * <br/>xml label: DepartCityAddress
     */
    @SerializeField(index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String localAddress = "";
    /**
     * 保险类型
     * <br/>xml label: InsuranceType
     */
    @SerializeField(index = 11, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String insuranceType = "";
    /**
     * 投保数量
     * <br/>xml label: InsuranceQuantity
     */
    @SerializeField(index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int insuranceNum = 0;
    /**
     * 保险总价
     * <br/>xml label: InsuranceTotalPrice
     */
    @SerializeField(index = 13, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int insurancePrice = 0;
    /**
     * 国内/国际票号信息列表
     * <br/>xml label: TicketNumberInfoList
     */
    @SerializeField(index = 14, length = 0, require = false, serverType = "FlightTicketInformation", type = SerializeType.List)
    public ArrayList<FlightTicketInformationModel> ticketNumberInfoList = new ArrayList<FlightTicketInformationModel>();


    /**
     * The code set here is also set by PayInfoInOrderDetailModel and PolicyInfoInOrderDetailModel.
     */
    public PassengerInOrderDetailModel() {
        realServiceCode = "11000701";
    }

    /**
     * The result is either null, a copy whose ticket list was rebuilt, or a copy whose ticket list
     * was not replaced when cloneBeans threw.
     */
    @Override
    public PassengerInOrderDetailModel clone() {
        PassengerInOrderDetailModel model = null;
        try {
            // The Strings and ints come across in this call; because a String cannot be changed in
            // place, the two objects stay independent for those fields, and only the list field is
            // reassigned afterwards.
            model = (PassengerInOrderDetailModel) super.clone();

            // list深度拷贝
            model.ticketNumberInfoList = BeanListCloner.cloneBeans(this.ticketNumberInfoList);

        } catch (Exception e) {
            // If cloneBeans throws after super.clone() has succeeded, model is already non-null,
            // so a copy whose ticket list still holds the value from the superclass copy is
            // returned. Only a failing super.clone() gives null.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
