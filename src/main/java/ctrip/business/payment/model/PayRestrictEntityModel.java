/*
 * Holds a set of payment restrictions as serializable fields: two int code fields and three lists
 * of BlackPaymentWayEntityModel, WhitePaymentWayEntityModel and CardNumSegmentEntityModel entries.
 * The SerializeField index values run from 0 to 4 in field order, and every field is marked
 * require = false. clone() starts from super.clone() and then reassigns each of the three lists
 * from BeanListCloner.cloneBeans. Any exception in that sequence is logged rather than thrown.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class PayRestrictEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists codes 1, 2, 4, 8 and 16, all powers of two; the default 0 is not among
     * them.
     */
    @SerializeField(format = "1=礼品卡 2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡) 4=第三方(包含支付宝储蓄卡外列);8=钱包支付(包含礼品卡和钱包余额);16=现金支付;", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int payTypeList = 0;

    /**
     * Codes in the format text double from 1 up to 256, so each code sits on its own bit of the
     * int.
     */
    @SerializeField(format = "1=银联信用卡 2=直连信用卡 4=银联储蓄卡8=支付宝储蓄卡外列 16= 任我游礼品卡 32=任我行礼品卡 64 = 钱包余额 128 = 第三方支付宝支付 256 = 第三方微信支付", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int subTypeList = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BlackPaymentWayEntity", type = SerializeType.List)
    public ArrayList<BlackPaymentWayEntityModel> blackPaymentWayIDList = new ArrayList<>();

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "WhitePaymentWayEntity", type = SerializeType.List)
    public ArrayList<WhitePaymentWayEntityModel> whitePaymentWayIDList = new ArrayList<>();

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "CardNumSegmentEntity", type = SerializeType.List)
    public ArrayList<CardNumSegmentEntityModel> cardNumSegmentList = new ArrayList<>();

    /**
     * Sets the inherited realServiceCode; several other models in this package set the same value.
     */
    public PayRestrictEntityModel() {
        this.realServiceCode = "31000101";
    }

    @Override
    public PayRestrictEntityModel clone() {
        PayRestrictEntityModel cloneBeanObj = null;
        try {
            cloneBeanObj = (PayRestrictEntityModel) super.clone();
            // If super.clone() throws, null is returned; if one of these three calls throws, the
            // clone is still returned, with only the earlier lists reassigned.
            cloneBeanObj.blackPaymentWayIDList = BeanListCloner.cloneBeans(this.blackPaymentWayIDList);
            cloneBeanObj.whitePaymentWayIDList = BeanListCloner.cloneBeans(this.whitePaymentWayIDList);
            cloneBeanObj.cardNumSegmentList = BeanListCloner.cloneBeans(this.cardNumSegmentList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneBeanObj;
    }
}
