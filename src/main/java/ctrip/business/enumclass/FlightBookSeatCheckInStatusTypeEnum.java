/*
 * Codes a passenger's seat-selection and check-in state as integers 1 to 4, read back through
 * getValue; the constructor stores each code through setValue.
 */
package ctrip.business.enumclass;

/*FlightBookSeatCheckInStatusType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightBookSeatCheckInStatusTypeEnum implements IEnum {
    NULL(-1),
    HaveSeat(1), // 已选座
    NoHaveSeat(2), // 未选座（可选座）
    HaveInSeat(3), // 选座处理中
    SupportCheckIn(4); // 已值机

    private int value;

    private FlightBookSeatCheckInStatusTypeEnum(int value) {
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
        // HaveInSeat prints as "3HaveInSeat".
        return this.value + name();
    }
}
