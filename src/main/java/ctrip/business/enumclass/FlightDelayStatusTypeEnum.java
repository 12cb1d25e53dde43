/*
 * Codes the kind of flight delay; Undetermined takes 0, so a zero code is a real value and only
 * NULL's -1 means unset.
 */
package ctrip.business.enumclass;

/*FlightDelayStatusType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightDelayStatusTypeEnum implements IEnum {
    NULL(-1),
    Undetermined(0), // 待定延误
    Correlative(1), // 关联延误
    Actual(2); // 实际延误

    private int value;

    private FlightDelayStatusTypeEnum(int value) {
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
        // Actual prints as "2Actual".
        return this.value + name();
    }
}
