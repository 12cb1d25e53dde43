/*
 * Holds the fields of a submit-payment response: an integer result code, debug and result
 * messages, the order number in int and long form, a bill number and a nested third-party payment
 * package, each tagged with SerializeField metadata. The constructor sets the same realServiceCode
 * as PaymentSubmitSearchRequest. clone() copies the bean and gives the copy its own third-party
 * package.
 */
package ctrip.business.payment;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.payment.model.ThirdPayPackageModel;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 提交支付单响应
 *
 */
public class PaymentSubmitSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 结果
     */
    @SerializeField(format = "0 = Success = \u6210\u529f;1 = Fault =  \u5931\u8d25;2 = NeedUpdate =  \u5931\u8d25\uff08\u9700\u8981\u8fdb\u884c\u65e7\u5361\u66f4\u65b0\uff09\uff085.4\u65b0\u589e\uff09;3= NeetInsert = \u65b0\u589e  (5.4\u7531\u4e8e\u8d70\u62db\u8d22\u732b\u6d41\u7a0b\uff0c\u4f1a\u51fa\u73b0\u4f7f\u7528\u65e7\u5361\uff0c\u5bf9\u5e94\u7684\u94f6\u884c\u5fc5\u586b\u9879\u7f3a\u5931\u7684\u60c5\u51b5 \uff0c\u9700\u8981\u8ba9\u5ba2\u6237\u7aef\u8ba9\u6b64\u5361\u53f7\u8d70\u6b63\u5e38\u65b0\u589e,\u4e0d\u89e6\u53d1\u62db\u8d22\u732b\u4f18\u5316\u6d41\u7a0b);4=\u652f\u4ed8\u5355\u5df2\u63d0\u4ea4;5=\u793c\u54c1\u5361\u91d1\u989d\u4e0d\u8db3;6=\u5e38\u7528\u5361\u5df2\u5220\u9664;7=\u94b1\u5305\u98ce\u63a7\u9a8c\u8bc1\u5931\u6548;8=\u5b9e\u65f6\u652f\u4ed8\u5df2\u6210\u529f\uff0c\u91cd\u590d\u63d0\u4ea4;9=\u6307\u7eb9\u652f\u4ed8\u9a8c\u8bc1\u5931\u8d25;10=\u4fe1\u7528\u5361\u98ce\u63a7\u9a8c\u8bc1\u5931\u6548;11=\u652f\u4ed8\u65b9\u5f0f\u4e0d\u53ef\u7528", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /**
     * 调试信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String debugMessage = "";

    /**
     * 结果信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * 支付单号
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int orderID = 0;

    /**
     * 扩展支付单号（长整型）
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long orderIDExtend = 0;

    /**
     * 账单号
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String billNo = "";

    /**
     * 第三方支付返回信息包
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "ThirdPayPackage", type = SerializeType.NullableClass)
    public ThirdPayPackageModel thirdPartyInfoModel = new ThirdPayPackageModel();

    /**
     * 构造函数，设置实际服务码
     */
    public PaymentSubmitSearchResponse() {
        // Matches the code set by PaymentSubmitSearchRequest; the V2 classes use a different one.
        realServiceCode = "31000301";
    }

    /**
     * 重载Object的Clone()方法.
     *
     * @return 返回新的对象，失败时为null.
     */
    @Override
    public PaymentSubmitSearchResponse clone() {
        // Stays null unless super.clone() succeeds, and null is what the method returns on that
        // failure.
        PaymentSubmitSearchResponse result = null;
        try {
            result = (PaymentSubmitSearchResponse) super.clone();
            // thirdPartyInfoModel is the only nested model among the fields, so it is the only one
            // cloned again; a null package is left as is rather than raising an exception.
            if (this.thirdPartyInfoModel != null) {
                result.thirdPartyInfoModel = this.thirdPartyInfoModel.clone();
            }
        } catch (Exception e) {
            // Logged and swallowed. A failure in the nested clone after super.clone() leaves
            // result as the base copy, still holding the package reference it got from
            // super.clone().
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

}
