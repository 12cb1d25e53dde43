/*
 * Codes a pata price outcome as nopata 0, pataup 1 or patadown 2, so 0 is a real result and only
 * NULL's -1 means unset.
 */
package ctrip.business.enumclass;

/*FlightPATAType（报文中以整数值传输，NULL为未设置）
 */
public enum FlightPATATypeEnum implements IEnum {
    NULL(-1),
    nopata(0), // pata结果无变化或者没有P价
    pataup(1), // pata上调
    patadown(2); // pata下调

    private int value;

    private FlightPATATypeEnum(int value) {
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
        // patadown prints as "2patadown".
        return this.value + name();
    }
}
