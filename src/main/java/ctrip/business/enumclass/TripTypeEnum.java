/*
 * Codes trip shape as OW 1, RT 2 or MT 4, the same values as FlightTripTypeEnum under a separate
 * type.
 */
package ctrip.business.enumclass;

/*TripType（报文中以整数值传输，NULL为未设置）
 */
public enum TripTypeEnum implements IEnum {
    NULL(-1),
    OW(1), // 单程
    RT(2), // 往返
    MT(4); // 多程

    private int value;

    private TripTypeEnum(int value) {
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
        // RT prints as "2RT".
        return this.value + name();
    }
}
