/*
 * Codes the boarding-progress stage of a flight as integers 0 to 5 in order, Unknow at 0 and
 * Boarded at 5, with NULL at -1 for unset.
 */
package ctrip.business.enumclass;

/*FlightCheckInType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightCheckInTypeEnum implements IEnum {
    NULL(-1),
    Unknow(0), // 未知
    Checking(1), // 正在值机
    Checked(2), // 值机结束
    Boarding(3), // 正在登机
    PlsBoarding(4), // 催促登机
    Boarded(5); // 登机结束

    private int value;

    private FlightCheckInTypeEnum(int value) {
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
        // Boarding prints as "3Boarding".
        return this.value + name();
    }
}
