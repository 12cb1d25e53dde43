/*
 * Declares only NULL at -1, so every value of this type returns -1 from getValue and prints as
 * "-1NULL".
 */
package ctrip.business.enumclass;

/*FlightQTEChangeType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightQTEChangeTypeEnum implements IEnum {
    NULL(-1);

    private int value;

    private FlightQTEChangeTypeEnum(int value) {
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
