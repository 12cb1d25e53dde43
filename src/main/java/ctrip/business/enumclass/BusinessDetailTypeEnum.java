/*
 * Maps business lines to integer message codes, with NULL(-1) meaning unset. Codes 5 and 6 are
 * skipped, so from Ticket on each code no longer equals its ordinal().
 */
package ctrip.business.enumclass;

/*BusinessDetailType（报文中以整数值传输，NULL为未设置）
 */
public enum BusinessDetailTypeEnum implements IEnum {
    NULL(-1),
    domesticFlight(1), // 国内机票
    internationalFlight(2), // 国际机票
    hotel(3), // 酒店
    train(4), // 火车
    Ticket(7), // 门票
    Car(8), // 用车
    Package(9), // 自由行
    Tour(10), // 团队游
    Group(11); // 团购

    private int value;

    private BusinessDetailTypeEnum(int value) {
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
        // Tour prints as 10Tour.
        return this.value + name();
    }
}
