/*
 * Codes flight trip shape as powers of two, OW 1, RT 2 and MT 4, the same codes as TripTypeEnum,
 * so each occupies one bit.
 */
package ctrip.business.enumclass;

/*FlightTripType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightTripTypeEnum implements IEnum {
    NULL(-1),
    OW(1), // 单程
    RT(2), // 往返程
    MT(4); // 多程

    private int value;

    private FlightTripTypeEnum(int value) {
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
        return this.value + name();
    }
}
