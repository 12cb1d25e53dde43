/*
 * Holds the fare rules attached to an order's details. These are refund, rebooking and endorsement
 * flags with their notes, and a second B-prefixed set of flags and notes (with no B endorsement
 * note), along with special-fare and issue-needed flags, ticket remarks, no-sale text, the
 * ticketing airline, and several deadline, agent-type and open-flag strings. Only nonRef documents
 * its letter codes, T, F and H, in a format attribute; the other length-1 flags give none.
 * latestTicketPrintTime alone uses SerializeType.DateTime, with an empty serverType. Every field
 * is a String or a boolean, so clone needs no nested copying.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 列出订单详细接口编码
 *
 * <p/>
 * Object: PolicyInfoInOrderDetailModel
 */
public class PolicyInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable {


    /**
     * 乘客01是否可退票
     * <br/>xml label: NonRef
     */
    @SerializeField(index = 0, format = "T:不得退票 ;F:可以退票 ;H:有条件退票", length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String nonRef = "";
    /**
     * 乘客02是否可改期
     * <br/>xml label: NonRer
     */
    @SerializeField(index = 1, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String nonRer = "";
    /**
     * 乘客03是否可签转
     * <br/>xml label: NonEnd
     */
    @SerializeField(index = 2, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String nonEnd = "";
    /**
     * 乘客03签转说明
     * <br/>xml label: EndNote
     */
    @SerializeField(index = 3, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String endNote = "";
    /**
     * 乘客02改期说明
     * <br/>xml label: RerNote
     */
    @SerializeField(index = 4, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String rerNote = "";
    /**
     * 乘客01退票说明
     * <br/>xml label: RefNote
     */
    @SerializeField(index = 5, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String refNote = "";
    /**
     * 旅客命令对未用离站以后的位移
     * <br/>xml label: Note
     */
    @SerializeField(index = 6, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String note = "";
    /**
     * BB乘客03是否可签转
     * <br/>xml label: BNonEnd
     */
    @SerializeField(index = 7, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String bNonEnd = "";
    /**
     * BB乘客01是否可退票
     * <br/>xml label: BNonRef
     */
    @SerializeField(index = 8, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String bNonRef = "";
    /**
     * BB乘客02是否可改期
     * <br/>xml label: BNonRer
     */
    @SerializeField(index = 9, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String bNonRer = "";
    /**
     * BB乘客01退票说明
     * <br/>xml label: BRefNote
     */
    @SerializeField(index = 10, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String bRefNote = "";
    /**
     * BB乘客02改期说明
     * <br/>xml label: BRerNote
     */
    @SerializeField(index = 11, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String bRerNote = "";
    /**
     * 是否是特价
     * <br/>xml label: IsSpecial
     */
    @SerializeField(index = 12, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSpecial = false;
    /**
     * 出票备注
     * <br/>xml label: TicketRemark
     */
    @SerializeField(index = 13, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketRemark = "";
    /**
     * 代理商不可卖的类型说明，类似这样一组: 1=61@00/24/@,QF
     * <br/>xml label: NoSalesStr
     */
    @SerializeField(index = 14, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String noSalesStr = "";
    /**
     * 是否需要出单
     * <br/>xml label: IsIssueNeeded
     */
    @SerializeField(index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isIssueNeeded = false;
    /**
     * 出票公司
     * <br/>xml label: OwnerAirline
     */
    @SerializeField(index = 16, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String ownerAirline = "";
    /**
     * 出票时限说明
     * <br/>xml label: TicketsLimit
     */
    @SerializeField(index = 17, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketsLimit = "";
    /**
     * 逗留的最后期限
     * <br/>xml label: StayDeadLine
     */
    @SerializeField(index = 18, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String stayDeadLine = "";
    /**
     * 代理商类型
     * <br/>xml label: SaleTicketType
     */
    @SerializeField(index = 19, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String saleTicketType = "";
    /**
     * 是否小团 1 是，0 否，永远都是0
     * <br/>xml label: IsOpen
     */
    @SerializeField(index = 20, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String isOpen = "";
    /**
     * 最晚出票时间
     * <br/>xml label: LatestTicketPrintTime
     */
    @SerializeField(index = 21, require = false, serverType = "", type = SerializeType.DateTime)
    public String latestTicketPrintTime = "";


    public PolicyInfoInOrderDetailModel() {
        // A new instance has both booleans false, every string empty, and this code, which
        // PassengerInOrderDetailModel and PayInfoInOrderDetailModel also set.
        realServiceCode = "11000701";
    }

    @Override
    public PolicyInfoInOrderDetailModel clone() {
        // Starting from null makes a failed super.clone() produce a null result.
        PolicyInfoInOrderDetailModel model = null;
        try {
            // All twenty-two fields, twenty Strings and two booleans, come across in this single
            // call; none is a bean or a list that would need its own copy.
            model = (PolicyInfoInOrderDetailModel) super.clone();
        } catch (Exception e) {
            // With no later steps in the try block, the result is either a full copy or null,
            // never a partial copy.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
