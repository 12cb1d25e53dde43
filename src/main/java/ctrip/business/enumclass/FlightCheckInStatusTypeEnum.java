/*
 * Codes how far a flight supports seat selection and check-in, 1 to 3, with NULL at -1.
 */
package ctrip.business.enumclass;

/*FlightCheckInStatusType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightCheckInStatusTypeEnum implements IEnum {
    NULL(-1),
    AllNoSupport(1), // 都不支持
    SupportSeat(2), // 可选座
    SupportCheckIn(3); // 可值机

    private int value;

    private FlightCheckInStatusTypeEnum(int value) {
        setValue(value);
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        // Enum constants are shared singletons, so a call after construction changes the code that
        // every user of the constant sees.
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value + name();
    }
}
