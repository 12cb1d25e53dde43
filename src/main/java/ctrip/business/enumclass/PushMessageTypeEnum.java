/*
 * Codes push message kinds as single bits from EmergencyNotice 1 to HotelComment 16, each a
 * distinct power of two.
 */
package ctrip.business.enumclass;

/*PushMessageType（报文中以整数值传输，NULL为未设置）
 */
public enum PushMessageTypeEnum implements IEnum {
    NULL(-1),
    EmergencyNotice(1), // 紧急通知
    HomeFlighVari(2), // 首页动态
    FlightVari(4), // 航班看板
    LowestPrice(8), // 低价关注
    HotelComment(16); // 酒店点评

    private int value;

    private PushMessageTypeEnum(int value) {
        setValue(value);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // LowestPrice prints as "8LowestPrice".
        return this.value + name();
    }
}
