/*
 * Holds one overseas room booking line as public fields. Each field carries a SerializeField
 * annotation whose index, running 0 to 15 in declaration order, sits alongside its type, length
 * and required flag. The constructor sets the inherited realServiceCode. clone copies the bean
 * through the superclass and then reassigns its two list fields.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class OutlandRoomInfoModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index=0,format="",require=true,type=SerializeType.Default,length=10,serverType="Int32")
    public int roomID=0;

    @SerializeField(index=1,format="",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int quantity=0;

    @SerializeField(index=2,format="",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int passengers=0;

    @SerializeField(index=3,format="",require=true,type=SerializeType.Dynamic,length=0,serverType="String")
    public String passengerList="";

    /**
     * Per the format text, 0 is prepaid and 1 is pay at hotel.
     */
    @SerializeField(index=4,format="0 = 预付;1 = 现付",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int payType=0;

    /**
     * Refines payType with the codes 0, 1 and 2 listed in the format text; code 2 is pay at hotel
     * converted to prepayment.
     */
    @SerializeField(index=5,format="0 = 预付给示例平台;1 = 预付给酒店;2 = 现转预",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int subPayType=0;

    @SerializeField(index=6,format="yyyyMMdd",require=true,type=SerializeType.Default,length=8,serverType="DateTime")
    public String checkInDate="";

    @SerializeField(index=7,format="yyyyMMdd",require=true,type=SerializeType.Default,length=8,serverType="DateTime")
    public String checkOutDate="";

    /**
     * The yyyyMMddHHmmss pattern has 4+2+2+2+2+2 = 14 digits, which matches length=14, just as the
     * yyyyMMdd dates above use length 8.
     */
    @SerializeField(index=8,format="yyyyMMddHHmmss",require=true,type=SerializeType.Default,length=14,serverType="DateTime")
    public String earlyArrivalTime="";

    /**
     * Sets the check-in window after earlyArrivalTime. With 0, the latest and earliest check-in
     * times are equal. With -1, no earliest time is needed. With N, the latest time is N hours
     * after the earliest, so an earliest time of 18:00 with hourSpan 3 gives 21:00.
     */
    @SerializeField(index=9,format="0 = 最晚=最早入住时间;-1 = 不需要提供最早入住时间;N = 最晚入住时间=最早入住时间+N小时",require=true,type=SerializeType.Default,length=4,serverType="Int32")
    public int hourSpan=0;

    @SerializeField(index=10,format="",require=true,type=SerializeType.Default,length=16,serverType="Int32")
    public int checkAvID=0;

    @SerializeField(index=11,format="",require=true,type=SerializeType.Default,length=16,serverType="String")
    public String ratePlanID="";

    @SerializeField(index=12,format="",require=true,type=SerializeType.Int10,length=0,serverType="")
    public int shadowID=0;

    @SerializeField(index=13,format="",require=true,type=SerializeType.List,length=0,serverType="HotelOrderTicketGift")
    public ArrayList<HotelOrderTicketGiftModel> ticketGiftList=new ArrayList<HotelOrderTicketGiftModel>();

    /**
     * Decimal value written with six fractional digits, per the #0.000000 pattern.
     */
    @SerializeField(index=14,format="#0.000000",require=true,type=SerializeType.Decimal,length=16,serverType="Decimal")
    public PriceType couponAmount=new PriceType();

    /**
     * This is the only field in this class marked require=false.
     */
    @SerializeField(index=15,format="",require=false,type=SerializeType.List,length=0,serverType="AddOptionalItem")
    public ArrayList<AddOptionalItemModel> addOptionalList=new ArrayList<AddOptionalItemModel>();

    public OutlandRoomInfoModel()
    {
        realServiceCode="17000301";
    }

    @Override
    public OutlandRoomInfoModel clone()
    {
        OutlandRoomInfoModel bean=null;
        try {
            bean=(OutlandRoomInfoModel)super.clone();
            // Both list fields are reassigned from BeanListCloner.cloneBeans. couponAmount keeps
            // the reference that super.clone gave it.
            bean.ticketGiftList=BeanListCloner.cloneBeans(this.ticketGiftList);
            bean.addOptionalList=BeanListCloner.cloneBeans(this.addOptionalList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception",e);
        }
        return bean;
    }
}
