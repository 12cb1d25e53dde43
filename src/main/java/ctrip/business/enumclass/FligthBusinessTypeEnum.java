/*
 * Splits flights into domestic code 1 and international code 2; these differ from
 * BusinessTypeEnum, where the same two names take 3 and 4.
 */
package ctrip.business.enumclass;

/*FligthBusinessType（报文中以整数值传输，NULL为未设置）
 */
public enum FligthBusinessTypeEnum implements IEnum {
    NULL(-1),
    InlandFlight(1), // 国内机票
    OutlandFlight(2); // 国际机票

    private int value;

    private FligthBusinessTypeEnum(int value) {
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
        // OutlandFlight prints as "2OutlandFlight".
        return this.value + name();
    }
}
