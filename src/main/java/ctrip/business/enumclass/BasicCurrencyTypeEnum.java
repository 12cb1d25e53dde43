/*
 * Maps currency types to integer message codes, with NULL(-1) for unset.
 */
package ctrip.business.enumclass;

/*BasicCurrencyType（报文中以整数值传输，NULL为未设置）
 */
public enum BasicCurrencyTypeEnum implements IEnum {
    NULL(-1),
    RMB(1), // 人民币
    Local(2); // 本币

    private int value;

    private BasicCurrencyTypeEnum(int value) {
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
        // Joins the code and the name with no separator: RMB gives "1RMB" and NULL gives "-1NULL".
        return this.value + name();
    }
}
