/*
 * Lists business types, each constant carrying an int code through the IEnum getValue and setValue
 * pair, and printing as its code followed by its name.
 */
package ctrip.business.enumclass;

/*业务类型
 */
public enum BasicBusinessTypeEnum implements IEnum {
    
    NULL(-1),
    Global(0),
    Flight(1),
    Hotel(3),
    
    /// 火车票
    Train(4),
    /**
     * Codes do not follow declaration order, so ordinal() and getValue() differ. For example,
     * TrainInternational has ordinal 5 but value 41.
     */
    TrainInternational(41),
    
    Vacation(5),//度假
    insurance(51),//保险
    
    District(6),//目的地
    Ticket(7),//门票
    LocalActivity(71),
    
    /// 用车
    Car(8),
    
    /// 自由行
    Package(9),
    
    /// 跟团游
    Tour(10),
    
    /// 集团游
    Group(11),
    
    /// 船票、海岛
    SSH(12),

    /// 邮轮
    Liner(13),

    /// 汽车票
    Bus(14),
    
    /// 接送机
    AirportBus(141),
    
    /// 机票+自由行
    PackageInternational(15),
   
    SECKill(18),
    HH(19),    
    
    /// 周边业务
    packageInternationalSDP(151),    
    
    /// 国内机票
    FlightInland(101),  
    
    /// 国际机票
    FlightInternational(102),
   
    /// 国内酒店
    HotelInland(301),
    
    /// 国际酒店
    HotelInternational(302),
    
    HotelXH(303),
    
    /// 钱包
    Wallet(888),
    
    /// 周边游
    TourLocal(1001),
    
    /// 跟团游
    TourGroup(1002),
    
    /// 小门票
    TravelTicket(2001),    
    
    /// 旅游圈子
    LYSC(2002),
    
    /// 精选商家
    SelectedMerchant(3001),
    
    /// 极乐汇
    Golf(4001),
    
    /// 极乐汇（新）
    NewGolf(4002);
    
    
    private int value;
    
    private BasicBusinessTypeEnum(int value) {
        // setValue is public and each constant is a single shared instance, so a later call
        // changes the code everywhere that constant is used.
        setValue(value);
    }

    @Override
    public int getValue() {    
        return  value;
    }
    
    @Override
    public void setValue(int value) {    
        this.value =value;
    }
    
    @Override
    public String toString()
    {
      // The numeric code comes first, so Hotel prints as 3Hotel and NULL prints as -1NULL.
      return this.value + name();
    }
}
