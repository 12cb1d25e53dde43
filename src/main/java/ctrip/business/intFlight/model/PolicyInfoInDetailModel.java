/*
 * Describes one price policy in a flight detail response: day counts for printing and rebooking,
 * flags for special fares and whether issuing is needed, deadline and application-window dates
 * kept as strings, remark and no-sale text, the ticketing airline code, and a nested
 * PriceInfoInDetailModel. zWCP and fDZWCP have declared length 14, while startDate and expiryDate
 * have length 8, all with serverType DateTime. clone copies the bean and gives the copy its own
 * PriceInfoInDetailModel when one is present.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获取国际机票航班价格政策详细信息编码
 * <p/>
 * Object: PolicyInfoInDetailModel
 */
public class PolicyInfoInDetailModel extends CtripBusinessBean implements Cloneable {


    /**
     * 出票后多少内天可以打印
     * <br/>xml label: PrintTicketDay
     */
    @SerializeField(index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int printTicketDay = 0;
    /**
     * 起飞前多少天可以退改签
     * <br/>xml label: BeforeFlyDate
     */
    @SerializeField(index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int beforeFlyDate = 0;
    /**
     * 从免费国家出发的政策标志
     * <br/>xml label: SDSS
     */
    @SerializeField(index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean sDSS = false;
    /**
     * 本政策的最晚出票时间
     * <br/>xml label: ZWCP
     */
    @SerializeField(index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String zWCP = "";
    /**
     * true=特价产品
     * <br/>xml label: IsSpecial
     */
    @SerializeField(index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSpecial = false;
    /**
     * 出票备注
     * <br/>xml label: TicketRemark
     */
    @SerializeField(index = 5, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketRemark = "";
    /**
     * 推荐度
     * <br/>xml label: Recommend
     */
    @SerializeField(index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int recommend = 0;
    /**
     * 申请出票开始日期
     * <br/>xml label: StartDate
     */
    @SerializeField(index = 7, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String startDate = "";
    /**
     * 申请出票截至日期
     * <br/>xml label: ExpiryDate
     */
    @SerializeField(index = 8, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String expiryDate = "";
    /**
     * 出票最后有效日期
     * <br/>xml label: FDZWCP
     */
    @SerializeField(index = 9, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String fDZWCP = "";
    /**
     * 代理商不可卖的类型说明，类似这样一组: 1=61@00/24/@,QF
     * <br/>xml label: NoSalesStr
     */
    @SerializeField(index = 10, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String noSalesStr = "";
    /**
     * 是否需要出单
     * <br/>xml label: IsIssueNeeded
     */
    @SerializeField(index = 11, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isIssueNeeded = false;
    /**
     * 出票公司
     * <br/>xml label: OwnerAirline
     */
    @SerializeField(index = 12, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String ownerAirline = "";
    /**
     * 报价返回的产品信息编码
     * <br/>xml label: PriceInfoInDetail
     */
    @SerializeField(index = 13, require = false, serverType = "PriceInfoInDetail", type = SerializeType.Class)
    public PriceInfoInDetailModel priceInfoModel = new PriceInfoInDetailModel();


    public PolicyInfoInDetailModel() {
        // Each new instance starts with zero counts, false flags, empty strings, an empty nested
        // price model, and this code.
        realServiceCode = "11000801";
    }

    @Override
    public PolicyInfoInDetailModel clone() {
        PolicyInfoInDetailModel model = null;
        try {
            // The thirteen plain fields (indexes 0 to 12) are ints, booleans and Strings, so only
            // priceInfoModel needs a further copy.
            model = (PolicyInfoInDetailModel) super.clone();

            // model内部属性类深度拷贝
            if (this.priceInfoModel != null) {
                // This runs only when priceInfoModel is non-null; a null field stays null in the
                // copy instead of causing a NullPointerException.
                model.priceInfoModel = this.priceInfoModel.clone();
            }

        } catch (Exception e) {
            // Reached only if super.clone() or the nested clone throws. In the first case null is
            // returned; in the second the copy still shares priceInfoModel with the original.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
