/*
 * Holds the fields of a submit-payment request as public, mutable fields, each tagged with
 * SerializeField metadata that gives its index (0 to 25), wire type, server type name and whether
 * it is required. Every field starts non-null: zero, empty strings, NULL enum constants, an empty
 * pay-type array, empty lists and fresh model instances. The constructor sets the inherited
 * realServiceCode. clone() builds on the base copy from super.clone() and then replaces each
 * nested model and each list of models with its own clone, so the copy does not keep the
 * original's references for those fields.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.enumclass.BasicPayTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.CashInformationModel;
import ctrip.business.payment.model.GuaranteeCommitInformationModel;
import ctrip.business.payment.model.PayCreditCardInformationModel;
import ctrip.business.payment.model.PayOrderInformationModel;
import ctrip.business.payment.model.PayRestrictEntityModel;
import ctrip.business.payment.model.PayThirdPartyInformationModel;
import ctrip.business.payment.model.PayTicketInformationModel;
import ctrip.business.payment.model.TouchPayInfoModel;
import ctrip.business.payment.model.WalletPayInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 提交支付单请求
 *
 */
public class PaymentSubmitSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * 移动终端类型
     */
    @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int platform = 0;

    /**
     * 请求ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String requestID = "";

    /**
     * 客户端活动Key
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String activityKey = "";

    /**
     * 客户端最大活动数
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxActivityCount = 0;

    /**
     * 统计上次支付方式相关的信息
     */
    @SerializeField(format = "1=\u4f7f\u7528\u4e0a\u6b21\u6210\u529f\u652f\u4ed8\u65b9\u5f0f\u652f\u4ed8;2=\u6709\u4e0a\u6b21\u6210\u529f\u652f\u4ed8\u65b9\u5f0f\uff0c\u4f46\u662f\u652f\u4ed8\u6ca1\u6709\u4f7f\u7528\u4e0a\u6b21\u6210\u529f\u652f\u4ed8\u65b9\u5f0f;3=\u6ca1\u6709\u4e0a\u6b21\u6210\u529f\u652f\u4ed8\u65b9\u5f0f;4=\u7528\u6237\u5f00\u542f\u4e86\u6307\u7eb9\u652f\u4ed8\uff0c\u4f46\u662f\u4f7f\u7528\u652f\u4ed8\u5bc6\u7801\u7684\u60c5\u51b5;5=\u9700\u8981\u8bb0\u5f55\uff0c\u7528\u6237\u4f7f\u7528\u6307\u7eb9\u652f\u4ed8\uff0c\u5e76\u4e14\u4f7f\u7528\u4e86\u7684\u60c5\u51b5;6=\u9700\u8981\u8bb0\u5f55\uff0c\u7528\u6237\u672a\u5f00\u542f\u6307\u7eb9\u652f\u4ed8\u7684\u60c5\u51b5", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String forStatistics = "";

    /**
     * 操作类型
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "BasicOperateType", type = SerializeType.Enum)
    public BasicOperateTypeEnum operateType = BasicOperateTypeEnum.NULL;

    /**
     * 业务类型
     */
    @SerializeField(format = "0 = Global = \u5168\u5c40;1 = Flight = \u673a\u7968;3 = Hotel = \u9152\u5e97;4 = Train = \u706b\u8f66\u7968;41=TrainInternational=\u56fd\u9645\u706b\u8f66\u7968;5 = Vacation = \u65c5\u6e38;51=insurance=\u4fdd\u9669;6 = District = \u793e\u533a\u653b\u7565;7 = Ticket = \u95e8\u7968;71=LocalActivity=\u5f53\u5730\u6d3b\u52a8;8 = Car = \u79df\u8f66;9 = Package = \u81ea\u7531\u884c(\u673a + \u9152);10 = Tour = \u5468\u8fb9/\u5f53\u5730/\u56e2\u961f\u6e38;11 = Group =\u56e2\u8d2d;12 = SSH = \u81ea\u7531\u884c(\u666f + \u9152);13 = Liner=\u90ae\u8f6e;14=Bus=\u6c7d\u8f66\u7968;141=AirportBus=\u673a\u573a\u5df4\u58eb;15=PackageInternational=\u6d77\u5916\u673a\u9152;18=SECKill=\u79d2\u6740;19=HH=\u9e3f\u9e44\u6e38;151=packageInternationalSDP=\u6d77\u5916\u673a\u9152SDP;101 = FlightInland = \u56fd\u5185\u673a\u7968;102 = FlightInternational = \u56fd\u9645\u673a\u7968;301 = HotelInland = \u56fd\u5185\u9152\u5e97;302 = HotelInternational = \u6d77\u5916\u9152\u5e97;303 = HotelXH = \u60e0\u9009\u9152\u5e97;888=Wallet=\u94b1\u5305;1001 = TourLocal = \u5468\u8fb9\u5f53\u5730\u6e38;1002 = TourGroup = \u56e2\u961f\u6e38;2001 = TravelTicket = \u793c\u54c1\u5361\u552e\u5356;3001 = SelectedMerchant=\u7cbe\u9009\u5546\u6237;4001 = Golf=\u9ad8\u5c14\u592b;4002=NewGolf=\u65b0\u9ad8\u5c14\u592b;", index = 7, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
    public BasicBusinessTypeEnum businessEType = BasicBusinessTypeEnum.NULL;

    /**
     * 使用类型
     */
    @SerializeField(format = "1=Pay=\u652f\u4ed8;2=Guarantee=\u62c5\u4fdd", index = 8, length = 0, require = true, serverType = "BasicUseType", type = SerializeType.Enum)
    public BasicUseTypeEnum useEType = BasicUseTypeEnum.NULL;

    /**
     * 子类型:预授权
     */
    @SerializeField(format = "1= PreAuth=\u9884\u6388\u6743", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int subUseEType = 0;

    /**
     * 子支付类型
     */
    @SerializeField(format = "0 = ToCtrip = \u9884\u4ed8\u7ed9\u643a\u7a0b;1 = ToHotel = \u9884\u4ed8\u7ed9\u9152\u5e97;2 = Cash = \u73b0\u91d1", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int subPayType = 0;

    /**
     * 营销适配标记位
     */
    @SerializeField(format = "1=\u5b9e\u65f6\u98ce\u63a7;2=\u9009\u62e9DCC\u652f\u4ed8;4=\u5b9e\u65f6\u652f\u4ed8;8=\u624b\u673a\u98ce\u63a7\u9a8c\u8bc1;16=\u6307\u7eb9\u652f\u4ed8;", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int oPAdapterBitMap = 0;

    /**
     * 境外卡手续费
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType foreignCardFee = new PriceType();

    /**
     * 境外卡支持
     */
    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int foreignCardCharge = 0;

    /**
     * 用户来源
     */
    @SerializeField(format = "1 = alipay = \u652f\u4ed8\u5b9d(\u9650\u5236\u53ea\u652f\u6301\u652f\u4ed8\u5b9d,\u542b\u793c\u54c1\u5361);2 = wechat = \u5fae\u4fe1;3 = sina = \u65b0\u6d6a\u5fae\u535a;4 = qq = QQ;5 = renren = \u4eba\u4eba\u7f51;6 = baidu = \u767e\u5ea6;7 = netease = \u7f51\u6613;8 = hao360 = 360;9 = msn = MSN", index = 14, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int userSourceType = 0;

    /**
     * 支付类型列表
     */
    @SerializeField(format = "1=Traval=\u6e38\u7968;2=Credit=\u4fe1\u7528\u5361;4=Third=\u7b2c\u4e09\u65b9;8=AliPay=\u652f\u4ed8\u5b9d\u50a8\u84c4\u5361\u5916\u5217;16=Cash=\u73b0\u91d1\u652f\u4ed8;32=Wallet=\u94b1\u5305\u652f\u4ed8;64=Guarantee=\u62c5\u4fdd\u65b9\u5f0f", index = 15, length = 0, require = true, serverType = "BasicPayType", type = SerializeType.EnumB)
    public BasicPayTypeEnum[] payEType = new BasicPayTypeEnum[] {};

    /**
     * 关联信息列表
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.List)
    public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();

    /**
     * 支付限制实体
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "PayRestrictEntity", type = SerializeType.NullableClass)
    public PayRestrictEntityModel payRestrictModel = new PayRestrictEntityModel();

    /**
     * 提交支付单相关信息实体
     */
    @SerializeField(format = "", index = 18, length = 0, require = true, serverType = "PayOrderInformation", type = SerializeType.NullableClass)
    public PayOrderInformationModel orderInfoModel = new PayOrderInformationModel();

    /**
     * 游票信息
     */
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "PayTicketInformation", type = SerializeType.NullableClass)
    public PayTicketInformationModel travelTicketInfoModel = new PayTicketInformationModel();

    /**
     * 信用卡信息
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "PayCreditCardInformation", type = SerializeType.NullableClass)
    public PayCreditCardInformationModel creditCardInfoModel = new PayCreditCardInformationModel();

    /**
     * 第三方账户信息
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "PayThirdPartyInformation", type = SerializeType.NullableClass)
    public PayThirdPartyInformationModel thirdPartyInfoModel = new PayThirdPartyInformationModel();

    /**
     * 现金支付信息
     */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "CashInformation", type = SerializeType.List)
    public ArrayList<CashInformationModel> cashInfoList = new ArrayList<CashInformationModel>();

    /**
     * 钱包使用信息
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "WalletPayInformation", type = SerializeType.List)
    public ArrayList<WalletPayInformationModel> walletPayInfoList = new ArrayList<WalletPayInformationModel>();

    /**
     * 担保提交信息
     */
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "GuaranteeCommitInformation", type = SerializeType.List)
    public ArrayList<GuaranteeCommitInformationModel> guaranteeInfoList = new ArrayList<GuaranteeCommitInformationModel>();

    /**
     * 触控支付所需信息
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "TouchPayInfo", type = SerializeType.NullableClass)
    public TouchPayInfoModel touchPayInfoModel = new TouchPayInfoModel();

    /**
     * 构造函数，设置实际服务码
     */
    public PaymentSubmitSearchRequest() {
        // Sets the inherited realServiceCode to the same code that PaymentSubmitSearchResponse
        // sets, so a request and its response carry one service code; the value is fixed for the
        // class and does not depend on any field.
        realServiceCode = "31000301";
    }

    /**
     * 重载Object的Clone()方法.
     *
     * @return 返回新的对象，失败时为null.
     */
    @Override
    public PaymentSubmitSearchRequest clone() {
        // Starts as null so that, if super.clone() throws, the catch block falls through and the
        // method returns null instead of a copy.
        PaymentSubmitSearchRequest result = null;
        // One try block covers every step, so a failure at any line after the base copy stops all
        // the fields after it from being cloned.
        try {
            // The base copy must exist before the steps below, since each of them writes into
            // result. Fields that are not reassigned later, such as foreignCardFee, payEType, the
            // strings, the ints and the enums, keep whatever values super.clone() gave the copy.
            result = (PaymentSubmitSearchRequest) super.clone();
            // Each list field is replaced by the result of BeanListCloner.cloneBeans rather than
            // keeping the reference from super.clone(), so changes made through the copy's list
            // field do not go through the original's reference.
            result.coordinateItemList = BeanListCloner.cloneBeans(this.coordinateItemList);
            // The null test lets an optional model such as payRestrictModel (require = false) be
            // cleared without clone() failing: a null field is left as super.clone() set it, and a
            // non-null one gets its own clone.
            if (this.payRestrictModel != null) {
                result.payRestrictModel = this.payRestrictModel.clone();
            }
            // orderInfoModel is marked require = true but is guarded the same way, so a request
            // whose order model was set to null still clones without an exception.
            if (this.orderInfoModel != null) {
                result.orderInfoModel = this.orderInfoModel.clone();
            }
            // The travel-ticket, credit-card and third-party models below follow the same pattern,
            // and each is cloned only when present.
            if (this.travelTicketInfoModel != null) {
                result.travelTicketInfoModel = this.travelTicketInfoModel.clone();
            }
            if (this.creditCardInfoModel != null) {
                result.creditCardInfoModel = this.creditCardInfoModel.clone();
            }
            if (this.thirdPartyInfoModel != null) {
                result.thirdPartyInfoModel = this.thirdPartyInfoModel.clone();
            }
            // The cash, wallet and guarantee lists are copied the same way as coordinateItemList,
            // one cloneBeans call each, in field order.
            result.cashInfoList = BeanListCloner.cloneBeans(this.cashInfoList);
            result.walletPayInfoList = BeanListCloner.cloneBeans(this.walletPayInfoList);
            result.guaranteeInfoList = BeanListCloner.cloneBeans(this.guaranteeInfoList);
            // touchPayInfoModel, the last nested model (index 25), gets the same null-guarded
            // clone.
            if (this.touchPayInfoModel != null) {
                result.touchPayInfoModel = this.touchPayInfoModel.clone();
            }
        } catch (Exception e) {
            // Any Exception from the steps above lands here and is only logged. If it came after
            // super.clone() succeeded, result is a partial copy: the fields reached so far hold
            // clones, and the rest still hold the base-copy values.
            ExceptionLogger.logException("Exception", e);
        }
        // Null comes back only when super.clone() itself failed. Otherwise the copy is returned,
        // possibly partial as noted above, so a non-null result alone does not show that every
        // nested field was cloned.
        return result;
    }

}
