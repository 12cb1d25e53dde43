/*
 * Holds one passenger's input for order submission. It has the same identity, document, gender,
 * nationality, address and insurance-quantity fields as the order-detail passenger model, and
 * where that model has a total price and a ticket list it has four insurance code strings:
 * product, type, company and insurance ID. Its seventeen fields carry SerializeField indexes 0 to
 * 16 in declaration order, and the Dynamic strings give no serverType. clone is a single
 * superclass copy because every field is a String or an int.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 生单接口编码
 *
 * <p/>
 * Object: PassengerInOrderSubmitModel
 */
public class PassengerInOrderSubmitModel extends CtripBusinessBean implements Cloneable {


    /**
     * 乘机人姓名
     * <br/>xml label: PassengerName
     */
    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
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
    @SerializeField(index = 8, length = 0, require = false, type = SerializeType.Dynamic)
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
    @SerializeField(index = 10, length = 0, require = false, type = SerializeType.Dynamic)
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
     * 非必需保险时为空，其他则填入保险报价返回中的产品编号
     * <br/>xml label: InsuranceProductCode
     */
    @SerializeField(index = 13, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String productCode = "";
    /**
     * 非必需保险时为空，其他则填入保险报价返回中的保险类型编号
     * <br/>xml label: InsuranceTypeCode
     */
    @SerializeField(index = 14, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String typeID = "";
    /**
     * 非必需保险时为空，其他则填入保险报价返回中的保险公司编号
     * <br/>xml label: InsuranceCompanyCode
     */
    @SerializeField(index = 15, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String companyID = "";
    /**
     * 非必需保险时为空，其他则填入保险报价返回中的保险编号
     * <br/>xml label: InsuranceID
     */
    @SerializeField(index = 16, length = 0, require = false, type = SerializeType.Dynamic)
    public String insuranceID = "";


    /**
     * PackageAmountInformationModel and PayInfoInOrderSubmitModel use the same code string, so the
     * code alone does not pick out this class.
     */
    public PassengerInOrderSubmitModel() {
        realServiceCode = "11000501";
    }

    /**
     * There are no nested beans or lists here, so clone needs no step beyond the superclass copy.
     */
    @Override
    public PassengerInOrderSubmitModel clone() {
        PassengerInOrderSubmitModel model = null;
        try {
            // passportID and insuranceNum are ints and the other fields are Strings, so the values
            // copied here cannot be changed through the original.
            model = (PassengerInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            // The only failure point is super.clone(); when it throws, the error is logged and
            // null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
