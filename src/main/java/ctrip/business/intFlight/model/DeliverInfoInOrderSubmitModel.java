/*
 * Carries the ticket-delivery choice submitted with an order, with nineteen annotated fields at
 * indexes 0 to 18. deliveryType is the only required field. It is serialized as an enum whose
 * format gives each code a distinct power of two from 1 to 64. A nested
 * PackageAmountInformationModel is declared NullableClass, and sendTicketFee is a PriceType.
 * clone() copies the bean, then swaps in a clone of the nested package model.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.DeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DeliverInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    public DeliverInfoInOrderSubmitModel() {
        realServiceCode = "11000501";
    }

    /**
     * The format pairs PJN, PJS, SND, GET, AIR, EMS and CND with 1, 2, 4, 8, 16, 32 and 64, each
     * followed by a label. The field starts as DeliveryTypeEnum.NULL until a type is chosen.
     */
    @SerializeField(index = 0, require = true, length = 0, type = SerializeType.Enum, format = "PJN=1=\u4e0d\u90ae\u5bc4;PJS=2=\u90ae\u5bc4;SND=4=\u5e02\u5185\u914d\u9001;GET=8=\u5e02\u5185\u81ea\u53d6;AIR=16=\u673a\u573a\u81ea\u53d6;EMS=32=\u5feb\u9012;CND=64=\u5546\u65c5\u9001\u7968\u4fe1\u606f", serverType = "DeliveryType")
    public DeliveryTypeEnum deliveryType = DeliveryTypeEnum.NULL;// 送票类型

    /**
     * Declared NullableClass and checked for null in clone(), so the copy tolerates a null here.
     */
    @SerializeField(index = 1, require = false, length = 0, type = SerializeType.NullableClass, serverType = "PackageAmountInformation")
    public PackageAmountInformationModel packageAmountModel = new PackageAmountInformationModel();

    @SerializeField(index = 2, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int sendTicketCityID = 0;

    @SerializeField(index = 3, require = false, length = 0, type = SerializeType.Dynamic)
    public String receiver = "";

    @SerializeField(index = 4, require = false, length = 16, type = SerializeType.Default, serverType = "String")
    public String province = "";

    @SerializeField(index = 5, require = false, length = 16, type = SerializeType.Default, serverType = "String")
    public String city = "";

    @SerializeField(index = 6, require = false, length = 16, type = SerializeType.Default, serverType = "String")
    public String canton = "";

    @SerializeField(index = 7, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int cantonID = 0;

    @SerializeField(index = 8, require = false, length = 0, type = SerializeType.Dynamic)
    public String address = "";

    @SerializeField(index = 9, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public int addressID = 0;

    @SerializeField(index = 10, require = false, length = 8, type = SerializeType.Default, serverType = "String")
    public String postCode = "";

    @SerializeField(index = 11, require = false, length = 0, type = SerializeType.Dynamic)
    public String airport = "";

    @SerializeField(index = 12, require = false, length = 14, type = SerializeType.Default, serverType = "String")
    public String sendTicketETime = "";

    @SerializeField(index = 13, require = false, length = 14, type = SerializeType.Default, serverType = "String")
    public String sendTicketLTime = "";

    @SerializeField(index = 14, require = false, length = 24, type = SerializeType.Default, serverType = "String")
    public String tel = "";

    @SerializeField(index = 15, require = false, length = 16, type = SerializeType.Default, serverType = "String")
    public String mobilePhone = "";

    @SerializeField(index = 16, require = false, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean guarantee = false;

    /**
     * This PriceType field's annotation still names an Int32 server type of length 8.
     * DeliverInfoInOrderDetailModel keeps the same fee as a plain int.
     */
    @SerializeField(index = 17, require = false, length = 8, type = SerializeType.Default, format = "", serverType = "Int32")
    public PriceType sendTicketFee = new PriceType();

    @SerializeField(index = 18, require = false, length = 0, type = SerializeType.Dynamic)
    public String orderRemark = "";


    @Override
    public DeliverInfoInOrderSubmitModel clone() {
        DeliverInfoInOrderSubmitModel obj = null;
        try {
            // The next step replaces the copy's packageAmountModel with the result of cloning this
            // object's, rather than keeping whatever reference super.clone() produced.
            obj = (DeliverInfoInOrderSubmitModel) super.clone();
            // When this object's packageAmountModel is null, no nested clone is attempted and the
            // copy keeps what super.clone() set.
            if (packageAmountModel != null) {
                obj.packageAmountModel = packageAmountModel.clone();
            }
        } catch (Exception e) {
            // This catch also covers the nested clone. Because obj is assigned first, an exception
            // there still returns the outer copy, while a failing super.clone() returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }

}
