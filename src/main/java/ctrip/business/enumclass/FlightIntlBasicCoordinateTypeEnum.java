/*
 * Carries the MP 1, GG 2, GD 3 coordinate codes for international flight data as a type of its
 * own, read and set through IEnum like the other coordinate enums.
 */
package ctrip.business.enumclass;

/*FlightIntlBasicCoordinateType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightIntlBasicCoordinateTypeEnum implements IEnum {
    NULL(-1),
    MP(1), // Mapbar
    GG(2), // Google
    GD(3); // 高德

    private int value;

    private FlightIntlBasicCoordinateTypeEnum(int value) {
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
        // GG prints as "2GG".
        return this.value + name();
    }
}
